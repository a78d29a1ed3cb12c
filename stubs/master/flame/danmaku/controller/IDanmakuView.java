package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakuView (not served by the registry): a view that plays
 * danmakus (comments scrolling over the screen) on its own clock.
 */
public interface IDanmakuView {
    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void show();

    void hide();

    boolean isPaused();

    void pause();

    void resume();

    void stop();

    void release();
}
