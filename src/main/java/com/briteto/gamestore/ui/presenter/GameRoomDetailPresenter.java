/*
 * Turns each action of the game room screen into one model request and sorts the reply by status
 * code into a view callback. Every method goes through the private two-argument send, which gives
 * the inherited three-argument send its failure handler, so no method handles a failed request on
 * its own. Most methods treat any status other than 200 as an error. getRoomInfo, checkGame and
 * getMyQueue send other codes to their own callbacks, and enterQueue and getGameQueue also accept
 * 201 (getGameQueue 415 too). The class keeps no state of its own.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.GameRoomDetailContract;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * The game room detail's requests. Unless noted, status 200 reaches the matching view method, and
 * any other status or a failed request shows its message through onError.
 */
public class GameRoomDetailPresenter extends GameRoomDetailContract.Presenter {

    /**
     * Shortcut over the inherited three-argument send: it fixes the failure handler, so each
     * method below supplies only its reply handler, and changing it here changes how every request
     * in this class shows a failure.
     */
    private <T> void send(Observable<T> request, Action1<T> onAnswer) {
        // The lambda reads the view field when a failure arrives, not when the request is sent, so
        // it reports to whichever view the presenter holds at that moment.
        send(request, onAnswer, msg -> view.onError(msg));
    }

    /** Any other status warns that the room is about to close (showIdleWarning). */
    @Override
    public void getRoomInfo(RequestBody requestBody) {
        // A non-200 reply is not an error here: the whole response goes to showIdleWarning, so the
        // view gets its data and message, not just the text.
        send(model.getGameRoomInfo(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onRoomInfo(response);
            } else {
                view.showIdleWarning(response);
            }
        });
    }

    /** The game check (its cost); a refusal is shown as a toast. */
    @Override
    public void checkGame(RequestBody requestBody) {
        // A refusal only toasts the server's msg and never reaches onError; a failed request still
        // does, through send.
        send(model.getCheckGame(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onGameChecked(response);
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    @Override
    public void getQuitRoom(RequestBody requestBody) {
        send(model.getQuitRoom(requestBody), response -> {
            // This reply exposes public status and msg fields, read directly instead of through
            // getters; close receives nothing from it.
            if (response.status == 200) {
                view.close();
            } else {
                view.onError(response.msg);
            }
        });
    }

    @Override
    public void getGameDetail(RequestBody requestBody) {
        send(model.getGameDetail(requestBody), response -> {
            // Example: status 200 passes the full response to onGameDetail; a status such as 500
            // passes only its msg text to onError, so that reply's data goes no further.
            if (response.getStatus() == 200) {
                view.onGameDetail(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    /** The user's running games, before this room's game is played. */
    @Override
    public void getGameRecordList(RequestBody requestBody) {
        send(model.getGameRecordList(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onGameRecords(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    /** The view gets the code it was called with back. */
    @Override
    public void closeSc(RequestBody requestBody, String code) {
        // Only requestBody goes to getStopGame; code is captured by the lambda and handed to
        // onStopGame, so each reply carries the code of the call that made it, even when several
        // stop requests overlap.
        send(model.getStopGame(requestBody), response -> {
            if (response.status == 200) {
                view.onStopGame(code);
            } else {
                view.onError(response.msg);
            }
        });
    }

    @Override
    public void startGame(RequestBody requestBody) {
        send(model.getGameTakePlay(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onPlayGameStart(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    /** A queue the user is in (200) is checked against this game; without one (any other status) the queue is entered. */
    @Override
    public void getMyQueue(RequestBody requestBody) {
        send(model.getMyQueue(requestBody), response -> {
            // Neither outcome is an error: 200 goes to onQueueCheck and any other code, e.g. 404,
            // goes with the full response to onMyQueue, so only a failed request reaches onError.
            if (response.getStatus() == 200) {
                view.onQueueCheck(response);
            } else {
                view.onMyQueue(response);
            }
        });
    }

    /** 200 is a queue position and 415 a queue that ended (both onQueueStatus); 201 is the user's turn. */
    @Override
    public void getGameQueue(RequestBody requestBody) {
        send(model.getPlayGameQueue(requestBody), response -> {
            // 200 and 415 share onQueueStatus, which has to tell them apart from the response
            // itself; any code besides 200, 201 and 415, such as 500, ends in onError with only
            // the msg.
            if (response.getStatus() == 200 || response.getStatus() == 415) {
                view.onQueueStatus(response);
            } else if (response.getStatus() == 201) {
                view.onQueueReady(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    /** 200: the game may start; 201: the user is queued. */
    @Override
    public void enterQueue(RequestBody requestBody) {
        send(model.getPlayGameMsg(requestBody), response -> {
            // Both 200 and 201 are answers with different callbacks; only a third code, e.g. 400,
            // is an error.
            if (response.getStatus() == 200) {
                view.onGameReady(response);
            } else if (response.getStatus() == 201) {
                view.onPlayGameQueued(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void quitQueue(RequestBody requestBody) {
        send(model.getCancelQueue(requestBody), response -> {
            // Fields are read directly as in getQuitRoom; exitGame receives no reply data.
            if (response.status == 200) {
                view.exitGame();
            } else {
                view.onError(response.msg);
            }
        });
    }

    @Override
    public void getCoinBuy(RequestBody requestBody) {
        send(model.getCoinBuy(requestBody), response -> {
            if (response.getStatus() == 200) {
                // getCoinBuySuc takes no arguments, so nothing from a successful purchase reply
                // reaches the view.
                view.getCoinBuySuc();
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    /** The pay types of the prop cards. */
    @Override
    public void getPayType(RequestBody requestBody) {
        send(model.getPayType(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onPayType(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getMenberCardList(RequestBody requestBody) {
        send(model.getMenberCardList(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.getMenberCardListSuc(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getMenberCardByCash(RequestBody requestBody) {
        send(model.getMenberCardByCash(requestBody), response -> {
            // getMenberCardByCashSuc gets nothing from the reply, whereas the WeChat and Alipay
            // variants below pass the whole response on.
            if (response.status == 200) {
                view.getMenberCardByCashSuc();
            } else {
                view.onError(response.msg);
            }
        });
    }

    @Override
    public void getMenberCardByCoin_WXPAY(RequestBody requestBody) {
        // The WeChat and Alipay card variants differ only in model call and view callback; each
        // passes the full 200 response.
        send(model.getMenberCardByCoin_WXPAY(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.getMenberCardByCoin_WXPAY_SUC(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getMenberCardByCoin_ALIPAY(RequestBody requestBody) {
        send(model.getMenberCardByCoin_ALIPAY(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.getMenberCardByCoin_ALIPAY_SUC(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getPropMallList(RequestBody requestBody) {
        send(model.getPropMallList(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onPropMallList(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getPropBuyWxPay(RequestBody requestBody) {
        // Prop purchases follow the same split by payment: getPropBuyWxPay here, getPropBuyAliPay
        // below, each with its own success callback taking the full response.
        send(model.getPropBuyWxPay(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.getPropBuyWxPaySuc(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void getPropBuyAliPay(RequestBody requestBody) {
        send(model.getPropBuyAliPay(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.getPropBuyAliPaySuc(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }

    @Override
    public void resumeGame(RequestBody requestBody) {
        // Reconnecting uses getGameReConnect; a 200 response goes whole to onPlayGameReconnect.
        send(model.getGameReConnect(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onPlayGameReconnect(response);
            } else {
                view.onError(response.getMsg());
            }
        });
    }
}
