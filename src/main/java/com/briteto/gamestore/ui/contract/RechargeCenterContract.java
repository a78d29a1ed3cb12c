/*
 * Declares the recharge center screen's three-part contract: a Presenter with one abstract entry
 * point per request, a Model that returns an RxJava Observable per request, and a View with one
 * callback per result. Every request carries a ready-made okhttp RequestBody. The Presenter is
 * typed against this View and Model through BasePresenter's type parameters. An implementation can
 * therefore subscribe to a Model Observable and hand its response to the View callback that takes
 * the same type. The method names differ between the three layers, so it is the shared response
 * type that links a request to its result.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.OverdueCouponTipListRep;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**     
  * 类名称：RechargeCenterContract      
  * 类描述：充值中心契约类       
  */
public interface RechargeCenterContract {

    //Presenter是presenter层的接口，负责发布用户请求，与View进行交互
    public abstract class Presenter extends BasePresenter<RechargeCenterContract.View, RechargeCenterContract.Model> {
        //查询余额或道具卡支付方式获取信鱼币等
        public abstract void getUserAccount(RequestBody body);
        //查询可购买的商品列表
        public abstract void getRechargeCenterGoodList(RequestBody body);
        //创建订单-余额
        public abstract void createOrder(RequestBody body);
        //查询支持的支付方式um
        public abstract void getPayTypeV3(RequestBody body);
        /**
         * Pairs with Model getOverdueCouponTips and View showOverdueCouponTip through their shared
         * OverdueCouponTipListRep type, even though the three method names differ.
         */
        public abstract void getOverdueCouponTipList(RequestBody body);

        /**
         * Matches the Model call createWechatAliPayOrder by type, whose WechatPayAndAliPayResponse
         * is the argument of View onWechatOrder.
         */
        public abstract void getWechatPayAndAliPay(RequestBody body);

        /**
         * getAliPay lines up with createAliPayOrder and onAlipayOrder through AliPayResponse, and
         * getPayPal with payByPayPal and onPayPalOrder through PayPalResponse.
         */
        public abstract void getAliPay(RequestBody body);
        public abstract void getPayPal(RequestBody body);


    }

    //Model是数据模型层的接口，处理数据的存取
    public interface Model extends BaseModel {
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<RechargeCenterGoodListResponse> getRechargeGoodList(RequestBody body);
        Observable<CreateOrderResponse> createOrder(RequestBody body);
        Observable<PayTypeV3Rep> getPayType(RequestBody body);
        Observable<OverdueCouponTipListRep> getOverdueCouponTips(RequestBody body);
        /**
         * WeChat payment returns WechatPayAndAliPayResponse, while createAliPayOrder returns
         * AliPayResponse, so the two results are not interchangeable here.
         */
        Observable<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody body);

        Observable<AliPayResponse> createAliPayOrder(RequestBody body);
        Observable<PayPalResponse> payByPayPal(RequestBody body);

    }

    //View类为一般的视图接口，封装了各个View的方法，View类则是实现各自UI效果的接口
    public interface View extends BaseView {
        //查询余额或道具卡支付方式获取信鱼币成功
        void showUserAccount(UserAccountResponse response);
        //查询可购买的商品列表成功
        void showGoodList(RechargeCenterGoodListResponse response);
        //查询支持的支付方式
        void showPayTypes(PayTypeV3Rep response);
        void showOverdueCouponTip(OverdueCouponTipListRep response);
        //创建订单-余额成功
        void onOrderCreated(CreateOrderResponse response);
        /**
         * A String-only failure callback declared beside showError, so an order failure can be
         * reported apart from other failures.
         */
        void onOrderError(String msg);
        void onWechatOrder(WechatPayAndAliPayResponse response);
        void onAlipayOrder(AliPayResponse response);
        void onPayPalOrder(PayPalResponse responsese);
        /**
         * This failure callback is shared by the other requests. It passes only a message, with no
         * sign of which request failed.
         */
        void showError(String msg);
    }
}
