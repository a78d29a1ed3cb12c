package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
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
     * Every request takes a prebuilt RequestBody. Only getStopGame and getCheckControlPower take
     * extra arguments; these are not sent to the Model and instead come back to the View on
     * success.
     */
    public abstract class Presenter extends BasePresenter<RoomGameContract.View, RoomGameContract.Model> {
        //获取房间信息
        public abstract void getRoomInfoOnce(RequestBody body);
        //获取房间信息（轮询）
        public abstract void getRoomInfoPolling(RequestBody body);
        //游戏重连
        public abstract void getGameReConnect(RequestBody body);
        //查看游戏队列及是否在队列中
        public abstract void getPlayGameQueue(RequestBody body);
        //申请游戏
        public abstract void getGameTakePlay(RequestBody body);
        //查看游戏剩余时间
        public abstract void getPlayGameMsg(RequestBody body);
        //验证游戏申请
        public abstract void getCheckGame(RequestBody body);
        //获取用户账户信息
        public abstract void getUserAccount(RequestBody body);
        //余额购买信鱼币
        public abstract void getCoinBuy(RequestBody body);
        //房间成员
        public abstract void getRoomUserList(RequestBody body);
        //麦位上麦
        public abstract void getRoomGameUpMic(RequestBody body);
        //麦位下麦
        public abstract void getRoomGameRemoveMic(RequestBody body);
        //麦位排麦
        public abstract void getRoomGameLineupMic(RequestBody body);
        //麦位抱麦
        public abstract void getRoomGameEmbraceMic(RequestBody body);
        //取消排麦
        public abstract void getRoomGameCancelMic(RequestBody body);
        //锁麦/解锁麦位
        public abstract void getRoomGameLockMicOrUnLock(RequestBody body);
        //锁麦/解锁麦位-所有
        public abstract void getRoomGameLockMicOrUnLockAll(RequestBody body);

        //关闭房间
        public abstract void getRoomGameCloseRoom(RequestBody body);
        //退出房间
        public abstract void getRoomGameExitRoom(RequestBody body);
        //结束游戏
        public abstract void getStopGame(RequestBody body,String type);
        //赠送会员时长
        public abstract void getShareKey(RequestBody body);
        //获取关注粉丝状态
        public abstract void getFollowOrCancelPeople(RequestBody body);
        //房间游戏用户操作麦位
        public abstract void getRoomGameUserOperaMic(RequestBody body);
        //房间游戏用户详情
        public abstract void getRoomGameUserInfoDetail(RequestBody body);
        //更新房间信息
        public abstract void getUpdateRoomDetail(RequestBody body);
        //更新房间开关属性
        public abstract void getChangeRoomSwitch(RequestBody body);
        //获取控制权加锁
        public abstract void getCheckControlPower(RequestBody body,String roomId,String type);
        //游戏模式申请控制权
        public abstract void getRoomGameUserApplyPlayGame(RequestBody body);
        //刷卡申请/排队控制权
        public abstract void getCardUse(RequestBody body);
        //取消排队
        public abstract void getCancelQueue(RequestBody body);
        //会员充值-余额
        public abstract void getMenberCardByCash(RequestBody body);
        //踢人
        public abstract void getRoomGameKickOutRoom(RequestBody body);
        //主持人取得控制权
        public abstract void getRoomGameHwAgreeControl(RequestBody body);
        //主持人拒绝控制权申请/排队
        public abstract void getRoomGameHwRefuseControl(RequestBody body);
        //主持人赠送控制权
        public abstract void getRoomGameHwGiveControl(RequestBody body);
        //主持人同意申请控制权
        public abstract void getRoomGameHwAgreeApply(RequestBody body);
        //主持人拒绝申请控制权
        public abstract void getRoomGameHwRefuseApply(RequestBody body);
        //主持人文本聊天锁定及全麦禁言操作
        public abstract void getRoomGameHwLockOrTextOpera(RequestBody body);
        //主持人回收控制权
        public abstract void getRoomGameHwRecoverControl(RequestBody body);
        //退出-主持人归还控制权、麦序归位
        public abstract void getRoomGameReturnControl(RequestBody body);
        //用户游戏退出-麦序归位
        public abstract void getRoomGameUserReturnControl(RequestBody body);
        //主持人回收控制权（整台回收）
        public abstract void getRoomGameHwRecoveryControl(RequestBody body);

        //信鱼币购买会员卡
        public abstract void getMenberCardByCoin_WXPAY(RequestBody body);
        //查询支持的支付方式um
        public abstract void getPayType(RequestBody body);
        //信鱼币购买会员卡
        public abstract void getMenberCardByCoin_ALIPAY(RequestBody body);
        //查询信鱼币购买会员卡订单状态
        public abstract void getQueryCardByOrder(RequestBody body);
        //查询游戏记录
        public abstract void getGameRecordList(RequestBody body);
        //查询会员卡列表
        public abstract void getMenberCardList(RequestBody body);
        //查询上座时排队信息
        public abstract void getMyQueue(RequestBody body);

        //道具城信鱼币查询道具列表
        public abstract void getPropMallList(RequestBody body);
        //道具城购买道具-微信
        public abstract void getPropBuyWxPay(RequestBody body);
        //道具城购买道具-支付宝
        public abstract void getPropBuyAliPay(RequestBody body);
        //道具城购买道具-paypal
        public abstract void getPropBuyPayPal(RequestBody body);
        /**
         * The PayPal member-card purchase shares MenberCardByXianJinResponse with the WeChat one,
         * while the Alipay variant has its own response type.
         */
        public abstract void getMenberCardByCoin_PAYPAL(RequestBody body);

    }

    /**
     * There is one Observable per Presenter call, with the same name. The Model methods take only
     * the body, so the presenter must keep any extra Presenter argument itself.
     */
    public interface Model extends BaseModel {
        Observable<RoomInfoResponse> getRoomInfoOnce(RequestBody body);
        /**
         * The one-off room fetch and the polling fetch return different response types and report
         * to different success and failure callbacks.
         */
        Observable<RoomInfoPollingResponse> getRoomInfoPolling(RequestBody body);
        /**
         * Reconnect, applying to play and the remaining-time query all return PlayGameResponse.
         */
        Observable<PlayGameResponse> getGameReConnect(RequestBody body);
        Observable<PlayGameQueueResponse> getPlayGameQueue(RequestBody body);
        Observable<PlayGameResponse> getGameTakePlay(RequestBody body);
        Observable<PlayGameResponse> getPlayGameMsg(RequestBody body);
        Observable<CheckGameResponse> getCheckGame(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<CoinBuyCardResponse> getCoinBuy(RequestBody body);
        Observable<RoomUserListResponse> getRoomUserList(RequestBody body);
        /**
         * Calls typed BaseRespose carry no payload of their own. Their View success callbacks take
         * no arguments, except getStopGameSuc, which gets back a type string.
         */
        Observable<BaseRespose> getRoomGameUpMic(RequestBody body);
        Observable<BaseRespose> getRoomGameRemoveMic(RequestBody body);
        Observable<BaseRespose> getRoomGameLineupMic(RequestBody body);
        Observable<BaseRespose> getRoomGameEmbraceMic(RequestBody body);
        Observable<BaseRespose> getRoomGameCancelMic(RequestBody body);
        Observable<BaseRespose> getRoomGameLockMicOrUnLock(RequestBody body);
        Observable<BaseRespose> getRoomGameLockMicOrUnLockAll(RequestBody body);

        Observable<BaseRespose> getRoomGameCloseRoom(RequestBody body);
        Observable<BaseRespose> getRoomGameExitRoom(RequestBody body);
        /**
         * This call takes only the body. The type passed to the Presenter's getStopGame reaches
         * the View through getStopGameSuc, not through this request.
         */
        Observable<BaseRespose> getStopGame(RequestBody body);
        Observable<ShareKeyResponse> getShareKey(RequestBody body);
        Observable<FollowOrCancelPeopleResponse> getFollowOrCancelPeople(RequestBody body);
        Observable<RoomGameUserOperaMicResponse> getRoomGameUserOperaMic(RequestBody body);
        Observable<RoomGameUserInfoDetailResponse> getRoomGameUserInfoDetail(RequestBody body);
        Observable<BaseRespose> getUpdateRoomDetail(RequestBody body);
        Observable<ChangeRoomSwitchResponse> getChangeRoomSwitch(RequestBody body);
        /**
         * The roomId and type given to the Presenter are not part of this call. They come back as
         * roomId and upmic in getCheckControlPowerSuc.
         */
        Observable<CheckControlPowerReponse> getCheckControlPower(RequestBody body);
        Observable<BaseRespose> getRoomGameUserApplyPlayGame(RequestBody body);
        Observable<BaseRespose> getCardUse(RequestBody body);
        Observable<BaseRespose> getCancelQueue(RequestBody body);
        Observable<BaseRespose> getMenberCardByCash(RequestBody body);
        Observable<RoomGameKickOutResponse > getRoomGameKickOutRoom(RequestBody body);
        Observable<BaseRespose> getRoomGameHwAgreeControl(RequestBody body);
        Observable<BaseRespose> getRoomGameHwRefuseControl(RequestBody body);
        Observable<BaseRespose> getRoomGameHwGiveControl(RequestBody body);
        Observable<BaseRespose> getRoomGameHwAgreeApply(RequestBody body);
        Observable<BaseRespose> getRoomGameHwRefuseApply(RequestBody body);
        Observable<RoomGameHwLockOrTextOperaResponse> getRoomGameHwLockOrTextOpera(RequestBody body);
        /**
         * getRoomGameHwRecoverControl and getRoomGameHwRecoveryControl are distinct calls. The
         * Presenter comments mark the latter as the whole-unit recovery, so the two must not be
         * swapped.
         */
        Observable<BaseRespose> getRoomGameHwRecoverControl(RequestBody body);
        Observable<BaseRespose> getRoomGameReturnControl(RequestBody body);
        Observable<BaseRespose> getRoomGameHwRecoveryControl(RequestBody body);
        Observable<BaseRespose> getRoomGameUserReturnControl(RequestBody body);

        /**
         * WXPAY and PAYPAL both return MenberCardByXianJinResponse, while ALIPAY uses
         * MenberCardByXianJinAliPayResponse.
         */
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY(RequestBody body);
        Observable<PayTypeResponse> getPayType(RequestBody body);
        Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY(RequestBody body);
        Observable<QueryCardByOrderReponse> getQueryCardByOrder(RequestBody body);
        Observable<GameRecordResponse> getGameRecordList(RequestBody body);
        Observable<MenberCardListResponse> getMenberCardList(RequestBody body);
        Observable<MyQueueResponse> getMyQueue(RequestBody body);
        Observable<PropMallListResposne> getPropMallList(RequestBody body);
        Observable<PropBuyWxPayResponse> getPropBuyWxPay(RequestBody body);
        Observable<PropBuyAliPayResponse> getPropBuyAliPay(RequestBody body);
        Observable<PropBuyPayPalResponse> getPropBuyPayPal(RequestBody body);
        Observable<MenberCardByXianJinResponse> getMenberCardByCoin_PAYPAL(RequestBody body);

    }

    /**
     * Besides the shared fail, several requests have their own failure callbacks. Some carry a
     * message, some the full response and some nothing, so each must be handled by its own
     * signature.
     */
    public interface View extends BaseView {
        void getRoomInfoOnceSuc(RoomInfoResponse response);
        /**
         * This hands back a String named roomId, not an error message as the polling failure does.
         */
        void getRoomInfoOnceFail(String roomId);
        void getRoomInfoPollingSuc(RoomInfoPollingResponse response);
        void getRoomInfoPollingFail(String errormessgae);
        /**
         * The type parameter pairs with the extra type argument of the Presenter's getStopGame,
         * which the Model call does not take.
         */
        void getStopGameSuc(String type);
        void getGameReConnectSuc(PlayGameResponse playAuthorize);
        void getGameReConnectFail(String errormessgae);
        void getPlayQueueSuc(PlayGameQueueResponse response);
        /**
         * A queue failure is split into two callbacks, and both carry the full
         * PlayGameQueueResponse rather than a message.
         */
        void getPlayQueueFail(PlayGameQueueResponse response);
        void getPlayQueueFail_Cancel(PlayGameQueueResponse response);
        void getGameTakePlaySuc(PlayGameResponse response);
        void getPlayGameMsgSuc(PlayGameResponse response);
        void getPlayGameMsgFail(PlayGameResponse response);
        void getCheckGameSuc(CheckGameResponse response);
        void getCheckGameFail(String message);
        void getUserAccountSuc(UserAccountResponse response);
        /**
         * Unlike in the prop mall contract, getCoinBuySuc here receives the CoinBuyCardResponse.
         */
        void getCoinBuySuc(CoinBuyCardResponse response);
        void getRoomUserListSuc(RoomUserListResponse response);
        void getRoomGameUpMicSuc();
        void getRoomGameRemoveMicSuc();
        void getRoomGameLineupMicSuc();
        void getRoomGameEmbraceMicSuc();
        void getRoomGameCancelMicSuc();
        void getRoomGameLockMicOrUnLockSuc();
        void getRoomGameLockMicOrUnLockAllSuc();
        void getRoomGameCloseRoomSuc();
        /**
         * Closing a room has its own failure callback with no arguments, while exiting a room has
         * no dedicated failure callback.
         */
        void getRoomGameCloseRoomFail();
        void getRoomGameExitRoomSuc();
        void getShareKeySuc(ShareKeyResponse response);
        void getFollowOrCancelPeopleSuc(FollowOrCancelPeopleResponse response);
        void getRoomGameUserOperaMicSuc(RoomGameUserOperaMicResponse response);
        void getRoomGameUserInfoDetailSuc(RoomGameUserInfoDetailResponse response);
        void getUpdateRoomDetailSuc();
        void getChangeRoomSwitchSuc(ChangeRoomSwitchResponse response);
        /**
         * roomId and upmic pair with the roomId and type arguments of the Presenter's
         * getCheckControlPower.
         */
        void getCheckControlPowerSuc(CheckControlPowerReponse response, String roomId,
                                       String upmic);
        void getCardUseSuc();
        void getCancelQueueSuc();
        void getMenberCardByCashSuc();
        void getRoomGameKickOutRoomSuc(RoomGameKickOutResponse response);
        void getRoomGameHwAgreeControlSuc();
        void getRoomGameHwRefuseControlSuc();
        void getRoomGameHwGiveControlSuc();
        void getRoomGameHwAgreeApplySuc();
        void getRoomGameHwRefuseApplySuc();
        void getRoomGameHwLockOrTextOperaSuc(RoomGameHwLockOrTextOperaResponse response);
        void getRoomGameHwRecoverControlSuc();
        void getRoomGameReturnControlSuc();
        void getRoomGameUserReturnControlSuc();
        void getRoomGameHwRecoveryControlSuc();

        void getMenberCardByCoin_WXPAY_SUC(MenberCardByXianJinResponse response);

        void getPayTypeSuc(PayTypeResponse response);

        void getMenberCardByCoin_ALIPAY_SUC(MenberCardByXianJinAliPayResponse response);

        /**
         * This receives the result of getQueryCardByOrder, the order-status query for member cards
         * bought with 信鱼币.
         */
        void getQueryCardByOrderSuc(QueryCardByOrderReponse response);

        void getGameRecordListSuc(GameRecordResponse response);

        void getMenberCardListSuc(MenberCardListResponse response);

        void getMyQueueSuc(MyQueueResponse response);
        /**
         * The queue-info failure carries the full MyQueueResponse, not a message.
         */
        void getMyQueueFail(MyQueueResponse response);

        void getPropMallListSuc(PropMallListResposne response);

        void getPropBuyWxPaySuc(PropBuyWxPayResponse response);

        void getPropBuyAliPaySuc(PropBuyAliPayResponse response);

        void getPropBuyPayPalSuc(PropBuyPayPalResponse response);
        void getMenberCardByCoin_PAYPALSuc(MenberCardByXianJinResponse response);

        /**
         * This is the generic failure callback and passes only a message. Requests without a
         * dedicated failure callback have no other failure path in this View.
         */
        void fail(String msg);

        /**
         * The check-game request has two failure callbacks, this one and getCheckGameFail, and
         * both carry only a message. The presenter decides which one fires.
         */
        void getCheckGameFailNoEnoughMoney(String message);
    }
}
