/*
 * Binds ChatMsgEntity rows into a two-line item: content rendered from HTML, plus a name line for
 * non-system messages only. System rows use the accent colour, hide the name and clear both click
 * listeners. Other rows show the nickname or a fallback name, use grey content, and forward name
 * and row taps to listener, which is read at click time.
 */
package com.briteto.gamestore.module.cloud.fragment

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView
import app.loadmore.ChatMsgEntity
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R

class GameLiveChatListAdapter : BaseQuickAdapter<ChatMsgEntity, BaseViewHolder>(R.layout.game_live_chat_item, null) {

    private val greyColor = Color.parseColor("#808285")

    private val accentColor = Color.parseColor("#FF9B34")

    var listener: ChatItemListener? = null


    interface ChatItemListener {
        fun onItemClick(item: ChatMsgEntity)
        fun onUserClick(userId: String?)
    }

    override fun convert(helper: BaseViewHolder, item: ChatMsgEntity) {
        val tvName = helper.getView<TextView>(android.R.id.text1)
        val tvContent = helper.getView<TextView>(android.R.id.text2)
        // Null content renders as empty text instead of failing.
        tvContent.text = Html.fromHtml(item.content ?: "")
        if (item.isSystem) {
            tvContent.setTextColor(accentColor)
            tvName.visibility = View.GONE
            // Clearing is needed because a recycled holder may still carry listeners that were
            // bound for a user message.
            tvName.setOnClickListener(null)
            helper.itemView.setOnClickListener(null)
        } else {
            tvContent.setTextColor(greyColor)
            // A fixed fallback name is used when nickName is null.
            tvName.text = "${item.nickName ?: "星河玩家"}: "
            tvName.visibility = View.VISIBLE
            tvName.bindClick {
                listener?.onUserClick(item.sender)
            }
            helper.itemView.bindClick {
                listener?.onItemClick(item)
            }
        }
    }

}
