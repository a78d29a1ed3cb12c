/*
 * Serves the recharge center by sending each request (account, payment types, expiring-coupon
 * tips, goods list, order creation, and Alipay, PayPal and combined WeChat/Alipay orders) to the
 * model and delivering results to the view. Each method subscribes an ApiCallback to the model's
 * observable and adds the subscription to rxManager. Transport errors and any body status other
 * than 200 end in showError, with one exception: a non-200 order creation goes to onOrderError
 * instead. No state is kept between calls, so this class does not check the order in which the
 * view issues them.
 */
package com.briteto.gamestore.ui.presenter;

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

import callback.ApiCallback;

public class RechargeCenterPresenter extends RechargeCenterContract.Presenter {
    /**
     * 获取用户账户信息
     */
    @Override
    public void getUserAccount(RequestBody params) {
        // The subscription goes to rxManager. The presenter holds no handle of its own, so it
        // cannot cancel this request directly.
        rxManager.add(model.getUserAccount(params).subscribe(new ApiCallback<UserAccountResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                // The message from a transport failure goes to the shared showError. It carries no
                // indication that the account request was the one that failed.
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                // Success means an exact body status of 200. A status of 401 or 500, for example,
                // sends the response's message to showError instead of calling showUserAccount.
                if (response.getStatus() == 200) {
                    view.showUserAccount(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取支付方式
     */
    @Override
    public void getPayTypeV3(RequestBody params) {
        // This delegates to model.getPayType. The resulting payment types reach the view through
        // showPayTypes.
        rxManager.add(model.getPayType(params).subscribe(new ApiCallback<PayTypeV3Rep>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PayTypeV3Rep rsp) {
                if (rsp.getStatus() == 200) {
                    view.showPayTypes(rsp);
                } else {
                    view.showError(rsp.getMsg());
                }
            }
        }));
    }

    /**
     * 获取过期优惠券提示列表
     */
    @Override
    public void getOverdueCouponTipList(RequestBody params) {
        // This fetches tips about expiring coupons from model.getOverdueCouponTips. A failed call
        // surfaces through showError like the other requests.
        rxManager.add(model.getOverdueCouponTips(params).subscribe(new ApiCallback<OverdueCouponTipListRep>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(OverdueCouponTipListRep rsp) {
                if (rsp.getStatus() == 200) {
                    view.showOverdueCouponTip(rsp);
                } else {
                    view.showError(rsp.getMsg());
                }
            }
        }));
    }

    /**
     * 获取充值中心商品列表
     */
    @Override
    public void getRechargeCenterGoodList(RequestBody params) {
        // The goods list response is handed to showGoodList whole; this presenter does not filter
        // or inspect it.
        rxManager.add(model.getRechargeGoodList(params).subscribe(new ApiCallback<RechargeCenterGoodListResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(RechargeCenterGoodListResponse response) {
                if (response.getStatus() == 200) {
                    view.showGoodList(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 创建订单
     */
    @Override
    public void createOrder(RequestBody params) {
        // Order creation is the only request here whose non-200 body has its own view callback.
        rxManager.add(model.createOrder(params).subscribe(new ApiCallback<CreateOrderResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                // A transport failure during order creation still goes to showError, not
                // onOrderError.
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(CreateOrderResponse response) {
                if (response.getStatus() == 200) {
                    view.onOrderCreated(response);
                } else {
                    // A failed order therefore reaches the view through two callbacks. A server
                    // rejection arrives here, while a network or parsing failure arrives in
                    // showError above.
                    view.onOrderError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 支付宝支付
     */
    @Override
    public void getAliPay(RequestBody params) {
        // The Alipay order comes from model.createAliPayOrder and is passed to onAlipayOrder
        // without changes.
        rxManager.add(model.createAliPayOrder(params).subscribe(new ApiCallback<AliPayResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(AliPayResponse response) {
                if (response.getStatus() == 200) {
                    view.onAlipayOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取paypal支付
     */
    @Override
    public void getPayPal(RequestBody params) {
        // The PayPal order comes from model.payByPayPal and reaches the view through onPayPalOrder
        // on status 200.
        rxManager.add(model.payByPayPal(params).subscribe(new ApiCallback<PayPalResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PayPalResponse response) {
                if (response.getStatus() == 200) {
                    view.onPayPalOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取微信支付和支付宝支付
     */
    @Override
    public void getWechatPayAndAliPay(RequestBody params) {
        // One model call, createWechatAliPayOrder, returns a single response type covering both
        // WeChat and Alipay.
        rxManager.add(model.createWechatAliPayOrder(params).subscribe(new ApiCallback<WechatPayAndAliPayResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(WechatPayAndAliPayResponse response) {
                if (response.getStatus() == 200) {
                    // Success on the combined request is delivered only through onWechatOrder. No
                    // Alipay-specific view method is called for this response here.
                    view.onWechatOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
