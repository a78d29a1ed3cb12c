/*
 * Covers a prop mall item: its detail, account balance, pay types, buying with coin and three
 * payment routes. Each call goes to ApiFactory.gitApiService() with
 * RxSchedulers.applySchedulers(). Apart from getPropMallGoodDetail, every method matches a
 * GameDetailModel method call for call, so a service change touches both screens.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallGoodDetailResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.PropMallDetailContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class PropMallDetailModel implements PropMallDetailContract.Model {

    /**
     * The only method here without a twin in GameDetailModel; it emits PropMallGoodDetailResponse.
     */
    @Override
    public Observable<PropMallGoodDetailResponse> getPropMallGoodDetail(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropMallGoodDetail(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserAccount(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same call as GameDetailModel.buyCardWithCoin; the response type is CoinBuyCardResponse.
     */
    @Override
    public Observable<CoinBuyCardResponse> buyCardWithCoin(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyCardWithCoin(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by payTypeV3, so the result is PayTypeV3Rep.
     */
    @Override
    public Observable<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService().payTypeV3(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Each of the three routes returns its own response type, PropBuyAliPayResponse,
     * PropBuyPayPalResponse or PropBuyWxPayResponse.
     */
    @Override
    public Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByAliPay(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByPayPal(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByWxPay(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

}
