// Stand-in for Tencent TRTC (com.tencent.trtc.TRTCCloud): no audio server; it enters and leaves rooms, keeps the role and
// the local audio state, and answers on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.device.TXDeviceManager;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private int roomId;
    private int role;
    /**
     * localAudio, muted and captureVolume are only stored here, and no audio or volume callback is
     * ever sent.
     */
    private boolean localAudio;
    private boolean muted;
    private int captureVolume = 100;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Enters the room; a missing user or signature fails with -1. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        // sdkAppId and scene are ignored here, while the real SDK needs a valid sdkAppId to enter.
        final boolean ok = !TextUtils.isEmpty(params.userId) && !TextUtils.isEmpty(params.userSig);
        if (ok) {
            roomId = params.roomId;
            role = params.role;
        }
        main.post(() -> {
            if (listener != null) listener.onEnterRoom(ok ? Math.max(1, SystemClock.elapsedRealtime() - start) : -1);
        });
    }

    public void exitRoom() {
        roomId = 0;
        localAudio = false;
        main.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        muted = mute;
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }
}
