/*
 * Shares web pages to QQ or Qzone through the Tencent SDK, keeping the SDK instance, the UI
 * listener and the result callback in static fields. initTencent must run before shareWebPage,
 * which uses tencent. A share first runs three checks for QQ and reports code 2 when all of them
 * fail. SDK results reach QqUiListener, which reports code 5 with an access token on completion
 * and code 1 on error.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.briteto.gamestore.R;
import com.blankj.utilcode.util.Utils;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QqShareHelper {
    public interface QqShareCallback{

        void onShareResult(int resultCode);

        void onAccessToken(String accessToken);
    }

    public static Tencent tencent;
    public static QqUiListener qqListener;
    /**
     * Callers assign this; QqUiListener calls it without a null check, so it must be set before a
     * share completes or fails.
     */
    public static QqShareCallback shareCallback;

    public static QqShareCallback getShareCallback() {
        return shareCallback;
    }



    public static boolean isQqApiAvailable(Context context){
        if(context != null && context.getPackageManager() != null){
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://share"));
            final List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, 0);
            if(!infoList.isEmpty()){
                return true;
            }
            else{
                return false;
            }
        }
        else return false;
    }


    /**
     * Creates the SDK instance and listener only once; later calls keep them. The authority passed
     * is the package name plus ".fileprovider", e.g. "com.example.app.fileprovider".
     */
    public static void initTencent(Context context)
    {
        if (tencent == null)
        {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    context, String.format("%s.fileprovider", context.getPackageName()));
        }

        if(qqListener==null)
            qqListener = new QqUiListener();
    }

    /**
     * Scans every installed package of the application's package manager and returns true on the
     * first exact match of the QQ package name.
     */
    public static boolean isQqInstalled(Context context){
        PackageManager pm = Utils.getApp().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                new StringBuilder().append("packageName:").append(pn);
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;

    }

    public static void shareWebPage(String url, String title,
                                    String content, String imageUrl,boolean isFriend)
    {
        // Code 2 is reported only when all three availability checks fail; if any one succeeds the
        // share goes ahead.
        if(!isQqApiAvailable(AppHelper.getActivity()) && !isQqInstalled(AppHelper.getActivity()) && !tencent.isQQInstalled(AppHelper.getActivity())){
            if(shareCallback!=null){
               shareCallback.onShareResult(2);
            }

            return;
        }


        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        // The SDK takes image URLs as a list; here it holds the single imageUrl.
        list.add(imageUrl);

        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, list);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, Utils.getApp().getString(R.string.app_name));
        if(tencent!=null) {
            // isFriend true shares to QQ; false shares to Qzone, both with the same bundle and
            // listener.
            if(isFriend)
                tencent.shareToQQ(AppHelper.getActivity(), bundle, qqListener);
            else
                tencent.shareToQzone(AppHelper.getActivity(), bundle, qqListener);
        }
    }


    public static class QqUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            new StringBuilder().append("BaseUiListener onComplete:").append(o);
            // The completion result is read as a JSONObject; if it has no access_token key, token
            // is null and is still passed on.
            Map<String, Object> result = JsonUtils.toMap((JSONObject) o);
            String token = (String) result.get("access_token");

            shareCallback.onAccessToken(token);
            // The token is delivered first, then result code 5.
            shareCallback.onShareResult(5);

        }

        @Override
        public void onError(UiError uiError) {
            // Code 1 marks an SDK error; the UiError details are not passed on.
            shareCallback.onShareResult(1);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }
}
