/*
 * Builds and handles the per-user action menu of a live game room. showActionMenu fills the menu
 * from the user's lock status, the viewer's role and whether the room game screen is on top. The
 * lazily built GameLiveActionPopup sends every chosen item id back through one callback: ids 1–4
 * call RoomApi.lockOrTextUser directly, ids 5 and 6 first ask for confirmation and then call
 * kickOutUser, and id 7 opens a report dialog. Server results reach the caller only through
 * listener.
 */
package com.briteto.gamestore.module.live

import event.ControlEvent
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.briteto.gamestore.module.cloud.dialog.GameLiveActionPopup
import com.briteto.gamestore.module.live.status.LiveGameControlStatus
import com.briteto.gamestore.ui.dialog.UserReportDialog
import com.briteto.gamestore.utils.CommonHelper
import app.dialog.MessageDialog
import org.greenrobot.eventbus.EventBus
import action.ActionItem
import popup.PopupListener
import yf.RoomApi

class RoomGameUserActionPopup(
    private val context: Context,
    private val roomId: String?,
    private val userId: String?,
    private val gameStatus: Int,
) {
    /**
     * Built on the first read of actionPopup, so the callback uses this instance's roomId, userId
     * and gameStatus.
     */
    private val actionPopupLazy = lazy {
        GameLiveActionPopup { item ->
            val textStatus = when (item.id) {
                1 -> "lock_mike"
                2 -> "lock_msg"
                3 -> "unlock_mike"
                4 -> "unlock_msg"
                else -> null
            }
            // When a lock request is sent, this flag makes the code skip the id 5–7 branch.
            var isHandle = false
            if (!textStatus.isNullOrEmpty()) {
                RoomApi.instance.lockOrTextUser(
                    roomId,
                    userId,
                    textStatus
                ) {
                    // A null response is reported as status 0, which means nothing locked in the
                    // scheme used by showActionMenu.
                    listener?.onLockStatusChanged(it?.status ?: 0)
                }
                isHandle = true
            }
            if (!isHandle) {
                when (item.id) {
                    5 -> {
                        kickOut()
                    }
                    6 -> {
                        addUser2BlackList()
                    }
                    7 -> {
                        UserReportDialog(context, userId, 2).show()
                    }
                }
            }
        }
    }

    private val actionPopup by actionPopupLazy

    // Game status 1 or 2 means the user is currently playing
    private fun addUser2BlackList() {
        // Only the confirmation text depends on gameStatus; the request sent is the same in both
        // cases.
        val tips = if (gameStatus == 1 ||
            gameStatus == 2
        ) {
            "该用户正在游戏，您确定拉黑该用户"
        } else {
            "您确定拉黑该用户?"
        }
        // The dialog is shown on the top activity, not on the context passed in. Only onOther is
        // overridden, so the request is sent only from that callback.
        MessageDialog(ActivityUtils.getTopActivity(), "温馨提示",
            tips, "取消", "确定", false, false,
            object : MessageDialog.EmptyResultCallback() {
                override fun onOther() {
                    // "1" marks blacklisting, while kickOut sends "0" through the same call. On a
                    // response the popup closes, the listener is told and a control event may be
                    // posted.
                    RoomApi.instance.kickOutUser(roomId, userId, "1") {
                        actionPopup.dismiss()
                        listener?.onAddBlackList()
                        postControlStatus()
                    }
                }
            })
    }

    private fun kickOut() {
        val tips = if (gameStatus == 1 ||
            gameStatus == 2
        ) {
            "该用户正在游戏，继续踢出将收回该用户游戏控制权，是否继续？"
        } else {
            "踢出后，该用户将无法再次进入房间\n是否继续?"
        }
        MessageDialog(ActivityUtils.getTopActivity(), "温馨提示",
            tips, "取消", "确定", false, false,
            object : MessageDialog.EmptyResultCallback() {
                override fun onOther() {
                    RoomApi.instance.kickOutUser(roomId, userId, "0") {
                        actionPopup.dismiss()
                        listener?.onKickOut()
                        postControlStatus()
                    }
                }
            })
    }

    // status: 0 nothing locked, 1 messages locked, 2 mic locked, 3 both locked
    fun showActionMenu(anchor: View, status: Int, role: String?) {
        // Reading the delegate here creates the popup on the first call.
        val actionPopup = actionPopup
        val actionInfos = arrayListOf<ActionItem>().apply {
            // A status outside 0–3 adds no lock items. For example, status 1 adds ids 1 and 4
            // (lock mic, unlock messages).
            when (status) {
                0 -> {
                    add(ActionItem(1, "禁麦"))
                    add(ActionItem(2, "禁言"))
                }
                1 -> {
                    add(ActionItem(1, "禁麦"))
                    add(ActionItem(4, "解言"))
                }
                2 -> {
                    add(ActionItem(3, "解麦"))
                    add(ActionItem(2, "禁言"))
                }
                3 -> {
                    add(ActionItem(3, "解麦"))
                    add(ActionItem(4, "解言"))
                }
            }
            // Kick and blacklist are offered only for role "2".
            if (role == "2") {
                add(ActionItem(5, "踢出"))
                add(ActionItem(6, "拉黑"))
            }
            if (CommonHelper.isRoomGameActivityTop()) {
                add(ActionItem(7, "举报"))
            }
        }
        actionPopup.show(anchor, actionInfos)
    }

    /**
     * ControlEvent 10 is posted only for a playing user, carrying the control status derived from
     * gameStatus. In every other case nothing is posted.
     */
    private fun postControlStatus() {
        if (gameStatus == 1 ||
            gameStatus == 2
        ) {
            EventBus.getDefault().post(
                ControlEvent(
                    10,
                    LiveGameControlStatus.fromStatus(gameStatus)
                )
            )
        }
    }

    /**
     * Set by the caller; while it is null, results are dropped after the popup closes.
     */
    var listener: PopupListener? = null
}
