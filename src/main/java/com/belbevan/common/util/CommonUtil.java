/*
 * Static helpers that read device and app facts as strings and check the text of phone numbers.
 * The package lookups share packageInfo, which maps a missing package to null.
 */
package com.belbevan.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.regex.Pattern;

public class CommonUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The device's own id: ANDROID_ID, or an id made and kept on the device when it has none.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or null ANDROID_ID falls back to the id kept through SharePreUtil.
        return TextUtils.isEmpty(id) ? SharePreUtil.getInstance(context).getDeviceId() : id;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Missing package info gives "0" rather than null.
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The screen in pixels as "width*height".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Built from the resources' display metrics; for example, 1080*2340 for a screen 1080 wide
        // and 2340 high.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNum(String phone) {
        // The pattern is 1, then a digit from 3 to 9, then nine digits, making 11 in all. Null
        // fails, and so does a number starting with 12.
        return phone != null && PHONE.matcher(phone).matches();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
