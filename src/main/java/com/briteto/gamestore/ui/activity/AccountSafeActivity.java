/*
 * Shows the account-and-security screen. It lists the user's phone number and whether QQ and
 * WeChat are linked, and lets the user bind or unbind those accounts, change the phone or cancel
 * the account. Each onResume calls loadUserInfo, which caches the reply in userInfo and phone; the
 * click handler reads that cache to choose between binding and unbinding. Binding starts in the
 * SDK callbacks set up by initThirdPartyLogin, which pass an auth code to the presenter; its
 * answers return through onWechatBindSuccess, onQqBindSuccess or showError. Unbinding calls the
 * API directly and logs the user out on success, while the one progressDialog is shown before each
 * request and closed by whichever callback ends it.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.blankj.utilcode.util.Utils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.rt.RetrofitClientRt;
import com.briteto.gamestore.bean.UnBindResponse;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.WechatBindResponse;
import com.briteto.gamestore.ui.contract.AccountSafeContract;
import com.briteto.gamestore.ui.model.AccountSafeModel;
import com.briteto.gamestore.ui.presenter.AccountSafePresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.common.QqShareHelper;

import app.common.JsonUtils;
import app.common.AppHelper;

import app.dialog.BindPhoneDialog;
import app.dialog.MessageDialog;

import java.util.Map;

import app.api.RequestParams;

import user.UserApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import statusbar.StatusBarUtils;

/**
 * View side of AccountSafeContract. It is driven by the inherited mPresenter for bind requests and
 * calls UserApi directly for loading and unbinding.
 */
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter, AccountSafeModel> implements AccountSafeContract.View {


    /**
     * Each view field below is filled by ButterKnife.bind in onCreate and set back to null when
     * unbinder.unbind runs in onDestroy.
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_update_phone)
    public LinearLayout ll_update_phone;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.ll_modify_pwd)
    public LinearLayout ll_modify_pwd;
    @BindView(R.id.ll_qq)
    public LinearLayout ll_qq;
    @BindView(R.id.ll_wechat)
    public LinearLayout ll_wechat;
    @BindView(R.id.ll_cancellation_account)
    public LinearLayout ll_cancellation_account;
    @BindView(R.id.tv_qq_is_bang)
    public TextView tv_qq_is_bang;
    @BindView(R.id.tv_wechat_is_bang)
    public TextView tv_wechat_is_bang;
    @BindView(R.id.view_zw)
    public View view_zw;
    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    public Unbinder unbinder;
    /**
     * Created once in onCreate and reused for every request; the callbacks close it with cancel or
     * dismiss.
     */
    public  LoadProgressDialog progressDialog ;

    /**
     * Starts this screen with no extras; every value it shows is fetched in loadUserInfo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in AccountSafeActivity_ViewBinding, otherwise
        // binding fails.
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initTitleBar, which writes to tv_title.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // Created before any request so that loadUserInfo and the bind callbacks find it non-null.
        progressDialog = new LoadProgressDialog(this,"请稍等");

        initTitleBar();
        // Registers the WeChat and QQ callbacks before the user can tap either row.
        initThirdPartyLogin();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners set up by bind.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the phone-change or cancel screens shows
        // fresh data.
        loadUserInfo();
    }

    /**
     * Last phone number from a successful load. It stays empty until then and is passed to the
     * phone-change and cancel-account screens.
     */
    public String phone = "" ;

    /**
     * QQ SDK entry point created in initThirdPartyLogin; used by the ll_qq click to start login.
     */
    public Tencent tencent;
    /**
     * Receives the QQ login result, either directly from the SDK or through onActivityResult.
     */
    public IUiListener qqListener;
    public String loginScope = "all";

    /**
     * Fetches the user profile and fills the phone, QQ and WeChat labels. It only updates the
     * screen and caches when the reply status is 200; any other status or a network failure just
     * shows a toast.
     */
    public final void loadUserInfo() {
        if (progressDialog!=null){
            progressDialog.show();
        }
        // Multipart form with app version, device and channel fields plus the current user token.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version_code", AppHelper.getVersionCode(BaseApplication.getAppContext()) + "")
                .addFormDataPart("version_name", "" + AppHelper.getVersionName(BaseApplication.getAppContext()))
                .addFormDataPart("sn", "" + AppHelper.getDeviceId(Utils.getApp()))
                .addFormDataPart("model", "" + Build.MODEL)
                .addFormDataPart("manufacturer", "manufacturer")
                .addFormDataPart("os", "android")
                .addFormDataPart("device_name", "" + Build.MODEL)
                .addFormDataPart("channel_key", AppHelper.getChannelKey())
                .addFormDataPart("user_token", "" + AppHelper.getUserToken())
                .build();

        // The request runs on an IO thread and the callback runs on the main thread, where the
        // views may be touched.
        RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class)
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserInfoResponse>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {

                        // A failure toasts the message and closes the dialog without changing
                        // userInfo, so the QQ and WeChat rows stay inert if no load has ever
                        // succeeded.
                        ToastUtils.show(AccountSafeActivity.this, msg);
                        if (progressDialog!=null){
                            progressDialog.cancel();
                        }

                    }

                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        if (progressDialog!=null){
                            progressDialog.cancel();
                        }
                        // Only a status of 200 counts as success; other statuses show the server's
                        // message.
                        if (response.getStatus() == 200) {
                            // Caching the reply is what lets the ll_qq and ll_wechat clicks do
                            // anything.
                            userInfo = response ;
                            phone = response.getData().getUserInfo().getPhone();
                            tv_phone.setText(response.getData().getUserInfo().getPhone() + "");

                            // An isBind value of 0 shows the unBound string; any other value shows
                            // the linked QQ nickname.
                            if (response.getData().getUserInfo().getQq ().getIsBind () == 0) {
                                tv_qq_is_bang.setText(getResources().getString(R.string.unBound));
                            } else {
                                tv_qq_is_bang.setText(response.getData().getUserInfo().getQq ().getNickname () + "");
                            }

                            // Same rule for WeChat: 0 means unbound, any other value ends with the
                            // WeChat nickname on the label.
                            if (response.getData().getUserInfo().getWechat ().getIsBind () == 0) {
                                tv_wechat_is_bang.setText(getResources().getString(R.string.unBound));
                            } else {
                                tv_wechat_is_bang.setText(getResources().getString(R.string.Bound));
                                tv_wechat_is_bang.setText(response.getData().getUserInfo().getWechat().getNickname() + "");
                            }
                        } else {
                            ToastUtils.show(AccountSafeActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * Sets the title text and colour once in onCreate; the back arrow is handled in onViewClicked.
     */
    public final void initTitleBar() {
        tv_title.setText(getString(R.string.Account_and_security));
        tv_title.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Null until the first status-200 profile reply, and replaced on every later one.
     */
    public UserInfoResponse userInfo = null ;

    /**
     * 显示解绑dialog
     */
    public final void showUnbindDialog(final String type) {
        // Any type other than "qq" or "wx" leaves the message empty and makes the dialog's onOther
        // do nothing.
        String message = "" ;
        if (type.equals("qq")) {
            message = "当前账号已经绑定QQ,是否解绑";
        } else if (type.equals("wx")) {
            message =  "当前账号已经绑定微信,是否解绑";
        }
        // Unbinding runs only from onOther; onConfirm and cancel are empty, so those choices just
        // close the prompt.
        new MessageDialog(AccountSafeActivity.this, "温馨提示",message , "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onOther() {
                // Sends the unbind request matching the type the prompt was opened with.
                if (type.equals("qq")) {
                    unbindQq();
                } else if (type.equals("wx")) {
                    unbindWechat();

                }
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * Sets the WeChat listener on WxApiManager and builds the Tencent instance and QQ listener. It
     * must run before any tap on ll_qq, whose handler uses tencent and qqListener.
     */
    public final void initThirdPartyLogin() {
        WxApiManager.setListener(new WxApiManager.Callback() {
            @Override
            public void onStatusChanged(int status) {
                // Status 1 and 2 show a toast; any other status is ignored.
                switch (status) {
                    case 1:
                        ToastUtils.show(AccountSafeActivity.this, "授权失败");
                        break;
                    case 2:
                        ToastUtils.show(AccountSafeActivity.this, "您未安装微信");
                        break;
                }
            }

            // The WeChat auth code is sent as "code". The presenter's answer arrives through
            // onWechatBindSuccess, onQqBindSuccess or showError, all of which close the dialog.
            @Override
            public void onAuthCode(String code) {
                // No null check is needed here, because onCreate creates the dialog before
                // registering this listener.
                progressDialog.show() ;
                RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                requestParams.putParam("code", code);
                requestParams.putParam("is_wap", "1");
                mPresenter.bindWechat(requestParams.buildBody());
            }
        });

        // qq SDK登录初始化
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AccountSafeActivity.this);
        // qq登录回调
        qqListener = new IUiListener() {
            // Converts the SDK's JSON reply to a map and sends its access_token as "code" to the
            // presenter's bindQq. The form is the same as the WeChat one.
            @Override
            public void onComplete(Object object) {
                Toast.makeText(AccountSafeActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                //将json转换为map集合
                Map<String, Object> map = JsonUtils.toMap((JSONObject) object);
                // If the reply has no access_token, code is null and is still sent.
                String code = (String) map.get("access_token");
                progressDialog.show() ;
                RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                requestParams.putParam("code", code);
                requestParams.putParam("is_wap", "1");
                mPresenter.bindQq(requestParams.buildBody());
            }

            @Override
            public void onError(UiError uiError) {
                // Errors and cancels only toast, so no request is sent and the dialog is never
                // shown.
                Toast.makeText(AccountSafeActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(AccountSafeActivity.this, "取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarning(int code) {
            }
        };

    }

    /**
     * Handles the five clickable rows; ll_modify_pwd is bound but has no click case.
     */
    @OnClick({R.id.iv_back, R.id.ll_update_phone, R.id.ll_qq, R.id.ll_cancellation_account, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_update_phone:
                //更换手机号
                 new BindPhoneDialog(AccountSafeActivity.this, new BindPhoneDialog.BindPhoneListener() {
                     @Override
                     public void onConfirm() {
                         ChangePhoneNumInputCodeActivity.start(AccountSafeActivity.this, 1, phone);
                     }
                 }, phone);
                 break;

            case R.id.ll_qq:
                // Returns silently until a profile load has succeeded, because the bind state is
                // unknown before then.
                if (userInfo == null || userInfo.getData() == null || userInfo.getData().getUserInfo() == null) {
                    return ;
                }
                UserInfoResponse.DataDTO.UserInfoDTO.QqDTO qq = userInfo.getData().getUserInfo().getQq();
                if (qq == null) {
                    return ;
                }
                // A bound account opens the unbind prompt; an unbound one starts QQ login if QQ is
                // installed.
                if (qq.getIsBind() != 0) {
                    showUnbindDialog("qq");
                } else {
                    if (QqShareHelper.isQqInstalled(AccountSafeActivity.this)) {
                        // The login result returns through onActivityResult, which forwards it to
                        // qqListener.
                        tencent.login(AccountSafeActivity.this, loginScope, qqListener);
                    } else {
                        ToastUtils.show(AccountSafeActivity.this, "未安装QQ");
                    }
                }
                break;
            case R.id.ll_wechat:
                // Returns silently until a profile has been loaded.
                if (userInfo == null || userInfo.getData() == null ) {
                    return ;
                }

                if (userInfo.getData().getUserInfo().getWechat().getIsBind() != 0) {
                    showUnbindDialog("wx");
                } else {
                    if (WxApiManager.isWxAvailable()) {
                        // The WeChat auth code arrives later in the onAuthCode callback registered
                        // in initThirdPartyLogin.
                        WxApiManager.login();
                    } else {
                        ToastUtils.show(AccountSafeActivity.this, "未安装微信");
                    }
                }

                break;
            case R.id.ll_cancellation_account:
                // Passes the cached phone, which is empty if no load has succeeded yet.
                CancelAccountActivity.start(AccountSafeActivity.this, phone);
                break;
        }
    }


    /**
     * Only QQ login results are forwarded, and only with RESULT_OK; any other result is passed to
     * super and goes no further.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login request code, result OK
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, qqListener);
            }
        }
    }

    /*===QQ解绑===*/
    public final void unbindQq() {
        if(progressDialog!=null){
            progressDialog.show();
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA) ;
        requestParams.putParam("version_code", AppHelper.getVersionCode(BaseApplication.getAppContext()) + "");
        requestParams.putParam("version_name", "" + AppHelper.getVersionName(BaseApplication.getAppContext()));
        requestParams.putParam("sn", "" + AppHelper.getDeviceId(Utils.getApp()));
        requestParams.putParam("model", "" + Build.MODEL);
        requestParams.putParam("model_name", "" + Build.MODEL);
        requestParams.putParam("manufacturer", "manufacturer");
        requestParams.putParam("os", "android");
        requestParams.putParam("device_name", "" + Build.MODEL);
        requestParams.putParam("channel_key", AppHelper.getChannelKey());
        requestParams.putParam("user_token", "" + AppHelper.getUserToken());

        // The body is built from RequestParams as form data, unlike the hand-built multipart body
        // in loadUserInfo.
        RequestBody body = requestParams.buildBody ();

        RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class)
                .unbindQq(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UnBindResponse>(AccountSafeActivity.this, false) {
                    @Override
                    public void onFailure(String msg) {
                        if(progressDialog!=null){
                            // Both outcomes close the dialog before showing anything.
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(AccountSafeActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(UnBindResponse response) {
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                        if (response.getStatus() == 200) {
                            ToastUtils.show(AccountSafeActivity.this, "解绑成功");
                            // Logs out with both flags true after a successful unbind, so this
                            // screen is not refreshed.
                            CommonHelper.INSTANCE.logout(AccountSafeActivity.this, true, true);
                        } else {
                            ToastUtils.show(AccountSafeActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request and reply handling as unbindQq, but posts to the unbindWechat endpoint.
     */
    public final void unbindWechat() {
        if(progressDialog!=null){
            progressDialog.show();
        }

        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA) ;
        requestParams.putParam("version_code", AppHelper.getVersionCode(BaseApplication.getAppContext()) + "");
        requestParams.putParam("version_name", "" + AppHelper.getVersionName(BaseApplication.getAppContext()));
        requestParams.putParam("sn", "" + AppHelper.getDeviceId(Utils.getApp()));
        requestParams.putParam("model", "" + Build.MODEL);
        requestParams.putParam("model_name", "" + Build.MODEL);
        requestParams.putParam("manufacturer", "manufacturer");
        requestParams.putParam("os", "android");
        requestParams.putParam("device_name", "" + Build.MODEL);
        requestParams.putParam("channel_key", AppHelper.getChannelKey());
        requestParams.putParam("user_token", "" + AppHelper.getUserToken());

        RequestBody body = requestParams.buildBody ();


        RetrofitClientRt.INSTANCE.getRetrofit().create(UserApi.class)
                .unbindWechat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UnBindResponse>(AccountSafeActivity.this, false) {
                    @Override
                    public void onFailure(String msg) {
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(AccountSafeActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(UnBindResponse response) {
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                        if (response.getStatus() == 200) {
                            ToastUtils.show(AccountSafeActivity.this, "解绑成功");
                            // Success also ends in a logout rather than a profile reload.
                            CommonHelper.INSTANCE.logout(AccountSafeActivity.this, true, true);
                        } else {
                            ToastUtils.show(AccountSafeActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * Presenter callback for a WeChat bind. It stores the returned as_user_token under
     * "user_token" and then reloads the profile so the label shows the new link.
     */
    @Override
    public void onWechatBindSuccess(WechatBindResponse response) {
        if(progressDialog!=null){
            progressDialog.cancel();
        }
        SpUtils.putString("user_token", response.getData().getAs_user_token());
        ToastUtils.show(AccountSafeActivity.this, "绑定成功");
        loadUserInfo();
    }

    /**
     * Presenter failure path for both bind flows; closes the dialog and toasts the message.
     */
    @Override
    public void showError(String msg) {
        if(progressDialog!=null){
            progressDialog.cancel();
        }
        ToastUtils.show(AccountSafeActivity.this, msg);
    }

    /**
     * QQ bind replies use the same WechatBindResponse type and are handled exactly like WeChat:
     * the token is stored and the profile reloaded.
     */
    @Override
    public void onQqBindSuccess(WechatBindResponse response) {
        if(progressDialog!=null){
            progressDialog.cancel();
        }
        SpUtils.putString("user_token", response.getData().getAs_user_token());
        ToastUtils.show(AccountSafeActivity.this, "绑定成功");
        loadUserInfo();
    }

}
