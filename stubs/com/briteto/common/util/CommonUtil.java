// Stand-in for the cloud-game engine's common library (com.briteto.common.util): the device serial number.
package com.briteto.common.util;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.briteto.jyengine.utils.MD5;
import com.briteto.jyengine.utils.SharePreUtil;

import java.util.UUID;

public class CommonUtil {
    /** The device's serial number: the MD5 of its Android ID, or of a stored random UUID when it has none. */
    public static String generateSN(Application application) {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharePreUtil sp = SharePreUtil.getInstance(application);
            id = sp.getUUID();
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                sp.setUUID(id);
            }
        }
        return MD5.getMD5Str("android_" + id);
    }
}
