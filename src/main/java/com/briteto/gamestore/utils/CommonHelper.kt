/*
 * Gathers app-wide helpers on one singleton for session teardown, cloud game launch and stop, game
 * room exit, opening a QQ chat and showing prompt dialogs. Shared state lives in SpUtils keys,
 * chiefly user_game_state, which clearUserCache, resetGameFloatState, setGameStateIdle and
 * startCloudGameWithCallback each write. The floating ball is refreshed through the App instance
 * taken from Utils.getApp() or the top activity's application. Teardown paths stop the engine
 * through WhaleCloud.stopGame and notify other components with EventBus posts such as
 * ControlEvent(1), FinishEvent, GameStopEvent and LogoutEvent(1). The dialog helpers form a chain
 * that ends in showDialog, and each layer passes null for the options it leaves out.
 */
package com.briteto.gamestore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.common.uikit.utils.AppOperator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.App
import com.briteto.gamestore.bean.PlayGameResponse
import com.briteto.gamestore.module.cloud.CloudGameParams
import com.briteto.gamestore.module.live.LiveManager
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.module.voiceroom.VoiceRoomManager
import com.briteto.gamestore.ui.activity.CloudGameActivity
import com.briteto.gamestore.ui.activity.LoginActivity
import com.briteto.gamestore.ui.activity.together.RoomGameActivity
import com.briteto.gamestore.weight.xuanfu.FloatWindowManager
import com.briteto.jyengine.JyConfig
import com.briteto.jyengine.WhaleCloud
import utils.SpUtils
import utils.ToastUtils
import com.briteto.roamtool.rt.AESCBCUtil
import app.dialog.MessageDialog
import event.LogoutEvent
import app.model.QueueEvent
import event.ControlEvent
import ag.FinishEvent
import com.lzf.easyfloat.EasyFloat
import gameevent.GameStopEvent
import app.gamesetting.GameSettings
import app.im.IMManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.common.QqShareHelper
import app.room.game.RoomGameStorage
import stack.ActivityStack
import theme.ThemeColors

object CommonHelper {
    @JvmField
    val instance: CommonHelper = this


    /**
     * Overwrites each session, game, room and theme key with an empty string instead of removing
     * it, so later reads get "" rather than a missing key; logout runs this in its first block.
     */
    fun clearUserCache() {
        SpUtils.put("im_userid", "")       // IM 用户 ID
        SpUtils.put("im_usersig", "")      // IM 用户签名
        SpUtils.put("token", "")           // 用户令牌
        SpUtils.put("user_token", "")      // 用户令牌
        SpUtils.put("user_key", "")        // 用户 key
        SpUtils.put("headimgurl", "")      // 用户头像 URL
        SpUtils.put("nick_name", "")       // 昵称
        SpUtils.put("user_game_state", "") // 游戏状态
        SpUtils.put("account_diamond", "") // 钻石数量
        SpUtils.put("account_coin", "")    // 金币数量
        SpUtils.put("game_name_current", "") // 当前游戏名称
        SpUtils.put("game_float_img", "")  // 游戏浮窗图标
        SpUtils.put("game_id_current", "") // 当前游戏 ID
        SpUtils.put("game_queue_num", "")  // 排队号码
        SpUtils.put("game_queue_id", "")   // 排队 ID
        SpUtils.put("tmp_is_no_remind_game_key", "") // 免提示游戏标记
        SpUtils.put("room_id", "")         // 房间号
        SpUtils.put("room_role", "")       // 房间角色
        SpUtils.put(ThemeColors.KEY_IS_MAIN, "")
        SpUtils.put(ThemeColors.KEY_SHOW_FLOAT, "")
    }

    /**
     * 清空游戏状态并刷新悬浮球，有悬浮窗权限时移除悬浮窗
     */
    fun resetGameFloatState() {
        // Clears the stored game state before the refresh so that the floating ball is rebuilt
        // from the empty state.
        SpUtils.put("user_game_state", "")

        ((Utils.getApp() ?: ActivityUtils.getTopActivity()?.application) as? App)?.refreshFloatBall()

        // The view tagged TAG_FLOAT_VIEW is dismissed only when float permission is granted;
        // otherwise the refresh above is the only float change.
        val hasFloatPermission: Boolean = FloatWindowManager.getInstance().isOpenFloatPermission(Utils.getApp())
        if (hasFloatPermission) {
            EasyFloat.dismiss("TAG_FLOAT_VIEW")
        }
    }

    /**
     * 将游戏状态设为 "10" 并刷新悬浮球
     */
    fun setGameStateIdle() {
        // Unlike resetGameFloatState, this leaves any EasyFloat view in place and only writes the
        // state and refreshes the ball; if neither lookup yields an App, the refresh is skipped
        // silently.
        SpUtils.put("user_game_state", "10")
        ((Utils.getApp() ?: ActivityUtils.getTopActivity()?.application) as? App)?.refreshFloatBall()
    }

    /**
     * 检查云游戏 Activity 是否在栈顶
     * @return true 如果 CloudGameActivity 是当前栈顶 Activity
     */
    fun isCloudGameActivityTop(): Boolean {
        // Compares exact class names, so a subclass of CloudGameActivity on top gives false, and a
        // null top activity also yields false through the null chain.
        return ActivityUtils.getTopActivity()?.javaClass?.name?.takeIf { it == CloudGameActivity::class.java.name } != null
    }

    /**
     * 检查房间游戏 Activity (RoomGameActivity) 是否在栈顶
     * @return true 如果 RoomGameActivity 是当前栈顶 Activity
     */
    fun isRoomGameActivityTop(): Boolean {
        // Same exact-name check as isCloudGameActivityTop, applied to RoomGameActivity.
        return ActivityUtils.getTopActivity()?.javaClass?.name?.takeIf { it == RoomGameActivity::class.java.name } != null
    }

    /**
     * 打开 QQ 聊天会话
     * @param context 上下文，用于检测 QQ 是否已安装
     * @param qqKey QQ key，为空字符串时提示安装 QQ
     * @return 是否成功拉起 QQ
     */
    fun openQqChat(context: Context, qqKey: String?): Boolean {
        // A null key makes the safe call yield null, and null != false is true, so only an empty
        // key (or QQ not installed) falls through to the install toast.
        if (QqShareHelper.isQqInstalled(context) && qqKey?.isNotEmpty() != false) {
            val intent = Intent()
            intent.data = Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$qqKey"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A launch failure returns false without showing the toast, so callers cannot tell it
            // apart from a missing QQ except by the absence of the prompt.
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }
        ToastUtils.show(context, "请先安装QQ")
        return false
    }


    /**
     * 重置用户状态并跳转到登录页面
     * @param context 上下文，用于启动登录页面
     */
    fun logoutToLogin(context: Context) {
        // Keeps existing activities open and only brings LoginActivity forward; use logout
        // directly to also finish the whole stack.
        logout(context, shouldFinishAllActivity = false, shouldStartLogin = true)
    }

    /**
     * 统一退出登录逻辑
     * @param context 上下文
     * @param shouldFinishAllActivity 是否关闭所有 Activity
     * @param shouldStartLogin 是否跳转到登录页面
     */
    fun logout(
        context: Context,
        shouldFinishAllActivity: Boolean,
        shouldStartLogin: Boolean
    ) {
        // The first lambda clears persisted user data and game settings; the second does IM
        // logout, optional stack teardown, navigation and the LogoutEvent post.
        AppOperator.executeWorkThenUi(
            {
                // 清除用户数据
                clearUserCache()
                GameSettings.clearSettings()
            },
            {
                IMManager.getInstance().logout(null)
                if (shouldFinishAllActivity) {
                    ActivityStack.getInstance().finishAll()
                }
                // The top activity is read after any finishAll call, so the branch below decides
                // between an activity launch and a new-task launch from whatever remains.
                val currentActivity: Activity? = ActivityUtils.getTopActivity()
                if (shouldStartLogin) {
                    // When the login screen is already on top no second copy is started, but
                    // LogoutEvent(1) is still posted below.
                    if (currentActivity !is LoginActivity) {
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        )
                        // Launching from an activity keeps the current back stack; an application
                        // or service context has no task of its own and needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (currentActivity != null) {
                            // 有 Activity 上下文，直接启动（自动使用当前返回栈）
                            currentActivity.startActivity(intent)
                        } else {
                            // 无 Activity 上下文，必须 new task
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
                // 发送登出事件
                EventBus.getDefault().post(LogoutEvent(1))
            }
        )
    }


    /**
     * 退出游戏房间
     */
    fun exitGameRoom(activity: Activity? = null, roomId: String? = null) {
        // 1. 停止排队
        EventBus.getDefault().post(QueueEvent("JYService_room", "stop_LineUp"))

        // 2. 停止游戏
        EventBus.getDefault().post(ControlEvent(1))
        // Passes an empty exit address, unlike stopGameAndCleanup, which forwards its caller's
        // address.
        WhaleCloud.getInstance().stopGame("")
        EventBus.getDefault().post(FinishEvent())

        // Clears stored room-game state and the saved create-room password before the float and
        // room teardown, so a later room entry starts without them.
        RoomGameStorage.clearGameState()
        RoomGameHelper.removeCreateRoomPassword()
        // Falls back to the top activity when the caller passes none; with neither present the
        // per-activity float hiding is skipped.
        val currentActivity = activity ?: ActivityUtils.getTopActivity()
        if (currentActivity != null) {

            (currentActivity.application as? App)
                ?.hideFloatForActivity(currentActivity)

        }
        // Also clears user_game_state and may dismiss the EasyFloat view, after the activity-level
        // float has been hidden.
        resetGameFloatState()
        VoiceRoomManager.instance.leaveRoom()
        // roomId may be null here when the caller omits it; it is forwarded unchanged to
        // LiveManager.
        LiveManager.getInstance().leaveRoom(roomId)

    }


    /**
     * 对话框按钮回调
     */
    private class DialogCallback(
        private val onConfirm: (() -> Unit)?,
        private val onCancel: (() -> Unit)?
    ) : MessageDialog.EmptyResultCallback() {
        /**
         * Maps MessageDialog's onOther button to the confirm callback and cancel to the cancel
         * callback; null callbacks make either button a no-op here.
         */
        override fun onOther() {
            onConfirm?.invoke()
        }
        override fun cancel() {
            onCancel?.invoke()
        }
    }

    /**
     * 显示带自定义按钮和双回调的对话框
     * @param context 上下文，为空时使用栈顶 Activity
     * @param content 提示内容
     * @param confirmText 确定按钮文字，为空时使用“确定”
     * @param cancelText 取消按钮文字
     * @param onConfirm 确定按钮回调
     * @param onCancel 取消按钮回调
     */
    fun showDialog(
        context: Context? = null,
        content: String,
        confirmText: String? = null,
        cancelText: String? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Returns without any dialog when no context is given and no activity is on top.
        val ctx = context ?: ActivityUtils.getTopActivity() ?: return
        MessageDialog(
            ctx, "温馨提示", content, cancelText,
            confirmText ?: "确定", false, false,
            DialogCallback(onConfirm, onCancel)
        )
    }

    /**
     * 显示带自定义确定按钮和回调的对话框
     * @param context     上下文
     * @param content     提示内容
     * @param confirmText 确定按钮文字
     * @param onConfirm   确定按钮回调
     * @param onCancel    取消按钮回调
     */
    fun showDialogWithButton(
        context: Context? = null,
        content: String,
        confirmText: String? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Passes null cancel text, so the dialog gets whatever MessageDialog does with a null
        // cancel label.
        showDialog(context, content, confirmText, null, onConfirm, onCancel)
    }

    /**
     * 显示只有确定按钮回调的提示消息
     * @param context 上下文
     * @param content 提示内容
     * @param onConfirm 确定按钮回调
     */
    fun showMessage(
        context: Context? = null,
        content: String,
        onConfirm: (() -> Unit)? = null
    ) {
        // Trace: showMessage(ctx, "x", f) calls showMessageWithCancel(ctx, "x", f, null), then
        // showDialogWithButton(ctx, "x", null, f, null), and showDialog sets the confirm label to
        // "确定".
        showMessageWithCancel(context, content, onConfirm, null)
    }

    /**
     * 显示带有确定和取消回调的提示消息
     * @param context 上下文
     * @param content 提示内容
     * @param onConfirm 确定按钮回调
     * @param onCancel 取消按钮回调
     */
    fun showMessageWithCancel(
        context: Context?,
        content: String,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // Leaves confirm text null so showDialog's "确定" default applies.
        showDialogWithButton(context, content, null,onConfirm, onCancel)
    }


    /**
     * 启动云游戏
     * @param context 上下文，用于启动 Activity
     * @param gameInfo PlayGameResponse 对象，用于获取游戏信息
     * @param mode 游戏启动模式
     */
    fun startCloudGame(
        context: Context,
        gameInfo: PlayGameResponse?,
        mode: JyConfig.START_GAME_MODE
    ) {
        // Same launch path with no callback before the activity starts.
        startCloudGameWithCallback(context, gameInfo, mode, null)
    }

    /**
     * 启动云游戏，带回调处理
     * @param context 上下文，用于启动 Activity
     * @param gameInfo PlayGameResponse 对象，用于获取游戏信息
     * @param mode 游戏启动模式
     * @param onSuccess 成功回调，参数为云游戏参数
     */
    fun startCloudGameWithCallback(
        context: Context,
        gameInfo: PlayGameResponse?,
        mode: JyConfig.START_GAME_MODE,
        onSuccess: ((CloudGameParams) -> Unit)?
    ) {
        // A null response or null data ends the call silently, and so does a null decrypt result
        // below.
        val data = gameInfo?.data ?: return

        try {
            // The decrypted text must be JSON; optInt yields 0 for a missing or non-numeric sc_id
            // or level, and a malformed string throws into the catch.
            val result = AESCBCUtil.decrypt(data.result) ?: return
            val jsonObject = JSONObject(result)
            val scId = jsonObject.optInt("sc_id")
            val level = jsonObject.optInt("level")

            // 更新游戏状态
            SpUtils.put("user_game_state", "2")

            // 构建云游戏参数
            val params = CloudGameParams(
                gameKey = data.game_key,
                startGameMode = mode,
                resultDec = result,
                scId = scId,
                gameType = data.game_type,
                isTryPlaying = data.archive_from != null,
                level = level,
                childUrl = data.age_remind_img,
                gamePlatform = data.game_platform_name,
                gameHandleImg = data.game_handle_img,
                existWalkThrough = data.is_exist_walkthrough == 1,
                gid = data.game_id,
                createRoom = data.isCreateRoom
            )

            // 执行成功回调
            onSuccess?.invoke(params)

            // 启动云游戏 Activity
            CloudGameActivity.start(context, params)
        } catch (e: Exception) {
            // Every failure is only printed; the caller gets no signal and the stored game state
            // is not rolled back.
            e.printStackTrace()
        }
    }




    /**
     * Always refreshes the floating ball; pass false to stopGameAndCleanup to stop without it.
     */
    fun stopGameAndRefreshFloatBall(exitGameToAddr: String?) {
        stopGameAndCleanup(exitGameToAddr, true)
    }
    /**
     * 停止游戏并发送停止事件
     * @param exitGameToAddr 退出游戏时要到达的地址
     * @param refreshFloatBall 为 true 时刷新悬浮球
     */
    fun stopGameAndCleanup(exitGameToAddr: String?, refreshFloatBall: Boolean) {
        // A null address is sent to the engine as an empty string.
        WhaleCloud.getInstance().stopGame(exitGameToAddr ?: "")

        // Posts the same ControlEvent(1) that exitGameRoom uses, then GameStopEvent, and leaves
        // user_game_state untouched, unlike resetGameFloatState.
        EventBus.getDefault().post(ControlEvent(1))
        EventBus.getDefault().post(GameStopEvent())

        // The refresh uses the same App lookup as resetGameFloatState and is skipped when no App
        // instance is found.
        if (refreshFloatBall) {
            ((Utils.getApp() ?: ActivityUtils.getTopActivity()?.application) as? App)?.refreshFloatBall()
        }
    }
}
