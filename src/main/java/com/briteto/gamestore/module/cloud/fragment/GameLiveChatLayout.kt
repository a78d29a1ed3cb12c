/*
 * Shows a live room's chat panel, made of a horizontal mic-seat list, a vertical chat list, a
 * room-type toggle and a control-apply panel, each looked up by id after inflation. The owner
 * pushes room state in through updateRoomInfo, which stores params and roomType. The toggle click
 * and updateControlApply later read those fields, so updateRoomInfo must run before they can see a
 * roomId or userRole. Chat messages come in through addMessage or setMessageList, which drop
 * messages with empty display text, convert the rest with RoomGameHelper and scroll to the newest.
 * User taps from both adapters go to userInfoBlock, and confirmed room-type switches go to
 * roomTypeChangeBlock.
 */
package com.briteto.gamestore.module.cloud.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ChatMsgEntity
import click.bindClick
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.briteto.gamestore.R
import com.briteto.gamestore.adapter.togethernew.RoomGameApplyControlAdapter
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.cloud.CloudGameLiveParams
import com.briteto.gamestore.module.live.GameControlApplyLayout
import com.briteto.gamestore.module.live.RoomGameHelper
import app.common.formatDuration

class GameLiveChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {


    /**
     * Seat taps pass the user id on to userInfoBlock, while mic request and close actions are
     * ignored here.
     */
    private val micAdapter = RoomGameConnMicAdapter(listener = object : RoomGameConnMicAdapter.MicActionListener {
        override fun onUserSelected(userId: String) {
            userInfoBlock?.invoke(userId)
        }

        override fun onMicRequested() = Unit

        override fun onMicClosed() = Unit
    })

    /**
     * Only name taps are passed on, and row taps do nothing. The block is read at click time, so
     * setting userInfoBlock after construction still takes effect.
     */
    private val chatAdapter = GameLiveChatListAdapter().apply {
        listener = object : GameLiveChatListAdapter.ChatItemListener {
            override fun onItemClick(item: ChatMsgEntity) = Unit

            override fun onUserClick(userId: String?) {
                userInfoBlock?.invoke(userId)
            }
        }
    }

    /**
     * This is null until updateRoomInfo runs. Until then the toggle gets a null roomId, and
     * updateControlApply hides the panel because userRole reads as null.
     */
    private var params: CloudGameLiveParams? = null

    /**
     * Starts at 1, matching the relay box. It is overwritten by updateRoomInfo and by every
     * confirmed switch.
     */
    private var roomType = 1

    var userInfoBlock: ((String?) -> Unit)? = null

    var roomTypeChangeBlock: ((Int) -> Unit)? = null

    init {
        // inflate attaches the layout's views as children of this view, so every later
        // findViewById searches them.
        inflate(context, R.layout.game_live_chat_layout, this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<RecyclerView>(R.id.game_live_chat_mic_rcv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = micAdapter
        }
        findViewById<RecyclerView>(R.id.game_live_chat_list_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(resources.getDrawable(R.drawable.layer_list_divide))
            addItemDecoration(divider)
            adapter = chatAdapter
        }
        findViewById<LinearLayout>(R.id.game_live_chat_relay_or_own_play).bindClick {
            // The switch only applies after RoomGameHelper confirms it. The callback then stores
            // the new type, notifies the owner and re-checks the boxes: 3 checks own-play, 1
            // checks relay, and any other value clears both.
            RoomGameHelper.switchRoomTypeWithConfirm(params?.roomId, roomType) { newType ->
                roomType = newType
                roomTypeChangeBlock?.invoke(roomType)
                findViewById<CheckedTextView>(R.id.tv_own_play).isChecked = roomType == 3
                findViewById<CheckedTextView>(R.id.tv_relay_play).isChecked = roomType == 1
            }
        }
        findViewById<GameControlApplyLayout>(R.id.game_live_control_apply_layout).apply {
            maxCount = 3
            setCallback(object : RoomGameApplyControlAdapter.ControlListenerAdapter() {
                // When the panel reports a data change it hides itself. The next
                // updateControlApply call with a non-empty applicant list shows it again.
                override fun onDataChanged() {
                    this@GameLiveChatLayout.findViewById<GameControlApplyLayout>(R.id.game_live_control_apply_layout).visibility = GONE
                }
            })
        }

    }

    fun addMessage(msg: TUIMessageBean) {
        val content = msg.onGetDisplayString()
        // Messages whose display text is null or empty are skipped, the same filter that
        // setMessageList uses.
        if (!content.isNullOrEmpty()) {
            chatAdapter.addData(RoomGameHelper.toChatMessage(msg))
            scrollToLatest()
        }
    }

    /**
     * Replaces the whole list. For example, 5 messages of which 2 have empty display text give 3
     * chat entries.
     */
    fun setMessageList(list: List<TUIMessageBean>) {
        val result = ArrayList<ChatMsgEntity>()
        val filter = ArrayList<TUIMessageBean>()
        list.forEach {
            val content = it.onGetDisplayString()
            if (!content.isNullOrEmpty()) {
                filter.add(it)
            }
        }
        filter.forEach {
            result.add(RoomGameHelper.toChatMessage(it))
        }
        chatAdapter.setNewData(result)
        scrollToLatest()
    }

    fun scrollToLatest() {
        val last = chatAdapter.itemCount
        // Scrolls only when there are at least two items. With 4 items it scrolls to index 3, the
        // newest one.
        if (last > 1) {
            findViewById<RecyclerView>(R.id.game_live_chat_list_rcv).smoothScrollToPosition(last - 1)
        }
    }

    fun updateRoomInfo(params: CloudGameLiveParams?, type: Int, roomInfo: RoomInfoPollingResponse.DataBean) {
        // Stored so that later toggle clicks and updateControlApply use this room and role.
        this.params = params
        this.roomType = type
        // 设置观众数
        findViewById<TextView>(R.id.game_live_chat_audience_count).text = if (roomInfo.online_user != 0) {
            "${StringBuilder("观众：").append(roomInfo.online_user)}人"
        } else null
        // 仅 userRole 为 "2" 时显示切换按钮
        findViewById<LinearLayout>(R.id.game_live_chat_relay_or_own_play).visibility = if (params?.userRole == "2") VISIBLE else GONE
        // Uses the same rule as the toggle callback, so the boxes stay consistent whichever path
        // changed the type.
        findViewById<CheckedTextView>(R.id.tv_own_play).isChecked = roomType == 3
        findViewById<CheckedTextView>(R.id.tv_relay_play).isChecked = roomType == 1
        // 设置麦位
        micAdapter.setRoomData(roomInfo.mike_list, params?.roomId, params?.userRole)
        // 申请控制权
        updateControlApply(roomInfo.limit_num, roomInfo.apply_play_info)

    }

    /**
     * Any role other than "2" always hides the panel. For role "2" the data is passed on, and the
     * panel is shown only when the applicant list is non-empty. The roomId comes from the stored
     * params.
     */
    fun updateControlApply(maxControlPeopleNum: Int, applyPlayInfo: List<RoomInfoPollingResponse.DataBean.ApplyPlayInfo>?) {
        if (params?.userRole == "2") {
            findViewById<GameControlApplyLayout>(R.id.game_live_control_apply_layout).let {
                it.setApplyData(
                    params?.roomId,
                    maxControlPeopleNum,
                    applyPlayInfo
                )
                it.visibility = if (applyPlayInfo.isNullOrEmpty()) GONE else VISIBLE
            }
        } else {
            findViewById<GameControlApplyLayout>(R.id.game_live_control_apply_layout).visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDuration(duration: Int) {
        // The text is a fixed prefix followed by the duration as formatted by formatDuration.
        findViewById<TextView>(R.id.game_live_chat_duration)?.text = "时长：${duration.formatDuration()}"
    }


}
