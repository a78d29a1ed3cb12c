/*
 * Exposes methods to a WebView page's JavaScript through @JavascriptInterface, all backed by the
 * Activity passed to the constructor. The page can fetch device and app values as one JSON object,
 * save or read a game-introduction JSON string in SpUtils, close the host activity, trigger a
 * reward ad, share a link via QQ or WeChat, and open a QQ group. Results return to JavaScript as
 * strings or booleans.
 */
package com.briteto.gamestore.js;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;
import utils.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.briteto.gamestore.App;
import app.common.AppHelper;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.gamestore.Tools.QQUtil;
import com.briteto.gamestore.ui.activity.TouMingWebviewActivity;
import com.briteto.gamestore.wxapi.WxApiManager;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class YaoQingJavaScriptMethod {
    /**
     * Host activity, used for package lookups, toasts, starting intents, finishing, and the casts
     * in closeActivity and SeeAd.
     */
    Activity context;
    public YaoQingJavaScriptMethod(Activity context)
    {
        this.context = context;
    }
    /**
     * Reads a comma-separated list from the "key" field and returns a JSON object with one entry
     * per recognised name. Unknown names are skipped, and a repeated name just overwrites the same
     * entry. For example, {"key":"os,model"} yields os="Android" and model=Build.MODEL. If "key"
     * is absent, the map stays empty.
     */
    @JavascriptInterface
    public String GetMultiConfigFormTool(String string){
        Log.i("ZSS","GetMultiConfigFormTool="+string);
        //{"key":"nickname,model,version_name,version_code,os,device_name,user_token,language,sn,channel_key,AlbumPermissions"}
        String keys = JsonUtil.parseJson(string).get("key");
        HashMap holdingMap = new HashMap();
        if (keys != null) {
            String[] datass = keys.split(",");
            for (String datum : datass) {
                switch (datum) {
                    case "nickname":
                        holdingMap.put(datum, SpUtils.getString("nick_name", ""));
                        break;
                    case "model":
                    case "device_name":
                        holdingMap.put(datum, android.os.Build.MODEL);
                        break;
                    case "version_code":
                        // Both version values are literals rather than values read from the
                        // package manager.
                        holdingMap.put(datum, String.valueOf(2000103));
                        break;
                    case "version_name":
                        holdingMap.put(datum, "2.1.3");
                        break;
                    case "os":
                        holdingMap.put(datum, "Android");
                        break;
                    case "user_token":
                        if (SpUtils.getString("user_token", "") != null) {
                            holdingMap.put(datum, SpUtils.getString("user_token", ""));
                        }
                        break;
                    case "sn":
                        holdingMap.put(datum, AppHelper.getDeviceId(null));
                        break;
                    case "channel_key":
                        // Channel lookup order: a value saved under "channel_k" wins. Otherwise it
                        // uses the channel ChannelReaderUtil reads from the APK. If that is empty,
                        // it falls back to the JYGAME_CHANNEL manifest meta-data. When every
                        // source yields nothing, a null or empty value is stored.
                        String channel;
                        String channel_key = SpUtils.getString("channel_k", "");
                        if (channel_key != null && !channel_key.equals("")) {
                            channel = channel_key;
                            holdingMap.put(datum, channel);
                        } else {
                            channel = ChannelReaderUtil.getChannel(context);
                            if (TextUtils.isEmpty(channel)) {
                                try {
                                    ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                                    channel = appinfo.metaData.getString("JYGAME_CHANNEL");
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                            holdingMap.put(datum, channel);
                        }
                        break;
                    case "AlbumPermissions":
                        Log.i("ZSS", "相册权限---" + isAlbumPer());
                        holdingMap.put(datum, isAlbumPer());
                        break;
                    case "language":
                        holdingMap.put(datum, App.lang);
                        break;
                }
            }
        }
        // only the keys are logged, the values may hold the user token
        Log.i("ZSS","GetMultiConfigFormTool="+ holdingMap.keySet());
        return JsonUtil.toJson(holdingMap);
    }

    /**
     * Uses "deed" to choose the action. "get" returns the string stored under "GameIS", or "" when
     * nothing is stored. "set" serialises the "datainner" object into that key and returns "". Any
     * other deed, or a missing field that makes JSONObject throw, also yields "".
     */
    @JavascriptInterface
    public String GameIntroductionSet(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);
            String deed = jsonObject.getString("deed");
            if (deed.equals("get")){
                String Game = SpUtils.getString("GameIS", "");
                if (Game != null && !Game.equals("")){
                    return Game;
                }else {
                    return "";
                }
            }else if (deed.equals("set")){
                SpUtils.putString("GameIS",JsonUtils.toJson(jsonObject.getJSONObject("datainner")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Precondition: context must be a TouMingWebviewActivity, or the cast throws
     * ClassCastException. closeHelp below just finishes any activity without clearing data.
     */
    @JavascriptInterface
    public void closeActivity() {
        Log.i("ZSS","closeActivity");
        ((TouMingWebviewActivity)context).clearDataAndFinish();
    }

    @JavascriptInterface
    public void closeHelp() {
        Log.i("ZSS","closeHelp");
        context.finish();
    }

    /**
     * Returns false only when the chosen client is missing, after showing a toast. True means the
     * share was handed off, not that it completed. isQQ selects QQ over WeChat, and isFriend is
     * passed unchanged to either share call.
     */
    @JavascriptInterface
    public boolean shareUrl(String url, String title, String description, String imgUrl, boolean isFriend,boolean isQQ) {
        Log.i("ZSS", "url===" + url+",title===" + title+",description===" + description+
                ",isQQ===" + isQQ+",isFriend===" + isFriend+",imgUrl===" + imgUrl);

        if (isQQ){
            if (QQUtil.isQQClientAvailable(context)){
                com.briteto.gamestore.qqapi.QQUtil.init(context);

                com.briteto.gamestore.qqapi.QQUtil.shareUrl(url,title,description,imgUrl,isFriend);
            }else {
                ToastUtils.show(context,"您还未安装QQ");
                return false;
            }
        }else {
            if (WxApiManager.isWxAvailable()) {

                // Runs on a new thread so the JavaScript bridge call is not blocked. An
                // IOException from shareWebpage is only printed, and the method has already
                // returned true.
                new Thread(() -> {
                    try {
                        WxApiManager.shareWebpage(url, title, description, imgUrl, isFriend);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            } else {
                ToastUtils.show(context, "您还未安装微信");
                return false;
            }
        }

        return true;
    }

    /**
     * Has the same TouMingWebviewActivity cast requirement as closeActivity and returns nothing to
     * the page.
     */
    @JavascriptInterface
    public void SeeAd() {
        Log.i("ZSS", "Mainactivity=SeeAd");

        ((TouMingWebviewActivity)context).showRewardAd();
    }

    /**
     * The result of joinQQGroup is ignored, so the page gets no feedback when the intent cannot
     * start.
     */
    @JavascriptInterface
    public void JoinQQGroupFun() {
        if(com.briteto.gamestore.qqapi.QQUtil.isQQClientAvailable(context)) {
            joinQQGroup("zACc0tsvm0b5dbNyvrBrs7qmc2DE18uV");
        } else {
            ToastUtils.show(context,"未安装QQ");
        }
    }

    /**
     * Appends the key to a fixed mqqopensdkapi URI and asks the system to open it. Returns true
     * once startActivity returns.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Returns "1" only when every listed permission is granted, otherwise "0". It returns a string
     * because the value goes into the config map that is serialised to JSON.
     */
    private String isAlbumPer() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return "1";
        } else {
            return "0";
        }
    }

}
