/*
 * Routes a player between the room game screen and the cloud game screen and starts or resumes the
 * matching cloud session. Room data is polled through RoomApi and turned into a CloudGameRequest.
 * Depending on the game record or the user's status, the code picks normal start, reconnect or
 * takeover mode, and start2CloudGame hands the response to CommonHelper, adding live-room
 * parameters when a room id exists. Every step is an asynchronous RoomApi callback chained into
 * the next, so results reach callers only through the optional function arguments. Hang-up state
 * is saved in SpUtils, and the layout editors are opened for a result.
 */
package com.briteto.gamestore.module.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent

import event.ControlEvent

import app.gamesetting.GameSettings
import app.room.game.RoomGameStorage

import com.briteto.roamtool.JsonUtils
import utils.SpUtils

import com.blankj.utilcode.util.ActivityUtils
import com.briteto.gamestore.bean.PlayGameResponse
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.live.status.LiveGameControlStatus
import com.briteto.gamestore.module.live.status.LiveUserStatus
import com.briteto.gamestore.ui.activity.CloudGameActivity
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity
import com.briteto.gamestore.ui.activity.together.RoomGameActivity
import com.briteto.gamestore.utils.CommonHelper
import com.briteto.jyengine.JyConfig
import com.briteto.jyengine.WhaleCloud

import org.greenrobot.eventbus.EventBus

import yf.RoomApi

/**
 * 功能描述: 由房间游戏进入云游戏管理对象
 */
object CloudGameHelper {
     
    /**
     * Mutable holder whose with-setters each return the same instance, so calls can be chained;
     * any field left unset stays null, and playGame stays 0.
     */
    class CloudGameRequest {  
        var gameKey: String? = null
        var roomId: String? = null
        var userRole: String? = null
        /**
         * Read by start2CloudGame through LiveGameControlStatus.fromStatus, so it must hold a
         * value that method accepts.
         */
        var playGame: Int = 0
        var ownerKey: String? = null
        var userKey: String?= null

        fun withPlayGame(playGame: Int): CloudGameRequest {
            this.playGame = playGame
            return this
        }

        fun withGameKey(gameKey: String?): CloudGameRequest {
            this.gameKey = gameKey
            return this
        }

        fun withRoomId(roomId: String?): CloudGameRequest {
            this.roomId = roomId
            return this
        }

        fun withOwnerKey(ownerKey: String?): CloudGameRequest {
            this.ownerKey = ownerKey
            return this
        }

        fun withUserKey(userKey: String?): CloudGameRequest {
            this.userKey = userKey
            return this
        }

        fun withUserRole(userRole: String?): CloudGameRequest {
            this.userRole = userRole
            return this
        }
    }


    /**
     * 返回房间游戏
     *
     */
     fun openRoomGameIfNeeded() {
        // Acts only while the cloud game screen is on top, and skips the start when a
        // RoomGameActivity is already in the stack so a second copy is not stacked.
        if (CommonHelper.isCloudGameActivityTop()) {
            if (!isRoomGameActivityRunning()) {
                RoomGameActivity.start(ActivityUtils.getTopActivity(), RoomGameStorage.getRoomId())
            }
        }
    }

    /**
     * 检查是否是房间游戏
     *
     * 不在房间中时回调 null
     */
     private fun checkIfRoomGame(function: (request: CloudGameRequest?) -> Unit) {
        // A null or empty room id skips the network poll and calls back with null right away.
        val roomId = RoomGameStorage.getRoomId()
        if (!roomId.isNullOrEmpty()) {
            RoomApi.pollRoomInfo(roomId, true) { response ->
                val request = response.data?.run {
                    CloudGameRequest()
                        .withRoomId(roomId)
                        .withGameKey(game_key)
                        .withUserRole(user_role)
                        .withPlayGame(play_game)
                }
                // Runs in every polled case, so callers must handle both a built request and null.
                function(request)
            }
        } else {
            function(null)
        }
    }

    /**
     * 是否是云游戏Activity
     *
     * @return
     */
    fun isCloudGameActivityRunning(): Boolean {
        return ActivityUtils.isActivityExistsInStack(CloudGameActivity::class.java)
    }

    /**
     * 是否的房间游戏Activity
     *
     * @return
     */
    fun isRoomGameActivityRunning(): Boolean {
        return ActivityUtils.isActivityExistsInStack(RoomGameActivity::class.java)
    }

    /**
     * 从房间游戏页返回游戏云
     * @param data 房间游戏的数据
     */
    fun back2CloudGameFromRoomGame(
        context: Context, request: CloudGameRequest?,
        data: RoomInfoPollingResponse.DataBean
    ) {
        // An existing cloud screen is simply brought forward with no network call; otherwise the
        // room data decides the path.
        if (isCloudGameActivityRunning()) {
            CloudGameActivity.launchSimple(context)
        } else {
            val myStatus = data.my_status   //身份判断
            // Role "2" reconnects with the room's sc_id whatever my_status is; other roles use
            // my_status, and a status that is neither waiting nor playing does nothing.
            if (data.user_role == "2") { // 重连房间游戏的sc_id
                playGameReconnect(context, data.sc_id, request)
            } else if (myStatus == LiveUserStatus.WAITING.code) {   //排队状态，开启游戏
                // With a null request, the waiting case makes no call at all.
                request?.run {
                    RoomApi.startHangUpGame(gameKey,userKey, roomId,ownerKey) { result ->
                        start2CloudGame(
                            context,
                            result,
                            JyConfig.START_GAME_MODE.GAME_MODE_NORMAL,
                            request
                        )
                    }
                }
            } else if (myStatus == LiveUserStatus.PLAYING.code) {
                // A playing user resumes their own session, so my_sc_id is used instead of the
                // room's sc_id.
                playGameReconnect(context, data.my_sc_id, request)
            }
        }
    }

    /**
     * 按 sc_id 重连游戏，sc_id 为空时不做处理
     */
    private fun playGameReconnect(
        context: Context,
        scId: String?,
        request: CloudGameRequest?,
        function: ((params: CloudGameParams) -> Unit)? = null
    ) {
        // With no sc_id nothing is requested and the optional function is never called, so callers
        // cannot rely on it to finish a flow.
        if (!scId.isNullOrEmpty()) {
            RoomApi.restartGame(scId) {
                start2CloudGame(
                    context,
                    it,
                    JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT,
                    request,
                    function
                )
            }
        }
    }

    /**
     * 进入云游戏入口
     *
     */
     private fun start2CloudGame(
        context: Context,
        response: PlayGameResponse,
        mode: JyConfig.START_GAME_MODE,
        request: CloudGameRequest?,
        function: ((params: CloudGameParams) -> Unit)? = null
    ) {
        // CommonHelper supplies the params; live params are attached first, so the caller's
        // function always sees them when a room id exists.
        CommonHelper.startCloudGameWithCallback(
            context, response, mode
        ) { params ->
            request?.roomId?.takeIf { it.isNotEmpty() }?.let { roomId ->
                params.withLiveParams(
                    CloudGameLiveParams(
                        roomId,
                        request.userRole,
                        LiveGameControlStatus.fromStatus(request.playGame)
                    )
                )
            }
            function?.invoke(params)
        }
    }


    /**
     * 开始云游戏：有游戏记录时按其状态重连或接管，否则开启新游戏
     */
     fun startCloudGame(context: Context, request: CloudGameRequest?, function: ((String?) -> Unit)?) {
        // Only the first record counts: op_status 1 reconnects, 2 takes over the session with
        // playGame, and any other value ends with no call and no callback. A null or empty list
        // starts a new game.
        RoomApi.getGameRecords {
            it?.firstOrNull()?.let { bean ->
                when (bean.op_status) {
                    1 -> {
                        // The polled room request, not the caller's request, supplies the live
                        // params for the reconnect.
                        checkIfRoomGame { request ->
                            playGameReconnect(
                                context,
                                bean.sc_id.toString(),
                                request
                            ) {
                                function?.invoke(bean.sc_id.toString())
                            }
                        }
                    }

                    2 -> {
                        // Takeover first calls playGame for the recorded sc_id, then starts in
                        // takeover mode with the polled room request.
                        checkIfRoomGame { request ->
                            RoomApi.playGame(bean.sc_id.toString()) {
                                start2CloudGame(
                                    context,
                                    it,
                                    JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER,
                                    request
                                ) {
                                    function?.invoke(bean.sc_id.toString())
                                }
                            }
                        }
                    }

                }
            } ?: run {
                // Keys for the new game come from the caller's request, and live params come from
                // the polled room request; if the caller's request is null, nothing starts.
                checkIfRoomGame { roomRequest ->
                    request?.run {
                        RoomApi.startHangUpGame(gameKey, userKey, roomId, ownerKey) { result ->
                            start2CloudGame(
                                context,
                                result,
                                JyConfig.START_GAME_MODE.GAME_MODE_NORMAL,
                                roomRequest
                            ) { params ->
                                result.data?.run {
                                    // The change handle is forwarded only when both change and
                                    // roomKey are present.
                                    if (!change.isNullOrEmpty() && !roomKey.isNullOrEmpty()) {
                                        WhaleCloud.getInstance().sendChangleHandle(
                                            roomKey,
                                            change
                                        )
                                    }
                                }
                                // Reports the new session's sc_id, taken from the params built by
                                // start2CloudGame.
                                function?.invoke("${params.scId}")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 挂起游戏
     */
    fun gameHangUp(
        scId: String,
        hangUpTime: Int,
        hangUpFlag: Boolean,
        function: (() -> Unit)?
    ) {
        // The saved state and hang-up request depend on the response data, but function runs even
        // when the response or its data is null.
        RoomApi.hangUpGame(scId, hangUpTime, hangUpFlag) {
            it?.data?.run {
                // State "8" is stored only when the room id is an empty string; a null id gives
                // null == true, which is false, so both null and a real id store "9".
                SpUtils.put(
                    "user_game_state",
                    if (RoomGameStorage.getRoomId()?.isEmpty() == true) "8" else "9"
                )
                // Saves the hang-up expiry in epoch milliseconds; for example, hangUpTime 300
                // gives now plus 300000.
                SpUtils.put(
                    "game_hangup_time", "${System.currentTimeMillis() + hangUpTime * 1000}"
                )
                WhaleCloud.getInstance()
                    .requestHangup(JsonUtils.toJson(this))
            }
            function?.invoke()
        }
    }

    /**
     * 处理房间游戏时点击返回：有 sc_id 时先挂起再关闭页面，否则直接关闭页面
     */
     fun handleRoomGameOnActionBack( context: Context, roomInfo: RoomInfoPollingResponse.DataBean?) {
        // Posted before any hang-up, so subscribers are told even when the screen closes at once.
        EventBus.getDefault().post(ControlEvent(11))
        // Uses the same role rule as back2CloudGameFromRoomGame: role "2" takes the room's sc_id,
        // any other role takes its own; a null roomInfo gives null.
        val needReconnectID = roomInfo?.run {
            if (user_role == "2") sc_id else my_sc_id
        }
        if (!needReconnectID.isNullOrEmpty()) {
            // The screen closes only in the hang-up callback, and gameHangUp always runs that
            // callback. A context that is not an Activity still gets the hang-up but is never
            // finished.
            gameHangUp(
                needReconnectID,
                GameSettings.hangUpTime,
                false,
                function = {
                    (context as? Activity)?.finish()
                })
        } else {
            (context as? Activity)?.finish()
        }
    }

    fun startCustomLayoutForResult(
        activity: Activity,
        isGamePad: Boolean,
        gameKey: String?,
        requestCode: Int
    ) {
        // The key-and-mouse editor is used unless isGamePad is true; the result returns to
        // activity with requestCode.
        val intent = Intent(
            activity, if (!isGamePad) {
                CustomKeyMouseLayoutActivity::class.java
            } else {
                CustomGamePadLayoutActivity::class.java
            }
        )
        // isEdit false tells the editor to make a new layout for gameKey instead of editing a
        // program.
        intent.putExtra("isEdit", false)
        intent.putExtra("extra_cloud_game_game_key", gameKey)
        activity.startActivityForResult(intent, requestCode)
    }

    fun editCustomLayout(activity: Activity, program: CustomLayoutBean.Program, requestCode: Int) {
        val intent = Intent(
            activity, if (!program.isGamePad) {
                CustomKeyMouseLayoutActivity::class.java
            } else {
                CustomGamePadLayoutActivity::class.java
            }
        )
        (if (program.isSystem) program else null)?.apply {
            this.programName = ""
        }
        intent.putExtra("isEdit", true)
        intent.putExtra("editProgram", program)
        activity.startActivityForResult(intent, requestCode)
    }
}
