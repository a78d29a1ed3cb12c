/*
 * Requests Android runtime permissions and the overlay permission. Both requestPermission
 * overloads collect the permissions not yet granted into a comma-joined string, split it back into
 * an array, and pass that to one system request with request code 0. Nothing is requested when all
 * are granted. The list comes either from the app manifest or from the caller's array plus three
 * fixed entries.
 */
package com.briteto.gamestore.Tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * Checks every permission the manifest declares. It returns early when package info cannot be
     * read or the manifest declares none.
     */
    public static void requestPermission(Activity activity) {
        String[] permissions = getManifestPermission(activity);
        if (permissions == null) return;

        StringBuilder permission = new StringBuilder();
        int count = 0;
        // Example: with permissions A, B and C where B and C are denied, the builder holds "B,C",
        // which splits into {"B","C"}.
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(activity, per)
                    != PackageManager.PERMISSION_GRANTED) {
                if (count == 0)
                    permission.append(per);
                else {
                    permission.append(",").append(per);
                }
                count++;
            }
        }

        if (!TextUtils.isEmpty(permission))
            ActivityCompat.requestPermissions(
                    activity,
                    permission.toString().split(","),
                    0);
    }

    public static void requestPermission(Activity activity,String[] sourcePermission) {
        // INTERNET is a normal permission that Android grants at install, so checkSelfPermission
        // reports it granted and it is normally left out of the request.
        String[] permissions = {
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (sourcePermission != null && sourcePermission.length > 0) {
            // The caller's permissions come first, then the three defaults, so two source entries
            // give a five-element array.
            String[] destPermission = new String[3 + sourcePermission.length];
            System.arraycopy(sourcePermission,0,destPermission,0,sourcePermission.length);
            System.arraycopy(permissions,0,destPermission,sourcePermission.length,3);
            permissions = destPermission;
        }

        StringBuilder permission = new StringBuilder();
        int count = 0;
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(activity, per)
                    != PackageManager.PERMISSION_GRANTED) {
                if (count == 0)
                    permission.append(per);
                else {
                    permission.append(",").append(per);
                }
                count++;
            }
        }

        if (!TextUtils.isEmpty(permission))
            ActivityCompat.requestPermissions(
                    activity,
                    permission.toString().split(","),
                    0);
    }

    /**
     * Returns true only on API 23 and later when specialPermission is the overlay action and
     * overlays are already allowed. Otherwise, on those versions, it opens the overlay settings
     * page for this package with requestCode and returns false, whatever specialPermission names.
     * Below API 23 it does nothing and returns false.
     */
    public static boolean requestSpecialPermission(Activity activity,String specialPermission,int requestCode) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if ((TextUtils.equals(specialPermission,Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                    &&  Settings.canDrawOverlays(activity)) return true;

            Uri uri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,uri),
                    requestCode);
        }
        return false;
    }

    private static String[] getManifestPermission(Activity activity){
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().
                    getPackageInfo(activity.getPackageName(),
                            PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the package lookup failed. requestedPermissions is itself null for an app that
        // declares no permissions.
        return (packageInfo != null) ? packageInfo.requestedPermissions : null;
    }
}
