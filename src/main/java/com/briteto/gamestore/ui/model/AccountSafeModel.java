/*
 * Sends account binding requests for WeChat and QQ, each composed with the shared RxSchedulers
 * transformer.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.WechatBindResponse;
import com.briteto.gamestore.ui.contract.AccountSafeContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class AccountSafeModel implements AccountSafeContract.Model {

    @Override
    public Observable<WechatBindResponse> bindWechat(RequestBody requestBody) {
        return ApiFactory.gitApiService().bindWechat(requestBody)
                .compose(RxSchedulers.applySchedulers());

    }


    @Override
    public Observable<WechatBindResponse> bindQq(RequestBody requestBody) {
        return ApiFactory.gitApiService().bindQq(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
