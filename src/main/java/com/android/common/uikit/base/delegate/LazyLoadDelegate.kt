/*
 * Tracks whether a fragment is really visible to the user by combining its user-visible hint, its
 * hidden state, resume and pause, and the hints of its parent fragments. It reports changes to
 * callback as onUserVisible, onFirstUserVisible and onUserInvisible. setVisible is the only place
 * that changes visible; the other methods are lifecycle entry points that decide when to call it,
 * some through a post to the main looper. Visibility is passed down to child lazy-load fragments,
 * and two flags survive recreation via saveState and restoreState.
 */
package com.android.common.uikit.base.delegate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import lazyload.LazyLoadFragment

class LazyLoadDelegate(private val fragment: Fragment, private val callback: LazyLoadFragment) {
    private var savedState: Bundle? = null
    /**
     * Set when the fragment pauses while not shown; it stops onResume and onActivityCreated from
     * showing it.
     */
    private var invisibleWhenLeave = false
    /** 为 true 时 onActivityCreated 不因 ViewPager 生成的 tag 而跳过，随状态保存与恢复 */
    private var compatReplace = false
    private var visible = false
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One-shot flag: when false, the next dispatchToChildren resets it to true and skips the
     * children. Example: onResume sets it false and calls setVisible(true), so onUserVisible runs
     * but no child is notified.
     */
    private var loadSkipped: Boolean = true
    /**
     * Starts true and is set again in onDestroyView, so the first show after each view creation
     * calls onFirstUserVisible.
     */
    private var viewDestroyed = true

    fun handleNotAdded(): Boolean {
        if (!fragment.isAdded) {
            // When called from setVisible right after visible is assigned, this flip undoes the
            // change, so a fragment that is not yet added keeps its old state.
            visible = !visible
            return true
        }
        return false
    }

    fun dispatchToChildren(isVisible: Boolean) {
        if(!loadSkipped) {
            loadSkipped = true
            return
        }
        if(handleNotAdded()) return
        fragment.childFragmentManager.fragments.forEach {
            if (it is LazyLoadFragment
                && !it.isHidden
                && it.userVisibleHint) {
                it.dispatchUserVisibleHint(isVisible)
            }
        }
    }

    fun setVisible(isVisibleToUserNow: Boolean) {
        if(isVisibleToUserNow && !isParentVisible()) return
        // An unchanged state fires no callback and re-arms loadSkipped.
        if (visible == isVisibleToUserNow) {
            loadSkipped = true
            return
        }
        visible = isVisibleToUserNow
        if (visible) {
            if (!handleNotAdded()) {
                callback.onUserVisible()
                if (viewDestroyed) {
                    viewDestroyed = false
                    callback.onFirstUserVisible(savedState)
                }
                dispatchToChildren(true)
            }
        } else {
            // Hiding notifies the children before this fragment; showing notifies this fragment
            // first.
            dispatchToChildren(false)
            callback.onUserInvisible()
        }
    }

    fun postSetVisible() {
        handler.post { setVisible(true) }
    }

    fun isFragmentVisible(f: Fragment):Boolean {
        return !f.isHidden && f.userVisibleHint
    }

    fun isParentVisible(): Boolean {
        var f = fragment.parentFragment
        while (f != null) {
            if (f.userVisibleHint) {
                f = f.parentFragment
                continue
            }
            return false
        }
        return true
    }

    fun onActivityCreated() {
        val tag = fragment.tag
        // Fragments tagged by a pager adapter are skipped here unless compatReplace is set.
        // compatReplace is consumed after one use.
        if(compatReplace || (tag == null || (!tag.startsWith("QMUIFragmentPagerAdapter")
                    && !tag.startsWith("android:switcher:")))) {
            if (compatReplace) {
                compatReplace = false
            }
            if(!invisibleWhenLeave && !fragment.isHidden && fragment.userVisibleHint) {
                if(fragment.parentFragment != null) {
                    val parentFragment = fragment.requireParentFragment()
                    if(!isFragmentVisible(parentFragment)) return
                }
                loadSkipped = false
                lazyLoad(true)
            }
        }
    }

    /**
     * 在 onCreate 中调用，恢复保存的状态
     * @param savedInstanceState
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedState = savedInstanceState
            invisibleWhenLeave = savedInstanceState.getBoolean("state_invisible_when_leave")
            compatReplace = savedInstanceState.getBoolean("state_compat_replace")
        }
    }

    fun onDestroyView() {
        viewDestroyed = true
    }

    fun onHiddenChanged(isHidden: Boolean) {
        // Shown but not resumed only clears invisibleWhenLeave, so the next onResume may show the
        // fragment.
        if(isHidden || fragment.isResumed) {
            if(isHidden) {
                lazyLoad(false)
            } else {
                postSetVisible()
            }
        } else {
            invisibleWhenLeave = false
        }
    }

    fun onPause() {
        if (visible && isFragmentVisible(fragment)) {
            loadSkipped = false
            invisibleWhenLeave = false
            setVisible(false)
        } else {
            invisibleWhenLeave = true
        }
    }

    fun onResume() {
        if(!viewDestroyed && !visible
            && !invisibleWhenLeave && isFragmentVisible(fragment)) {
            loadSkipped = false
            setVisible(true)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("state_invisible_when_leave", invisibleWhenLeave)
        outState.putBoolean("state_compat_replace", compatReplace)
    }

    fun lazyLoad(isVisibleToUserNow: Boolean) {
        // With no view, a show request is posted for later and a hide request is dropped.
        if(viewDestroyed) {
            if(isVisibleToUserNow) {
                postSetVisible()
            }
        } else {
            setVisible(isVisibleToUserNow)
        }
    }

    fun onUserVisibleHintChanged(isVisibleToUserNow: Boolean) {
        // Acts only when the fragment is resumed, or when it is not yet added and becoming
        // visible.
        if(fragment.isResumed || (!fragment.isAdded && isVisibleToUserNow)) {
            if (!visible && isVisibleToUserNow) {
                lazyLoad(true)
            } else if (visible && !isVisibleToUserNow) {
                setVisible(false)
            }
        }
    }
}
