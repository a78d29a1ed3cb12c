package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster's DrawHandler (not served by the registry): only its Callback, through
 * which a danmaku view reports its progress.
 */
public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** The view has loaded its danmakus and can start. */
        void prepared();

        /** Called on every frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has come on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku given so far has left the screen. */
        void drawingFinished();
    }
}
