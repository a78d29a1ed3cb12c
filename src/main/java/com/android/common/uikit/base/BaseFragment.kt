/*
 * Base for the app's fragments. It inflates the layout from getLayoutId, gives subclasses hooks
 * after inflation and after view creation, and applies an optional status bar setup through
 * ImmersionBar. Its lifecycle and visibility events are forwarded to a LazyLoadDelegate, which
 * turns them into onUserVisible, onFirstUserVisible and onUserInvisible calls on this fragment.
 * When isEventBusEnabled returns true, the fragment registers with SubscriberRegistry in onCreate
 * and unregisters in onDestroy.
 */
package com.android.common.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import com.android.common.uikit.base.delegate.LazyLoadDelegate
import com.qmuiteam.qmui.arch.QMUIFragment
import eventbus.registry.SubscriberRegistry
import com.gyf.immersionbar.ImmersionBar
import lazyload.LazyLoadFragment
import app.statusbar.BarHost
import app.statusbar.StatusBarOptions
import com.android.common.R

abstract class BaseFragment : QMUIFragment(), BarHost, LazyLoadFragment {
    companion object

    // fragment 懒加载流程控制

    val lazyLoadDelegate: LazyLoadDelegate by lazy { LazyLoadDelegate(this, this) }

    // BaseFragment基本生命周期控制

    override fun dispatchUserVisibleHint(isVisibleToUserNow: Boolean) {
        // Called by a parent's LazyLoadDelegate when it passes its own visibility down, so it goes
        // straight to setVisible rather than through the hint handling.
        lazyLoadDelegate.setVisible(isVisibleToUserNow)
    }

    /**
     * 解析 [getLayoutId] 对应的布局作为内容视图。
     */
    override fun onCreateView(): View {
        // Inflated with no parent, so the root view's own layout attributes are not turned into
        // layout params here.
        val convert = LayoutInflater.from(context).inflate(getLayoutId(), null)

        // 用于在布局解析完成后调用。
        try {
            onViewInflated(convert)
        } catch (ignore: Exception) {
            // An exception from onViewInflated is printed and swallowed, so the inflated view is
            // still returned.
            ignore.printStackTrace()
        }

        return convert
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyLoadDelegate.onActivityCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 恢复 lazy load 状态
        lazyLoadDelegate.restoreState(savedInstanceState)

        // The lazy-load state is restored before this check, so it is restored whether or not the
        // event bus is used.
        if (!isEventBusEnabled()) {
            return
        }
        // All Fragment that needs Event Subscriber should enable by override this method
        SubscriberRegistry.instance.register(this)
    }

    override fun onDestroy() {
        // Uses the same check as onCreate. Unregistering therefore pairs with registering as long
        // as isEventBusEnabled returns the same value both times.
        if (!isEventBusEnabled()) {
            super.onDestroy()
            return
        }
        // All Fragment that needs Event Subscriber should enable by override this method
        SubscriberRegistry.instance.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoadDelegate.onDestroyView()
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        lazyLoadDelegate.onHiddenChanged(isHidden)
    }

    override fun onPause() {
        super.onPause()
        lazyLoadDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        lazyLoadDelegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lazyLoadDelegate.saveState(outState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the default null config, no ImmersionBar setup runs.
        val barConfig = getBarConfig()
        if (barConfig != null) {
            val bar = barConfig
            ImmersionBar.with(this).apply {
                fullScreen(bar.fullScreen)
                statusBarColor(bar.color)
                statusBarDarkFont(bar.darkIcons)
                fitsLayoutOverlapEnable(bar.overlayEnabled)
                titleBar(bar.anchorView)
                init()
                init()
            }
        }

        // Runs after the bar setup, and onViewsReady always comes before onViewReady.
        onViewsReady()
        onViewReady(savedInstanceState)
    }

    /**
     * Defaults to isOverlayEnabled() for this fragment. Override to opt in or out.
     */
    open fun isEventBusEnabled(): Boolean = isOverlayEnabled()

    override fun setUserVisibleHint(isVisibleToUserNow: Boolean) {
        super.setUserVisibleHint(isVisibleToUserNow)
        // The delegate acts on this only when the fragment is resumed, or is not yet added and
        // becoming visible.
        lazyLoadDelegate.onUserVisibleHintChanged(isVisibleToUserNow)
    }

    /**
     * Empty default; the delegate calls onUserVisible, onFirstUserVisible and onUserInvisible on
     * visibility changes, with onFirstUserVisible once per view lifetime.
     */
    override fun onUserVisible() {}

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {}

    open fun getBarConfig(): StatusBarOptions? = null

    abstract fun getLayoutId(): Int

    /**
     * QMUI's hook: true lets the content go under the status bar (the QMUIFragment stand-in has no
     * such hook, so it is declared here).
     */
    open fun translucentFull(): Boolean = false

    override fun getBarColor(): Int = R.color.status_bar_color

    /**
     * 在View初始化完成后，即onViewCreated()调用后回调此函数。可以在这个函数里处理被判断为耗时的操作了，如数据加载。
     * @param savedInstanceState
     */
    open fun onViewReady(savedInstanceState: Bundle?) = Unit

    override fun onUserInvisible() {}

    @CallSuper
    open fun onViewInflated(contentView: View) {
    }

    open fun onViewsReady() = Unit
}
