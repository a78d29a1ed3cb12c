/*
 * Callbacks that a running cloud game sends to the screen showing it. They cover loading and
 * restart, start and stop, errors, the cursor, the menu, saving, the info overlay, and the views
 * and size of the video stream. Every method is abstract with no default, so each implementer must
 * supply all thirteen, even the ones it ignores.
 */
package listener;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.briteto.jyengine.JySurfaceView;

/**
 * What a running cloud game tells the screen that shows it (CloudGameManager's listeners; the game screen's
 * GameViewCallback, the delegate's CloudGameListener).
 */
public interface CloudGameListener {

    /** An error the player has to confirm. */
    void onErrorMessage(String msg);

    /** The game's mouse cursor: shown with this icon, or hidden. */
    void onMouseIconChanged(boolean useMouse, Bitmap iconBitmap);

    /** The game restarts and loads again. */
    void onLoadingStart();

    void onGameStart();

    void onGameStop();

    /** The stream broke off: the player is asked to leave. */
    void onExitRequested();

    void onProgressChanged(int progress);

    /** The server ends the session: the game saves, then the screen closes. */
    void onSaveStart();

    /** The game asks for the game menu. */
    void onGameMenuRequest();

    /** The picture and network figures to show, if any. */
    void onInfoChanged(boolean showAlways, boolean showInfo, String info);

    /** The game's window title changed (the account assistant looks for its keyword in it). */
    void onKeywordDetected(String keyword);

    /** The views the stream is drawn into are ready to be placed. */
    void onSurfaceReady(SurfaceView surfaceView, JySurfaceView renderView);

    /** The size the stream is drawn at. */
    void onSizeChanged(int width, int height);
}
