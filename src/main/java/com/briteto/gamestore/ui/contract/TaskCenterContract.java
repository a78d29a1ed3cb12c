package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Task center contract: the names the screen calls and implements, the presenter declares and the
 * model serves. Failures arrive through onFailure(String).
 */
public interface TaskCenterContract {

    abstract class Presenter extends BasePresenter<View, TaskCenterContract.Model> {
        public abstract void getUserAccount(RequestBody param);

        //        获取任务中心列表
        public abstract void getTaskList(RequestBody param);

        //        获取签到
        public abstract void signIn(RequestBody param);

        //        获取周签到
        public abstract void getSignWeek(RequestBody param);

        /**
         * The ad reward and the task award both resolve to TaskAwardSucResponse, so the View reads
         * rewards from one type.
         */
        public abstract void completeTask(RequestBody param);

        public abstract void getShareKey(RequestBody param);

        /**
         * Reports the day's share; the Model returns BaseRespose, and onShareSuccess receives none
         * of it.
         */
        public abstract void reportShare(RequestBody param);

        /** The check after each week load: the tasks' ad status, as getAdStatus answers it. */
        public abstract void checkTasks(RequestBody param);

        public abstract void receiveTaskAward(RequestBody param);

        public abstract void getAdStatus(RequestBody param);

    }

    interface View extends BaseView {
        void onUserAccountLoaded(UserAccountResponse response);

        //        TaskCenter
        void onTaskListLoaded(TaskCenterListResponse response);

        void onSignSuccess(TaskCenterSignResposne response);

        void onSignWeekLoaded(TaskCenterSignWeekResponse response);

        void onAdAwardReceived(TaskAwardSucResponse response);

        void onShareKeyLoaded(ShareKeyResponse response);

        void onShareSuccess();

        void onAwardReceived(TaskAwardSucResponse response);

        void onAdStatusLoaded(AdStatusRep response);

        void onFailure(String msg);
    }

    interface  Model extends BaseModel {
        Observable<UserAccountResponse> getUserAccount(RequestBody param);

        Observable<TaskCenterListResponse> getTaskCenterList(RequestBody param);

        Observable<TaskCenterSignResposne> signInTask(RequestBody param);

//        获取周签到
        Observable<TaskCenterSignWeekResponse> getSignWeek(RequestBody param);

        Observable<TaskAwardSucResponse> claimAdAward(RequestBody param);

        Observable<ShareKeyResponse> getShareKey(RequestBody param);

        Observable<BaseRespose> reportDayShare(RequestBody param);

        Observable<TaskAwardSucResponse> claimTaskAward(RequestBody param);

        Observable<AdStatusRep> getAdStatus(RequestBody param);

    }
}
