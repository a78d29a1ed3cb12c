/*
 * Keeps one shared instance through which the app checks and requests the draw-over-other-apps
 * permission and tracks the overlay view it shows. Callers set floatView when they add the window,
 * and isShowing, hide and dismiss all act on that one field. hide only sets the view to GONE, so
 * isShowing turns false while the view stays attached. dismiss removes the view from the window
 * manager and clears the field.
 */
package com.briteto.gamestore.weight.xuanfu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * The app's overlay ("float window") permission and its own float window: whether the app may draw
 * over other apps, the system page that grants it, and the window while it is shown.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;

    /** The float window while it is on screen, else null. */
    public View floatView;

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /** Whether the app may draw over other apps (always, before Android 6). */
    public boolean checkPermission(Context context) {
        // Settings.canDrawOverlays exists only from API 23. The version test comes first and
        // short-circuits, so older devices never call it.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public boolean hasPermission(Context context) {
        return checkPermission(context);
    }

    public boolean isOpenFloatPermission(Context context) {
        return checkPermission(context);
    }

    /** Opens the system page where the user grants the overlay permission to this app. */
    public void applyPermission(Context context) {
        // The package: URI opens the settings page on this app instead of the full app list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isShowing(Context context) {
        // The context is not used; visibility alone decides, so a hidden but attached window
        // counts as not showing.
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    /** Hides the float window; it stays attached. */
    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /** Removes the float window from the screen. */
    public void dismiss() {
        // The parent check skips removeView for a view that was never added or was already
        // removed, which the window manager would reject with an exception.
        if (floatView != null && floatView.getParent() != null) {
            ((WindowManager) floatView.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
        }
        // Cleared even when nothing was removed, so a later isShowing returns false.
        floatView = null;
    }
}
