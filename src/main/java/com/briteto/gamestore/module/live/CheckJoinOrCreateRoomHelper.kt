/*
 * Decides what to do when a user tries to join or create a game room, based on the server's view
 * of where the user already is. checkRoomStatus sends the check request. On status 200,
 * processCheckResponse branches on inRoomRole and type. It can open RoomGameActivity, open
 * CreateRoomActivity, ask for confirmation, leave the current room first, or join, with an
 * optional password dialog. Replies to join and exit requests go to JoinRoomObserver and
 * ExitRoomObserver. Both clear RoomGameStorage on success before running any follow-up callback.
 */
package com.briteto.gamestore.module.live

import android.app.Activity
import android.content.Context
import com.android.common.base.BaseRespose
import com.blankj.utilcode.util.ActivityUtils
import com.briteto.gamestore.App
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse
import com.briteto.gamestore.bean.JoinRoomResponse
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity
import com.briteto.gamestore.ui.activity.together.RoomGameActivity
import com.briteto.gamestore.utils.CommonHelper
import app.api.RequestParams
import app.room.game.RoomGameStorage
import app.dialog.MessageDialog
import app.dialog.PasswordInputDialog
import network.BaseObserver
import network.RxSchedulers
import utils.SpUtils
import utils.ToastUtils

object CheckJoinOrCreateRoomHelper {

    /**
     * In processCheckResponse, type 2 leads to the current room or to creating one. Any other
     * value goes toward joining roomId, except for role 0, where only 1 joins and every other
     * value creates.
     */
    fun checkRoomStatus(context: Context, roomId: Int, type: Int) {
        // With no stored key, an empty value is sent and the request still goes out.
        val userKey = SpUtils.get("user_key", "")
        ApiFactory.gitApiService().checkRoomUser(
            RequestParams(ContentType.FORM_DATA).also {
                it.putParam("room_id", roomId.toString())
                it.putParam("user_key", userKey)
                it.putParam("type", type.toString())
                it.putParam("from", "1")
            }.buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<CheckBeforeInRoomOrCreateRoomResponse>() {
                override fun onNext(checkBeforeInRoomOrCreateRoomResponse: CheckBeforeInRoomOrCreateRoomResponse?) {
                    // A null or non-200 reply ends here. The server's msg is shown if it has one.
                    if (checkBeforeInRoomOrCreateRoomResponse == null || checkBeforeInRoomOrCreateRoomResponse.status != 200) {
                        checkBeforeInRoomOrCreateRoomResponse?.msg?.let { ToastUtils.show(it) }
                        return
                    }
                    processCheckResponse(context, checkBeforeInRoomOrCreateRoomResponse, type, roomId)
                }
            })
    }

    private fun processCheckResponse(context: Context, response: CheckBeforeInRoomOrCreateRoomResponse, type: Int, roomId: Int) {
        val data = response.data
        // Without userInfo, no branch runs and the call ends with no feedback.
        val userInfo = data?.userInfo ?: return
        val isNeedPassword = data.isNeedPassword

        // room_id 为 0 时，若已在排队或游戏中则提示并中止
        if (userInfo.room_id != null && userInfo.room_id == 0) {
            if (userInfo.inQueue == 1) {
                ToastUtils.show(response.msg ?: "您已在游戏库排队或游戏中，请先退出")
                return
            }
            if (userInfo.inGame == 1) {
                ToastUtils.show(response.msg ?: "您已在游戏库排队或游戏中，请先退出")
                return
            }
        }

        // Roles not listed here match no branch, so nothing happens.
        when (userInfo.inRoomRole) {
            10020, 10021 -> {
                if (type == 2) {
                    // This opens the room the user is already in (userInfo.room_id), not the
                    // requested roomId.
                    RoomGameActivity.start(context, userInfo.room_id.toString())
                } else {
                    joinOrShowTip(context, response, roomId)
                }
            }

            10010, 10011 -> {
                if (type == 2) {
                    // The user confirms first. The current room is then left, and the create
                    // screen opens only after the exit returns 200. userInfo.room_id must be
                    // non-null here.
                    showConfirmDialog(context, response.msg) {
                        exitRoom(context, userInfo.room_id!!) {
                            CreateRoomActivity.launch(context, "add", "")
                        }
                    }
                } else {
                    joinOrShowTip(context, response, roomId)
                }
            }

            10000 -> {
                if (type == 2) {
                    // Same exit-then-create sequence, but with no confirmation.
                    exitRoom(context, userInfo.room_id!!) {
                        CreateRoomActivity.launch(context, "add", "")
                    }
                } else {
                    // The password dialog is used only when isNeedPassword is exactly 1. Any other
                    // value, including null, joins directly.
                    routeToRoom(context, roomId, isNeedPassword == 1)
                }
            }

            0 -> {
                // type==1 进房，否则去创建房间
                if (type == 1) {
                    routeToRoom(context, roomId, isNeedPassword == 1)
                } else {
                    CreateRoomActivity.launch(context, "add", "")
                }
            }
        }
    }

    private fun routeToRoom(context: Context, roomId: Int, needPassword: Boolean) {
        if (needPassword) showPasswordDialog(context, roomId) else joinRoom(context, roomId)
    }

    /**
     * A null or empty password sends the same request with no password field. onSuccess runs only
     * when JoinRoomObserver sees status 200.
     */
    private fun joinRoom(context: Context, roomId: Int, password: String? = null, onSuccess: (() -> Unit)? = null) {
        ApiFactory.gitApiService().joinRoom(
            RequestParams(ContentType.FORM_DATA).also {
                it.putParam("room_id", roomId.toString())
                if (password != null && password.length > 0) it.putParam("password", password)
            }.buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(JoinRoomObserver(context, roomId, onSuccess))
    }

    private fun showPasswordDialog(context: Context, roomId: Int) {
        val dialog = PasswordInputDialog(context, null)
        // Each submitted password starts a new join request.
        dialog.setListener { password -> submitPassword(context, roomId, dialog, password) }
    }

    private fun exitRoom(context: Context, roomId: Int, onSuccess: () -> Unit) {
        // Sends exitRoom for roomId. ExitRoomObserver runs onSuccess only after a 200.
        ApiFactory.gitApiService().exitRoom(
            RequestParams(ContentType.FORM_DATA).also {
                it.putParam("room_id", roomId.toString())
            }.buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(ExitRoomObserver(context, onSuccess))
    }

    private fun submitPassword(context: Context, roomId: Int, dialog: PasswordInputDialog, password: String?) {
        // The dialog is closed only after a 200, so a wrong password (430) leaves it open for
        // another try.
        joinRoom(context, roomId, password) { dialog.dismissIfShowing() }
    }

    /**
     * Example: a user in room 5 taps an invite to room 7 and gets a confirmation before routing to
     * 7. An invite to room 5 opens room 5 directly. A null current room also asks for
     * confirmation.
     */
    private fun joinOrShowTip(context: Context, response: CheckBeforeInRoomOrCreateRoomResponse, roomId: Int) {
        val inRoomId = response.data?.userInfo?.room_id
        if (inRoomId == null || roomId != inRoomId) {
            showConfirmDialog(context, response.msg) {
                routeToRoom(context, roomId, (response.data?.isNeedPassword ?: 0) == 1)
            }
        } else {
            RoomGameActivity.start(context, inRoomId.toString())
        }
    }

    /**
     * Only onOther is overridden, so onConfirm runs only from that callback. The other callbacks
     * keep EmptyResultCallback's behavior.
     */
    private fun showConfirmDialog(context: Context, msg: String?, onConfirm: () -> Unit) {
        MessageDialog(context, "温馨提示", msg ?: "", "取消", "确定", false, false,
            object : MessageDialog.EmptyResultCallback() {
                override fun onOther() {
                    onConfirm()
                }
            })
    }

    /**
     * Maps the join reply's status to an action. Only 200 runs onSuccess.
     */
    private class JoinRoomObserver(
        private val context: Context,
        private val roomId: Int,
        private val onSuccess: (() -> Unit)?
    ) : BaseObserver<JoinRoomResponse>() {
        override fun onNext(response: JoinRoomResponse?) {
            val status = response?.status
            // On success, the steps run in order: clear stored game state, open the room, save
            // "10" as user_game_state, refresh the float ball, then run the caller's follow-up.
            if (status == 200) {
                RoomGameStorage.clearGameState()
                RoomGameActivity.start(context, roomId.toString())
                SpUtils.put("user_game_state", "10")
                // When context is not an Activity, the current top activity is used to reach the
                // App instance.
                val activity = (context as? Activity) ?: ActivityUtils.getTopActivity()
                (activity.application as? App)?.refreshFloatBall()
                onSuccess?.invoke()
            } else if (status == 443) {
                ToastUtils.show(context as? Activity, "房间已解散")
            } else if (status == 4011) {
                ToastUtils.show(context as? Activity, "房间未开启")
            } else if (status == 430) {
                ToastUtils.show(context as? Activity, "密码错误")
            } else if (status == 445) {
                // Status 445 also opens the room. It does not clear state, save the game state or
                // run onSuccess.
                RoomGameActivity.start(context, roomId.toString())
            } else {
                // Any other status shows the server's msg if there is one.
                response?.msg?.let { ToastUtils.show(it) }
            }
        }
    }

    /**
     * Used by exitRoom. onSuccess is the step that must wait for the exit, such as opening the
     * create screen.
     */
    private class ExitRoomObserver(
        private val context: Context,
        private val onSuccess: (() -> Unit)?
    ) : BaseObserver<BaseRespose<*>>() {
        override fun onNext(respose: BaseRespose<*>?) {
            if (respose != null && respose.status == 200) {
                RoomGameStorage.clearGameState()
                onSuccess?.invoke()
            } else {
                respose?.msg?.let { ToastUtils.show(it) }
            }
        }
    }
}
