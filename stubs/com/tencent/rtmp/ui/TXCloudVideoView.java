// Stand-in for Tencent LiteAV's video view (com.tencent.rtmp.ui.TXCloudVideoView): an empty frame; no video is drawn here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the last frame shown; no frame is drawn here. */
    public void clearLastFrame(boolean clear) {
    }

    /** Releases the view; nothing is held here. */
    public void onDestroy() {
    }
}
