/*
 * Answers device capability questions from the running API level, plus one fixed keyboard policy.
 * Each check is a plain SDK_INT comparison, so its result never changes during a run.
 */
package util;

import android.os.Build;

/** What this device's system bars and input support, as the screens ask it. */
public final class AppSettings {

    private AppSettings() {
    }

    /** A translucent status bar (API 19 and up). */
    public static boolean supportsTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** A coloured status bar drawn by the window (API 21 and up). */
    public static boolean supportsStatusBarFillOnLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** A status bar that takes any fill with readable icons (API 23 and up: light status bar). */
    public static boolean supportsStatusBarFill() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** The soft keyboard is put away once a form has been filled in. */
    public static boolean shouldHideKeyboard() {
        // A constant, so every screen that asks hides the keyboard; changing it here changes that
        // behaviour everywhere at once.
        return true;
    }
}
