/*
 * Ties a cloud game session to the hosting activity and its GameLayoutView. startGame must come
 * first: it registers this object as a lifecycle observer and the listener with CloudGameManager,
 * starts the stream, arms the timers, loads the game's default control program and joins the live
 * room chat. A main-looper Handler runs three self-driven jobs keyed by message what: the
 * idle-timeout check (1), periodic cost requests (2) and simulated loading progress (3). Layout
 * and input work goes to a lazily built CustomLayoutDelegate. ON_DESTROY detaches every listener
 * and clears all pending handler messages.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.gamepad.GameLayoutView
import app.gamesetting.GameProgramSettingEntity
import app.gamesetting.GameSettings
import app.program.ProgramRepository
import app.room.game.RoomGameStorage
import utils.SpUtils
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.module.cloud.CloudGameParams
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean
import com.briteto.gamestore.module.imsdk.message.LiveGameControlMessageBean
import com.briteto.gamestore.module.live.LiveManager
import com.briteto.gamestore.module.live.status.LiveGameControlStatus
import com.briteto.gamestore.ui.activity.CloudGameManager
import com.briteto.jyengine.JyConfig
import com.briteto.jyengine.WhaleCloud
import yf.RoomApi
import com.briteto.roamtool.JsonUtils
import listener.CloudGameListener

/**
 * 用于应用云游戏的帮助类
 */
class CloudGameDelegate(private val activity: AppCompatActivity, private val view: GameLayoutView) :
    LifecycleEventObserver {
    /**
     * Built on first use, so the view's container, touch panel, ripple and icon views are read
     * only when a program, mouse mode or touch mode is first applied.
     */
    private val customLayoutDelegate by lazy {
        CustomLayoutDelegate(
            activity,
            view.getGameContainer(),
            view.getTouchPanel(),
            view.getRippleView(),
            view.getIconView()
        )
    }

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    //检测是否超时
                    checkIdleTimeout()
                }

                2 -> {
                    view.requestGameCost()
                    // Message 2 reschedules itself every 30 s, so the cost keeps being checked
                    // until ON_DESTROY removes all handler messages.
                    sendEmptyMessageDelayed(2, 30000)
                }

                // Each tick adds 1 before checking, so starting from 0 the view sees 1 through
                // 100, one per second, and the chain ends when progress reaches 101.
                3 -> {
                    //模拟游戏loading
                    progress += 1;
                    if (progress <= 100) {
                        view.onLoadProgress(progress);
                        sendEmptyMessageDelayed(3, 1000);
                    }

                }
            }
        }
    }

    /**
     * Set only by resetIdleTimer; checkIdleTimeout measures idleness against it.
     */
    private var lastActiveTime: Long = 0
    private var userKey: String? = null
        get() {
            // Read from SpUtils on first access and cached, so a null stored value is retried on
            // each read.
            if (field == null) field = SpUtils.getString("user_key", null)
            return field
        }


    /**
     * Shows every danmu message; control messages are acted on only when they come from the anchor
     * whose id equals this user's key and carry action 4, which refreshes the room info and shows
     * the list of players applying to play.
     */
    private val groupChatListener by lazy {
        object : LiveManager.LiveMessageListener {
            override fun onMessage(msg: TUIMessageBean) {
                if (msg is LiveDanmuMessageBean) {
                    view.showDanmu(msg)
                } else if (msg is LiveGameControlMessageBean) {
                    if (msg.anchorUserId == userKey) {
                        if (msg.action == 4) {
                            RoomGameStorage.getRoomId()
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { roomId ->
                                    RoomApi.pollRoomInfo(roomId, true) { rs ->
                                        rs.data?.let { roomInfo ->
                                            view.showApplyPlayers(
                                                roomId,
                                                roomInfo.limit_num,
                                                roomInfo.apply_play_info
                                            )
                                        }
                                    }
                                }

                        }
                    }

                }
            }

        }
    }

    /**
     * The first callback forces the game to exit; the second re-arms the idle check for a full
     * window and then runs continueAction, if one is set.
     */
    private val countDownDialog by lazy {
        GamePromptDialog(activity, {
            view.onGameForcedExit("长时间未操作退出,版本号：2.2.8")
        }, {
            handler.sendEmptyMessageDelayed(1, getIdleTimeoutMillis())
            continueAction?.invoke()
        })
    }

    private var listener: CloudGameListener? = null
    private var params: CloudGameParams? = null

    /**
     * 进入游戏
     */
    fun startGame(params: CloudGameParams?, listener: CloudGameListener) {
        // Registering here means onStateChanged only starts receiving events once a game is
        // started.
        activity.lifecycle.addObserver(this@CloudGameDelegate);
        this.params = params;
        this.listener = listener;
        CloudGameManager.attach(this@CloudGameDelegate.activity)
            .addListener(listener);
        CloudGameManager.getInstance().startGame(
            params?.resultDec,
            params?.scId?.toString(),
            params?.startGameMode ?: JyConfig.START_GAME_MODE.GAME_MODE_NORMAL
        )
        // Each rendered frame closes any idle dialog and restarts the idle window, so a running
        // stream counts as activity.
        CloudGameManager.getInstance().setRenderCallback {
            countDownDialog?.dismiss()
            resetIdleTimer()
        }
        //超时计算
        handler.sendEmptyMessageDelayed(1, getIdleTimeoutMillis())
        // Starts the cost loop at once; message 2 then repeats itself.
        handler.sendEmptyMessage(2)
        //加载程序
        refreshDefaultProgram(params?.gameKey)
        //加入群聊
        handleLiveParams(params)
    }

    /**
     * 是否正在游戏过程中
     */
    fun isGameRunning(): Boolean {
        // Reports whether CloudGameManager has set qosReported; checkIdleTimeout uses the same
        // flag.
        return CloudGameManager.getInstance().qosReported
    }


    /**
     * 加载程序
     */
    fun updateProgram(featureEnable: Boolean, program: CustomLayoutBean.Program) {
        customLayoutDelegate.loadProgram(program, featureEnable)
    }

    /**
     * 应用程序配置到游戏中
     */
    fun onProgramApplied(enable: Boolean) {
        customLayoutDelegate.onProgramApplied(enable)
    }

    /**进入进入所有控制程序**/
    fun applyLiveControl() {
        // Ends the simulated progress loop, since control is now live.
        handler.removeMessages(3);
        params?.let { params ->
            if (params.steamGameUrl?.isNotEmpty() == true && params.steamGameID?.isNotEmpty() == true) {
                CloudGameManager.getInstance().sendDqCommand(params.steamGameUrl, params.steamGameID)
            }
            params.liveParams?.let { controlData ->
                if (controlData.userRole == "2") {
                    RoomApi.reportScId(params.scId)
                }
                //根据直播状态显示悬浮按钮
                view.setGamePadVisible(
                    controlData.status == LiveGameControlStatus.MASTER ||
                            controlData.status == LiveGameControlStatus.SUB_MASTER
                )
            }

        }


    }

    /**
     * 模式切换不同的配置
     */
    fun setLayoutProgress(type: Int) {
        customLayoutDelegate.setMouseMode(type)
    }

    /** Touches on the game pad area go to the game as touch control (true) or as the touchpad mouse (false). */
    fun setTouchControl(enabled: Boolean) = customLayoutDelegate.updateGamePadTouchListener(enabled)

    /**
     * 应用直播配置到游戏中
     */
    fun handleLiveParams(params: CloudGameParams?) {
        // Nothing happens without live params. A non-empty room id triggers a room lookup whose
        // im_group_num becomes the chat group to join, and the control status is pushed to the
        // view whether or not a room id exists.
        params?.liveParams?.let { controlData ->
            controlData.roomId?.takeIf { it.isNotEmpty() }?.let { id ->
                RoomApi.getRoomInfo(id) { response ->
                    joinGroupChat(response.data?.im_group_num)
                }
            }
            view.updateControlStatus(
                LiveGameControlStatus.Companion.fromStatus(controlData.status.status),
                true
            )
        }

    }


    /**
     * Shared between the message-3 loop and updateProgress, so setting it to 100 or more ends the
     * simulation on the next tick.
     */
    private var progress = 0
    fun startProgressTimer() {
        handler.sendEmptyMessage(3)
    }

    /**
     * 设置模拟加载进度
     */
    fun updateProgress(progress: Int) {
        this.progress = progress
    }

    /**
     * 进入群聊
     */
    fun joinGroupChat(roomId: String?) {
        // Null or empty ids are ignored, so no room is joined.
        roomId?.takeIf { it.isNotEmpty() }?.let {
            LiveManager.getInstance().joinRoom(it, groupChatListener)
        }
    }

    /**
     * 获取超时时间（毫秒）
     */
    private fun getIdleTimeoutMillis(): Long {
        // The configured hold time is raised to at least 5 minutes and one minute is taken off:
        // holdTime 3 becomes 5, giving 4 × 60000 = 240000 ms; holdTime 10 gives 540000 ms.
        val timeout = GameSettings.holdTime.coerceAtLeast(5)
        return (timeout - 1) * 60000L
    }

    /**
     * 重置计时
     */
    fun resetIdleTimer() {
        lastActiveTime = System.currentTimeMillis()
        // Removing the pending check first leaves at most one idle check queued from this path.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, getIdleTimeoutMillis())
    }

    /**
     * 检测是否超时
     */
    private fun checkIdleTimeout() {
        // When the stream has not reported QoS or input is disabled, the check ends without
        // rescheduling, so no further idle check runs until resetIdleTimer or the dialog's
        // continue action re-arms it.
        if (CloudGameManager.getInstance().qosReported && CloudGameManager.getInstance().isInputEnabled()) {
            val now = System.currentTimeMillis()
            // Idle for a full window: the stop callback runs and the dialog asks the user to
            // continue or exit; otherwise the else branch starts a fresh window from now.
            if (now - lastActiveTime >= getIdleTimeoutMillis()) {
                //停止游戏
                CloudGameManager.getInstance().runStopCallback()
                countDownDialog.show()
            } else {
                resetIdleTimer()
            }
        }

    }

    /**
     * 修改全屏显示设置
     */
    fun applyFullScreenSetting(listSetting: GameFullScreenSetting) {
        CloudGameManager.getInstance().applyScreenSetting(listSetting)
    }

    /**
     * 发送文本到游戏中
     */
    fun sendText(msg: String) {
        CloudGameManager.getInstance().sendText(msg)
    }


    /**
     * Only destroy, resume and pause are handled; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                activity.lifecycle.removeObserver(this)
                LiveManager.getInstance().removeListener(null, groupChatListener)
                CloudGameManager.getInstance().removeListener(listener)
                CloudGameManager.getInstance().reset();
                // Clears the idle, cost and progress loops together; without this the 30 s cost
                // loop would keep rescheduling after the activity is gone.
                handler.removeCallbacksAndMessages(null)

            }

            // Audio follows visibility: muted on pause and unmuted on resume.
            Lifecycle.Event.ON_RESUME -> {
                //打开声音
                WhaleCloud.getInstance().mute(false);
            }

            Lifecycle.Event.ON_PAUSE -> {
                WhaleCloud.getInstance().mute(true);
            }

            else -> {

            }
        }
    }

    /**
     * Runs after the user picks continue in the idle dialog.
     */
    var continueAction: (() -> Unit)? = null
    /**
     * Holds the last game info from refreshDefaultProgram, stored before the program detail
     * request returns.
     */
    var programData: GameProgramSettingEntity? = null

    /**
     * 发送指令到云端
     */
    fun sendSessionMessage(program: String?, firstArg: String?, secondArg: String?) {
        CloudGameManager.getInstance().sendEncodedRunas(program, firstArg, secondArg)
    }

    /**
     * 加载云端程序
     */
    fun refreshDefaultProgram(
        gameKey: String?,
        fullScreenCallback: ((GameProgramSettingEntity) -> Unit)? = null
    ) {
        // Two chained requests: the game info for gameKey yields an id, which fetches the program
        // detail. A missing detail or empty content stops the chain, so neither the view nor
        // fullScreenCallback is told.
        ProgramRepository.INSTANCE.getGameInfo(gameKey) { gameInfo ->
            programData = gameInfo
            //获取详情信息
            ProgramRepository.INSTANCE.getProgramDetail(gameInfo.id) { rs ->
                rs.data?.let { data ->
                    data.content?.takeIf { it.isNotEmpty() }?.let { content ->
                        val program = JsonUtils.fromJson(content, CustomLayoutBean.Program::class.java).apply {
                            id = data.id
                            // The program is marked as a system program only when isCustom is
                            // exactly 0.
                            isSystem = data.isCustom == 0
                            programName = data.name
                        }
                        // Loaded with features disabled; enabling is left to a later updateProgram
                        // or onProgramApplied call.
                        updateProgram(false, program)
                        view.onProgramLoaded(program)
                        fullScreenCallback?.invoke(gameInfo)
                    }
                }
            }
        }
    }

}
