/*
 * Keeps one shared TRTCCloud voice-chatroom session behind a singleton and tracks whether the room
 * has been entered. enterRoom builds the entry parameters from a RequestBuilder, falling back to
 * values saved in SpUtils. The result arrives later in TrtcListener, which sets the entered flag
 * and reports to the stored callback. That flag decides whether enterRoom, leaveRoom and
 * setCaptureVolume act, and setEntered can also change it from outside.
 */
package com.briteto.gamestore.module.voiceroom

import android.os.Bundle
import android.util.Log
import utils.SpUtils
import com.blankj.utilcode.util.Utils
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import voice.ActionCallback
import voice.RequestBuilder

class VoiceRoomManager private constructor() {

    /**
     * Replaced only when enterRoom gets a non-null callback, so a later call that passes null
     * keeps reporting to the earlier one.
     */
    private var callback: ActionCallback? = null

    /**
     * Set to true only by a positive onEnterRoom result; onError, a failed entry and leaveRoom set
     * it to false.
     */
    private var entered = false

    private object SingletonHolder {
        val instance = VoiceRoomManager()
    }

    companion object {
        val instance: VoiceRoomManager = SingletonHolder.instance
    }

    // 使用 lazy 懒加载 TRTCCloud 实例，但在 lazy 代码块中进行初始化绑定
    @get:JvmName("lazyCloud")
    private val cloud: TRTCCloud by lazy {
        // The lazy block first runs on first access, after construction, so the listener field
        // declared below is already set when it is attached here.
        TRTCCloud.sharedInstance(Utils.getApp()).apply {
            setListener(listener)
            deviceManager.setSystemVolumeType(TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeAuto)
            // 采集音量设为 130
            setAudioCaptureVolume(130)
        }
    }

    fun getCloud(): TRTCCloud {
        return cloud
    }

    fun isEntered(): Boolean {
        return entered
    }

    private val listener = TrtcListener()

    fun enterRoom(roomInfo: RequestBuilder, callback: ActionCallback?) {
        // Returns without invoking any callback when already entered.
        if (entered) return
        if (callback != null) {
            this.callback = callback
        }
        val cloud = getCloud()
        val params = TRTCCloudDef.TRTCParams().apply {
            // SDKAppID 占位，需替换为实际值
            sdkAppId = 0
            userId = roomInfo.userId ?: SpUtils.getString("user_key", null)
            // A null roomId enters room 0.
            roomId =
                roomInfo.roomId?.toInt() ?: 0
            role = roomInfo.role
            userSig = roomInfo.userSig ?: SpUtils.getString("im_usersig", null)
        }
        /**
         * 第二个参数：TRTCAppScene
         * 语音直播场景：TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM
         */
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
    }

    fun leaveRoom() {
        if (entered) {
            // 先关闭本地音频采集，再退出房间
            cloud.stopLocalAudio()
            cloud.exitRoom()
        }
        // The flag is cleared even when no room was entered.
        entered = false
    }

    private inner class TrtcListener : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            // A positive result counts as success; for zero or below, the result itself is passed
            // as the error code, for example -1 gives onError(-1, "Enter room failed").
            entered = if (result > 0) {
                callback?.onSuccess()
                true
            } else {
                callback?.onError(result.toInt(), "Enter room failed")
                false
            }
        }

        /**
         * Any SDK error marks the session as not entered, whether or not entry had completed.
         */
        override fun onError(errCode: Int, errMsg: String?, extInfo: Bundle?) {
            Log.w("TAG", "onError errCode = $errCode, errMsg = $errMsg")
            entered = false
            callback?.onError(errCode, errMsg)
        }

        /**
         * Warnings are only logged and leave the entered flag unchanged.
         */
        override fun onWarning(warningCode: Int, warningMsg: String?, extInfo: Bundle?) {
            super.onWarning(warningCode, warningMsg, extInfo)
            Log.w("TAG", "onWarning warningCode = $warningCode, warningMsg = $warningMsg")
        }

        override fun onLocalRecording(duration: Long, storagePath: String?) {
            super.onLocalRecording(duration, storagePath)
            Log.w(
                "TAG",
                "onLocalRecording duration = $duration, storagePath = $storagePath"
            )
        }

        override fun onLocalRecordBegin(errCode: Int, storagePath: String?) {
            super.onLocalRecordBegin(errCode, storagePath)
            Log.w(
                "TAG",
                "onLocalRecordBegin error = $errCode, storagePath = $storagePath"
            )
        }

        override fun onLocalRecordComplete(errCode: Int, storagePath: String?) {
            super.onLocalRecordComplete(errCode, storagePath)
            Log.w(
                "TAG",
                "onLocalRecordComplete error = $errCode, storagePath = $storagePath"
            )
        }

        override fun onUserVoiceVolume(
            userVolumes: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>?,
            totalVolume: Int
        ) {
            Log.w(
                "TAG",
                "onUserVoiceVolume userVolumes.size() = ${userVolumes?.size}, totalVolume = $totalVolume"
            )
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            Log.w("TAG", "onUserAudioAvailable userId = $userId, available = $available")
        }
    }

    fun setMicMuted(muted: Boolean) {
        // This is not gated by the entered flag, and calling getCloud creates the cloud if it does
        // not exist yet.
        getCloud().muteLocalAudio(muted)
    }


    /**
     * 按比例调节麦克风采集音量（基准值 130），仅在已进房时生效。
     * */
    fun setCaptureVolume(scale: Float) {
        if (entered) {
            // The scale multiplies the base and is truncated, so 0.5 gives 65 and 0.77 gives 100.
            getCloud().setAudioCaptureVolume((130 * scale).toInt())
        }
    }

    /**
     * This sets the flag directly, without any SDK call or callback.
     */
    fun setEntered(value: Boolean) {
        this.entered = value
    }

    fun startLocalAudio() {
        cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }

    fun becomeAnchor() {
        // The role is switched before local audio starts; becomeAudience does the reverse and
        // stops audio before switching.
        cloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        startLocalAudio()
    }

    fun becomeAudience() {
        cloud.stopLocalAudio()
        cloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
    }
}
