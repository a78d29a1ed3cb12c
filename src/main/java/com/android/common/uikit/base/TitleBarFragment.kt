/*
 * Fragment whose layout has a title bar. After inflation it optionally appends a subclass layout
 * to rootLayout, then finds the TitleBarLayout, makes itself its listener and keeps it for
 * setTitle. Click types 0 and 1 finish the host activity.
 */
package com.android.common.uikit.base

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.android.common.R
import com.android.common.uikit.titlebar.TitleBarLayout

open class TitleBarFragment : BaseFragment(), TitleBarLayout.TitleBarListener {
    var titleBar: TitleBarLayout? = null

    fun setTitle(title: String) {
        // Does nothing until onViewInflated has set titleBar.
        titleBar?.setCenterTitle(title)
    }

    override fun getLayoutId(): Int {
        return R.layout.uikit_fragment_titlebar
    }

    override fun onTitleBarClick(view: View, clickType: Int) {
        when (clickType) {
            // Other click types are ignored.
            0, 1 -> activity?.finish()
        }
    }

    override fun onViewInflated(contentView: View) {
        super.onViewInflated(contentView)
        // A value of -1 means no custom layout. Any other value is inflated and added after the
        // existing children of rootLayout.
        val layoutId = getCustomLayoutId().takeIf { it != -1 }
        layoutId?.also {
            val customView = View.inflate(context, it, null)
            val rootLayout = contentView.findViewById<LinearLayout>(R.id.rootLayout)
            rootLayout!!.addView(customView, createContentLayoutParams())
        }

        val titleBar = contentView.findViewById<TitleBarLayout>(R.id.titleBar)
        titleBar!!.titleBarListener = this
        this.titleBar = titleBar
    }

    open fun createContentLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun translucentFull(): Boolean{
        return true
    }

    /**
     * 返回要添加到根布局的自定义布局 id，返回 -1 表示不添加。
     */
    open fun getCustomLayoutId(): Int{
        return -1
    }
}
