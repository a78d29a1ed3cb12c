/*
 * Declares the contract for opening a member card. It covers loading the card list, pay types and
 * the user account, and paying by account balance or by cash through three different order
 * requests. Each Model call turns a RequestBody into an rx Observable of one response type. The
 * void Presenter methods start those calls, and the View receives the results or a String error.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for opening a membership card: the card list, the pay types, the account, and the
 * purchase by coins, WeChat, Alipay or PayPal.
 */
public interface MenberOpenContract {

    /**
     * payMemberCardByCash and payMemberCardByCashV2 both return MenberCardByXianJinResponse. Which
     * payment route was taken is therefore known only from the method called, not from the
     * response type.
     */
    interface Model extends BaseModel {

        //开通会员卡的列表
        Observable<MenberCardListResponse> getMemberCardList(RequestBody requestBody);

        //微信开通会员卡
        Observable<MenberCardByXianJinResponse> payMemberCardByCash(RequestBody requestBody);

        //支付宝开通会员卡
        Observable<MenberCardByXianJinAliPayResponse> payMemberCardByCashAliPay(RequestBody requestBody);

        //PayPal开通会员卡
        Observable<MenberCardByXianJinResponse> payMemberCardByCashV2(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //获取会员卡可用支付类型
        Observable<PayTypeV3Rep> getPayType(RequestBody requestBody);

        //余额开通会员卡
        Observable<BaseRespose> openMemberCard(RequestBody requestBody);
    }

    /**
     * Membership screen callbacks. Only the generic showError reports errors.
     */
    interface View extends BaseView {

        /**
         * Takes only the message text, for every request in this contract.
         */
        void showError(String errorMsg);

        //开通会员卡的列表
        void onCardListLoaded(MenberCardListResponse response);

        //获取会员卡可用支付类型
        void onPayTypesLoaded(PayTypeV3Rep rep);

        //获取重要账户信息
        void onUserAccountLoaded(UserAccountResponse data);

        //支付宝开通会员卡
        void onAliPayOrder(MenberCardByXianJinAliPayResponse aliPayOrder);

        //PayPal开通会员卡
        void showPaypalUrl(MenberCardByXianJinResponse response);

        //微信开通会员卡
        void onWechatPayOrder(MenberCardByXianJinResponse response);

        //余额开通会员卡
        void onBuySuccess();
    }

    /**
     * Presenter names differ from the Model ones: submitMemberOpen stands for openMemberCard, and
     * loadCashCardStatus, createCashMemberCard and createAliPayMemberCard stand for the three cash
     * payment calls.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取会员卡可用支付类型
        public abstract void loadPayTypes(RequestBody requestBody);

        //余额开通会员卡
        public abstract void submitMemberOpen(RequestBody requestBody);

        //获取重要账户信息
        public abstract void loadUserAccountForMember(RequestBody requestBody);

        //微信开通会员卡
        public abstract void loadCashCardStatus(RequestBody requestBody);

        //开通会员卡的列表
        public abstract void loadMemberCardList(RequestBody requestBody);

        //PayPal开通会员卡
        public abstract void createCashMemberCard(RequestBody requestBody);

        //支付宝开通会员卡
        public abstract void createAliPayMemberCard(RequestBody requestBody);

    }
}
