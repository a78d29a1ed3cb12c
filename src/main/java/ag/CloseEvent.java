/*
 * Immutable event message whose only state, the close flag, is fixed when it is constructed.
 */
package ag;

/** Asks the full-screen live view to close when {@code close} is true. */
public class CloseEvent {

    private final boolean close;

    public CloseEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
