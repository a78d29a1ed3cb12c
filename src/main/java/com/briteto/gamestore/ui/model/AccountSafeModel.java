package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.WechatBindResponse;
import com.briteto.gamestore.ui.contract.AccountSafeContract$Model;

import network.RxSchedulers;

import okhttp3.RequestBody;

import yj.b;

/**
 * Methods here add no fields of their own. The caller builds each request body.
 */
public class AccountSafeModel implements AccountSafeContract$Model {

    /**
     * Sends the caller's body to the bindWechat endpoint.
     */
    @Override
    public b<WechatBindResponse> bindWechat(RequestBody requestBody) {
        return ApiFactory.gitApiService().bindWechat(requestBody)
                .a(RxSchedulers.applySchedulers());

    }


    @Override
    public b<WechatBindResponse> unbindWechat(RequestBody requestBody) {
        return ApiFactory.gitApiService().bindQq(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
