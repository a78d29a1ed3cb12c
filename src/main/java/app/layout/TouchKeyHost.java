/*
 * Lets a caller wire each key of a multi-key control. setChildTouchListener only forwards, so an
 * implementer needs to supply setTouchListenerById alone.
 */
package app.layout;

import android.view.View;

/** A control made of several keys (the direction pad, the direction rocker) whose keys take their own touch listeners. */
public interface TouchKeyHost {

    /** Sets the listener on the key with this id and returns that key, or null when there is none. */
    View setTouchListenerById(int id, View.OnTouchListener listener);

    default View setChildTouchListener(int id, View.OnTouchListener listener) {
        return setTouchListenerById(id, listener);
    }
}
