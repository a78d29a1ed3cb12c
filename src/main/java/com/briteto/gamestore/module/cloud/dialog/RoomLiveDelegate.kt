/*
 * Coordinates one live room screen: it loads room info, polls the room every 30 seconds on the
 * main thread, joins the room's IM group once, and routes incoming live messages to the view and
 * to polling. Results are held in a RoomDataStore that the message handlers, the mute checks and
 * the voice calls read and change. An activity lifecycle observer drives the timer: resume reloads
 * room info and restarts polling, pause stops the polling timer, and destroy clears the handler
 * and leaves the IM group. Subclasses change behaviour through the open hooks and flags.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import utils.SpUtils
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.module.imsdk.message.CustomMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveGameControlMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveLikeMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveMicMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveRoomMessageBean
import com.briteto.gamestore.module.live.LiveManager
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.module.voiceroom.VoiceRoomManager
import com.briteto.gamestore.utils.CommonHelper
import com.briteto.jyengine.WhaleCloud
import roomstore.RoomDataStore
import voice.ActionCallback
import voice.RequestBuilder
import roomview.RoomView
import yf.RoomApi

/**
 * 内部状态协调器：轮询、直播消息、麦克风状态、生命周期。
 */
open class RoomLiveDelegate(
    private val activity: FragmentActivity,
    private val roomView: RoomView?,
    val roomId: String?
) : LifecycleEventObserver {

    /**
     * Shared state for every method here; room info, polling data, role and game info are all
     * written into it by the two request methods.
     */
    val dataStore = RoomDataStore()
    /**
     * Makes only the first MSG_ROOM_STATUS load pass firstLoad = true; every later resume reloads
     * with false.
     */
    private var needsFirstLoad = true
    /**
     * Keeps the IM group entered only once, even though polling repeats every 30 seconds.
     */
    private var groupLoaded = false
    private var observerAdded = false
    /**
     * Cached by getUserKey once a non-null value has been read.
     */
    private var userKey: String? = null

    init {
        dataStore.setRoomId(roomId)
    }

    fun getStoredState(): String? = dataStore.getStoredState()

    val groupChatEventListener: LiveManager.LiveMessageListener by lazy {
        object : LiveManager.LiveMessageListener {
            override fun onMessage(msg: TUIMessageBean) {
                // A message that matches none of the live types goes to chat as a system message
                // only when it has no underlying V2TIM message.
                when (msg) {
                    is LiveDanmuMessageBean -> roomView?.onReceiveDanmu(msg)
                    is LiveLikeMessageBean -> roomView?.onReceiveLike(msg.type)
                    is LiveRoomMessageBean -> handleRoomMessage(msg)
                    is LiveMicMessageBean -> handleMicMessage(msg)
                    is LiveGameControlMessageBean -> handleGameControlMessage(msg)
                    else -> sendChatMessage(msg, msg.getV2TIMMessage() == null)
                }
            }
        }
    }

    /**
     * Two chained messages: MSG_ROOM_STATUS reloads room info and starts the cycle, and
     * MSG_GAME_TIME polls and reschedules itself, so one chain polls every DELAY_TIME.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_GAME_TIME -> {
                    requestRoomInfoPolling()
                    sendEmptyMessageDelayed(MSG_GAME_TIME, DELAY_TIME)
                }

                MSG_ROOM_STATUS -> {
                    if (needsFirstLoad) {
                        needsFirstLoad = false
                        requestRoomInfo(true)
                    } else {
                        requestRoomInfo()
                    }
                    // Starts the 30-second poll chain; requestRoomInfo already polls once when its
                    // response arrives.
                    sendEmptyMessageDelayed(MSG_GAME_TIME, DELAY_TIME)
                }
            }
        }
    }

    fun registerLifecycle() {
        // Repeated calls add the observer only once.
        if (observerAdded) return
        observerAdded = true
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> scheduleRefresh()
            // Removes only the periodic poll; the next ON_RESUME sends MSG_ROOM_STATUS and
            // restarts the chain with a full room info reload.
            Lifecycle.Event.ON_PAUSE -> handler.removeMessages(MSG_GAME_TIME)
            Lifecycle.Event.ON_DESTROY -> {
                activity.lifecycle.removeObserver(this)
                // Drops every pending poll so that no request starts after the activity is gone.
                handler.removeCallbacksAndMessages(null)
                // The group number comes from the last loaded room info and may be null if none
                // has loaded.
                LiveManager.instance.exitRoom(dataStore.getRoomInfo()?.getIm_group_num(), groupChatEventListener)
            }

            else -> {}
        }
    }

    fun scheduleRefresh() {
        handler.sendEmptyMessage(MSG_ROOM_STATUS)
    }

    open fun isPollingEnabled(): Boolean = true

    open fun shouldSaveGameTime(): Boolean = true

    open fun requestRoomInfo(firstLoad: Boolean = false) {
        // Stores the response, calls the onRoomInfoLoaded hook, then polls at once. That poll can
        // enter the IM group because room info is now in the store.
        RoomApi.getRoomInfo(dataStore.getRoomId()) { roomInfoResponse ->
            val dataBean = roomInfoResponse.data
            dataBean?.let { bean ->
                if (shouldSaveGameTime()) {
                    val gameInfo = bean.game_info
                    if (gameInfo != null) {
                        dataStore.setSaveTime(gameInfo.save_time)
                    }
                }
                dataStore.setUserRole(bean.user_role)
                dataStore.setGameInfo(bean.game_info)
            }
            // Stored even when data is null, which replaces any earlier room info.
            dataStore.setRoomInfo(roomInfoResponse.data)
            onRoomInfoLoaded(roomInfoResponse, firstLoad)
            requestRoomInfoPolling()
        }
    }

    open fun onRoomInfoLoaded(
        roomInfoResponse: RoomInfoResponse,
        firstLoad: Boolean
    ) { }

    fun requestRoomInfoPolling(autoLoadStream: Boolean = false) {
        RoomApi.pollRoomInfo(dataStore.getRoomId(), autoLoadStream) { infoData ->
            val handled = RoomGameHelper.checkPollingResultValid(activity, infoData) { reason ->
                if (reason == 1 || reason == 2 || reason == 3 || reason == 4) {
                    CommonHelper.exitGameRoom(activity, null)
                    activity.finish()
                }
            }
            if (handled) {
                dataStore.setPollingData(infoData.data)
                if (isPollingEnabled()) {
                    val dataBean = dataStore.getRoomInfo()
                    // The group can only be entered after requestRoomInfo has stored room info.
                    // Any earlier poll skips this step, and a later one enters the group.
                    if (dataBean != null && !groupLoaded) {
                        groupLoaded = true
                        val outList = LiveManager.instance
                            .enterRoom(
                                dataBean.im_group_num,
                                dataStore.getJoinInfo(),
                                dataBean.sys_notice
                            )
                        // Messages returned by enterRoom are shown as a batch in the view.
                        if (outList != null) {
                            roomView?.onReceiveMessages(outList)
                        }
                    }
                }
                onRoomInfoPolled(infoData)
            }
        }
    }

    open fun onRoomInfoPolled(infoData: RoomInfoPollingResponse) { }

    open fun handleMicMessage(dataBean: LiveMicMessageBean) {
        val type = dataBean.type
        // The room anchor's own status is never changed here. For other users, type 4 sets the mic
        // status to 2 and type 5 sets it to 0, but only when the message names them in
        // assocUserId.
        if (getUserKey() != dataBean.anchorUserId && (type == 4 || type == 5)) {
            val status = if (dataBean.type == 4) 2 else 0
            if (TextUtils.equals(getUserKey(), dataBean.assocUserId)) {
                updateRoomUserStatus(2, status)
            }
        }
        // Every mic message triggers a poll, but only types 1, 2, 4 and 5 are echoed to chat.
        if (type == 1 || type == 2 || type == 4 || type == 5) {
            sendChatMessage(dataBean, true)
        }
        requestRoomInfoPolling()
    }

    open fun handleRoomMessage(dataBean: LiveRoomMessageBean) {
        val action = dataBean.action
        // Action 3 is dropped entirely: there is no poll and no chat echo.
        if (action == 3) {
            return
        }
        if (getUserKey() != dataBean.anchorUserId) {
            // For non-anchors, actions 5 and 6 only refresh the room and are not echoed.
            if (action == 5 || action == 6) {
                requestRoomInfoPolling()
                return
            } else {
                if (TextUtils.equals(dataBean.actionUserId, getUserKey())) {
                    // Action 1 aimed at the current non-anchor user is silent: there is no poll
                    // and no echo.
                    if (action == 1) {
                        return
                    } else if (action == 7) {
                        updateRoomUserStatus(1, 1)
                    } else if (action == 8) {
                        updateRoomUserStatus(1, 0)
                    }
                }
            }
        }
        // Action 13 triggers a poll only for non-anchors; the other listed actions poll for
        // everyone.
        if (action == 4 || action == 1 || action == 2 || action == 9 || action == 10
            || action == 11 || action == 12
            || (action == 13 && getUserKey() != dataBean.anchorUserId)
            || action == 14 || action == 15
        ) {
            requestRoomInfoPolling()
        }
        // Actions 12, 13 and 14 change state without a chat line.
        if (action != 12 && action != 13 && action != 14) {
            sendChatMessage(dataBean, true)
        }
    }

    open fun handleGameControlMessage(dataBean: LiveGameControlMessageBean) {
        // Always echoed, before any branch below.
        sendChatMessage(dataBean, true)
        if (getUserKey() == dataBean.anchorUserId) {
            // For the anchor, action 4 replaces the normal poll with one that passes
            // autoLoadStream = true and hands the limit and apply info to the view.
            if (dataBean.action == 4) {
                RoomApi.pollRoomInfo(roomId, true) {
                    it.data?.let { dataBean ->
                        roomView?.onApplyPlayInfo(
                            roomId,dataBean.limit_num,dataBean.apply_play_info
                        )
                    }
                }
                return
            }
        }
        requestRoomInfoPolling()
    }

    fun sendChatMessage(bean: TUIMessageBean, isSystem: Boolean) {
        (bean as? CustomMessageBean)?.isSystem = isSystem
        roomView?.onReceiveMessage(bean, isSystem)
    }

    fun getUserKey(): String? {
        // A null read is not cached, so the next call reads the stored key again.
        if (userKey == null) {
            userKey = SpUtils.getString("user_key", null)
        }
        return userKey
    }

    // room_user_status：0 正常，1 禁言，2 禁麦，3 禁言且禁麦
    fun updateRoomUserStatus(type: Int, status: Int) {
        // Changes the polling data object in place and does nothing before the first successful
        // poll. The next poll can replace the object and its values.
        val room = dataStore.getPollingData() ?: return
        // Type 1 sets or clears the chat-ban bit and type 2 the mic-ban bit, keeping the other
        // bit. Example: status 2 with type 1, status 1 becomes 3; status 3 with type 2, status 0
        // becomes 1.
        when (type) {
            1 -> if (status == 0) {
                if (room.getRoom_user_status() == 3) {
                    room.setRoom_user_status(2)
                } else {
                    room.setRoom_user_status(status)
                }
            } else {
                if (room.getRoom_user_status() == 2) {
                    room.setRoom_user_status(3)
                } else {
                    room.setRoom_user_status(status)
                }
            }

            2 -> if (status == 0) {
                if (room.getRoom_user_status() == 3) {
                    room.setRoom_user_status(1)
                } else {
                    room.setRoom_user_status(status)
                    if (room.getConn_mike() == 1) {
                        roomView?.onMicStateChanged(true)
                    }
                }
            } else {
                if (room.getRoom_user_status() == 1) {
                    room.setRoom_user_status(3)
                } else {
                    room.setRoom_user_status(status)
                }
                if (room.getConn_mike() == 1) {
                    roomView?.onMicStateChanged(false)
                }
            }
        }
    }

    fun checkActionAllowed(actionType: Int): Boolean {
        // Returns false when no polling data has arrived yet, so both chat and mic are blocked
        // until the first poll.
        val room = dataStore.getPollingData() ?: return false
        val status = room.getRoom_user_status()
        // Action type 1 is blocked by statuses 1 and 3, type 2 by statuses 2 and 3, and any other
        // type is allowed.
        if (actionType == 1) {
            if (status == 1 || status == 3) {
                roomView?.showToast("您被禁言")
                return false
            }
        } else if (actionType == 2) {
            if (status == 2 || status == 3) {
                roomView?.showToast("您被禁麦")
                return false
            }
        }
        return true
    }

    fun connectVoice(mode: String) {
        VoiceRoomManager.instance.enterRoom(
            RequestBuilder()
                .setRoomId(dataStore.getRoomId())
                .setRole(if ("2" == mode) 20 else 21),
            object : ActionCallback {
                override fun onSuccess() {
                    if ("2" == mode) {
                        VoiceRoomManager.instance.startLocalAudio()
                    }
                    // Applied after joining in either mode, based on the role from the loaded room
                    // info.
                    if (dataStore.getRoomInfo()?.getUser_role() == "2") {
                        WhaleCloud.getInstance().setVolume(0.5)
                    }
                }

                // Errors are ignored; the view's mic state is left as it was.
                override fun onError(code: Int, desc: String?) {
                }
            }
        )
    }

    fun requestMicrophonePermission() {
        PermissionUtils.permission("MICROPHONE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // After a fresh grant the server is asked with status 1, while
                    // requestMicOperation sends the default -1 when permission is already held.
                    userOperateMic(1)
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // The hook runs before the view is told the mic is off.
                    onMicPermissionDenied()
                    roomView?.onMicStateChanged(false)
                }
            })
            .request()
    }

    open fun onMicPermissionDenied() { }

    fun userOperateMic(status: Int = -1) {
        // Nothing is sent when the room id is null.
        dataStore.getRoomId()?.let {
            RoomApi.getMicOperaResult(it, status) { dataBean ->
                when (dataBean.status) {
                    1 -> {
                        val voiceRoomManager = VoiceRoomManager.instance
                        if (!voiceRoomManager.isEntered()) {
                            // connectVoice("2") starts local audio itself once the join succeeds;
                            // the unmute and view update below run at once, without waiting for
                            // the join.
                            connectVoice("2")
                        } else {
                            voiceRoomManager.becomeAnchor()
                        }
                        voiceRoomManager.setMicMuted(false)
                        roomView?.onMicStateChanged(true)
                    }

                    2 -> {
                        val voiceRoomManager = VoiceRoomManager.instance
                        voiceRoomManager.becomeAudience()
                        voiceRoomManager.setMicMuted(true)
                        roomView?.onMicStateChanged(false)
                    }
                }
            }
        }
    }

    fun requestMicOperation() {
        // A mic ban (status 2 or 3), or no polling data yet, stops the request before any
        // permission prompt.
        if (!checkActionAllowed(2)) return
        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            requestMicrophonePermission()
        } else {
            userOperateMic()
        }
    }

    companion object {
        private const val MSG_GAME_TIME = 2
        private const val MSG_ROOM_STATUS = 1
        /**
         * 1000 * 30L gives 30000 ms, the interval between polls.
         */
        private const val DELAY_TIME = 1000 * 30.toLong()
    }
}
