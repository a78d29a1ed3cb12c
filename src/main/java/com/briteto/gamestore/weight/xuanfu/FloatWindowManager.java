package com.briteto.gamestore.weight.xuanfu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lzf.easyfloat.EasyFloat;

/**
 * The app's float window (the game ball, tag "TAG_FLOAT_VIEW") as an overlay over other apps: the
 * overlay permission it needs, and hiding or removing it.
 */
public class FloatWindowManager {
    private static final String TAG_FLOAT_VIEW = "TAG_FLOAT_VIEW";
    private static FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /** Whether the app may draw over other apps. */
    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean hasPermission(Context context) {
        return checkPermission(context);
    }

    public boolean isOpenFloatPermission(Context context) {
        return checkPermission(context);
    }

    /** With the overlay permission the float is an app window, shown over other apps. */
    public boolean isShowing(Context context) {
        return checkPermission(context);
    }

    /** Opens the system page where the user grants the overlay permission. */
    public void applyPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void dismiss() {
        EasyFloat.dismissAppFloat(TAG_FLOAT_VIEW);
    }

    public void hide() {
        EasyFloat.hideAppFloat(TAG_FLOAT_VIEW);
    }
}
