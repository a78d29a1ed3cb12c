/*
 * Drives the one-tap phone-number login. The constructor stores a Call listener and starts SDK
 * pre-login. A successful pre-login builds the auth page configuration and requests a token, and
 * the outcomes are reported back through the listener. The listener and the UI builder are static
 * fields, so all instances share them, and the listener from the most recent construction receives
 * every later callback. getContentView supplies the custom page layout with its back,
 * operator-notice and other-login-way controls.
 */
package com.briteto.gamestore.Tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import utils.ToastUtils;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.LoginActivity;

import org.json.JSONObject;

public class OneLoginUtil {
    /**
     * Shared by every instance and read by the static getToken callbacks. Each construction
     * replaces it.
     */
    private static OneLoginUtil.Call call;

    /**
     * Receives pre-login success or failure and token success or failure. showPri and finish are
     * not invoked by any method here.
     */
    public interface Call {

        void success();

        void fail();

        void getPhoneNumSuc(String Token, String UserInfo);

        void getPhoneNumFail();

        void showPri();

        void finish();
    }


    /**
     * configBuild stays null until getToken has run, so this works only after a token request has
     * been started.
     */
    public void setRight() {
         OneLoginUtil.configBuild.setProtocolSelected(true);
    }

    static UIConfigBuild.Builder configBuild;

    /**
     * The listener is stored before pre-login begins so that the SDK callbacks can reach it.
     */
    public OneLoginUtil(Activity mActivity, OneLoginUtil.Call call) {
        OneLoginUtil.call = call;
        this.activity = mActivity;
           preLogin(mActivity);
    }

    private Activity activity;
    /**
     * SDK预登录
     */
    public void preLogin(final Activity activity) {
        RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                RichLogUtil.e("预登录成功");
                // The token request starts before the listener is told of success.
                getToken(activity);
                call.success();
            }

            @Override
            public void onPreLoginFailure(String code) {
                RichLogUtil.e("预登录失败:" + code);
                call.fail();
            }
        });
    }

    /**
     * 获取SDK Token
     */
    public static void getToken(final Activity  context) {
        //设置内容布局
       configBuild = new UIConfigBuild.Builder();
        // The custom page comes from oauth_root_view2, with its back and other-way controls wired
        // in getContentView.
        configBuild.setAuthContentView(getContentView(context, R.layout.oauth_root_view2));
        //手机号字段信息
        configBuild.setStatusBar(0, true);
        configBuild.setNumberColor(0xFF000000);
        configBuild.setNumberSize(40, true);
        configBuild.setNumberOffsetX(0);
        configBuild.setNumFieldOffsetY(80);
        //登录按钮
        configBuild.setLoginBtnBg(R.drawable.shape_realname_blue);
        configBuild.setLoginBtnText("本机号码一键登录");
        configBuild.setLoginBtnTextSize(30);
        configBuild.setLoginBtnTextBold(false);
        configBuild.setLoginBtnWidth(300);
        configBuild.setLoginBtnHight(60);
        configBuild.setLoginBtnTextColor(Color.WHITE);
        configBuild.setLogBtnOffsetY_B(200);
        configBuild.setLogBtnOffsetY(380);
        configBuild.setLogBtnMarginLeft(50);
        configBuild.setLogBtnMarginRight(30);
        // The agreement box starts unchecked. A login tap without it triggers onCheckboxChecked
        // below, which asks the user to tick it.
        configBuild.setProtocolSelected(false);
        configBuild.setProtocol("隐私政策", "https://portal.example/wap/privacyPolicy.html");
        configBuild.setSecondProtocol("用户协议", "https://portal.example/wap/userPact.html");
        //隐私协议 设置隐私提示以及颜色大小
        configBuild.setPrivacyContentText("阅读并同意$$运营商条款$$、隐私政策、用户协议");
        configBuild.setPrivacyColor(0xFF0085D0, 0xFF666666);

        configBuild.setPrivacyOffsetY(30);
        configBuild.setPrivacyOffsetY_B(35);/*底部margin*/
        configBuild.setPrivacyMarginLeft(20);
        configBuild.setPrivacyMarginRight(30);
        configBuild.setPrivacyTextSize(12);
        configBuild.setClauseBaseColor(0xFF666666);
        configBuild.setClauseColor(0xFF0085D0);
        configBuild.setIsGravityCenter(false);

        //复选框位置及大小
        configBuild.setCheckBoxLocation(1);
        configBuild.setCheckBoxImageWidth(15);
        configBuild.setCheckBoxImageheight(15);

        configBuild.setPrivacyNavBgColor(0xFF00FF00);
        configBuild.setPrivacyNavTextColor(0xFF0000FF);
        configBuild.setPrivacyNavTextSize(15);
        configBuild.setAutoClosAuthPage(true);

        //构建
        UIConfigBuild oauthUiConfig = configBuild.build();

        // All result handling for the token request happens in this callback. Only the token
        // success and failure paths reach the listener. The other-way and back events just close
        // the page.
        RichAuth.getInstance().login(context, new TokenCallback() {
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                Log.i("ZSS",  "onCheckboxChecked" );
                ToastUtils.show(context, "请勾选同意隐私政策");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {

            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {

            }

            @Override
            public void onTokenSuccessResult(String token, String openId) {
                RichLogUtil.e("token:" + token);
                // openId is passed on as the listener's UserInfo argument.
                call.getPhoneNumSuc(token,openId);
            }

            @Override
            public void onTokenFailureResult(String error) {
                RichLogUtil.e("onTokenFailureResult" + error);
                Toast.makeText(context, "获取失败:" + error, Toast.LENGTH_SHORT).show();
                Log.i("ZSS", "onTokenFailureResult" + error);
                call.getPhoneNumFail();
            }

            @Override
            public void onOtherLoginWayResult() {
                RichLogUtil.e("使用其他方式登录");

                Toast.makeText(context, "其他登录方式", Toast.LENGTH_SHORT).show();
                // Only closes the page. The ordinary login screen is opened by the other-way
                // button wired in getContentView, not here.
                RichAuth.getInstance().closeOauthPage();
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回监听事件");
                Log.i("ZSS", "返回监听事件" );
                RichAuth.getInstance().closeOauthPage();
            }

        }, oauthUiConfig);
    }

    /**
     * Inflates layoutId against a full-size RelativeLayout parent without attaching to it, so the
     * layout params resolve but the view is returned unattached for the SDK to host. The layout
     * root must be a RelativeLayout and must contain the back, state-text and other-way views, or
     * the cast or listener setup fails.
     */
    public static View getContentView(final Context context, int layoutId) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, relativeLayout, false);
        ImageView back = v.findViewById(R.id.cmcc_ouath_navi_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        //运营商显示
        TextView tip = v.findViewById(R.id.cmcc_ouath_state_text);
        String opt = RichAuth.getInstance().getOperatorType(context);
        // Operator codes 1, 2 and 3 each get their provider notice. Any other code leaves the
        // layout's own text in place.
        switch (opt) {
            case "1":
                tip.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                tip.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                tip.setText("手机认证服务由中国电信提供");
                break;
        }

        //切换其他方式登录
        v.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                // The SDK page is closed first, then the ordinary login screen is opened with the
                // same context.
                RichAuth.getInstance().closeOauthPage();

                LoginActivity.start(context);
            }
        });
        return v;
    }

}
