/*
 * An immutable event that carries an int type and an optional status, both fixed at construction.
 */
package event;

import com.briteto.gamestore.module.live.status.LiveGameControlStatus;

/**
 * A change in who controls the live room's game: the type says what happened, the status (when
 * given) the new control state.
 */
public class ControlEvent {

    private final int type;
    private final LiveGameControlStatus status;

    /**
     * Leaves the status null, so callers of getStatus() must handle null for type-only events.
     */
    public ControlEvent(int type) {
        this(type, null);
    }

    public ControlEvent(int type, LiveGameControlStatus status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public LiveGameControlStatus getStatus() {
        return status;
    }
}
