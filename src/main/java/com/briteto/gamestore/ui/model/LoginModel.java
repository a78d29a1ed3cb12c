/*
 * Carries the sign-in and account requests: QQ, WeChat, phone, email and one-key login, email
 * registration, verification codes, user info, account balance and account-destroy timing. Every
 * method composes RxSchedulers.applySchedulers(). All calls except getUserInfo use
 * ApiFactory.gitApiService(), and getUserInfo alone goes through ApiFactoryRt.gitApiServiceRt().
 * Nothing is stored between calls, so any login result must be kept by the caller.
 */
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
import com.briteto.gamestore.ui.contract.LoginContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    /**
     * Forwards to loginByQq and emits QqLoginResponse.
     */
    @Override
    public Observable<QqLoginResponse> loginByQq(RequestBody loginByQqBody) {
        return ApiFactory.gitApiService()
                .loginByQq(loginByQqBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter is named loginByQqBody, but the body is forwarded unchanged to loginByWx.
     */
    @Override
    public Observable<WxLoginResponse> loginByWx(RequestBody loginByQqBody) {
        return ApiFactory.gitApiService()
                .loginByWx(loginByQqBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Answers with a bare BaseRespose, so the verification code itself never reaches the caller
     * through this result.
     */
    @Override
    public Observable<BaseRespose> sendVerifyCode(RequestBody jsonObject) {
        return ApiFactory.gitApiService().sendVerifyCode(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PhoneLoginResponse> loginByPhone(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByPhone(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<EmailLoginResponse> loginByEmail(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByEmail(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The only method here built on ApiFactoryRt.gitApiServiceRt() rather than
     * ApiFactory.gitApiService(). Moving it to the other factory would change which service serves
     * it.
     */
    @Override
    public Observable<UserInfoResponse> getUserInfo(RequestBody jsonObject) {
        return ApiFactoryRt.gitApiServiceRt().getUserInfo(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Named sendEmailCode here but backed by the service method emailSendVerCode.
     */
    @Override
    public Observable<BaseRespose> sendEmailCode(RequestBody jsonObject) {
        return ApiFactory.gitApiService().emailSendVerCode(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Forwards to the same-named getAccountFangQiDestroy and returns only a BaseRespose.
     */
    @Override
    public Observable<BaseRespose> getAccountFangQiDestroy(RequestBody jsonObject) {
        return ApiFactory.gitApiService().getAccountFangQiDestroy(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Identical to getUserAccount in GameDetailModel, MainModel, MenberOpenModel,
     * PropMallDetailModel and RechargeCenterModel.
     */
    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody jsonObject) {
        return ApiFactory.gitApiService()
                .getUserAccount(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Registration yields EmailRegisterResponse, a different type from the EmailLoginResponse that
     * loginByEmail emits.
     */
    @Override
    public Observable<EmailRegisterResponse> registerByEmail(RequestBody jsonObject) {
        return ApiFactory.gitApiService().registerByEmail(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * One-key login emits OneKeyLoginResponse; the caller supplies everything in the body.
     */
    @Override
    public Observable<OneKeyLoginResponse> loginByOneKey(RequestBody jsonObject) {
        return ApiFactory.gitApiService().loginByOneKey(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits AccountDestroyGetTimeResponse from the same-named service call.
     */
    @Override
    public Observable<AccountDestroyGetTimeResponse> getAccountDestroyTime(RequestBody jsonObject) {
        return ApiFactory.gitApiService().getAccountDestroyTime(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }
}
