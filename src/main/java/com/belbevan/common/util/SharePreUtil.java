/*
 * Keeps one SharedPreferences file, opened from the application context, behind a singleton made
 * on first use. Reads and writes go straight through it, and writes use apply, so they are queued
 * to disk without blocking the caller.
 */
package com.belbevan.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store's saved settings: the login cookies and whether this device offers its own virtual
 * handle.
 */
public class SharePreUtil {
    private static SharePreUtil sInstance;
    private final SharedPreferences mSp;

    /**
     * The application context is taken so the singleton, which lives as long as the process, does
     * not hold on to an activity.
     */
    private SharePreUtil(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("whale_cloud", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharePreUtil(context);
        }
        return sInstance;
    }

    /**
     * False when the key was never written.
     */
    public boolean getShowLocallHandle() {
        return mSp.getBoolean("show_local_handle", false);
    }

    public String getCookies() {
        return mSp.getString("cookies", null);
    }

    public void setCookies(String cookies) {
        mSp.edit().putString("cookies", cookies).apply();
    }

    /**
     * A random id made once and kept, for devices that give no id of their own.
     */
    String getDeviceId() {
        String id = mSp.getString("device_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            mSp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
