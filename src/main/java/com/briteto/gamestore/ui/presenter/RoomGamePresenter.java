/*
 * Turns room-screen actions into server requests and routes each outcome to one named view
 * callback. These actions are ordering and paying, spending or buying cards, starting or joining a
 * game, mike and control requests, kick-outs, the user list and leaving a game session. The model,
 * view, context and rxManager it uses are not declared here, so they come from
 * RoomGameContract.Presenter. They must be attached before any method runs, because every method
 * uses them at once. The presenter keeps no state between calls, and each reply is handed straight
 * to the view, so sequencing between requests is up to the caller.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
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

import callback.ApiCallback;

/**
 * Presenter for the room game screen. Each method sends one request through
 * RoomGameContract.Model, registers the subscription with rxManager and reports back to view. A
 * failed request arrives in onFailure with a message. A delivered response counts as success only
 * when its status is exactly 200. Unless noted otherwise, both kinds of failure end in
 * view.onError.
 */
public class RoomGamePresenter extends RoomGameContract.Presenter{
    /**
     * Nothing is set up here; everything the methods need comes through the inherited fields.
     */
    public RoomGamePresenter(){}

    @Override
    public void createOrder(RequestBody requestBody) {
        // requestBody is forwarded to the model unchanged, so building a correct body is entirely
        // the caller's job.
        rxManager.add(model.createOrder(requestBody).subscribe(new ApiCallback<CreateOrderResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(CreateOrderResponse createOrderResponse) {
                // The status is compared to exactly 200, so a status such as 201 takes the
                // rejection branch here.
                if (createOrderResponse.getStatus() == 200) {
                    view.onCreateOrder(createOrderResponse);
                } else {
                    // A rejected order, meaning any status but 200, goes to onMessage with
                    // the server message. A failed request goes to onError instead, so the
                    // view can react to the two cases differently.
                    view.onMessage(createOrderResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void payByAliPay(RequestBody requestBody) {
        // The AliPay response is handed to the view only with status 200. Any other status shows
        // the server message, and onAliPay is not called.
        rxManager.add(model.payByAliPay(requestBody).subscribe(new ApiCallback<AliPayResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(AliPayResponse aliPayResponse) {
                if (aliPayResponse.getStatus() == 200) {
                    view.onAliPay(aliPayResponse);
                } else {
                    view.onError(aliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void payByPayPal(RequestBody requestBody) {
        // The same rule applies to PayPal: onPayPal runs only on status 200.
        rxManager.add(model.payByPayPal(requestBody).subscribe(new ApiCallback<PayPalResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PayPalResponse payPalResponse) {
                if (payPalResponse.getStatus() == 200) {
                    view.onPayPal(payPalResponse);
                } else {
                    view.onError(payPalResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void payByWechatOrAliPay(RequestBody requestBody) {
        // A 200 reply from this combined call always goes to onWxPay, whichever wallet the request
        // named, so the view must use the response contents to tell them apart.
        rxManager.add(model.payByWechatOrAliPay(requestBody).subscribe(new ApiCallback<WechatPayAndAliPayResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(WechatPayAndAliPayResponse wechatPayAndAliPayResponse) {
                if (wechatPayAndAliPayResponse.getStatus() == 200) {
                    view.onWxPay(wechatPayAndAliPayResponse);
                } else {
                    view.onError(wechatPayAndAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void cancelQueue(RequestBody requestBody) {
        // Queue cancellation returns a plain BaseRespose, whose status and msg are public fields
        // and are read directly instead of through getters.
        rxManager.add(model.cancelQueue(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                // On 200 nothing from the response reaches the view; onQueueCanceled only signals
                // that the cancellation went through.
                if (baseResponse.status == 200) {
                    view.onQueueCanceled();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void useCard(RequestBody requestBody) {
        // Using a card reports only the outcome. On success the response body is dropped and
        // onCardUsed takes no arguments.
        rxManager.add(model.useCard(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onCardUsed();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void changeRoomSwitch(RequestBody requestBody) {
        // On 200 the whole ChangeRoomSwitchResponse is passed to the view, so any new switch state
        // comes from the server reply rather than from the request.
        rxManager.add(model.changeRoomSwitch(requestBody).subscribe(new ApiCallback<ChangeRoomSwitchResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(ChangeRoomSwitchResponse changeRoomSwitchResponse) {
                if (changeRoomSwitchResponse.getStatus() == 200) {
                    view.onRoomSwitchChanged(changeRoomSwitchResponse);
                } else {
                    view.onError(changeRoomSwitchResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void buyCoinCard(RequestBody requestBody) {
        // A coin card purchase hands the full response to onCoinBuyCard on 200, and the server
        // message to onError otherwise.
        rxManager.add(model.buyCoinCard(requestBody).subscribe(new ApiCallback<CoinBuyCardResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(CoinBuyCardResponse coinBuyCardResponse) {
                if (coinBuyCardResponse.getStatus() == 200) {
                    view.onCoinBuyCard(coinBuyCardResponse);
                } else {
                    view.onError(coinBuyCardResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void followOrCancelPerson(RequestBody requestBody) {
        // One call and one callback, onFollowResult, cover this request, so the view reads the
        // response to know the resulting follow state.
        rxManager.add(model.followOrCancelPerson(requestBody).subscribe(new ApiCallback<FollowOrCancelPeopleResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(FollowOrCancelPeopleResponse followOrCancelPeopleResponse) {
                if (followOrCancelPeopleResponse.getStatus() == 200) {
                    view.onFollowResult(followOrCancelPeopleResponse);
                } else {
                    view.onError(followOrCancelPeopleResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void playGame(RequestBody requestBody) {
        // A 200 reply here goes to onReconnectGame, not onPlayGame. In this class onPlayGame is
        // reached only through joinPlayingGame.
        rxManager.add(model.playGame(requestBody).subscribe(new ApiCallback<PlayGameResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                // Both a failed request and a non-200 status land in onGameSessionInvalid, so starting a
                // game has a single failure path and never uses onError.
                view.onGameSessionInvalid(errorMsg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                if (playGameResponse.getStatus() == 200) {
                    view.onReconnectGame(playGameResponse);
                } else {
                    view.onGameSessionInvalid(playGameResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void joinPlayingGame(RequestBody requestBody) {
        // joinPlayingGame is the only method in this class that treats more than one status as a
        // non-error result.
        rxManager.add(model.joinPlayingGame(requestBody).subscribe(new ApiCallback<PlayGameResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                // A failed join still goes to onError, unlike playGame, which routes its
                // failures to onGameSessionInvalid.
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PlayGameResponse playGameResponse) {
                // The statuses are checked in a fixed order: 200 goes to onPlayGame, 201 to
                // onUseQueueCard, 3004 to onQueueGame, and any other value goes to onError with
                // the message. For example, a reply with status 3004 fails the first two tests and
                // the view gets the full response in onQueueGame, while a reply with 500 falls
                // through to onError.
                if (playGameResponse.getStatus() == 200) {
                    view.onPlayGame(playGameResponse);
                } else if (playGameResponse.getStatus() == 201) {
                    view.onUseQueueCard(playGameResponse);
                }else if(playGameResponse.getStatus() == 3004){
                    view.onQueueGame(playGameResponse);
                } else {
                    view.onError(playGameResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void buyPropByAliPay(RequestBody requestBody) {
        // Prop purchases mirror the order payment methods but use their own response types and
        // callbacks, so buying a prop never triggers onAliPay, onPayPal or onWxPay.
        rxManager.add(model.buyPropByAliPay(requestBody).subscribe(new ApiCallback<PropBuyAliPayResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PropBuyAliPayResponse propBuyAliPayResponse) {
                if (propBuyAliPayResponse.getStatus() == 200) {
                    view.onPropAliPay(propBuyAliPayResponse);
                } else {
                    view.onError(propBuyAliPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void buyPropByPayPal(RequestBody requestBody) {
        // On 200 the PayPal prop purchase is reported to onPropPayPal with the whole response.
        rxManager.add(model.buyPropByPayPal(requestBody).subscribe(new ApiCallback<PropBuyPayPalResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PropBuyPayPalResponse propBuyPayPalResponse) {
                if (propBuyPayPalResponse.getStatus() == 200) {
                    view.onPropPayPal(propBuyPayPalResponse);
                } else {
                    view.onError(propBuyPayPalResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void buyPropByWxPay(RequestBody requestBody) {
        // The WeChat prop purchase goes to onPropWxPay on 200, separate from onWxPay, which serves
        // order payments.
        rxManager.add(model.buyPropByWxPay(requestBody).subscribe(new ApiCallback<PropBuyWxPayResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PropBuyWxPayResponse propBuyWxPayResponse) {
                if (propBuyWxPayResponse.getStatus() == 200) {
                    view.onPropWxPay(propBuyWxPayResponse);
                } else {
                    view.onError(propBuyWxPayResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadPropMall(RequestBody requestBody) {
        // The prop mall list is delivered whole on 200. A rejected load shows the server message,
        // and onPropMallList is not called, so the view keeps whatever list it had.
        rxManager.add(model.loadPropMall(requestBody).subscribe(new ApiCallback<PropMallListResposne>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PropMallListResposne propMallListResposne) {
                if (propMallListResposne.getStatus() == 200) {
                    view.onPropMallList(propMallListResposne);
                } else {
                    view.onError(propMallListResposne.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadPayTypes(RequestBody requestBody) {
        // The available payment types arrive as one PayTypeV3Rep and are passed on whole. A
        // non-200 status means onPayTypes is not called at all.
        rxManager.add(model.loadPayTypes(requestBody).subscribe(new ApiCallback<PayTypeV3Rep>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(PayTypeV3Rep payTypeV3Rep) {
              if(payTypeV3Rep.getStatus() == 200){
                  view.onPayTypes(payTypeV3Rep);
              }else {
                  view.onError(payTypeV3Rep.getMsg());
              }
            }
        }));
    }

    @Override
    public void queryCardByOrder(RequestBody requestBody) {
        // Looking up a card by order forwards the full reply on 200. Any other status goes to
        // onError with the message and no card data.
        rxManager.add(model.queryCardByOrder(requestBody).subscribe(new ApiCallback<QueryCardByOrderReponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(QueryCardByOrderReponse queryCardByOrderReponse) {
                if (queryCardByOrderReponse.getStatus() == 200) {
                    view.onQueryCardByOrder(queryCardByOrderReponse);
                } else {
                    view.onError(queryCardByOrderReponse.getMsg());
                }
            }
        }));
    }

    /**
     * agreeMikeApply, cancelMikeApply, agreeControlApply, giveControlToUser and returnControl share one
     * shape. Each takes a BaseRespose, calls a no-argument success callback, and shows the server
     * message on any other status.
     */
    @Override
    public void agreeMikeApply(RequestBody requestBody) {
        rxManager.add(model.agreeMikeApply(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onMikeAgreed();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void cancelMikeApply(RequestBody requestBody) {
        rxManager.add(model.cancelMikeApply(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                // A successful cancelMikeApply calls onMikeRemoved. removeUserMike reports through
                // a different callback, onLeaveMike, so the two outcomes stay distinct in the
                // view.
                if (baseResponse.status == 200) {
                    view.onMikeRemoved();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void agreeControlApply(RequestBody requestBody) {
        rxManager.add(model.agreeControlApply(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onControlApplyAgreed();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void giveControlToUser(RequestBody requestBody) {
        rxManager.add(model.giveControlToUser(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onControlGiveSuccess();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void kickOutRoomUser(RequestBody requestBody) {
        // Unlike the mike and control methods, a kick-out passes its full RoomGameKickOutResponse
        // to the view on 200.
        rxManager.add(model.kickOutRoomUser(requestBody).subscribe(new ApiCallback<RoomGameKickOutResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(RoomGameKickOutResponse roomGameKickOutResponse) {
                if (roomGameKickOutResponse.getStatus() == 200) {
                    view.onKickOut(roomGameKickOutResponse);
                } else {
                    view.onError(roomGameKickOutResponse.getMsg());
                }
            }
        }));
    }

    /**
     * applyMike, removeUserMike and applyControl also follow the no-argument success pattern: a
     * BaseRespose, a callback without data on 200, and the msg field to onError otherwise.
     */
    @Override
    public void applyMike(RequestBody requestBody) {
        rxManager.add(model.applyMike(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onMikeApplied();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void removeUserMike(RequestBody requestBody) {
        rxManager.add(model.removeUserMike(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onLeaveMike();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void applyControl(RequestBody requestBody) {
        // Applying for control reports only the outcome through onControlApplied. The reply body
        // is not forwarded.
        rxManager.add(model.applyControl(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onControlApplied();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void returnControl(RequestBody requestBody) {
        // Returning control follows the same pattern: onControlReturned on 200, and the msg field
        // to onError otherwise.
        rxManager.add(model.returnControl(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    view.onControlReturned();
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void loadRoomUsers(RequestBody requestBody) {
        // On 200 the room user list reaches onRoomUserList as the whole response. Any other status
        // leaves the view's list untouched and shows the message instead.
        rxManager.add(model.loadRoomUsers(requestBody).subscribe(new ApiCallback<RoomUserListResponse>(context, false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(RoomUserListResponse roomUserListResponse) {
                if (roomUserListResponse.getStatus() == 200) {
                    view.onRoomUserList(roomUserListResponse);
                } else {
                    view.onError(roomUserListResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void exitGameSessions(RequestBody requestBody, String gameSessionsId) {
        // Only requestBody is passed to the model.
        rxManager.add(model.exitGameSessions(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if (baseResponse.status == 200) {
                    // On 200 the view gets a fixed string literal instead of anything from the
                    // reply, so the server msg is ignored on success.
                    view.onGameClosed("\u6e38\u620f\u8be6\u60c5\u4f1a\u8bdd\u5217\u8868\u9000\u51fa");
                } else {
                    view.onError(baseResponse.msg);
                }
            }
        }));
    }
}
