/*
 * Every method sends one request through model, adds the subscription to rxManager and answers
 * through view, all three inherited from the contract's Presenter. The shape never varies:
 * onSuccess checks the status for 200 and calls one view method, otherwise it passes the server's
 * message to view.onFailure. onFailure passes the request's failure message to the same
 * view.onFailure, so the screen cannot tell the two cases apart. checkTasks sends no request of
 * its own.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.TaskCenterContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Task centre requests: status 200 goes to the screen's matching method, any other status or a
 * failed request to onFailure.
 */
public class TaskCenterPresenter extends TaskCenterContract.Presenter {
    @Override
    public void getUserAccount(RequestBody param) {
        // The account data arrives in onUserAccountLoaded; nothing is kept in the presenter.
        rxManager.add(model.getUserAccount(param).subscribe(new ApiCallback<UserAccountResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                // Example: a status of 401 counts as a failure here, so its msg goes to onFailure
                // even though the request itself completed.
                if (response.getStatus() == 200) {
                    view.onUserAccountLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getTaskList(RequestBody param) {
        // getTaskCenterList feeds onTaskListLoaded.
        rxManager.add(model.getTaskCenterList(param).subscribe(new ApiCallback<TaskCenterListResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(TaskCenterListResponse response) {
                if (response.getStatus() == 200) {
                    view.onTaskListLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void signIn(RequestBody param) {
        // signInTask answers with a TaskCenterSignResposne, which is passed whole to
        // onSignSuccess.
        rxManager.add(model.signInTask(param).subscribe(new ApiCallback<TaskCenterSignResposne>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(TaskCenterSignResposne response) {
                if (response.getStatus() == 200) {
                    view.onSignSuccess(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getSignWeek(RequestBody param) {
        // The week's sign-in answer reaches onSignWeekLoaded.
        rxManager.add(model.getSignWeek(param).subscribe(new ApiCallback<TaskCenterSignWeekResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(TaskCenterSignWeekResponse response) {
                if (response.getStatus() == 200) {
                    view.onSignWeekLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void completeTask(RequestBody param) {
        // Calls claimAdAward and answers in onAdAwardReceived; receiveTaskAward uses the same
        // response type but calls claimTaskAward and onAwardReceived.
        rxManager.add(model.claimAdAward(param).subscribe(new ApiCallback<TaskAwardSucResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(TaskAwardSucResponse response) {
                if (response.getStatus() == 200) {
                    view.onAdAwardReceived(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getShareKey(RequestBody param) {
        // The share key answer reaches onShareKeyLoaded.
        rxManager.add(model.getShareKey(param).subscribe(new ApiCallback<ShareKeyResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(ShareKeyResponse response) {
                if (response.getStatus() == 200) {
                    view.onShareKeyLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void checkTasks(RequestBody param) {
        // Only forwards to getAdStatus, so its answer arrives in onAdStatusLoaded just as a direct
        // call's would.
        getAdStatus(param);
    }

    @Override
    public void reportShare(RequestBody param) {
        // reportDayShare answers with a BaseRespose, read through its public status and msg fields
        // rather than getters.
        rxManager.add(model.reportDayShare(param).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    // Success carries no data, so the view only learns that the share was
                    // reported.
                    view.onShareSuccess();
                } else {
                    view.onFailure(response.msg);
                }
            }
        }));
    }

    @Override
    public void receiveTaskAward(RequestBody param) {
        // Claims the task award through claimTaskAward; the answer reaches onAwardReceived, not
        // the ad award callback.
        rxManager.add(model.claimTaskAward(param).subscribe(new ApiCallback<TaskAwardSucResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(TaskAwardSucResponse response) {
                if (response.getStatus() == 200) {
                    view.onAwardReceived(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getAdStatus(RequestBody param) {
        // The ad status answer reaches onAdStatusLoaded, whether the call came directly or through
        // checkTasks.
        rxManager.add(model.getAdStatus(param).subscribe(new ApiCallback<AdStatusRep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(AdStatusRep response) {
                if (response.getStatus() == 200) {
                    view.onAdStatusLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }
}
