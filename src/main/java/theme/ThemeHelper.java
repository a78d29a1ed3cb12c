/*
 * Chooses a day or night style from the activity's current configuration and applies it with
 * Activity.setTheme. That call must run before the screen's views are inflated for the style to
 * take effect.
 */
package theme;

import android.app.Activity;
import android.content.res.Configuration;

/** Gives a screen its day or night style, after the system's night mode. */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static void setTheme(Activity activity, int dayStyle, int nightStyle) {
        // The mask keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // give the day style.
        int mode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        activity.setTheme(mode == Configuration.UI_MODE_NIGHT_YES ? nightStyle : dayStyle);
    }
}
