/*
 * Turns each raw degree reading of OrientationEventListener into the nearest quarter turn and
 * hands it to the one listener set by setListener or setOrientationCallback.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and reports it in quarter turns: 0, 90, 180 or 270 degrees, or
 * -1 while lying flat. Reports start with enable() and stop with disable().
 */
public class OrientationHelper extends OrientationEventListener {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    private OrientationListener listener;

    public OrientationHelper(Context context) {
        super(context);
    }

    public void setOrientationCallback(OrientationListener listener) {
        this.listener = listener;
    }

    public void setListener(OrientationListener listener) {
        setOrientationCallback(listener);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (listener == null) {
            return;
        }
        // Adding 45 rounds to the nearest quarter, and % 4 folds 360 back to 0. For example, 300
        // gives 345 / 90 = 3, so 270, and 350 gives 395 / 90 = 4, and 4 % 4 = 0, so 0.
        int quarter = degrees == ORIENTATION_UNKNOWN ? -1 : ((degrees + 45) / 90 % 4) * 90;
        listener.onOrientationChanged(quarter);
    }
}
