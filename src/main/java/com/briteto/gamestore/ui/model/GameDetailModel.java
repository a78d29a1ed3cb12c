package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.bean.QueryCardByOrderReponse;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.SimilarGameListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.ui.contract.GameDetailContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Model behind GameDetailContract$Model. It holds no fields. Each method passes its RequestBody
 * unchanged to the matching call on ApiFactory.gitApiService() and applies
 * RxSchedulers.applySchedulers() to the result. The caller builds the body and handles success and
 * failure, so a new method should follow the same two steps to match its siblings.
 */
public class GameDetailModel implements GameDetailContract$Model {

    /**
     * Every method here creates its call from ApiFactory.gitApiService() at the time it runs, and
     * the model keeps no reference to it.
     */
    @Override
    public b<SimilarGameListResponse> getSimilarGameList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getSimilarGameList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter keeps the name app_check_game as it stands. The body goes to checkGame
     * unchanged.
     */
    @Override
    public b<CheckGameResponse> checkGame(RequestBody app_check_game) {
        return ApiFactory.gitApiService().checkGame(app_check_game)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * MainModel also has checkBeforeEnterRoom with the same service call and response type.
     * Callers in both places expect the same payload.
     */
    @Override
    public b<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody app_login_device) {
        return ApiFactory.gitApiService().checkBeforeEnterRoom(app_login_device)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<GameDetailResponse> getGameDetail(RequestBody gameDetailBody) {
        return ApiFactory.gitApiService().getGameDetail(gameDetailBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * MenberOpenModel, PropMallDetailModel and RechargeCenterModel each have a getPayType that
     * makes this same call and returns PayTypeV3Rep.
     */
    @Override
    public b<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPayType(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Several other models also have getUserAccount with this same service call. Any change to the
     * request body format affects all of them.
     */
    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserAccount(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ArcListNewResposne> getArcListNew(RequestBody arcListBody) {
        return ApiFactory.gitApiService().getArcListNew(arcListBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<GameRecordResponse> getGameRecord(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRecord(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PropMallListResposne> getPropMallList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropMallList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<CoinBuyCardResponse> buyCardWithCoin(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyCardWithCoin(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The interface name and the service name differ here: requestAliPay is served by
     * createAliPayOrder. RechargeCenterModel.createAliPayOrder uses that same call.
     */
    @Override
    public b<AliPayResponse> requestAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().createAliPayOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<CreateOrderResponse> createOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().createOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<UserRankListResponse> getUserRankList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserRankList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<MyQueueResponse> getMyQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMyQueue(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The calls typed as BaseRespose have no response class of their own. Callers read only the
     * shared base fields.
     */
    @Override
    public b<BaseRespose> addGameCollection(RequestBody requestBody) {
        return ApiFactory.gitApiService().addGameCollection(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> removeGameRecord(RequestBody requestBody) {
        return ApiFactory.gitApiService().removeGameRecord(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PayPalResponse> payByPayPal(RequestBody requestBody) {
        return ApiFactory.gitApiService().payByPayPal(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> updateGameStatus(RequestBody requestBody) {
        return ApiFactory.gitApiService().updateGameStatus(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> reportGameIssue(RequestBody requestBody) {
        return ApiFactory.gitApiService().reportGameIssue(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * playGame, playGameAgain and playGameInRoom all return PlayGameResponse, so one result
     * handler can take any of the three.
     */
    @Override
    public b<PlayGameResponse> playGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().playGame(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PlayGameResponse> playGameAgain(RequestBody requestBody) {
        return ApiFactory.gitApiService().playGameAgain(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> confirmGameExit(RequestBody requestBody) {
        return ApiFactory.gitApiService().confirmGameExit(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> cancelGameRoom(RequestBody endGameBody) {
        return ApiFactory.gitApiService().openMemberCard(endGameBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> leaveGameRoom(RequestBody endGameBody) {
        return ApiFactory.gitApiService().leaveGameRoom(endGameBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PlayGameQueueResponse> getPlayGameQueue(RequestBody getPlayGameQueueBody) {
        return ApiFactory.gitApiService()
                .getPlayGameQueue(getPlayGameQueueBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * buyPropByAliPay, buyPropByPayPal and buyPropByWxPay each have their own response class.
     * Their results are not interchangeable, even though PropMallDetailModel uses the same three
     * calls.
     */
    @Override
    public b<PropBuyAliPayResponse> buyPropByAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByAliPay(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PropBuyPayPalResponse> buyPropByPayPal(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByPayPal(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PropBuyWxPayResponse> buyPropByWxPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByWxPay(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<GameCommentListResponse> getGameCommentList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameCommentList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> submitGameOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().submitGameOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> submitGameScore(RequestBody requestBody) {
        return ApiFactory.gitApiService().submitGameScore(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> submitGameFeedback(RequestBody requestBody) {
        return ApiFactory.gitApiService().submitGameFeedback(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<QueryCardByOrderReponse> queryCardByOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().queryCardByOrder(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<CheckInRoomResponse> checkInRoom(RequestBody checkInRoomBody) {
        return ApiFactory.gitApiService().checkInRoom(checkInRoomBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Every invocation builds a new call. Polling means invoking this again, not reusing an
     * earlier result.
     */
    @Override
    public b<RoomInfoPollingResponse> pollRoomInfo(RequestBody pollRoomInfoBody) {
        return ApiFactory.gitApiService().pollRoomInfo(pollRoomInfoBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<PlayGameResponse> playGameInRoom(RequestBody playGameInRoomBody) {
        return ApiFactory.gitApiService().playGameInRoom(playGameInRoomBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ShareKeyResponse> getShareKey(RequestBody getShareKeyBody) {
        return ApiFactory.gitApiService()
                .getShareKey(getShareKeyBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The member card calls from here down duplicate those in MenberOpenModel with the same
     * service calls and types. Change both together.
     */
    @Override
    public b<MenberCardListResponse> getMemberCardList(RequestBody menberOpenAllCardBody) {
        return ApiFactory.gitApiService().getMemberCardList(menberOpenAllCardBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<MenberCardByXianJinResponse> payMemberCardByCash(RequestBody jsonObject) {
        return ApiFactory.gitApiService().payMemberCardByCash(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<MenberCardByXianJinAliPayResponse> payMemberCardByCashAliPay(RequestBody payAliMenberOpenCardBody) {
        return ApiFactory.gitApiService().payMemberCardByCashAliPay(payAliMenberOpenCardBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The V2 variant returns the same MenberCardByXianJinResponse as payMemberCardByCash, so one
     * handler can take either result.
     */
    @Override
    public b<MenberCardByXianJinResponse> payMemberCardByCashV2(RequestBody jsonObject) {
        return ApiFactory.gitApiService().payMemberCardByCashV2(jsonObject)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * RechargeCenterModel.createWechatAliPayOrder makes this same call.
     */
    @Override
    public b<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().createWechatAliPayOrder(requestBody).a(RxSchedulers.applySchedulers());
    }
}
