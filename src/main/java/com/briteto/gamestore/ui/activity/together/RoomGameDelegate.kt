/*
 * Links a room's live game screen to room data, IM chat and video playback, on top of
 * RoomLiveDelegate. The overrides onRoomInfoLoaded and onRoomInfoPolled save room and game values
 * in SpUtils, start playback, post control events and push results to roomView. They also call
 * notifyListeners for the registered RoomGameListeners. Chat, danmaku and like messages go out
 * through IMManager to the room's IM group id from dataStore, and nothing is sent while that id is
 * null. Playback runs through a lazily created LivePlayerDelegate whose callbacks report the first
 * frame and errors to roomView.
 */
package com.briteto.gamestore.ui.activity.together

import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.rtmp.ui.TXCloudVideoView
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.cloud.dialog.RoomLiveDelegate
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveLikeMessageBean
import com.briteto.gamestore.module.live.LiveManager
import com.briteto.gamestore.module.live.LivePlayerDelegate
import com.briteto.gamestore.module.live.status.LiveGameControlStatus
import com.briteto.gamestore.module.live.status.LiveRoomStatus
import com.briteto.gamestore.module.live.status.LiveUserStatus
import com.briteto.gamestore.utils.CommonHelper
import event.ControlEvent
import app.im.IMManager
import app.im.MessageSendCallback
import playback.PlayerListener
import callback.RoomGameListener
import org.greenrobot.eventbus.EventBus
import utils.SpUtils
import roomview.RoomView
import roomstore.RoomDataStore

/**
 * The room id comes from the activity intent's "roomId" extra and may be null.
 */
class RoomGameDelegate(
    private val activity: AppCompatActivity,
    private val renderView: TXCloudVideoView,
    private val roomView: RoomView
) :
    RoomLiveDelegate(
        activity,
        roomView,
        activity.intent?.getStringExtra("roomId")
    ) {

    /**
     * The last status given to updateUserStatus; it is compared by identity to skip repeats.
     */
    private var currentUserStatus: LiveUserStatus? = null

    /**
     * addListener keeps this list free of duplicates.
     */
    private val listeners = mutableListOf<RoomGameListener>()

    /**
     * Built on the first startPlayback call, so no player exists until playback is requested.
     */
    private val playerDelegate by lazy {
        LivePlayerDelegate(activity, renderView, PlayerCallback(this))
    }

    override fun onRoomInfoLoaded(result: RoomInfoResponse, joinGroup: Boolean) {
        result.data?.also { info ->
            if (joinGroup) {
                info.im_group_num?.also { groupId ->
                    LiveManager.getInstance().joinRoom(groupId, groupChatEventListener)
                }
                if (info.joinVoiceRoom == 1) {
                    connectVoice(info.user_role)
                }
            }
            // 设置游戏信息到多个key中
            info.game_info?.apply {
                SpUtils.putString("room_game_key", game_key)
                SpUtils.putString("room_game_id", gid)
                SpUtils.putString("game_float_img", game_icon)
            }
            // Saved on every load that has data, whether or not game_info is present.
            SpUtils.putString("room_game_room_user_id", info.room_user_id.toString())
        }
        // roomView and the listeners are told even when result.data is null.
        roomView.onRoomInfo(result)
        notifyListeners(dataStore)
    }

    override fun onRoomInfoPolled(infoData: RoomInfoPollingResponse) {
        // 保存房间ID
        SpUtils.putString("room_id", dataStore.getRoomId())
        // 设置用户角色和游戏控制台状态
        infoData.data?.apply {
            SpUtils.putString("room_role", user_role)
            SpUtils.putString("room_game_handle_pos", my_handle_pos.toString())
        }

        // Each poll with data passes the current live_url to startPlayback.
        infoData.data?.also {
            startPlayback(it.live_url)
            if (infoData.status == LiveRoomStatus.WAITING.code) {
                // In the WAITING state the last shown frame is cleared from the render view.
                renderView.clearLastFrame(true)
            }
            // Only role "2" gets a ControlEvent of type 10 built from play_game.
            if (it.user_role == "2") {
                EventBus.getDefault().post(
                    ControlEvent(
                        10,
                        LiveGameControlStatus.fromStatus(it.play_game)
                    )
                )
            }
            notifyListeners(dataStore)
            roomView.onRoomPolling(infoData)
            // Only role "2" receives apply_play_info; every other role gets null.
            roomView.onApplyPlayInfo(
                roomId,
                it.limit_num,
                if (it.user_role == "2") it.apply_play_info else null
            )
        }
    }

    override fun onMicPermissionDenied() {
        roomView.onShowDialog(26)
    }

    fun addListener(listener: RoomGameListener) {
        // Adds a listener only if it is absent, so one registered twice is still notified once per
        // change.
        listeners.takeIf { !it.contains(listener) }?.add(listener)
    }

    private fun notifyListeners(store: RoomDataStore) {
        // Called in registration order, each with the same shared dataStore.
        listeners.forEach { it.onRoomDataChanged(store) }
    }

    fun exitImGroup() {
        // Leaves the room using its IM group id, which may be null, then finishes the activity.
        CommonHelper.exitGameRoom(activity, dataStore.getRoomData()?.im_group_num)
        activity.finish()
    }

    fun leaveRoom() {
        exitImGroup()
    }

    fun sendDanmaku(text: String?, function: (() -> Unit)?) {
        // When the group id is null nothing is sent and function never runs.
        dataStore.getRoomData()?.im_group_num?.let { groupId ->
            val callback = SendCallback(function, this@RoomGameDelegate)
            // The target passed here is the room's group id.
            IMManager.getInstance().sendC2CCustomMessage(
                LiveDanmuMessageBean().apply {
                    content = text
                    senderUserId = getUserKey()
                    _groupId = groupId
                },
                groupId,
                callback
            )
        }
    }

    fun sendTextMessage(text: String?, callback: MessageSendCallback?) {
        dataStore.getRoomData()?.im_group_num?.apply {
            // Wraps the caller's callback: on success the sent message is added to the local chat
            // and to the group's history before the caller is notified.
            val c2cCallback = object : MessageSendCallback {
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                    val tuiMessageBean = TextMessageBean().apply {
                        this.setCommonAttribute(v2TIMMessage)
                        this.onProcessMessage(v2TIMMessage)
                    }
                    sendChatMessage(tuiMessageBean, false)

                    // this@apply is the group id string from the enclosing apply.
                    LiveManager.getInstance().addToHistory(
                        this@apply,
                        tuiMessageBean
                    )

                    callback?.onSuccess(v2TIMMessage)
                }

                override fun onError(code: Int, desc: String?) {
                    // The caller's onError always runs first, then a toast is chosen.
                    callback?.onError(code, desc)
                    // 80001 为禁词 错误码
                    if (code == 80001) {
                        // Code 80001 shows a fixed sensitive-word toast; other errors show desc
                        // only when it is non-empty.
                        roomView.showToast("您发布的内容包含敏感词")
                    } else {
                        if (desc != null && desc.isNotEmpty()) {
                            roomView.showToast(desc)
                        }
                    }
                }
            }

            IMManager.getInstance().sendGroupTextMessage(this, text, c2cCallback)
        }
    }

    fun sendLike(text: String?) {
        // Likes are sent with no callback, so their failures are not reported.
        dataStore.getRoomData()?.im_group_num?.let { groupId ->
            IMManager.getInstance().sendC2CCustomMessage(
                LiveLikeMessageBean().apply {
                    type = text
                    _groupId = groupId
                },
                groupId,
                null
            )
        }
    }

    fun startPlayback(url: String?) {
        playerDelegate.startPlay(url)
    }

    fun updateUserStatus(status: LiveUserStatus) {
        // A null user status in dataStore skips all work. A status identical to the last one is
        // ignored. Any other status is recorded, pushed to listeners and triggers
        // requestRoomInfoPolling(true).
        dataStore.getUserStatus().let { userStatus ->
            if (userStatus == null) {
                // 判空，不做处理
            } else if (currentUserStatus === status) {
                // 状态一致，不做处理
            } else {
                currentUserStatus = status
                notifyListeners(dataStore)
                requestRoomInfoPolling(true)
            }
        }
    }

    /**
     * Forwards player events to the delegate's roomView; the error code and desc are not passed
     * on.
     */
    class PlayerCallback(private val delegate: RoomGameDelegate) : PlayerListener {
        override fun onFirstFrame() {
            delegate.roomView.onVideoPlaySuccess()
        }

        override fun onError(code: Int, desc: String?) {
            delegate.roomView.onVideoPlayError()
        }
    }

    class SendCallback(
        private val function: (() -> Unit)?,
        private val delegate: RoomGameDelegate
    ) : MessageSendCallback {

        override fun onSuccess(v2TIMMessage: V2TIMMessage) {
            // function runs only after a successful send.
            function?.invoke()
        }

        override fun onError(code: Int, desc: String?) {
            // 80001 为禁词 错误码
            if (code == 80001) {
                delegate.roomView.showToast("您发送的弹幕包含敏感词")
            } else {
                if (desc != null && desc.isNotEmpty()) {
                    delegate.roomView.showToast(desc)
                }
            }
        }
    }
}
