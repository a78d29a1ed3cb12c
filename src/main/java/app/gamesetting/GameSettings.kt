/*
 * Keeps in-game settings in the game_setting_prefs store through Preference delegates and mirrors
 * them to the server. syncConfig fetches the server copy while configLoaded is still false. A
 * reply with data is written locally by applyConfig and sets configLoaded. A reply without data
 * seeds the server from legacy local values via uploadAllSettings and sets configUploaded228. Each
 * apply* method then writes one property locally first and sends only that key, ignoring the
 * reply. Booleans travel as "1"/"0", and hold time is stored in minutes but sent in seconds.
 */
package app.gamesetting

import app.api.RequestParams
import app.common.AppHelper
import com.android.common.uikit.kotlin.Preference
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting
import com.briteto.gamestore.module.cloud.setting.GameScreenQualitySetting
import com.briteto.gamestore.module.cloud.setting.UserGameSettingConfig
import com.android.common.base.BaseRespose
import network.BaseObserver
import network.RxSchedulers
import com.briteto.gamestore.Tools.gametool.GameSPTool
import utils.SpUtils

/**
 * 游戏内各项设置的本地持久化 + 服务端同步
 */
object GameSettings {

    /** 是否已向服务端上传过本地默认配置 */
    var configUploaded228: Boolean? by Preference("game_setting_prefs", "setting_config_uploaded_228", false)
    /** 本地标记：服务端配置是否已加载并应用 */
    var configLoaded: Boolean? by Preference("game_setting_prefs", "setting_config_loaded", false)
    /** 键盘透明度 */
    var keyboardAlpha: Int by Preference("game_setting_prefs", "keyboard_alpha", 40)
    /** 键位显示开关（对应服务端 hide_key） */
    var showKeyboard: Boolean by Preference("game_setting_prefs", "show_keyboard", true)
    /** 是否显示输入键盘（对应服务端 show_keyboard） */
    var showInputKeyboard: Boolean by Preference("game_setting_prefs", "show_input_keyboard", true)
    /** 按键振动 */
    var keyboardVibrate: Boolean by Preference("game_setting_prefs", "keyboard_vibrate", true)
    /** 外设振动 */
    var outsideDeviceVibrate: Boolean by Preference("game_setting_prefs", "outside_device_vibrate", true)
    /** 右摇杆精细度 */
    var rightJoyStickDelicacy: Int by Preference("game_setting_prefs", "right_joy_stick_delicacy", 50)
    /** 鼠标操作模式 */
    var mouseMode: Int by Preference("game_setting_prefs", "mouse_mode", 1)
    /** 左键功能 */
    var mouseLeftAction: Int by Preference("game_setting_prefs", "mouse_left_action", 1)
    /** 右键功能 */
    var mouseRightAction: Int by Preference("game_setting_prefs", "mouse_right_action", 0)
    /** 鼠标灵敏度 */
    var mouseDelicacy: Int by Preference("game_setting_prefs", "mouse_delicacy", 50)
    /** 满屏显示 */
    var fullScreen: Int by Preference("game_setting_prefs", "full_screen", GameFullScreenSetting.ORIGINAL_SCALE.code)
    /** 屏幕画质 */
    var screenQuality: Int by Preference("game_setting_prefs", "screen_quality", GameScreenQualitySetting.HIGH.code)
    /** 是否显示网络信息 */
    var showNetInfo: Boolean by Preference("game_setting_prefs", "show_netInfo", false)
    /** 是否显示画质 */
    var showScreenQuality: Boolean by Preference("game_setting_prefs", "show_screen_quality", false)
    /** 屏幕亮度 */
    var screenBrightness: Int by Preference("game_setting_prefs", "screen_brightness", 70)
    /** 挂机时长(分钟) */
    var holdTime: Int by Preference("game_setting_prefs", "hold_time", 5)
    /** 对应服务端 handle_up_time */
    var hangUpTime: Int by Preference("game_setting_prefs", "hang_up_time", 0)

    /**
     * Removes every key in the prefs file named game_setting_prefs, which is the file name each
     * property above passes to Preference.
     */
    fun clearSettings() {
        SpUtils.getInstance("game_setting_prefs").sharedPreferences.edit().clear().apply()
    }

    /**
     * Copies a server config into local prefs without uploading anything, so it is safe to call
     * from the fetch callback. Server flags arrive as 1/0 ints, and only exactly 1 counts as true.
     */
    fun applyConfig(config: UserGameSettingConfig) {
        keyboardAlpha = config.getKeyDiaphaneity()
        screenBrightness = config.getDisplayBrightness()
        keyboardVibrate = config.getKeyShock() == 1
        showInputKeyboard = config.getShowKeyboard() == 1
        showKeyboard = config.getHideKey() == 1
        // Control modes 0 and 1 are kept as they are; any other value, such as 3 or -1, collapses
        // to 2.
        mouseMode = when (config.getControlMode()) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        rightJoyStickDelicacy = config.getSlideSensitivity()
        outsideDeviceVibrate = config.getHandleShock() == 1
        mouseDelicacy = config.getMouseSensitivity()
        screenQuality = config.getDisplayGrade()
        // Server scale 1 maps to CENTER_TILED and 2 maps to FULL_SCREEN. Anything else, including
        // 0, falls back to ORIGINAL_SCALE.
        fullScreen = when (config.getDisplayScale()) {
            1 -> GameFullScreenSetting.CENTER_TILED.code
            2 -> GameFullScreenSetting.FULL_SCREEN.code
            else -> GameFullScreenSetting.ORIGINAL_SCALE.code
        }
        showNetInfo = config.getShowNetworkInfo() == 1
        showScreenQuality = config.getShowPictureInfo() == 1
        mouseLeftAction = config.getMouseLeft()
        mouseRightAction = config.getMouseRight()
        // The server sends seconds and the local value is minutes, with a floor of 5. For example,
        // 600 gives 10 and 120 gives 2, which is raised to 5.
        holdTime = (config.getHoldTime() / 60).coerceAtLeast(5)
        hangUpTime = config.getHandleUpTime()
    }

    /**
     * Each apply* method follows the same order: it writes the local pref first and then uploads.
     * The local value therefore stays changed even if the request fails.
     */
    fun applyKeyboardAlpha(value: Int) {
        keyboardAlpha = value
        uploadSetting("key_diaphaneity", value.toString())
    }

    fun applyDisplayBrightness(value: Int) {
        screenBrightness = value
        uploadSetting("display_brightness", value.toString())
    }

    fun applyKeyShock(value: Boolean) {
        keyboardVibrate = value
        uploadSetting("key_shock", if (value) "1" else "0")
    }

    fun applyHandleShock(value: Boolean) {
        outsideDeviceVibrate = value
        uploadSetting("handle_shock", if (value) "1" else "0")
    }

    /**
     * Writes showInputKeyboard, not showKeyboard, because the server key show_keyboard belongs to
     * showInputKeyboard; showKeyboard goes out as hide_key.
     */
    fun applyShowKeyboard(value: Boolean) {
        showInputKeyboard = value
        uploadSetting("show_keyboard", if (showInputKeyboard) "1" else "0")
    }

    fun applyControlMode(mode: Int) {
        mouseMode = mode
        uploadSetting("control_mode", mode.toString())
    }

    fun applySlideSensitivity(value: Int) {
        rightJoyStickDelicacy = value
        uploadSetting("slide_sensitivity", value.toString())
    }

    fun applyMouseSensitivity(value: Int) {
        mouseDelicacy = value
        uploadSetting("mouse_sensitivity", value.toString())
    }

    fun applyMouseLeft(value: Int) {
        mouseLeftAction = value
        uploadSetting("mouse_left", value.toString())
    }

    fun applyMouseRight(value: Int) {
        mouseRightAction = value
        uploadSetting("mouse_right", value.toString())
    }

    fun applyDisplayGrade(value: Int) {
        screenQuality = value
        uploadSetting("display_grade", value.toString())
    }

    /**
     * Sends the stored code as-is. No mapping back from the enum code is done here, unlike the
     * mapping applyConfig does on the way in.
     */
    fun applyFullScreen(value: Int) {
        fullScreen = value
        uploadSetting("display_scale", fullScreen.toString())
    }

    fun applyShowNetworkInfo(value: Boolean) {
        showNetInfo = value
        uploadSetting("show_network_info", if (value) "1" else "0")
    }

    fun applyShowPictureInfo(value: Boolean) {
        showScreenQuality = value
        uploadSetting("show_picture_info", if (value) "1" else "0")
    }

    fun applyHoldTime(holdTimeMinutes: Int) {
        holdTime = holdTimeMinutes
        // Converts minutes back to the seconds the server stores: 10 minutes is sent as 600.
        uploadSetting("hold_time", (holdTime * 60).toString())
    }

    fun applyHangUpTime(value: Int) {
        hangUpTime = value
        uploadSetting("handle_up_time", hangUpTime.toString())
    }

    /** 上传单个配置项 */
    private fun uploadSetting(key: String, value: String) {
        // Sends a form body holding a single key. The request is subscribed on the ioToMain
        // schedulers, and SilentCallback discards the result.
        ApiFactory.gitApiService().saveUserConfig(
            RequestParams(ContentType.FORM_DATA)
                .putParam(key, value)
                .buildBody()
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(SilentCallback())
    }

    /** 首次加载服务端为空时统一上传所有默认配置 */
    private fun uploadAllSettings() {
        // Runs with RequestParams as the receiver. The property assignments first refresh local
        // prefs from legacy GameSPTool and AppHelper values, and the putParam chain then reads
        // those refreshed properties. The migrated values are therefore both stored locally and
        // uploaded.
        ApiFactory.gitApiService().saveUserConfig(
            RequestParams(ContentType.FORM_DATA)
                .run {
                    // Overrides keyboardAlpha only when the legacy pref exists and is non-empty;
                    // otherwise the current stored alpha is kept.
                    AppHelper.getPrefOrNull("gs_transparency_num")
                        ?.takeIf { it.isNotEmpty() }?.toInt()?.let { keyboardAlpha = it }
                    screenBrightness = GameSPTool.getScreenBrightness()?.toInt() ?: 70
                    rightJoyStickDelicacy = GameSPTool.getRightJoyStickDelicacy()
                    showKeyboard = GameSPTool.getShowKeyboard() == "1"
                    keyboardVibrate = GameSPTool.getKeyboardVibrate() == "1"
                    outsideDeviceVibrate = GameSPTool.getOutsideDeviceVibrate() == "1"
                    // The legacy string "mouse" becomes mode 2, while "keyboard" or any other
                    // value becomes mode 1.
                    mouseMode = when (GameSPTool.getMouseMode()) {
                        "mouse" -> 2
                        "keyboard" -> 1
                        else -> 1
                    }
                    mouseDelicacy = GameSPTool.getMouseDelicacy()
                    screenQuality
                    // Only the legacy value "full" selects FULL_SCREEN; "nofull" and unknown
                    // strings both give ORIGINAL_SCALE.
                    fullScreen = when (GameSPTool.getFullScreen()) {
                        "nofull" -> GameFullScreenSetting.ORIGINAL_SCALE.code
                        "full" -> GameFullScreenSetting.FULL_SCREEN.code
                        else -> GameFullScreenSetting.ORIGINAL_SCALE.code
                    }
                    showNetInfo = GameSPTool.getShowNetInfo() == "1"
                    showScreenQuality = GameSPTool.getShowScreenQuality() == "1"
                    // A missing legacy hold time becomes 5 minutes, which is uploaded as 300
                    // seconds below.
                    holdTime = GameSPTool.getHoldTime()?.toInt() ?: 5
                    // Booleans are encoded as "1"/"0". Mouse buttons are sent as fixed values, and
                    // hangUpTime uses whatever is already stored.
                    putParam("key_diaphaneity", keyboardAlpha.toString())
                        .putParam("display_brightness", screenBrightness.toString())
                        .putParam("key_shock", if (keyboardVibrate) "1" else "0")
                        .putParam("show_keyboard", if (showInputKeyboard) "1" else "0")
                        .putParam("hide_key", if (showKeyboard) "1" else "0")
                        .putParam("control_mode", mouseMode.toString())
                        .putParam("slide_sensitivity", rightJoyStickDelicacy.toString())
                        .putParam("handle_shock", if (outsideDeviceVibrate) "1" else "0")
                        .putParam("mouse_sensitivity", mouseDelicacy.toString())
                        .putParam("mouse_left", "1")
                        .putParam("mouse_right", "0")
                        .putParam("display_grade", screenQuality.toString())
                        .putParam("display_scale", fullScreen.toString())
                        .putParam("show_network_info", if (showNetInfo) "1" else "0")
                        .putParam("show_picture_info", if (showScreenQuality) "1" else "0")
                        .putParam("hold_time", (holdTime * 60).toString())
                        .putParam("handle_up_time", hangUpTime.toString())
                        .buildBody()
                }
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(ConfigUploadCallback())
    }

    /** 从服务端拉取配置（已登录且配置未加载时） */
    fun syncConfig() {
        // Returns early without a non-empty user token. It also returns when configLoaded is true
        // or null, because only an exact false lets the fetch run.
        if (AppHelper.getUserToken().isNullOrEmpty() || configLoaded != false) return
        ApiFactory.gitApiService().getUserConfig(
            RequestParams(ContentType.FORM_DATA).buildBody()
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(ConfigFetchCallback())
    }

    /**
     * Handles the fetch reply and decides between applying the server config and seeding the
     * server with local defaults.
     */
    private class ConfigFetchCallback : BaseObserver<GameSettingResponse>() {
        override fun onNext(response: GameSettingResponse?) {
            // Any status other than 200, or a null reply, leaves all local state and both flags
            // untouched, so a later syncConfig will retry.
            if (response == null || response.status != 200) return
            val config = response.data
            if (config == null) {
                // Seeds only while configUploaded228 is exactly false; a null flag skips the
                // upload. configLoaded stays false on this path, so the next syncConfig fetches
                // again and should then receive data.
                if (configUploaded228 == false) {
                    uploadAllSettings()
                }
            } else {
                applyConfig(config)
                // Set after applying, so further syncConfig calls return early until the prefs are
                // cleared.
                configLoaded = true
            }
        }
    }

    /**
     * Marks the bulk seed as done on any delivered response, without checking its status, so
     * uploadAllSettings is not triggered again by empty fetches.
     */
    private class ConfigUploadCallback : BaseObserver<BaseRespose<*>>() {
        override fun onNext(respose: BaseRespose<*>) {
            configUploaded228 = true
        }
    }

    /**
     * Used for single-key uploads whose outcome does not change any local state.
     */
    private class SilentCallback : BaseObserver<BaseRespose<*>>() {
        override fun onNext(respose: BaseRespose<*>) {
            // 单项上传的结果无需处理
        }
    }
}
