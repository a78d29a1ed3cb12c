/*
 * Static holder of one context. getContext returns null until setContext runs, and setContext
 * keeps only the application context of its argument, so no activity is held.
 */
package com.belbevan.common.base;

import android.content.Context;

/**
 * Holds the application context that the engine and the store classes share. The host sets it
 * through WhaleCloud.initEngine.
 */
public class AppContext {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
