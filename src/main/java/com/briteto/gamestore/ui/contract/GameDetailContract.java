package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameDefaultArchiveResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyArchiveListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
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
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface GameDetailContract {
    interface View extends BaseView {
        void getSimilarGameListSuc(SimilarGameListResponse response);
        void getGameCommentListSuc(GameCommentListResponse response);
        void getCollectingGameSuc();
        void getUnCollectingGameSuc();
        void getShareKeySuc(ShareKeyResponse response);
        /**
         * Here the order is gameId, roomId, but Presenter.getStopGame takes roomId, gameId. Both
         * are String, so a swap compiles silently.
         */
        void getStopGameSuc(String gameId, String roomId);
        void getUpdateRoomDetailSuc();
        /**
         * type, roomId and gameId keep the order of Presenter.getRoomGameExitRoom.
         * Model.getRoomGameExitRoom takes the body only, so these values travel through the
         * presenter.
         */
        void getRoomGameExitRoomSuc(int type,  String roomId, String gameId);
        void getRoomGameCloseRoomSuc(int type,  String roomId, String gameId);
        /**
         * Start, reconnect and getPlayGameMsg all deliver PlayGameResponse, so one handler of that
         * type can serve all three.
         */
        void getGameTakePlaySuc(PlayGameResponse response);
        void getGameReConnectSuc(PlayGameResponse response);

        void getPlayQueueSuc(PlayGameQueueResponse response);
        /**
         * Both queue failure callbacks receive the full PlayGameQueueResponse rather than a
         * message, so the view can read response fields on failure.
         */
        void getPlayQueueFail(PlayGameQueueResponse response);
        void getPlayQueueFail_Cancel(PlayGameQueueResponse response);
        void getMyQueueSuc(MyQueueResponse response);
        /**
         * The getMyQueue failure path likewise gets the whole MyQueueResponse.
         */
        void getMyQueueFail(MyQueueResponse response);

        /**
         * gameId comes from Presenter.getGameRecordList. Model.getGameRecordList takes only the
         * body.
         */
        void getGameRecordListSuc(GameRecordResponse response, String gameId);
        void getUserRankListSuc(UserRankListResponse response);
        void getGameDefaultArchiveStartUpSuc(GameDefaultArchiveResponse response);
        void setGameDefaultArchiveStartUpSuc();
        void getRoomInfoPollingSuc(RoomInfoPollingResponse response);
        void getCheckBeforeInRoomOrCreateRoomSuc(CheckBeforeInRoomOrCreateRoomResponse response);
        /**
         * This takes the CheckInRoomResponse that Model.getCheckInRoom returns, though it lacks
         * the Suc suffix the other callbacks use.
         */
        void  getCheckInRoom(CheckInRoomResponse response);

        void getCheckGameSuc(CheckGameResponse response);
        /**
         * The game check has two string failures, a not-enough-money case and a general one. This
         * lets the view branch without parsing the message.
         */
        void getCheckGameFailNoEnoughMoney(String s);
        void getCheckGameFail(String s);
        void getPlayGameMsgSuc(PlayGameResponse response);
        void getPlayGameMsgFail(PlayGameResponse response);
        /**
         * Both flags are boxed and echoed from Presenter.getCancelQueue. A null flag throws when
         * unboxed in a condition.
         */
        void getCancelQueueSuc(Boolean isGameStart, Boolean isGameOver);
        void getCancelQueueFail(String s);

        void getPropMallListSuc(PropMallListResposne response);
        void getPropBuyWxPaySuc(PropBuyWxPayResponse response);
        void getPropBuyAliPaySuc(PropBuyAliPayResponse response);
        void getPropBuyPayPalSuc(PropBuyPayPalResponse response);
        void getCoinBuySuc(CoinBuyCardResponse response);
        void getQueryCardByOrderSuc(QueryCardByOrderReponse response);

        void getPayTypeSuc(PayTypeResponse response);

        void getMenberCardListSuc(MenberCardListResponse response);
        void getUserAccountSuc(UserAccountResponse response);
        /**
         * WeChat and PayPal card purchases share MenberCardByXianJinResponse, while Alipay has its
         * own MenberCardByXianJinAliPayResponse. So each pay channel keeps a separate callback.
         */
        void getMenberCardByCoin_WXPAY_SUC(MenberCardByXianJinResponse response);
        void getMenberCardByCoin_ALIPAY_SUC(MenberCardByXianJinAliPayResponse response);
        void getMenberCardByCoin_PAYPALSuc(MenberCardByXianJinResponse response);
        /**
         * Model.getMenberCardByCash returns only BaseRespose, so this callback carries no data.
         */
        void getMenberCardByCashSuc();

        void getCardUseSuc();
        void getMyArchiveListSuc(MyArchiveListResponse response);

        void getGameDetailSuc(GameDetailResponse response);
        void getCDFileDelSuc(BaseRespose response);

        void fail(String s);
    }
    /**
     * Every Model call takes only a RequestBody. Ids and flags the View needs back are not part of
     * these requests.
     */
    interface Model extends BaseModel {
        Observable<SimilarGameListResponse> getSimilarGameList(RequestBody body);
        Observable<GameCommentListResponse> getGameCommentList(RequestBody body);
        Observable<BaseRespose> getCollectingGame(RequestBody body);
        Observable<BaseRespose> getUnCollectingGame(RequestBody body);
        Observable<ShareKeyResponse> getShareKey(RequestBody body);
        Observable<BaseRespose> getStopGame(RequestBody body);
        Observable<BaseRespose> getUpdateRoomDetail(RequestBody body);
        Observable<BaseRespose> getRoomGameExitRoom(RequestBody body);
        Observable<BaseRespose> getRoomGameCloseRoom(RequestBody body);
        Observable<PlayGameResponse> getGameTakePlay(RequestBody body);
        Observable<PlayGameResponse> getGameReConnect(RequestBody body);

        Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody body);
        Observable<MyQueueResponse> getMyQueue(RequestBody body);

        Observable<GameRecordResponse> getGameRecordList(RequestBody body);
        Observable<UserRankListResponse> getUserRankList(RequestBody body);
        Observable<GameDefaultArchiveResponse> getGameDefaultArchiveStartUp(RequestBody body);
        Observable<BaseRespose> setGameDefaultArchiveStartUp(RequestBody body);
        Observable<RoomInfoPollingResponse> getRoomInfoPolling(RequestBody body);
        Observable<CheckBeforeInRoomOrCreateRoomResponse> getCheckBeforeInRoomOrCreateRoom(RequestBody body);
        Observable<CheckInRoomResponse> getCheckInRoom(RequestBody body);
        Observable<CheckGameResponse> getCheckGame(RequestBody body);
        Observable<PlayGameResponse> getPlayGameMsg(RequestBody body);
        Observable<BaseRespose> getCancelQueue(RequestBody body);
        Observable<PropMallListResposne> getPropMallList(RequestBody body);

        Observable<PropBuyWxPayResponse> getPropBuyWxPay(RequestBody body);
        Observable<PropBuyAliPayResponse> getPropBuyAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> getPropBuyPayPal(RequestBody body);
        Observable<CoinBuyCardResponse> getCoinBuy(RequestBody body);
        Observable<QueryCardByOrderReponse> getQueryCardByOrder(RequestBody body);

        Observable<PayTypeResponse> getPayType(RequestBody body);

        Observable<MenberCardListResponse> getMenberCardList(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY (RequestBody body);
        Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY(RequestBody body);
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_PAYPAL(RequestBody body);
        Observable<BaseRespose> getMenberCardByCash(RequestBody body);
        Observable<BaseRespose> getCardUse(RequestBody body);
        Observable<MyArchiveListResponse> getMyArchiveList(RequestBody body);
        Observable<GameDetailResponse> getGameDetail(RequestBody body);
        Observable<BaseRespose> getCDFileDel(RequestBody body);
    }
    /**
     * The extra arguments on getStopGame, room exit/close, getGameRecordList and getCancelQueue
     * are not accepted by the matching Model calls. Their values reappear in the View callbacks.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSimilarGameList(RequestBody body);
        public abstract void getGameCommentList(RequestBody body);
        public abstract void getCollectingGame(RequestBody body);
        public abstract void getUnCollectingGame(RequestBody body);
        public abstract void getShareKey(RequestBody body);
        public abstract void getStopGame(RequestBody body, String roomId, String gameId);
        public abstract void getUpdateRoomDetail(RequestBody body);
        public abstract void getRoomGameExitRoom(RequestBody body, int type, String roomId, String gameId);
        public abstract void getRoomGameCloseRoom(RequestBody body, int type, String roomId, String gameId);
        public abstract void getGameTakePlay(RequestBody body);
        public abstract void getGameReConnect(RequestBody body);

        public abstract void getPlayGameQueue(RequestBody body);
        public abstract void getMyQueue(RequestBody body);

        public abstract void getGameRecordList(RequestBody body, String gameId);
        public abstract void getUserRankList(RequestBody body);
        public abstract void getGameDefaultArchiveStartUp(RequestBody body);
        public abstract void setGameDefaultArchiveStartUp(RequestBody body);
        public abstract void getRoomInfoPolling(RequestBody body);
        public abstract void getCheckBeforeInRoomOrCreateRoom(RequestBody body);
        public abstract void getCheckInRoom(RequestBody body);
        public abstract void getCheckGame(RequestBody body);
        public abstract void getPlayGameMsg(RequestBody body);
        public abstract void getCancelQueue(RequestBody body, Boolean isGameStart, Boolean isGameOver);
        public abstract void getPropMallList(RequestBody body);

        public abstract void getPropBuyWxPay(RequestBody body);
        public abstract void getPropBuyAliPay(RequestBody body);
        public abstract void getPropBuyPayPal(RequestBody body);
        public abstract void getCoinBuy(RequestBody body);
        public abstract void getQueryCardByOrder(RequestBody body);

        public abstract  void getPayType(RequestBody body);

        public abstract  void getMenberCardList(RequestBody body);
        public abstract  void getUserAccount(RequestBody body);
        public abstract  void getMenberCardByCoin_WXPAY(RequestBody body);
        public abstract  void getMenberCardByCoin_ALIPAY(RequestBody body);
        public abstract  void getMenberCardByCoin_PAYPAL(RequestBody body);
        public abstract  void getMenberCardByCash(RequestBody body);

        public abstract  void getCardUse(RequestBody body);

        public abstract void getMyArchiveList(RequestBody body);
        public abstract void getGameDetail(RequestBody body);
        public abstract void getCDFileDel(RequestBody body);
    }
}
