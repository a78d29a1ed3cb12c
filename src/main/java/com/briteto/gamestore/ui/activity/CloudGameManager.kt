/*
 * Binds one activity to the WhaleCloud streaming engine, creates its video surface and starts,
 * stops and feeds a cloud game session. Callers attach an activity through the companion and
 * register CloudGameListener objects, then call startGame. The engine calls back through the
 * JyGameStatusListener methods, and each callback becomes a toast or a listener call on the UI
 * thread. Render size, QoS state, input enablement and a render/stop callback pair are kept as
 * shared state until reset() clears them for the next session.
 */
package com.briteto.gamestore.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.input.InputManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.KeyCharacterMap
import android.view.PointerIcon
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.R
import com.briteto.gamestore.module.cloud.CloudGameParams
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting
import com.briteto.jyengine.JyConfig
import com.briteto.jyengine.JyFeedBackEvent
import com.briteto.jyengine.JyGameStatusListener
import com.briteto.jyengine.JySurfaceView
import com.briteto.jyengine.WhaleCloud
import app.common.AppHelper
import app.common.BitmapUtils
import app.gamepad.VirtualInputController
import app.gamesetting.GameSettings
import app.program.ScreenScaleConfig
import app.rtc.RtcClient
import rumble.GamepadRumble
import app.log.LogUtil2
import util.ScreenUtil
import org.json.JSONObject
import listener.CloudGameListener

/**
 * The single shared instance keeps the attached activity in a field until reset() sets it to null.
 */
@SuppressLint("StaticFieldLeak")
class CloudGameManager private constructor() : JyGameStatusListener {
    private var activity: AppCompatActivity? = null

    /**
     * Stored by startGame and only read back into the QoS overlay text.
     */
    private var sessionId: String? = null
    private var surfaceView: SurfaceView? = null
    private var jySurfaceView: JySurfaceView? = null
    /**
     * Makes initVideoView run once per reset, so the engine is not handed a second surface.
     */
    private var videoViewInitialized = false
    /**
     * Blocks a second engine start even though startGame still re-runs the view setup each time.
     */
    private var gameStarted = false
    /**
     * Becomes true on the first QoS report and false again on onGameStop; while it is true,
     * progress updates are not forwarded.
     */
    var qosReported = false
        private set

    /**
     * Last size given to the engine by applyScreenSetting; these stay 0 until that runs with a
     * JySurfaceView present.
     */
    var renderWidth: Int = 0
    var renderHeight: Int = 0
    private var renderCallback: (() -> Unit)? = null
    private var stopCallback: (() -> Unit)? = null
    /**
     * Taken from the launch intent, with 2 as the default; only the value 1 changes behaviour, by
     * adding a line to the QoS text.
     */
    private var launchMode: Int = 0
    /**
     * Remembered even when no JySurfaceView exists yet, so a later resolution event (53100) can
     * apply it again.
     */
    private var fullScreenSetting: GameFullScreenSetting? = null

    /**
     * Stream resolution used for aspect fitting, starting at 1280x720 until a 53100 event reports
     * the real size.
     */
    private var gameWidth: Int = 1280
    private var gameHeight: Int = 720

    private var inputEnabled: Boolean = true
    /**
     * Limits the low-performance toast to once between resets.
     */
    private var lowPerformanceWarned: Boolean = false

    /**
     * Shared by both surface types, so the engine's game rect follows whichever surface is laid
     * out.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

    fun notifyViewReady() {
        // Views are first removed from any old parent so that listeners can add them to a new
        // container without an existing-parent error.
        detachViews()
        listeners.forEach { it.onSurfaceReady(surfaceView, jySurfaceView) }
    }

    fun notifyProgressChanged(progress: Int) {
        if (!qosReported) {
            runOnUiThread { listeners.forEach { it.onProgressChanged(progress) } }
        }
    }

    fun runStopCallback() {
        stopCallback?.invoke()
    }

    /**
     * Kept in insertion order with no duplicates; every callback below goes through this list,
     * usually on the UI thread.
     */
    private val listeners: MutableList<CloudGameListener> = mutableListOf()


    fun addListener(listener: CloudGameListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CloudGameListener?) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun reset() {
        // The activity is cleared first, so runOnUiThread drops any UI work that arrives while the
        // rest is torn down.
        activity = null
        sessionId = null
        videoViewInitialized = false
        gameStarted = false
        qosReported = false
        inputEnabled = true

        lowPerformanceWarned = false
        listeners.clear()
        detachViews()
        surfaceView = null
        jySurfaceView = null
        renderCallback = null
        // renderCallback is already null here, so the render call made inside setStopCallback does
        // nothing during reset.
        setStopCallback(null)

    }

    fun detachViews() {
        // Only removes the views from their parents; the surfaces stay cached until reset sets
        // them to null.
        surfaceView?.run { (parent as? ViewGroup)?.removeView(this) }
        jySurfaceView?.run { (parent as? ViewGroup)?.removeView(this) }
    }

    fun setRenderCallback(callback: (() -> Unit)?) {
        this.renderCallback = callback
    }

    fun setStopCallback(callback: (() -> Unit)?) {
        // Any change of stop callback also counts as activity, because it runs the current render
        // callback first.
        runRenderCallback()
        this.stopCallback = callback
    }

    fun runRenderCallback() {
        renderCallback?.invoke()
    }

    /** Input from the player (a click, an edit) or a new hold time counts as activity: the idle time starts again. */
    fun resetIdleTimer() = runRenderCallback()

    /**
     * Like resetIdleTimer, these calls do nothing but run the render callback.
     */
    fun clickRight() = runRenderCallback()

    fun onHoldTimeChanged() = runRenderCallback()

    /** Types the text into the game as key presses; nothing is sent when a character has no key. */
    fun sendText(text: String?) {
        if (text.isNullOrEmpty()) return
        // For a string that can be mapped, the array holds down and up events for each character,
        // plus any meta key events it needs.
        val events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()) ?: return
        WhaleCloud.getInstance().sendKeyBoardStatus(events.toList())
    }

    fun isInputEnabled(): Boolean = inputEnabled

    fun setInputEnabled(enabled: Boolean) {
        updateInputEnabled(enabled, true)
    }

    /**
     * Passing false changes the flag without counting the change as player activity.
     */
    fun updateInputEnabled(enabled: Boolean, runRenderCallback: Boolean) {
        inputEnabled = enabled
        if (runRenderCallback) {
            runRenderCallback()
        }
    }

    private fun attachActivity(activity: AppCompatActivity): CloudGameManager {
        this.activity = activity
        // With no CloudGameParams extra, or no intent, launchMode falls back to 2.
        this.launchMode = activity.intent?.getParcelableExtra<CloudGameParams>("extra_params")?.level ?: 2
        return this
    }

    fun initVideoView() {
        if (videoViewInitialized) return
        videoViewInitialized = true
        // The engine picks the surface type; in legacy mode no JySurfaceView exists, so
        // applyScreenSetting returns early.
        if (WhaleCloud.getInstance().isLegcyView) {
            if (surfaceView == null) {
                // attach() must have been called before this point, because activity!! throws when
                // no activity is set.
                surfaceView = SurfaceView(activity!!).apply {
                    addOnLayoutChangeListener(layoutChangeListener)
                }
            }
            WhaleCloud.getInstance().initVideoViewLegacy(surfaceView)
            // The legacy surface starts out covering the full screen; after that, layout changes
            // resize the rect.
            WhaleCloud.getInstance().setGameRect(0, 0, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
        } else {
            if (jySurfaceView == null) {
                jySurfaceView = JySurfaceView(activity!!).apply {
                    jySetScaleType(JySurfaceView.ScaleType.ASPECT_FULL_SCREEN)
                    addOnLayoutChangeListener(layoutChangeListener)
                }
            }
            WhaleCloud.getInstance().initVideoView(jySurfaceView)
        }
    }

    fun startGame(gameKey: String?, sessionId: String?, gameMode: JyConfig.START_GAME_MODE) {
        // The view setup runs on every call, so a repeat call re-detaches the surfaces and hands
        // them to listeners again even when the game is already running.
        initVideoView()
        notifyViewReady()
        if (gameStarted) return
        gameStarted = true
        this.sessionId = sessionId
        when (gameMode) {
            JyConfig.START_GAME_MODE.GAME_MODE_NORMAL -> WhaleCloud.getInstance().start(gameKey, this)
            JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER -> WhaleCloud.getInstance().takePlayGame(gameKey, this)
            JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT -> WhaleCloud.getInstance().reconPlayGame(gameKey, this)
            else -> {}
        }
    }

    fun stopGame(gameKey: String?) {
        // A null key is sent as an empty string.
        WhaleCloud.getInstance().stopGame(gameKey.orEmpty())
    }

    fun sendDqCommand(gameKey: String?, arg: String?) {
        if (gameKey == null || arg == null) return
        // The argument is added after a fixed prefix; either null input drops the command.
        val runasContent = "--dq ht390547813-13811761-$arg"
        WhaleCloud.getInstance().sendRunas(gameKey, runasContent)
    }

    fun sendEncodedRunas(program: String?, firstArg: String?, secondArg: String?) {
        if (program == null || firstArg == null || secondArg == null) return
        val appName = "jyshell://$program"
        val encodedFirst = encodeArgs(firstArg)
        val encodedSecond = encodeArgs(secondArg)
        WhaleCloud.getInstance().sendRunas(appName, "$encodedFirst $encodedSecond")
    }

    // Shifts each byte down by its 1-based position times 13, then Base64-encodes without line breaks.
    fun encodeArgs(data: String): String {
        val bytes = data.toByteArray()
        for (i in bytes.indices) {
            // minus gives an Int, and toByte wraps it to 8 bits: for example 'A' (65) at index 0
            // becomes 52, and at index 20 it becomes 65 - 273 = -208, which wraps to 48.
            bytes[i] = bytes[i].minus((i + 1) * 13).toByte()
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT).replace("\r", "").replace("\n", "")
    }


    val inputManager: InputManager by lazy {
        // Created on first use and used only to look up gamepad devices for rumble.
        Utils.getApp().getSystemService("input") as InputManager
    }

    fun handleCursorEvent(event: JyFeedBackEvent) {
        val bytes = event.cursorIcon
        // No icon bytes means the cursor overlay is hidden.
        if (bytes == null) {
            notifyMouseEventChanged(false)
            return
        }

        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            notifyMouseEventChanged(false)
            // Bytes that cannot be decoded hide the overlay and replace the system pointer with a
            // transparent bitmap.
            setPointerIcon(BitmapUtils.createTransparentBitmap())
            return
        }
        val offsetX = event.x_offset
        val offsetY = event.y_offset
        setPointerIcon(bitmap, offsetX, offsetY)
        // With no RTC connection, the app draws its own cursor overlay and the virtual
        // controller's origin is set to the hotspot offset; when connected, listeners still get
        // the bitmap but with show set to false.
        if (!RtcClient.getInstance().isConnected()) {
            notifyMouseEventChanged(true, bitmap)
            runOnUiThread {
                VirtualInputController.getInstance().setOrigin(true, offsetX, offsetY)
            }
        } else {
            notifyMouseEventChanged(false, bitmap)
        }
    }

    fun notifyMouseEventChanged(show: Boolean, bitmap: Bitmap? = null) {
        runOnUiThread {
            listeners.forEach { it.onMouseIconChanged(show, bitmap) }
        }
    }

    fun applyScreenSetting(setting: GameFullScreenSetting) {
        fullScreenSetting = setting
        // Starting size is the available area; CENTER_TILED keeps it unchanged.
        var w = ScreenScaleConfig.availableSpace
        var h = ScreenScaleConfig.clampedMin
        val surface = jySurfaceView ?: return
        when (setting) {
            GameFullScreenSetting.ORIGINAL_SCALE -> {
                // Fit the game's aspect ratio inside the available area
                if (gameWidth == 0) gameWidth = w
                if (gameHeight == 0) gameHeight = h
                // Compares aspect ratios and shrinks the longer side with integer division. For
                // example, 2400x1080 with a 1280x720 game: 2.22 > 1.78, so w = 1280*1080/720 =
                // 1920. With 1600x1200, h = 720*1600/1280 = 900.
                if (w.toFloat() / h > gameWidth.toFloat() / gameHeight) {
                    w = gameWidth * h / gameHeight
                } else {
                    h = gameHeight * w / gameWidth
                }
            }
            GameFullScreenSetting.CENTER_TILED -> {}
            else -> {
                w = ScreenScaleConfig.upperBound
                h = ScreenScaleConfig.lowerBound
            }
        }
        renderWidth = w
        renderHeight = h
        WhaleCloud.getInstance().setGameRect(0, 0, w, h)
        runOnUiThread {
            // The surface's layout params are changed only if it already has some, meaning it has
            // been added to a layout; onSizeChanged is sent in either case.
            surface.layoutParams?.let {
                it.width = w
                it.height = h
                surface.layoutParams = it
            }
            listeners.forEach { it.onSizeChanged(w, h) }
        }
    }

    private fun onLayoutChanged(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Turns edge coordinates into origin plus size; for example, left 100 and right 1380 give
        // width 1280.
        WhaleCloud.getInstance().setGameRect(left, top, right - left, bottom - top)
    }

    override fun onError(errorCode: Int, msg: String?) {
        LogUtil2.log("CloudGameManager", "code = $errorCode, msg = $msg")
        runOnUiThread {
            val toastMessage = when (errorCode) {
                // These four codes go to listeners as messages. Any other code shows the engine's
                // raw msg as a toast, except 44001 or an empty msg, which show nothing.
                42000 -> "登录服务器超时!"
                43000 -> "视频流连接超时"
                43001 -> "当前网络不稳定，请稍后重试!"
                44000 -> "游戏启动失败！code=$errorCode msg=$msg"
                else -> null
            }
            if (toastMessage?.isNotEmpty() == true) {
                listeners.forEach { it.onErrorMessage(toastMessage) }
            } else if (errorCode != 44001 && !msg.isNullOrEmpty()) {
                ToastUtils.showShort(msg)
            }
        }
    }

    override fun onEvent(eventCode: Int, msg: String?) {
        when (eventCode) {
            30002 -> {
                runOnUiThread {
                    listeners.forEach { it.onExitRequested() }
                }
            }
            52000 -> notifyProgressChanged(20)
            54001 -> ToastUtils.showShort("游戏退出")
            // A 53100 event carries the stream size as JSON; a missing or non-positive dimension
            // is ignored, and a valid one updates the aspect fit when a screen setting has been
            // chosen.
            53100 -> if (!msg.isNullOrEmpty()) {
                val json = JSONObject(msg)
                val width = json.optInt("width", 0)
                val height = json.optInt("height", 0)
                if (width > 0 && height > 0) {
                    gameWidth = width
                    gameHeight = height
                    fullScreenSetting?.let { applyScreenSetting(it) }
                }
            } else return
            54000 -> {
                runOnUiThread {
                    listeners.forEach { it.onGameStart() }
                }
            }
            54103 -> {
                // The toast is shown only while the game activity is on top, but the app exits
                // either way.
                if(ActivityUtils.getTopActivity() is CloudGameActivity){
                    ToastUtils.showShort("游戏挂机成功")
                }
                runOnUiThread {
                    activity?.let {
                        AppHelper.exitApp(it)
                        it.finish()
                    }
                }
            }
            44103 -> {
                if(ActivityUtils.getTopActivity() is CloudGameActivity){
                    ToastUtils.showShort("游戏挂机失败")
                }

            }
            54101 -> {
                ToastUtils.showShort("视频修改成功")
            }
            44101 -> {
                ToastUtils.showShort("视频修改失败")
            }
            44102, 54002, 54102 -> {
                // All three codes show the engine's message; only 54002 also tells listeners that
                // a save has started.
                if (!msg.isNullOrEmpty()) {
                    ToastUtils.showShort(msg)
                }
                if (eventCode == 54002) {
                    runOnUiThread {
                        listeners.forEach { it.onSaveStart() }
                    }
                }
            }
            54003 -> {
                ToastUtils.showShort("会话权限被调整")
            }

            54106 -> {
                ToastUtils.showShort("重启游戏成功")
                runOnUiThread {
                    listeners.forEach { it.onLoadingStart() }
                }
            }
            44106 -> {
                ToastUtils.showShort("重启游戏失败")
            }
            54110 -> {
                ToastUtils.showShort("存档成功")
            }
            44110 -> {
                ToastUtils.showShort("存档失败")
            }
        }
    }

    override fun onForwardMsgFromGs(msg: String?) {
        if (msg?.isNotEmpty() == true) {
            runOnUiThread {
                ToastUtils.showShort("接收到消息:$msg")
            }
        }
    }

    override fun onGameFeedBack(event: JyFeedBackEvent) {
        val eventId = event.eventID
        // Event IDs route to the menu (8), the cursor (6), rumble (4), opening a link (11) and
        // keyword detection (13).
        if (eventId == 8) {
            runOnUiThread {
                listeners.forEach { it.onGameMenuRequest() }
            }
        } else if (eventId == 6) {
            handleCursorEvent(event)
        } else if (eventId == 4) {
            handleGamepadRumble(event)
        } else if (eventId == 11) {
            val uri = event.url?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            val scheme = uri?.scheme?.lowercase()
            // Only http and https links are opened; if no app can view the link, the exception is
            // caught and nothing happens.
            if (uri != null && (scheme == "http" || scheme == "https")) {
                try {
                    activity?.startActivity(
                        Intent("android.intent.action.VIEW", uri)
                    )
                } catch (_: ActivityNotFoundException) {
                }
            }
        } else if (eventId == 13 && !TextUtils.isEmpty(event.winName)) {
            runOnUiThread {
                listeners.forEach { it.onKeywordDetected(event.winName) }
            }
        }
    }

    override fun onGameQos(qosData: Map<String, String>?) {
        if (!qosReported) {
            qosReported = true
        }
        // The first report sets qosReported even when the map is empty, which stops further
        // progress updates.
        if (qosData == null || qosData.isEmpty()) return
        runOnUiThread {
            val qualityText = StringBuilder()

            val gameSettings = GameSettings
            if (gameSettings.showNetInfo || gameSettings.showScreenQuality) {
                qualityText.append("版本号:2.2.8\n")
                qualityText.append("会话：$sessionId\n")
                val frameWidth = qosData["FrameWidthReceived"]?.toInt() ?: 0
                val frameHeight = qosData["FrameHeightReceived"]?.toInt() ?: 0
                val frameRate = qosData["FrameRateOutput"]?.toInt() ?: 0
                // Warns when packet loss is above 5% together with a stream larger than 1280x720
                // or above 30 fps; for example, "7.5%" at 1280x720 and 60 fps triggers it. A
                // percent value that is not a number is caught and ignored.
                if (!lowPerformanceWarned) {
                    val percent = qosData["percent"]?.replace("%", "")
                    if (percent?.isNotEmpty() == true) {
                        try {
                            val packetLoss = percent.toBigDecimal()
                            val threshold = "5.0".toBigDecimal()
                            if (packetLoss > threshold && (frameWidth > 1280 && frameHeight > 720 || frameRate > 30)) {
                                ToastUtils.showShort(Utils.getApp().getString(R.string.str_low_performance_tips))
                                lowPerformanceWarned = true
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                if (gameSettings.showScreenQuality) {
                    qualityText.append("分辨率:${frameWidth}x$frameHeight\n")
                    qualityText.append("帧率:${frameRate}fps\n")
                }
                if (gameSettings.showNetInfo) {
                    qualityText.append("网络延迟:${qosData["Rtt"]}ms\n")
                    qualityText.append("网络丢包: ${qosData["percent"]}\n")
                }
                if (launchMode == 1) {
                    qualityText.append("高配机型")
                }
            }
            // Listeners always get a call, with empty text when neither display setting is on.
            listeners.forEach { listener ->
                listener.onInfoChanged(
                    gameSettings.showScreenQuality,
                    gameSettings.showNetInfo,
                    qualityText.toString()
                )
            }
        }
    }

    override fun onGameStarting() {
    }
    override fun onGameBegin() {
    }

    override fun onGameStop() {
        qosReported = false
        runOnUiThread {
            listeners.forEach { it.onGameStop() }
        }
    }

    fun setPointerIcon(bmp: Bitmap, offsetX: Float = 0f, offsetY: Float = 0f) {
        // Custom pointer icons need API 24 (N) or later; below that the call does nothing, and
        // errors while creating the icon are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            runOnUiThread {
                activity?.run {
                    try {
                        window.decorView.pointerIcon =
                            PointerIcon.create(bmp, offsetX, offsetY)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    fun runOnUiThread(block: () -> Unit) {
        // Work is dropped without notice when no activity is attached or the activity is
        // finishing; when already on the UI thread, Activity.runOnUiThread runs the block right
        // away.
        if (activity == null || activity!!.isFinishing) return
        activity?.runOnUiThread {
            block()
        }
    }



    fun handleGamepadRumble(event: JyFeedBackEvent) {
        val gamepadEvent = event.gamepadEvent
        // An index outside the engine's handle list, or a negative device id, means no vibration.
        if (gamepadEvent.index < 0 || gamepadEvent.index >= WhaleCloud.getInstance().handleList.size) return
        val devicedId = WhaleCloud.getInstance().handleList[gamepadEvent.index].devicedId.toInt()
        if (devicedId >= 0) {
            // The timing and motor values are narrowed to Short, so values outside -32768..32767
            // wrap; for example, 40000 becomes -25536.
            GamepadRumble.vibrate(
                inputManager.getInputDevice(devicedId), gamepadEvent.startDelay.toShort(),
                gamepadEvent.duration.toShort(), gamepadEvent.wLeftMotor.toShort(), gamepadEvent.wRightMotor.toShort()
            )
        }
    }

    private object Holder {
        val instance = CloudGameManager()
    }

    companion object {
        @JvmField
        val instance: CloudGameManager = Holder.instance

        @JvmStatic
        fun getInstance(): CloudGameManager = instance

        /**
         * Stores the activity and reads its launch level, and must come before initVideoView or
         * startGame.
         */
        fun attach(activity: AppCompatActivity): CloudGameManager = instance.attachActivity(activity)
    }
}
