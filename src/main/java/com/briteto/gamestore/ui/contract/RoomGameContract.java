/*
 * Declares the room game screen's contract, which puts many features behind one Presenter, Model
 * and View. These include order creation and payment by Alipay, PayPal or WeChat, prop purchases
 * and the prop mall list, queueing and queue cards, microphone and control hand-over between room
 * users, following, kicking out, room switches and leaving a game session. Each Presenter method
 * takes an okhttp RequestBody and has a Model method of the same name that returns an RxJava
 * Observable. The View declares more callbacks than there are response types, so several callbacks
 * share one type.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.bean.QueryCardByOrderReponse;
import com.briteto.gamestore.bean.RoomGameKickOutResponse;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.together.ChangeRoomSwitchResponse;
import com.briteto.gamestore.bean.together.CheckControlPowerReponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.bean.together.RoomGameHwLockOrTextOperaResponse;
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse;
import com.briteto.gamestore.bean.together.RoomGameUserOperaMicResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**     
  * 类名称：RoomGameContract      
  * 类描述：房间游戏契约类       
  */
public interface RoomGameContract {

    /**
     * Every request takes a prebuilt RequestBody (RoomGameApi builds them); exitGameSessions also
     * takes the session id.
     */
    public abstract class Presenter extends BasePresenter<RoomGameContract.View, RoomGameContract.Model> {
        /**
         * Each of these four has a View callback that takes its Model's response type:
         * onCreateOrder, onAliPay, onPayPal and onWxPay.
         */
        public abstract void createOrder(RequestBody body);
        public abstract void payByAliPay(RequestBody body);
        public abstract void payByPayPal(RequestBody body);
        public abstract void payByWechatOrAliPay(RequestBody body);
        /**
         * cancelQueue and useCard emit only BaseRespose, and their callbacks, onQueueCanceled and
         * onCardUsed, take no argument.
         */
        public abstract void cancelQueue(RequestBody body);
        public abstract void useCard(RequestBody body);
        public abstract void changeRoomSwitch(RequestBody body);
        /**
         * Yields CoinBuyCardResponse, and unlike the balance purchase in the prop mall contract,
         * that response reaches a View callback here, onCoinBuyCard.
         */
        public abstract void buyCoinCard(RequestBody body);
        public abstract void followOrCancelPerson(RequestBody body);
        /**
         * playGame and joinPlayingGame both emit PlayGameResponse, and four View callbacks take
         * that type (onPlayGame, onQueueGame, onReconnectGame, onUseQueueCard), so the type alone
         * does not tell which callback a response is meant for.
         */
        public abstract void playGame(RequestBody body);
        public abstract void joinPlayingGame(RequestBody body);
        /**
         * Prop purchases use their own Prop* response types, separate from the recharge payment
         * types above, with the callbacks onPropAliPay, onPropPayPal and onPropWxPay.
         */
        public abstract void buyPropByAliPay(RequestBody body);
        public abstract void buyPropByPayPal(RequestBody body);
        public abstract void buyPropByWxPay(RequestBody body);
        /**
         * loadPropMall returns the list type PropMallListResposne, spelled as declared, which
         * reaches the View through onPropMallList.
         */
        public abstract void loadPropMall(RequestBody body);
        /**
         * Returns PayTypeV3Rep, the same type the other two contracts use for payment types, and
         * the View receives it through onPayTypes.
         */
        public abstract void loadPayTypes(RequestBody body);
        public abstract void queryCardByOrder(RequestBody body);
        /**
         * From here to returnControl, every microphone and control request except kickOutRoomUser
         * emits a bare BaseRespose, and its callbacks, such as onMikeAgreed, onMikeApplied,
         * onMikeRemoved and onControlApplied, take no argument.
         */
        public abstract void agreeMikeApply(RequestBody body);
        public abstract void cancelMikeApply(RequestBody body);
        public abstract void agreeControlApply(RequestBody body);
        public abstract void giveControlToUser(RequestBody body);
        /**
         * Kicking out is the one room-management call with its own response type,
         * RoomGameKickOutResponse, which reaches the View through onKickOut.
         */
        public abstract void kickOutRoomUser(RequestBody body);
        public abstract void applyMike(RequestBody body);
        public abstract void removeUserMike(RequestBody body);
        public abstract void applyControl(RequestBody body);
        public abstract void returnControl(RequestBody body);
        public abstract void loadRoomUsers(RequestBody body);
        /**
         * The Model's exitGameSessions takes the body alone, so the session id stays with the
         * presenter unless it is placed in the body; onGameClosed is the View callback that takes
         * a session string.
         */
        public abstract void exitGameSessions(RequestBody body, String gameSessionsId);
    }

    public interface Model extends BaseModel {
        Observable<CreateOrderResponse> createOrder(RequestBody body);
        Observable<AliPayResponse> payByAliPay(RequestBody body);
        Observable<PayPalResponse> payByPayPal(RequestBody body);
        Observable<WechatPayAndAliPayResponse> payByWechatOrAliPay(RequestBody body);
        Observable<BaseRespose> cancelQueue(RequestBody body);
        Observable<BaseRespose> useCard(RequestBody body);
        Observable<ChangeRoomSwitchResponse> changeRoomSwitch(RequestBody body);
        Observable<CoinBuyCardResponse> buyCoinCard(RequestBody body);
        Observable<FollowOrCancelPeopleResponse> followOrCancelPerson(RequestBody body);
        Observable<PlayGameResponse> playGame(RequestBody body);
        Observable<PlayGameResponse> joinPlayingGame(RequestBody body);
        Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody body);
        Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody body);
        Observable<PropMallListResposne> loadPropMall(RequestBody body);
        Observable<PayTypeV3Rep> loadPayTypes(RequestBody body);
        Observable<QueryCardByOrderReponse> queryCardByOrder(RequestBody body);
        Observable<BaseRespose> agreeMikeApply(RequestBody body);
        Observable<BaseRespose> cancelMikeApply(RequestBody body);
        Observable<BaseRespose> agreeControlApply(RequestBody body);
        Observable<BaseRespose> giveControlToUser(RequestBody body);
        Observable<RoomGameKickOutResponse> kickOutRoomUser(RequestBody body);
        Observable<BaseRespose> applyMike(RequestBody body);
        Observable<BaseRespose> removeUserMike(RequestBody body);
        Observable<BaseRespose> applyControl(RequestBody body);
        Observable<BaseRespose> returnControl(RequestBody body);
        Observable<RoomUserListResponse> loadRoomUsers(RequestBody body);
        Observable<BaseRespose> exitGameSessions(RequestBody body);
    }

    /**
     * A failed request and a response other than 200 end in onError, except where the presenter
     * names another callback.
     */
    public interface View extends BaseView {
        void onQueryCardByOrder(QueryCardByOrderReponse response);
        void onUseQueueCard(PlayGameResponse response);
        void onQueueCanceled();
        void onCardUsed();
        void onLeaveMike();
        void onFollowResult(FollowOrCancelPeopleResponse response);
        void onGameSessionInvalid(String message);
        void onKickOut(RoomGameKickOutResponse response);
        void onMikeRemoved();
        void onRoomSwitchChanged(ChangeRoomSwitchResponse response);
        /**
         * onError and onMessage each take a plain String, and onGameSessionInvalid gives a
         * separate String callback for an invalid session.
         */
        void onError(String error);
        void onPayTypes(PayTypeV3Rep response);
        void onCreateOrder(CreateOrderResponse response);
        void onMikeAgreed();
        void onAliPay(AliPayResponse response);
        void onPropAliPay(PropBuyAliPayResponse response);
        void onControlApplied();
        void onMikeApplied();
        void onPayPal(PayPalResponse response);
        void onPropWxPay(PropBuyWxPayResponse response);
        void onRoomUserList(RoomUserListResponse response);
        void onWxPay(WechatPayAndAliPayResponse response);
        void onGameClosed(String gameSession);
        void onControlApplyAgreed();
        void onPropPayPal(PropBuyPayPalResponse response);
        void onControlGiveSuccess();
        void onMessage(String message);
        void onReconnectGame(PlayGameResponse response);
        void onPlayGame(PlayGameResponse response);
        void onCoinBuyCard(CoinBuyCardResponse response);
        void onControlReturned();
        void onPropMallList(PropMallListResposne response);
        void onQueueGame(PlayGameResponse response);
    }
}
