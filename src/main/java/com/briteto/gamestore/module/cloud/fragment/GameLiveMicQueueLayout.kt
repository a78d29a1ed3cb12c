/*
 * Shows a room's mic queue as a paged list, with one action button whose label and effect depend
 * on the user role. bindRoom stores the room id, role and switch status, resets paging to page 1,
 * sets the button label and loads the first page. requestData either replaces the list or appends
 * a further page. The button, the row popup's two actions and the switch toggle each call RoomApi
 * and then call bindRoom again to refresh. bindRoom must run before those actions so that roomId
 * is set.
 */
package com.briteto.gamestore.module.cloud.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.loadmore.CustomLoadMoreView
import click.DebouncedClick
import com.blankj.utilcode.util.ActivityUtils
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse
import com.briteto.gamestore.bean.together.RoomUserListResponse
import com.briteto.gamestore.module.cloud.dialog.GameLiveActionPopup
import action.ActionItem
import yf.RoomApi

class GameLiveMicQueueLayout @JvmOverloads constructor (context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    init {
        // Inflating with this layout as the root puts the child views under this view, so
        // findViewById works here and in bindRoom.
        inflate(context, R.layout.layout_game_mic_queue, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<RecyclerView>(R.id.game_live_mic_queue_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(resources.getDrawable(R.drawable.divider_28))
            addItemDecoration(divider)
            // This first access creates userListAdapter lazily, and the lazy block looks up the
            // RecyclerView, so it has to run after inflation.
            adapter = userListAdapter
        }
        DebouncedClick.bindClick(findViewById<TextView>(R.id.game_live_mic_queue_close), action = {
            userRole?.let { userRole ->
                // Role "2" toggles the room's mic queue switch; roles "0" and "1" send the "user" request
                when (userRole) {
                    "0", "1" -> {
                        RoomApi.instance.applyMicAction(roomId, "user") {
                            // Passes -1 because outside userRole "2" the label never depends on the
                            // switch status.
                            bindRoom(roomId, this.userRole, -1)
                        }
                    }
                    "2" -> {
                        // Per bindRoom's label, status 1 means the queue is open. Only switching
                        // it off asks for confirmation, and the request runs from the dialog's
                        // onOther callback.
                        if (switchStatus == 1) {
                            MessageDialog(ActivityUtils.getTopActivity(), "温馨提示", "关闭后，所有用户将无法加入排麦，是否继续？", "取消", "确定", false, false, object : MessageDialog.EmptyResultCallback() {
                                override fun onOther() {
                                    RoomApi.instance.changeRoomSwitch(roomId, "mike_switch") {
                                        // The new status is set locally after the request succeeds
                                        // rather than read back from the server: 1 becomes 2, and
                                        // any other value becomes 1.
                                        switchStatus = 2
                                        bindRoom(roomId, this@GameLiveMicQueueLayout.userRole, switchStatus)
                                    }
                                }
                            })
                        } else {
                            RoomApi.instance.changeRoomSwitch(roomId, "mike_switch") {
                                switchStatus = 1
                                bindRoom(roomId, this@GameLiveMicQueueLayout.userRole, switchStatus)
                            }
                        }
                    }
                }
            }
        })
    }

    private var roomId: String? = null
    private var userRole: String? = null
    /**
     * One-based page number for applyMicList. Load-more increments it and bindRoom resets it.
     */
    private var pageIndex: Int = 1
    /**
     * -1 stands for a status that is not known, as passed from the "0"/"1" button path.
     */
    private var switchStatus: Int = -1
    private val userListAdapter by kotlin.lazy {
        GameLiveAudienceAdapter("2") { view, data ->
            showActionMenu(view, data)
        }.apply {
            // Load-more starts disabled; requestData turns it on only when the first page is full.
            setPreLoadNumber(3)
            setEnableLoadMore(false)
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener({
                // The increment must come first because requestData reads pageIndex for the
                // request.
                pageIndex++
                requestData(roomId)
            }, findViewById<RecyclerView>(
                R.id.game_live_mic_queue_rcv
            ))
        }
    }

    private val actionPopup by kotlin.lazy {
        GameLiveActionPopup {
            // Types 1 and 2 match the ActionItem ids built in showActionMenu; any other type does
            // nothing.
            when (it.type) {
                1 -> {
                    (it.data as? RoomUserListResponse.DataBean.ListBean)?.let {
                        // Uses the queue entry's own id, not roomId.
                        RoomApi.instance.applyMicAction(it.id.toString(), "master") {
                            bindRoom(roomId, userRole, switchStatus)
                        }
                    }
                }
                2 -> {
                    (it.data as? RoomUserListResponse.DataBean.ListBean)?.let {
                        RoomApi.instance.cancelMicApply(it.id.toString()) {
                            bindRoom(roomId, userRole, switchStatus)
                        }
                    }
                }
                else -> {

                }
            }
        }.apply {
            setOnDismissListener {

            }
        }
    }

    private fun showActionMenu(view: View, bean: RoomUserListResponse.DataBean.ListBean) {
        // The popup opens only when the detail call returns non-null data; the detail's contents
        // are not used.
        RoomApi.instance.getUserInfoDetail(
            roomId,
            bean.has_user?.user_key
        ) { detail: RoomGameUserInfoDetailResponse.DataBean? ->
            detail?.let {
                //用户信息
                actionPopup.show(view, mutableListOf<ActionItem>().apply {
                    add(ActionItem(1, "抱麦", bean))
                    add(ActionItem(2, "移麦", bean))
                })
            }
        }
    }

    private fun requestData(roomId: String?) {
        RoomApi.instance.applyMicList(roomId, pageIndex) {
            val list = it.data?.list
            // Page 1 replaces the list, while later pages are appended below.
            if (pageIndex == 1) {
                userListAdapter.setNewData(list)
                // Treats 10 as a full page: 10 or more items enables load-more, while 7 items
                // leaves it off.
                userListAdapter.setEnableLoadMore((list?.size ?: 0) >= 10)
                // The hint shows only for an empty list, not a null one; a null list hides it.
                findViewById<TextView>(R.id.game_live_mic_queue_empty_hint).visibility = if (list?.isEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                // An empty or null later page first completes the load, then marks the end so no
                // further pages are requested.
                userListAdapter.loadMoreComplete()
                if (list.isNullOrEmpty()) {
                    userListAdapter.loadMoreEnd()
                } else {
                    userListAdapter.addData(list)
                }
            }
        }
    }

    fun bindRoom(roomId: String?, userRole: String?, switchStatus: Int) {
        this.roomId = roomId
        this.switchStatus = switchStatus
        this.userRole = userRole
        // Resets paging so the request below fetches page 1 and replaces the list.
        pageIndex = 1

        // Only role "2" sees an open or close label chosen by switchStatus; every other role,
        // including null, sees the cancel label.
        findViewById<TextView>(R.id.game_live_mic_queue_close).text = when(userRole) {
            "2" -> {
                if (switchStatus == 1) {
                    "关闭排麦"
                } else {
                    "开启排麦"
                }
            }
            else -> {
                "取消排麦"
            }
        }

        requestData(roomId)
    }
}
