package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for opening a membership card. It covers order creation, Alipay and WeChat payment,
 * card purchase by cash, PayPal, WeChat or Alipay, the coin list and account info.
 */
public interface MenberOpenContract {

    /**
     * Each call takes a prebuilt RequestBody. The WeChat and PayPal card calls share one response
     * type, and Alipay uses another.
     */
    interface Model extends BaseModel {

        /**
         * Alipay payment. It returns AliPayResponse.
         */
        Observable<AliPayResponse> payAliPay(RequestBody requestBody);

        /**
         * WeChat payment. It returns WechatPayAndAliPayResponse.
         */
        Observable<WechatPayAndAliPayResponse> payWechat(RequestBody requestBody);

        /**
         * Creates an order before payment.
         */
        Observable<CreateOrderResponse> getcreateOrder(RequestBody requestBody);

        //现金开月卡
        Observable<BaseRespose> getMenberCardByCash(RequestBody requestBody);

        //PayPal开通会员卡
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_PAYPAL(RequestBody requestBody);

        //微信开通会员卡
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY(RequestBody requestBody);

        //支付宝开通会员卡
        Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY(RequestBody requestBody);

        //请求充值中心的金币列表
        Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //获取会员卡可用支付类型
        Observable<PayTypeResponse> getPayType(RequestBody requestBody);

        //开通会员卡的列表
        Observable<MenberCardListResponse> getMenberCardList(RequestBody requestBody);
    }

    /**
     * Membership screen callbacks. Only the generic fail reports errors.
     */
    interface View extends BaseView {

        /**
         * Failure callback that receives a single string.
         */
        void fail(String eventName);

        /**
         * Success callback for payAliPay.
         */
        void payAliPaySuc(AliPayResponse aliPayResponse);

        /**
         * Success callback for payWechat.
         */
        void payWechatSuc(WechatPayAndAliPayResponse wechatPayAndAliPayResponse);

        /**
         * Success callback for getcreateOrder with the order response.
         */
        void getcreateOrderSuc(CreateOrderResponse createOrderResponse);

        //现金开月卡
        void getMenberCardByCashSuc();

        //PayPal开通会员卡
        void getMenberCardByCoin_PAYPALSuc(MenberCardByXianJinResponse menberCardByXianJinResponse);

        //微信开通会员卡
        void getMenberCardByCoin_WXPAY_SUC(MenberCardByXianJinResponse menberCardByXianJinResponse);

        //支付宝开通会员卡
        void getMenberCardByCoin_ALIPAY_SUC(MenberCardByXianJinAliPayResponse menberCardByXianJinAliPayResponse);

        //充值中心的金币列表
        void getRechargeCenterGoodListSuc(RechargeCenterGoodListResponse rechargeCenterGoodListResponse);

        //获取重要账户信息
        void getUserAccountSuc(UserAccountResponse userAccountResponse);

        //获取会员卡可用支付类型
        void getPayTypeSuc(PayTypeResponse payTypeResponse);

        //开通会员卡的列表
        void getMenberCardListSuc(MenberCardListResponse menberCardListResponse);
    }

    /**
     * Presenter bound to this View and Model. All triggers return void and report through the
     * View.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Starts an Alipay payment. The result goes to payAliPaySuc.
         */
        public abstract void payAliPay(RequestBody requestBody);

        /**
         * Starts a WeChat payment. The result goes to payWechatSuc.
         */
        public abstract void payWechat(RequestBody requestBody);

        /**
         * Creates an order. The result goes to getcreateOrderSuc.
         */
        public abstract void getcreateOrder(RequestBody requestBody);

        //获取会员卡可用支付类型
        public abstract void getPayType(RequestBody requestBody);

        //开通会员卡的列表
        public abstract void getMenberCardList(RequestBody requestBody);

        //现金开月卡
        public abstract void getMenberCardByCash(RequestBody requestBody);

        //PayPal开通会员卡
        public abstract void getMenberCardByCoin_PAYPAL(RequestBody requestBody);

        //微信开通会员卡
        public abstract void getMenberCardByCoin_WXPAY(RequestBody requestBody);

        //支付宝开通会员卡
        public abstract void getMenberCardByCoin_ALIPAY(RequestBody requestBody);

        //充值中心的金币列表
        public abstract void getRechargeCenterGoodList(RequestBody requestBody);

        //获取重要账户信息
        public abstract void getUserAccount(RequestBody requestBody);

    }
}
