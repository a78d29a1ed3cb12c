/*
 * Serves the recharge screen: overdue coupon tips, the goods list, account balance, pay types,
 * order creation and three payment routes. Each call goes to ApiFactory.gitApiService() with
 * RxSchedulers.applySchedulers(). The model keeps no order state, so any result needed by a later
 * payment call must be carried forward by the caller.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.OverdueCouponTipListRep;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.ui.contract.RechargeCenterContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class RechargeCenterModel implements RechargeCenterContract.Model {

    /**
     * Emits OverdueCouponTipListRep from the same-named service call.
     */
    @Override
    public Observable<OverdueCouponTipListRep> getOverdueCouponTips(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .getOverdueCouponTips(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits RechargeCenterGoodListResponse; the goods are not stored here.
     */
    @Override
    public Observable<RechargeCenterGoodListResponse> getRechargeGoodList(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .getRechargeGoodList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter is named getRechargeGoodListBody, but the body is forwarded unchanged to
     * getUserAccount.
     */
    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody getRechargeGoodListBody) {
        return ApiFactory.gitApiService()
                .getUserAccount(getRechargeGoodListBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by payTypeV3 rather than a service method named getPayType.
     */
    @Override
    public Observable<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .payTypeV3(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same call as GameDetailModel.createOrder.
     */
    @Override
    public Observable<CreateOrderResponse> createOrder(RequestBody createOrderBody) {
        return ApiFactory.gitApiService()
                .createOrder(createOrderBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * GameDetailModel reaches this same service method through requestAliPay.
     */
    @Override
    public Observable<AliPayResponse> createAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .createAliPayOrder(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Identical to GameDetailModel.createWechatAliPayOrder; emits WechatPayAndAliPayResponse.
     */
    @Override
    public Observable<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .createWechatAliPayOrder(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter is named createOrderBody, but it is forwarded unchanged to payByPayPal, the
     * call GameDetailModel.payByPayPal also makes.
     */
    @Override
    public Observable<PayPalResponse> payByPayPal(RequestBody createOrderBody) {
        return ApiFactory.gitApiService()
                .payByPayPal(createOrderBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
