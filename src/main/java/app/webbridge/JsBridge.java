/*
 * Exposes native app functions to JavaScript in a WebView, where each @JavascriptInterface method
 * is callable from the page. These methods read stored preferences and device data, launch
 * activities, show payment, membership and permission dialogs, and start shares. Results go back
 * as strings or booleans, with JSON built from maps. Recharge, membership and purchase events go
 * to an optional Listener that only the two-argument constructor sets. Android runs these methods
 * on a WebView background thread, not the main thread.
 */
package app.webbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import utils.SpUtils;
import utils.ToastUtils;

import app.common.AppHelper;
import app.common.JsonUtils;
import app.common.JumpPageHelper;
import app.common.PaymentHelper;
import app.common.QqShareHelper;
import app.dialog.MessageDialog;
import app.model.TabEvent;
import app.common.QqShareHelper;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.briteto.gamestore.App;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.TouMingWebviewActivity;
import com.briteto.gamestore.ui.fragment.member.MemberBuyCardHandler;
import com.briteto.gamestore.wxapi.WxApiManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Null unless it is passed to the second constructor, yet RechargeDialog and OpenMemberDialog
     * call it without checking.
     */
    public Listener listener;

    /**
     * Context for every dialog, toast and launched activity. closeActivity and SeeAd also require
     * it to be a TouMingWebviewActivity.
     */
    public Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public JsBridge(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    public interface Listener{
        void onPurchased();

        void onMemberCardOpen();

        void onRechargeOpen();
    }

    /**
     * 获取H5所需的配置信息
     */
    @JavascriptInterface
    public String GetMultiConfigFormTool(String json) {

        HashMap<String, String> map = JsonUtils.parseJsonToMap(json);
        String mark_keys = map.get("key");
        HashMap<String, Object> hashMap = new HashMap<>();
        if (mark_keys != null) {
            // Keys are split on bare commas with no trimming, and without a key field the map
            // stays empty. For example, {"key":"os,model"} yields
            // {"os":"Android","model":Build.MODEL}, but "os, model" yields only os because "
            // model" matches no case. Unknown keys are left out.
            String[] keys = mark_keys.split(",");
            for (String key : keys) {
                switch (key) {
                    case "nickname":
                        hashMap.put(key, SpUtils.getString("nick_name", ""));
                        break;
                    case "user_token":
                        if (SpUtils.getString("user_token", "") != null) {
                            hashMap.put(key, SpUtils.getString("user_token", ""));
                        }
                        break;
                    case "sn":
                        hashMap.put(key, AppHelper.getDeviceId(Utils.getApp()));
                        break;
                    case "model":
                    case "device_name":
                        hashMap.put(key, Build.MODEL);
                        break;
                    case "os":
                        hashMap.put(key, "Android");
                        break;
                    case "version_name":
                        hashMap.put(key, "2.2.8");
                        break;
                    case "version_code":
                        hashMap.put(key, String.valueOf(2000208));
                        break;
                    case "channel_key":
                        // The channel lookup falls through three sources: the stored channel_k
                        // preference, then ChannelReaderUtil, then the manifest's JYGAME_CHANNEL
                        // meta-data. Whatever the last step leaves, even null, goes into the
                        // result.
                        String channel = SpUtils.getString("channel_k", "");
                        if (channel != null && !channel.equals("")) {
                            hashMap.put(key, channel);
                        }else {
                            channel = ChannelReaderUtil.getChannel(activity);
                            if (TextUtils.isEmpty(channel)) {
                                try {
                                    ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                                            activity.getPackageName(), PackageManager.GET_META_DATA);
                                    channel = info.metaData.getString("JYGAME_CHANNEL");
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            hashMap.put(key, channel);
                        }
                        break;
                    case "language":
                        hashMap.put(key, App.languageTag);
                        break;
                    case "AlbumPermissions":
                        // Reports camera and storage permission state as "1" or "0", the same
                        // value isAlbumPer returns to the page.
                        hashMap.put(key, isAlbumPer());
                        break;
                }
            }
        }

        return JsonUtils.mapToJsonString(hashMap);
    }

    /**
     * 唤起qq 加入qq群
     **/
    @JavascriptInterface
    public void JoinQQGroupFun() {
        boolean isQQInstalled = QqShareHelper.isQqInstalled(activity);
        if (isQQInstalled) {
            // The fixed key is passed to joinQQGroup, and its boolean result is ignored here.
            joinQQGroup("YOUR_QQ_GROUP_KEY");
        } else {
            ToastUtils.show(activity, "未安装QQ");
        }
    }

    /**
     * 跳转到游戏库
     */
    @JavascriptInterface
    public void JumpGameLib() {
        MainActivity.launch(activity);
        // MainActivity is launched before TabEvent(3) is posted through EventBus, so only
        // subscribers registered at posting time receive the event.
        EventBus.getDefault().post(new TabEvent(3));
    }

    /**
     * Declares no checked exception, so an IOException from WxApiManager.shareWebpage is printed
     * and swallowed, and shareUrl cannot learn that the share failed.
     */
    public static void shareWxUrl(String url, String title, String description, String imgurl, boolean isFriend) {
        try {
            WxApiManager.shareWebpage(url,
                    title, description, imgurl, isFriend);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String GameIntroductionSet(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Expects {"deed":"get"} or {"deed":"set","datainner":{...}}. getString throws on a
            // missing deed, and the catch below turns that, or a missing datainner, into an empty
            // result.
            String deed = jsonObj.getString("deed");
            // For get, returns the JSON last saved under GameIS, or an empty string if nothing was
            // saved.
            if (deed.equals("get")) {
                String rulesJson = SpUtils.getString("GameIS", "");
                if (rulesJson != null && !rulesJson.equals("")) {
                    return rulesJson;
                } else {
                    return "";
                }
            } else if (deed.equals("set")) {
                // For set, converts only the datainner object back to JSON and replaces the stored
                // value. Any deed other than get or set also returns empty.
                String dataDetail = com.briteto.roamtool.JsonUtils.toJson(jsonObj.getJSONObject("datainner"));
                SpUtils.putString("GameIS", dataDetail);
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 关闭H5页面并返回到原生
     */
    @JavascriptInterface
    public void closeActivity() {
        ((TouMingWebviewActivity) activity).clearDataAndFinish();
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void closeHelp() {
        // Ends the hosting activity without the data clearing that closeActivity performs.
        activity.finish();
    }

    /**
     * 弹出充值弹窗
     */
    @JavascriptInterface
    public void RechargeDialog() {
        // The listener hears about the dialog before the goods list is requested, and
        // PaymentHelper gets a callback that overrides nothing.
        listener.onRechargeOpen();
        PaymentHelper pay = new PaymentHelper(activity, new PaymentHelper.PaymentCallback() {

        });
        pay.requestGoodsList();
    }

    /**
     * 弹出会员卡开通弹窗
     */
    @JavascriptInterface
    public void OpenMemberDialog() {
        listener.onMemberCardOpen();
        // The function given to MemberBuyCardHandler ignores its Integer and forwards to
        // listener.onPurchased, returning null where Kotlin expects Unit.
        new MemberBuyCardHandler(activity, 0, new Function1<Integer, Unit>() {

            @Override
            public Unit invoke(Integer integer) {
                listener.onPurchased();
                return null;
            }
        }).showCardDialog();
    }

    /**
     * 激励视频
     */
    @JavascriptInterface
    public void SeeAd() {
        ((TouMingWebviewActivity) activity).showRewardAd();
    }

    /**
     * app跳转
     */
    @JavascriptInterface
    public void h5JumpApp(String json) {
        // Copies jump_type, jump_page, jump_id and url from the page's JSON into a JumpPageBean.
        // Absent fields stay null, and JumpPageHelper decides the destination.
        HashMap<String, String> bundle = JsonUtils.parseJsonToMap(json);
        String jumpType = bundle.get("jump_type");
        String jumpPage = bundle.get("jump_page");
        String jumpId = bundle.get("jump_id");
        String url = bundle.get("url");
        JumpPageBean jumpPageBean = new JumpPageBean();
        jumpPageBean.setJump_type(jumpType);
        jumpPageBean.setJump_page(jumpPage);
        jumpPageBean.setJump_id(jumpId);
        jumpPageBean.setUrl(url);
        // The JumpCallback overrides nothing, so no result goes back to the page.
        JumpPageHelper.jumpTo(activity, jumpPageBean, new JumpPageHelper.JumpCallback() {

        });
    }

    /**
     * 判断权限（相机和存储权限）
     */
    @JavascriptInterface
    public String isAlbumPer() {
        // Every listed permission must be granted for "1", and any missing one gives "0".
        boolean isAllAlbum = PermissionUtils.isGranted("android.permission.CAMERA")
                && PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE")
                && PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
                && PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE");
        return isAllAlbum ? "1" : "0";
    }

    /**
     * 申请相机和存储权限，被拒绝时弹出提示
     */
    @SuppressLint("WrongConstant")
    @JavascriptInterface
    public void getPer() {
        // Requests camera, read storage and write storage together. If any is denied, a
        // MessageDialog explains this and its buttons do nothing. A full grant triggers no further
        // action, so the page must call isAlbumPer to learn the outcome.
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {


                        new MessageDialog(activity,
                                "温馨提示",
                                "需要相机和存储权限，请到设置页面打开",
                                null,
                                "好的",
                                false, false, new MessageDialog.ResultCallback() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onOther() {

                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {

                    }
                })
                .request();
    }

    /**
     * 打开登录界面
     */
    @JavascriptInterface
    public void popLoginVC() {
        // Opens LoginActivity over the current activity, and the page gets no login result from
        // this call.
        LoginActivity.launch(activity, false);

    }

    @JavascriptInterface
    public boolean shareUrl(String url, String title, String description, String imgUrl, boolean isQZone, boolean isQQ) {
        // isQQ selects the sharing route. The result only says whether a share was started, not
        // whether it completed, and false always comes with a toast.
        if (isQQ) {
            boolean isQQInstalled = QqShareHelper.isQqInstalled(activity);
            if (!isQQInstalled) {
                ToastUtils.show(activity, "您还未安装QQ");
                return false;
            } else {
                // initTencent is called with this activity before every share on this route.
                QqShareHelper.initTencent(activity);
                QqShareHelper.shareWebPage(url, title, description, imgUrl, isQZone);
                return true;
            }
        } else {
            boolean isAvailable = WxApiManager.isWxAvailable();
            if (!isAvailable) {
                ToastUtils.show(activity, "您还未安装微信");
                return false;
            } else {
                // shareWxUrl runs on a new thread, so true is returned before that thread
                // finishes. isQZone is forwarded as its isFriend flag.
                new Thread(() -> shareWxUrl(url, title, description, imgUrl, isQZone)).start();
                return true;
            }
        }
    }

    /**
     * 唤起qq 加入qq群
     */
    @JavascriptInterface
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded to the fixed URI prefix. No target package is set, so any
        // app registered for that URI may handle it.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            // startActivity throws when no app handles the URI, and the exception is caught and
            // reported to the page as false.
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
        }
        return false;
    }

}
