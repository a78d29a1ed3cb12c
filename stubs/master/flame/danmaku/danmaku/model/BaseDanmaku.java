package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (not served by the registry): one comment, its text
 * and looks, the time it appears and how long it stays on screen.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int FLAG_REQUEST_REMEASURE = 1;
    public static final int FLAG_REQUEST_INVALIDATE = 2;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public boolean isLive;
    public int userId;
    /** Whatever a cache stuffer keeps with the danmaku, e.g. its laid-out text. */
    public Object obj;
    public int requestFlags = FLAG_REQUEST_REMEASURE | FLAG_REQUEST_INVALIDATE;
    public float paintWidth = -1;
    public float paintHeight = -1;
    /**
     * A plain millisecond count here; DanmakuFlameMaster keeps a Duration object in this field.
     */
    public long duration;
    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth > -1 && paintHeight > -1 && (requestFlags & FLAG_REQUEST_REMEASURE) == 0;
    }
}
