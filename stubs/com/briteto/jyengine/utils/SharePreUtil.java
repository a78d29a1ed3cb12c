// Stand-in for the cloud-game engine's utils (com.briteto.jyengine.utils): the stored device UUID in SharedPreferences.
package com.briteto.jyengine.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtil {
    private static SharePreUtil instance;
    private final SharedPreferences sp;

    private SharePreUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("jyengine", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreUtil(context);
        }
        return instance;
    }

    public String getUUID() {
        return sp.getString("uuid", "");
    }

    public void setUUID(String uuid) {
        sp.edit().putString("uuid", uuid).apply();
    }
}
