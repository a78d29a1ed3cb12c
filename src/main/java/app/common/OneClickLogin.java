/*
 * Runs a carrier one-click login through the RichAuth SDK. Constructing an instance stores the
 * result listener in a static field and starts pre-login at once. On pre-login success, startLogin
 * builds and opens a customised authorization page, then the listener's success is called; on
 * failure, fail is called. The login token reaches the same static listener, so it goes to the
 * most recently constructed instance's listener. createAuthView supplies the page's custom content
 * with back, carrier-label and other-way-login controls.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briteto.gamestore.R;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.briteto.gamestore.ui.activity.LoginActivity;

import utils.ToastUtils;

import org.json.JSONObject;

public class OneClickLogin {

    /**
     * Replaced with a new builder on each startLogin call, so it only ever holds the configuration
     * of the latest authorization page.
     */
    public static UIConfigBuild.Builder uiConfigBuilder;
    public Activity activity;

    /**
     * Shared by the instance's pre-login callbacks and the static token callback in startLogin;
     * each new instance overwrites it.
     */
    public static LoginResultListener loginCallback;

    /**
     * The listener is stored before preLogin runs, because both pre-login outcomes call it.
     */
    public OneClickLogin(Activity context, LoginResultListener loginCallback){
        OneClickLogin.loginCallback = loginCallback;
        this.activity = context;

        // Pre-login starts here, so creating an instance is what begins the whole login flow.
        preLogin(context);
    }

    public static LoginResultListener getLoginCallback() {
        return loginCallback;
    }

    /**
     * Inflates layout resource mScreen and wires its controls. The layout's root must be a
     * RelativeLayout and must contain the back, state-text and other-way ids, or the cast or
     * findViewById use below fails.
     */
    public static View createAuthView(Context context, int mScreen) {
        //布局
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflating against the full-screen parent with attachToRoot false resolves the root's
        // layout params as RelativeLayout params without adding the view to that parent.
        RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(mScreen, layout, false);

        // The back arrow only closes the SDK page; no listener method is called.
        ImageView iv = mRelativeLayout.findViewById(R.id.cmcc_ouath_navi_return);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        TextView tvState = mRelativeLayout.findViewById(R.id.cmcc_ouath_state_text);
        String operatorType = RichAuth.getInstance().getOperatorType(context);
        // Operator types "1", "2" and "3" each pick a carrier label; any other value leaves the
        // text set in the layout.
        switch (operatorType){
            case "1":
                tvState.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                tvState.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                tvState.setText("手机认证服务由中国电信提供");
                break;
        }

        // The page is closed before LoginActivity starts, so the alternative login screen replaces
        // the authorization page.
        mRelativeLayout.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                LoginActivity.start(context);
            }
        });

        return mRelativeLayout;
    }

    /**
     * Must follow a successful pre-login; here preLogin calls it from onPreLoginSuccess. The whole
     * UI config is rebuilt on every call before login is invoked.
     */
    public static void startLogin(Activity activity){
        uiConfigBuilder = new UIConfigBuild.Builder();

        View authView = createAuthView(activity, R.layout.activity_custom_auth);

        // The inflated view replaces the SDK's default page content; the number, button and
        // privacy settings below style the SDK-drawn parts.
        uiConfigBuilder.setAuthContentView(authView);
        uiConfigBuilder.setStatusBar(0,true);

        /**
         * 授权页手机号样式
         */
        uiConfigBuilder.setNumberColor(Color.BLACK);
        uiConfigBuilder.setNumberSize(40,true);
        uiConfigBuilder.setNumberOffsetX(0);
        uiConfigBuilder.setNumFieldOffsetY(80);

        /**
         * 授权页登录按钮样式
         */
        uiConfigBuilder.setLoginBtnBg(R.drawable.ic_tip_btn_bg);
        uiConfigBuilder.setLoginBtnText("本机号码一键登录");
        uiConfigBuilder.setLoginBtnTextSize(30);
        uiConfigBuilder.setLoginBtnTextBold(false);
        uiConfigBuilder.setLoginBtnWidth(300);
        uiConfigBuilder.setLoginBtnHight(60);
        uiConfigBuilder.setLoginBtnTextColor(Color.WHITE);
        uiConfigBuilder.setLogBtnOffsetY_B(200);
        uiConfigBuilder.setLogBtnOffsetY(380);
        uiConfigBuilder.setLogBtnMarginLeft(50);
        uiConfigBuilder.setLogBtnMarginRight(30);

        /**
         * 隐私栏样式
         */
        uiConfigBuilder.setProtocolSelected(false);
        uiConfigBuilder.setProtocol("隐私政策","https://my.app.example/wap/privacyPolicy.html");
        uiConfigBuilder.setSecondProtocol("用户协议","https://my.app.example/wap/userPact.html");
        uiConfigBuilder.setPrivacyContentText( "阅读并同意$$运营商条款$$、隐私政策、用户协议");
        // Color.parseColor("#0085d0") gives the same ARGB value as 0xff0085d0 used for the clause
        // colour below, so links and clauses share one blue.
        uiConfigBuilder.setPrivacyColor(Color.parseColor("#0085d0"), 0xff666666);
        uiConfigBuilder.setPrivacyOffsetY(30);
        uiConfigBuilder.setPrivacyOffsetY_B(35);
        uiConfigBuilder.setPrivacyMarginLeft(20);
        uiConfigBuilder.setPrivacyMarginRight(30);
        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setClauseBaseColor(0xff666666);
        uiConfigBuilder.setClauseColor(0xff0085d0);
        uiConfigBuilder.setIsGravityCenter(false);

        /**
         * 勾选框样式
         */
        uiConfigBuilder.setCheckBoxLocation(1);
        uiConfigBuilder.setCheckBoxImageWidth(15);
        uiConfigBuilder.setCheckBoxImageheight(15);


        /**
         * 隐私导航栏样式
         */
        uiConfigBuilder.setPrivacyNavBgColor(Color.GREEN);
        uiConfigBuilder.setPrivacyNavTextColor(Color.BLUE);
        uiConfigBuilder.setPrivacyNavTextSize(15);

        /**
         * 设置点击一键登录按钮之后是否自动关闭登录页面 true：关闭 false ；不关闭
         */
        uiConfigBuilder.setAutoClosAuthPage(true);


        // The config is built once here and handed to login together with the callback.
        UIConfigBuild uiConfig = uiConfigBuilder.build();
        RichAuth.getInstance().login(activity, new TokenCallback() {
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                ToastUtils.show(context,"请勾选同意隐私政策");
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回监听事件");
                RichAuth.getInstance().closeOauthPage();
            }

            @Override
            public void onTokenFailureResult(String bJson) {
                RichLogUtil.e("onTokenFailureResult"+bJson);
                // The raw failure JSON from the SDK is shown to the user as is.
                Toast.makeText(activity, "获取失败:" + bJson, Toast.LENGTH_SHORT).show();
                new StringBuilder().append("onTokenFailureResult").append(bJson);
            }

            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                RichLogUtil.e("token received");
                // token and carrier are passed through unchanged to the listener of the most recent
                // OneClickLogin instance.
                OneClickLogin.getLoginCallback().onTokenSuccess(token,carrier);
            }

            // No action is taken when the login click starts or completes; the result arrives
            // through the token callbacks.
            @Override
            public void onLoginClickStart(Context mActivity, JSONObject jsonObject) {
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
            }

            @Override
            public void onOtherLoginWayResult() {
                RichLogUtil.e("使用其他方式登录");
                Toast.makeText(activity, "其他登录方式", Toast.LENGTH_SHORT).show();

                RichAuth.getInstance().closeOauthPage();
            }
        }, uiConfig);
    }

    /**
     * On success the page is opened before success is reported; on failure the message is only
     * logged and fail receives no details.
     */
    public void preLogin(Activity activity) {
        RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                RichLogUtil.e("预登录成功");
                startLogin(activity);
                // success fires as soon as startLogin returns, before any token; the token arrives
                // later through onTokenSuccess.
                loginCallback.success();
            }

            @Override
            public void onPreLoginFailure(String msg) {
                RichLogUtil.e("预登录失败:"+msg);
                loginCallback.fail();
            }
        });
    }

    /**
     * success and fail report the pre-login outcome; onTokenSuccess delivers the final token and
     * carrier.
     */
    public interface LoginResultListener{
        void success();
        void fail();
        void onTokenSuccess(String token, String carrier);
    }



}
