/*
 * Shows a live-room invite as a card in the chat list. The constructor looks up the card's child
 * views in the layout that getVariableLayout supplies. layoutVariableViews then fills the card
 * from a LiveInviteUserMessageBean and sets a click that hands the invited room to
 * CheckJoinOrCreateRoomHelper.
 */
package com.briteto.gamestore.module.imsdk.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder
import com.briteto.gamestore.R
import com.briteto.gamestore.module.imsdk.message.LiveInviteUserMessageBean
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper
import click.bindClick

class LiveInviteUserMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    val itemView: View = itemView
    private val rootLayout: View
    private var picIv: ImageView
    private val titleTxv: TextView
    private val hotTxv: TextView
    private var nameTxv: TextView
    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        // Any message that is not a LiveInviteUserMessageBean returns here, so nothing is bound
        // and no click is set.
        val data = msg as? LiveInviteUserMessageBean ?: return
        Glide.with(picIv.context).load(data.gamePic).into(picIv)
        hotTxv.text = data.hotNum.toString()
        nameTxv.text = data.gameName
        // The click passes type 1, the join path in the helper. A missing or non-numeric roomId
        // becomes 0, for example "abc" gives 0.
        rootLayout.bindClick { v ->
            CheckJoinOrCreateRoomHelper.checkRoomStatus(
                v.context,
                data.roomId?.toIntOrNull() ?: 0,
                1
            )
        }


    }


    override fun getVariableLayout(): Int {
        return R.layout.tuikit_message_adapter_live_invite_user
    }

    /**
     * Each looked-up id must exist in the layout from getVariableLayout.
     */
    init {
        rootLayout = itemView.findViewById(R.id.live_invite_user_layout)
        titleTxv = itemView.findViewById(R.id.live_invite_user_title)
        picIv = itemView.findViewById(R.id.live_invite_user_pic)
        hotTxv = itemView.findViewById(R.id.live_invite_user_hot_num)
        nameTxv = itemView.findViewById(R.id.live_invite_user_text)
    }
}
