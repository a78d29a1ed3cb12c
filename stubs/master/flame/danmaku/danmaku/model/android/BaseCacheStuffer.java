package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's BaseCacheStuffer (not served by the registry): measures and draws
 * one danmaku.
 */
public abstract class BaseCacheStuffer {

    /** Hears when a danmaku is about to be drawn and when its resources can go. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    /** Sets the danmaku's paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /** Draws the danmaku with its top-left corner at left, top. */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, TextPaint paint, boolean stroke);

    public void clearCaches() {
    }
}
