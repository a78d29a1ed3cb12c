/*
 * Stores the Application object in a static field during onCreate. The three static getters
 * therefore return null before that and the same object after.
 */
package com.android.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running application so that code without a context of its own can
 * reach it. getAppContext() and getContext() are the same application under the names its
 * callers use.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
