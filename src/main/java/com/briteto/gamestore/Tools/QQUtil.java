/*
 * Wraps the QQ SDK for login and link sharing, keeping all state in static fields. init creates
 * one SDK instance and one shared callback, and setOnQQListener registers the receiver of status
 * codes and access tokens. login and shareUrl first probe whether QQ is present, then start the
 * SDK flow with that callback. The hosting activity must pass its results to onActivityResult,
 * which hands known request codes back to the SDK, and the SDK then calls the callback. init must
 * run before login or shareUrl, since both use the SDK instance it creates.
 */
package com.briteto.gamestore.Tools;

import app.common.AppHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.gamestore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @describe QQ登录、分享
 */

public class QQUtil {

    /**
     * Receives status codes and tokens from login, share and the callback; each setOnQQListener
     * call replaces it.
     */
    private static OnQQListener listener;
    private static Tencent tencent;
    private static BaseUiListener iUiListener;

    public static final int QQ_STATE_AUTH_ERROR = 1;
    public static final int QQ_STATE_NOT_INSTALL = 2;
    public static final int QQ_STATE_REQUEST_AUTH = 3;
    public static final int QQ_STATE_ENTER_AUTH_ACT = 4;
    public static final int QQ_STATE_AUTH_SUCCESS = 5;

    public static final int QQ_TYPE_ACTION_LOGIN = 11101;// qq登录
    public static final int QQ_TYPE_ADD_TO_QQ_FAVORITES = 10105;// 加入qq收藏
    public static final int QQ_TYPE_SEND_TO_MY_COMPUTER = 10106;// 发送到我的电脑
    public static final int QQ_TYPE_SHARE_TO_QQ = 10103;// 分享到qq
    public static final int QQ_TYPE_SHARE_TO_QQ_ZONE = 10104;// 分享到qq空间
    public static final int QQ_TYPE_SHARE_TO_TROOP_BAR = 10107;// 分享到qq群

    /**
     * Creates the instance and callback only once, so later calls with another context keep the
     * first ones. The third argument is the package name plus ".fileprovider", for example
     * "com.briteto.gamestore.fileprovider" for package com.briteto.gamestore.
     */
    public static void init(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    context, String.format("%s.fileprovider", context.getPackageName()));
        }
        if (iUiListener == null) {
            iUiListener = new BaseUiListener();
        }
    }

    public static void setOnQQListener(OnQQListener listener) {
        QQUtil.listener = listener;
    }

    /** QQ login */
    public static void login(Activity activity) {
        // Any one of the three probes is enough to count QQ as present. They run left to right and
        // stop at the first true, so the package scan runs only when no activity handles the
        // mqqapi URI. QQ_STATE_REQUEST_AUTH is sent before login starts with scope "all", and the
        // outcome arrives later through iUiListener.
        if (checkQQ(activity) || isQQClientAvailable(activity) ||
                tencent.isQQInstalled(activity)) {
            Log.i("ZSS", "qq已安装！");
            listener.onQQStatus(QQ_STATE_REQUEST_AUTH);
            tencent.login(activity,
                    "all", iUiListener);
        } else {
            Log.i("ZSS", "qq未安装！");
            listener.onQQStatus(QQ_STATE_NOT_INSTALL);
        }
    }

    public static boolean checkQQ(Context context) {
        // A null context or package manager counts as not installed.
        if (context == null || context.getPackageManager() == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://share"));
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        return !infos.isEmpty();
    }

    // 检测是否安装qq
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package in order, logging each name, and returns at the first
        // exact match of the mobile QQ package.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName =
                        packages.get(i).packageName;
                Log.i("ZSS", "packageName:" + packageName);
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The hosting activity's onActivityResult must call this, otherwise login and share
        // results never reach iUiListener. Request codes outside the six constants are ignored.
        if (isQQFeature(requestCode)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    public static void shareUrl(String targetUrl, String title,
                         String summary, String imageUrl, boolean isQQ) {
        // Share completions use the same iUiListener as login; only a response carrying an access
        // token reaches onQQAccessToken and QQ_STATE_AUTH_SUCCESS.
        if (checkQQ(AppHelper.getActivity()) || isQQClientAvailable(AppHelper.getActivity()) ||
                tencent.isQQInstalled(AppHelper.getActivity())) {
            // Builds a default-type share bundle with a one-element image list and the app name
            // from resources. The same bundle goes to QQ or Qzone, depending on isQQ.
            Bundle params = new Bundle();
            ArrayList<String> images = new ArrayList<>();
            images.add(imageUrl);
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                    QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, images);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME,
                    AppHelper.getActivity().getString(R.string.app_name));
            if (tencent != null) {
                if (isQQ) {
                    tencent.shareToQQ(AppHelper.getActivity(), params, iUiListener);
                } else {
                    tencent.shareToQzone(AppHelper.getActivity(), params, iUiListener);
                }
            }
        } else if (listener != null) {
            listener.onQQStatus(QQ_STATE_NOT_INSTALL);
        }
    }

    public static boolean joinQQGroup(Context context,
                                      String qQGroupKey_pre, String qQGroupKey) {
        Intent intent = new Intent();
        // The URI is the plain concatenation of prefix and key. Any exception from startActivity,
        // such as no activity matching the data, is caught and returned as false.
        intent.setData(Uri.parse(qQGroupKey_pre + qQGroupKey));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isQQFeature(int requestCode) {
        switch (requestCode) {
            case QQ_TYPE_ACTION_LOGIN:
            case QQ_TYPE_ADD_TO_QQ_FAVORITES:
            case QQ_TYPE_SEND_TO_MY_COMPUTER:
            case QQ_TYPE_SHARE_TO_QQ:
            case QQ_TYPE_SHARE_TO_QQ_ZONE:
            case QQ_TYPE_SHARE_TO_TROOP_BAR:
                return true;
            default:
                return false;
        }
    }

    public interface OnQQListener {

        void onQQStatus(int status);

        void onQQAccessToken(String accessToken);

    }

    private static class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Log.i("ZSS", "BaseUiListener onComplete:" + response);
            // The response is cast to JSONObject and flattened by JsonUtil before access_token is
            // looked up. The method returns silently when no listener is set or the token is
            // absent; otherwise the token is delivered before QQ_STATE_AUTH_SUCCESS.
            JSONObject qqResponse = (JSONObject) response;
            Map<String, String> qqMap = JsonUtil.parseJson(qqResponse);
            String accessToken = qqMap.get("access_token");
            if (listener == null || accessToken == null) {
                return;
            }
            listener.onQQAccessToken(accessToken);
            listener.onQQStatus(QQ_STATE_AUTH_SUCCESS);
        }

        @Override
        public void onError(UiError uiError) {
            // Errors from login and sharing alike are reported as QQ_STATE_AUTH_ERROR.
            listener.onQQStatus(QQ_STATE_AUTH_ERROR);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

}
