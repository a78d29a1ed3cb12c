/*
 * Converts dp and sp to pixels with TypedValue.applyDimension. It uses the given context's display
 * metrics, or the application's when the context is null. Every dp overload ends up in
 * dp2px(Context, float).
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;

/**
 * dp/sp to pixels on the app's display metrics. Results are rounded to the nearest pixel.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : Utils.getApp()).getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px and becomes 5, while 16 dp at
        // density 3 gives 48.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float sp2px(float sp) {
        // Returns an unrounded float, scaled by the user's font-size setting as well as by
        // density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(null));
    }

    /**
     * An int dp is widened to float and follows the same path.
     */
    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }
}
