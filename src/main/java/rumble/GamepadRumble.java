/*
 * Turns a game's two-motor rumble request into a single vibration of the controller's own
 * vibrator. A static switch gates every request. Strengths and times arrive as shorts and are read
 * unsigned. The stronger motor sets the amplitude, and the vibration is posted to the main thread
 * after the requested delay. A zero strength or a zero duration cancels the vibration instead.
 */
package rumble;

import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.InputDevice;

/**
 * Rumble of a physical game controller, as the cloud game asks for it. Motor strengths are
 * 0 to 65535 (sent as shorts); both at 0 stops the rumble. It is on until the player's setting
 * turns it off.
 */
public final class GamepadRumble {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a setEnabled call from any thread is seen by the next vibrate call.
     */
    private static volatile boolean enabled = true;

    private GamepadRumble() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void apply(boolean on) {
        setEnabled(on);
    }

    public static void vibrate(InputDevice device, short startDelay, short duration, short leftMotor, short rightMotor) {
        if (!enabled || device == null) {
            return;
        }
        @SuppressWarnings("deprecation")
        Vibrator vibrator = device.getVibrator();
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // The & 0xFFFF reads the short as unsigned, so (short) -1 counts as 65535, full strength,
        // rather than as a negative value.
        int strength = Math.max(leftMotor & 0xFFFF, rightMotor & 0xFFFF);
        int millis = duration & 0xFFFF;
        if (strength == 0 || millis == 0) {
            vibrator.cancel();
            return;
        }
        // Scales 0..65535 down to 1..255, so 32768 * 255 / 65535 = 127. A strength of 1 would give
        // 0, which createOneShot rejects, so it is raised to 1.
        int amplitude = Math.max(1, strength * 255 / 0xFFFF);
        MAIN.postDelayed(() -> vibrator.vibrate(VibrationEffect.createOneShot(millis, amplitude)), startDelay & 0xFFFF);
    }

    public static void rumble(InputDevice device, short startDelay, short duration, short leftMotor, short rightMotor) {
        vibrate(device, startDelay, duration, leftMotor, rightMotor);
    }
}
