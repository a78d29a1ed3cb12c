/*
 * Shows a small popup menu of ActionItems beside an anchor view. The first show builds the
 * PopupBuilder around a RecyclerView and keeps it, and each later show only swaps the adapter's
 * data. Tapping a row passes its item to block and closes the popup. The dismiss listener is read
 * only when the popup is built, so setOnDismissListener must come before the first show to take
 * effect.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R
import util.DensityUtil
import popup.PopupBuilder
import popup.PopupBuilderFactory
import action.ActionItem

class GameLiveActionPopup(private val block: (item: ActionItem) -> Unit) {

    /**
     * Null until the first show. dismiss does nothing before then.
     */
    private var popupView: PopupBuilder? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    fun dismiss() {
        popupView?.dismiss()
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    /**
     * One adapter serves every show, so rows always reflect the latest data list.
     */
    private val menuAdapter = object : BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.room_halfscreen_item_popup_menu) {
        override fun convert(helper: BaseViewHolder, item: ActionItem) {
            helper.setText(android.R.id.text1, item.title)
            helper.itemView.bindClick {
                // block runs before the popup is dismissed, so the item handler runs ahead of the
                // dismiss listener.
                block(item)
                popupView?.dismiss()
            }
        }
    }

    /**
     * 显示面板
     */
    fun show(
            anchor: View,
            data: List<ActionItem>
    ) {
        if (popupView == null) {
            val ctx = anchor.context
            val contentView = RecyclerView(anchor.context)
            contentView.layoutManager = LinearLayoutManager(ctx)
            contentView.adapter = menuAdapter
            contentView.setBackgroundResource(R.drawable.room_halfscreen_bg_popup_menu)
            // The width is 84dp. The listener captured here is whatever dismissListener holds at
            // this moment.
            popupView = PopupBuilderFactory
                    .create(anchor.context, DensityUtil.dp2px(anchor.context, 84))
                    .setContentView(contentView)
                    .setOffsetX(0)
                    .setOffsetY(0)
                    .setGravity(3)
                    .setAnimationStyle(1)
                    .setFocusable(false)
                    .setOutsideTouchable(true)
                    .setDimView(PopupBuilderFactory.dimView(anchor.context))
                    .setOnDismissListener(dismissListener)
        }
        // The whole list is replaced, not appended.
        menuAdapter.setNewData(data)
        // Non-null here because the branch above builds it on the first call.
        popupView!!.showAtAnchor(anchor)
    }
}
