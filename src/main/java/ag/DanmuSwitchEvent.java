/*
 * Immutable event message with one flag fixed at construction; isOpen, getShow and isShowDanmu all
 * return that same flag.
 */
package ag;

/** The live room's bullet comments were switched on or off. */
public class DanmuSwitchEvent {

    private final boolean open;

    public DanmuSwitchEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean getShow() {
        return open;
    }

    public boolean isShowDanmu() {
        return open;
    }
}
