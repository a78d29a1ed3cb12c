package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (not served by the registry): one line of
 * text with padding around it.
 */
public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Only one line is measured here; the library splits the text at line breaks and stacks
        // the lines.
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, TextPaint paint, boolean stroke) {
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - paint.ascent();
        if (stroke) {
            Paint strokePaint = new Paint(paint);
            strokePaint.setStyle(Paint.Style.STROKE);
            // Fixed at 3 here; the library takes the stroke width set through setDanmakuStyle.
            strokePaint.setStrokeWidth(3);
            strokePaint.setColor(danmaku.textShadowColor);
            drawStroke(danmaku, text, canvas, x, y, strokePaint);
        }
        drawText(danmaku, text, canvas, x, y, paint, fromWorkerThread);
    }

    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    /** top is the text's baseline. */
    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        canvas.drawText(lineText == null ? "" : lineText, left, top, paint);
    }
}
