/*
 * Issues the main screen's start-up and side requests and forwards each reply to the view. Every
 * method subscribes an ApiCallback to one model request and adds the subscription to rxManager,
 * and a failed request always goes to showError. Most methods pass a 200 reply whole to a show
 * callback and show the server's msg otherwise. checkRoomEntry hands over every reply unchecked,
 * and loadLookActivity delegates to loadIndexNoticeDialog instead of sending its own request.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.MainContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void loadFloatBall(RequestBody requestBody) {
        // Example: status 200 gives the whole float-ball reply to showFloatBall; status 403 shows
        // only its msg and the reply's data goes no further.
        rxManager.add(model.getActivityFloatBall(requestBody).subscribe(new ApiCallback<ActivityFloatBallRep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(ActivityFloatBallRep rep) {
                if (rep.getStatus() == 200) {
                    view.showFloatBall(rep);
                } else {
                    view.showError(rep.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadActivityList(RequestBody requestBody) {
        // The activity list is passed whole to showActivityList only on status 200.
        rxManager.add(model.getActivityList(requestBody).subscribe(new ApiCallback<ActivityListResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(ActivityListResponse response) {
                if (response.getStatus() == 200) {
                    view.showActivityList(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }


    @Override
    public void loadBusinessAccess(RequestBody requestBody) {
        // Business access follows the same rule; showBusinessAccess gets the whole reply.
        rxManager.add(model.getBusinessAccess(requestBody).subscribe(new ApiCallback<BusinessAccessRep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BusinessAccessRep rep) {
                if (rep.getStatus() == 200) {
                    view.showBusinessAccess(rep);
                } else {
                    view.showError(rep.getMsg());
                }
            }
        }));

    }

    @Override
    public void checkAppUpdate(RequestBody requestBody) {
        // A non-200 update check is shown through showError like any other load rather than passed
        // to showAppUpdate.
        rxManager.add(model.getAppUpdate(requestBody).subscribe(new ApiCallback<AppUpdateResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(AppUpdateResponse response) {
                if (response.getStatus() == 200) {
                    view.showAppUpdate(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void checkRoomEntry(RequestBody requestBody) {
        rxManager.add(model.checkBeforeEnterRoom(requestBody).subscribe(new ApiCallback<CheckBeforeInRoomOrCreateRoomResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            // With no status test, a reply of any code, e.g. 500, reaches onCheckBeforeEnterRoom;
            // only a failed request goes to showError.
            @Override
            public void onSuccess(CheckBeforeInRoomOrCreateRoomResponse response) {
                // The view evaluates the status itself.
                view.onCheckBeforeEnterRoom(response);
            }

        }));
    }


    @Override
    public void loadGameRecords(RequestBody requestBody) {
        // The game records come from the model's getGameRecordList and reach showGameRecords only
        // on 200.
        rxManager.add(model.getGameRecordList(requestBody).subscribe(new ApiCallback<GameRecordResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(GameRecordResponse response) {
                if (response.getStatus() == 200) {
                    view.showGameRecords(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadIndexNoticeDialog(RequestBody requestBody) {
        // loadLookActivity below calls this method, so a change here changes both requests.
        rxManager.add(model.getIndexNoticeDialog(requestBody).subscribe(new ApiCallback<IndexNoticeDialogResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(IndexNoticeDialogResponse response) {
                if (response.getStatus() == 200) {
                    view.showIndexNoticeDialog(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadMsgCenterRead(RequestBody requestBody) {
        // The message center's read state reaches showMsgCenterRead only on 200.
        rxManager.add(model.getMsgCenterRead(requestBody).subscribe(new ApiCallback<MsgCenterReadResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MsgCenterReadResponse response) {
                if (response.getStatus() == 200) {
                    view.showMsgCenterRead(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadMultImages(RequestBody requestBody) {
        // The images reply goes whole to showMultImages on 200; otherwise its msg is shown.
        rxManager.add(model.getMultImg(requestBody).subscribe(new ApiCallback<MultImgRep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MultImgRep rep) {
                if (rep.getStatus() == 200) {
                    view.showMultImages(rep);
                } else {
                    view.showError(rep.getMsg());
                }
            }
        }));
    }

    @Override
    public void stopSessionList(RequestBody requestBody, String shareKey) {
        // The stop request is read through BaseRespose's public status and msg fields.
        rxManager.add(model.getStopGame(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if (respose.status == 200) {
                    // A 200 passes a fixed text rather than anything from the reply, so every
                    // successful stop looks the same to the view.
                    view.onSessionListStopped("会话列表停止");
                } else {
                    view.showError(respose.msg);
                }
            }
        }));
    }

    @Override
    public void loadUserAccountWithFlag(RequestBody requestBody, Boolean shareWeChatTimeline) {
        // The flag is captured by the callback and passed back unchanged beside the 200 reply, so
        // the view receives the value of the call that produced it; being a Boolean object it may
        // be null, and nothing here checks it.
        rxManager.add(model.getUserAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                if (response.getStatus() == 200) {
                    view.showUserAccountWithFlag(response, shareWeChatTimeline);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * Asks for the home notice, the same request as loadIndexNoticeDialog without a notice to mark.
     */
    @Override
    public void loadLookActivity(RequestBody requestBody) {
        // No request is built here; the reply arrives on showIndexNoticeDialog or showError
        // exactly as for loadIndexNoticeDialog.
        loadIndexNoticeDialog(requestBody);
    }
}
