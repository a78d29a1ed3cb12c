/*
 * Bridges a settings web page to native code. Each method marked @JavascriptInterface can be
 * called from page script, and most hand the request to a UserOperatingListener or a DialogControl
 * supplied by the host. Calls that reach the listener are posted through MainHandler, so they run
 * later on that handler's thread rather than on the script-bridge thread. Those methods return
 * true at once, before the listener has acted. saveGame and RestartGame call WhaleCloud directly
 * and return its answer, while ResetConfig runs the other way and pushes a script call into a
 * ChromeWebView.
 */
package com.briteto.roamtool;

import android.webkit.JavascriptInterface;

import com.common.ad.utils.LogUtils;
import com.miretix.chrome.ChromeWebView;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import com.briteto.jyengine.WhaleCloud;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPageJavaScriptMethod extends JavaScriptMethod {
    /**
     * Set only by the constructor. Every use checks it for null, so with no listener the bridge
     * calls do nothing but still return true.
     */
    UserOperatingListener listener;
    /**
     * Set after construction through setDialogControlListener; until then NativeViewWay and
     * MKSetting do nothing.
     */
    public DialogControl dialogControl;

    public SettingPageJavaScriptMethod(UserOperatingListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public String GetGameConfig() {
        // The page receives this empty string when no listener is set.
        String configValue = "";
        if (listener != null) {
            configValue = listener.getData();
        }
        LogUtils.i("=================H5callNative GetGameConfig==============" + configValue);
        return configValue;
    }

    @JavascriptInterface
    public boolean SetGameConfig(String config) {
        LogUtils.i("H5callNative SetGameConfig:" + config);
        // The true returned below only means the request was queued; setData runs later on
        // MainHandler's thread.
        MainHandler.getInstance().post(() -> {
            if (listener != null) {
                listener.setData(config);
            }

        });
        return true;
    }

    @JavascriptInterface
    public boolean HandleUP(String config) {
        LogUtils.i("H5callNative HandleUP:" + config);
        MainHandler.getInstance().post(() -> {
            try {
                // Parsing happens inside the posted task, so a malformed string ends in the empty
                // catch and handleUP is skipped, while the page has already been told true.
                JSONObject jsonObject = new JSONObject(config);
                // optInt gives 0 when the key is absent or not numeric, so {} passes 0, and
                // {"hang_up_timer":"30"} passes 30.
                int hang_up_timer = jsonObject.optInt("hang_up_timer");
                if (listener != null) {
                    listener.handleUP(hang_up_timer);
                }
            } catch (Exception e) {
                
            }
        });
        return true;
    }

    @JavascriptInterface
    public boolean QuitGame(String config) {
        LogUtils.i("H5callNative QuitGame:" + config);
        MainHandler.getInstance().post(() -> {
            if (listener != null) {
                listener.QuitGame();
            }

        });
        return true;
    }

    @JavascriptInterface
    public boolean BackApp(String config) {
        LogUtils.i("H5callNative BackApp:" + config);
        MainHandler.getInstance().post(() -> {
            if (listener != null) {
                // The config string is passed on as received, without parsing.
                listener.miniActivity(config);
            }

        });
        return true;
    }

    @JavascriptInterface
    public boolean QuitSettingPage() {
        LogUtils.i("H5callNative QuitSettingPage:");
        MainHandler.getInstance().post(() -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
        return true;
    }

    @JavascriptInterface
    public boolean saveGame(String json) {
        LogUtils.i("H5callNative saveGame:" + json);
        JSONObject object;
        String config = "";
        // If the JSON is malformed or has no save_config key, config stays empty and that empty
        // string is still handed to saveGame.
        try {
            object = new JSONObject(json);
            config = object.getString("save_config");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs synchronously on the bridge thread, and the page gets WhaleCloud's own result
        // rather than a fixed true.
        return WhaleCloud.getInstance().saveGame(config);
    }

    @Override
    @JavascriptInterface
    public boolean RestartGame(String json) {
        LogUtil.d("RestartGame():");
        JSONObject object;
        String config = "";
        try {
            object = new JSONObject(json);
            config = object.getString("save_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean result = false;
        // The settings page is dismissed only when sendRestartGame reports the message sent;
        // otherwise false goes back and the page stays open.
        boolean isSend = WhaleCloud.getInstance().sendRestartGame(config);
        if (isSend) {
            result = true;
            MainHandler.getInstance().post(() -> {
                if (listener != null) {
                    listener.dismiss();
                }
            });
        }
        return result;
    }

    /**
     * 用于控制设置页展示，相当于要显示原生弹框
     */
    @JavascriptInterface
    public void NativeViewWay() {
        // Unlike the listener calls, both DialogControl calls run directly on the calling bridge
        // thread, not through MainHandler.
        if (dialogControl != null) {
            dialogControl.nativeDialogControl();
        }
    }

    @JavascriptInterface
    public void MKSetting(String config) {
        if (dialogControl != null) {
            dialogControl.mkControl(config);
        }
    }

    public void setDialogControlListener(DialogControl dialogControl) {
        this.dialogControl = dialogControl;
    }

    /**
     * Asks the page to reset its settings by loading a javascript: URL that calls
     * window.interactObj.ResetConfig.connect(). The load is posted to MainHandler, and true is
     * returned even when no view is given.
     */
    public static boolean ResetConfig(ChromeWebView chromeWebView) {
        if(chromeWebView!= null){
            MainHandler.getInstance().post(()->{
                //重置配置
                chromeWebView.loadUrlOrHtml("javascript:window.interactObj.ResetConfig.connect()");
            });
        }
        return true;
    }

    /**
     * Callbacks from the page, implemented by the host. Each is invoked on MainHandler's thread.
     */
    public interface UserOperatingListener {
        String getData();

        void setData(String data);

        void dismiss();

        void QuitGame();

        void miniActivity(String config);

        void handleUP(int hangUpTimer);
    }


    public interface DialogControl {
        void nativeDialogControl();

        void mkControl(String config);
    }
}
