// Stand-in for Tencent LiteAV live (com.tencent.live2.V2TXLivePlayer): a live-stream player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setRenderView(TXCloudVideoView view);

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    int pauseAudio();

    int resumeAudio();
}
