/*
 * Binds each online-user item to a row showing the avatar, the nickname and the numeric id. It
 * also shows a more-actions button only when the role given to the adapter is "2". A tap on that
 * button passes the tapped view and the row's item to the caller's block.
 */
package com.briteto.gamestore.module.cloud.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomUserListResponse
import app.common.ImageLoadUtils

class GameLiveAudienceAdapter(private val role: String?,private val block: (View, RoomUserListResponse.DataBean.ListBean) -> Unit) :  BaseQuickAdapter<RoomUserListResponse.DataBean.ListBean, BaseViewHolder>(R.layout.rv_item_room_user) {
    override fun convert(helper: BaseViewHolder, item: RoomUserListResponse.DataBean.ListBean) {
        // has_user may be null, in which case the loader gets a null URL and both text views get
        // null.
        val hasUser = item.has_user
        val portraitIv = helper.getView<ImageView>(android.R.id.icon)
        ImageLoadUtils.loadImage(portraitIv.context, portraitIv, hasUser?.headimg)

        helper.setText(android.R.id.text1, hasUser?.nickname)
            .setText(android.R.id.text2, hasUser?.id?.toString())

        val moreActionIv: View = helper.getView(android.R.id.icon1)
        moreActionIv.isVisible = role == "2"
        // The click is rebound on every bind, so a recycled row's listener always captures the
        // item it currently shows.
        moreActionIv.bindClick {
            block.invoke(it, item)
        }
    }
}
