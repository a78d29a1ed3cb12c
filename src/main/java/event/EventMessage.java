/*
 * An immutable carrier of one flag, set once in the constructor and read through getNeedRefresh().
 */
package event;

/** Membership has changed: screens that show it reload when {@code needRefresh} is true. */
public class EventMessage {

    private final boolean needRefresh;

    public EventMessage(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }
}
