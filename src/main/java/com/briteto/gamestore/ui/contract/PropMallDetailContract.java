package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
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
        public abstract void getPropMallGoodDetail(RequestBody body);
        //查询余额或道具卡支付方式获取信鱼币等
        public abstract void getUserAccount(RequestBody body);
        //查询支持的支付方式um
        public abstract void getPayTypeV3(RequestBody body);
        //道具城购买道具-余额
        public abstract void buyCoinCard(RequestBody body);
        //道具城购买道具-微信
        public abstract void buyWxPay(RequestBody body);
        //道具城购买道具-支付宝
        public abstract void buyAliPay(RequestBody body);
        //道具城购买道具-paypal
        public abstract void buyPayPal(RequestBody body);
    }

    //Model是数据模型层的接口，处理数据的存取
    public interface Model extends BaseModel {
        /**
         * Each Model call emits that request's typed response. The presenter subscribes to it and
         * passes the result on to the View.
         */
        Observable<PropMallGoodDetailResponse> getPropMallGoodDetail(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<PayTypeV3Rep> getPayType(RequestBody body);
        /**
         * The balance purchase yields a CoinBuyCardResponse, but the View's onPurchaseComplete
         * takes no argument, so the response contents stop at the presenter.
         */
        Observable<CoinBuyCardResponse> buyCardWithCoin(RequestBody body);
        Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody body);
        Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody body);
    }

    //View类为一般的视图接口，封装了各个View的方法，View类则是实现各自UI效果的接口
    public interface View extends BaseView {
        //查询余额或道具卡支付方式获取信鱼币成功
        void onUserAccountLoaded(UserAccountResponse response);
        //支持的支付方式
        void onPayTypesLoaded(PayTypeV3Rep response);
        //道具城购买道具-余额成功
        void onPurchaseComplete();
        //道具城道具详情成功
        void showGoodDetail(PropMallGoodDetailResponse data);
        //道具城购买道具-微信成功
        void onWxPayOrder(PropBuyWxPayResponse response);
        //道具城购买道具-支付宝
        void onAlipayOrder(PropBuyAliPayResponse response);
        //道具城购买道具-paypal
        void onPayPalOrder(PropBuyPayPalResponse response);
        /**
         * This is the one failure callback shared by every request here. It gets only a message,
         * so the View cannot tell from it which call failed.
         */
        void showError(String msg);
    }
}
