/*
 * Maps each room-game operation of RoomGameContract.Model onto one call of the service returned by
 * ApiFactory.gitApiService(). Each method passes its RequestBody through unchanged and returns the
 * resulting Observable after composing it with RxSchedulers.ioToMain(). The class has no fields,
 * so calls share no state and may be made in any order; any required ordering between them is left
 * to the caller. No method here subscribes, so the caller has to subscribe to get a result and
 * owns the subscription.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.bean.QueryCardByOrderReponse;
import com.briteto.gamestore.bean.RoomGameKickOutResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.together.ChangeRoomSwitchResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.bean.together.RoomUserListResponse;
import com.briteto.gamestore.ui.contract.RoomGameContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

/**
 * Every method fetches the service again through ApiFactory.gitApiService() instead of caching it,
 * so whatever instance that factory hands out at call time is the one used.
 */
public class RoomGameModel implements RoomGameContract.Model {
    @Override
    public Observable<PlayGameResponse> joinPlayingGame(RequestBody body) {
        // joinPlayingGame calls the service method playGame, while this class's own playGame calls
        // takePlayGame. Keep that crossed pairing in mind when renaming either one.
        return ApiFactory.gitApiService().playGame(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PlayGameResponse> playGame(RequestBody body) {
        // playGame (takePlayGame) returns the same PlayGameResponse type as joinPlayingGame but calls a separate
        // service method, so the two cannot be swapped.
        return ApiFactory.gitApiService().takePlayGame(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> useCard(RequestBody body) {
        // useCard maps to getCardUse and yields only BaseRespose, so the caller can read nothing
        // beyond what that base type carries.
        return ApiFactory.gitApiService().getCardUse(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<WechatPayAndAliPayResponse> payByWechatOrAliPay(RequestBody body) {
        // Several payment paths live side by side: payByWechatOrAliPay, payByAliPay, payByPayPal and
        // the buyPropBy methods. Each calls its own service method and has its own response type.
        return ApiFactory.gitApiService().payWechatOrAlipay(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RoomGameKickOutResponse> kickOutRoomUser(RequestBody body) {
        // The body for kickOutRoomUser is forwarded as is; which user gets removed is decided by
        // its contents.
        return ApiFactory.gitApiService().kickOutRoomUser(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RoomUserListResponse> loadRoomUsers(RequestBody body) {
        // loadRoomUsers reads through getRoomUserList, and the user list comes back wrapped in
        // RoomUserListResponse.
        return ApiFactory.gitApiService().getRoomUserList(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AliPayResponse> payByAliPay(RequestBody body) {
        // payByAliPay calls payByAlipay, with a lower-case p. That is a different service method
        // from the payWechatOrAlipay call above, and it returns AliPayResponse rather than
        // WechatPayAndAliPayResponse.
        return ApiFactory.gitApiService().payByAlipay(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> cancelQueue(RequestBody body) {
        return ApiFactory.gitApiService().cancelQueue(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> applyMike(RequestBody body) {
        // applyMike goes to getRoomGameLineupMic. Its counterparts further down, cancelMikeApply
        // and agreeMikeApply, go to getRoomGameCancelMic and agreeMikeApply.
        return ApiFactory.gitApiService().getRoomGameLineupMic(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> giveControlToUser(RequestBody body) {
        // The control requests map as follows: giveControlToUser to getRoomGameHwGiveControl,
        // applyControl to getRoomGameUserApplyPlayGame, agreeControlApply to
        // getRoomGameHwAgreeControl and returnControl to getRoomGameReturnControl. Each of them
        // returns only BaseRespose.
        return ApiFactory.gitApiService().getRoomGameHwGiveControl(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PayTypeV3Rep> loadPayTypes(RequestBody body) {
        // loadPayTypes fetches through payTypeV3 and returns PayTypeV3Rep, not one of the payment
        // response types.
        return ApiFactory.gitApiService().payTypeV3(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> applyControl(RequestBody body) {
        return ApiFactory.gitApiService().getRoomGameUserApplyPlayGame(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> agreeControlApply(RequestBody body) {
        return ApiFactory.gitApiService().getRoomGameHwAgreeControl(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> removeUserMike(RequestBody body) {
        return ApiFactory.gitApiService().removeUserMike(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> returnControl(RequestBody body) {
        return ApiFactory.gitApiService().getRoomGameReturnControl(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CoinBuyCardResponse> buyCoinCard(RequestBody body) {
        // buyCoinCard returns CoinBuyCardResponse, which is separate from the three buyPropBy
        // responses that follow.
        return ApiFactory.gitApiService().buyCoinCard(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropBuyAliPayResponse> buyPropByAliPay(RequestBody body) {
        return ApiFactory.gitApiService().buyPropByAlipay(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropBuyPayPalResponse> buyPropByPayPal(RequestBody body) {
        return ApiFactory.gitApiService().buyPropByPayPal(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CreateOrderResponse> createOrder(RequestBody body) {
        // createOrder calls the service's createOrder, whereas RoomPlayingModel.getcreateOrder
        // calls getcreateOrder. Both return CreateOrderResponse, but they are distinct requests.
        return ApiFactory.gitApiService().createOrder(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropBuyWxPayResponse> buyPropByWxPay(RequestBody body) {
        // buyPropByWxPay maps to the service method buyPropByWechat and returns
        // PropBuyWxPayResponse.
        return ApiFactory.gitApiService().buyPropByWechat(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PayPalResponse> payByPayPal(RequestBody body) {
        return ApiFactory.gitApiService().payByPayPal(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> exitGameSessions(RequestBody body) {
        // exitRoom, removeUserMike, dismissRoom and cancelRoomGame are separate requests, and none
        // of them triggers another from here.
        return ApiFactory.gitApiService().cancelRoomGame(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> cancelMikeApply(RequestBody body) {
        return ApiFactory.gitApiService().getRoomGameCancelMic(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<QueryCardByOrderReponse> queryCardByOrder(RequestBody body) {
        // queryCardByOrder returns QueryCardByOrderReponse; the body alone identifies the order
        // being queried.
        return ApiFactory.gitApiService().queryCardByOrder(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<FollowOrCancelPeopleResponse> followOrCancelPerson(RequestBody body) {
        // followOrCancelPerson forwards to followOrCancelPeople. Only the body reaches the
        // service, so any choice between following and cancelling has to be carried inside it.
        return ApiFactory.gitApiService().followOrCancelPeople(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> agreeMikeApply(RequestBody body) {
        return ApiFactory.gitApiService().agreeMikeApply(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PropMallListResposne> loadPropMall(RequestBody body) {
        // loadPropMall reads through getPropMallList and returns PropMallListResposne.
        return ApiFactory.gitApiService().getPropMallList(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ChangeRoomSwitchResponse> changeRoomSwitch(RequestBody body) {
        // changeRoomSwitch sends the body unchanged and returns ChangeRoomSwitchResponse.
        return ApiFactory.gitApiService().changeRoomSwitch(body).compose(RxSchedulers.ioToMain());
    }
}
