/*
 * Reads screen, bar and inset sizes in pixels. Methods that take a Context use the application
 * context when it is null. Bar heights come from the platform's own dimension resources, so they
 * are the configured sizes rather than what is drawn. The View and cutout forms read the window's
 * real insets when the API level and the view's attachment allow it. touchGuard is a plain static
 * setting shared through this class.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Screen and system-bar sizes in pixels. The
 * screen size is the display's real size, bars included.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Whether the game screen guards against accidental touches, as its setting asks. */
    public static boolean touchGuard;

    public static void setTouchGuard(boolean enabled) {
        touchGuard = enabled;
    }

    /**
     * getRealSize includes the status and navigation bars, so it reports the whole display rather
     * than the app's area. Each call asks the WindowManager again, so a rotation is reflected.
     */
    private static Point realSize(Context context) {
        Context c = context != null ? context : Utils.getApp();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getScreenWidth(Context context) {
        return realSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return realSize(context).y;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    /** The longer side of the screen. */
    public static int getMaxSize() {
        // The result does not depend on orientation: portrait and landscape give the same two
        // values.
        Point p = realSize(null);
        return Math.max(p.x, p.y);
    }

    /** The shorter side of the screen. */
    public static int getMinSize() {
        Point p = realSize(null);
        return Math.min(p.x, p.y);
    }

    private static int systemDimen(String name) {
        Resources res = Utils.getApp().getResources();
        // getIdentifier returns 0 when the platform has no such dimension; that becomes 0 px
        // instead of a lookup failure.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    /** The status bar height in the view's window: its top inset once attached, else the system value. */
    public static int getStatusBarHeight(View view) {
        // getRootWindowInsets needs API 23 and returns null before the view is attached; both
        // cases fall back to the resource value. The stable inset keeps its size when the bar is
        // hidden.
        WindowInsets insets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? view.getRootWindowInsets() : null;
        return insets != null ? insets.getStableInsetTop() : getStatusBarHeight();
    }

    /**
     * The activity argument is not used, so the result is the same resource value as the
     * no-argument form.
     */
    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /**
     * The activity argument is ignored here too.
     */
    public static int getNavigationBarHeight(Activity activity) {
        return getNavigationBarHeight();
    }

    public static float getActionBarSize() {
        TypedValue tv = new TypedValue();
        Context app = Utils.getApp();
        // Resolves against the application theme, not an activity's, so a screen's own action bar
        // size is not seen. Returns 0 when the theme does not define the attribute.
        if (app.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimension(tv.data, app.getResources().getDisplayMetrics());
        }
        return 0f;
    }

    public static int getActionBarHeight() {
        return Math.round(getActionBarSize());
    }

    /** The left safe inset (a cutout in landscape) of the top activity's window. */
    public static int leftInset() {
        // Uses whichever activity is on top, not the caller's. Returns 0 below API 28, when there
        // is no top activity, and when there is no cutout or inset on the left.
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = top.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout != null ? cutout.getSafeInsetLeft() : 0;
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /** The display's refresh rate in frames per second. */
    public static float getDisplayRefreshRate(Context context) {
        Context c = context != null ? context : Utils.getApp();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        // Reads the default display's current rate, which can differ between devices and display
        // modes.
        return wm.getDefaultDisplay().getRefreshRate();
    }
}
