package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.api.rt.ApiFactoryRt;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.EmailLoginResponse;
import com.briteto.gamestore.bean.EmailRegisterResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.PhoneLoginResponse;
import com.briteto.gamestore.bean.QqLoginResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.WxLoginResponse;
import com.briteto.gamestore.ui.contract.LoginContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Login and account calls. All of them except getUserInfo are made through
 * ApiFactory.gitApiService().
 */
public class LoginModel implements LoginContract$Model {
    @Override
    public b<QqLoginResponse> loginByQq(RequestBody loginByQqBody) {
        return ApiFactory.gitApiService()
                .loginByQq(loginByQqBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter name is loginByQqBody as it stands. The body goes to loginByWx.
     */
    @Override
    public b<WxLoginResponse> loginByWx(RequestBody loginByQqBody) {
        return ApiFactory.gitApiService()
                .loginByWx(loginByQqBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * sendVerifyCode is typed as the shared BaseRespose and has no response class of its own.
     */
    @Override
    public b<BaseRespose> sendVerifyCode(RequestBody jsonObject) {
        return ApiFactory.gitApiService().sendVerifyCode(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PhoneLoginResponse> loginByPhone(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByPhone(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<EmailLoginResponse> loginByEmail(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByEmail(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * getUserInfo is the only call in this class made through ApiFactoryRt.gitApiServiceRt()
     * instead of ApiFactory. Switching the factory changes which service client sends it.
     */
    @Override
    public b<UserInfoResponse> getUserInfo(RequestBody jsonObject) {
        return ApiFactoryRt.gitApiServiceRt().getUserInfo(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> resetPassword(RequestBody jsonObject) {
        return ApiFactory.gitApiService().resetPassword(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> submitFeedback(RequestBody jsonObject) {
        return ApiFactory.gitApiService().submitFeedback(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * This is the same getUserAccount call that GameDetailModel, MainModel and the payment models
     * make.
     */
    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody jsonObject) {
        return ApiFactory.gitApiService()
                .getUserAccount(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<EmailRegisterResponse> registerByEmail(RequestBody jsonObject) {
        return ApiFactory.gitApiService().registerByEmail(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<OneKeyLoginResponse> loginByOneKey(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByOneKey(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Returns AccountDestroyGetTimeResponse. The body goes through unchanged, like the login calls
     * above.
     */
    @Override
    public b<AccountDestroyGetTimeResponse> getAccountDestroyTime(RequestBody jsonObject) {
        return ApiFactory.gitApiService().getAccountDestroyTime(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }
}
