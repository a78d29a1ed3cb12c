/*
 * Reports whether an Activity can no longer be used: true when it is null, destroyed (checked only
 * on API 17 and newer, where isDestroyed exists) or finishing, false otherwise.
 */
package com.briteto.gamestore.Tools.liuhai;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ActivityUtils {


    public static boolean assertActivityDestroyed(Activity activityRef) {
        if(activityRef == null)
            return true;
        WeakReference<Activity> weakReference = new WeakReference(activityRef);
        activityRef =  weakReference.get();
        if(activityRef == null)
            return true;
        if(Build.VERSION.SDK_INT >= 17 && activityRef.isDestroyed())
            return true;
        if(activityRef.isFinishing())
            return true;
        return false;

    }

}
