/*
 * Keeps live-room helpers: the create-room password and danmu preferences stored through SpUtils,
 * the handoff of game control between room users through RoomApi, checks on room polling results,
 * and conversion of chat messages. Each control handoff first asks checkControlPower. It then acts
 * on the returned status: it calls the mic action at once, asks the user in a MessageDialog first,
 * or shows a toast. When control leaves this device, CloudGameManager input is disabled and
 * ControlEvent(3) is posted. Taking it back re-enables input and posts ControlEvent(4). Callers'
 * callbacks run from inside RoomApi's result lambdas.
 */
package com.briteto.gamestore.module.live

import android.content.Context
import app.dialog.MessageDialog
import app.loadmore.ChatMsgEntity
import event.ControlEvent
import ag.DanmuSwitchEvent
import utils.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.imsdk.message.CustomMessageBean
import com.briteto.gamestore.module.live.status.LiveRoomStatus
import com.briteto.gamestore.module.live.status.LiveUserStatus
import com.briteto.gamestore.ui.activity.CloudGameManager
import com.briteto.gamestore.utils.CommonHelper
import utils.SpUtils
import yf.RoomApi

/**
 * Holds no fields of its own; the state it reads and writes lives under SpUtils keys and in the
 * CloudGameManager instance.
 */
object RoomGameHelper {
    /**
     * The "create_room_pwd" key is shared by this method, the setter and the getter. Removing it
     * makes the getter return its null default.
     */
    fun removeCreateRoomPassword() {
        SpUtils.getInstance().remove("create_room_pwd")
    }

    fun setCreateRoomPassword(psw: String?) {
        SpUtils.getInstance().putString("create_room_pwd", psw)
    }

    fun getCreateRoomPassword(): String? {
        return SpUtils.getInstance().getString("create_room_pwd", null)
    }

    /**
     * Approves another user's request for master control. On status 200, callback gets the
     * recordId and local input is disabled. After a confirmed 4001, the "agree" action is sent and
     * callback2 gets the server message; that branch leaves input and events unchanged.
     */
    fun agreeMasterControl(roomId: String?, recordId: String, msgUserId: String?, callback: ((recordId: String) -> Unit)?, callback2: ((msg: String?, recordId: String) -> Unit)?) {
        RoomApi.checkControlPower(roomId, msgUserId, "agree") { respone ->
            when (respone?.status) {
                200 -> {
                    RoomApi.applyMicAction(recordId, "master") {
                        callback?.invoke(recordId)
                        // Runs after callback, so the caller's reaction happens while local input
                        // is still enabled.
                        CloudGameManager.instance.setInputEnabled(false)
                        org.greenrobot.eventbus.EventBus.getDefault().post(ControlEvent(3))
                    }
                }
                // 4001 needs a confirmation from the user before the control is handed over
                4001 -> {
                    MessageDialog(
                        ActivityUtils.getTopActivity(),
                        "温馨提示",
                        respone?.msg,
                        "取消",
                        "确定",
                        false,
                        false,
                        object : MessageDialog.EmptyResultCallback() {
                            // This is the only hook overridden, so any other dialog result does
                            // nothing here.
                            override fun onOther() {
                                RoomApi.applyMicAction(recordId, "agree") {
                                    callback2?.invoke(respone?.msg, recordId)

                                }
                            }
                        })
                }
                // Status 4000 means the target user already holds master control.
                4000 -> {
                    ToastUtils.show(ActivityUtils.getTopActivity(), "该用户已经拥有主控权")
                }
                else -> {
                    respone?.msg?.let {
                        if (it.isNotEmpty()) {
                            ToastUtils.show(ActivityUtils.getTopActivity(), it)
                        }
                    }
                }
            }
        }
    }

    fun agreeAssistantControl(roomId: String?, callback: (() -> Unit)) {
        RoomApi.applyMicAction(roomId, "assistant") {
            callback.invoke()
        }
    }

    /**
     * Returns true when the room is still usable for the current user; otherwise reports
     * 1 (room closed), 2 (room status past closed), 3 (kicked out) or 4 (blacklisted) to [callback].
     */
    fun checkPollingResultValid(context: Context, respone: RoomInfoPollingResponse?, callback: ((type: Int) -> Unit)?): Boolean {
        // A null response or null data returns false without calling callback.
        if (respone != null && respone.data != null) {
            // In the dialog branches, false is returned at once; callback fires later, only once
            // the dialog's onOther runs.
            if (respone.data?.status == LiveRoomStatus.CLOSE.code) {
                showTipDialog(context, "房间已经解散") {
                    callback?.invoke(1)
                }
                return false
            }else if (respone.data?.status!! > LiveRoomStatus.CLOSE.code){
                callback?.invoke(2)
                return false
            }
            // The user's own status is checked only after the room status has passed both checks.
            if (respone.data?.my_status == LiveUserStatus.KICK_OUT.code) {
                showTipDialog(context, "您已被房主踢出房间") {
                    callback?.invoke(3)
                }
                return false
            } else if (respone.data?.my_status == LiveUserStatus.BLACK_LIST.code) {
                showTipDialog(context, "您已被房主拉黑") {
                    callback?.invoke(4)
                }
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * callBack fires only when the response echoes type "room_type"; a null response or another
     * type is ignored.
     */
    fun switchRoomType(roomId: String?, callBack: ((type: Int) -> Unit)?) {
        RoomApi.changeRoomSwitch(roomId, "room_type") {
            if (it?.type == "room_type") {
                callBack?.invoke(it.status)
            }

        }

    }

    fun isRoomGameShowDanmu(): Boolean {
        // Danmu display defaults to on when never set.
        return SpUtils.getInstance().getBoolean("room_game_show_danmu", true)

    }

    fun setRoomGameShowDanmu(show: Boolean) {
        SpUtils.getInstance().putBoolean("room_game_show_danmu", show)
    }

    fun isRoomGameSendDanmu(): Boolean {
        // Sending danmu defaults to off when never set.
        return SpUtils.getInstance().getBoolean("room_game_send_danmu", false)

    }

    fun setRoomGameSendDanmu(show: Boolean) {
        SpUtils.getInstance().putBoolean("room_game_send_danmu", show)
    }

    fun switchRoomTypeWithConfirm(roomId: String?, type: Int, callback: ((type: Int) -> Unit)?) {
        // Type 1 goes through a confirm dialog first, since its text warns that all handed-over
        // game control is taken back. Other types switch straight away.
        if (type == 1) {
            CommonHelper.showDialog(null, "切换为自己玩，将收回所有已移交的游戏控制权", null, "取消", {
                switchRoomType(roomId, callback)
            })
        } else {
            switchRoomType(roomId, callback)
        }


    }

    /**
     * Undoes giveMasterControl: input is re-enabled before the event is posted and callBack runs.
     */
    fun takeBackGameControl(roomId: String?, msgUserId: String?, callBack: (() -> Unit)?) {
        RoomApi.leaveRoomSession(roomId, msgUserId) {
            CloudGameManager.instance.setInputEnabled(true)
            org.greenrobot.eventbus.EventBus.getDefault().post(ControlEvent(4))
            callBack?.invoke()
        }
    }

    /**
     * Both status 200 and a confirmed 4001 run the same operateUserMic path. No else branch
     * exists, so any other status, or a null response, produces no feedback.
     */
    fun giveMasterControl(roomId: String?, msgUserId: String?, callBack: (() -> Unit)?) {
        RoomApi.checkControlPower(roomId, msgUserId, "give") { respone ->
            when (respone?.status) {
                200 -> {
                    RoomApi.operateUserMic(roomId, "master", msgUserId) {
                        ToastUtils.show(ActivityUtils.getTopActivity(), "给予主控制权成功")
                        callBack?.invoke()
                        CloudGameManager.instance.setInputEnabled(false)
                        org.greenrobot.eventbus.EventBus.getDefault().post(ControlEvent(3))
                    }
                }
                4001 -> {

                    MessageDialog(
                        ActivityUtils.getTopActivity(),
                        "温馨提示",
                        respone?.msg,
                        "取消",
                        "确定",
                        false,
                        false,
                        object : MessageDialog.EmptyResultCallback() {
                            override fun onOther() {
                                RoomApi.operateUserMic(roomId, "master", msgUserId) {
                                    ToastUtils.show(ActivityUtils.getTopActivity(), "给予控制权成功")
                                    callBack?.invoke()
                                    CloudGameManager.instance.setInputEnabled(false)
                                    org.greenrobot.eventbus.EventBus.getDefault().post(ControlEvent(3))
                                }
                            }
                        })
                }
                4000 -> {
                    ToastUtils.show(ActivityUtils.getTopActivity(), "该用户已经拥有主控权")
                }
            }
        }
    }

    /**
     * The assistant role skips the checkControlPower step and leaves local input unchanged. A null
     * context falls back to the top activity for the toast.
     */
    fun giveSubMasterControl(context: Context?, roomId: String?, msgUserId: String?, callBack: (() -> Unit)?) {
        RoomApi.operateUserMic(roomId, "assistant", msgUserId) {
            ToastUtils.show(context ?: ActivityUtils.getTopActivity(), "给予控制权成功")
            callBack?.invoke()
        }
    }

    fun postDanmuSwitchEvent(isOpen: Boolean) {
        org.greenrobot.eventbus.EventBus.getDefault().post(DanmuSwitchEvent(isOpen))
    }

    private fun showTipDialog(context: Context, content: String, confirmCallBack: () -> Unit) {
        // A null cancel label leaves only the confirm choice on this tip dialog.
        MessageDialog(context, "温馨提示", content, null, "确定", false, false,
                object : MessageDialog.EmptyResultCallback() {
                    override fun onOther() {
                        confirmCallBack.invoke()
                    }

                })
    }

    fun toChatMessage(msg: TUIMessageBean): ChatMsgEntity {
        // The nickname falls back to the sender id. isSystem is read only from a
        // CustomMessageBean; any other message counts as non-system.
        return ChatMsgEntity(msg.sender, msg.nickName ?: msg.sender, msg.onGetDisplayString(), (msg as? CustomMessageBean)?.isSystem
                ?: false
        )

    }
}
