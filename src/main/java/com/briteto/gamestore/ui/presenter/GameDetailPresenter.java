/*
 * Sends each game-detail request from the view to the model and reports the result back to the
 * view. Each public method passes its RequestBody to one mModel call, subscribes an ApiCallback to
 * it and registers that subscription with mRxManager, so the answer arrives later through an mView
 * callback rather than as a return value. The class keeps no state of its own. It uses mModel,
 * mView, mRxManager and mContext from its parent, so the calls can be made in any order. Most
 * methods treat status 200 as success and send the server message to onFailure otherwise.
 * checkBeforeRoom, checkInRoom, checkGame, getQueueStatus, getMyQueue, playGame, createOrder and
 * collect route their results differently.
 */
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
 * In every callback here, onErrorMessage receives only a message string from ApiCallback.
 * onSuccess receives the parsed response object, and that object's status then decides which view
 * method runs. Because so many methods share onFailure, the view cannot tell from that callback
 * alone which request failed.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {
    @Override
    public void propWxPay(RequestBody requestBody) {
        // Starts the Wx leg of a prop purchase through buyPropByWxPay. On 200 the view gets the
        // full PropBuyWxPayResponse. Otherwise it gets only the getMsg() text.
        mRxManager.add(mModel.buyPropByWxPay(requestBody).subscribe(new ApiCallback<PropBuyWxPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyWxPayResponse PropBuyWxPayResponse) {
                // 200 is the only success code for this purchase. Any other code, for example 500,
                // becomes onFailure with the server text, which is the same callback
                // onErrorMessage uses.
                if(PropBuyWxPayResponse.getStatus()==200){
                    mView.onPropWxPaySuccess(PropBuyWxPayResponse);
                }else {
                    mView.onFailure(PropBuyWxPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getPropMallList(RequestBody requestBody) {
        // Fetches the prop mall list. On 200 the view receives the same object that ApiCallback
        // delivered, with no filtering done here.
        mRxManager.add(mModel.getPropMallList(requestBody).subscribe(new ApiCallback<PropMallListResposne>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropMallListResposne propMallListResposne) {
                if(propMallListResposne.getStatus()==200){
                    mView.onPropMallListSuccess(propMallListResposne);
                }else {
                    mView.onFailure(propMallListResposne.getMsg());
                }
            }
        }));
    }

    @Override
    public void getPayTypeList(RequestBody requestBody) {
        // The names differ along the chain: getPayTypeList calls mModel.getPayType and reports
        // through onPayTypeSuccess. Search by the model or view name when tracing this request.
        mRxManager.add(mModel.getPayType(requestBody).subscribe(new ApiCallback<PayTypeV3Rep>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PayTypeV3Rep payTypeV3Rep) {
                if(payTypeV3Rep.getStatus()==200){
                    mView.onPayTypeSuccess(payTypeV3Rep);
                }else {
                    mView.onFailure(payTypeV3Rep.getMsg());
                }
            }
        }));
    }

    /**
     * Looks up a card by order. It is reported through onQueryCardByOrderSuccess only on 200. A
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
                    mView.onQueryCardByOrderSuccess(queryCardByOrderReponse);
                }else {
                    mView.onFailure(queryCardByOrderReponse.getMsg());
                }
            }
        }));
    }

    /**
     * The status, msg and type arguments are not sent to the server. They are only handed back to
     * onQuitRoomResult once the exit succeeds, so the view gets back what it passed in.
     */
    @Override
    public void quitRoom(RequestBody requestBody, int status, String msg,String type) {
        mRxManager.add(mModel.leaveGameRoom(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                // The msg parameter of onErrorMessage shadows quitRoom's own msg argument. This
                // line therefore sends the error text, not the value the caller passed in.
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    // Here msg resolves to quitRoom's argument, because onSuccess has no parameter
                    // of that name. The server's baseRespose.msg is ignored on success.
                    mView.onQuitRoomResult(status, msg,type);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void getRoomInfo(RequestBody requestBody) {

        // No repeat is scheduled here. One call sends one request, so further room updates need
        // the caller to call getRoomInfo again.
        mRxManager.add(mModel.pollRoomInfo(requestBody).subscribe(new ApiCallback<RoomInfoPollingResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(RoomInfoPollingResponse RoomInfoPollingResponse) {
                if(RoomInfoPollingResponse.getStatus()==200){
                    mView.onRoomInfoSuccess(RoomInfoPollingResponse);
                }else {
                    mView.onFailure(RoomInfoPollingResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getShareKey(RequestBody requestBody) {
        // Requests a share key. On 200 the whole ShareKeyResponse goes to the view, which reads
        // the key from it.
        mRxManager.add(mModel.getShareKey(requestBody).subscribe(new ApiCallback<ShareKeyResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(ShareKeyResponse shareKeyResponse) {
                if(shareKeyResponse.getStatus()==200){
                    mView.onShareKeySuccess(shareKeyResponse);
                }else {
                    mView.onFailure(shareKeyResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getSimilarGameList(RequestBody requestBody) {

        // A non-200 list is not turned into an empty result. It goes to onFailure, and
        // onSimilarGameListSuccess is not called for that request.
        mRxManager.add(mModel.getSimilarGameList(requestBody).subscribe(new ApiCallback<SimilarGameListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(SimilarGameListResponse similarGameListResponse) {
                if(similarGameListResponse.getStatus()==200){
                    mView.onSimilarGameListSuccess(similarGameListResponse);
                }else {
                    mView.onFailure(similarGameListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * Only requestBody reaches the server. On success the view receives the session id and the
     * origin given here, so it can tell which session ended.
     */
    @Override
    public void closeGame(RequestBody requestBody, String gameDetailSessionListQuit, String sessionId) {
        mRxManager.add(mModel.confirmGameExit(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                // Only a 200 confirms the exit to the view. For any other status,
                // onCloseGameSuccess is skipped and the caller's gameDetailSessionListQuit and
                // sessionId values are dropped.
                if(baseRespose.status==200) {
                    mView.onCloseGameSuccess(gameDetailSessionListQuit, sessionId);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void collect(RequestBody requestBody) {
        // Unlike most methods, a non-200 status here goes to onCollectFail with the server
        // message. A transport error from onErrorMessage still goes to onFailure, so a view that
        // updates collection state must handle both callbacks.
        mRxManager.add(mModel.addGameCollection(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.onCollectSuccess();
                }else {
                    mView.onCollectFail(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void cancelCollect(RequestBody requestBody) {
        // This is not symmetric with collect: a rejected cancel goes to the shared onFailure, and
        // there is no cancel-specific failure method.
        mRxManager.add(mModel.removeGameCollection(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    // Cancelling a collection returns no data. The view is only told that it
                    // succeeded.
                    mView.onCancelCollectSuccess();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void getUserAccount(RequestBody requestBody) {
        // UserAccountResponse is read through getStatus() and getMsg(). The BaseRespose calls in
        // this class read the status and msg fields directly instead.
        mRxManager.add(mModel.getUserAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse userAccountResponse) {
                if(userAccountResponse.getStatus()==200){
                    mView.onUserAccountSuccess(userAccountResponse);
                }else {
                    mView.onFailure(userAccountResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getUserRankList(RequestBody requestBody) {
        // Rank list request. On 200 the parsed UserRankListResponse is passed on unchanged, and no
        // paging or sorting happens in this presenter.
        mRxManager.add(mModel.getUserRankList(requestBody).subscribe(new ApiCallback<UserRankListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(UserRankListResponse userRankListResponse) {
                if(userRankListResponse.getStatus()==200){
                    mView.onUserRankListSuccess(userRankListResponse);
                }else {
                    mView.onFailure(userRankListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * A non-200 status goes to onPayFail, not onFailure, so the view can handle a failed
     * order on its own path. Errors before a response still go to onFailure.
     */
    @Override
    public void createOrder(RequestBody requestBody) {
        // Nothing in this class chains createOrder into orderAliPay, orderPayPal or orderWxPay.
        // Any payment that follows an order has to be started by the caller after
        // onCreateOrderSuccess.
        mRxManager.add(mModel.createOrder(requestBody).subscribe(new ApiCallback<CreateOrderResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(CreateOrderResponse createOrderResponse) {
                if(createOrderResponse.getStatus()==200){
                    mView.onCreateOrderSuccess(createOrderResponse);
                }else {
                    mView.onPayFail(createOrderResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void orderAliPay(RequestBody requestBody) {
        // Requests the Ali payment data for an order through requestAliPay. The view receives the
        // AliPayResponse only when the status is 200.
        mRxManager.add(mModel.requestAliPay(requestBody).subscribe(new ApiCallback<AliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(AliPayResponse aliPayResponse) {
                if(aliPayResponse.getStatus()==200){
                    mView.onOrderAliPaySuccess(aliPayResponse);
                }else {
                    mView.onFailure(aliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void orderPayPal(RequestBody requestBody) {
        // Same shape as orderAliPay, but through payByPayPal and PayPalResponse. A non-200 here
        // reports through onFailure, not through onPayFail as createOrder does.
        mRxManager.add(mModel.payByPayPal(requestBody).subscribe(new ApiCallback<PayPalResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PayPalResponse payPalResponse) {
                if(payPalResponse.getStatus()==200){
                    mView.onOrderPayPalSuccess(payPalResponse);
                }else {
                    mView.onFailure(payPalResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void orderWxPay(RequestBody requestBody) {
        // The model call is createWechatAliPayOrder and the response type is
        // WechatPayAndAliPayResponse, yet a 200 reaches only onOrderWxPaySuccess. Keep this
        // pairing in mind when changing the model side.
        mRxManager.add(mModel.createWechatAliPayOrder(requestBody).subscribe(new ApiCallback<WechatPayAndAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(WechatPayAndAliPayResponse wechatPayAndAliPayResponse) {

                if(wechatPayAndAliPayResponse.getStatus()==200){
                    mView.onOrderWxPaySuccess(wechatPayAndAliPayResponse);
                }else {
                    mView.onFailure(wechatPayAndAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void switchRoomGame(RequestBody requestBody) {
        // The switch returns nothing the view uses. A 200 only triggers onRoomGameSwitchSuccess,
        // and the response body is not passed on.
        mRxManager.add(mModel.switchRoomGame(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.onRoomGameSwitchSuccess();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * isWechatFriend is not part of the request. It is passed unchanged to onArchiveListSuccess so the
     * view knows whether to show the archive dialog.
     */
    @Override
    public void getArchiveList(RequestBody requestBody, Boolean isWechatFriend) {
        mRxManager.add(mModel.getArcListNew(requestBody).subscribe(new ApiCallback<ArcListNewResposne>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(ArcListNewResposne arcListNewResposne) {
                if(arcListNewResposne.getStatus()==200){
                    mView.onArchiveListSuccess(arcListNewResposne,isWechatFriend);
                }else {
                    mView.onFailure(arcListNewResposne.getMsg());
                }
            }
        }));
    }

    @Override
    public void deleteArchive(RequestBody requestBody) {

        // Unlike the other BaseRespose calls, which report success with no argument, this one
        // passes the BaseRespose itself to onDeleteArchiveSuccess.
        mRxManager.add(mModel.deleteArchive(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200){
                    mView.onDeleteArchiveSuccess(baseRespose);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * Both flags are echoed to onCancelQueueSuccess only after a 200, so the view acts on them only
     * after the server has accepted the update.
     */
    @Override
    public void cancelQueue(RequestBody requestBody, Boolean isStartGame, Boolean isDeleteQueue) {
        mRxManager.add(mModel.stopQueue(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                // On error both flags are lost, because onFailure takes only the message. The view
                // cannot learn from it whether a start or a delete was intended.
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {

                if(baseRespose.status==200){
                    mView.onCancelQueueSuccess(isStartGame,isDeleteQueue);
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void useProp(RequestBody requestBody)  {
        // The presenter method is useProp, but the model call is useCard. The view hears back
        // through onUsePropCardSuccess with no response data.
        mRxManager.add(mModel.useCard(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.onUsePropCardSuccess();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    /**
     * The status is not checked here. Every parsed response, whatever its status, goes straight to
     * onCheckBeforeRoomSuccess, and the view must inspect it. Only onErrorMessage reaches onFailure.
     */
    @Override
    public void checkBeforeRoom(RequestBody requestBody)  {
        mRxManager.add(mModel.checkBeforeEnterRoom(requestBody).subscribe(new ApiCallback<CheckBeforeInRoomOrCreateRoomResponse>(mContext,false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(CheckBeforeInRoomOrCreateRoomResponse checkBeforeInRoomOrCreateRoomResponse) {
                // The response goes to the view without a status check here, so the view must read
                // the status before acting on it.
                mView.onCheckBeforeRoomSuccess(checkBeforeInRoomOrCreateRoomResponse);
            }
        }));
    }

    /**
     * Three outcomes come from a parsed body. 200 goes to onCheckGameSuccess and 3004 to
     * onCheckGameLimited. Any other status goes to onQueueRequestFail rather than onFailure, so the
     * view can treat a failed check apart from general errors.
     */
    @Override
    public void checkGame(RequestBody requestBody)  {

        mRxManager.add(mModel.checkGame(requestBody).subscribe(new ApiCallback<CheckGameResponse>(mContext, false) {
            // If the message contains both of the checked phrases, nothing reaches the view:
            // onFailure is skipped and no other callback runs. The caller then gets no answer at
            // all for that request.
            @Override
            public void onErrorMessage(String msg) {
                //会员游戏需充值的提示不显示
                if (msg.contains("这是个会员游戏") && msg.contains("请充值后继续")){

                }else {
                    // A message that contains only one of the two phrases still comes here,
                    // because both contains checks must hold to suppress it.
                    mView.onFailure(msg);
                }

            }

            @Override
            public void onSuccess(CheckGameResponse checkGameResponse) {

                // 3004 is checked only after 200, so a response cannot reach both onCheckGameSuccess
                // and onCheckGameLimited.
                if (checkGameResponse.getStatus() == 200) {
                    mView.onCheckGameSuccess(checkGameResponse);
                } else if (checkGameResponse.getStatus() == 3004) {
                    mView.onCheckGameLimited(checkGameResponse);
                }else {
                    // onQueueRequestFail gets only the text. For a status such as 500, the view
                    // sees the message but not the code.
                    mView.onQueueRequestFail(checkGameResponse.getMsg());
                }

            }
        }));

    }

    /**
     * Like checkBeforeRoom, a parsed body goes to the view with no status check. Errors go to
     * onCheckRoomFail instead of onFailure. roomId is not sent by this call; it is carried
     * through to onCheckInRoomSuccess.
     */
    @Override
    public void checkInRoom(RequestBody requestBody,String roomId)  {
        mRxManager.add(mModel.checkInRoom(requestBody).subscribe(new ApiCallback<CheckInRoomResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onCheckRoomFail(msg);
            }
            @Override
            public void onSuccess(CheckInRoomResponse checkInRoomResponse) {
                // roomId is checkInRoom's argument, captured by the anonymous callback, so it must
                // stay effectively final within the method.
                mView.onCheckInRoomSuccess(checkInRoomResponse,roomId);
            }
        }));
    }

    @Override
    public void coinBuyCard(RequestBody requestBody) {
        // Buys a card with coins. Unlike memberCardCoinBuy, this returns a CoinBuyCardResponse,
        // which the view receives in full on 200.
        mRxManager.add(mModel.buyCardWithCoin(requestBody).subscribe(new ApiCallback<CoinBuyCardResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(CoinBuyCardResponse coinBuyCardResponse) {
                if(coinBuyCardResponse.getStatus()==200){
                    mView.onCoinBuyCardSuccess(coinBuyCardResponse);
                }else {
                    mView.onFailure(coinBuyCardResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void setDefaultArchive(RequestBody requestBody) {
        // Success carries no data, so the view must already know which archive it marked as
        // default. Nothing from the response is passed back.
        mRxManager.add(mModel.setDefaultArchive(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200) {
                    mView.onSetDefaultArchiveSuccess();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void getCommentList(RequestBody requestBody) {
        // Loads the game comments. On 200 the GameCommentListResponse is handed over whole, and
        // the view reads its contents.
        mRxManager.add(mModel.getGameCommentList(requestBody).subscribe(new ApiCallback<GameCommentListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);

            }

            @Override
            public void onSuccess(GameCommentListResponse gameCommentListResponse) {
                if(gameCommentListResponse.getStatus()==200){
                    mView.onCommentListSuccess(gameCommentListResponse);
                }else {
                    mView.onFailure(gameCommentListResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getGameDetail(RequestBody requestBody) {
        // The main detail fetch. For a non-200, onGameDetailSuccess is not called and the view
        // gets only a message through onFailure.
        mRxManager.add(mModel.getGameDetail(requestBody).subscribe(new ApiCallback<GameDetailResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(GameDetailResponse gameDetailResponse) {
                if(gameDetailResponse.getStatus()==200){
                    mView.onGameDetailSuccess(gameDetailResponse);
                }else {
                    mView.onFailure(gameDetailResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void takeoverGame(RequestBody requestBody) {
        // Uses playGameInRoom and shares PlayGameResponse with playGame and reconnectGame. Unlike
        // playGame, it treats 201 and 3004 as plain failures, so both reach onFailure.
        mRxManager.add(mModel.playGameInRoom(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                if(playGameResponse.getStatus()==200){
                    mView.onTakeoverGameSuccess(playGameResponse);
                }else {
                    mView.onFailure(playGameResponse.getMsg());
                }
            }
        }));
    }

    /**
     * type is only echoed to onGameRecordListSuccess on success, so one view callback can serve several
     * record requests.
     */
    @Override
    public void getGameRecordList(RequestBody requestBody,String type ) {
        mRxManager.add(mModel.getGameRecord(requestBody).subscribe(new ApiCallback<GameRecordResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                // type is not passed on error, so a failed record request cannot be matched to its
                // type from this callback.
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(GameRecordResponse gameRecordResponse) {
                if(gameRecordResponse.getStatus()==200){
                    mView.onGameRecordListSuccess(gameRecordResponse,type);
                }else {
                    mView.onFailure(gameRecordResponse.getMsg());
                }
            }
        }));
    }

    /**
     * reconnectGame shares PlayGameResponse with takeoverGame but reports through its own view method,
     * so the view can tell a restart from a first launch.
     */
    @Override
    public void reconnectGame(RequestBody requestBody) {
        mRxManager.add(mModel.playGameAgain(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                if(playGameResponse.getStatus()==200){
                    // A 201 or 3004 from playGameAgain is not split out the way playGame does.
                    // Those statuses fall through to onFailure with the server message.
                    mView.onReconnectGameSuccess(playGameResponse);
                }else {
                    mView.onFailure(playGameResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void memberCardCoinBuy(RequestBody requestBody) {
        // The coin path for a member card goes through openMemberCard. The cash paths are
        // memberCardAliPay, memberCardPayPal and memberCardWxPay, and each has its own model call.
        mRxManager.add(mModel.openMemberCard(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if(baseRespose.status==200){
                    // Buying a member card with coins returns no data. The view is only told that it succeeded.
                    mView.onBuyMemberCardSuccess();
                }else {
                    mView.onFailure(baseRespose.msg);
                }
            }
        }));
    }

    @Override
    public void memberCardAliPay(RequestBody requestBody) {
        // The Ali cash payment for a member card. Its response type,
        // MenberCardByXianJinAliPayResponse, differs from the one shared by the PayPal and Wx cash
        // paths.
        mRxManager.add(mModel.payMemberCardByCashAliPay(requestBody).subscribe(new ApiCallback<MenberCardByXianJinAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinAliPayResponse menberCardByXianJinAliPayResponse) {
                if(menberCardByXianJinAliPayResponse.getStatus()==200){
                    mView.onMemberCardAliPaySuccess(menberCardByXianJinAliPayResponse);
                }else {
                    mView.onFailure(menberCardByXianJinAliPayResponse.getMsg());
                }
            }
        }));
    }

    /**
     * memberCardPayPal and memberCardWxPay parse the same MenberCardByXianJinResponse type. The view
     * method called on success is the only thing that tells them apart.
     */
    @Override
    public void memberCardPayPal(RequestBody requestBody) {
        // This calls payMemberCardByCashV2, while memberCardWxPay calls payMemberCardByCash.
        // Swapping them would route the request to the other model method with the same parsing.
        mRxManager.add(mModel.payMemberCardByCashV2(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse menberCardByXianJinResponse) {
                if(menberCardByXianJinResponse.getStatus()==200){
                    mView.onMemberCardPayPalSuccess(menberCardByXianJinResponse);
                }else {
                    mView.onFailure(menberCardByXianJinResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void memberCardWxPay(RequestBody requestBody) {
        // The Wx cash path uses the unversioned payMemberCardByCash. On 200 it reports through
        // onMemberCardWxPaySuccess.
        mRxManager.add(mModel.payMemberCardByCash(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse menberCardByXianJinResponse) {
                if(menberCardByXianJinResponse.getStatus()==200){
                    mView.onMemberCardWxPaySuccess(menberCardByXianJinResponse);
                }else {
                    mView.onFailure(menberCardByXianJinResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getMemberCardList(RequestBody requestBody) {
        // Lists the member cards. The purchase methods above build nothing from this list; each
        // takes its own RequestBody.
        mRxManager.add(mModel.getMemberCardList(requestBody).subscribe(new ApiCallback<MenberCardListResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(MenberCardListResponse menberCardListResponse) {
                if(menberCardListResponse.getStatus()==200){
                    mView.onMemberCardListSuccess(menberCardListResponse);
                }else {
                    mView.onFailure(menberCardListResponse.getMsg());
                }
            }
        }));
    }

    /**
     * On a non-200 status the whole MyQueueResponse goes to onMyQueueEmpty, not just its message,
     * so the view can still read fields of a failed queue lookup.
     */
    @Override
    public void getMyQueue(RequestBody requestBody) {
        mRxManager.add(mModel.getMyQueue(requestBody).subscribe(new ApiCallback<MyQueueResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                // An error without a parsed body has no MyQueueResponse to pass, so it uses
                // onFailure instead of onMyQueueEmpty.
                mView.onFailure(msg);
            }

            @Override
            public void onSuccess(MyQueueResponse myQueueResponse) {
                if(myQueueResponse.getStatus()==200){
                    mView.onMyQueueSuccess(myQueueResponse);
                }else {
                    mView.onMyQueueEmpty(myQueueResponse);
                }
            }
        }));
    }

    /**
     * This is the only call whose error path and non-200 path both bypass onFailure. Errors and
     * any status other than 200, 201 or 3004 go to onPlayGameFail.
     */
    @Override
    public void playGame(RequestBody requestBody) {
        mRxManager.add(mModel.playGame(requestBody).subscribe(new ApiCallback<PlayGameResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                // Errors use onPlayGameFail rather than onFailure, so a launch failure is reported
                // through the same method whether the request failed or the server refused it.
                mView.onPlayGameFail(msg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                // 200, 201 and 3004 each have their own view method. Adding a new status here
                // needs a matching method on the view, or it falls through to onPlayGameFail.
                if(playGameResponse.getStatus()==200){
                    mView.onPlayGameSuccess(playGameResponse);
                }else if (playGameResponse.getStatus()==201) {

                    // Status 201 reaches onPlayGameQueueSuccess with the full response, and
                    // onPlayGameSuccess is not called.
                    mView.onPlayGameQueueSuccess(playGameResponse);
                }else if (playGameResponse.getStatus()==3004) {

                    // checkGame routes this same 3004 code to onCheckGameLimited, but here it
                    // calls onPlayGameNeedConfirm with the whole response.
                    mView.onPlayGameNeedConfirm(playGameResponse);
                }else {
                    mView.onPlayGameFail(playGameResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getQueueStatus(RequestBody requestBody) {
        mRxManager.add(mModel.getPlayGameQueue(requestBody).subscribe(new ApiCallback<PlayGameQueueResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PlayGameQueueResponse playGameQueueResponse) {
                // Three statuses are split here: 200 goes to onQueueStatusSuccess, 201 to
                // onQueueSuccess and 415 to onExitQueueSuccess. Any other code, a 404 for example,
                // falls to onFailure with the server text.
                if(playGameQueueResponse.getStatus()==200){
                    mView.onQueueStatusSuccess(playGameQueueResponse);
                }else if (playGameQueueResponse.getStatus()==201) {

                    mView.onQueueSuccess(playGameQueueResponse);
                }else if (playGameQueueResponse.getStatus()==415) {

                    mView.onExitQueueSuccess(playGameQueueResponse);
                }else {
                    mView.onFailure(playGameQueueResponse.getMsg());
                }
            }
        }));
    }

    /**
     * The prop purchase has one method per payment channel: propWxPay, propAliPay and
     * propPayPal. Each has its own response type, so a payload for one channel cannot reach
     * another channel's handler.
     */
    @Override
    public void propAliPay(RequestBody requestBody) {

        // Ali leg of the prop purchase through buyPropByAliPay. On 200 the PropBuyAliPayResponse
        // goes to onPropAliPaySuccess.
        mRxManager.add(mModel.buyPropByAliPay(requestBody).subscribe(new ApiCallback<PropBuyAliPayResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyAliPayResponse propBuyAliPayResponse) {
                if(propBuyAliPayResponse.getStatus()==200){
                    mView.onPropAliPaySuccess(propBuyAliPayResponse);
                }else {
                    mView.onFailure(propBuyAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void propPayPal(RequestBody requestBody) {
        // The last prop channel, through buyPropByPayPal. As with propWxPay and propAliPay, a
        // non-200 goes to onFailure rather than to onPayFail.
        mRxManager.add(mModel.buyPropByPayPal(requestBody).subscribe(new ApiCallback<PropBuyPayPalResponse>(mContext, false) {
            @Override
            public void onErrorMessage(String msg) {
                mView.onFailure(msg);
            }
            @Override
            public void onSuccess(PropBuyPayPalResponse propBuyPayPalResponse) {
                if(propBuyPayPalResponse.getStatus()==200){
                    mView.onPropPayPalSuccess(propBuyPayPalResponse);
                }else {
                    mView.onFailure(propBuyPayPalResponse.getMsg());
                }
            }
        }));
    }
}
