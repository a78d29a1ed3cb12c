package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (not served by the registry): plays right-to-left
 * danmakus over its area on its own clock. Each danmaku enters at its time on the first line that is
 * free (within the context's line limit; with overlap prevented, one that finds no free line is
 * dropped) and crosses the view in its duration.
 */
public class DanmakuView extends View implements IDanmakuView {
    private final List<BaseDanmaku> pending = new ArrayList<>();
    private final List<BaseDanmaku> onScreen = new ArrayList<>();
    private final List<Integer> lines = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean showing = true;
    private long baseUptime;
    private long pausedAt;
    private float itemHeight;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus items = parser == null ? null : parser.getDanmakus();
        if (items != null) {
            for (BaseDanmaku item : items.getCollection()) {
                addDanmaku(item);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /** Danmakus are drawn straight onto the view, so there is no cache to switch. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        baseUptime = SystemClock.uptimeMillis() - timer.currMillisecond;
        postInvalidateOnAnimation();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        synchronized (pending) {
            int i = pending.size();
            while (i > 0 && pending.get(i - 1).getTime() > item.getTime()) {
                i--;
            }
            pending.add(i, item);
        }
        postInvalidateOnAnimation();
    }

    @Override
    public long getCurrentTime() {
        if (started && !paused) {
            timer.update(SystemClock.uptimeMillis() - baseUptime);
        }
        return timer.currMillisecond;
    }

    @Override
    public void show() {
        showing = true;
        invalidate();
    }

    @Override
    public void hide() {
        showing = false;
        invalidate();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (started && paused) {
            paused = false;
            baseUptime = SystemClock.uptimeMillis() - pausedAt;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void stop() {
        started = false;
        paused = false;
        clear();
    }

    @Override
    public void release() {
        stop();
        prepared = false;
        callback = null;
    }

    private void clear() {
        BaseCacheStuffer.Proxy proxy = config == null ? null : config.getCacheProxy();
        synchronized (pending) {
            pending.clear();
        }
        for (BaseDanmaku item : onScreen) {
            if (proxy != null) {
                proxy.releaseResource(item);
            }
        }
        onScreen.clear();
        lines.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null) {
            return;
        }
        long now = getCurrentTime();
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean hadItems = !onScreen.isEmpty();
        enterDue(now);
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        BaseCacheStuffer.Proxy proxy = config.getCacheProxy();
        Iterator<BaseDanmaku> it = onScreen.iterator();
        int index = 0;
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            float left = left(item, now);
            if (left + item.paintWidth < 0) {
                it.remove();
                lines.remove(index);
                if (proxy != null) {
                    proxy.releaseResource(item);
                }
                continue;
            }
            if (showing) {
                applyPaint(item);
                if (proxy != null) {
                    proxy.prepareDrawing(item, false);
                }
                // Measuring and drawing happen on the UI thread here, so the stuffer always gets
                // false for fromWorkerThread; the library builds its drawing caches on a worker
                // thread.
                stuffer.drawDanmaku(item, canvas, left, lines.get(index) * lineHeight(), false, paint, config.getDanmakuStyle() != 0);
            }
            index++;
        }
        if (hadItems && onScreen.isEmpty() && pending.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
        if (!paused && (!onScreen.isEmpty() || !pending.isEmpty())) {
            postInvalidateOnAnimation();
        }
    }

    private void enterDue(long now) {
        while (true) {
            BaseDanmaku item;
            synchronized (pending) {
                if (pending.isEmpty() || pending.get(0).getTime() > now) {
                    return;
                }
                item = pending.remove(0);
            }
            if (item.duration <= 0 || now > item.getTime() + item.duration) {
                continue;
            }
            applyPaint(item);
            if (!item.isMeasured()) {
                config.getCacheStuffer().measure(item, paint, false);
                item.requestFlags &= ~BaseDanmaku.FLAG_REQUEST_REMEASURE;
            }
            itemHeight = Math.max(itemHeight, item.paintHeight);
            int line = freeLine(item, now);
            if (line < 0) {
                continue;
            }
            onScreen.add(item);
            lines.add(line);
            if (callback != null) {
                callback.danmakuShown(item);
            }
        }
    }

    /** The first line whose last danmaku has fully entered the view, or -1 when none is free. */
    private int freeLine(BaseDanmaku item, long now) {
        int max = config.getMaximumLines(item.getType());
        int fit = Math.max(1, (int) (getHeight() / lineHeight()));
        int count = max > 0 ? Math.min(max, fit) : fit;
        for (int line = 0; line < count; line++) {
            boolean free = true;
            for (int i = 0; i < onScreen.size(); i++) {
                if (lines.get(i) == line) {
                    BaseDanmaku other = onScreen.get(i);
                    if (left(other, now) + other.paintWidth > getWidth()) {
                        free = false;
                    }
                }
            }
            if (free) {
                return line;
            }
        }
        return config.isPreventOverlapping(item.getType()) ? -1 : 0;
    }

    /**
     * Every danmaku is moved right to left whatever its type, unlike the library, where top and
     * bottom danmakus stay in place.
     */
    private float left(BaseDanmaku item, long now) {
        float progress = (float) (now - item.getTime()) / item.duration;
        return getWidth() - progress * (getWidth() + item.paintWidth);
    }

    private float lineHeight() {
        // Lines are as tall as the tallest danmaku measured so far, so they do not move.
        return Math.max(itemHeight, 18 * getResources().getDisplayMetrics().scaledDensity);
    }

    private void applyPaint(BaseDanmaku item) {
        float size = item.textSize > 0 ? item.textSize : 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(size * config.getScaleTextSize());
        paint.setColor(item.textColor);
        paint.setStyle(TextPaint.Style.FILL);
    }
}
