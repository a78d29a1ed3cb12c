/*
 * Measuring styled text fills paintWidth and paintHeight from its laid-out text, and drawing
 * reuses that layout shifted up by the paint ascent; unstyled text, or a cleared reference, falls
 * back to the plain-text path.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.lang.ref.SoftReference;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (not served by the registry): styled text is
 * laid out once and the layout kept in the danmaku's obj as a SoftReference.
 */
public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.text instanceof Spanned) {
            int width = (int) Math.ceil(StaticLayout.getDesiredWidth(danmaku.text, paint));
            StaticLayout layout = new StaticLayout(danmaku.text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            danmaku.paintWidth = layout.getWidth();
            danmaku.paintHeight = layout.getHeight();
            danmaku.obj = new SoftReference<>(layout);
            danmaku.requestFlags &= ~BaseDanmaku.FLAG_REQUEST_REMEASURE;
            return;
        }
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        Object layout = danmaku.obj instanceof SoftReference ? ((SoftReference<?>) danmaku.obj).get() : null;
        if (layout instanceof StaticLayout) {
            canvas.save();
            canvas.translate(left, top + paint.ascent());
            ((StaticLayout) layout).draw(canvas);
            canvas.restore();
            return;
        }
        super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread);
    }
}
