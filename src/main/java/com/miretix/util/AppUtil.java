package com.miretix.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed apps.
 */
public class AppUtil {

    /**
     * True when the app with the given package name is installed.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
