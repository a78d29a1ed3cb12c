/*
 * Holds one flag that stop() sets; nothing here clears it again.
 */
package engine;

/**
 * The core of one peer connection's session; the connection stops it first when it closes.
 */
public abstract class SessionCore {
    private boolean stopped;

    public void stop() {
        stopped = true;
    }
}
