package theme;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Gives a screen the day or the night theme, as the system's night mode says.
 */
public class ThemeHelper {
    public static void setTheme(Activity activity, int dayTheme, int nightTheme) {
        int mode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        activity.setTheme(mode == Configuration.UI_MODE_NIGHT_YES ? nightTheme : dayTheme);
    }
}
