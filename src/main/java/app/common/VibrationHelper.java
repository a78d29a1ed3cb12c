/*
 * One process-wide switch gates every buzz. setVibrationEnabled affects all later vibrate calls,
 * and vibrate returns quietly when the switch is off or the device has no vibrator.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

/**
 * The short buzz of the phone when an on-screen game key is pressed.
 * It is on until the player's setting turns it off.
 */
public final class VibrationHelper {

    /**
     * volatile, so a change made on one thread is seen by whichever thread calls vibrate.
     */
    private static volatile boolean enabled = true;

    private VibrationHelper() {
    }

    public static void setVibrationEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isVibrationEnabled() {
        return enabled;
    }

    public static void vibrate(long millis) {
        if (!enabled) {
            return;
        }
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26 (O); older versions use the deprecated
        // millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
