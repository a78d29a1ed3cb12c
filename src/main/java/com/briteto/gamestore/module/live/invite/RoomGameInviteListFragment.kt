/*
 * Shows a list of fans, followed users or IM friends, lets the user tick up to ten, and sends each
 * one a room game invite message. The "extra_params_invite_type" argument picks the source: 0
 * calls getFansList, 1 calls getFollowList and 2 reads the IM friend list. onViewsReady builds the
 * views and calls loadInvitees. Every result then goes through handleResult, which fills the
 * adapter according to pageNum. selectedItems is shared by the row click handler,
 * getSelectedUserIds and the send button.
 */
package com.briteto.gamestore.module.live.invite

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestParams
import click.bindClick
import com.android.common.uikit.base.BaseFragment
import com.android.common.uikit.utils.AppOperator
import com.android.common.widget.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.module.imsdk.message.LiveInviteUserMessageBean
import app.common.ImageLoadUtils
import callback.ApiCallback
import network.RxSchedulers
import app.im.IMManager
import app.im.MessageSendCallback
import model.InviteItem
import model.LoadResult
import model.UserProfile
import utils.ToastUtils

class RoomGameInviteListFragment : BaseFragment() {
    /**
     * Null when the fragment has no arguments and 0 when the key is missing; it is read once and
     * then cached.
     */
    private val typeLazy = lazy { arguments?.getInt("extra_params_invite_type", 0) }
    /**
     * Each row's check state is rebuilt from selectedItems on bind, so recycled views do not carry
     * over a stale tick.
     */
    private val adapter = object : BaseQuickAdapter<InviteItem, BaseViewHolder>(
        R.layout.item_user_select, null
    ) {
        override fun convert(helper: BaseViewHolder, item: InviteItem) {
            // The follow list shows the followed user, the other lists show the user itself
            val userProfile: UserProfile? = when (type) {
                1 -> item.followUser
                else -> item.user
            }
            ImageLoadUtils.loadImage(
                mContext, helper.getView<ImageView>(android.R.id.icon), userProfile?.avatar
            )
            helper.setText(android.R.id.title, userProfile?.nickname)
                .setText(android.R.id.text1, "ID：" + userProfile?.userId)
            val checkbox = helper.getView<CheckedTextView>(android.R.id.checkbox)
            checkbox.setChecked(selectedItems.contains(item))
            helper.itemView.bindClick {
                // The cap only blocks adding an eleventh item. Unticking is always allowed, so
                // with 10 selected a ticked row can still be cleared.
                if (!selectedItems.contains(item) && selectedItems.size >= 10) {
                    ToastUtils.show(
                        context,
                        "最多只能同时给10个用户发送邀请"
                    )
                } else {
                    // Flips the visible box directly so no rebind is needed, and keeps
                    // selectedItems in step with it.
                    checkbox.setChecked(!checkbox.isChecked())
                    if (selectedItems.contains(item)) selectedItems.remove(item) else
                        selectedItems.add(item)
                }
            }
        }
    }

    private val paramsLazy =
            lazy { arguments?.getParcelable<RoomGameInviteUserDialog.RoomGameInviteParams>("extra_room_game_invite") }
    private val type: Int? get() = typeLazy.value
    private val inviteParams: RoomGameInviteUserDialog.RoomGameInviteParams?
        get() = paramsLazy.value
    /**
     * Holds the InviteItems picked across all loaded pages; it is emptied after a send.
     */
    private val selectedItems = arrayListOf<InviteItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_player_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestFriends() {
        AppOperator.executeWork {
            // Friends come back in one call with no paging, so pageNum is not used. Each friend
            // becomes an InviteItem whose only profile is built from the IM user id, nickname and
            // face URL.
            V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>?> {
                override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>?) {
                    val items: MutableList<InviteItem> = ArrayList<InviteItem>()
                    if (v2TIMFriendInfos != null) {
                        for (info in v2TIMFriendInfos) {
                            items.add(
                                InviteItem(
                                    null, null, 0, UserProfile(
                                        info.userID,
                                        info.userProfile?.nickName,
                                        info.userProfile?.faceUrl
                                    ), null
                                )
                            )
                        }
                    }
                    // Wrapped as code 200 so handleResult treats it like a server page; a null
                    // friend list gives an empty page.
                    handleResult(LoadResult(200, "", items))
                }

                override fun onError(code: Int, desc: String) {
                    // Carries no message, so handleResult shows no toast and only reveals the
                    // empty text on page 1.
                    handleResult(LoadResult(-1))
                }
            })
        }
        // Runs right after the friend request is handed to AppOperator, without waiting for that
        // callback.
        handleResult(LoadResult(200))
    }

    /**
     * Page number sent to the server, starting at 1. handleResult reads 1 as "replace the list"
     * and any higher value as "append".
     */
    private var pageNum = 1

    override fun onViewsReady() {
        super.onViewsReady()
        // Load more stays off until handleResult sees a full first page.
        adapter.setEnableLoadMore(false)
        adapter.setOnLoadMoreListener({
            // The page is advanced before loading so the request asks for the next page.
            pageNum++
            loadInvitees()
        }, requireView().findViewById(R.id.room_game_invite_rcv))
        val emptyView: TextView = requireView().findViewById(R.id.room_game_invite_empty)
        when (type) {
            0 -> emptyView.text = "暂时没有粉丝哦~"
            1 -> emptyView.text = "暂时没有关注的人哦~"
            2 -> emptyView.text = "暂时没有好友哦~"
            else -> emptyView.text = null
        }
        requireView().findViewById<RecyclerView>(R.id.room_game_invite_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomGameInviteListFragment.adapter
        }
        requireView().findViewById<RadiusTextView>(R.id.room_game_invite_btn).also {
            it.bindClick {
                // Collected before the loop, so clearing selectedItems at the end does not change
                // which ids get sent.
                val selectedIds = getSelectedUserIds()
                if (selectedIds.isEmpty()) {
                    ToastUtils.show(context, "请先选择需要发送的用户")
                    return@bindClick
                }
                selectedIds.forEachIndexed { index, uid ->
                    AppOperator.postOnMainDelayed({
                        IMManager.getInstance().sendGroupCustomMessage(
                            LiveInviteUserMessageBean().apply {
                                inviteParams?.let { invite ->
                                    roomId = invite.roomId
                                    gameName = invite.gameName
                                    gamePic = invite.gamePic
                                    hotNum = invite.hotNum
                                }
                            }, uid, object : MessageSendCallback {
                                override fun onSuccess(message: V2TIMMessage) {

                                }

                                override fun onError(errCode: Int, errInfo: String?) {
                                }

                            })
                    }, 50)
                    // The toast and reset run on the loop's last pass, when the sends are queued
                    // but have not run yet.
                    if (index == selectedIds.size - 1) {
                        ToastUtils.show(context, "已成功发送")
                        selectedItems.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        loadInvitees()
    }

    /**
     * Ids come back in selection order. Items whose chosen profile or id is null or empty are
     * skipped, so the result can be shorter than the selection.
     */
    fun getSelectedUserIds(): List<String> {
        val users = arrayListOf<String>()
        for (item in selectedItems) {
            val userProfile = when (type) {
                1 -> item.followUser
                else -> item.user
            }
            val userId = userProfile?.userId ?: continue
            if (userId.isEmpty()) continue
            users.add(userId)
        }
        return users
    }

    private fun handleResult(result: LoadResult) {
        val code = result.code

        if (code == 200) {
            // Page 1 replaces the adapter data; later pages are appended.
            if (pageNum == 1) {
                setEmptyVisible(!result.data.isNullOrEmpty())
                adapter.setNewData(result.data)
                if (type == 2) {
                    // The friend list arrives whole, so paging is closed at once.
                    adapter.loadMoreEnd()
                } else {
                    // Elvis binds tighter than >=, so a null list counts as 0. A first page of 10
                    // rows enables load more, while 7 rows disables it.
                    adapter.setEnableLoadMore(result.data?.size ?: 0 >= 10)
                }
            } else {
                val data = result.data
                // An empty later page ends paging; otherwise loadMoreComplete lets the next scroll
                // fire another load.
                if (data.isNullOrEmpty()) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.addData(data)
                    adapter.loadMoreComplete()
                }
            }
        } else if (!result.msg.isNullOrEmpty()) {
            ToastUtils.show(requireContext(), result.msg)
            if (pageNum == 1) {
                setEmptyVisible(false)
            }
        } else if (pageNum == 1) {
            setEmptyVisible(false)
        }
    }

    private fun loadInvitees() {
        val call = object : ApiCallback<LoadResult?>(requireContext(), false) {
            override fun onFailure(msg: String?) {
                msg?.takeIf(String::isNotEmpty)?.let(ToastUtils::showMessage)
            }

            // Results that arrive once the activity is finishing are dropped, so no view is
            // touched after it closes.
            override fun onSuccess(result: LoadResult?) {
                activity?.takeIf { !it.isFinishing }?.apply {
                    result?.let(::handleResult)
                }
            }
        }
        val params = RequestParams(ContentType.FORM_DATA).apply {
            putParam("page", pageNum.toString())
            // Page size of 10, the same threshold handleResult uses to decide whether more pages
            // may follow.
            putParam("limit", 10.toString())
        }
        // Reads the argument again instead of using type, with the same key and default; any value
        // other than 0, 1 or 2 loads nothing.
        when (arguments?.getInt("extra_params_invite_type", 0)) {
            0 -> ApiFactory.gitApiService().getFansList(params.buildBody()).compose(RxSchedulers.io_main()).subscribe(call)
            1 -> ApiFactory.gitApiService().getFollowList(params.buildBody()).compose(RxSchedulers.io_main()).subscribe(call)
            2 -> requestFriends()
        }
    }

    /**
     * The flag is inverted: true hides the empty text and false shows it, so callers pass whether
     * there are rows.
     */
    private fun setEmptyVisible(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.room_game_invite_empty)?.visibility = when {
            visible -> View.GONE
            else -> View.VISIBLE
        }
    }

    companion object {
        /**
         * Writes the two argument keys that typeLazy and paramsLazy read.
         */
        fun newInstance(
            type: Int, params: RoomGameInviteUserDialog.RoomGameInviteParams?
        ) = RoomGameInviteListFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_params_invite_type", type)
                putParcelable("extra_room_game_invite", params)
            }
        }
    }
}
