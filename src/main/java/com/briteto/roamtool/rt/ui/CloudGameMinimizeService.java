/*
 * Marks a minimized cloud game simply by running. It binds to nothing. Other screens call
 * isServiceWork to ask whether it runs and call stop to end it.
 */
package com.briteto.roamtool.rt.ui;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

/**
 * Runs while a cloud game is minimized; the portal offers to go back into the game while it runs.
 */
public class CloudGameMinimizeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A started-only service: binding returns null, so it can only be started and stopped.
        return null;
    }

    /**
     * True when a service of that class name runs in this app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices looks at no more than 100 services, and since Android 8 it returns
        // only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(100);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // This compares the full class name, so serviceName must be
                // CloudGameMinimizeService.class.getName() and not the simple name.
                if (info.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CloudGameMinimizeService.class));
    }
}
