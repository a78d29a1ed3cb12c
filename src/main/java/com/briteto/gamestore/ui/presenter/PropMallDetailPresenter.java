/*
 * Sends each prop-mall request (account, item detail, payment types, WeChat, Alipay and PayPal
 * orders, and the coin card purchase) to the model and passes the result back to the view. Every
 * method follows the same path. The model returns an observable, an ApiCallback subscribes to it,
 * and the subscription is handed to rxManager. Transport failures arrive in onError as a message
 * string. A response that does arrive must still carry body status 200 before it reaches its view
 * method; otherwise its message goes to showError. The methods share only rxManager, model, view
 * and mContext, and nothing here requires the calls to come in any order.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallGoodDetailResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.PropMallDetailContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class PropMallDetailPresenter extends PropMallDetailContract.Presenter {
    /**
     * 获取用户账户信息
     */
    @Override
    public void getUserAccount(RequestBody params) {
        // The subscription is added to rxManager rather than stored in a field, so the presenter
        // keeps no reference to a single request. Every callback in this class is built with
        // mContext and false.
        rxManager.add(model.getUserAccount(params).subscribe(new ApiCallback<UserAccountResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                // onError gets only a message string, not the response. Because every method sends
                // it to the same showError, the view cannot tell which request failed.
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                // Only an exact 200 counts as success. For example, a body status of 201 or 500
                // still goes to showError with the server's message, even though the call itself
                // completed.
                if (response.getStatus() == 200) {
                    view.onUserAccountLoaded(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取道具商城商品详情
     */
    @Override
    public void getPropMallGoodDetail(RequestBody params) {
        // This follows the same subscribe pattern as getUserAccount. The detail response goes to
        // showGoodDetail whole, and this presenter reads none of its fields.
        rxManager.add(model.getPropMallGoodDetail(params).subscribe(new ApiCallback<PropMallGoodDetailResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PropMallGoodDetailResponse response) {
                if (response.getStatus() == 200) {
                    view.showGoodDetail(response);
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
        // This delegates to model.getPayType. The payment-type list reaches the view through
        // onPayTypesLoaded only when the body status is 200.
        rxManager.add(model.getPayType(params).subscribe(new ApiCallback<PayTypeV3Rep>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PayTypeV3Rep rsp) {
                if (rsp.getStatus() == 200) {
                    view.onPayTypesLoaded(rsp);
                } else {
                    view.showError(rsp.getMsg());
                }
            }
        }));
    }

    /**
     * 道具商城微信支付
     */
    @Override
    public void buyWxPay(RequestBody params) {
        // The WeChat order response is passed to onWxPayOrder unchanged. Starting the actual
        // payment is left to the view.
        rxManager.add(model.buyPropByWxPay(params).subscribe(new ApiCallback<PropBuyWxPayResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PropBuyWxPayResponse response) {
                if (response.getStatus() == 200) {
                    view.onWxPayOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 道具商城支付宝支付
     */
    @Override
    public void buyAliPay(RequestBody params) {
        // This has the same structure as buyWxPay, but the Alipay order response goes to
        // onAlipayOrder.
        rxManager.add(model.buyPropByAliPay(params).subscribe(new ApiCallback<PropBuyAliPayResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PropBuyAliPayResponse response) {
                if (response.getStatus() == 200) {
                    view.onAlipayOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * 道具商城paypal支付
     */
    @Override
    public void buyPayPal(RequestBody params) {
        // This has the same structure as buyWxPay, but the PayPal order response goes to
        // onPayPalOrder.
        rxManager.add(model.buyPropByPayPal(params).subscribe(new ApiCallback<PropBuyPayPalResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(PropBuyPayPalResponse response) {
                if (response.getStatus() == 200) {
                    view.onPayPalOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }


    /**
     * 点券购买卡
     */
    @Override
    public void buyCoinCard(RequestBody params) {
        // The coin-card purchase returns no order to continue with.
        rxManager.add(model.buyCardWithCoin(params).subscribe(new ApiCallback<CoinBuyCardResponse>(mContext, false) {
            @Override
            public void onError(String error_msg) {
                view.showError(error_msg);
            }

            @Override
            public void onSuccess(CoinBuyCardResponse response) {
                if (response.getStatus() == 200) {
                    // onPurchaseComplete takes no arguments, so only the response's status and
                    // message are used; the rest of CoinBuyCardResponse is ignored.
                    view.onPurchaseComplete();
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
