/*
 * Runs a login screen offering phone number plus SMS code, WeChat and QQ sign-in, with the final
 * login requests sent through the LoginContract presenter and answered in the matching
 * Result/Error callbacks. A successful login stores the user through ApplicationUtil and finishes
 * with RESULT_OK and a USER_INFO extra. A reply whose act is not login_success opens
 * BindPhoneActivity instead, and its OK result is forwarded the same way through onActivityResult.
 * WeChat codes arrive either from the QR-code OAuth listener or, in the app flow, as a
 * WeChatLoginEvent on the EventBus registered in init and unregistered in onDestroy. The SMS
 * button is locked by canGetValid and unlocked by a timer countdown posted to the handler.
 */
package com.belbevan.gamestore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.eventbus.WeChatLoginEvent;
import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.LogUtil;
import com.belbevan.common.widget.LoadingDialog;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.base.BaseActivity;
import com.belbevan.gamestore.contract.LoginContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.entity.WxTicketEntity;
import com.belbevan.gamestore.presenter.LoginPresenter;
import com.belbevan.gamestore.utils.AnimatorUtil;
import com.belbevan.gamestore.utils.ApplicationUtil;
import com.belbevan.gamestore.utils.ExceptionHandle;
import com.belbevan.gamestore.utils.WechatUtil;
import com.belbevan.gamestore.widget.WxQrCodeDialog;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View
        {


    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.wechat)
    RelativeLayout wechat;
    @BindView(R.id.qq)
    RelativeLayout qq;

    @BindView(R.id.select_wechat)
    View selectWechat;
    @BindView(R.id.select_qq)
    View selectqq;
    @BindView(R.id.get_code)
    Button getCodeBtn;
    @BindView(R.id.login)
    Button loginBtn;

    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.verification_ed)
    EditText verEd;

    /**
     * Created lazily by isWxInstall or wxAppLogin, whichever runs first, and reused after that.
     */
    IWXAPI api;
    /**
     * Current QR-code OAuth session. wxQrCodeLogin stops and detaches the previous one before
     * replacing it, and onDestroy does the same.
     */
    IDiffDevOAuth oauth;
    private Timer timer;
    /**
     * Guards sendSms. It is cleared when a code request is sent and set again on sendSmsError or
     * when the countdown reaches -1, so taps during a request or a countdown do nothing.
     */
    private boolean canGetValid = true;
    /**
     * Seconds left in the resend countdown; it is decremented on the timer thread.
     */
    private int timeCount = -1;
    /**
     * Static, so it is shared by every instance of this activity. It is replaced on each requestQQ
     * call and read later by initOpenidAndToken and getUnionId.
     */
    private static Tencent mTencent;
    private LoadingDialog loadingDialog;
    WxQrCodeDialog codeDialog;


    /**
     * Receives the countdown value as msg.what: -1 ends the countdown and re-enables the SMS
     * button, and any other value is shown as the seconds remaining. It is created while the
     * activity is constructed, so its messages run on the main looper, which lets the timer thread
     * update the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == -1) {
                getCodeBtn.setText("获取验证码");
                canGetValid = true;
            } else {
                getCodeBtn.setText("重新获取(" + msg.what + ")秒");
            }
        }
    };

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_activity_login;
    }

    @Override
    public void init() {

        // Needed for onWxAppLogin, and matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // oldFocus is the view losing focus and newFocus the one gaining it; either may be null.
        // Only the four action controls animate, and only the two login tiles show a selection
        // marker.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Gain and loss are handled separately, so moving focus from the WeChat tile to
                // the QQ tile shows the QQ marker and hides the WeChat one in the same callback.
                if (newFocus != null){
                    switch (newFocus.getId()){
                        case R.id.wechat:
                            selectWechat.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(wechat);
                            break;
                        case R.id.qq:
                            selectqq.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(qq);
                            break;
                        case R.id.get_code:
                            AnimatorUtil.hasFocus(getCodeBtn);
                            break;
                        case R.id.login:
                            AnimatorUtil.hasFocus(loginBtn);
                            break;
                        default:
                            break;
                    }
                }
                if (oldFocus != null){
                    switch (oldFocus.getId()){
                        case R.id.wechat:
                            selectWechat.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(wechat);
                            break;
                        case R.id.qq:
                            selectqq.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(qq);
                            break;
                        case R.id.get_code:
                            AnimatorUtil.lostFocus(getCodeBtn);
                            break;
                        case R.id.login:
                            AnimatorUtil.lostFocus(loginBtn);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ SDK login request codes
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode,resultCode,data,loginListener);
        }
        // Codes 1 and 2 are the BindPhoneActivity requests started by wechatLoginResult and
        // qqLoginResult. On success its USER_INFO extra is handed on to this activity's caller and
        // the screen closes.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("USER_INFO", data.getSerializableExtra("USER_INFO"));
            setResult(RESULT_OK,intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.get_code, R.id.login, R.id.wechat, R.id.qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                sendSms();
                break;
            case R.id.login:
                phoneLogin();
                break;
            case R.id.wechat:
                //微信登录
               getWxTicket();
                break;
            case R.id.qq:
                //QQ登录
                requestQQ(CommonConstant.IS_BOX);
                break;
        }
    }

    /**
     * 手机号登录
     */
    private void phoneLogin() {
        // Checks run in order: empty phone, phone format, then empty code. The first failure shows
        // a toast and returns before any request is made.
        if(phoneEd.getText().toString().trim().equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if(!CommonUtil.isPhoneNum(phoneEd.getText().toString().trim())) {
            showToast("请输入正确的手机号");
            return;
        }
        if(verEd.getText().toString().trim().equals("")) {
            showToast("验证码不能为空");
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phoneEd.getText().toString().trim());
        map.put("code",verEd.getText().toString().trim());

        getPresenter().phoneLogin(map,true,false);
    }


    private void sendSms() {
        // Ignored while a code request or the resend countdown is in progress.
        if(!canGetValid) {
            return;
        }
        if(phoneEd.getText().toString().trim().equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if(!CommonUtil.isPhoneNum(phoneEd.getText().toString().trim())) {
            showToast("请输入正确的手机号");
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phoneEd.getText().toString().trim());
        map.put("type","login");


        getPresenter().sendSms(map,true,true);
        // Locked after the request is handed to the presenter. sendSmsResult then starts the
        // countdown, and sendSmsError unlocks the button at once.
        canGetValid = false;
        getCodeBtn.setText("正在获取验证码");
    }

    private void getWxTicket() {

        HashMap<String,String> map = new HashMap<>();

        // Sent with an empty parameter map; the returned ticket decides the WeChat flow in
        // wechatTicketResult.
        getPresenter().wechatTicket(map,true,false);
    }


    /**
     * Shared end point of both WeChat flows: the authorization code from the QR listener or from
     * the WeChatLoginEvent is exchanged through the presenter.
     */
    private void wxLogin(String code) {
        HashMap<String,String> map = new HashMap<>();
        map.put("code",code);

        getPresenter().wechatLogin(map,true,false);
    }

    /**
     * Reached only from UnionIdUiListener, and only when token, openid and unionid are all
     * non-null.
     */
    private void qqLogin(String accessToken, String openId,String unionId) {

        HashMap<String,String> map = new HashMap<>();
        map.put("access_token",accessToken);
        map.put("openid",openId);
        map.put("unionid",unionId);

        getPresenter().qqLogin(map,true,false);

    }

    private boolean isWxInstall() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        return api.isWXAppInstalled();
    }


    @Override
    public void phoneLoginResult(BaseResponse<UserInfoEntity> baseResponse) {
        // The user is stored through ApplicationUtil and is also returned to the caller in the
        // USER_INFO extra.
        ApplicationUtil.setUserInfo(baseResponse.getData());
        showToast("登录成功");

        Intent intent = new Intent();
        intent.putExtra("USER_INFO",baseResponse.getData());
        setResult(RESULT_OK,intent);

        finish();
    }

    @Override
    public void phoneLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void sendSmsResult(BaseResponse baseResponse) {
        showToast("验证码已发送");
        // The countdown starts only after the send is confirmed, not when the request goes out.
        countDown();
    }

    @Override
    public void sendSmsError(ExceptionHandle.ResponeThrowable e) {
        canGetValid = true;
        getCodeBtn.setText("获取验证码");
    }

    @Override
    public void wechatTicketResult(BaseResponse<WxTicketEntity> baseResponse) {
        // A null ticket ends the flow with no message. With IS_BOX set, the QR code is always
        // used; otherwise the installed app is preferred and the QR code is the fallback.
        if (baseResponse.getData().getTicket() != null) {
            if (CommonConstant.IS_BOX ) {
                wxQrCodeLogin(baseResponse.getData().getTicket());
            } else {
                if(isWxInstall()){
                    wxAppLogin();
                }else{
                    wxQrCodeLogin(baseResponse.getData().getTicket());
                }
            }
        }
    }

    @Override
    public void wechatTicketError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void wechatLoginResult(BaseResponse<UserInfoEntity> baseResponse) {
        // Any act other than login_success is treated as an account that needs a phone bound.
        // BindPhoneActivity gets the user with TYPE 2 and request code 1, and its OK result is
        // handled in onActivityResult.
        if (baseResponse.getData().getAct().equals("login_success")) {
            ApplicationUtil.setUserInfo(baseResponse.getData());
            showToast("登录成功");

            Intent intent = new Intent();
            intent.putExtra("USER_INFO",baseResponse.getData());
            setResult(RESULT_OK,intent);
            finish();
        } else {
            Intent intent = new Intent(ApplicationUtil.getContext(), BindPhoneActivity.class);
            intent.putExtra("USER_INFO", baseResponse.getData());
            intent.putExtra("TYPE", 2);
            startActivityForResult(intent, 1);

            showToast("请绑定手机号");
        }
    }

    @Override
    public void wechatLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void qqLoginResult(BaseResponse<UserInfoEntity> baseResponse) {
        if (baseResponse.getData().getAct().equals("login_success")) {
            ApplicationUtil.setUserInfo(baseResponse.getData());
            showToast("登录成功");

            Intent intent = new Intent();
            intent.putExtra("USER_INFO",baseResponse.getData());
            setResult(RESULT_OK,intent);
            finish();
        } else {
            // Same as the WeChat branch, but with TYPE 1 and request code 2.
            Intent intent = new Intent(ApplicationUtil.getContext(), BindPhoneActivity.class);
            intent.putExtra("USER_INFO", baseResponse.getData());
            intent.putExtra("TYPE", 1);
            startActivityForResult(intent, 2);

            showToast("请绑定手机号");
        }
    }

    @Override
    public void qqLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    /**
     * Restarts the countdown from 60 and cancels any earlier timer. The task runs at once and then
     * every 1000 ms, and it decrements before posting, so the handler sees 59, 58, ... 0 and
     * finally -1 sixty seconds after the start. At -1 the task cancels itself and the button
     * unlocks.
     */
    public void countDown() {
        timeCount = 60;

        if(timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                timeCount--;
                handler.sendEmptyMessage(timeCount);
                if(timeCount == -1) {
                    cancel();
                }
            }
        };
        timer.schedule(tt,0,1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the sources that can still post work after destruction: the countdown timer, the
        // QR-code OAuth session and the loading dialog.
        if(timer != null) {
            timer.cancel();
        }

        if (oauth != null) {
            oauth.stopAuth();
            oauth.detach();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    private void wxAppLogin() {


        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds. The reply is not read here; it arrives as
        // a WeChatLoginEvent handled by onWxAppLogin.
        req.state = "" + System.currentTimeMillis();
        api.sendReq(req);

    }


    private void wxQrCodeLogin(String sign) {
        // Seconds since the epoch, zero-padded to ten digits; for example, 987654321000 ms gives
        // "0987654321". The same string serves as both nonce and timestamp, in the signed map and
        // in the auth call.
        String timeStamp = String.format("%010d", System.currentTimeMillis() / 1000);

        Map<String,String> map = new HashMap<>();
        map.put("appid","YOUR_WECHAT_APP_ID");
        map.put("noncestr",timeStamp);
        map.put("sdk_ticket",sign);
        map.put("timestamp",timeStamp);

        // Only one QR session is kept: the earlier one is stopped and detached before a new one
        // replaces it.
        if (oauth != null) {
            oauth.stopAuth();
            oauth.detach();
        }

        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        // The progress dialog is shown only when auth accepts the request; onAuthGotQrcode or
        // onAuthFinish dismisses it.
        if(oauth.auth("YOUR_WECHAT_APP_ID","snsapi_userinfo",timeStamp,timeStamp,WechatUtil.sign(map),new WxQrOAuthListener())) {
            showProgressDialog();
        }
    }

    private void showProgressDialog() {

        // Created lazily and made non-cancelable; calling this again while the dialog is showing
        // has no effect.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dissProgressDialog( ) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAppLogin(WeChatLoginEvent event) {
        // Events without a code are ignored.
        if(event != null && event.getCode() != null) {
            wxLogin(event.getCode());
        }
    }
    class WxQrOAuthListener implements OAuthListener {

        @Override
        public void onAuthGotQrcode(String qrcodeImgPath, byte[] bytes) {
            // The QR image arrives as encoded bytes. If decoding fails, no QR dialog is shown, but
            // the progress dialog is still dismissed.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            dissProgressDialog();

            if (bitmap != null) {
                codeDialog = new WxQrCodeDialog(LoginActivity.this, bitmap);
                codeDialog.show();
            }
        }

        @Override
        public void onQrcodeScanned() {

        }

        @Override
        public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
            // Runs for success and failure alike: both dialogs are closed, and only a non-null
            // code goes on to wxLogin.
            LogUtil.d("onAuthFinish:code=" + oAuthErrCode + ",s=" + authCode);
            dissProgressDialog();
            if (codeDialog != null) {
                codeDialog.dismiss();
            }
            if(authCode != null) {
                wxLogin(authCode);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void requestQQ(boolean forceQrLogin) {
        // A fresh SDK instance replaces the static one on every call, and any earlier session is
        // logged out before the validity check.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTencent.logout(this);
        if (!mTencent.isSessionValid()) {
            if (forceQrLogin)
            {
                // The force-QR flag is put on this activity's own intent before login starts.
                getIntent().putExtra("KEY_FORCE_QR_LOGIN", true);
            }
            // The result reaches loginListener through onActivityResult under the QQ request
            // codes.
            mTencent.login(this, "all", loginListener,true);
        }
    }

    private class LoginUiListener implements IUiListener
    {

        @Override
        public void onComplete(Object response)
        {

            // A null or empty JSON response ends the flow with no message.
            if (null == response)
            {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0)
            {
                return;
            }

            //---------得到 token ,然后get unionid
            initOpenidAndToken(jsonResponse);
        }

        @Override
        public void onCancel()
        {

        }

        @Override
        public void onError(UiError e)
        {

        }
    }
    private LoginUiListener loginListener = new LoginUiListener();
    public void initOpenidAndToken(JSONObject jsonObject)
    {
        try
        {
            // getString throws if a key is missing, which lands in the catch and skips getUnionId,
            // so the QQ login stops there. Token and openid are stored in the SDK only when all
            // three values are non-empty, but getUnionId is called either way and checks session
            // validity itself.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");


            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId))
            {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }

            getUnionId(token,openId);

        }
        catch (Exception e)
        {
        }
    }

    private void getUnionId(String accessToken,String openId)
    {
            //-------获取unionid
        if (mTencent != null && mTencent.isSessionValid())
        {
            // Depends on the session set up by initOpenidAndToken. The progress dialog shown after
            // the request is dismissed by each of the UnionIdUiListener callbacks.
            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(new UnionIdUiListener(accessToken,openId));
            showProgressDialog();
        }
        else
        {
                Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Carries the token and openid from the QQ login so they can be sent together with the unionid
     * once it arrives.
     */
    private class UnionIdUiListener implements IUiListener
    {
        private String accessToken;
        private String openId;

        public UnionIdUiListener(String accessToken,String openId)
        {
            this.accessToken = accessToken;
            this.openId = openId;
        }

        @Override
        public void onComplete(Object response)
        {
            if(response!=null)
            {
                JSONObject jo = (JSONObject)response;
                String unionid = null;
                try
                {
                    // A missing unionid throws into the catch below; in every case the dialog is
                    // dismissed after this block.
                    unionid = jo.getString("unionid");

                    if(accessToken!=null && openId!=null && unionid!=null)
                    {
                        qqLogin(accessToken,openId,unionid);
                    }

                }
                catch (Exception e)
                {
                    Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();

                }
            }
            else
            {
                Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();

            }
            dissProgressDialog();
        }

        @Override
        public void onCancel()
        {
            dissProgressDialog();

            Toast.makeText(LoginActivity.this, "onCancel", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(UiError error)
        {
            dissProgressDialog();

            Toast.makeText(LoginActivity.this, "onError", Toast.LENGTH_LONG).show();

        }
    }
}
