/*
 * Keeps an ordered list of live activities, at most one per class, inside a lazily created
 * singleton; callers add and remove activities and look up either the newest one or the one of a
 * given class. getCurrentActivity prunes null and finishing entries before answering, while the
 * other lookups read the list as it is. roomDestroy closes every screen except the main one when
 * the current room is torn down, and asks the game screen to exit itself.
 */
package com.briteto.roamtool.manager;

import android.app.Activity;

import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RtActivityManager {
    private static RtActivityManager sInstance;

    /**
     * Created on first call; the second null check under the class lock stops two racing threads
     * from each building an instance.
     */
    public static RtActivityManager get() {
        if (sInstance == null) {
            synchronized (RtActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new RtActivityManager();
                }
            }
        }
        return sInstance;
    }

    private RtActivityManager() {
    }

    /**
     * Kept in insertion order, so the last element is the most recently added activity;
     * addCurrentActivity allows one entry per class name.
     */
    private List<Activity> currentActivityList = new ArrayList<>();

    /**
     * Matches by class name, not by instance, and a matching entry that is finishing counts as
     * absent, so the result is true only while the listed instance of that class is alive; a null
     * class gives false.
     */
    public boolean isContainActivity(Class<?> activity) {
        boolean isContainActivity = false;
        if (null != currentActivityList && !currentActivityList.isEmpty()) {
            for (Activity _activity : currentActivityList) {
                if (null != activity && activity.getName().equals(_activity.getClass().getName())) {
                    isContainActivity = true;
                    if (_activity.isFinishing()) {
                        return false;
                    }
                    break;
                }

            }
        }
        return isContainActivity;
    }

    public Activity getCurrentActivity() {
        if (null != currentActivityList && !currentActivityList.isEmpty()) {
            // Finishing or null entries are collected first and removed after the loop, because
            // removing inside the for-each would throw ConcurrentModificationException; example:
            // [Main, Game(finishing)] becomes [Main] and Main is returned.
            List<Activity> releasedActList = new ArrayList<>();
            for (Activity activity : currentActivityList) {
                if (activity == null || activity.isFinishing()) {
                    releasedActList.add(activity);
                }
            }
            if (!releasedActList.isEmpty()) {
                for (Activity activity : releasedActList) {
                    currentActivityList.remove(activity);
                }
                releasedActList.clear();
            }
            if (!currentActivityList.isEmpty()) {
                int index = currentActivityList.size() - 1;
                return currentActivityList.get(index);
            }
        }
        return null;
    }

    /**
     * Unlike isContainActivity, this returns the entry even when it is finishing.
     */
    public Activity getAppointActivity(Class<?> activity) {
        if (null != currentActivityList && !currentActivityList.isEmpty()) {
            for (Activity _activity : currentActivityList) {
                if (null != activity && activity.getName().equals(_activity.getClass().getName())) {
                    return _activity;
                }
            }
        }
        return null;
    }

    public void roomDestroy(int roomId) {
        // Acts only for the room currently held in gamePara; resetting room_id to 0 makes a
        // repeated call with the same id do nothing.
        if (roomId == CloudGameConfig.gamePara.room_id) {
            CloudGameConfig.gamePara.room_id = 0;
            if (currentActivityList != null && !currentActivityList.isEmpty()) {
                Iterator<Activity> iterator = currentActivityList.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next();
                    if (!(activity instanceof MainActivity)) {
                        // The game activity is told to exit and stays in the list here; every
                        // other non-main activity is finished if needed and removed through the
                        // iterator, which keeps the loop valid.
                        if (activity instanceof CloudGameActivity) {
                            ((CloudGameActivity) activity).exitGame("房间销毁退出");
                        } else {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    public void addCurrentActivity(Activity activity) {
        if (null == currentActivityList) {
            currentActivityList = new ArrayList<>();
        }
        boolean isExistsActivity = false;

        // Duplicates are judged by class name, so a second instance of a listed class is ignored
        // and the first instance stays.
        for (Activity _act : currentActivityList) {
            if (_act.getClass().getName().equals(activity.getClass().getName())) {
                isExistsActivity = true;
                break;
            }
        }
        if (!isExistsActivity) {
            currentActivityList.add(activity);
        }

    }

    public void removeCurrentActivity(Activity activity) {
        if (null != currentActivityList && !currentActivityList.isEmpty()) {
            for (Activity _act : currentActivityList) {
                // Removes the listed entry of the same class, which may be another instance than
                // the one passed; returning right after the removal keeps the for-each from
                // touching the changed list.
                if (_act.getClass().getName().equals(activity.getClass().getName())) {
                    currentActivityList.remove(_act);
                    return;
                }
            }

        }
    }
}
