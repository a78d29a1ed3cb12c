// Stand-in for the cloud-game engine's video view (com.briteto.jyengine.JySurfaceView): a video renderer that keeps its scale type.
package com.briteto.jyengine;

import android.content.Context;
import android.util.AttributeSet;
import org.webrtc.SurfaceViewRenderer;

public class JySurfaceView extends SurfaceViewRenderer {
    private ScaleType scaleType = ScaleType.ASPECT_FULL_SCREEN;

    public enum ScaleType {
        ASPECT_FIT, ASPECT_FILL, ASPECT_FULL_SCREEN
    }

    public JySurfaceView(Context context) {
        super(context);
    }

    public JySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void jySetScaleType(ScaleType type) {
        scaleType = type;
    }

    public ScaleType jyGetScaleType() {
        return scaleType;
    }
}
