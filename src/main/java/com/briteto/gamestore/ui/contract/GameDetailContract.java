/*
 * Declares the contract for a game detail screen. It covers loading detail, comments, rankings,
 * similar games, play records and the user account, and favouriting a game. It also covers
 * archives, queueing, starting, taking over, reconnecting and closing a game, entering and leaving
 * rooms, and buying member cards, props and orders by coin or by several payment methods. Several
 * View callbacks share one response type, so the callback the presenter chooses, not the type,
 * tells the View which outcome occurred. Success and failure are split across many callbacks
 * instead of one result method.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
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

import okhttp3.RequestBody;

import rx.Observable;

/**
 * The game detail screen: the names are those the activity calls and implements, the presenter
 * declares and the model serves. Every Model call takes only a RequestBody; values the View needs
 * back travel through the presenter.
 */
public interface GameDetailContract {
    interface View extends BaseView {
        void onQueryCardByOrderSuccess(QueryCardByOrderReponse reponse);
        void onShareKeySuccess(ShareKeyResponse reponse);
        /**
         * One of five callbacks that take a PlayGameResponse, with onPlayGameNeedConfirm,
         * onTakeoverGameSuccess, onReconnectGameSuccess and onPlayGameSuccess. The Model yields
         * that type from playGame, playGameAgain and playGameInRoom.
         */
        void onPlayGameQueueSuccess(PlayGameResponse response);
        /**
         * Carries no data, and Model.switchRoomGame yields only a BaseRespose.
         */
        void onRoomGameSwitchSuccess();
        /**
         * onQueueSuccess, onExitQueueSuccess and onQueueStatusSuccess all take a
         * PlayGameQueueResponse, and Model.getPlayGameQueue is the only Model method returning
         * that type.
         */
        void onQueueSuccess(PlayGameQueueResponse response);
        void onUsePropCardSuccess();
        /**
         * Shares MenberCardByXianJinResponse with onMemberCardWxPaySuccess. The Model yields that
         * type from both payMemberCardByCash and payMemberCardByCashV2, so the type alone does not
         * show which call produced it.
         */
        void onMemberCardPayPalSuccess(MenberCardByXianJinResponse reponse);
        void onPlayGameNeedConfirm(PlayGameResponse response);
        void onBuyMemberCardSuccess();
        void onMemberCardListSuccess(MenberCardListResponse reponse);
        void onExitQueueSuccess(PlayGameQueueResponse response);
        /**
         * Besides the catch-all onFailure, failures have their own callbacks: onPlayGameFail,
         * onQueueRequestFail, onPayFail, onCheckRoomFail and onCollectFail. Each carries only a
         * message, so the presenter has to pick the one that fits the failed request.
         */
        void onPlayGameFail(String message);
        /**
         * status is an int and data a plain String, so any payload arrives unparsed. The signature
         * alone does not show whether these values come from a server reply or from the type, name
         * and extra arguments of Presenter.quitRoom.
         */
        void onQuitRoomResult(int status, String message, String data);
        void onTakeoverGameSuccess(PlayGameResponse reponse);
        void onDeleteArchiveSuccess(BaseRespose reponse);
        void onQueueRequestFail(String message);
        /**
         * Model.getGameRecord returns one GameRecordResponse type whatever is asked for. This
         * String is what lets one callback tell the lists requested by different getGameRecordList
         * calls apart.
         */
        void onGameRecordListSuccess(GameRecordResponse reponse, String tag);
        void onQueueStatusSuccess(PlayGameQueueResponse reponse);
        void onCancelCollectSuccess();
        void onCheckGameLimited(CheckGameResponse response);
        void onPayFail(String message);
        /**
         * isCanShow is a boxed Boolean of the same name as the argument of
         * Presenter.getArchiveList, so it can be null. Testing it directly in a condition would
         * then throw NullPointerException.
         */
        void onArchiveListSuccess(ArcListNewResposne reposne, Boolean isCanShow);
        void onUserAccountSuccess(UserAccountResponse account);
        void onCheckRoomFail(String message);
        /**
         * The empty case still receives a MyQueueResponse, the same type as onMyQueueSuccess, so
         * the View gets the data in both cases. Which of the two fires is decided by the
         * presenter.
         */
        void onMyQueueEmpty(MyQueueResponse queueData);
        void onPayTypeSuccess(PayTypeV3Rep reponse);
        void onGameDetailSuccess(GameDetailResponse response);
        void onCheckBeforeRoomSuccess(CheckBeforeInRoomOrCreateRoomResponse response);
        void onCreateOrderSuccess(CreateOrderResponse reponse);
        void onRoomInfoSuccess(RoomInfoPollingResponse response);
        void onOrderAliPaySuccess(AliPayResponse reponse);
        void onPropAliPaySuccess(PropBuyAliPayResponse reponse);
        void onOrderPayPalSuccess(PayPalResponse reponse);
        void onPropWxPaySuccess(PropBuyWxPayResponse reponse);
        void onMyQueueSuccess(MyQueueResponse queueData);
        void onOrderWxPaySuccess(WechatPayAndAliPayResponse reponse);
        void onCollectSuccess();
        void onPropPayPalSuccess(PropBuyPayPalResponse reponse);
        void onCommentListSuccess(GameCommentListResponse response);
        /**
         * Carries no server response, only two boxed Booleans named like the arguments of
         * Presenter.cancelQueue. Either may be null.
         */
        void onCancelQueueSuccess(Boolean isRetry, Boolean isQueueRoom);
        void onCollectFail(String message);
        void onSimilarGameListSuccess(SimilarGameListResponse similar);
        void onReconnectGameSuccess(PlayGameResponse reponse);
        void onMemberCardAliPaySuccess(MenberCardByXianJinAliPayResponse reponse);
        void onPlayGameSuccess(PlayGameResponse response);
        /**
         * Presenter.closeGame names its third argument from, while this callback names its second
         * type. Follow the implementation, not the names, to see what arrives here.
         */
        void onCloseGameSuccess(String scId, String type);
        void onMemberCardWxPaySuccess(MenberCardByXianJinResponse reponse);
        void onCoinBuyCardSuccess(CoinBuyCardResponse reponse);
        void onCheckGameSuccess(CheckGameResponse reponse);
        /**
         * The String here is named from, while Presenter.checkInRoom takes a String named roomId.
         * Follow the implementation to see which value reaches this parameter.
         */
        void onCheckInRoomSuccess(CheckInRoomResponse response, String from);
        void onUserRankListSuccess(UserRankListResponse response);
        void onSetDefaultArchiveSuccess();
        void onPropMallListSuccess(PropMallListResposne reponse);
        /** A failed request or a status with no handler of its own; the message is shown. */
        void onFailure(String message);
    }

    interface Model extends BaseModel {
        Observable<SimilarGameListResponse> getSimilarGameList(RequestBody body);
        Observable<CheckGameResponse> checkGame(RequestBody body);
        Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody body);
        Observable<GameDetailResponse> getGameDetail(RequestBody body);
        Observable<PayTypeV3Rep> getPayType(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<ArcListNewResposne> getArcListNew(RequestBody body);
        Observable<GameRecordResponse> getGameRecord(RequestBody body);
        Observable<PropMallListResposne> getPropMallList(RequestBody body);
        Observable<CoinBuyCardResponse> buyCardWithCoin(RequestBody body);
        Observable<AliPayResponse> requestAliPay(RequestBody body);
        Observable<CreateOrderResponse> createOrder(RequestBody body);
        Observable<UserRankListResponse> getUserRankList(RequestBody body);
        Observable<MyQueueResponse> getMyQueue(RequestBody body);
        Observable<BaseRespose> addGameCollection(RequestBody body);
        Observable<BaseRespose> removeGameCollection(RequestBody body);
        Observable<PayPalResponse> payByPayPal(RequestBody body);
        Observable<BaseRespose> stopQueue(RequestBody body);
        Observable<BaseRespose> deleteArchive(RequestBody body);
        /**
         * Together with playGameAgain and playGameInRoom, this is the Model source of every
         * PlayGameResponse.
         */
        Observable<PlayGameResponse> playGame(RequestBody body);
        Observable<PlayGameResponse> playGameAgain(RequestBody body);
        Observable<BaseRespose> confirmGameExit(RequestBody body);
        Observable<BaseRespose> openMemberCard(RequestBody body);
        Observable<BaseRespose> leaveGameRoom(RequestBody body);
        Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody body);
        Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody body);
        Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody body);
        Observable<GameCommentListResponse> getGameCommentList(RequestBody body);
        Observable<BaseRespose> setDefaultArchive(RequestBody body);
        Observable<BaseRespose> useCard(RequestBody body);
        Observable<BaseRespose> switchRoomGame(RequestBody body);
        Observable<QueryCardByOrderReponse> queryCardByOrder(RequestBody body);
        Observable<CheckInRoomResponse> checkInRoom(RequestBody body);
        /**
         * Returns RoomInfoPollingResponse, the type View.onRoomInfoSuccess takes. The Presenter
         * method with that result is named getRoomInfo, not pollRoomInfo.
         */
        Observable<RoomInfoPollingResponse> pollRoomInfo(RequestBody body);
        Observable<PlayGameResponse> playGameInRoom(RequestBody body);
        Observable<ShareKeyResponse> getShareKey(RequestBody body);
        Observable<MenberCardListResponse> getMemberCardList(RequestBody body);
        /**
         * payMemberCardByCash and payMemberCardByCashV2 take the same argument and return the same
         * type; in this contract they differ only by name.
         */
        Observable<MenberCardByXianJinResponse> payMemberCardByCash(RequestBody body);
        Observable<MenberCardByXianJinAliPayResponse> payMemberCardByCashAliPay(RequestBody body);
        Observable<MenberCardByXianJinResponse> payMemberCardByCashV2(RequestBody body);
        /**
         * This is the only Model method returning WechatPayAndAliPayResponse, the type
         * onOrderWxPaySuccess receives. By type, requestAliPay pairs with onOrderAliPaySuccess and
         * payByPayPal with onOrderPayPalSuccess.
         */
        Observable<WechatPayAndAliPayResponse> createWechatAliPayOrder(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void propWxPay(RequestBody body);
        public abstract void getPropMallList(RequestBody body);
        public abstract void getPayTypeList(RequestBody body);
        public abstract void queryCardByOrder(RequestBody body);
        /**
         * Takes three values beyond the body: an int and two Strings. No Model method has
         * parameters for them, since every Model call takes only a RequestBody.
         */
        public abstract void quitRoom(RequestBody body, int type, String name, String extra);
        public abstract void getRoomInfo(RequestBody body);
        public abstract void getShareKey(RequestBody body);
        public abstract void getSimilarGameList(RequestBody body);
        public abstract void closeGame(RequestBody body, String scId, String from);
        public abstract void collect(RequestBody body);
        public abstract void cancelCollect(RequestBody body);
        public abstract void getUserAccount(RequestBody body);
        public abstract void getUserRankList(RequestBody body);
        public abstract void createOrder(RequestBody body);
        public abstract void orderAliPay(RequestBody body);
        public abstract void orderPayPal(RequestBody body);
        public abstract void orderWxPay(RequestBody body);
        public abstract void switchRoomGame(RequestBody body);
        /**
         * isCanShow is boxed and named like the second argument of View.onArchiveListSuccess; a
         * null here is a possible value.
         */
        public abstract void getArchiveList(RequestBody body, Boolean isCanShow);
        public abstract void deleteArchive(RequestBody body);
        /**
         * Both flags are boxed Booleans named like the arguments of View.onCancelQueueSuccess, so
         * null is a possible value for either.
         */
        public abstract void cancelQueue(RequestBody body, Boolean isRetry, Boolean isQueueRoom);
        public abstract void useProp(RequestBody body);
        public abstract void checkBeforeRoom(RequestBody body);
        public abstract void checkGame(RequestBody body);
        public abstract void checkInRoom(RequestBody body, String roomId);
        public abstract void coinBuyCard(RequestBody body);
        public abstract void setDefaultArchive(RequestBody body);
        public abstract void getCommentList(RequestBody body);
        public abstract void getGameDetail(RequestBody body);
        public abstract void takeoverGame(RequestBody body);
        /**
         * type is not an argument of Model.getGameRecord. The View callback for record lists
         * receives a String tag beside the response.
         */
        public abstract void getGameRecordList(RequestBody body, String type);
        public abstract void reconnectGame(RequestBody body);
        public abstract void memberCardCoinBuy(RequestBody body);
        public abstract void memberCardAliPay(RequestBody body);
        public abstract void memberCardPayPal(RequestBody body);
        public abstract void memberCardWxPay(RequestBody body);
        public abstract void getMemberCardList(RequestBody body);
        public abstract void getMyQueue(RequestBody body);
        public abstract void playGame(RequestBody body);
        public abstract void getQueueStatus(RequestBody body);
        public abstract void propAliPay(RequestBody body);
        public abstract void propPayPal(RequestBody body);
    }
}
