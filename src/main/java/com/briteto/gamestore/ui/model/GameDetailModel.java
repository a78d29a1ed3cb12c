/*
 * Groups the game detail requests: game data, comments, similar games, records and rank lists,
 * plus pay-type lookup and payment routes for orders, props and member cards. It also covers
 * collection toggles, queueing, starting, replaying and exiting a game, and room checks and
 * polling. Several model method names differ from the service method they call, so search for the
 * service name when tracing an endpoint. Nothing here orders calls or keeps results between them,
 * so any sequence, such as checking before entering a room, must come from the caller.
 */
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
import com.briteto.gamestore.ui.contract.GameDetailContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

/**
 * Model behind GameDetailContract.Model. It holds no fields. Each method passes its RequestBody
 * unchanged to the matching call on ApiFactory.gitApiService() and applies
 * RxSchedulers.applySchedulers() to the result. The caller builds the body and handles success and
 * failure, so a new method should follow the same two steps to match its siblings.
 */
public class GameDetailModel implements GameDetailContract.Model {

    /**
     * The service method has the same name; the result reaches the caller as
     * SimilarGameListResponse, with no paging or caching added here.
     */
    @Override
    public Observable<SimilarGameListResponse> getSimilarGameList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getSimilarGameList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the service's checkGame, while GameRoomDetailModel gets the same CheckGameResponse
     * type through a separate method, getCheckGame. Editing one service method leaves the other
     * untouched.
     */
    @Override
    public Observable<CheckGameResponse> checkGame(RequestBody app_check_game) {
        return ApiFactory.gitApiService().checkGame(app_check_game)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * MainModel.checkBeforeEnterRoom makes this exact call, so keep both in step if the service
     * signature changes.
     */
    @Override
    public Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody app_login_device) {
        return ApiFactory.gitApiService().checkBeforeEnterRoom(app_login_device)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * GameRoomDetailModel.getGameDetail calls the same service method but composes
     * RxSchedulers.ioToMain(). The two can deliver differently if those transformers differ.
     */
    @Override
    public Observable<GameDetailResponse> getGameDetail(RequestBody gameDetailBody) {
        return ApiFactory.gitApiService().getGameDetail(gameDetailBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Named getPayType here, but it calls payTypeV3 and yields PayTypeV3Rep.
     * GameRoomDetailModel.getPayType calls the service's getPayType and yields PayTypeResponse, so
     * the two results are not interchangeable.
     */
    @Override
    public Observable<PayTypeV3Rep> getPayType(RequestBody requestBody) {
        return ApiFactory.gitApiService().payTypeV3(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * LoginModel, MainModel, MenberOpenModel, PropMallDetailModel and RechargeCenterModel each
     * hold an identical getUserAccount call.
     */
    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserAccount(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Forwards to getArcListNew; the response type keeps its declared spelling,
     * ArcListNewResposne.
     */
    @Override
    public Observable<ArcListNewResposne> getArcListNew(RequestBody arcListBody) {
        return ApiFactory.gitApiService().getArcListNew(arcListBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the service's getGameRecord, as MainModel.getGameRecordList does.
     * GameRoomDetailModel.getGameRecordList uses a different service method, getGameRecordList,
     * for the same GameRecordResponse type.
     */
    @Override
    public Observable<GameRecordResponse> getGameRecord(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRecord(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * GameRoomDetailModel.getPropMallList calls the same service method with ioToMain() in place
     * of applySchedulers().
     */
    @Override
    public Observable<PropMallListResposne> getPropMallList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getPropMallList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * PropMallDetailModel.buyCardWithCoin makes the same call. GameRoomDetailModel reaches
     * CoinBuyCardResponse through a separate service method, getCoinBuy.
     */
    @Override
    public Observable<CoinBuyCardResponse> buyCardWithCoin(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyCardWithCoin(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Named requestAliPay here but backed by createAliPayOrder, the service method
     * RechargeCenterModel.createAliPayOrder also uses.
     */
    @Override
    public Observable<AliPayResponse> requestAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().createAliPayOrder(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same call as RechargeCenterModel.createOrder; the CreateOrderResponse is handed back without
     * being read.
     */
    @Override
    public Observable<CreateOrderResponse> createOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().createOrder(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserRankListResponse> getUserRankList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserRankList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * GameRoomDetailModel.getMyQueue makes this call too, differing only in composing ioToMain().
     */
    @Override
    public Observable<MyQueueResponse> getMyQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMyQueue(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Adding and removing a collection use separate service methods, and both answer with a bare
     * BaseRespose.
     */
    @Override
    public Observable<BaseRespose> addGameCollection(RequestBody requestBody) {
        return ApiFactory.gitApiService().addGameCollection(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The service method behind this is uncollectGame, not removeGameCollection.
     */
    @Override
    public Observable<BaseRespose> removeGameCollection(RequestBody requestBody) {
        return ApiFactory.gitApiService().uncollectGame(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Identical to RechargeCenterModel.payByPayPal.
     */
    @Override
    public Observable<PayPalResponse> payByPayPal(RequestBody requestBody) {
        return ApiFactory.gitApiService().payByPayPal(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by the service's getCancelQueue, the method GameRoomDetailModel.getCancelQueue also
     * calls.
     */
    @Override
    public Observable<BaseRespose> stopQueue(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCancelQueue(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by the service method getCDFileDel; only the name differs from the model method.
     */
    @Override
    public Observable<BaseRespose> deleteArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCDFileDel(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * playGame, playGameAgain and playGameInRoom call three different service methods but all emit
     * PlayGameResponse, so one result handler can serve each of them.
     */
    @Override
    public Observable<PlayGameResponse> playGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().playGame(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * A separate service call from playGame despite the shared response type; the caller chooses
     * which to send.
     */
    @Override
    public Observable<PlayGameResponse> playGameAgain(RequestBody requestBody) {
        return ApiFactory.gitApiService().playGameAgain(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> confirmGameExit(RequestBody requestBody) {
        return ApiFactory.gitApiService().confirmGameExit(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The parameter is named endGameBody but goes unchanged to openMemberCard, the same call
     * MenberOpenModel.openMemberCard makes.
     */
    @Override
    public Observable<BaseRespose> openMemberCard(RequestBody endGameBody) {
        return ApiFactory.gitApiService().openMemberCard(endGameBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The room models leave a room through a different service method, getQuitRoom, not
     * leaveGameRoom.
     */
    @Override
    public Observable<BaseRespose> leaveGameRoom(RequestBody endGameBody) {
        return ApiFactory.gitApiService().leaveGameRoom(endGameBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same service method as GameRoomDetailModel.getPlayGameQueue, composed with applySchedulers()
     * instead of ioToMain().
     */
    @Override
    public Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody getPlayGameQueueBody) {
        return ApiFactory.gitApiService()
                .getPlayGameQueue(getPlayGameQueueBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The buyPropBy methods here match PropMallDetailModel call for call. GameRoomDetailModel buys
     * props through getPropBuyAliPay and getPropBuyWxPay instead.
     */
    @Override
    public Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByAliPay(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByPayPal(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Each prop payment route has its own response type, so a caller handling several routes must
     * branch on the type it receives.
     */
    @Override
    public Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody requestBody) {
        return ApiFactory.gitApiService().buyPropByWxPay(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GameCommentListResponse> getGameCommentList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameCommentList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Forwards to setGameDefaultArchiveStartUp; the reply is only a BaseRespose.
     */
    @Override
    public Observable<BaseRespose> setDefaultArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().setGameDefaultArchiveStartUp(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by the service method getCardUse.
     */
    @Override
    public Observable<BaseRespose> useCard(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCardUse(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by getUpdateRoomDetail; nothing here checks that the caller is in a room.
     */
    @Override
    public Observable<BaseRespose> switchRoomGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUpdateRoomDetail(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<QueryCardByOrderReponse> queryCardByOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().queryCardByOrder(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * GameRoomListModel.getCheckInRoom yields the same CheckInRoomResponse through a separate
     * service method, getCheckInRoom.
     */
    @Override
    public Observable<CheckInRoomResponse> checkInRoom(RequestBody checkInRoomBody) {
        return ApiFactory.gitApiService().checkInRoom(checkInRoomBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Each call makes one request. Any repetition needed for polling comes from the caller,
     * because nothing here repeats or schedules.
     */
    @Override
    public Observable<RoomInfoPollingResponse> pollRoomInfo(RequestBody pollRoomInfoBody) {
        return ApiFactory.gitApiService().pollRoomInfo(pollRoomInfoBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PlayGameResponse> playGameInRoom(RequestBody playGameInRoomBody) {
        return ApiFactory.gitApiService().playGameInRoom(playGameInRoomBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ShareKeyResponse> getShareKey(RequestBody getShareKeyBody) {
        return ApiFactory.gitApiService()
                .getShareKey(getShareKeyBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same as MenberOpenModel.getMemberCardList; GameRoomDetailModel uses the separately named
     * service method getMenberCardList.
     */
    @Override
    public Observable<MenberCardListResponse> getMemberCardList(RequestBody menberOpenAllCardBody) {
        return ApiFactory.gitApiService().getMemberCardList(menberOpenAllCardBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * payMemberCardByCash and payMemberCardByCashV2 call different service methods but emit the
     * same MenberCardByXianJinResponse type.
     */
    @Override
    public Observable<MenberCardByXianJinResponse> payMemberCardByCash(RequestBody jsonObject) {
        return ApiFactory.gitApiService().payMemberCardByCash(jsonObject)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Unlike its two siblings, this route emits its own type, MenberCardByXianJinAliPayResponse.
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

    /**
     * Identical to RechargeCenterModel.createWechatAliPayOrder.
     */
    @Override
    public Observable<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().createWechatAliPayOrder(requestBody).compose(RxSchedulers.applySchedulers());
    }
}
