/*
 * Static helpers that report where the app stands on screen: orientation, the currently resumed
 * Activity, whether this package owns the top task, and moving its task forward. The helpers share
 * no state. Each call queries the system afresh through Configuration, reflection on
 * ActivityThread, or ActivityManager.
 */
package com.briteto.roamtool.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.common.ad.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public class AppTopUtils {
    public static boolean isScreenPortrait(Context context) {

        // Any orientation other than portrait, including landscape and undefined, returns false.
        int oriention = context.getResources().getConfiguration().orientation;
        if (oriention == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the framework's private activity-record map by reflection and returns the activity of
     * the first record whose paused flag is false. If more than one record is unpaused, the map's
     * iteration order decides which is returned. Returns null when every record is paused or one
     * of the caught reflection exceptions occurs.
     */
    public static Activity getCurrentActivity() {
        Class activityThreadClass = null;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares the package of the top activity in the most recent running task with this app's
     * package. A null or empty task list gives false.
     */
    public static boolean isTopApp(Context context) {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (am.getRunningTasks(1) == null || am.getRunningTasks(1).size() < 1) {
            return isTop;
        }
        ComponentName cn = am.getRunningTasks(1).get(0)
                .topActivity;
        LogUtils.d("runningActivity = " + cn.getClassName());
        LogUtils.d("isTopActivity = " + context.getPackageName());
        if (context.getPackageName().equals(cn.getPackageName())) {
            LogUtils.d("isTop = true");
            isTop = true;
        } else {
            LogUtils.d("isTop = false");
        }

        return isTop;
    }

    public static void bring2Front(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Below API 23, scans up to 100 running tasks and moves the first one whose top activity
        // belongs to this package to the front with MOVE_TASK_WITH_HOME, then stops.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
            LogUtils.d("this.getPackageName(): " + context.getPackageName());
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskList) {
                LogUtils.d("runningTaskInfo.topActivity.getPackageName(): " + runningTaskInfo.topActivity.getPackageName() + ",runningTaskInfo.topActivity.getClassName(): " + runningTaskInfo.topActivity.getClassName());
                if (context.getPackageName().equals(runningTaskInfo.topActivity.getPackageName())) {
                    LogUtils.d("bring2Front!!!!: " + runningTaskInfo.topActivity.getClassName());
                    am.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return;
                }
            }
        } else {
            // From API 23 on, each app task whose base activity is in this package is moved to the
            // front in turn. With several such tasks, the last one moved ends up on top.
            List<ActivityManager.AppTask> taskList = am.getAppTasks();
            String pkg = context.getPackageName();
            for (ActivityManager.AppTask task : taskList) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                //如果task的根activity属于本应用，则设置前台显示
                if (info.baseActivity != null && pkg.equals(info.baseActivity.getPackageName())) {
                    task.moveToFront();
                }
            }
        }
    }
}
