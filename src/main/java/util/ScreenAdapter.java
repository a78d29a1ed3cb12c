/*
 * Rewrites xdpi in the given resources' display metrics in place and returns the same object.
 * Every pt length resolved from those metrics afterwards scales with the screen width.
 */
package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Fits the layouts to the screen width: after adapt, a length in pt is the screen width divided by
 * the design width (1pt = widthPixels / designWidth px). Other units are left as they are.
 */
public class ScreenAdapter {
    public static Resources adapt(Resources resources, int designWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // A pt converts as value * xdpi / 72, so setting xdpi to width * 72 / design gives 1pt =
        // width / design px. For example, a 1080 px screen with a 360 design gives xdpi 216, so
        // 1pt = 3 px. A designWidth of 0 gives an infinite xdpi.
        metrics.xdpi = metrics.widthPixels * 72f / designWidth;
        return resources;
    }
}
