package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.BindPhoneResponse;
import com.briteto.gamestore.bean.EmailLoginResponse;
import com.briteto.gamestore.bean.EmailRegisterResponse;
import com.briteto.gamestore.bean.GoogleLoginResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.PhoneLoginResponse;
import com.briteto.gamestore.bean.QqLoginResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.WxLoginResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for login and account screens. It covers phone, email, QQ, WeChat, Google and one-key
 * login, verification codes, and account destruction.
 */
public interface LoginContract {

    /**
     * Each call takes a prebuilt RequestBody and returns an Observable of the typed response. Both
     * verification-code calls and the give-up-destruction call return a plain BaseRespose.
     */
    interface Model extends BaseModel {

        //登录
        Observable<PhoneLoginResponse> getPhoneLogin(RequestBody requestBody);

        //绑定手机号
        Observable<BindPhoneResponse> getPhoneBind(RequestBody requestBody);

        //注册
        Observable<EmailRegisterResponse> getEmailRegister(RequestBody requestBody);

        //邮箱账号登录
        Observable<EmailLoginResponse> getEmailLogin(RequestBody requestBody);

        //获取用户信息
        Observable<UserInfoResponse> getUserInfo(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //获取手机号验证码
        Observable<BaseRespose> getPhoneSendVerCode(RequestBody requestBody);

        //选择邮箱获取验证码
        Observable<BaseRespose> emailSendVerCode(RequestBody requestBody);

        //QQ接口登录
        Observable<QqLoginResponse> qqLogin(RequestBody requestBody);

        //微信接口登录
        Observable<WxLoginResponse> wxLogin(RequestBody requestBody);

        //Google接口CGoogleLoginRequest登录
        Observable<GoogleLoginResponse> getGoogleLogin(RequestBody requestBody);

        //请求账号注销时间
        Observable<AccountDestroyGetTimeResponse> getDestroyTime(RequestBody requestBody);

        //账户放弃注销接口
        Observable<BaseRespose> getAccountFangQiDestroy(RequestBody requestBody);

        //一键登录
        Observable<OneKeyLoginResponse> getOneKeyLogin(RequestBody requestBody);

    }

    /**
     * Callbacks for the login requests. The calls that return BaseRespose have success callbacks
     * with no arguments.
     */
    interface View extends BaseView {

        /**
         * Failure callback that carries only a message string. No request here has its own failure
         * callback.
         */
        void fail(String msg);

        //登录
        void getPhoneLogin(PhoneLoginResponse phoneLoginRequest);

        //绑定手机号
        void getPhoneBindSuc(BindPhoneResponse bindPhoneResponse);

        //注册
        void getEmailRegisterSuc(EmailRegisterResponse emailRegisterResponse);

        //邮箱账号登录
        void getEmailLoginSuc(EmailLoginResponse emailLoginResponse);

        //获取用户信息
        void getUserInfoSuc(UserInfoResponse userInfoResponse);

        //获取重要账户信息
        void getUserAccountSuc(UserAccountResponse userAccountResponse);

        //获取手机号验证码
        void getPhoneSendVerCodeSuc();

        //选择邮箱获取验证码
        void emailSendVerCodeSuc();

        //QQ接口登录
        void qqLoginSuc(QqLoginResponse qqLoginResponse);

        //微信接口登录
        void wxLoginSuc(WxLoginResponse wxLoginResponse);

        //Google接口CGoogleLoginRequest登录
        void getGoogleLoginSuc(GoogleLoginResponse googleLoginResponse);

        //请求账号注销时间
        void getDestroyTimeSuc(AccountDestroyGetTimeResponse accountDestroyGetTimeResponse);

        //账户放弃注销接口
        void getAccountFangQiDestroySuc();

        //一键登录
        void getOneKeyLoginSuc(OneKeyLoginResponse oneKeyLoginResponse);

    }

    /**
     * Presenter bound to this View and Model. All triggers return void and report through the
     * View.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //登录
        public abstract void getPhoneLogin(RequestBody requestBody);

        //绑定手机号
        public abstract void getPhoneBind(RequestBody requestBody);

        //注册
        public abstract void getEmailRegister(RequestBody requestBody);

        //邮箱账号登录
        public abstract void getEmailLogin(RequestBody requestBody);

        //获取用户信息
        public abstract void getUserInfo(RequestBody requestBody);

        //获取重要账户信息
        public abstract void getUserAccount(RequestBody requestBody);

        //获取手机号验证码
        public abstract void getPhoneSendVerCode(RequestBody requestBody);

        //选择邮箱获取验证码
        public abstract void emailSendVerCode(RequestBody requestBody);

        //QQ接口登录
        public abstract void qqLogin(RequestBody requestBody);

        //微信接口登录
        public abstract void wxLogin(RequestBody requestBody);

        //Google接口CGoogleLoginRequest登录
        public abstract void getGoogleLogin(RequestBody requestBody);

        //请求账号注销时间
        public abstract void getDestroyTime(RequestBody requestBody);

        //账户放弃注销接口
        public abstract void getAccountFangQiDestroy(RequestBody requestBody);

        /**
         * Starts one-key login. The result arrives through getOneKeyLoginSuc.
         */
        public abstract void getOneKeyLogin(RequestBody requestBody);

    }
}
