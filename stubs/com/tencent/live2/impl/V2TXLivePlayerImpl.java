// Stand-in for Tencent LiteAV live (com.tencent.live2.impl.V2TXLivePlayerImpl): no stream can be had; starting play
// connects at once and reports the first frame, on the main thread.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private String url;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    /** 0 when play starts; -2 for an empty URL. */
    @Override
    public int startLivePlay(String url) {
        if (TextUtils.isEmpty(url)) return -2;
        this.url = url;
        main.post(() -> {
            if (observer == null || this.url == null) return;
            observer.onConnected(this, null);
            observer.onVideoPlaying(this, true, null);
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        return 0;
    }

    @Override
    public int isPlaying() {
        return url != null ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    /** Whether the audio is paused (not in the SDK: what a test reads). */
    public boolean isAudioPaused() {
        return audioPaused;
    }
}
