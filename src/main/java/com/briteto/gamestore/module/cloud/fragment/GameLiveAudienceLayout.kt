/*
 * Shows a room's online users in a paged list, with a title that includes the total count.
 * setRoomId stores the room, resets pageNum to 1 and requests data. The adapter's load-more
 * listener advances pageNum and requests the next page. requestData replaces the list on page 1
 * and appends on later pages. A row's action button fetches that user's details and opens a popup,
 * and any update or removal in the popup reloads the list from page 1.
 */
package com.briteto.gamestore.module.cloud.fragment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import yf.RoomApi
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.together.RoomUserListResponse
import com.briteto.gamestore.module.live.RoomGameUserActionPopup
import app.loadmore.CustomLoadMoreView
import popup.PopupListener

class GameLiveAudienceLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var roomId: String? = null
    /**
     * One-based page index; the value 1 means the response replaces the list, while higher values
     * append to it.
     */
    private var pageNum = 0

    init {
        inflate(context, R.layout.layout_game_live_audiences, this)
        pageNum = 1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reading audienceAdapter here creates it lazily, and its load-more setup looks up this
        // same RecyclerView, so inflation must already be done.
        findViewById<RecyclerView>(R.id.game_live_audience_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(context.resources.getDrawable(R.drawable.pixel_e5e5e5))
                })
            adapter = audienceAdapter
        }
    }

    private val audienceAdapter: GameLiveAudienceAdapter by lazy {
        // The role is fixed to "2", so every row shows the action button.
        GameLiveAudienceAdapter("2") { anchor, data -> showActionMore(anchor, data) }.apply {
            // Load-more fires when the list scrolls within 3 items of its end.
            setPreLoadNumber(3)
            // Kept off until a first page proves large enough to page.
            setEnableLoadMore(false)
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
                // The page is advanced before the request because requestData reads pageNum.
                pageNum += 1
                requestData(roomId)
            },findViewById(R.id.game_live_audience_rcv))
        }
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
        pageNum = 1
        requestData(roomId = roomId)
    }

    private fun showActionMore(view: View, user: RoomUserListResponse.DataBean.ListBean) {
        RoomApi.getUserInfoDetail(
            room_id = roomId,
            user_key = user.has_user?.user_key
        ) {
            // Missing details mean no popup is shown.
            it ?: return@getUserInfoDetail
            RoomGameUserActionPopup(
                context = context,
                roomId = roomId,
                userId = it.user_key,
                gameStatus = it.play_game
            ).apply {
                listener = object : PopupListener {
                    override fun onUserUpdated() {
                        setRoomId(roomId)
                    }

                    override fun onUserRemoved() {
                        setRoomId(roomId)
                    }

                    override fun onStatusChanged(i: Int) {
                    }
                }
            }.showActionMenu(view, it.mike_status, it.role)
        }
    }

    private fun requestData(roomId: String?) {
        RoomApi.getOnlineUserList(roomId, pageNum) { it ->
            val list = it.data?.list
            if (pageNum == 1) {
                audienceAdapter.setNewData(list)
                // Ten or more items suggest another page exists: a page of 10 enables load-more,
                // while a page of 7 leaves it off.
                audienceAdapter.setEnableLoadMore((list?.size ?: 0) >= 10)
                setupTotalCount(it.data?.totalCount ?: 0)
                // A null list does not count as empty, so the hint stays hidden in that case.
                val isEmpty = list?.isEmpty() == true
                findViewById<TextView>(R.id.game_live_audience_empty_hint).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
            } else {
                audienceAdapter.loadMoreComplete()
                // A non-empty page is appended; a null or empty page ends load-more.
                list?.takeIf { it.isNotEmpty() }?.let { audienceAdapter.addData(it) } ?: audienceAdapter.loadMoreEnd()
            }
        }
    }

    private fun setupTotalCount(count: Int) {
        SpanUtils.with(findViewById<TextView>(R.id.game_live_audience_title)).apply {
            // The label is always white, and the count is appended in orange only when it is
            // nonzero; for example, 25 renders as "(25)".
            append("房客列表").setForegroundColor(Color.WHITE)
            if (count != 0) {
                append("(${count})").setForegroundColor(Color.parseColor("#FF9B34"))
            }
        }.create()
    }
}
