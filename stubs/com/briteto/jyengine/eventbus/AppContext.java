// Stand-in for the cloud-game engine's application holder (com.briteto.jyengine.eventbus.AppContext).
package com.briteto.jyengine.eventbus;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c;
    }
}
