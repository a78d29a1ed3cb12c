/*
 * Hosts the portal web page in a ChromeWebView and links it to native features: third-party login
 * redirects, hand-offs to payment apps, remote-connection signalling from RtWhaleCloud, and
 * launches of cloud, emulator and H5 games. Each game start posts to an OpenApiRequest endpoint,
 * decrypts the result with AESCBCUtil, writes session values into the static CloudGameConfig and
 * RtConstants, and then opens the game screen through Play. A 201 reply puts the user in a queue
 * run through EventBus QueCmd and QueEvent messages and the play_queue_id field, which onQueEvent
 * or onResume later use to retry the start. UI changes made from request callbacks are posted
 * through MainHandler, and EventBus registration runs from onStart to onDestroy.
 */
package com.briteto.roamtool.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.common.ad.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.seleuco.mame4droid.Emulator;
import com.seleuco.mame4droid.MAME4droid;
import com.tencent.bugly.crashreport.CrashReport;
import com.miretix.chrome.ChromeActivity;
import com.miretix.chrome.ChromeWebView;
import com.miretix.chrome.OnChromeListener;
import com.miretix.dialog.AppUpdateDialog;
import com.miretix.dialog.AppUpdateProgressDialog;
import com.miretix.eventbus.QueCmd;
import com.miretix.eventbus.QueEvent;
import com.miretix.eventbus.StopActivityEvent;
import com.miretix.mame.MameDownLoadUtil;
import com.miretix.util.AppUtil;
import com.miretix.util.BaseUtil;
import com.miretix.util.ClickUtil;
import com.miretix.util.FileUtil;
import view.util.ViewUtils;
import com.miretix.util.HtmlUtil;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import com.miretix.util.NetWorkUtil;
import utils.SpUtils;
import com.briteto.common.util.TimerUtil;
import utils.ToastUtils;
import com.miretix.util.VirtualBtnUtil;
import com.miretix.widget.RoundProgressBar;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;
import com.briteto.common.util.CommonUtil;
import com.briteto.gamestore.qqapi.QQUtil;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.roamtool.JavaScriptMethod;
import com.briteto.roamtool.Play;
import com.briteto.roamtool.R;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.roamtool.api.ApiInterface;
import com.briteto.roamtool.api.ApiRequest;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.roamtool.bean.ForwardMsg2ParseBean;
import com.briteto.roamtool.bean.StartConnectEvent;
import com.briteto.roamtool.dialog.LoadingDialog;
import com.briteto.roamtool.googleapi.GoogleUtil;
import com.briteto.gamestore.Tools.h5game.DownloadZipListener;
import com.briteto.roamtool.manager.RtActivityManager;
import com.briteto.roamtool.rt.AESCBCUtil;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.rt.GamePara;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.rt.dialog.RtCloudGameQuePromptDialog;
import com.briteto.roamtool.rt.entity.getTokenEntity;
import com.briteto.roamtool.rt.entity.jsJoinQQGroupEntity;
import com.briteto.gamestore.bean.game.jsPlayGameEntity;
import com.briteto.roamtool.rt.entity.jsTakePlayGameEntity;
import com.briteto.roamtool.rt.entity.playGameEntity;
import com.briteto.roamtool.rt.ui.CloudGameMinimizeService;
import com.briteto.roamtool.rt.ui.CloudGameQueService;
import com.briteto.roamtool.rt2.OnRtClientListener;
import com.briteto.roamtool.rt2.RtWhaleCloud;
import com.briteto.roamtool.utils.AppTopUtils;
import com.briteto.roamtool.utils.RxTimerTool;
import com.briteto.roamtool.utils.ZipUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends ChromeActivity implements ChromeWebView.GetNetWorkStateInterface {
    //上下文
    private Context mContext;
    //沉浸式
    private ImmersionBar mImmersionBar;
    /**
     * Filled once by getStatusBarHeight during onCreate and appended as the statusBarHeight query
     * value to the first page URL in onLoad. It stays 0 when the system dimension cannot be found.
     */
    private int statusBarHeight = 0;//沉浸式高度
    //主页视图
    private ChromeWebView cwvMain;
    //进度条布局
    private FrameLayout flyRpbMain;
    //进度条
    private RoundProgressBar rpbMain;

    //浮空服务
    private CloudGameQueService cloudGameQueService;
    /**
     * Set from the redirect_uri query value when the WeChat authorize page is intercepted, and
     * read back URL-decoded in onAuthCode. It stays null until such a page has been seen.
     */
    private String wxRedirectUri;   //微信登录回调
    /**
     * Set from the redirect_uri query value when the QQ authorize page is intercepted, then
     * decoded in onQQAccessToken and joined with the token as the code parameter.
     */
    private String qqRedirectUri;   //QQ登录回调

    /**
     * Besides showing update prompts, this dialog stores a deferred AppUpdateResponse.DataBean as
     * a tag on its content view (key R.id.tag_first), which onResume reads to show the prompt once
     * this activity is in front.
     */
    AppUpdateDialog appUpdateDialog;//App升级弹窗
    /**
     * Created only when the user confirms the update dialog, and dismissed in onDestroy if it is
     * still showing.
     */
    private AppUpdateProgressDialog appUpdateProgressDialog; //App下载弹窗

    /**
     * Built in onLoad. The game-start flows and the signalling callbacks show and cancel it, and
     * most of them do so without a null check, so they rely on onLoad having already run.
     */
    public LoadingDialog loadGameDialog;//加载进度弹窗

    /**
     * Heart-beat timer for emulator games. A successful ROM download gives it the session id and
     * game key, the START_MAME event starts it and the END_MAME event stops it.
     */
    private TimerUtilChild emulatorHeartBeatTimer = new TimerUtilChild();
    /**
     * Overlay-permission flag sent to the page on each resume: "1" when Settings.canDrawOverlays
     * is true and "0" otherwise.
     */
    private String permissionState = "0";
    //排队框
    RtCloudGameQuePromptDialog rtCloudGameQuePromptDialog;
    /**
     * A nonzero value means a queue finished while another activity was on top. onResume then
     * starts the game with this id once CloudGameQueService.isQueSucc is true as well. A 200 play
     * reply and a direct start from onQueEvent both reset it to 0.
     */
    private int play_queue_id;
    /**
     * Kept so a later showEnterCloudGamePageDialog call can find the dialog already on screen, and
     * set back to null when either button is pressed.
     */
    AlertDialog enterCloudGameAlertDialog;//云游戏进入弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Login-dependent setup runs here only when a user token is saved. Without one,
        // afterLoginInit waits until getCloudToken runs with a new token.
        super.onCreate(savedInstanceState);

        LogUtils.e("====onCreate==================================");

        String userToken = (String) SpUtils.getSP(this,"userToken","");
        if(!BaseUtil.isEmptyStr(userToken)){
            init();
        }

        initImmersionBar();
        getStatusBarHeight(this);
        getChannel();
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     */
    private void getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name in the "android"
        // package. getIdentifier returns 0 when it is absent, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen","android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        statusBarHeight = height;
    }

    /**
     * 判断渠道
     */
    private void getChannel() {
        // Reads the JYGAME_CHANNEL meta-data entry from the manifest. A missing package, meta-data
        // bundle or key leaves the channel as an empty string, and NameNotFoundException is only
        // printed.
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String channel = "";
        if(appInfo != null && appInfo.metaData != null && appInfo.metaData.get("JYGAME_CHANNEL") != null){
            channel = String.valueOf(appInfo.metaData.get("JYGAME_CHANNEL"));
        }
    }

    private void init() {
        int adConfig = (Integer) SpUtils.getSP(this,"adConfig",0);
        boolean showSplash = getIntent().getBooleanExtra("showSplash", true);
        //登录成功后的初始化操作
        afterLoginInit();
    }

    /**
     * 登录成功后的初始化操作
     */
    private void afterLoginInit() {
        //权限申请
        RtConstants.requestPermission(this);
        //广告初始化
        ((App)AppContext.getContext()).initAd();
        // afterLoginInit can run more than once: from init at creation and again from
        // getCloudToken for every new token. Only startCloudGameQueService checks whether its work
        // is already done, using CloudGameQueService.isStarted. The permission request, ad init
        // and loading init are called again each time.
        ApiRequest.getInstance().initLoading(this);
        //启动浮空服务
        startCloudGameQueService();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // onNewIntent and resetIntentNull both replace the intent through this override, which
        // adds only a log line before delegating.
        super.setIntent(newIntent);
        LogUtils.e("====setIntent==================================");
    }

    /**
     * 网络是否可用接口
     * @return
     */
    @Override
    public boolean hasNetWork() {
        // Implements ChromeWebView.GetNetWorkStateInterface, which initView registers. On API 21
        // and above it trusts the App's registered network callback when there is one. Otherwise
        // it checks NetWorkUtil directly.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP && ((App)AppContext.getContext()).getNetworkCallbackImpl()!=null){
            return   ((App)AppContext.getContext()).getNetworkCallbackImpl().isHasNetWork();
        }
        return  NetWorkUtil.isNetAvailable(AppContext.getContext());
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus, releases the immersion bar and cancels the connect countdown
        // so its onFinish cannot build an AlertDialog for a finished activity. Dialogs still
        // showing are dismissed so they do not outlive the window.
        super.onDestroy();
        LogUtils.e("===============================================MainActivity onDestroy==========");
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        // timer_applyVerSign is initialised with the instance, so the null check always passes
        // here.
        if(timer_applyVerSign!=null){timer_applyVerSign.cancel();}

        if(appUpdateDialog!=null && appUpdateDialog.isShowing()) appUpdateDialog.dismiss();
        if(appUpdateProgressDialog!=null && appUpdateProgressDialog.isShowing()) appUpdateProgressDialog.dismiss();
        if(loadGameDialog!=null && loadGameDialog.isShowing()) loadGameDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("onStart");
        // onStart runs every time the activity becomes visible, and EventBus rejects a second
        // register of the same subscriber, so registration is guarded by isRegistered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onLoad() {
        // mContext is assigned here, so the Google login branch, the emulator download and
        // joinQQGroup, which cast or use it, depend on onLoad having run.
        mContext = MainActivity.this;
        // The listener is installed before any URL is loaded, so the page start, progress and
        // override hooks also see the first page.
        ChromeWebListener();//监听处理方法
        // Shows or hides the network error view before the first load, using the same two-way
        // network test as hasNetWork.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP && ((App)AppContext.getContext()).getNetworkCallbackImpl()!=null){
            cwvMain.showNetErrorView(!((App)AppContext.getContext()).getNetworkCallbackImpl().isHasNetWork());
        }else{
            cwvMain.showNetErrorView(!NetWorkUtil.isNetAvailable(AppContext.getContext()));
        }
        // Exposes JavaScriptMethod to page scripts under the name interactObj. onResume later
        // calls window.interactObj.isPermission.connect through a javascript: URL.
        cwvMain.addJavascriptInterface(new JavaScriptMethod(MainActivity.this,cwvMain), "interactObj");
        cwvMain.getSettings().setSupportZoom(false);
        //屏蔽长按
        cwvMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes every long press, so the WebView never gets the event
                // that would open its selection or context menu.
                return true;
            }
        });
        // Builds a suffix for the default user agent. With App.lang set to "en", the suffix is "
        // Language/en PortalApp/Android/1001069 1.1.69 MainPage".
        String uaFlag = String.format(
                Locale.getDefault(),
                " Language/%s PortalApp/Android/%s %s MainPage",
                App.lang, String.valueOf(1001069), "1.1.69"
        );
        LogUtil.d("uaFlag:" + uaFlag);

        cwvMain.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this) + uaFlag);
        String loadUrl = getIntent().getStringExtra("loadUrl");
        cwvMain.loadUrlOrHtml(!isPortalUrl(loadUrl) ? ApiInterface.url("https://rt.portal-host.example/wap/dist30/#")+"?statusBarHeight="+statusBarHeight: loadUrl+"?statusBarHeight="+statusBarHeight);
        msListener();
        // The hint set here is the default text. playH5GameInternal overwrites it with download
        // progress and sets it back to the same text when it finishes.
        loadGameDialog = LoadingDialog.build(this);
        loadGameDialog.setHint("等待远端响应");
        // Registers the WeChat and QQ callbacks. The redirect URIs they need are captured later in
        // shouldOverrideUrlLoading.
        thirdLogin(); //第三方登录
        //键盘高度变化时调整底部边距
        ViewUtils.getKeyBoardHeight(this, height -> ViewUtils.setMargin(cwvMain, 0 ,0, 0, height));
        //调整带虚拟按键的全面屏手机全屏后虚拟按键会占留出一块黑色区域bug
        getWindow().getDecorView().post(() -> {
            // Posted to the decor view so that it runs after the window is laid out. The same
            // posted task also handles a deep link: the url query parameter of the intent data is
            // loaded only if isPortalUrl accepts it.
            VirtualBtnUtil.layoutBottomBlankBug(this);

            Intent intent = getIntent();
            if(intent!=null){
                Uri uri = intent.getData();
                if(uri!=null){
                    String url = uri.getQueryParameter("url");
                    if(isPortalUrl(url)){
                        cwvMain.loadUrl(url);
                    }
                }
            }
        });

        // Rebuilds App.keycodeMap from R.array.keycode on every onLoad. Each entry is "from,to";
        // both parts are parsed as floats and truncated, so "19,21.0" maps key 19 to 21. The map
        // must already exist, because only the clear call is null-checked.
        if(App.keycodeMap!=null && App.keycodeMap.size()>0) App.keycodeMap.clear();
        String keyCode[] = getResources().getStringArray(R.array.keycode);
        for (String strKeyCode: keyCode) {
            String codePair[] = strKeyCode.split(",");
            App.keycodeMap.put( Float.valueOf(codePair[0]).intValue(), Float.valueOf(codePair[1]).intValue());
        }
    }

    /**
     * 是否为门户页面地址
     */
    private boolean isPortalUrl(String url) {
        if (BaseUtil.isEmptyStr(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri portal = Uri.parse("https://rt.portal-host.example/");
        return "https".equalsIgnoreCase(target.getScheme())
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(portal.getHost());
    }

    /**
     * 检查App更新
     */
    private void requestCheckUpdateApp() {
        // Confirming the update opens a progress dialog that downloads versionUrl and checks it
        // against md5. Cancel does nothing.
        appUpdateDialog = AppUpdateDialog.create(this, R.layout.dialog_app_update_new, 0, new AppUpdateDialog.Call() {
            @Override
            public void onConfirm(String versionUrl, String md5) {
                appUpdateProgressDialog = AppUpdateProgressDialog.create(MainActivity.this, 0);
                appUpdateProgressDialog.show(versionUrl, md5);
            }

            @Override
            public void onCancel() {

            }
        });
        // When the reply arrives, nothing happens if the activity is finishing. If the app is in
        // front and this activity is the current one, the prompt is shown, with is_force_upgrade
        // equal to 1 making it forced. Otherwise the info is parked on the content view tag for
        // onResume. If there is no content view, the dialog reference is dropped.
        ApiRequest.getInstance().getAppUpdateInfo(infoBean -> {
            if(!isFinishing()){
                if(AppTopUtils.isTopApp(MainActivity.this) && RtActivityManager.get().getCurrentActivity() instanceof MainActivity){
                    appUpdateDialog.show(infoBean.getIs_force_upgrade()==1,1001069,infoBean.getVersion_code(),infoBean.getVersion_name(),infoBean.getContent(),infoBean.getVersion_url(),infoBean.getMd5());
                }else if(appUpdateDialog.getTvUpdateContent()!=null){
                    //不在前台时先缓存更新信息
                    appUpdateDialog.getTvUpdateContent().setTag(R.id.tag_first, infoBean);
                }else{
                    appUpdateDialog = null;
                }
            }
        });
    }

    /**
     * 第三方登录回调
     */
    private void thirdLogin() {
        WxApiManager.setListener(new WxApiManager.Callback() {
            @Override
            public void onAuthCode(String code) {
                try {
                    String url = String.format("%s&code=%s", URLDecoder.decode(wxRedirectUri, "utf-8"), code);
                    LogUtil.d("onWeChatCode url:" + url);
                    cwvMain.loadUrlOrHtml(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusChanged(int status) {
                // Status 1 shows an authorization-failed toast and status 2 a WeChat-not-installed
                // toast. Other values are ignored. The toast is posted through MainHandler because
                // this callback does not run it directly.
                MainHandler.getInstance().post(() -> {
                    if(status == 1){
                        ToastUtils.show(MainActivity.this, "授权失败");
                    }else if(status == 2){
                        ToastUtils.show(MainActivity.this, "您未安装微信");
                    }
                });
            }
        });
        QQUtil.setOnQQListener(new QQUtil.OnQQListener() {
            @Override
            public void onQQAccessToken(String accessToken) {
                // Reports the stored redirect URI to the android_log endpoint, then builds the
                // page URL the same way as the WeChat flow, passing the access token as the code
                // parameter.
                ApiRequest.getInstance().report("android_log","onQQAccessToken qqRedirectUri:"+qqRedirectUri);
                try {
                    String url = String.format("%s&code=%s", URLDecoder.decode(qqRedirectUri, "utf-8"), accessToken);
                    cwvMain.loadUrlOrHtml(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQQStatus(int status) {
                // Status 1 shows an authorization-failed toast and status 2 a QQ-not-installed
                // toast. Other values are ignored.
                MainHandler.getInstance().post(() -> {
                    if(status == 1){
                        ToastUtils.show(MainActivity.this, "授权失败");
                    }else if(status == 2){
                        ToastUtils.show(MainActivity.this, "您未安装QQ");
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to both QQUtil and GoogleUtil so that the native login either of
        // them started can finish. Neither call is filtered by requestCode here.
        QQUtil.onActivityResult(requestCode, resultCode, data);
        GoogleUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 接口
     */
    private void msListener() {
        // Installs the single signalling listener on the RtWhaleCloud singleton. The remote-device
        // flow runs apply-verify, then manual or password verify, then getTurns, then
        // onSendTurnsAck, which opens GameNewActivity. A room join goes from
        // onAddRoomInfoVerifyAck straight to getTurns.
        RtWhaleCloud.getInstance().setOnSignalingClientListener(new OnRtClientListener.OnSignalingClientListener() {
            @Override
            public void onOtherAck(String msData) {
                Log.i("ZSS", "onOtherAck=" + msData);
            }

            @Override
            public void onMsg2H5(String msData) {
                // Page-bound messages pass through unchanged to JavaScriptMethod.msgToH5.
                JavaScriptMethod.msgToH5(msData);
            }

            @Override
            public void onApplyVerifySignAck(String msData) {
                // The flag is set before any parsing, so the five-second countdown started by
                // StartConnectEvent treats the request as answered even if the message turns out
                // to have no usable mode.
                isApplyVerifySign = true;
                Log.i("ZSS", "远程连接申请反馈=" + msData);
                LogUtil.d("onApplyVerifySignAck:" + msData);
                // Reads data.info.mode from the message. "1" forwards the raw message for manual
                // approval. "2" closes the loading dialog and asks the page for a password. A
                // missing map or mode, or any other number, ends the callback, while a non-numeric
                // mode makes Integer.parseInt throw out of it.
                ForwardMsg2ParseBean forwardMsg2ParseBean = JsonUtil.parseJson(msData,ForwardMsg2ParseBean.class);
                HashMap<String, String> map = forwardMsg2ParseBean.getData().getInfo();
                if (map == null) {
                    return;
                }
                String mode = map.get("mode");
                if (mode == null) {
                    return;
                }
                switch (Integer.parseInt(mode)) {
                    case 1:
                        //人工
                        RtWhaleCloud.getInstance().sendManualVerifySignMsg2Ms(msData);
                        break;
                    case 2:
                        //密码
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());//取消加载框
                        JavaScriptMethod.connectPswVerify();
                        break;
                }

            }

            @Override
            public void onManualVerifySignAck(String msData) {
                Log.i("ZSS", "远程连接人工校验反馈=" + msData);
                LogUtil.d("onManualVerifySignAck:" + String.format("远程连接人工校验反馈%s", msData));
                // Both the manual and the password acknowledgements request turn info in "device"
                // mode, keyed by the apply_connection_id held in RtConstants.conversationInfoBean.
                // onSendTurnsAck finishes the chain.
                String acId = String.valueOf(RtConstants.conversationInfoBean.getApply_connection_id());
                ApiRequest.getInstance().getTurns("device", acId);
            }

            @Override
            public void onPswVerifySuccessAck(String msData) {
                LogUtil.d("onPswVerifySuccessAck" + String.format("远程连接密码校验反馈%s", msData));
                String acId = String.valueOf(RtConstants.conversationInfoBean.getApply_connection_id());
                ApiRequest.getInstance().getTurns("device", acId);
            }

            @Override
            public void onSendTurnsAck() {
                // The last step of the device and room flows: it closes the loading dialog and
                // opens GameNewActivity.
                MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                LogUtil.d("onSendTurnsAck: "+ "发送turns信息反馈");
                startActivity(new Intent(MainActivity.this, GameNewActivity.class));
            }

            @Override
            public void onAddRoomInfoVerifyAck(String msData) {
                Log.i("ZSS", "远程链接申请=" + msData);
                // For a room join, the id comes from data.id of the message and is sent to
                // getTurns in "room" mode.
                ForwardMsg2ParseBean forwardMsg2ParseBean = JsonUtil.parseJson(msData,ForwardMsg2ParseBean.class);
                String id = forwardMsg2ParseBean.getData().getId();
                ApiRequest.getInstance().getTurns("room", id);
            }



            @Override
            public void onCloseRoomSign(String msData) {
                // A closed room and a removed user are handled the same way: the running game
                // stops and the page gets the raw message through JavaScriptMethod.ClosedRoom.
                Log.i("ZSS", "onCloseRoomSign=" + msData);
                Context context = MainActivity.this;
                RtWhaleCloud.getInstance().stopGame(context);
                JavaScriptMethod.ClosedRoom(msData);
            }

            @Override
            public void onOutRoomSign(String msData) {
                Log.i("ZSS", "onOutRoomSign=" + msData);
                Context context = MainActivity.this;
                RtWhaleCloud.getInstance().stopGame(context);
                JavaScriptMethod.ClosedRoom(msData);
            }

            @Override
            public void startconnect() {


            }

            @Override
            public void onReportError(String msData) {
                Log.i("ZSS", "onReportError=" + msData);
                // Signalling errors are only passed on as text to the android_log report endpoint.
                ApiRequest.getInstance().report("android_log",msData);
            }

            @Override
            public void onMsLoginSuccess() {

            }

            @Override
            public void onConnectRemoteError(int errorType, String errorCode, String errorMsg) {
                Log.i("ZSS", "onConnectRemoteError=type=" + errorType+",retCode="+errorCode+",msg="+errorMsg);
                // Every listed type closes the loading dialog and shows a toast, except 0x1006,
                // which shows the toast but leaves the dialog open. Only 0x1003 also stops the
                // game. Types not listed are only logged.
                switch (errorType) {
                    case 0x1001://远端内部错误
                        MainHandler.getInstance().post(() -> {
                            loadGameDialog.cancel();
                            ToastUtils.show(MainActivity.this, String.format("远端内部错误 code = %s", errorCode));
                        });
                        break;
                    case 0x1002://远端拒绝连接
                        MainHandler.getInstance().post(() -> {
                            loadGameDialog.cancel();
                            ToastUtils.show(MainActivity.this, "远端拒绝连接");
                        });
                        break;
                    case 0x1003://连接云游戏失败
                        MainHandler.getInstance().post(() -> {
                            loadGameDialog.cancel();
                            ToastUtils.show(MainActivity.this, String.format("连接云游戏失败 code = %s", errorCode));
                        });
                        RtWhaleCloud.getInstance().stopGame(MainActivity.this);
                        break;
                    case 0x1004://加入房间游戏失败
                        MainHandler.getInstance().post(() -> {
                            loadGameDialog.cancel();
                            ToastUtils.show(MainActivity.this, String.format("加入房间游戏失败 code = %s", errorCode));
                        });
                        break;
                    case 0x1006://密码错误(连接游戏阶段)
                        MainHandler.getInstance().post(() -> {
                            ToastUtils.show(MainActivity.this, "密码错误");
                        });
                        break;
                }
            }

            @Override
            public void onRoomDestroy(int roomId, String userKey, String nickname) {
                // Room teardown is handed to RtActivityManager together with the room id. The user
                // key and nickname are not used here.
                RtActivityManager.get().roomDestroy(roomId);
            }
        });
    }

    /**
     * 监听处理方法
     */
    private void ChromeWebListener() {
        // Wires page events to the progress overlay, cookie sync and URL interception through
        // ChromeActivity.setOnChromeListener.
        LogUtil.d("ChromeWebListener ");
        super.setOnChromeListener(new OnChromeListener() {
            //开始加载页面
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // ChromeWebView.syncCookie runs for every page start, and its result is written to
                // the log.
                LogUtil.d("onPageStarted syncCookie:" + ChromeWebView.syncCookie(url));
            }

            //当进度发生变化
            @Override
            public void onProgressChanged(int newProgress) {
                // The bar always follows the progress value. The overlay appears at 0 and hides at
                // 100, and values in between leave its visibility as it is.
                rpbMain.setProgress(newProgress);
                if(newProgress == 0) {
                    flyRpbMain.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    flyRpbMain.setVisibility(View.GONE);
                }
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {

                LogUtil.d("onPageFinished:" + url);
                try {
                    // The overlay is hidden whatever the last reported progress was. Any exception
                    // from the view is caught and printed.
                    flyRpbMain.setVisibility(View.GONE);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onUrlLoadFail(WebView view, int errorCode, CharSequence description) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("ChromeWebListener url:" + url);
                // The value HtmlUtil.getHost returns is compared with full endpoint URLs,
                // including their path, so each login branch matches only that exact authorize
                // endpoint.
                String uri = HtmlUtil.getHost(url);
                // For Google sign-in, redirect_uri and state are read from the intercepted URL
                // before the native login starts. The callback needs both, and the branch returns
                // false.
                if(BaseUtil.equals(uri, "https://accounts.google.com/o/oauth2/auth")) {
                    GoogleUtil.init((Activity) mContext);
                    String googleRedirectUri = HtmlUtil.getParamsValue(url, "redirect_uri");
                    String googleLoginState = HtmlUtil.getParamsValue(url, "state");
                    LogUtil.d("google state:" + googleLoginState);
                    LogUtil.d("google googleRedirectUri:" + googleRedirectUri);
                    GoogleUtil.Login((Activity) mContext, new GoogleUtil.OnGoogleListener() {
                        @Override
                        public void onSucc(String email, String serverAuthCode) {
                            LogUtil.d("google IdToken received");
                            try {
                                String url = String.format("%s?state=%s&code=%s",
                                        URLDecoder.decode(googleRedirectUri, "utf-8"),
                                        googleLoginState, serverAuthCode);
                                LogUtil.d("google url:" + url);
                                cwvMain.loadUrlOrHtml(url);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFail() {

                        }
                    });
                    return false;
                }
                // The WeChat and QQ branches store the redirect_uri value for the callbacks in
                // thirdLogin, start the native login and return false.
                if(BaseUtil.equals(uri, "https://open.weixin.qq.com/connect/qrconnect")) {
                    wxRedirectUri = HtmlUtil.getParamsValue(url, "redirect_uri");
                    WxApiManager.login();
                    return false;
                }
                else if(BaseUtil.equals(uri, "https://graph.qq.com/oauth2.0/authorize")) {
                    qqRedirectUri = HtmlUtil.getParamsValue(url, "redirect_uri");
                    ApiRequest.getInstance().report("android_log","qqRedirectUri:"+qqRedirectUri);
                    QQUtil.login(MainActivity.this);
                    return false;
                }
                else if(url.contains("wx.tenpay.com")) {
                    if(!AppUtil.isInstallApp(MainActivity.this, "com.tencent.mm")) {
                        ToastUtils.show(MainActivity.this, "未安装微信");
                    }
                    return false;
                }
                else if(url.contains("mclient.alipay.com")) {
                    if(!AppUtil.isInstallApp(MainActivity.this, "com.eg.android.AlipayGphone")) {
                        ToastUtils.show(MainActivity.this, "未安装支付宝");
                    }
                    return false;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (AppUtil.isInstallApp(MainActivity.this, "com.tencent.mm")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }else if ( url.startsWith("alipays://platformapi/startApp")  ) {
                    if(AppUtil.isInstallApp(MainActivity.this, "com.eg.android.AlipayGphone")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                }
                // Every URL that no branch matched also returns true to ChromeWebView.
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // A launch flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance. finish() only
        // schedules the close, so the layout id is still returned and the base class goes on
        // building the view.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        return R.layout.rt_activity_main;
    }

    @Override
    protected ChromeWebView initView() {
        // Binds the web view and the progress overlay and registers this activity as the
        // network-state source. The returned view is handed back to ChromeActivity.
        cwvMain = (ChromeWebView) findViewById(R.id.cwv_main);
        flyRpbMain = (FrameLayout) findViewById(R.id.fly_rpb_main);
        rpbMain = (RoundProgressBar) findViewById(R.id.rpb_main);
        rpbMain.setProgress(0);
        cwvMain.setGetNetWorkState(this);
        return cwvMain;
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        // Forces portrait on each resume. The shared RxTimerTool then checks every 500 ms and
        // re-requests portrait until the screen reports portrait, and then cancels the interval.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RxTimerTool.getInstance().interval(500, number -> {
           boolean isScreenPortrait = AppTopUtils.isScreenPortrait(MainActivity.this);
           if(!isScreenPortrait){
               setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
           }else{
               RxTimerTool.getInstance().cancel();
           }
        });

        // While the stored auth flag is true, user info and the ad config are fetched again on
        // every resume.
        boolean isAuth = (Boolean)SpUtils.getSP(AppContext.getContext(),"auth",false);

        if(isAuth){
            requestUserInfo();
            requestAdConfig();
        }

        // While gameMode is "device" or "room", or "cloud" with no CloudGameActivity alive, every
        // resume tells the page that the game ended, passing the mode and RtConstants.sc_id.
        if(RtConstants.gameMode.equals("device") || RtConstants.gameMode.equals("room") || 
          (RtConstants.gameMode.equals("cloud") && !RtActivityManager.get().isContainActivity(CloudGameActivity.class))){
            JavaScriptMethod.gameOut(RtConstants.gameMode,RtConstants.sc_id);
        }

        // The success flag is cleared before the game starts, so a later resume does not start it
        // a second time.
        if(CloudGameQueService.isQueSucc == true && play_queue_id != 0) {
            CloudGameQueService.isQueSucc = false;
            //排队成功，开始游戏
            LogUtil.d("onResume：开始游戏");
            playCloudGameInternal(play_queue_id);
        }
        if(!isFinishing()){
            // Shows update info parked by requestCheckUpdateApp once the app is in front and this
            // activity is the current one. A null tag means nothing was parked.
            if(appUpdateDialog!=null && appUpdateDialog.getTvUpdateContent()!=null){
                if(AppTopUtils.isTopApp(MainActivity.this)){
                    if(RtActivityManager.get().getCurrentActivity() instanceof MainActivity){
                        AppUpdateResponse.DataBean infoBean = (AppUpdateResponse.DataBean)appUpdateDialog.getTvUpdateContent().getTag(R.id.tag_first);
                        if(infoBean!=null){
                            appUpdateDialog.show(infoBean.getIs_force_upgrade()==1?true:false,1001069,infoBean.getVersion_code(),infoBean.getVersion_name(),infoBean.getContent(),infoBean.getVersion_url(),infoBean.getMd5());
                        }
                    }
                }
            }
        }
        LogUtil.d("[dev]resume !!!!");
        // Runs on every resume, but it only acts when the current intent still has the extras from
        // the minimised cloud game.
        showEnterCloudGamePageDialog();

        //查看是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //没有悬浮窗权限
                permissionState = "0";
            } else {
                permissionState = "1";
            }
            MainHandler.getInstance().post(() ->
                    cwvMain.loadUrlOrHtml(String.format("javascript:window.interactObj.isPermission.connect('%s')", permissionState)));
        }
    }

    /**
     * 显示点击最小化运行中的云游戏弹窗
     */
    private void showEnterCloudGamePageDialog() {
        // The offer to resume a minimised cloud game needs intent extras, a running
        // CloudGameMinimizeService, a start_game_mode extra, showSplash set to true and a live
        // CloudGameActivity. When any check after the service test fails, the intent is cleared so
        // later resumes stop checking.
        Bundle extras = getIntent().getExtras();
        if(extras==null){
            return;
        }
        if(CloudGameMinimizeService.isServiceWork(this, CloudGameMinimizeService.class.getName())){

            if((JyConfig.START_GAME_MODE) extras.getSerializable("start_game_mode")==null){
                resetIntentNull();
                return;
            }
            if(!extras.getBoolean("showSplash",false)){
                resetIntentNull();
                return;
            }
            Activity activity = RtActivityManager.get().getAppointActivity(CloudGameActivity.class);
            if(activity!=null && !activity.isFinishing()){
                // If the dialog is already on screen, this call closes it and returns instead of
                // opening a second one, so two resumes in a row close it again.
                if(enterCloudGameAlertDialog!=null && enterCloudGameAlertDialog.isShowing()){
                    enterCloudGameAlertDialog.cancel();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("云游戏正在最小化运行中，是否马上进入？");
                builder.setNegativeButton(R.string.dialog_que_succ_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消按钮
                        resetIntentNull();
                        dialog.cancel();
                        enterCloudGameAlertDialog = null;
                    }
                });
                builder.setPositiveButton(R.string.dialog_que_succ_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        resetIntentNull();
                        dialog.cancel();//取消弹窗

                        // Entering copies the original extras, including start_game_mode, into the
                        // CloudGameActivity intent. It then posts a stop_cloud_game_mini_server
                        // map on EventBus and also stops CloudGameMinimizeService directly.
                        Intent intent= new Intent(MainActivity.this, CloudGameActivity.class);
                        if(extras!=null){
                            intent.putExtras(extras);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Map<String, Object> map = new HashMap<>();
                        map.put("stop_cloud_game_mini_server",true);
                        EventBus.getDefault().post(map); //关闭悬浮球服务
                        CloudGameMinimizeService.stop(MainActivity.this.getApplicationContext());
                        enterCloudGameAlertDialog = null;
                    }
                });
                AlertDialog alert = builder.create();
                // The dialog is stored before it is shown, and tapping outside cannot close it, so
                // only the two buttons clear the stored reference.
                enterCloudGameAlertDialog = alert;
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }else{
                resetIntentNull();

            }
        }
    }

    /**
     * 重置为null
     */
    private void resetIntentNull() {
        // Replaces the intent with one carrying an empty Bundle, so getExtras is non-null but
        // holds no keys. The next check stops at the missing start_game_mode. The loadUrl extra
        // and the deep-link data are gone afterwards too.
        Intent intent =new Intent();
        Bundle bundle =new Bundle();
        intent.putExtras(bundle);
        setIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.e("==============================onNewIntent被调用");
        super.onNewIntent(intent);
        // Storing the new intent lets onResume, which follows, read the new extras in
        // showEnterCloudGamePageDialog.
        setIntent(intent);
    }

    /**
     * 请求用户信息
     */
    private void  requestUserInfo() {
       // Nothing is requested until RtConstants.userToken is set.
       if(BaseUtil.isEmptyStr(RtConstants.userToken)){
            return;
       }
       OpenApiRequest.requestUserInfo(new HttpResultListener() {
           @Override
           public void onResponse(String response, int status, String msg) {
               LogUtils.d("requestUserInfo onResponse===" +response+",code==="+status+",msg==="+msg);
               if(!BaseUtil.isEmptyStr(response)){
                   try {
                       JSONObject resp = new JSONObject(response);
                       // Success is judged by the status field inside the body, not by the status
                       // argument. The user key updates the stored value and the CrashReport user
                       // id only when it differs from the cached one. The nickname is stored only
                       // when it changed.
                       int code = resp.optInt("status");
                       if(code==200){//刷新数据
                           JSONObject data = resp.optJSONObject("data");
                           String userKey = data.optString("user_key");
                           String nickName = data.optString("nickname");
                           if(!BaseUtil.isEmptyStr(userKey)){
                               String cacheKey = (String)SpUtils.getSP(AppContext.getContext(),"userKey","");
                               if(BaseUtil.isEmptyStr(cacheKey) || !cacheKey.equals(userKey)){
                                   CrashReport.setUserId(AppContext.getContext(),userKey);
                                   SpUtils.setSP(AppContext.getContext(),"userKey",userKey);
                               }
                           }
                           if(!BaseUtil.isEmptyStr(nickName)){
                               String cacheNickName = (String)SpUtils.getSP(AppContext.getContext(),"userNickname","");
                               if(BaseUtil.isEmptyStr(cacheNickName) || !cacheNickName.equals(nickName)){
                                   SpUtils.setSP(AppContext.getContext(),"userNickname",nickName);
                               }
                           }
                       }
                   } catch (JSONException e) {
                       LogUtils.e("请求分享数据解析发生异常==="+e.getMessage());
                       e.printStackTrace();
                   }
               }

           }

           @Override
           public void onFailure(Exception e) {

           }
       });
    }


    /**
     * 请求广告配置策略
     */
    private void  requestAdConfig() {
        LogUtils.d("准备请求requestAdConfig===");
        OpenApiRequest.requestAdConfig(new HttpResultListener() {
            @Override
            public void onResponse(String response, int status, String msg) {
                LogUtils.d("requestAdConfig onResponse===" +response+",code==="+status+",msg==="+msg);
                if(!BaseUtil.isEmptyStr(response)){
                    try {
                        JSONObject resp = new JSONObject(response);
                        int code = resp.optInt("status");
                        if(code==200){//刷新数据
                           JSONObject data = resp.optJSONObject("data");

                            LogUtil.d("Build.MODEL : " + Build.MODEL);
                            // On devices whose Build.MODEL is "portalbox", ad config 0 is always
                            // stored. Elsewhere the firm value is stored. init reads this adConfig
                            // key when the app next starts.
                            if(Build.MODEL.equals("portalbox")){
                                SpUtils.setSP(MainActivity.this,"adConfig",0);
                            }else {
                                SpUtils.setSP(MainActivity.this,"adConfig",data.optInt("firm"));
                            }

                            LogUtil.d("requestAdConfig adConfig:"+data.optInt("firm"));
                        }
                    } catch (JSONException e) {
                        LogUtils.e("requestAdConfig 请求广告配置数据解析发生异常==="+e.getMessage());
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.e("请求广告配置失败===" +e.getMessage());
            }
        });
    }

    /**
     * Portal routes on which Back goes to ClickUtil's exit handling instead of page history.
     */
    private String[]  rootPages = new String[]{"home","gameLibrary","contact","mmy"};
    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The current history URL is split at the first "?" before being compared with each
            // root route. For example "…/wap/dist30/#/home?x=1" becomes "…/wap/dist30/#/home",
            // which matches "home". A null current item falls through to super.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                WebBackForwardList historyList = cwvMain.copyBackForwardList();
                if (historyList.getCurrentItem() != null) {
                    String currentUrl = historyList.getCurrentItem().getUrl();
                    String[] param = currentUrl.split("\\?");
                    for (String url:rootPages) {
                        String baseUrl = ApiInterface.url("https://rt.portal-host.example/wap/dist30/#/")+url;
                        if(param[0].equals(baseUrl)){
                            return ClickUtil.build(1).isExit(MainActivity.this, keyCode);
                        }
                    }
                    String url = "";
                    if(cwvMain!=null){
                        url = cwvMain.getUrl();
                    }
                    // The page can block Back through a URL parameter. The 22 characters taken
                    // from "physicalBackProhibit" cover "physicalBackProhibit=1", and the last
                    // character is the value. "1" makes the method return false without going
                    // back. Any other value, or no parameter, leads to goBack.
                    if(url.contains("physicalBackProhibit")){
                        JavaScriptMethod.returnUrl(url);
                        int startIndex = url.indexOf("physicalBackProhibit");
                        String physicalBackProhibit = url.substring(startIndex, startIndex + 22);
                        String divide ="";
                        if(physicalBackProhibit != null){
                            divide = physicalBackProhibit.substring(physicalBackProhibit.length() - 1);
                        }
                        if("1".equals(divide)){
                            return false;
                        }
                    }
                    // The method returns false after goBack without calling super, so the
                    // activity's own Back handling does not run for this key press.
                    cwvMain.goBack(); // goBack()表示返回WebView的上一页面
                    return false;
                }
            }
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取云平台信息
     */
    public void getCloudToken(String token) {
        //防止重复调SDK
        LogUtil.d("oldToken set:" + !BaseUtil.isEmptyStr(RtConstants.userTokenOld));
        // A token equal to the last one handled returns at once. An empty or null token is not
        // filtered and runs the whole setup.
        if(!BaseUtil.isEmptyStr(token)){
            if(token.equals(RtConstants.userTokenOld)) {//相同token不处理
                return;
            }
        }
        // Login setup, queue restore and the user-info refresh all come before the token is
        // stored, so the same token arriving again is skipped only after this first pass.
        afterLoginInit();
        reqMyQue();

        //请求用户信息
        requestUserInfo();

        RtConstants.userTokenOld = token;
        // The SN is set only while the auth flag is true: an existing CloudGameConfig.sn is kept
        // and an empty one is generated with CommonUtil.generateSN. With the flag false the SN
        // becomes "".
        CloudGameConfig.sn = (Boolean)SpUtils.getSP(AppContext.getContext(),"auth",false) ?
                BaseUtil.isEmptyStr(CloudGameConfig.sn) ? CommonUtil.generateSN((Application) AppContext.getContext()) : CloudGameConfig.sn:"";
        LogUtil.d("getCloudToken");
        LogUtil.d("getCloudToken sn: " + CloudGameConfig.sn);
        OpenApiRequest.getToken(ApiInterface.url("https://my.portal-host.example/jyapi/getToken"), new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtil.d("getToken body: " + responseBody);
                LogUtil.d("getToken code: " + code);
                LogUtil.d("getToken msg: " + msg);
                // code is the transport result, and resp.status is the result inside the body.
                // Only 200 on both leads to initCloudSdk, with the token from resp.data. Every
                // other path ends in a toast.
                if (code == 200) {
                    Gson gson = new Gson();
                    try {
                        getTokenEntity resp = gson.fromJson(responseBody, getTokenEntity.class);
                        if (resp != null && resp.status == 200 ) {
                            LogUtil.d("OpenApiRequest.getToken 获取 token");
                            initCloudSdk(ApiInterface.url("https://my.portal-host.example/"), "", resp.data.token,CloudGameConfig.sn);
                        }
                        else{
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "获取token失败 | " + responseBody));
                            LogUtil.d("OpenApiRequest.getToken 获取token失败|"+responseBody);
                        }
                    } catch (JsonSyntaxException e) {
                        MainHandler.getInstance().post(() ->
                                ToastUtils.show(getApplicationContext(), "获取token失败！" + "|" + "解析错误 | " + responseBody));
                        e.printStackTrace();
                    }
                }
                else {
                    LogUtil.w("获取token失败！" + "|" + code + "|" + msg);
                    MainHandler.getInstance().post(() ->
                            ToastUtils.show(getApplicationContext(), "云游戏初始化失败，请重启应用！ | " + responseBody));
                }
            }

            @Override
            public void onFailure(Exception e) {
                MainHandler.getInstance().post(() ->
                        ToastUtils.show(getApplicationContext(), "云游戏初始化失败，请重启应用！ | " + e.getMessage()));
            }
        });
    }

    /**
     * 我的队列
     */
    private void  reqMyQue() {
        // Restores a queue still open on the server. Only status 201 is handled: the queue id and
        // position go into CloudGameConfig, the queue service is started with play_queue_id as
        // both id and grade, and the queue prompt is shown from queue_object. Any exception is
        // logged.
        OpenApiRequest.requestMyQueue(new HttpResultListener() {
            @Override
            public void onResponse(String response, int status, String msg) {
                //排队
                Gson gson = new Gson();
                try {
                    playGameEntity resp = gson.fromJson(response, playGameEntity.class);
                    if(resp==null){
                        return;
                    }
                    if (resp.status == 201 ) {
                        //排队机制
                        JSONObject respJson = new JSONObject(response);
                        JSONObject data = respJson.optJSONObject("data");
                        int queue_pos =  data.optInt("queue_pos");
                        int play_queue_id = data.optInt("play_queue_id");
                        String gameIcon = data.optString("game_icon");
                        CloudGameConfig.play_queue_id = play_queue_id;
                        CloudGameConfig.queue_pos = queue_pos;
                        sendStartQue(play_queue_id, play_queue_id, RtConstants.gameName, gameIcon);
                        MainHandler.getInstance().post(() -> showCloudGameQuePromptDialog(data.optJSONObject("queue_object")));

                    }
                } catch (Exception e) {
                    LogUtil.e("reqMyQue JsonSyntaxException:" + e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 初始化云SDK
     * @param cloudUrl 云平台地址
     * @param gameKey 游戏key
     * @param accessToken 云平台token
     */
    private void initCloudSdk(String cloudUrl, String gameKey, String accessToken,String sn) {
        //SDK初始化
        WhaleCloud.getInstance().isShowLog(true);
        // Called from getCloudToken with an empty game key. Failure shows the SDK code and message
        // as a toast. Success copies RtConstants.bs_render_type into JyConfig.
        WhaleCloud.getInstance().sdkLoading(getApplication(), gameKey, cloudUrl, accessToken,sn, new WhaleCloud.OnSdkListener() {
            @Override
            public void onSdkFail(int i, String s) {
                LogUtil.d("鲸云 SDK 初始化失败|" + i + "|" + s);
                MainHandler.getInstance().post(() ->
                        ToastUtils.show(getApplicationContext(), "鲸云 SDK 初始化失败|" + i + "|" + s));
            }

            @Override
            public void onSdkSucc() {
                LogUtil.d("鲸云 SDK 初始化成功");

                //设置画面方式
                JyConfig.getInstance().bs_render_type = RtConstants.bs_render_type;
            }
        });
    }


    /**
     * 获取云游戏设置
     */
    private void getCloudGameSettings() {
        // The cached face level is parsed as an integer into display_grade, so a non-numeric value
        // throws NumberFormatException out of every caller.
        String curtVideo =CacheManager.getFaceLevel();

        CloudGameConfig.gamePara.display_grade = Integer.valueOf(curtVideo);
    }

    /**
     * 播放模拟器游戏
     * @param resp
     */
    private void playEmulatorGame(jsPlayGameEntity resp) {
        // An ad flag of 1 enables showAd and any other value disables it. A null entity starts
        // nothing.
        if(resp!=null){
            GamePara gamePara = new GamePara();
            gamePara.game_key = resp.game_key;
            gamePara.showAd = resp.ad==1?true:false;
            playEmulatorGameInternal(gamePara);
        }
    }

    /**
     * 播放H5游戏
     * @param resp
     */
    private void playH5Game(jsPlayGameEntity resp) {
        if(resp!=null){
            GamePara gamePara = new GamePara();
            gamePara.game_key = resp.game_key;
            gamePara.showAd = resp.ad==1?true:false;
            playH5GameInternal(gamePara);
        }
    }

    /**
     * 播放游戏
     * @param json 游戏参数json
     */
    public void playGame(String json) {
        // The type field picks the path: 2 is an emulator game, 3 an H5 game, and any other value,
        // including a missing one that parses as 0, a cloud game. The ad flag and handle image are
        // stored in CloudGameConfig first. A malformed JSON string is caught and printed.
        LogUtil.d("playCloudGame: " + json);
        try {
            Gson gson = new Gson();
            jsPlayGameEntity resp = gson.fromJson(json, jsPlayGameEntity.class);
            if (resp != null ) {
                CloudGameConfig.is_show_ad = resp.ad;
                CloudGameConfig.game_handle_img = resp.game_handle_img;
                LogUtils.i("resp.ad===="+resp.ad);
                if(resp.type==2){//模拟器游戏
                    LogUtil.d("启动模拟器游戏");
                    playEmulatorGame(resp);
                }else if(resp.type==3){//H5游戏
                    LogUtil.d("启动H5游戏");
                    playH5Game(resp);
                }else{//云游戏
                    LogUtil.d("启动云游戏");
                    playCloudGame(resp);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放云游戏
     * @param resp json
     */
    public void playCloudGame(jsPlayGameEntity resp) {
        // Rebuilds the shared CloudGameConfig.gamePara for this request. room_id, archive_id and
        // room_user_id arrive as strings and are parsed with Integer.valueOf. Missing values
        // become 0 or "".
        LogUtil.d("playGame: " + resp.toString());
        getCloudGameSettings();
        CloudGameConfig.gamePara.showAd = resp.ad==1?true:false;
        CloudGameConfig.gamePara.game_key = resp.game_key;
        // RtConstants.gameName takes the game key, and the queue check below compares it with
        // CloudGameQueService.game_key.
        RtConstants.gameName = CloudGameConfig.gamePara.game_key;
        if (resp.room_id != null) {
            LogUtil.d("room_id:" + resp.room_id);
            CloudGameConfig.gamePara.room_id = Integer.valueOf(resp.room_id);
        } else {
            CloudGameConfig.gamePara.room_id = 0;
        }
        //增加存档存档参数
        if (resp.save_time != null) {
            LogUtil.d("save_time:" + resp.save_time);
            CloudGameConfig.gamePara.save_time = resp.save_time;
        } else {
            CloudGameConfig.gamePara.save_time = "";
        }

        if (resp.save_from != null) {
            LogUtil.d("save_from:" + resp.save_from);
            CloudGameConfig.gamePara.save_from = resp.save_from;
        } else {
            CloudGameConfig.gamePara.save_from = "";
        }

        if (resp.archive_id != null) {
            LogUtil.d("archive_id:" + resp.archive_id);
            CloudGameConfig.gamePara.archive_id = Integer.valueOf(resp.archive_id);
        } else {
            CloudGameConfig.gamePara.archive_id = 0;
        }

        if (resp.room_user_id != null) {
            LogUtil.d("archive_id:" + resp.archive_id);
            CloudGameConfig.gamePara.room_user_id = Integer.valueOf(resp.room_user_id);
        } else {
            CloudGameConfig.gamePara.room_user_id = 0;
        }

        // Clears the stored queue id so the new request is not read as continuing an earlier
        // queue.
        CloudGameConfig.play_queue_id = 0;

        LogUtil.d("playCloudGame game_key: " + CloudGameConfig.gamePara.game_key);
        // While a queue is running for the same game, the existing prompt is shown again. For a
        // different game the user is asked whether to switch: confirming sends a queue stop and
        // starts with queue id 0, and cancelling leaves the old queue running. With no queue
        // active the game starts directly.
        if(CloudGameQueService.isQue == true) {
            if(CloudGameQueService.game_key.equals(RtConstants.gameName)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(rtCloudGameQuePromptDialog!=null && !rtCloudGameQuePromptDialog.isShowing()){
                            rtCloudGameQuePromptDialog.show();
                        }
                    }
                });
            } else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(R.string.dialog_que_change);
                        builder.setNegativeButton(R.string.dialog_que_change_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消按钮
                                LogUtil.d("继续老游戏排队:" + CloudGameQueService.game_key);
                               
                            }
                        });
                        builder.setPositiveButton(R.string.dialog_que_change_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 确认按钮
                                LogUtil.d("停止老的游戏排队:" +
                                        CloudGameQueService.game_key + "开始新游戏：" + RtConstants.gameName);
                                sendStopQue(RtConstants.gameName);
                                playCloudGameInternal(0);
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
            }
        } else{
           
            playCloudGameInternal(0);
        }
    }

    public void takePlayCloudGame(String json) {
        // The handle image is cleared first, so one missing from the JSON does not carry over from
        // an earlier game. The session id from the page is what takePlayCloudGameInternal sends.
        CloudGameConfig.game_handle_img = null;
        LogUtil.d("takePlayCloudGame: " + json);
        getCloudGameSettings();
        try {
            Gson gson = new Gson();
            jsTakePlayGameEntity resp = gson.fromJson(json, jsTakePlayGameEntity.class);
            CloudGameConfig.as_sc_id = resp.sc_id;
            CloudGameConfig.is_show_ad = resp.ad;
            CloudGameConfig.game_handle_img = resp.game_handle_img;
            LogUtil.d("takePlayCloudGame as_sc_id: " + CloudGameConfig.as_sc_id);
            LogUtil.d("CloudGameConfig.game_handle_img:" + CloudGameConfig.game_handle_img);
            LogUtil.d("takePlayCloudGame as_sc_id: " + CloudGameConfig.as_sc_id);
            takePlayCloudGameInternal();
        } catch (JsonSyntaxException e) {
            // A JSON syntax error shows a toast and also closes the loading dialog.
            MainHandler.getInstance().post(() ->
                    ToastUtils.show(getApplicationContext(), "接管游戏失败|" + "解析错误 | " + json));
            MainHandler.getInstance().post(() -> loadGameDialog.cancel());
            e.printStackTrace();
        }
    }


    /**
     * 重连游戏
     * @param json
     */
    public void reconCloudGame(String json) {
        // Same preparation as the takeover path, but it continues into reconCloudGameInternal. A
        // parse error only shows a toast.
        CloudGameConfig.game_handle_img = null;
        LogUtil.d("reconCloudGame: " + json);
        getCloudGameSettings();
        try {
            Gson gson = new Gson();
            jsTakePlayGameEntity resp = gson.fromJson(json, jsTakePlayGameEntity.class);
            CloudGameConfig.as_sc_id = resp.sc_id;
            CloudGameConfig.is_show_ad = resp.ad;
            CloudGameConfig.game_handle_img = resp.game_handle_img;
            LogUtil.d("CloudGameConfig.is_show_ad:" + CloudGameConfig.is_show_ad);
            LogUtil.d("CloudGameConfig.game_handle_img:" + CloudGameConfig.game_handle_img);
            LogUtil.d("reconCloudGame as_sc_id: " + CloudGameConfig.as_sc_id);
            reconCloudGameInternal();

        } catch (JsonSyntaxException e) {
            MainHandler.getInstance().post(() ->
                    ToastUtils.show(getApplicationContext(), "重连游戏失败|" + "解析错误 | " + json));
            e.printStackTrace();
        }

    }


    /**
     * 加载游戏
     * @param json
     * @param mode
     */
    private boolean startCloudGame(String json,JyConfig.START_GAME_MODE mode) {
        // Returns true whenever the body has status 200 and decrypts, even when sc_id is 0 or
        // less, in which case it reports the error and only shows a toast. It returns false for
        // other statuses, a null or failing decrypt, and any parse exception. The callers pick
        // their toast from this result.
        LogUtil.d("startCloudGame mode:" + mode);
        try {
            Gson gson = new Gson();
            playGameEntity resp = gson.fromJson(json, playGameEntity.class);
            if (resp != null && resp.status == 200 ) {
                String respStr = null;
                try {
                    respStr = AESCBCUtil.decrypt(resp.data.result);
                    if(respStr == null) {
                        return false;
                    }
                    CloudGameConfig.gameString = respStr;
                    LogUtil.d("startCloudGame decode gameString -|" + CloudGameConfig.gameString);
                } catch (Exception e) {
                    LogUtil.e("startCloudGame decode gameString fail" + e.getMessage());
                    MainHandler.getInstance().post(() ->
                        ToastUtils.show(getApplicationContext(), "启动游戏失败|" + "解码失败"));
                    e.printStackTrace();
                    return false;
                }
                JSONObject gameJson = new JSONObject(respStr);
                int enableRestart = gameJson.optInt("enable_restart");
                LogUtil.d("enableRestart: " + enableRestart);
                int as_sc_id = gameJson.optInt("sc_id");
                int record_id = gameJson.optInt("record_id");
                String gameIcon = gameJson.optString("game_icon");
                CloudGameConfig.as_sc_id = as_sc_id;
                CloudGameConfig.record_id = record_id;
                LogUtil.d("startCloudGame  as_sc_id :" + CloudGameConfig.as_sc_id);

                CloudGameConfig.handle_custom_id = resp.data.handle_custom_id;
                LogUtil.d("startCloudGame  handle_custom_id :" + CloudGameConfig.handle_custom_id);

                RtConstants.sc_id = String.valueOf(CloudGameConfig.as_sc_id);
                // Setting gameMode to "cloud" lets onResume tell the page about the end of the
                // game once CloudGameActivity is no longer alive.
                RtConstants.gameMode = "cloud";
                if(as_sc_id<=0){
                    ApiRequest.getInstance().report("android_log","sc_id error| startCloudGame 会话ID <=0,"+"JyConfig.START_GAME_MODE:"+mode);
                    MainHandler.getInstance().post(() ->
                            ToastUtils.show(getApplicationContext(), "会话异常，请重新开始"));
                }else{
                    Play.PlayInfo info = new Play.PlayInfo(gameIcon, as_sc_id, CloudGameConfig.is_show_ad==1?true:false);
                    info.setHandle_custom_id(resp.data.handle_custom_id);
                    Play.cloudGame(this,mode, info,enableRestart==1?true:false);
                }
                return true;
            }


        } catch (Exception e) {
            LogUtil.d("startCloudGame fail json:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 重连游戏
     */
    private void reconCloudGameInternal(){
        // Shows the loading dialog and requests a reconnect for the stored session at the current
        // display grade. The reply goes to startCloudGame in reconnect mode, and the dialog is
        // closed whatever the outcome.
        MainHandler.getInstance().post(() ->loadGameDialog.show());
        OpenApiRequest.reconPlayGame(CloudGameConfig.as_sc_id, CloudGameConfig.gamePara.display_grade,
                new HttpResultListener() {
                    @Override
                    public void onResponse(String response, int status, String msg) {
                        LogUtil.d("reconCloudGameInternal -|" + response);
                        LogUtil.d("reconCloudGameInternal -|" + status + "|" + msg);
                        if(startCloudGame(response,JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT)) {
                            LogUtil.d("重连游戏启动中");
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "重连游戏启动中"));
                        }else{
                            LogUtil.d("重连游戏失败");
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "重连游戏失败"));
                        }
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        MainHandler.getInstance().post(() ->
                                ToastUtils.show(getApplicationContext(), "重连游戏出错"));
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    }
                });
    }

    /**
     * 接管游戏
     */
    private void takePlayCloudGameInternal() {
        // Same as the reconnect flow but in takeover mode. A request failure here only logs and
        // closes the dialog, with no toast.
        MainHandler.getInstance().post(() -> loadGameDialog.show());
        OpenApiRequest.takePlayGame(CloudGameConfig.as_sc_id, CloudGameConfig.gamePara.display_grade,
                new HttpResultListener() {
                    @Override
                    public void onResponse(String response, int status, String msg) {
                        LogUtil.d("takePlayCloudGameInternal -|" + response);
                        LogUtil.d("takePlayCloudGameInternal -|" + status + "|" + msg);
                        //加载游戏
                        if(startCloudGame(response,JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER)) {
                            LogUtil.d("接管游戏启动中");
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "接管游戏"));
                        }else{
                            LogUtil.d("接管游戏失败");
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "接管游戏失败"));
                        }
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogUtil.d("接管游戏出错");
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    }
                });
    }

    //开始播放H5游戏
    private void playH5GameInternal(GamePara cfg){
        // Asks playGame for an H5 package with queue id 0. The decrypted result gives the download
        // link, md5 and session id. ZipUtils downloads and checks the zip, then unpacks it into
        // the app files path before Play.h5Game opens it.
        if (loadGameDialog != null) {
            loadGameDialog.show();
        }
        OpenApiRequest.playGame(ApiInterface.url("https://my.portal-host.example/jyapi/playGame"), cfg, 0, new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtils.d("startPlayH5Game -|" + responseBody);
                LogUtils.d("startPlayH5Game -|" + code + "|" + msg);
                Gson gson = new Gson();
                playGameEntity resp = gson.fromJson(responseBody, playGameEntity.class);
                if (resp != null && resp.status == 200 ) {
                    try {
                       String decodeStr = AESCBCUtil.decrypt(resp.data.result);
                       JSONObject result = new JSONObject(decodeStr);
                        String game_key = result.optString("game_key");
                        String version = result.optString("version");
                        String md5 = result.optString("md5");
                        String down_link = result.optString("down_link");
                        int as_sc_id = result.optInt("sc_id");
                        ZipUtils.downloadZip(getApplicationContext(), down_link,md5,new DownloadZipListener() {
                            @Override
                            public void onSuccess(File file,String fileName) {
                                if(loadGameDialog!=null){
                                    loadGameDialog.setHint("等待远端响应");
                                }
                                LogUtils.i("download onSuccess:"+file.length());
                                try {
                                    String zipPath = FileUtil.getFilesPath(getApplicationContext(),"");
                                    ZipUtils.UnZipFolder(file.getAbsolutePath(),zipPath);
                                    //开始加载游戏
                                    String url = "file:"+zipPath+fileName+ File.separator+"index.html";
                                    Play.h5Game(MainActivity.this,new Play.PlayInfo(url, game_key, as_sc_id,cfg.showAd));
                                } catch (Exception  e) {
                                    e.printStackTrace();
                                }
                                if(!isFinishing() &&loadGameDialog!=null && loadGameDialog.isShowing()){
                                    loadGameDialog.dismiss();
                                }

                            }
                            @Override
                            public void onLoading(int percent) {
                                LogUtils.i("download onLoading:"+percent);
                                if(loadGameDialog!=null){
                                    // Download progress shows as a percentage in the loading hint,
                                    // and the hint is set back to the default text on success or
                                    // error.
                                    loadGameDialog.setHint("当前启动进度："+percent+"%");
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                LogUtils.e("download exception:"+e.getMessage());
                                loadGameDialog.setHint("等待远端响应");
                                if(!isFinishing() &&loadGameDialog!=null && loadGameDialog.isShowing()){
                                    loadGameDialog.dismiss();
                                }
                            }
                        });
                        LogUtils.i("result.data :"+result.toString());
                    } catch (Exception e) {
                        LogUtils.e("OpenApiRequest.playGame fail" + e.getMessage());
                        e.printStackTrace();
                        // A decrypt, parse or download-setup failure shows a toast, and the dialog
                        // is dismissed only while the activity is not finishing.
                        ToastUtils.show(getApplicationContext(),"启动游戏失败");
                        if(!isFinishing() &&loadGameDialog!=null && loadGameDialog.isShowing()){
                            loadGameDialog.dismiss();
                        }
                    }
                }else{
                    ToastUtils.show(getApplicationContext(),"启动游戏失败"+" | "+msg);
                    if(!isFinishing() &&loadGameDialog!=null && loadGameDialog.isShowing()){
                        loadGameDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(getApplicationContext(),"启动游戏出现异常");
                LogUtils.d("startPlayH5Game onFailure|" + e.getMessage());
                if(!isFinishing() &&loadGameDialog!=null && loadGameDialog.isShowing()){
                    loadGameDialog.dismiss();
                }
            }
        });
    }

    //开始播放云游戏
    private void playCloudGameInternal(int queue_id) {
        // The queue prompt and loading dialog are switched on the main thread. isQueSucc is
        // cleared before the request so a later resume does not start the same game again.
        MainHandler.getInstance().post(() -> {
            if(rtCloudGameQuePromptDialog!=null){
                try {
                    rtCloudGameQuePromptDialog.cancel();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            if(loadGameDialog!=null){
                loadGameDialog.show();
            }
        });
        //默认置为false
        CloudGameQueService.isQueSucc = false;

        OpenApiRequest.playGame(ApiInterface.url("https://my.portal-host.example/jyapi/playGame"), CloudGameConfig.gamePara, queue_id,new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtil.d("playCloudGameInternal -|" + responseBody);
                LogUtil.d("playCloudGameInternal -|" + code + "|" + msg);
                //排队
                Gson gson = new Gson();
                try {
                    playGameEntity resp = gson.fromJson(responseBody, playGameEntity.class);
                    if(resp==null){
                        return;
                    }
                    if (resp != null && resp.status == 200 ) {
                        // On 200 the deferred queue id is cleared, the result is decrypted into
                        // CloudGameConfig.gameString, and sc_id, record_id and handle_custom_id
                        // are stored before Play.cloudGame starts in normal mode. A decrypt
                        // failure shows a toast and returns early.
                        play_queue_id = 0;
                        LogUtil.d("OpenApiRequest.playGame result.data :" + CloudGameConfig.gameString);
                        try {
                            String respStr = AESCBCUtil.decrypt(resp.data.result);
                            CloudGameConfig.gameString = respStr;
                            LogUtil.d("OpenApiRequest.playGame decode gameString -|" + CloudGameConfig.gameString);
                        } catch (Exception e) {
                            LogUtil.e("OpenApiRequest.playGame decode gameString fail" + e.getMessage());
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "启动游戏失败|" + "解码失败"));
                            e.printStackTrace();
                            MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                            return;
                        }
                        JSONObject gameJson = new JSONObject(CloudGameConfig.gameString);
                        int enableRestart = gameJson.optInt("enable_restart");
                        LogUtil.d("enableRestart: " + enableRestart);
                        int as_sc_id = gameJson.optInt("sc_id");
                        int record_id = gameJson.optInt("record_id");
                        int game_type = gameJson.optInt("game_type");
                        String gameIcon = gameJson.optString("game_icon");
                        LogUtil.d("OpenApiRequest.playGame  game_type :" + RtConstants.gameMode);
                        CloudGameConfig.as_sc_id = as_sc_id;

                        RtConstants.sc_id = String.valueOf(CloudGameConfig.as_sc_id);

                        LogUtil.d("OpenApiRequest.playGame  as_sc_id :" + RtConstants.sc_id);

                        CloudGameConfig.handle_custom_id = resp.data.handle_custom_id;
                        LogUtil.d("OpenApiRequest.playGame  handle_custom_id :" + CloudGameConfig.handle_custom_id);

                        CloudGameConfig.record_id = record_id;
                        // A session id of 0 or less is reported to the log endpoint and no game
                        // starts, but the dialog still closes.
                        if(as_sc_id<=0){
                            ApiRequest.getInstance().report("android_log","sc_id error| playCloudGameInternal 会话ID <=0,");
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "会话异常，请重新开始"));
                        }else{
                            Play.PlayInfo info = new Play.PlayInfo(gameIcon, as_sc_id, CloudGameConfig.is_show_ad==1?true:false);
                            info.setHandle_custom_id(resp.data.handle_custom_id);
                            Play.cloudGame(MainActivity.this, JyConfig.START_GAME_MODE.GAME_MODE_NORMAL, info,enableRestart==1?true:false);
                        }
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    }
                    else if (resp.status == 201 ) {
                        MainHandler.getInstance().post(() ->
                                loadGameDialog.cancel());
                        //排队机制
                        JSONObject respJson = new JSONObject(responseBody);
                        JSONObject data = respJson.optJSONObject("data");
                        LogUtils.e("data==="+data.toString());
                        int queue_pos =  data.optInt("queue_pos");
                        int play_queue_id = data.optInt("play_queue_id");
                        String gameIcon = data.optString("game_icon");
                        CloudGameConfig.play_queue_id = play_queue_id;
                        CloudGameConfig.queue_pos = queue_pos;
                        sendStartQue(play_queue_id, play_queue_id, RtConstants.gameName,gameIcon);
                        MainHandler.getInstance().post(() -> showCloudGameQuePromptDialog(data.optJSONObject("queue_object")));
                    } else {
                        // Any other status shows its code and msg in a toast. An exception while
                        // handling the reply closes the dialog and shows its message.
                        MainHandler.getInstance().post(() ->
                                loadGameDialog.cancel());
                        MainHandler.getInstance().post(() ->
                                ToastUtils.show(getApplicationContext(), "启动游戏失败|" + resp.status + " | " + resp.msg));
                    }
                } catch (Exception e) {
                    MainHandler.getInstance().post(() ->
                            loadGameDialog.cancel());
                    MainHandler.getInstance().post(() ->
                            ToastUtils.show(getApplicationContext(), "启动游戏失败|" + e.getMessage() + " | "));
                    LogUtil.e("JsonSyntaxException:" + e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                MainHandler.getInstance().post(() ->
                        ToastUtils.show(getApplicationContext(), "playGame onFailure|" + e.getMessage()));
                LogUtil.d("as_playGame onFailure|" + e.getMessage());
                MainHandler.getInstance().post(() -> loadGameDialog.cancel());
            }
        });
    }

    //开始播放模拟器游戏
    private void playEmulatorGameInternal(GamePara cfg) {
        // Asks playGame for an emulator ROM with queue id 0. After decrypting, the code reads
        // game_type, record_id, version, down_link, md5 and game_key with the strict getters, so
        // any missing key goes to the JSONException handler, which only logs.
        MainHandler.getInstance().post(() -> loadGameDialog.show());
        OpenApiRequest.playGame(ApiInterface.url("https://my.portal-host.example/jyapi/playGame"), cfg, 0,
                new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtil.d("playEmulatorGameInternal -|" + responseBody);
                LogUtil.d("playEmulatorGameInternal -|" + code + "|" + msg);
                //加载游戏
                try {
                    Gson gson = new Gson();
                    playGameEntity resp = gson.fromJson(responseBody, playGameEntity.class);
                    if (resp != null && resp.status == 200 ) {
                        LogUtil.d("playEmulatorGameInternal result.data :" + CloudGameConfig.gameString);
                        String res = AESCBCUtil.decrypt(resp.data.result);
                        CloudGameConfig.gameString = res;
                        LogUtil.d("playEmulatorGameInternal decode gameString -|" + CloudGameConfig.gameString);
                        if (!BaseUtil.isEmptyStr(res)) {
                            try {
                                JSONObject result = new JSONObject(res);
                                int as_sc_id = result.optInt("sc_id");
                                CloudGameConfig.as_sc_id = as_sc_id;
                                int game_type = 0;
                                LogUtil.d("playEmulatorGameInternal  game_type :" + RtConstants.gameMode);
                                RtConstants.sc_id = String.valueOf(CloudGameConfig.as_sc_id);
                                LogUtil.d("playEmulatorGameInternal  as_sc_id :" + RtConstants.sc_id);
                                game_type = result.getInt("game_type");
                                int record_id = result.getInt("record_id");
                                String version = result.getString("version");
                                String down_link = result.getString("down_link");
                                String md5 = result.getString("md5");
                                String gameKey = result.getString("game_key");
                                RtConstants.gameName = gameKey;

                                LogUtil.d("playEmulatorGameInternal  game_type :" + RtConstants.gameMode);
                                // MameDownLoadUtil fetches the ROM for gameKey and checks it
                                // against md5 before onSuccess runs.
                                MameDownLoadUtil mameDownLoadUtil = new MameDownLoadUtil(mContext);
                                mameDownLoadUtil.downloadRom(mContext, down_link, gameKey, md5, new MameDownLoadUtil.Listener() {
                                            @Override
                                            public void onSuccess(String romPath, String date) {
                                                LogUtil.d("downloadRom succ:" + romPath);
                                                // The heart-beat timer gets this session id and game
                                                // key here, before the START_MAME event starts it.
                                                if (emulatorHeartBeatTimer != null) {
                                                    emulatorHeartBeatTimer.setAcId(as_sc_id);
                                                    emulatorHeartBeatTimer.setGameKey(gameKey);
                                                }
                                                new Thread(() -> {
                                                    // Waits on a background thread for an earlier
                                                    // emulator run to end: up to 30 checks of
                                                    // Emulator.isInMAME, 100 ms apart, about 3 seconds.
                                                    // If it is still running, the user is told to try
                                                    // again later. Otherwise Play.emulator starts the
                                                    // game.
                                                    for (int i = 0; i < 30; i ++) {//3秒
                                                        LogUtil.d("等待模拟器销毁完成");
                                                        boolean isRun = Emulator.isInMAME();
                                                        if (!isRun) {
                                                            break;
                                                        }
                                                        try {
                                                            Thread.sleep(100);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    if (Emulator.isInMAME()) {
                                                        MainHandler.getInstance().post(() ->
                                                                ToastUtils.show(getApplicationContext(), "游戏启动太频繁,请等待几秒后重新尝试"));
                                                    }
                                                    else {
                                                        Play.emulator(mContext,new Play.PlayInfo(gameKey, cfg.showAd));
                                                    }
                                                    MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                                                }).start();
                                            }

                                            @Override
                                            public void onProgress(long fileLength, long downLoadAllSize) {
                                                // The percentage is only logged: 250 of 1000 bytes
                                                // gives "25%". With a fileLength of 0 the float
                                                // division gives Infinity, and the int cast turns
                                                // that into Integer.MAX_VALUE.
                                                String percent = (int) (downLoadAllSize / (float) fileLength * 100) + "%";
                                                LogUtil.d("downloadRom onProgress:" + percent);
                                            }

                                            @Override
                                            public void onFail() {
                                                MainHandler.getInstance().post(() -> {
                                                    ToastUtils.show(getApplicationContext(), "启动模拟器游戏失败");
                                                    loadGameDialog.cancel();
                                                });
                                            }
                                        }
                                );
                            } catch (JSONException e) {
                                LogUtil.e(" playEmulatorGameInternal json fail:" + RtConstants.gameMode);
                            }
                        } else {
                            MainHandler.getInstance().post(() ->
                                    ToastUtils.show(getApplicationContext(), "启动游戏失败|" + "解码失败"));
                            MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                        }
                    }
                    else {
                        MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                        MainHandler.getInstance().post(() ->
                                ToastUtils.show(getApplicationContext(), "启动模拟器游戏失败|" + resp.status + " | " + resp.msg));
                    }
                } catch (Exception e) {
                    MainHandler.getInstance().post(() -> loadGameDialog.cancel());
                    LogUtil.e("JsonSyntaxException:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("as_playGame onFailure|" + e.getMessage());
                MainHandler.getInstance().post(() -> loadGameDialog.cancel());
            }
        });
    }

    public void startCloudGameQueService() {
        // CloudGameQueService.isStarted stops a second start. The overlay-permission test only
        // logs, and the service starts either way, as a foreground service from API 26.
        if(CloudGameQueService.isStarted) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //判断是否有悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                //没有悬浮窗权限
                LogUtil.d("未授权");
            }else{
                LogUtil.d("已授权");
            }
        }
        Intent intent = new Intent(this, CloudGameQueService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    public void joinQQGroup(String json) {
        LogUtil.d("joinQQGroup: " + json);
        // joinQQGroup also calls getCloudGameSettings, so the same NumberFormatException rule
        // applies. QQUtil.joinQQGroup then gets the url and key from the page JSON.
        getCloudGameSettings();
        try {
            Gson gson = new Gson();
            jsJoinQQGroupEntity resp = gson.fromJson(json, jsJoinQQGroupEntity.class);
            LogUtil.d("joinQQGroup url: " + resp.url);
            LogUtil.d("joinQQGroup key: " + resp.key);
            QQUtil.joinQQGroup(mContext, resp.url, resp.key);
        } catch (JsonSyntaxException e) {
            MainHandler.getInstance().post(() ->
                ToastUtils.show(mContext, "joinQQGroup|" + "解析错误 | " + json));
            e.printStackTrace();
        }
    }

    public void stopEmulator() {
        // Ends the stored emulator session with type argument 2. The reply is only logged and
        // failures are ignored.
        OpenApiRequest.stopGameEmulator(CloudGameConfig.as_sc_id,2,new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtil.d("stopEmulator:"+responseBody);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Called by the heart-beat timer with the session id and game key it was given when the ROM
     * download succeeded.
     */
    public void costEmulator(int as_sc_id,String gameName) {
        LogUtil.d("as_sc_id:"+as_sc_id);
        LogUtil.d("RtConstants.gameName:"+gameName);
        OpenApiRequest.costEmulator(as_sc_id,
                2,gameName,new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                LogUtil.d("costEmulator resp:"+responseBody);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //启动排队
    public void sendStartQue(int play_queue_id, int queue_grade, String game_key,String gameIcon) {
        // Posts a start command on the default EventBus. Both callers pass the queue id as
        // queue_grade too. The receiver is not part of this class.
        QueCmd cmd = new QueCmd();
        cmd.id = QueCmd.QUE_START;
        cmd.play_queue_id = play_queue_id;
        cmd.queue_grade = queue_grade;
        cmd.game_key = game_key;
        cmd.gameIcon = gameIcon;
        EventBus.getDefault().post(cmd);
    }

    //停止排队
    public void sendStopQue(String game_key) {
        // Posts a stop command for the given key on the default EventBus.
        QueCmd cmd = new QueCmd();
        cmd.id = QueCmd.QUE_STOP;
        cmd.game_key = game_key;
        EventBus.getDefault().post(cmd);
    }

    //通知关闭当前活动页面
    public void sendExitActivity() {
       // Posts a StopActivityEvent naming the class of the current activity. onQueEvent uses it
       // after a queue succeeds while another screen is in front, so that onResume can start the
       // stored queue id when this activity returns.
       Activity currentActivity = RtActivityManager.get().getCurrentActivity();
       if(currentActivity!=null){
           StopActivityEvent event = new StopActivityEvent();
           event.activityName = currentActivity.getClass().getName();
           EventBus.getDefault().post(event);
       }
    }


    private void showCloudGameQuePromptDialog(JSONObject data){
        // Calling this while the prompt is showing closes it and returns without building a new
        // one. A null queue object shows nothing.
        if(rtCloudGameQuePromptDialog!=null && rtCloudGameQuePromptDialog.isShowing()){
            rtCloudGameQuePromptDialog.cancel();
            return;
        }
        LogUtils.i("===========showCloudGameQuePromptDialog queue=========================="+data);
        if(data==null){
            return;
        }
        // When the app is in the background it is brought to the front first, and the dialog is
        // built 300 ms later so that an activity is in front to host it.
        if(!AppTopUtils.isTopApp(AppContext.getContext())){
            AppTopUtils.bring2Front(AppContext.getContext());
            MainHandler.getInstance().postDelayed(()->{
                showQueDialog(data);
            },300);
        }else{
            showQueDialog(data);
        }
    }

    private void showQueDialog(JSONObject data){
        // Hosts the prompt on RtActivityManager's current activity, falling back to AppTopUtils.
        // With neither, no dialog appears. Jumping loads the path under the portal host, and
        // cancelling stops the queue for RtConstants.gameName.
        Activity activity = RtActivityManager.get().getCurrentActivity();
        if(activity ==null ){
            activity = AppTopUtils.getCurrentActivity();
        }
        if(activity ==null){
            return;
        }
        rtCloudGameQuePromptDialog  = RtCloudGameQuePromptDialog.build(activity,data, new RtCloudGameQuePromptDialog.JumpWebListener() {
            @Override
            public void onJump(String url) {
                cwvMain.loadUrlOrHtml(ApiInterface.url("https://rt.portal-host.example/")+url);
            }

            @Override
            public void onCancel() {
                LogUtil.d("取消当前游戏排队:" + RtConstants.gameName);
                sendStopQue(RtConstants.gameName);
            }
        });
        rtCloudGameQuePromptDialog.show();
    }


    /**
     * Delivered on a background thread, so dialog work is posted to the main handler. On success
     * the game starts at once if this activity is current. Otherwise the id is kept and the top
     * activity is asked to close. A stop event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onQueEvent(QueEvent event) {
        LogUtil.d("event.id:" + event.id);
        if(event.id == QueEvent.QUE_EVENT_SUCC) {
            MainHandler.getInstance().post(() -> {
                if(rtCloudGameQuePromptDialog!=null){
                    try {
                        rtCloudGameQuePromptDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rtCloudGameQuePromptDialog = null;
                }
            });
            LogUtil.d("排队成功");
            Activity activity = RtActivityManager.get().getCurrentActivity();
            if (!(activity instanceof MainActivity)) {
                play_queue_id = event.play_queue_id;
                sendExitActivity();
            }
            else {
                play_queue_id = 0;
                playCloudGameInternal(event.play_queue_id);
            }
        }
        else if(event.id == QueEvent.QUE_EVENT_STOP) {
            LogUtil.d("排队停止");
        }
    }


    /**
     * Map events are checked key by key, and only the first match is handled. For example
     * {"que_pos": 5} updates a showing prompt to "5". The show_prompt_dialog value must be a
     * JSONObject and the skip_game_cloud value a Bundle, or the casts fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> map){
        //更新排队位置
        if(map.containsKey("que_pos")){
            if(rtCloudGameQuePromptDialog!=null &&rtCloudGameQuePromptDialog.isShowing()){
                rtCloudGameQuePromptDialog.setQuePos(map.get("que_pos").toString());
            }
            return;
        }
        //跳转广告页
        if(map.containsKey(MAME4droid.SKIP_AD_PAGE)){
            Activity activity = RtActivityManager.get().getCurrentActivity();
            if(activity!=null){
                LogUtils.d("准备跳转至广告页面currentActivity===="+activity.getClass().getName());
                // The full-screen ad opens from the current activity with request code 10001 and
                // no transition animation.
                Intent intent = new Intent(activity,FullAdActivity.class);
                activity.startActivityForResult(intent,10001);
                activity.overridePendingTransition(0, 0);
            }
            return;
        }
        //开始游戏 启动心跳
        if(map.containsKey(MAME4droid.START_MAME)){
            if(emulatorHeartBeatTimer!=null){
                // The START_MAME and END_MAME events start and stop the emulator heart-beat.
                // START_MAME calls TimerUtil.start with 1000f and 30000f. END_MAME also tells the
                // server the session stopped before halting the timer.
                emulatorHeartBeatTimer.start(1000f,30000f);
            }
            return;
        }
        //结束游戏 停止心跳
        if(map.containsKey(MAME4droid.END_MAME)){
            stopEmulator();
            if(emulatorHeartBeatTimer!=null){
                emulatorHeartBeatTimer.stop();
            }
            return;
        }

        if(map.containsKey("show_prompt_dialog")){
            showCloudGameQuePromptDialog((JSONObject)map.get("show_prompt_dialog"));
        }
        else if(map.containsKey("load_address")){
            if(cwvMain!=null){
                String address = (String)map.get("load_address");
                // load_address is appended to the portal page base, for example "/home" gives
                // "…/wap/dist30/#/home".
                cwvMain.loadUrlOrHtml(ApiInterface.url("https://rt.portal-host.example/wap/dist30/#")+address);
            }
        }
        else if(map.containsKey("skip_game_cloud")){
            Log.i("ZSS","跳转云游戏");
            Intent intent = new Intent(this, CloudGameActivity.class);
            Bundle bundle = (Bundle)map.get("skip_game_cloud");
            if(bundle!=null){
                intent.putExtras(bundle);
            }
            // FLAG_ACTIVITY_NEW_TASK is added before the cloud game screen starts, the same as in
            // the minimised-game dialog.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    public void Toast() {
        Toast.makeText(this,"请稍等 正在链接",Toast.LENGTH_SHORT).show();
    }

    /**
     * Cleared by StartConnectEvent and set by onApplyVerifySignAck. The countdown reads it when it
     * ends.
     */
    private Boolean isApplyVerifySign = false;
    /**
     * Five-second countdown with one-second ticks that only log. When it ends without an
     * apply-verify acknowledgement, the loading dialog is closed and a network-error dialog is
     * shown.
     */
    CountDownTimer timer_applyVerSign = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("ZSS","-------"+millisUntilFinished);
        }

        @Override
        public void onFinish() {
            Log.i("ZSS","倒计时开始");
            if(!isApplyVerifySign){
                if(loadGameDialog!=null){
                    loadGameDialog.cancel();
                }
                new AlertDialog.Builder(MainActivity.this)
                .setTitle("提示")
                .setMessage("网络异常请再试一次")
                .setPositiveButton("确定", null)
                .show();

            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartConnectEvent startConnectEvent){
        // Each connection attempt clears the acknowledgement flag before the countdown starts, so
        // an earlier acknowledgement does not count for this attempt.
        isApplyVerifySign = false;
        timer_applyVerSign.start();
    }
    /**
     * Heart-beat for emulator sessions. acId and gameKey keep their defaults, 0 and null, until a
     * ROM download succeeds. Each run reports cost only while MAME4droid is the current activity.
     */
    class TimerUtilChild extends TimerUtil{
        int acId;
        String gameKey;
        public TimerUtilChild() {
            super();
        }
        public void setGameKey(String gameKey) {
            this.gameKey = gameKey;
        }

        public void setAcId(int acId) {
            this.acId = acId;
        }
        @Override
        public void runnable() {
            if(RtActivityManager.get().getCurrentActivity() instanceof MAME4droid){
                costEmulator(acId,gameKey);
            }
        }
    }
}
