/*
 * Passes the room screen's requests to ApiFactory.gitApiService(): room info, game checks,
 * quitting, detail and records, stopping and starting play, queue state, pay types, member cards
 * and props. Every method composes RxSchedulers.ioToMain() rather than the applySchedulers() used
 * by most sibling models, so changing that transformer here affects only these calls. The class
 * keeps no state, and the caller builds each body and subscribes.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameRoomInfoResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.ui.contract.GameRoomDetailContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Forwards each request of the game room detail to the service of the same name.
 */
public class GameRoomDetailModel implements GameRoomDetailContract.Model {

    /**
     * Among these models, this is the only method that returns GameRoomInfoResponse.
     */
    @Override
    public Observable<GameRoomInfoResponse> getGameRoomInfo(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRoomInfo(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Distinct from the checkGame service method that GameDetailModel uses, although both yield
     * CheckGameResponse.
     */
    @Override
    public Observable<CheckGameResponse> getCheckGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCheckGame(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Identical to GameRoomListModel.getQuitRoom.
     */
    @Override
    public Observable<BaseRespose> getQuitRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().getQuitRoom(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<GameDetailResponse> getGameDetail(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameDetail(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Calls getGameRecordList, whereas GameDetailModel and MainModel reach GameRecordResponse
     * through getGameRecord.
     */
    @Override
    public Observable<GameRecordResponse> getGameRecordList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRecordList(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * MainModel.getStopGame calls a service method named stopGame instead of this getStopGame.
     */
    @Override
    public Observable<BaseRespose> getStopGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().getStopGame(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * getGameTakePlay, getPlayGameMsg and getGameReConnect each call their own service method but
     * all emit PlayGameResponse, the type GameDetailModel's play calls emit.
     */
    @Override
    public Observable<PlayGameResponse> getGameTakePlay(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameTakePlay(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<MyQueueResponse> getMyQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMyQueue(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPlayGameQueue(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PlayGameResponse> getPlayGameMsg(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPlayGameMsg(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCancelQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCancelQueue(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CoinBuyCardResponse> getCoinBuy(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCoinBuy(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Yields PayTypeResponse from the service's getPayType, not the PayTypeV3Rep that payTypeV3
     * returns elsewhere.
     */
    @Override
    public Observable<PayTypeResponse> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPayType(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<MenberCardListResponse> getMenberCardList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMenberCardList(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Answers with only a BaseRespose, while the WXPAY variant below returns
     * MenberCardByXianJinResponse.
     */
    @Override
    public Observable<BaseRespose> getMenberCardByCash(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMenberCardByCash(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMenberCardByCoin_WXPAY(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * The ALIPAY variant returns MenberCardByXianJinAliPayResponse, the type
     * payMemberCardByCashAliPay returns in GameDetailModel and MenberOpenModel.
     */
    @Override
    public Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMenberCardByCoin_ALIPAY(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropMallListResposne> getPropMallList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropMallList(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Prop purchase here goes through getPropBuyWxPay and getPropBuyAliPay, separate from the
     * buyPropBy service methods other models call.
     */
    @Override
    public Observable<PropBuyWxPayResponse> getPropBuyWxPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropBuyWxPay(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropBuyAliPayResponse> getPropBuyAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropBuyAliPay(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PlayGameResponse> getGameReConnect(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameReConnect(requestBody).compose(RxSchedulers.ioToMain());
    }
}
