/*
 * Declares the request, callback and presenter contract for the game room screen. It covers room
 * info, game checks, starting and reconnecting play, queueing, coin and member-card purchase, and
 * the prop mall. Every Model method takes an okhttp3 RequestBody and returns an rx Observable of
 * one response type. Every View method is a callback taking a response, a String or nothing. The
 * abstract Presenter exposes void request methods, so results can only come back through the View.
 * Response types link the three parts, but not one to one: PlayGameResponse is returned by three
 * Model methods and accepted by four View callbacks.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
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

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Members of an interface are implicitly public and static, so Model, View and the abstract
 * Presenter class are public static nested types that implementations in any package can reference
 * as GameRoomDetailContract.Model and so on.
 */
public interface GameRoomDetailContract {

    /**
     * Each method hands back an Observable instead of a finished result, so the response reaches
     * the caller asynchronously through subscription and never as a return value.
     */
    interface Model extends BaseModel {

        //获取房间信息
        Observable<GameRoomInfoResponse> getGameRoomInfo(RequestBody requestBody);

        //游戏检测
        Observable<CheckGameResponse> getCheckGame(RequestBody requestBody);

        //退出房间
        Observable<BaseRespose> getQuitRoom(RequestBody requestBody);

        //获取游戏详情
        Observable<GameDetailResponse> getGameDetail(RequestBody requestBody);

        //获取游戏记录
        Observable<GameRecordResponse> getGameRecordList(RequestBody requestBody);

        //取消游戏
        Observable<BaseRespose> getStopGame(RequestBody requestBody);

        //游戏体验开始游戏
        Observable<PlayGameResponse> getGameTakePlay(RequestBody requestBody);

        //排队等待
        Observable<MyQueueResponse> getMyQueue(RequestBody requestBody);

        /**
         * Its PlayGameQueueResponse is the parameter type of both onQueueStatus and onQueueReady,
         * so the type alone does not choose between those two callbacks.
         */
        Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody requestBody);

        /**
         * Returns the same PlayGameResponse as getGameTakePlay and getGameReConnect, so callers
         * cannot tell these replies apart by type.
         */
        Observable<PlayGameResponse> getPlayGameMsg(RequestBody requestBody);

        //取消排队等待
        Observable<BaseRespose> getCancelQueue(RequestBody requestBody);

        //获取商城中体验币的列表
        Observable<CoinBuyCardResponse> getCoinBuy(RequestBody requestBody);

        //获取会员卡可用支付类型
        Observable<PayTypeResponse> getPayType(RequestBody requestBody);

        //开通会员卡的列表
        Observable<MenberCardListResponse> getMenberCardList(RequestBody requestBody);

        //现金开月卡
        Observable<BaseRespose> getMenberCardByCash(RequestBody requestBody);

        //微信开通会员卡
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY(RequestBody requestBody);

        //支付宝开通会员卡
        Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY(RequestBody requestBody);

        //获取道具商城列表接口
        Observable<PropMallListResposne> getPropMallList(RequestBody requestBody);

        /**
         * Paired with getPropBuyAliPay below. Both take a RequestBody, and the payment route is
         * picked by which of the two is called.
         */
        Observable<PropBuyWxPayResponse> getPropBuyWxPay(RequestBody requestBody);

        /**
         * Its PropBuyAliPayResponse matches the parameter of getPropBuyAliPaySuc in View, just as
         * PropBuyWxPayResponse matches getPropBuyWxPaySuc.
         */
        Observable<PropBuyAliPayResponse> getPropBuyAliPay(RequestBody requestBody);

        /**
         * Reconnects to a game. The PlayGameResponse is delivered through onPlayGameReconnect.
         */
        Observable<PlayGameResponse> getGameReConnect(RequestBody requestBody);
    }

    /**
     * The callbacks take three shapes. onError, showToast and onStopGame take only a String.
     * close, exitGame, getCoinBuySuc and getMenberCardByCashSuc take nothing. The rest take a
     * whole response object.
     */
    interface View extends BaseView {

        /**
         * Takes message text only, so any failure must be reduced to a String before it reaches
         * the screen.
         */
        void onError(String msg);

        //获取房间信息
        void onRoomInfo(GameRoomInfoResponse gameRoomInfoResponse);

        //游戏检测
        void onGameChecked(CheckGameResponse checkGameResponse);

        /**
         * Has the same String-only signature as onError; the two differ only in which one a caller
         * chooses to invoke.
         */
        void showToast(String msg);

        //退出房间
        void close();

        //获取游戏详情
        void onGameDetail(GameDetailResponse gameDetailResponse);

        //获取游戏记录
        void onGameRecords(GameRecordResponse gameRecordResponse);

        //取消游戏
        void onStopGame(String code);

        //游戏体验开始游戏
        void onPlayGameStart(PlayGameResponse playGameResponse);

        //排队等待
        void onQueueCheck(MyQueueResponse myQueueResponse);

        /**
         * Accepts the same MyQueueResponse as onQueueCheck; which of the two runs is decided by
         * the caller, not by the data.
         */
        void onMyQueue(MyQueueResponse myQueueResponse);

        /**
         * Success callback for getGameQueue.
         */
        void onQueueStatus(PlayGameQueueResponse playGameQueueResponse);

        /**
         * Shares its parameter type with onQueueStatus above, and both are named by getGameQueue
         * as its possible outcomes.
         */
        void onQueueReady(PlayGameQueueResponse playGameQueueResponse);

        /**
         * Success callback for enterQueue. It is kept apart from onPlayGameStart even
         * though the response type is the same.
         */
        void onGameReady(PlayGameResponse playGameResponse);

        /**
         * Accepts the same PlayGameResponse as onPlayGameStart, onGameReady and
         * onPlayGameReconnect.
         */
        void onPlayGameQueued(PlayGameResponse playGameResponse);

        //取消排队等待
        void exitGame();

        //获取商城中体验币的列表
        void getCoinBuySuc();

        //获取会员卡可用支付类型
        void onPayType(PayTypeResponse payTypeResponse);

        //开通会员卡的列表
        void getMenberCardListSuc(MenberCardListResponse menberCardListResponse);

        //现金开月卡
        void getMenberCardByCashSuc();

        //微信开通会员卡
        void getMenberCardByCoin_WXPAY_SUC(MenberCardByXianJinResponse menberCardByXianJinResponse);

        //支付宝开通会员卡
        void getMenberCardByCoin_ALIPAY_SUC(MenberCardByXianJinAliPayResponse menberCardByXianJinAliPayResponse);

        /**
         * Failure counterpart of onRoomInfo. It receives the full GameRoomInfoResponse.
         */
        void showIdleWarning(GameRoomInfoResponse gameRoomInfoResponse);

        //获取道具商城的列表
        void onPropMallList(PropMallListResposne propMallListResposne);

        /**
         * Receives the reply of the Model's getPropBuyWxPay request type, PropBuyWxPayResponse.
         */
        void getPropBuyWxPaySuc(PropBuyWxPayResponse propBuyWxPayResponse);

        /**
         * Receives PropBuyAliPayResponse, the type returned by getPropBuyAliPay in Model.
         */
        void getPropBuyAliPaySuc(PropBuyAliPayResponse propBuyAliPayResponse);

        /**
         * The fourth callback taking PlayGameResponse. resumeGame in Presenter names it as where
         * its result arrives.
         */
        void onPlayGameReconnect(PlayGameResponse playGameResponse);
    }

    /**
     * Extending BasePresenter with this contract's View and Model binds an implementation to
     * exactly these callbacks and requests. closeSc is the only method with an argument besides
     * the RequestBody, and its String matches the parameter of View.onStopGame.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取房间信息
        public abstract void getRoomInfo(RequestBody requestBody);

        //游戏检测
        public abstract void checkGame(RequestBody requestBody);

        //退出房间
        public abstract void getQuitRoom(RequestBody requestBody);

        //获取游戏详情
        public abstract void getGameDetail(RequestBody requestBody);

        //获取游戏记录
        public abstract void getGameRecordList(RequestBody requestBody);

        //取消游戏
        public abstract void closeSc(RequestBody requestBody, String code);

        //游戏体验开始游戏
        public abstract void startGame(RequestBody requestBody);

        //排队等待
        public abstract void getMyQueue(RequestBody requestBody);

        /**
         * Starts the play-queue request. The outcome goes to onQueueStatus or onQueueReady.
         */
        public abstract void getGameQueue(RequestBody requestBody);

        /**
         * Starts the play-message request. The outcome goes to onGameReady or
         * onPlayGameQueued.
         */
        public abstract void enterQueue(RequestBody requestBody);

        //取消排队等待
        public abstract void quitQueue(RequestBody requestBody);

        //获取商城中体验币的列表
        public abstract void getCoinBuy(RequestBody requestBody);

        //获取会员卡可用支付类型
        public abstract void getPayType(RequestBody requestBody);

        //开通会员卡的列表
        public abstract void getMenberCardList(RequestBody requestBody);

        //现金开月卡
        public abstract void getMenberCardByCash(RequestBody requestBody);

        //微信开通会员卡
        public abstract void getMenberCardByCoin_WXPAY(RequestBody requestBody);

        //支付宝开通会员卡
        public abstract void getMenberCardByCoin_ALIPAY(RequestBody requestBody);

        //获取道具商城列表接口
        public abstract void getPropMallList(RequestBody requestBody);

        //微信支付购买道具
        public abstract void getPropBuyWxPay(RequestBody requestBody);

        //支付宝支付购买道具
        public abstract void getPropBuyAliPay(RequestBody requestBody);

        /**
         * Starts a reconnect. Its result arrives through onPlayGameReconnect.
         */
        public abstract void resumeGame(RequestBody requestBody);
    }
}
