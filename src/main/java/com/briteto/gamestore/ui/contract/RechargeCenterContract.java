package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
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
        public abstract void getcreateOrder(RequestBody body);
        //查询支持的支付方式um
        public abstract void getPayType(RequestBody body);

        /**
         * The three payment calls are separate requests, and each has its own Model response type
         * and its own success callback.
         */
        public abstract void payWechat(RequestBody body);

        public abstract void payAliPay(RequestBody body);
        public abstract void payPayPal(RequestBody body);


    }

    //Model是数据模型层的接口，处理数据的存取
    public interface Model extends BaseModel {
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(RequestBody body);
        /**
         * The lowercase spelling getcreateOrder is used the same way in Presenter, Model and View,
         * so a rename must touch all three.
         */
        Observable<CreateOrderResponse> getcreateOrder(RequestBody body);
        Observable<PayTypeResponse> getPayType(RequestBody body);
        /**
         * WeChat payment returns WechatPayAndAliPayResponse, while payAliPay returns
         * AliPayResponse, so the two results are not interchangeable here.
         */
        Observable<WechatPayAndAliPayResponse> payWechat(RequestBody body);

        Observable<AliPayResponse> payAliPay(RequestBody body);
        Observable<PayPalResponse> payPayPal(RequestBody body);

    }

    //View类为一般的视图接口，封装了各个View的方法，View类则是实现各自UI效果的接口
    public interface View extends BaseView {
        //查询余额或道具卡支付方式获取信鱼币成功
        void getUserAccountSuc(UserAccountResponse response);
        //查询可购买的商品列表成功
        void getRechargeCenterGoodListSuc(RechargeCenterGoodListResponse response);
        //查询支持的支付方式
        void getPayTypeSuc(PayTypeResponse response);
        //创建订单-余额成功
        void getcreateOrderSuc(CreateOrderResponse response);
        void payWechatSuc(WechatPayAndAliPayResponse response);
        void payAliPaySuc(AliPayResponse response);
        void payPayPalSuc(PayPalResponse responsese);
        /**
         * This failure callback is shared by all seven requests. It passes only a message, with no
         * sign of which request failed.
         */
        void fail(String msg);
    }
}
