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
import com.briteto.gamestore.ui.contract.RechargeCenterContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Model for the recharge center: coupon tips, goods, account, pay types, and order creation for
 * each payment route. Each method sends its body unchanged.
 */
public class RechargeCenterModel implements RechargeCenterContract$Model {

    @Override
    public b<OverdueCouponTipListRep> getOverdueCouponTips(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .getOverdueCouponTips(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<RechargeCenterGoodListResponse> getRechargeGoodList(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .getRechargeGoodList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody getRechargeGoodListBody) {
        return ApiFactory.gitApiService()
                .getUserAccount(getRechargeGoodListBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .getPayType(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * createOrder returns CreateOrderResponse. The route-specific calls below each return a
     * different type.
     */
    @Override
    public b<CreateOrderResponse> createOrder(RequestBody createOrderBody) {
        return ApiFactory.gitApiService()
                .createOrder(createOrderBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * This is the same service call that GameDetailModel.requestAliPay makes.
     */
    @Override
    public b<AliPayResponse> createAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .createAliPayOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .createWechatAliPayOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter is named createOrderBody as it stands. The body goes to payByPayPal, not to
     * createOrder.
     */
    @Override
    public b<PayPalResponse> payByPayPal(RequestBody createOrderBody) {
        return ApiFactory.gitApiService()
                .payByPayPal(createOrderBody)
                .a(RxSchedulers.applySchedulers());
    }
}
