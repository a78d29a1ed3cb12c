package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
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

import callback.ApiCallback;

/**
 * Presenter for the game detail screen. Every method follows one pattern: it builds a request
 * through mModel, attaches an ApiCallback, and registers the result with mRxManager. Errors raised
 * before a response body arrives go to onErrorMessage. A parsed body is routed by its status code,
 * where 200 means success. Unless a method notes otherwise, every other status sends the body's
 * message to mView.onFailure.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {
    /**
     * The WeChat prop purchase only passes the parsed order to the view on 200. The view gets
     * nothing to start a payment with on any other status.
     */
    @Override
    public void propBuyWx(RequestBody requestBody) {
        mRxManager.add(mModel.propBuyWx(requestBody).subscribe(new ApiCallback<PropBuyWxPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyWxPayResponse PropBuyWxPayResponse) {
                if(PropBuyWxPayResponse.getStatus()==200){
                    mView.returnPropBuyWx(PropBuyWxPayResponse);
                }else {
                    mView.onFailure(PropBuyWxPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void propMallList(RequestBody requestBody) {
        mRxManager.add(mModel.propMallList(requestBody).subscribe(new ApiCallback<PropMallListResposne>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropMallListResposne propMallListResposne) {
                if(propMallListResposne.getStatus()==200){
                    mView.returnPropMallList(propMallListResposne);
                }else {
                    mView.onFailure(propMallListResposne.getMsg());
                }
            }
        }));
    }

    @Override
    public void payType(RequestBody requestBody) {
        mRxManager.add(mModel.payType(requestBody).subscribe(new ApiCallback<PayTypeV3Rep>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PayTypeV3Rep payTypeV3Rep) {
                if(payTypeV3Rep.getStatus()==200){
                    mView.returnPayType(payTypeV3Rep);
                }else {
                    mView.onFailure(payTypeV3Rep.getMsg());
                }
            }
        }));
    }

    /**
     * Looks up a card by order. It is reported through returnQueryCardByOrder only on 200. A
     * non-200 status shows the server message, the same as a network error.
     */
    @Override
    public void queryCardByOrder(RequestBody requestBody) {
        mRxManager.add(mModel.queryCardByOrder(requestBody).subscribe(new ApiCallback<QueryCardByOrderReponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(QueryCardByOrderReponse queryCardByOrderReponse) {
                if(queryCardByOrderReponse.getStatus()==200){
                    mView.returnQueryCardByOrder(queryCardByOrderReponse);
                }else {
                    mView.onFailure(queryCardByOrderReponse.getMsg());
                }
            }
        }));
    }

    /**
     * The status, msg and type arguments are not sent to the server. They are only handed back to
     * returnExitGame once the exit succeeds, so the view gets back what it passed in.
     */
    @Override
    public void exitGame(RequestBody requestBody, int status, String msg,String type) {
        mRxManager.add(mModel.exitGame(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            // Inside this override, msg is the error text from the callback and hides the outer
            // msg parameter. In onSuccess below, msg still refers to the caller's argument.
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnExitGame(status, msg,type);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * Room polling reports every non-200 status through onFailure. A caller that polls repeatedly
     * will see one failure per failed round.
     */
    @Override
    public void roomInfoPolling(RequestBody requestBody) {

        mRxManager.add(mModel.roomInfoPolling(requestBody).subscribe(new ApiCallback<RoomInfoPollingResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(RoomInfoPollingResponse RoomInfoPollingResponse) {
                if(RoomInfoPollingResponse.getStatus()==200){
                    mView.returnRoomInfoPolling(RoomInfoPollingResponse);
                }else {
                    mView.onFailure(RoomInfoPollingResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void shareKey(RequestBody requestBody) {
        mRxManager.add(mModel.shareKey(requestBody).subscribe(new ApiCallback<ShareKeyResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(ShareKeyResponse shareKeyResponse) {
                if(shareKeyResponse.getStatus()==200){
                    mView.returnShareKey(shareKeyResponse);
                }else {
                    mView.onFailure(shareKeyResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void similarGameList(RequestBody requestBody) {

        mRxManager.add(mModel.similarGameList(requestBody).subscribe(new ApiCallback<SimilarGameListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(SimilarGameListResponse similarGameListResponse) {
                if(similarGameListResponse.getStatus()==200){
                    mView.returnSimilarGameList(similarGameListResponse);
                }else {
                    mView.onFailure(similarGameListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * Only requestBody reaches the server. On success the view receives a fixed label string plus
     * the sessionId given here, so it can tell which session ended.
     */
    @Override
    public void quitSession(RequestBody requestBody, String gameDetailSessionListQuit, String sessionId) {
        mRxManager.add(mModel.quitSession(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnQuitSession("游戏详情会话列表退出", sessionId);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void confirmAction(RequestBody requestBody) {
        mRxManager.add(mModel.confirmAction(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnConfirmAction();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void cancelOrder(RequestBody requestBody) {
        mRxManager.add(mModel.cancelOrder(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    // Cancelling an order returns no data. The view is only told that it
                    // succeeded.
                    mView.returnCancelOrder();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void userAccount(RequestBody requestBody) {
        mRxManager.add(mModel.userAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse userAccountResponse) {
                if(userAccountResponse.getStatus()==200){
                    mView.onUserAccountLoaded(userAccountResponse);
                }else {
                    mView.onFailure(userAccountResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void userRankList(RequestBody requestBody) {
        mRxManager.add(mModel.userRankList(requestBody).subscribe(new ApiCallback<UserRankListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(UserRankListResponse userRankListResponse) {
                if(userRankListResponse.getStatus()==200){
                    mView.returnUserRankList(userRankListResponse);
                }else {
                    mView.onFailure(userRankListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * A non-200 status goes to createOrderFailed, not onFailure, so the view can handle a failed
     * order on its own path. Errors before a response still go to onFailure.
     */
    @Override
    public void createOrder(RequestBody requestBody) {
        mRxManager.add(mModel.createOrder(requestBody).subscribe(new ApiCallback<CreateOrderResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(CreateOrderResponse createOrderResponse) {
                if(createOrderResponse.getStatus()==200){
                    mView.returnCreateOrder(createOrderResponse);
                }else {
                    mView.createOrderFailed(createOrderResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void aliPay(RequestBody requestBody) {
        mRxManager.add(mModel.aliPay(requestBody).subscribe(new ApiCallback<AliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(AliPayResponse aliPayResponse) {
                if(aliPayResponse.getStatus()==200){
                    mView.returnAliPay(aliPayResponse);
                }else {
                    mView.onFailure(aliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void payPal(RequestBody requestBody) {
        mRxManager.add(mModel.payPal(requestBody).subscribe(new ApiCallback<PayPalResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PayPalResponse payPalResponse) {
                if(payPalResponse.getStatus()==200){
                    mView.returnPayPal(payPalResponse);
                }else {
                    mView.onFailure(payPalResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void wechatAndAliPay(RequestBody requestBody) {
        mRxManager.add(mModel.wechatAndAliPay(requestBody).subscribe(new ApiCallback<WechatPayAndAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(WechatPayAndAliPayResponse wechatPayAndAliPayResponse) {

                if(wechatPayAndAliPayResponse.getStatus()==200){
                    mView.returnWechatAndAliPay(wechatPayAndAliPayResponse);
                }else {
                    mView.onFailure(wechatPayAndAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void exitGameRoom(RequestBody requestBody) {
        mRxManager.add(mModel.exitGameRoom(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnExitGameRoom();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * isWechatFriend is not part of the request. It is passed unchanged to returnArcList so the
     * view knows which share target the list was loaded for.
     */
    @Override
    public void arcList(RequestBody requestBody, Boolean isWechatFriend) {
        mRxManager.add(mModel.arcList(requestBody).subscribe(new ApiCallback<ArcListNewResposne>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(ArcListNewResposne arcListNewResposne) {
                if(arcListNewResposne.getStatus()==200){
                    mView.returnArcList(arcListNewResposne,isWechatFriend);
                }else {
                    mView.onFailure(arcListNewResposne.getMsg());
                }
            }
        }));
    }

    /**
     * On success the whole BaseRespose is passed to the view, unlike the other BaseRespose calls,
     * which pass nothing or only caller values.
     */
    @Override
    public void cancelTask(RequestBody requestBody) {

        mRxManager.add(mModel.cancelTask(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200){
                    mView.returnCancelTask(baseRespose);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * Both flags are echoed to returnUpdateFlags only after a 200, so the view acts on them only
     * after the server has accepted the update.
     */
    @Override
    public void updateFlags(RequestBody requestBody, Boolean isStartGame, Boolean isDeleteQueue) {
        mRxManager.add(mModel.updateFlags(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {

                if(baseRespose.status==200){
                    mView.returnUpdateFlags(isStartGame,isDeleteQueue);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void pauseTask(RequestBody requestBody)  {
        mRxManager.add(mModel.pauseTask(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnPauseTask();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * The status is not checked here. Every parsed response, whatever its status, goes straight to
     * returnCheckBeforeRoom, and the view must inspect it. Only onErrorMessage reaches onFailure.
     */
    @Override
    public void checkBeforeRoom(RequestBody requestBody)  {
        mRxManager.add(mModel.checkBeforeRoom(requestBody).subscribe(new ApiCallback<CheckBeforeInRoomOrCreateRoomResponse>(mContext,false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(CheckBeforeInRoomOrCreateRoomResponse checkBeforeInRoomOrCreateRoomResponse) {
                // The response is passed on even when the server rejects the room check. The view
                // must read its status before acting on it.
                mView.returnCheckBeforeRoom(checkBeforeInRoomOrCreateRoomResponse);
            }
        }));
    }

    /**
     * Three outcomes come from a parsed body. 200 goes to returnCheckGame and 3004 to
     * returnCheckGame3004. Any other status goes to checkGameFailed rather than onFailure, so the
     * view can treat a failed check apart from general errors.
     */
    @Override
    public void checkGame(RequestBody requestBody)  {

        mRxManager.add(mModel.checkGame(requestBody).subscribe(new ApiCallback<CheckGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                //会员游戏需充值的提示不显示
                if (msg.contains("这是个会员游戏") && msg.contains("请充值后继续")){

                }else {
                    // Reached whenever either phrase is missing. A message with only one of the
                    // two is still shown, and the view is told nothing when both appear.
                    mView.onFailure(msg);
                }

            }

            @Override
            public void onSuccess(CheckGameResponse checkGameResponse) {

                // 3004 is checked only after 200, so a response cannot reach both returnCheckGame
                // and returnCheckGame3004.
                if (checkGameResponse.getStatus() == 200) {
                    mView.returnCheckGame(checkGameResponse);
                } else if (checkGameResponse.getStatus() == 3004) {
                    mView.returnCheckGame3004(checkGameResponse);
                }else {
                    mView.checkGameFailed(checkGameResponse.getMsg());
                }

            }
        }));

    }

    /**
     * Like checkBeforeRoom, a parsed body goes to the view with no status check. Errors go to
     * checkInRoomFailed instead of onFailure. roomId is not sent by this call; it is carried
     * through to returnCheckInRoom.
     */
    @Override
    public void checkInRoom(RequestBody requestBody,String roomId)  {
        mRxManager.add(mModel.checkInRoom(requestBody).subscribe(new ApiCallback<CheckInRoomResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.checkInRoomFailed(msg);
            }
            @Override
            public void onSuccess(CheckInRoomResponse checkInRoomResponse) {
                // The roomId given by the caller travels with the response, because the response
                // type is not shown to carry it.
                mView.returnCheckInRoom(checkInRoomResponse,roomId);
            }
        }));
    }

    @Override
    public void coinBuyCard(RequestBody requestBody) {
        mRxManager.add(mModel.coinBuyCard(requestBody).subscribe(new ApiCallback<CoinBuyCardResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(CoinBuyCardResponse coinBuyCardResponse) {
                if(coinBuyCardResponse.getStatus()==200){
                    mView.returnCoinBuyCard(coinBuyCardResponse);
                }else {
                    mView.onFailure(coinBuyCardResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void clearTasks(RequestBody requestBody) {
        mRxManager.add(mModel.clearTasks(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.returnClearTasks();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void gameComments(RequestBody requestBody) {
        mRxManager.add(mModel.gameComments(requestBody).subscribe(new ApiCallback<GameCommentListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);

            }

            @Override
            public void onSuccess(GameCommentListResponse gameCommentListResponse) {
                if(gameCommentListResponse.getStatus()==200){
                    mView.returnGameComments(gameCommentListResponse);
                }else {
                    mView.onFailure(gameCommentListResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void gameDetail(RequestBody requestBody) {
        mRxManager.add(mModel.gameDetail(requestBody).subscribe(new ApiCallback<GameDetailResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(GameDetailResponse gameDetailResponse) {
                if(gameDetailResponse.getStatus()==200){
                    mView.returnGameDetail(gameDetailResponse);
                }else {
                    mView.onFailure(gameDetailResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void playGame(RequestBody requestBody) {
        mRxManager.add(mModel.playGame(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                if(playGameResponse.getStatus()==200){
                    mView.returnPlayGame(playGameResponse);
                }else {
                    mView.onFailure(playGameResponse.getMsg());
                }
            }
        }));
    }

    /**
     * type is only echoed to returnGameRecord on success, so one view callback can serve several
     * record requests.
     */
    @Override
    public void gameRecord(RequestBody requestBody,String type ) {
        mRxManager.add(mModel.gameRecord(requestBody).subscribe(new ApiCallback<GameRecordResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(GameRecordResponse gameRecordResponse) {
                if(gameRecordResponse.getStatus()==200){
                    mView.returnGameRecord(gameRecordResponse,type);
                }else {
                    mView.onFailure(gameRecordResponse.getMsg());
                }
            }
        }));
    }

    /**
     * playGameAgain shares PlayGameResponse with playGame but reports through its own view method,
     * so the view can tell a restart from a first launch.
     */
    @Override
    public void playGameAgain(RequestBody requestBody) {
        mRxManager.add(mModel.playGameAgain(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                if(playGameResponse.getStatus()==200){
                    mView.returnPlayGameAgain(playGameResponse);
                }else {
                    mView.onFailure(playGameResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void endGame(RequestBody requestBody) {
        mRxManager.add(mModel.endGame(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200){
                    // Ending a game returns no data. The view is only told that it succeeded.
                    mView.returnEndGame();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void memberCardAliPay(RequestBody requestBody) {
        mRxManager.add(mModel.memberCardAliPay(requestBody).subscribe(new ApiCallback<MenberCardByXianJinAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinAliPayResponse menberCardByXianJinAliPayResponse) {
                if(menberCardByXianJinAliPayResponse.getStatus()==200){
                    mView.returnMemberCardAliPay(menberCardByXianJinAliPayResponse);
                }else {
                    mView.onFailure(menberCardByXianJinAliPayResponse.getMsg());
                }
            }
        }));
    }

    /**
     * memberCardByCash and memberCardWx parse the same MenberCardByXianJinResponse type. The view
     * method called on success is the only thing that tells them apart.
     */
    @Override
    public void memberCardByCash(RequestBody requestBody) {
        mRxManager.add(mModel.memberCardByCash(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse menberCardByXianJinResponse) {
                if(menberCardByXianJinResponse.getStatus()==200){
                    mView.returnMemberCardByCash(menberCardByXianJinResponse);
                }else {
                    mView.onFailure(menberCardByXianJinResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void memberCardWx(RequestBody requestBody) {
        mRxManager.add(mModel.memberCardWx(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse menberCardByXianJinResponse) {
                if(menberCardByXianJinResponse.getStatus()==200){
                    mView.returnMemberCardWx(menberCardByXianJinResponse);
                }else {
                    mView.onFailure(menberCardByXianJinResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void memberCardList(RequestBody requestBody) {
        mRxManager.add(mModel.memberCardList(requestBody).subscribe(new ApiCallback<MenberCardListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(MenberCardListResponse menberCardListResponse) {
                if(menberCardListResponse.getStatus()==200){
                    mView.returnMemberCardList(menberCardListResponse);
                }else {
                    mView.onFailure(menberCardListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * On a non-200 status the whole MyQueueResponse goes to myQueueFailed, not just its message,
     * so the view can still read fields of a failed queue lookup.
     */
    @Override
    public void myQueue(RequestBody requestBody) {
        mRxManager.add(mModel.myQueue(requestBody).subscribe(new ApiCallback<MyQueueResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MyQueueResponse myQueueResponse) {
                if(myQueueResponse.getStatus()==200){
                    mView.returnMyQueue(myQueueResponse);
                }else {
                    mView.myQueueFailed(myQueueResponse);
                }
            }
        }));
    }

    /**
     * This is the only call whose error path and non-200 path both bypass onFailure. Errors and
     * any status other than 200, 201 or 3004 go to playGameQueueFailed.
     */
    @Override
    public void playGameQueue(RequestBody requestBody) {
        mRxManager.add(mModel.playGameQueue(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.playGameQueueFailed(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                // 200, 201 and 3004 each have their own view method. Adding a new status here
                // needs a matching method on the view, or it falls through to playGameQueueFailed.
                if(playGameResponse.getStatus()==200){
                    mView.returnPlayGameQueue(playGameResponse);
                }else if (playGameResponse.getStatus()==201) {

                    mView.returnPlayGameQueue201(playGameResponse);
                }else if (playGameResponse.getStatus()==3004) {

                    mView.returnPlayGameQueue3004(playGameResponse);
                }else {
                    mView.playGameQueueFailed(playGameResponse.getMsg());
                }
            }
        }));
    }

    /**
     * Queue info recognises 200, 201 and 415. Any other status, including 3004, goes to onFailure,
     * because this call has no dedicated failure method.
     */
    @Override
    public void playGameQueueInfo(RequestBody requestBody) {
        mRxManager.add(mModel.playGameQueueInfo(requestBody).subscribe(new ApiCallback<PlayGameQueueResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PlayGameQueueResponse playGameQueueResponse) {
                // The branches are checked in order, and only one view method runs per response.
                if(playGameQueueResponse.getStatus()==200){
                    mView.returnPlayGameQueueInfo(playGameQueueResponse);
                }else if (playGameQueueResponse.getStatus()==201) {

                    mView.returnPlayGameQueueInfo201(playGameQueueResponse);
                }else if (playGameQueueResponse.getStatus()==415) {

                    mView.returnPlayGameQueueInfo415(playGameQueueResponse);
                }else {
                    mView.onFailure(playGameQueueResponse.getMsg());
                }
            }
        }));
    }

    /**
     * The prop purchase has one method per payment channel: propBuyWx, propBuyAliPay and
     * propBuyPayPal. Each has its own response type, so a payload for one channel cannot reach
     * another channel's handler.
     */
    @Override
    public void propBuyAliPay(RequestBody requestBody) {

        mRxManager.add(mModel.propBuyAliPay(requestBody).subscribe(new ApiCallback<PropBuyAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyAliPayResponse propBuyAliPayResponse) {
                if(propBuyAliPayResponse.getStatus()==200){
                    mView.returnPropBuyAliPay(propBuyAliPayResponse);
                }else {
                    mView.onFailure(propBuyAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void propBuyPayPal(RequestBody requestBody) {
        mRxManager.add(mModel.propBuyPayPal(requestBody).subscribe(new ApiCallback<PropBuyPayPalResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyPayPalResponse propBuyPayPalResponse) {
                if(propBuyPayPalResponse.getStatus()==200){
                    mView.returnPropBuyPayPal(propBuyPayPalResponse);
                }else {
                    mView.onFailure(propBuyPayPalResponse.getMsg());
                }
            }
        }));
    }
}
