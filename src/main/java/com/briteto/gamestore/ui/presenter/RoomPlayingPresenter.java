/*
 * Sends the in-game room screen's requests and routes each answer to the view. Each method builds
 * a model call and hands it to send with a lambda that checks the status. The two-argument send
 * adds a failure handler that passes the message to view.onFailure. The extra arguments configIds,
 * filetime and isOpen are not sent with the request. The lambda keeps each one and returns it to
 * the view with the result. Depending on the response type, the status and message are read
 * through getStatus and getMsg or through public status and msg fields.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.RoomPlayingContract;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * The in-game room screen's requests. Unless noted, status 200 reaches the matching view method,
 * and any other status or a failed request shows its message through onFailure.
 */
public class RoomPlayingPresenter extends RoomPlayingContract.Presenter{
    public RoomPlayingPresenter(){}

    /**
     * Supplies the default failure handler to the three-argument send. getGameCost, uploadArchive
     * and getGameDefaultArchive pass their own third argument instead, so their failed requests
     * never reach onFailure.
     */
    private <T> void send(Observable<T> request, Action1<T> onAnswer) {
        send(request, onAnswer, msg -> view.onFailure(msg));
    }

    @Override
    public void getRechargeGoodList(RequestBody param) {
        // The view method is named after the recharge goods list, while the model call is
        // getRechargeCenterGoodList. Keep both in mind when renaming either side.
        send(model.getRechargeCenterGoodList(param), response -> {
            if (response.getStatus() == 200) {
                view.onRechargeGoodList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void createOrder(RequestBody param) {
        send(model.getcreateOrder(param), response -> {
            if (response.getStatus() == 200) {
                view.onCreateOrder(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void wechatPay(RequestBody body) {
        send(model.payWechat(body), response -> {
            if (response.getStatus() == 200) {
                view.onWechatPay(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void aliPay(RequestBody body) {
        send(model.payAliPay(body), response -> {
            if (response.getStatus() == 200) {
                view.onAliPay(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void getGameArchive(RequestBody param) {
        send(model.getMyArchiveList(param), response -> {
            if (response.getStatus() == 200) {
                view.onMyArchiveList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void getHandleList(RequestBody param) {
        send(model.getHandleList(param), response -> {
            if (response.getStatus() == 200) {
                view.onHandleList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void gameHangUp(RequestBody param, String configIds) {
        // configIds is not part of the request. The lambda captures it and passes it back
        // unchanged with the response, but only on status 200.
        send(model.gameHangUp(param), response -> {
            if (response.getStatus() == 200) {
                view.gameHangUpSuc(response, configIds);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void exitGame(RequestBody param, String configIds) {
        // On success the view receives only the configIds the caller passed, not the response.
        // Status and message are read through the public fields.
        send(model.getStopGame(param), response -> {
            if (response.status == 200) {
                view.onExitGame(configIds);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    /** Starts the room's live push of the game the host plays. */
    @Override
    public void startLivePush(RequestBody param) {
        send(model.getStartLivePush(param), response -> {
            if (response.getStatus() == 200) {
                view.onStartLivePush(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void getDisplayGradeLevel(RequestBody param, Boolean isOpen) {
        // isOpen is a boxed Boolean and is handed back as it came, null included. It reaches the
        // view only with a 200 response.
        send(model.getDisplayGradeLevel(param), response -> {
            if (response.getStatus() == 200) {
                view.getDisplayGradeLevelSuc(response, isOpen);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void restartArchive(RequestBody param) {
        // A successful reload carries no data to the view. It only asks the view to refresh the
        // game status.
        send(model.getReloadArchive(param), response -> {
            if (response.status == 200) {
                view.onRefreshGameStatus();
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    /** The cost of the game so far; any failure goes to getCostGameFial. */
    @Override
    public void getGameCost(RequestBody param) {
        // getCostGameFial takes no argument, so a non-200 status and a failed request look the
        // same to the view, and the server message is dropped.
        send(model.getCostGame(param), response -> {
            if (response.getStatus() == 200) {
                view.getCostGameSuc(response);
            } else {
                view.getCostGameFial();
            }
        }, msg -> view.getCostGameFial());
    }

    @Override
    public void uploadArchive(RequestBody body) {
        // Both failure paths go to uploadArchiveFail with a message, the server text on a refusal
        // and the error text on a failed request. This call never uses onFailure.
        send(model.uploadArchive(body), response -> {
            if (response.getStatus() == 200) {
                view.uploadArchiveSuc(response);
            } else {
                view.uploadArchiveFail(response.getMsg());
            }
        }, msg -> view.uploadArchiveFail(msg));
    }

    @Override
    public void getDelGamePadLayout(RequestBody body, String gamePadLayoutId) {
        // Unlike the other extra arguments, gamePadLayoutId goes to the model as well as back to
        // the view. On success the view gets only that id.
        send(model.getDelGamePadLayout(body, gamePadLayoutId), response -> {
            if (response.status == 200) {
                view.getDelGamePadLayoutSuc(gamePadLayoutId);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void setHangUpTimer(RequestBody body, String filetime) {
        // filetime is not sent to the model. It is echoed to setHangUpTimerSuc on status 200, so
        // the view learns the timer value only after the server accepted it.
        send(model.setHangUpTimer(body), response -> {
            if (response.status == 200) {
                view.setHangUpTimerSuc(filetime);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    /** The walkthroughs of the game. */
    @Override
    public void getWalkthroughList(RequestBody param) {
        send(model.getWalkthroughList(param), response -> {
            if (response.getStatus() == 200) {
                view.onWalkthroughList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void payPal(RequestBody param) {
        send(model.payPayPal(param), response -> {
            if (response.getStatus() == 200) {
                view.onPayPal(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    /** Only a refusal is shown. */
    @Override
    public void saveProgram(RequestBody param) {
        send(model.setHandleSave(param), response -> {
            // A 200 status calls nothing on the view, so a successful save is silent. A failed
            // request still reaches onFailure through the default handler.
            if (response.status != 200) {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getCDFileConsignment(RequestBody param) {
        send(model.getCDFileConsignment(param), response -> {
            if (response.status == 200) {
                // The view callback has the same name as this presenter method and receives the
                // whole response.
                view.getCDFileConsignment(response);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getCDFileSave(RequestBody param) {
        send(model.getCDFileSave(param), response -> {
            if (response.getStatus() == 200) {
                view.getCDFileSaveSuc(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void getCDFileEdit(RequestBody param) {
        send(model.getCDFileEdit(param), response -> {
            if (response.status == 200) {
                view.getCDFileEditSuc(response);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getCDFileConsignmentCancel(RequestBody param) {
        send(model.getCDFileConsignmentCancel(param), response -> {
            if (response.status == 200) {
                view.getCDFileConsignmentCancelSuc(response);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getCDFileDel(RequestBody param) {
        send(model.getCDFileDel(param), response -> {
            if (response.status == 200) {
                view.getCDFileDelSuc(response);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getCDFileEditNoSaleState(RequestBody param) {
        // The view is told of success without any response data.
        send(model.getCDFileEditNoSaleState(param), response -> {
            if (response.status == 200) {
                view.getCDFileEditNoSaleStateSuc();
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    /** The archive and pad program the game starts with; any failure goes to onDefaultArchiveFail. */
    @Override
    public void getGameDefaultArchive(RequestBody param) {
        // Both failure kinds end in onDefaultArchiveFail with a message, so the view has one place
        // to handle a missing start-up archive.
        send(model.getGameDefaultArchiveStartUp(param), response -> {
            if (response.getStatus() == 200) {
                view.onDefaultArchive(response);
            } else {
                view.onDefaultArchiveFail(response.getMsg());
            }
        }, msg -> view.onDefaultArchiveFail(msg));
    }

    /** Sets the archive version the game starts with. */
    @Override
    public void setDefaultArchive(RequestBody param) {
        send(model.setGameDefaultArchiveStartUp(param), response -> {
            if (response.status == 200) {
                // The whole response is passed on, although its status and message are read
                // through public fields rather than getters.
                view.OnConfirmRes(response);
            } else {
                view.onFailure(response.msg);
            }
        });
    }

    @Override
    public void getArchiveList(RequestBody param) {
        send(model.getArchiveList(param), response -> {
            if (response.getStatus() == 200) {
                view.onArcList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }

    @Override
    public void getPlatformList(RequestBody param) {
        // The model call is gameAccountPlatform, while the presenter and view names speak of a
        // platform list.
        send(model.gameAccountPlatform(param), response -> {
            if (response.getStatus() == 200) {
                view.onPlatformList(response);
            } else {
                view.onFailure(response.getMsg());
            }
        });
    }
}
