/*
 * A static holder: getContext delegates to AppContext, and the user set at login lives in one
 * static field.
 */
package com.belbevan.gamestore.utils;

import android.content.Context;

import com.belbevan.common.base.AppContext;
import com.belbevan.gamestore.entity.UserInfoEntity;

/**
 * The application context (the one the host gave WhaleCloud.initEngine) and the logged-in user.
 */
public class ApplicationUtil {
    private static UserInfoEntity sUserInfo;

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static UserInfoEntity getUserInfo() {
        return sUserInfo;
    }

    public static void setUserInfo(UserInfoEntity userInfo) {
        sUserInfo = userInfo;
    }

    public static boolean isLogin() {
        // Login state is only whether a user object is held; setUserInfo(null) logs out.
        return sUserInfo != null;
    }
}
