/*
 * Runs carrier one-tap phone-number login through RichAuth and leaves the outcome in the
 * PhoneNumLogin preference. login starts a pre-login. On success, getToken builds the
 * authorization page and requests a token, and the token is then exchanged for a phone number by
 * PhoneNumberNetForTencent. The pre-login, token and phone-number failure callbacks all write an
 * empty string; success writes a JSON object holding the token and the number. The latest token is
 * also kept in the static publicToken, which the success handler reads back.
 */
package com.briteto.roamtool.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.briteto.roamtool.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyPhoneNumLogin {

    /**
     * Holds the most recent token. The phone-number success handler saves this field rather than
     * the token argument it was called with.
     */
    public static String publicToken = "";

    /**
     * All later steps run in callbacks, so this returns before any result is stored.
     */
    public static void login(Activity activity) {
        preLogin(activity);
    }

    private static void preLogin(final Activity activity) {
        RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                Log.d("JYGAME", "预登录成功");
                // The token request is made only after pre-login succeeds.
                getToken(activity);    //预取号成功获取token方法
            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                Log.d("JYGAME", "预登录失败：" + errorMsg);
                // An empty value records that phone-number login did not complete.
                SpUtils.putStringSharePreferences(activity, "PhoneNumLogin", "");
            }
        });
    }

    private static void getToken(final Activity activity) {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        // The custom view from getContentView becomes the page content. Its back and other-way
        // buttons close the page themselves.
        builder.setAuthContentView(getContentView(activity, R.layout.oauth_root_view2));
        // Per the inline note, window-mode settings only take effect in window mode.
        // setAuthPageWindowMode(false) keeps the page full screen, so the window width, height,
        // offsets, theme and bottom values set after it do not apply.
        builder.setStatusBar(Color.TRANSPARENT, true)
                .setNumberColor(0xff01cbfd)//设置手机号码字体颜色
                .setNumberSize(35, true)//设置手机号码字体大小
                .setNumberOffsetX(0)//设置手机号码栏相对屏幕左侧的位置坐标（即X轴偏移量）
                .setNumFieldOffsetY(80)//设定手机号码栏相对屏幕顶部的位置坐标（即Y轴偏移量）

                .setLoginBtnBg(R.drawable.bg_phonenum_login)
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextSize(15)
                .setLoginBtnTextBold(false)
                .setLoginBtnWidth(300)
                .setLoginBtnHight(40)
                .setLoginBtnTextColor(Color.WHITE)
                //设置登录按钮相对底部的距离
                .setLogBtnOffsetY_B(200)
                //设置登录按钮相对布局顶部的位置坐标（即Y轴偏移量）
                .setLogBtnOffsetY(380)
                //设置授权界面窗口X轴的偏移量（左右移动偏移的距离）；
                .setAuthPageWindowOffsetX(0)
                .setLogBtnMarginLeft(65)//设置登陆页登录按钮左边界的外间距
                .setLogBtnMarginRight(65)//设置登陆页登录按钮右边界的外间距
                //设置隐私状态，true：默认勾选，false：默认不勾选；
                .setProtocolSelected(false)
                //设置隐私协议文字
                .setProtocol("隐私政策", "https://cn.bing.com/")
                .setSecondProtocol("服务协议", "https://www.baidu.com/")
                //第三 协议
                .setThirdProtocol("统一认证协议","https://www.so.com/")
                .setPrivacyContentText("阅读并同意$$运营商条款$$、隐私政策、服务协议、统一认证协议")
                .setPrivacyColor(0xff0085d0, 0xff666666)
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetY_B(35)//设置隐私条款至屏幕底部的距离
                .setPrivacyMarginLeft(20)
                .setPrivacyMarginRight(30)
                .setPrivacyTextSize(12)
                .setClauseBaseColor(0xff666666)
                .setClauseColor(0xff0085d0)//服务协议自定义字体颜色
                .setIsGravityCenter(false)
                .setCheckBoxLocation(1)
                .setCheckBoxImageWidth(15)
                .setCheckBoxImageheight(15)
                .setPrivacyNavBgColor(0xff00ff00)
                .setPrivacyNavTextColor(0xff0000ff)
                .setPrivacyNavTextSize(15)

                //******************授权页面窗口模式设置(以下设置授权页面窗口模式才有效)********************
                //是否是窗口模式，默认是全屏模式。
                .setAuthPageWindowMode(false)
                //设置窗口模式的宽度，单位dp。
                .setAuthPageWindowWith(300)
                //设置窗口模式的高度，单位dp。
                .setAuthPageWindowHight(300)
                //设置授权界面窗口X轴的偏移量，单位dp。
                .setAuthPageWindowOffsetX(0)
                //设置授权界面窗口Y轴的偏移量，单位dp。
                .setAuthPageWindowOffsetY(0)
                // 设置授权界面主题id
                .setAuthPageWindowThemeId(R.style.loginDialog)
                //设置授权页面窗口距离底部的位置，单位dp。
                .setAuthPageWindowBottom(0);

        //*************授权页面进入退出动画设置****************
        builder.setAuthPageActIn("in_activity", "out_activity");
        // The same entry and exit animation pair is passed for both page entry and page exit.
        builder.setAuthPageActOut("in_activity", "out_activity");

        builder.setAutoClosAuthPage(true);

        UIConfigBuild uiConfig = builder.build();
        // The back-press and other-login-way callbacks are empty, so those exits leave the
        // PhoneNumLogin preference unchanged.
        RichAuth.getInstance().login(activity, new TokenCallback() {

            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                // Stored before the exchange starts, so onPhoneNumberSuccess can read it back.
                OneKeyPhoneNumLogin.publicToken = token;
                getPhoneNumberFromTencent(activity, token, carrier);
            }

            @Override
            public void onTokenFailureResult(String errorMsg) {
                Log.d("JYGAME", "token获取失败：" + errorMsg);
                SpUtils.putStringSharePreferences(activity, "PhoneNumLogin", "");
            }

            @Override
            public void onBackPressedListener() {
                //返回键回调
            }

            @Override
            public void onOtherLoginWayResult() {

            }
        }, uiConfig);
    }

    /**
     * 用token换取手机号，并将token和手机号保存到SharedPreferences
     */
    private static void getPhoneNumberFromTencent(final Activity activity, String token, String carrier) {
        // On success, the token and number are saved as one JSON string, such as
        // {"token":"abc","phone":"13800000000"}. If building the JSON fails, the preference is
        // cleared instead, so readers see either the full pair or an empty value.
        PhoneNumberNetForTencent.OnPhoneNumberListener onPhoneNumberListener = new PhoneNumberNetForTencent.OnPhoneNumberListener() {

            @Override
            public void onPhoneNumberSuccess(String phoneNum) {
                JSONObject object = new JSONObject();

                try {

                    object.put("token", publicToken);
                    object.put("phone", phoneNum);
                    SpUtils.putStringSharePreferences(activity, "PhoneNumLogin", object.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    SpUtils.putStringSharePreferences(activity, "PhoneNumLogin", "");
                }

                Log.d("JYGAME", "PhoneNumLogin saved");
            }

            @Override
            public void onPhoneNumberFailure(String errorMsg) {
                SpUtils.putStringSharePreferences(activity, "PhoneNumLogin", "");
            }
        };
        PhoneNumberNetForTencent net = new PhoneNumberNetForTencent(activity);
        net.setOnPhoneNumberListener(onPhoneNumberListener);
        // The listener is attached before getPhoneNumber is called, so the result has somewhere to
        // go.
        net.getPhoneNumber(token, carrier);
    }


    /**
     * The wrapper RelativeLayout is passed only to supply layout params (attachToRoot false), so
     * the returned view is detached from it. The layout's root must be a RelativeLayout, or the
     * cast throws.
     */
    private static View getContentView(final Activity activity, int layoutResID) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        RelativeLayout layoutInflaterView = (RelativeLayout) LayoutInflater.from(activity).inflate(layoutResID, relativeLayout, false);

        ImageView backBtn = layoutInflaterView.findViewById(R.id.cmcc_ouath_navi_return);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichAuth.getInstance().closeOauthPage();
            }
        });
        TextView mPhoneTextView = layoutInflaterView.findViewById(R.id.cmcc_ouath_state_text);

        // Operator codes "1", "2" and "3" each set a different provider notice. Any other value
        // leaves the text from the layout.
        switch (RichAuth.getInstance().getOperatorType(activity)) {
            case "1":
                mPhoneTextView.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                mPhoneTextView.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                mPhoneTextView.setText("手机认证服务由中国电信提供");
                break;
        }


        // Like the back button, the other-way option only closes the page; no alternative login is
        // started here.
        View otherWayTextView = layoutInflaterView.findViewById(R.id.cmcc_ouath_other_way);
        otherWayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichAuth.getInstance().closeOauthPage();
            }
        });
        return layoutInflaterView;
    }


}
