/*
 * Declares the contract for sign-in and account setup. Model requests cover phone, email, one-key,
 * QQ and WX login, email registration, code sending, user and account info, and account-destroy
 * time or its cancelling. Each Model call maps a RequestBody to an rx Observable of one response
 * type. The Presenter has one void method for each of the twelve Model calls, under different
 * names. For example, cancelAccountDestroy stands for getAccountFangQiDestroy and loadUserInfo
 * stands for getUserInfo.
 */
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
 * Model, View and the abstract Presenter are implicitly public static nested types of this
 * interface.
 */
public interface LoginContract {

    /**
     * sendVerifyCode, sendEmailCode and getAccountFangQiDestroy return the bare BaseRespose. Their
     * View counterparts onSmsSent, onEmailCodeSent and onCancelDestroySuccess take no argument, so
     * nothing from those replies reaches the View through them.
     */
    interface Model extends BaseModel {

        //QQ接口登录
        Observable<QqLoginResponse> loginByQq(RequestBody requestBody);

        //微信接口登录
        Observable<WxLoginResponse> loginByWx(RequestBody requestBody);

        //获取手机号验证码
        Observable<BaseRespose> sendVerifyCode(RequestBody requestBody);

        //登录
        Observable<PhoneLoginResponse> loginByPhone(RequestBody requestBody);

        //邮箱账号登录
        Observable<EmailLoginResponse> loginByEmail(RequestBody requestBody);

        //获取用户信息
        Observable<UserInfoResponse> getUserInfo(RequestBody requestBody);

        //选择邮箱获取验证码
        Observable<BaseRespose> sendEmailCode(RequestBody requestBody);

        //账户放弃注销接口
        Observable<BaseRespose> getAccountFangQiDestroy(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //注册
        Observable<EmailRegisterResponse> registerByEmail(RequestBody requestBody);

        //一键登录
        Observable<OneKeyLoginResponse> loginByOneKey(RequestBody requestBody);

        //请求账号注销时间
        Observable<AccountDestroyGetTimeResponse> getAccountDestroyTime(RequestBody requestBody);

    }

    /**
     * Callbacks for the login requests. Every failed request and every non-200 reply goes to
     * showError.
     */
    interface View extends BaseView {

        //登录
        void onPhoneLoginSuccess(PhoneLoginResponse phoneLoginResponse);

        //邮箱账号登录
        void onEmailLoginSuccess(EmailLoginResponse emailLoginResponse);

        //注册
        void onEmailRegisterSuccess(EmailRegisterResponse emailRegisterResponse);

        //一键登录
        void onOneKeyLoginSuccess(OneKeyLoginResponse oneKeyLoginResponse);

        //微信接口登录
        void onWxLoginSuccess(WxLoginResponse wxLoginResponse);

        //QQ接口登录
        void onQqLoginSuccess(QqLoginResponse qqLoginResponse);

        //获取用户信息
        void onUserInfoSuccess(UserInfoResponse userInfoResponse);

        //获取重要账户信息
        void onUserAccountSuccess(UserAccountResponse userAccountResponse);

        //选择邮箱获取验证码
        void onEmailCodeSent();

        //获取手机号验证码
        void onSmsSent();

        //账户放弃注销接口
        void onCancelDestroySuccess();

        /**
         * Takes only text and is shared by every request, so it cannot say which call failed.
         */
        void showError(String msg);

        //请求账号注销时间
        void showDestroyTime(AccountDestroyGetTimeResponse accountDestroyGetTimeResponse);

    }

    /**
     * All twelve methods are void and take just a RequestBody. Login and account outcomes come
     * back only through the View, by the matching response type.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //登录
        public abstract void loginByPhone(RequestBody requestBody);

        //账户放弃注销接口
        public abstract void cancelAccountDestroy(RequestBody requestBody);

        //选择邮箱获取验证码
        public abstract void sendEmailCode(RequestBody requestBody);

        //获取用户信息
        public abstract void loadUserInfo(RequestBody requestBody);

        //获取手机号验证码
        public abstract void sendVerifyCode(RequestBody requestBody);

        //获取重要账户信息
        public abstract void loadUserAccount(RequestBody requestBody);

        //QQ接口登录
        public abstract void loginByQq(RequestBody requestBody);

        //微信接口登录
        public abstract void loginByWx(RequestBody requestBody);

        //注册
        public abstract void registerByEmail(RequestBody requestBody);

        //邮箱账号登录
        public abstract void loginByEmail(RequestBody requestBody);

        //一键登录
        public abstract void loginByOneKey(RequestBody requestBody);

        //请求账号注销时间
        public abstract void loadAccountDestroyTime(RequestBody requestBody);

    }
}
