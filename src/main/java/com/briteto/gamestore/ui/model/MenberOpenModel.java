/*
 * Covers the member card screen: the card list, three payment routes, account balance, pay types
 * and opening a card, each forwarded to ApiFactory.gitApiService() with
 * RxSchedulers.applySchedulers(). Every method matches a GameDetailModel method call for call, so
 * a service change affects both screens. Nothing links a payment to opening the card here, and any
 * such sequence is driven by the caller.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.MenberOpenContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class MenberOpenModel implements MenberOpenContract.Model {

    /**
     * GameRoomDetailModel lists cards through a separately named service method,
     * getMenberCardList.
     */
    @Override
    public Observable<MenberCardListResponse> getMemberCardList(RequestBody menberOpenAllCardBody) {
        return ApiFactory.gitApiService().getMemberCardList(menberOpenAllCardBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * This method and payMemberCardByCashV2 call different service methods but share the
     * MenberCardByXianJinResponse result type.
     */
    @Override
    public Observable<MenberCardByXianJinResponse> payMemberCardByCash(RequestBody jsonObject) {
        return ApiFactory.gitApiService().payMemberCardByCash(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits its own MenberCardByXianJinAliPayResponse rather than the type its two siblings share.
     */
    @Override
    public Observable<MenberCardByXianJinAliPayResponse> payMemberCardByCashAliPay(RequestBody payAliMenberOpenCardBody) {
        return ApiFactory.gitApiService().payMemberCardByCashAliPay(payAliMenberOpenCardBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<MenberCardByXianJinResponse> payMemberCardByCashV2(RequestBody jsonObject) {
        return ApiFactory.gitApiService().payMemberCardByCashV2(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody getUserAccountBody) {
        return ApiFactory.gitApiService()
                .getUserAccount(getUserAccountBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Calls payTypeV3 and emits PayTypeV3Rep, not the PayTypeResponse used in GameRoomDetailModel.
     */
    @Override
    public Observable<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService().payTypeV3(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Answers with only a BaseRespose, so the opened card's details must come from another request
     * such as getMemberCardList.
     */
    @Override
    public Observable<BaseRespose> openMemberCard(RequestBody requestBody) {
        return ApiFactory.gitApiService().openMemberCard(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
