// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): no QQ app here, so login answers cancelled and share fails,
// unless a test first sets the login answer with setLoginResponse.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JSONObject loginResponse;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** For tests: the next logins complete with this response (null: they are cancelled). */
    public static void setLoginResponse(JSONObject response) {
        loginResponse = response;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        final JSONObject response = loginResponse;
        MAIN.post(() -> {
            if (response != null) listener.onComplete(response);
            else listener.onCancel();
        });
        return 0;
    }

    /**
     * qrcode is ignored here, while the real SDK can offer a QR-code login in place of the QQ app.
     */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        return login(activity, scope, listener);
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token.getAccessToken()) && !TextUtils.isEmpty(token.getOpenId());
    }

    /**
     * expiresIn is ignored here, so a session never expires, unlike the real SDK, where
     * isSessionValid turns false once the expiry has passed.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        MAIN.post(() -> listener.onError(new UiError(-1, "QQ is not installed", null)));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }

    /** Login answers come straight to the listener here, so no activity result carries one. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
