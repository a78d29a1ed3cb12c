/*
 * Holds the app's one shared WeChat SDK handle and runs login, webpage sharing, mini-program
 * launch and payment through it. init stores the context and creates and registers the api. login
 * and shareWebpage first check that WeChat is available and report progress as integer status
 * codes to the single registered Callback. The login result returns through WXEntryActivity, which
 * calls notifyAuthCode to deliver the authorization code. All state is static, so init and
 * setListener must run before login, shareWebpage or notifyAuthCode.
 */
package com.briteto.gamestore.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.AppHelper;
import app.common.BitmapUtils;

import java.io.IOException;
import java.util.List;

public class WxApiManager {
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static IWXAPI api;
    /**
     * Only one listener is kept, and setListener replaces any earlier one. The methods that report
     * status use it without a null check.
     */
    public static Callback listener;
    /**
     * Kept so that registerWxApp can build the api and register the refresh receiver on it.
     */
    public static Context appContext;

    public interface Callback {
        /**
         * 状态改变回调
         *
         * @param status 状态码
         */
        void onStatusChanged(int status);

        /**
         * 获取授权码回调
         *
         * @param code 授权码
         */
        void onAuthCode(String code);
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * A normal run reports status 3 and then 4. If sendReq returns false it reports 3 and then 1.
     * If WeChat is unavailable it reports 2 alone and sends nothing.
     */
    public static void login() {// 执行登录
        if (!isWxAvailable()) {
            listener.onStatusChanged(2);// 微信不可用
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        listener.onStatusChanged(3);// 开始授权
        // This only tells whether the request was handed to WeChat; the authorization outcome
        // arrives later in WXEntryActivity.onResp.
        boolean isSuccess = api.sendReq(req);
        if (!isSuccess) {// 登录请求发起失败
            listener.onStatusChanged(1);
            return;
        }
        listener.onStatusChanged(4);// 已成功调起微信
    }

    public static void init(Context context) {// 注册appid到微信
        appContext = context;
        registerWxApp();
    }

    /**
     * 判断微信或者包的包名是否存在
     *
     * @return 是否存在
     */
    public static boolean isWxAvailable() {// 判断微信是否可执行
        // When the SDK says WeChat is not installed, the installed-package list is scanned as a
        // second check. The scan uses the current activity when there is one and the application
        // otherwise.
        boolean isInstallApp = api.isWXAppInstalled();
        if (!isInstallApp) {// 本地微信不存在
            // 判断已安装的应用中是否存在微信包
            ContextWrapper activity = AppHelper.getActivity();
            isInstallApp = hasWeChatPackage(activity == null ? AppHelper.getCurrentApplication() : activity);
        }
        return isInstallApp;
    }

    /**
     * 判断微信的包是否存在
     *
     * @param context 上下文
     * @return 是否存在
     */
    public static boolean hasWeChatPackage(Context context) {
        // Scans every installed package for the exact name com.tencent.mm. A null context or a
        // null package list yields false.
        if (context != null) {
            List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).packageName.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void launchMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // Opens the release build of the fixed mini program, and the result of sendReq is not
        // checked.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void registerWxApp() {
        // 初始化WxApi
        api = WXAPIFactory.createWXAPI(appContext, appId, true);
        // 注册到微信
        final boolean registered = api.registerApp(appId);
        // Each call registers a new receiver. On the refresh broadcast it re-registers the app
        // only if the first registerApp call returned false, because registered is captured once
        // here.
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (registered) {// 已注册，无须进行之后的操作
                    return;
                }

                // 将该app注册到微信
                api.registerApp(getAppId());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /*添加微信监听器信息*/
    public static void setListener(Callback listener) {// 添加监听器
        WxApiManager.listener = listener;
    }

    /*微信授权回调*/
    public static void notifyAuthCode(String code) {
        // Status 5 is reported before the code itself, so the listener sees the status change
        // first.
        listener.onStatusChanged(5);// 已获取授权码
        listener.onAuthCode(code);
    }

    /*微信分享*/
    public static void shareWebpage(String targetUrl, String title, String content, String imageUrl, final boolean isSession) throws IOException {// 分享网页到微信
        if (!isWxAvailable()) {
            listener.onStatusChanged(2);
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = targetUrl;//链接

        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = content;
        // The image at imageUrl is downloaded and passed through compressToSize with 32.0 before
        // it becomes the thumbnail bytes; the method declares IOException for callers to handle.
        Bitmap bitmap = BitmapUtils.downloadBitmap(imageUrl);
        Bitmap bmp = BitmapUtils.compressToSize(bitmap, 32.0);
        // A failure while converting the thumbnail is only printed, and the share is still sent
        // without thumbData.
        try {
            wxMediaMessage.thumbData = BitmapUtils.toByteArray(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        // The target URL also serves as the request's transaction identifier.
        wxReq.transaction = targetUrl;
        wxReq.message = wxMediaMessage;

        // true sends to a chat session, and false posts to the timeline.
        if (isSession) {
            wxReq.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(wxReq);
    }

    public static void pay(Activity activity, String appid,String partnerid,String prepayid,String packages,String noncestr,String timestamp,String sign){
        if (activity==null){
            return;
        }

        // Payment builds a fresh handle from the caller's appid instead of using the shared api.
        // When WeChat is missing it shows a toast instead of calling the listener.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appid);
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each argument is copied unchanged into the matching PayReq field, with packages going to
        // packageValue.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId= prepayid;
        request.packageValue = packages;
        request.nonceStr= noncestr;
        request.timeStamp= timestamp;
        request.sign= sign;
        msgApi.sendReq(request);
    }
}
