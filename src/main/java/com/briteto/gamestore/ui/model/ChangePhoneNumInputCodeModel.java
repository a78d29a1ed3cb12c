/*
 * Sends the verification-code and account-destroy requests used by the code entry step of the
 * phone change flow. Each call composes the API observable with the shared RxSchedulers
 * transformer.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.ui.contract.ChangePhoneNumInputCodeContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class ChangePhoneNumInputCodeModel implements ChangePhoneNumInputCodeContract.Model {


    @Override
    public Observable<BaseRespose> applyAccountDestroy(RequestBody requestBody) {
        // Maps to applyAccountDestroy and returns only the base status reply.
        return ApiFactory.gitApiService().applyAccountDestroy(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseRespose> checkOldPhoneCode(RequestBody requestBody) {
        // Maps to the checkPhone endpoint, which verifies the code for the current number.
        return ApiFactory.gitApiService().checkPhone(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses sendUserSms for the code to the bound number.
     */
    @Override
    public Observable<BaseRespose> sendUserSms(RequestBody requestBody) {
        return ApiFactory.gitApiService().sendUserSms(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseRespose> sendSms(RequestBody requestBody) {
        // Same shape as sendUserSms but calls the sendSms endpoint, so the two are told apart only
        // by the endpoint they hit.
        return ApiFactory.gitApiService().sendSms(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
