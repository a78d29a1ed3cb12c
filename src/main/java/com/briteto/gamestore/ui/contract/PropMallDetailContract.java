package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallGoodDetailResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**     
  * 类名称：PropMallDetailContract      
  * 类描述：道具详情契约类       
  */
public interface PropMallDetailContract {

    //Presenter是presenter层的接口，负责发布用户请求，与View进行交互
    public abstract class Presenter extends BasePresenter<PropMallDetailContract.View, PropMallDetailContract.Model> {
        //获取道具城道具详情
        public abstract void getPropMallDetail(RequestBody body);
        //查询余额或道具卡支付方式获取信鱼币等
        public abstract void getUserAccount(RequestBody body);
        //查询支持的支付方式um
        public abstract void getPayType(RequestBody body);
        //道具城购买道具-余额
        public abstract void getCoinBuy(RequestBody body);
        //道具城购买道具-微信
        public abstract void getPropBuyWxPay(RequestBody body);
        //道具城购买道具-支付宝
        public abstract void getPropBuyAliPay(RequestBody body);
        //道具城购买道具-paypal
        public abstract void getPropBuyPayPal(RequestBody body);
    }

    //Model是数据模型层的接口，处理数据的存取
    public interface Model extends BaseModel {
        /**
         * Each Model call matches the Presenter method of the same name and emits that request's
         * typed response. The presenter subscribes to it and passes the result on to the View.
         */
        Observable<PropMallGoodDetailResponse> getPropMallDetail(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<PayTypeResponse> getPayType(RequestBody body);
        /**
         * The balance purchase yields a CoinBuyCardResponse, but the View's getCoinBuySuc takes no
         * argument, so the response contents stop at the presenter.
         */
        Observable<CoinBuyCardResponse> getCoinBuy(RequestBody body);
        Observable<PropBuyWxPayResponse> getPropBuyWxPay(RequestBody body);
        Observable<PropBuyAliPayResponse> getPropBuyAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> getPropBuyPayPal(RequestBody body);

    }

    //View类为一般的视图接口，封装了各个View的方法，View类则是实现各自UI效果的接口
    public interface View extends BaseView {
        //查询余额或道具卡支付方式获取信鱼币成功
        void getUserAccountSuc(UserAccountResponse response);
        //支持的支付方式
        void getPayType(PayTypeResponse response);
        //道具城购买道具-余额成功
        void getCoinBuySuc();
        //道具城道具详情成功
        void getPropMallDetailSuc(PropMallGoodDetailResponse data);
        //道具城购买道具-微信成功
        void getPropBuyWxPaySuc(PropBuyWxPayResponse response);
        //道具城购买道具-支付宝
        void getPropBuyAliPaySuc(PropBuyAliPayResponse response);
        //道具城购买道具-paypal
        void getPropBuyPayPalSuc(PropBuyPayPalResponse response);

        /**
         * This is the one failure callback shared by every request here. It gets only a message,
         * so the View cannot tell from it which call failed.
         */
        void fail(String msg);
    }
}
