/*
 * Inflates the subclass layout once and keeps it across view recreations, then applies window
 * size, gravity, background and dim from a lazily built WindowConfig each time the dialog starts.
 * onCreateView either detaches the held view from its old parent or inflates a new one and clears
 * viewCreated. onViewCreated then runs setupViews only while viewCreated is false, so the subclass
 * sets up each inflated view once. Subclasses supply getLayoutId and setupViews, and may override
 * createWindowParams and shouldHideStatusBar.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import roomui.WindowConfig
import statusbar.StatusBarUtils

abstract class BaseDialogFragment : DialogFragment() {

    var contentView: View? = null
    var viewCreated = false
    val isViewCreated: Boolean
        get() = viewCreated
    /**
     * Built on first access in onStart and cached, so createWindowParams runs at most once per
     * instance and later changes to its inputs are ignored.
     */
    val windowParams by lazy {
        createWindowParams()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already inflated view when it is still attached to a parent
        if (contentView?.parent is ViewGroup) {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
        } else {
            val layoutId = getLayoutId()
            contentView = inflater.inflate(layoutId, container, false)
            // A freshly inflated view has not been set up yet, so clearing the flag lets
            // onViewCreated call setupViews on it.
            viewCreated = false
        }
        return contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The bar is hidden only when shouldHideStatusBar returns true, and init runs after any
        // hideBar call.
        val bar = StatusBarUtils.with(this).configure()
        if (shouldHideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_BAR)
        }
        bar.init()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("view_created", viewCreated)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = windowParams
            window.setLayout(params.width, params.height)
            window.setGravity(params.gravity)
            window.setBackgroundDrawable(ColorDrawable(params.backgroundColor))
            // -1f means leave the window's own dim. For example, 0f turns dimming off and -1f
            // skips the call.
            if (params.dimAmount != -1f) {
                window.setDimAmount(params.dimAmount)
            }
        }
        // This runs on every start, so it overrides any earlier setting made on the dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews is skipped when this instance already ran it on the held view.
        if (viewCreated == true) {
            return
        }
        viewCreated = true
        setupViews()
    }

    abstract fun setupViews()
    abstract fun getLayoutId(): Int
    open fun createWindowParams(): WindowConfig {
        return WindowConfig()
    }

    open fun shouldHideStatusBar(): Boolean = true

    override fun show(manager: FragmentManager, tag: String?) {
        // Calling show again while the fragment is added returns here, so the same fragment is not
        // added to a manager twice.
        if (isAdded) {
            return
        }
        super.show(manager, tag)
    }

}
