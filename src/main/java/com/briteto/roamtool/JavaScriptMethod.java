/*
 * Bridges a web page shown in a ChromeWebView with the native app. Methods marked
 * @JavascriptInterface are called from page script; they store values in RtConstants, SpUtils or
 * CacheManager and pass commands on to ApiRequest, RtWhaleCloud, AccountManager or the main
 * activity. The static methods work the other way: each builds a
 * "javascript:window.interactObj.<Name>.connect(...)" URL and loads it into the web view. Both
 * directions share the static mainActivity and cwvMain, so the two-argument constructor must run
 * before any method that uses them. WebView invokes interface methods on a background thread,
 * which is why UI work is posted to MainHandler.
 */
package com.briteto.roamtool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.common.ad.utils.LogUtils;
import com.miretix.chrome.ChromeWebView;
import com.miretix.eventbus.QueCmd;
import com.miretix.util.AppUtil;
import com.miretix.util.BaseUtil;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import utils.SpUtils;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.Tools.cache.CacheManager;
import utils.ToastUtils;
import com.briteto.common.util.CommonUtil;
import com.briteto.gamestore.qqapi.QQUtil;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.roamtool.api.ApiRequest;
import com.briteto.roamtool.bean.JoinGameRoomBean;
import com.briteto.roamtool.manager.RtActivityManager;
import com.briteto.roamtool.rt.AccountManager;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.rt2.RtWhaleCloud;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;
import com.briteto.roamtool.ui.RewardVideoAdActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptMethod {

    /**
     * Static, so every instance and every static callback share the activity from the most recent
     * two-argument construction.
     */
    private static MainActivity mainActivity;
    /**
     * Target of every native-to-page call; those calls silently do nothing while it is null.
     */
    private static ChromeWebView cwvMain;

    /**
     * Overwrites both statics each time, so the newest construction replaces the activity and web
     * view for all instances.
     */
    public JavaScriptMethod(MainActivity activity, ChromeWebView chromeWebView) {
        mainActivity = activity;
        cwvMain = chromeWebView;
    }

    /**
     * Leaves the statics as they are, so an instance made this way depends on an earlier
     * two-argument construction.
     */
    public JavaScriptMethod() { }

    @JavascriptInterface
    public boolean SetUserToken(String userinfo) {
        LogUtil.d("SetUserToken");
        // The substring test on "user_token" screens the input before parsing; empty input or a
        // payload without that text returns false and changes nothing.
        if (!BaseUtil.isEmpty(userinfo) && userinfo.contains("user_token")) {
            String userToken = JsonUtil.parseJson(userinfo).get("user_token");
            SpUtils.setSP(AppContext.getContext(), "userToken", userToken);
            RtConstants.userToken = userToken;
            LogUtil.d("userToken updated");
            ApiRequest.getInstance().getMsLimit();
            ApiRequest.getInstance().getGamePadLayoutList(null);
            if (mainActivity != null) {
                // Posted because getCloudToken runs against the activity while this method is on
                // the bridge thread; it is skipped when no activity has been registered.
                MainHandler.getInstance().post(() -> mainActivity.getCloudToken(userToken));
            }
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public boolean ApplyForConnect(String msg) {
        LogUtil.d("ApplyForConnect: " + msg);
        // The loading dialog is posted before parsing, so it is shown even when the JSON fails to
        // parse and false is returned.
        MainHandler.getInstance().post(mainActivity.loadGameDialog::show);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // getString throws JSONException when device_id is absent, so applyConversation runs
            // only after the device id has been stored.
            RtConstants.serverDeviceId = jsonObject.getString("device_id");
            ApiRequest.getInstance().applyConversation();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("ZSS","ApplyForConnect_error=" + e.getMessage());
        }
        return false;
    }

    @JavascriptInterface
    public boolean PasswdVerify(String msg) {
        // Takes "password" from the flat map parsed by JsonUtil and sends it through RtWhaleCloud;
        // the result is always true.
        String psw = JsonUtil.parseJson(msg).get("password");
        RtWhaleCloud.getInstance().sendPswVerifySignMsg2Ms(psw);
        LogUtil.d("PasswdVerify");
        return true;
    }

    @JavascriptInterface
    public boolean PasswdVerifyCancel(String msg) {
        // Ignores msg and stops the game through RtWhaleCloud using the registered activity.
        RtWhaleCloud.getInstance().stopGame(mainActivity);
        return true;
    }

    @JavascriptInterface
    public boolean ClearCache() {
        LogUtils.e("h5调用清除缓存");
        // Reads the stored user key, or a placeholder when none is saved, so the report names the
        // user before the web view cache is cleared.
        String id = (String) SpUtils.getSP(AppContext.getContext(), "userKey", "还未登录");
        ApiRequest.getInstance().report("android_log", "h5调用清除缓存,用户id:" + id);
        ChromeWebView.clearCache();
        return true;
    }

    @JavascriptInterface
    public boolean RefreshQueue() {
        LogUtils.e("使用排队卡后调用刷新排队");
        // Queue listeners on the default EventBus react to a QueCmd whose id is
        // REFRESH_QUE_INTERFACE.
        QueCmd queCmd = new QueCmd();
        queCmd.id = QueCmd.REFRESH_QUE_INTERFACE;
        EventBus.getDefault().post(queCmd);
        return true;
    }

    @JavascriptInterface
    public boolean CloseConnect(String msg) {
        // The payload is nested: the outer object's "json" field holds a second JSON string, which
        // is parsed again to get device_id and apply_connection_id.
        HashMap<String, String> orignMap = JsonUtil.parseJson(msg);
        HashMap<String, String> map = JsonUtil.parseJson(orignMap.get("json"));
        RtConstants.serverDeviceId = map.get("device_id");
        RtWhaleCloud.getInstance().stopRemoteConnect(map.get("apply_connection_id"));
        return true;
    }

    @JavascriptInterface
    public void AgreeApplyConnect(String msg) {
        try {
            LogUtil.d("AgreeApplyConnect" + msg);
            JSONObject jsonObject = new JSONObject(msg);
            jsonObject.getInt("apply_connection_id");
            jsonObject.getInt("device_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean JoinGameRoom(String msg) {
        LogUtil.d("JoinGameRoom" + msg);
        // Numeric ids from the bean are converted with String.valueOf before they are sent;
        // getDecode_strategy() must be non-null for the lines below.
        JoinGameRoomBean joinGameRoomBean = JsonUtil.parseJson(msg, JoinGameRoomBean.class);
        String roomid = String.valueOf(joinGameRoomBean.getRoom_id());
        String roomUserId = String.valueOf(joinGameRoomBean.getRoom_user_id());
        String masterDeviceId = String.valueOf(joinGameRoomBean.getMaster_device_id());
        String playConfig = joinGameRoomBean.getPlay_config();

        // A new CloudConfig replaces the previous one, and the same decode type is copied into
        // both JyConfig fields so the two decode settings agree.
        RtConstants.cloudConfig = new RtConstants.CloudConfig();
        RtConstants.cloudConfig.decode_format = joinGameRoomBean.getDecode_strategy().getDecode_format();
        RtConstants.cloudConfig.decode_type = joinGameRoomBean.getDecode_strategy().getDecode_type();
        JyConfig.getInstance().sdk_decode_type                  = joinGameRoomBean.getDecode_strategy().getDecode_type();
        JyConfig.getInstance().bs_decode_type                   = joinGameRoomBean.getDecode_strategy().getDecode_type();

        RtConstants.gameName = joinGameRoomBean.getGame_name();
        // The join request goes out first, and then gameMode is set to "room" and sc_id to the
        // room user id.
        RtWhaleCloud.getInstance().sendAddRoomSignMsg2Ms(roomUserId, masterDeviceId, playConfig, roomid);
        RtConstants.gameMode = "room";
        RtConstants.sc_id = roomUserId;

        return true;
    }

    @JavascriptInterface
    public boolean QuitGameRoom(String msg) {
        LogUtil.d("QuitGameRoom:" + msg);
        RtWhaleCloud.getInstance().sendExitRoomMsg2Ms();
        return true;
    }

    @JavascriptInterface
    public boolean OutGameRoom(String msg) {
        LogUtil.d("OutGameRoom:" + msg);
        return true;
    }

    /**
     * 返回是否在游戏中
     */
    @JavascriptInterface
    public boolean IsGaming() {

        // A game counts as running when RtActivityManager's tracked activities include a
        // CloudGameActivity.
        boolean isGaming = RtActivityManager.get().isContainActivity(CloudGameActivity.class);
        LogUtils.i("H5callNative IsGaming========" + isGaming);

        return isGaming;
    }

    @JavascriptInterface
    public boolean SetConfigToTool(String json) {
        LogUtil.d(json);
        // Stores "content" under "key" in CacheManager; GetConfigFormTool and the default branch
        // of GetMultiConfigFormTool read it back.
        HashMap<String, String> map = JsonUtil.parseJson(json);
        CacheManager.putConfig(map.get("key"), map.get("content"));
        return true;
    }

    @JavascriptInterface
    public String GetConfigFormTool(String json) {
        LogUtil.d(json);
        HashMap<String, String> map = JsonUtil.parseJson(json);
        String key = map.get("key");
        LogUtil.d("get key :" + key);
        LogUtil.d("get key value:" + CacheManager.getConfig(key));
        // Returns whatever CacheManager holds for the key; a key that was never set returns
        // whatever CacheManager gives for a missing entry.
        return CacheManager.getConfig(key);
    }

    @JavascriptInterface
    public String GetMultiConfigFormTool(String json) throws PackageManager.NameNotFoundException {
        LogUtil.d(json);
        // key is a comma-separated list. For example, "sn,os,theme" gives sn and os, plus theme
        // only if the cache holds a non-empty value for it. With a null key the map stays empty.
        String key = JsonUtil.parseJson(json).get("key");
        HashMap<String, Object> map = new HashMap<>();
        if (key != null) {
            String[] keys = key.split(",");
            for (String ky : keys) {
                switch (ky) {
                    case "sn":
                        // Asking for "sn" has side effects: it regenerates the SN, stores it in
                        // App.sn and calls loadAgreeProtocol with the device model.
                        String sn = CommonUtil.generateSN((App) AppContext.getContext());
                        App.sn = sn;
                        ((App) AppContext.getContext()).loadAgreeProtocol(sn, Build.MODEL);

                        // Only on the first "sn" request, while "auth" is false, the flag is saved
                        // as true and a {"loadMainUrl": true} map is posted on EventBus from the
                        // main thread. Because the flag persists, later calls skip this.
                        boolean auth = (Boolean) SpUtils.getSP(AppContext.getContext(), "auth", false);
                        if (!auth) {
                            SpUtils.setSP(AppContext.getContext(), "auth", true);
                            MainHandler.getInstance().post(() -> {
                                Map<String, Boolean> data = new HashMap<>();
                                data.put("loadMainUrl", true);
                                EventBus.getDefault().post(data);
                            });
                        }

                        map.put(ky, sn);
                        break;
                    case "version_code":
                        // Fixed values returned to the page; they are not read from the package.
                        map.put(ky, String.valueOf(1001069));
                        break;
                    case "version_name":
                        map.put(ky, "1.1.69");
                        break;
                    case "os":
                        map.put(ky, "Android");
                        break;
                    case "model":
                    case "device_name":
                        map.put(ky, Build.MODEL);
                        break;
                    case "language":
                        map.put(ky, App.lang);
                        break;
                    case "channel_key":
                        // Uses the stored "channel_k" value when it is non-empty; otherwise it
                        // reads the JYGAME_CHANNEL manifest meta-data of the registered activity's
                        // package, which can throw the NameNotFoundException the method declares.
                        String channel_k = SpUtils.getString("channel_k", "");
                        if (channel_k != null && !channel_k.equals("")) {
                            map.put(ky, channel_k);
                        } else {
                            map.put(ky, mainActivity.getPackageManager()
                                    .getApplicationInfo(
                                            mainActivity.getPackageName(),
                                            PackageManager.GET_META_DATA
                                    ).metaData
                                    .getString("JYGAME_CHANNEL"));
                        }
                        break;
                    default:
                        // Any other key is looked up in CacheManager and added only when its value
                        // is non-empty.
                        String config = CacheManager.getConfig(ky);
                        if (!BaseUtil.isEmpty(config)) {
                            map.put(ky, config);
                        }
                        break;
                }
            }
        }

        LogUtil.e(JsonUtil.toJson(map));
        return JsonUtil.toJson(map);
    }

    @JavascriptInterface
    public void UserLogout() {
        LogUtil.e("h5调用注销帐号");
        // The id is read before the stored keys are blanked, so the report still carries the user
        // being logged out. After that the queue for the current game is stopped, the Ms link is
        // closed and cookies are cleared.
        String id = (String) SpUtils.getSP(AppContext.getContext(), "userKey", "还未登录");
        ApiRequest.getInstance().report("android_log", "注销帐号,用户id:" + id);
        SpUtils.setSP(AppContext.getContext(), "userKey", "");
        SpUtils.setSP(AppContext.getContext(), "userNickname", "");
        SpUtils.setSP(AppContext.getContext(), "userToken", "");
        mainActivity.sendStopQue(RtConstants.gameName);
        RtWhaleCloud.getInstance().disconnect2Ms();
        ChromeWebView.clearCookies();
    }

    @JavascriptInterface
    public boolean H5MsgToMs(String msg) {
        LogUtil.d("H5MsgToMs" + msg);
        // Forwards the raw page message to Ms unchanged and always returns true.
        RtWhaleCloud.getInstance().sendForwardMsg2Ms(msg);
        return true;
    }

    //url:打开链接、标题、描述、图片路径、是否分享给好友、是否分享给QQ
    @JavascriptInterface
    public boolean shareUrl(String url, String title, String description, String imageUrl, boolean shareFriends, boolean isQQ) {
        LogUtils.d("url===" + url + ",title===" + title + ",description===" + description + ",isQQ===" + isQQ + ",isFriend===" + shareFriends + ",imgUrl===" + imageUrl);
        // The QQ share runs on the main thread, while the WeChat share runs on a new background
        // thread that catches the IOException shareWebpage can throw.
        if (isQQ) {
            MainHandler.getInstance().post(() -> QQUtil.shareUrl(url, title, description, imageUrl, shareFriends));
        } else {
            new Thread(() -> {
                try {
                    WxApiManager.shareWebpage(url, title, description, imageUrl, shareFriends);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
        return true;
    }

    @JavascriptInterface
    public void SeeAd() {
        LogUtils.e("seeAd==========用户点击观看广告==============");
        // Checks the current activity on the main thread and returns without doing anything when
        // there is none or when it is already a RewardVideoAdActivity, so a second ad screen is
        // not stacked. overridePendingTransition(0, 0) turns off the transition animation.
        MainHandler.getInstance().post(() -> {
            Activity currentActivity = RtActivityManager.get().getCurrentActivity();
            if (currentActivity instanceof RewardVideoAdActivity){
                return;
            }
            if (currentActivity==null){
                return;
            }
            Intent intent = new Intent(currentActivity, RewardVideoAdActivity.class);
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(0, 0);
        });
    }

    /**
     * Called from native code after an ad finishes. It requests the award and notifies the page
     * through AdViewCompleted only when the response JSON has status 200; empty results, other
     * statuses, parse errors and failures leave the page uninformed.
     */
    public static void adViewCompleted() {
        LogUtils.e("adViewCompleted==========广告观看结束==============");
        if (cwvMain != null) {
            OpenApiRequest.requestAdAward(new HttpResultListener() {
                @Override
                public void onResponse(String result, int request_code, String msg) {
                    if (BaseUtil.isEmptyStr(result)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("status") == 200) {
                            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml("javascript:window.interactObj.AdViewCompleted.connect()"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added afterwards for quotes and line
        // breaks are not doubled again. For example, it's becomes it\'s, and a\b becomes a\\b;
        // null passes through unchanged.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Escapes the message, wraps it in SendH5Msg.connect('...') and loads it on the main thread.
     */
    public static void msgToH5(String msg) {
        LogUtil.e("msgToH5:" + msg);
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.SendH5Msg.connect('%s')", escapeJs(msg))));
        }
    }

    public static void connectPswVerify() {
        HashMap<String, String> map = new HashMap<>();
        // Requires RtConstants.conversationInfoBean to be set. The JSON pairs its
        // apply_connection_id with the stored serverDeviceId.
        map.put("apply_connection_id", String.valueOf(RtConstants.conversationInfoBean.getApply_connection_id()));
        map.put("device_id", RtConstants.serverDeviceId);
        String str = JsonUtil.toJson(map);
        LogUtil.d("connectPswVerify:" + str);
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.ConPasswdVerify.connect('%s')", escapeJs(str))));
        }
    }

    /**
     * Always returns true, even when there is no web view to notify.
     */
    public static boolean ClosedRoom(String roomid) {
        LogUtil.e("ClosedRoom:" + roomid);
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.ClosedDeviceGameRoom.connect('%s')", escapeJs(roomid))));
        }
        return true;
    }

    public static void gameOut(String con_type, String sc_id) {
        // Sends con_type and sc_id to the page as one escaped JSON string through GameOut.
        HashMap<String, String> map = new HashMap<>();
        map.put("con_type", con_type);
        map.put("sc_id", sc_id);
        String str = JsonUtil.toJson(map);
        LogUtil.d("gameOut:" + str);
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.GameOut.connect('%s')", escapeJs(str))));
        }
    }

    public static void msg_tips() {
        // Builds a fixed payload under the key "msg_tips" and sends it through the same SendH5Msg
        // channel as msgToH5.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "msg_tips");
        map.put("info", "测试");
        String str = JsonUtil.toJson(map);
        LogUtil.d("msg_tips:" + str);
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.SendH5Msg.connect('%s')", str)));
        }
    }

    @JavascriptInterface
    public boolean PlayGame(String json) {
        LogUtil.d("H5callNative playGame:" + json);
        // Hands the JSON to the activity on the main thread; the result is false whether or not
        // the call was posted, and the same holds for TakeGame, ReconGame and joinQQGroup.
        if (mainActivity != null) {
            MainHandler.getInstance().post(() -> mainActivity.playGame(json));
        }
        return false;
    }

    @JavascriptInterface
    public boolean TakeGame(String json) {
        LogUtil.d("H5callNative TakeGame:" + json);
        if (mainActivity != null) {
            MainHandler.getInstance().post(() -> mainActivity.takePlayCloudGame(json));
        }
        return false;
    }

    @JavascriptInterface
    public boolean ReconGame(String json) {
        LogUtil.d("H5callNative ReconGame:" + json);
        if (mainActivity != null) {
            MainHandler.getInstance().post(() -> mainActivity.reconCloudGame(json));
        }
        return false;
    }

    @JavascriptInterface
    public boolean joinQQGroup(String qqNumber) {
        LogUtil.d("H5callNative joinQQGroup:" + qqNumber);
        if (mainActivity != null) {
            MainHandler.getInstance().post(() -> mainActivity.joinQQGroup(qqNumber));
        }
        return false;
    }

    @JavascriptInterface
    public boolean RestartGame(String json) {
        LogUtil.d("RestartGame():");
        // save_time stays an empty string when the field is missing or the JSON fails to parse,
        // and the restart is sent either way.
        String save_time = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            save_time = jsonObject.getString("save_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WhaleCloud.getInstance().sendRestartGame(save_time);
        return false;
    }

    @JavascriptInterface
    public void ApplyPermission() {
        // Opens the system overlay-permission screen for this package with request code 0, so the
        // result returns to mainActivity's onActivityResult.
        mainActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 0);
    }

    /**
     * Reports a back press to the page through BackPress with the escaped URL.
     */
    public static void returnUrl(String url) {
        if (cwvMain != null) {
            MainHandler.getInstance().post(() -> cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.BackPress.connect('%s')", escapeJs(url))));
        }
    }

    @JavascriptInterface
    public static boolean joinQQGroup(String qqNumber, String protocl) {
        Intent intent = new Intent();
        // The intent URI is qqNumber and protocl joined directly. If startActivity throws, for
        // example because no app handles the URI, the method shows a toast and returns false.
        intent.setData(Uri.parse(qqNumber + protocl));
        try {
            mainActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            MainHandler.getInstance().post(() -> ToastUtils.show(mainActivity, "未安装手机QQ或当前QQ版本不支持"));
            return false;
        }
    }

    @JavascriptInterface
    public static boolean isAppInstall(String key) {
        // Returns true when the package is installed. Otherwise it shows a toast naming the app
        // for three known package names, or an empty name for any other package, and returns
        // false.
        if (AppUtil.isInstallApp(mainActivity, key)) {
            return true;
        }
        String appName = "";
        switch (key) {
            case "com.tencent.mm":
                appName = "微信";
                break;
            case "com.tencent.mobileqq":
                appName = "QQ";
                break;
            case "com.eg.android.AlipayGphone":
                appName = "支付宝";
                break;
        }
        String finalAppName = appName;
        MainHandler.getInstance().post(() -> ToastUtils.show(mainActivity, "未安装" + finalAppName));
        return false;
    }

    @JavascriptInterface
    public String GetAccounts() {
        LogUtil.d("GetAccounts():");
        return AccountManager.getInstance().GetAccounts();
    }

    @JavascriptInterface
    public void SetAccounts(String msg) {
        LogUtil.d("SetAccounts():" + msg);
        // SetAccounts is posted to the main thread, but LoginAccount below runs directly on the
        // bridge thread.
        MainHandler.getInstance().post(() -> AccountManager.getInstance().SetAccounts(msg));
    }

    @JavascriptInterface
    public void LoginAccount(String json) {
        LogUtil.d("SetAccounts():" + json);
        AccountManager.getInstance().LoginAccount(json);
    }

    @JavascriptInterface
    public static void oneKeyLoginByPhoneNumber() {}

}
