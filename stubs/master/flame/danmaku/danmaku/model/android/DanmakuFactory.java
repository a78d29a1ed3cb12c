package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (not served by the registry): makes danmakus whose
 * time on screen follows the context's scroll speed.
 */
public class DanmakuFactory {
    public static final long COMMON_DANMAKU_DURATION = 3800;
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** Only TYPE_SCROLL_RL (right to left) is played; other types give null. */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.duration = (long) (COMMON_DANMAKU_DURATION * context.scrollSpeedFactor);
        return danmaku;
    }
}
