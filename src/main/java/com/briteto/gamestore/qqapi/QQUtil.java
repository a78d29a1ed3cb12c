/*
 * Wraps the QQ SDK for login and link sharing through static state. init creates the shared
 * Tencent instance and one BaseUiListener, and setOnQQListener registers the app callback. login
 * and shareUrl first check whether QQ is present, then hand the shared listener to the SDK. The
 * host activity must forward onActivityResult so the SDK can deliver results to that listener.
 * init and setOnQQListener must run before login or shareUrl, which use both fields directly.
 */
package com.briteto.gamestore.qqapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import app.log.LogUtil2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.JsonUtil;
import app.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QQUtil {
    /**
     * Created by init and null until then. Every SDK call in this class goes through it.
     */
    private static Tencent tencent;
    private static BaseUiListener iUiListener;//授权
    /**
     * Single app callback. A later setOnQQListener replaces the earlier one.
     */
    private static OnQQListener listener;
    /**
     * Request codes the SDK puts on its results. isQQFeature matches incoming onActivityResult
     * codes against these.
     */
    public static final int QQ_TYPE_ACTION_LOGIN = 11101;
    public static final int QQ_TYPE_ADD_TO_QQ_FAVORITES = 10105;
    /** 传送到我的电脑 */
    public static final int QQ_TYPE_SEND_TO_MY_COMPUTER = 10106;
    /** 分享到qq */
    public static final int QQ_TYPE_SHARE_TO_QQ = 10103;
    /** 分享到qq空间 */
    public static final int QQ_TYPE_SHARE_TO_QQ_ZONE = 10104;
    /** 分享到qq群 */
    public static final int QQ_TYPE_SHARE_TO_TROOP_BAR = 10107;

    /**
     * Receives the QQ_STATE_ status codes and, after a successful login, the access token.
     */
    public interface OnQQListener{
        void onQQStatus(int status);
        void onQQAccessToken(String accsesToken);
    }
    /**
     * qq授权失败
     */
    public static final int QQ_STATE_AUTH_ERROR = 1;
    /**
     * 未安装qq
     */
    public static final int QQ_STATE_NOT_INSTALL = 2;
    /**
     * 正在授权
     */
    public static final int QQ_STATE_REQUEST_AUTH = 3;
    /**
     * 进入授权界面的回调
     */
    public static final int QQ_STATE_ENTER_AUTH_ACT = 4;
    /**
     * 授权成功的回调
     */
    public static final int QQ_STATE_AUTH_SUCCESS = 5;

    /**
     * Each call replaces the instance and listener. The third argument is the FileProvider
     * authority, built as the package name plus ".fileprovider".
     */
    public static void init(Context context){
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context,String.format("%s.fileprovider",context.getPackageName()));
        iUiListener = new BaseUiListener();
    }
    public static void setOnQQListener(OnQQListener listener1){
        listener = listener1;
    }

    /**
     * qq登陆
     */
    public static void login(Activity act){
        // Not-installed is reported only when all three checks fail, so any one passing check goes
        // on to authorization with scope "all". The REQUEST_AUTH status is sent before
        // tencent.login starts.
        if(!checkQQ(act)&&!isQQClientAvailable(act)&&!tencent.isQQInstalled(act)){
            LogUtil2.logd("qq未安装！");
            listener.onQQStatus(QQ_STATE_NOT_INSTALL);

        }else {
            LogUtil2.logd("qq已安装！");
            listener.onQQStatus(QQ_STATE_REQUEST_AUTH);
            tencent.login(act, "all", iUiListener);
        }
    }
    /**
     * 检查是否安装了qq
     */
    public static boolean checkQQ(Context context) {
        if (context != null && context.getPackageManager() != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://share"));
            List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolves == null || resolves.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }
    // 判断qq是否可用
    public static boolean isQQClientAvailable(Context context) {
        // Walks the installed package list, logging each name, and returns on the first exact
        // match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                LogUtil2.logd("packageName:" + pn);
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取授权回调，要放到对应的act中 onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so a host activity can forward every
        // result here.
        if (isQQFeature(requestCode)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }
    /**
     * 判断requestCode是否为QQ Api的动作码
     * @param requestCode
     * @return
     */
    private static boolean isQQFeature(int requestCode) {
        // Six codes match: login, favorites, send to computer, share to QQ, share to Qzone and
        // share to group.
        return requestCode == QQ_TYPE_ACTION_LOGIN ||
                requestCode == QQ_TYPE_ADD_TO_QQ_FAVORITES ||
                requestCode == QQ_TYPE_SEND_TO_MY_COMPUTER ||
                requestCode == QQ_TYPE_SHARE_TO_QQ ||
                requestCode == QQ_TYPE_SHARE_TO_QQ_ZONE ||
                requestCode == QQ_TYPE_SHARE_TO_TROOP_BAR;
    }

    /**
     * 分享 到qq或qq空间
     * @param url
     * @param title
     * @param msg
     * @param picurl
     * @param toQQ true:qq false:qq空间
     */
    public static void shareUrl(String url,String title,String msg,String picurl,boolean toQQ){
        // Uses the same three-way install check as login, run against the current activity from
        // AppHelper.
        if(!checkQQ(AppHelper.getActivity())&&!isQQClientAvailable(AppHelper.getActivity())&&!tencent.isQQInstalled(AppHelper.getActivity())){
            listener.onQQStatus(QQ_STATE_NOT_INSTALL);
        }else {
            // The bundle holds req_type 1, the target link, title, summary, a one-element image
            // list and the app name from resources.
            final Bundle params = new Bundle();
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(picurl);
            params.putInt("req_type", 1);
            params.putString("targetUrl", url);
            params.putString("title", title);
            params.putString("summary", msg);
            params.putStringArrayList("imageUrl", imageUrls);
            params.putString("appName", AppHelper.getActivity().getString(R.string.app_name));
            // true sends to a QQ chat and false to Qzone. Both report through the shared listener.
            if(toQQ){
                tencent.shareToQQ(AppHelper.getActivity(), params,  iUiListener);
            }else {
                tencent.shareToQzone(AppHelper.getActivity(), params,  iUiListener);
            }

        }
    }
    /**
     * 发起加入群流程
     */
    public static boolean joinQQGroup(Context context,String code,String key) {
        // The URI is code and key joined with no separator. Any exception from startActivity, such
        // as no app handling the URI, returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse(code+key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 授权回调代理类
     */
    private static class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            LogUtil2.logd( "BaseUiListener onComplete:" + response);
            // The response is cast to JSONObject as-is. The token is delivered before
            // AUTH_SUCCESS, so a listener already has it when success arrives. Share calls use
            // this same listener; only a response carrying an access token reaches the listener.
            JSONObject object = (JSONObject) response;
            String accessToken = JsonUtil.parseJson(object).get("access_token");
            if (listener == null || accessToken == null) {
                return;
            }
            listener.onQQAccessToken(accessToken);
            listener.onQQStatus(QQ_STATE_AUTH_SUCCESS);
        }

        @Override
        public void onError(UiError uiError) {
            // Any SDK error, whether from login or from a share, is reported as
            // QQ_STATE_AUTH_ERROR.
            listener.onQQStatus(QQ_STATE_AUTH_ERROR);
        }

        /**
         * Cancel and warning send no status, so after QQ_STATE_REQUEST_AUTH the app hears nothing
         * if the user backs out.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int cancel) {

        }
    }
}
