package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Task center contract. All failures arrive through the single fail(String).
 */
public interface TaskCenterContract {

    abstract class Presenter extends BasePresenter<View, TaskCenterContract.Model> {
        /**
         * Same call and response type as the account request in SettingContract.
         */
        public abstract void getUserAccount(RequestBody param);

        //        获取任务中心列表
        public abstract void getTaskCenterList(RequestBody param);

        //        获取签到
        public abstract void getTaskCenterSign(RequestBody param);

        //        获取周签到
        public abstract void getTaskCenterSignWeekList(RequestBody param);

        /**
         * The ad reward and getTaskAward both resolve to TaskAwardSucResponse, so the View reads
         * rewards from one type.
         */
        public abstract void getLookAdArard(RequestBody param);

        public abstract void getShareKey(RequestBody param);

        /**
         * The Model returns BaseRespose, and getShangBaoShareSuc receives none of it.
         */
        public abstract void getShangBaoShare(RequestBody param);

        public abstract void getTaskAward(RequestBody param);

    }

    interface View extends BaseView {
        void getUserAccountSuc(UserAccountResponse response);

        //        TaskCenter
        void getTaskCenterListSuc(TaskCenterListResponse response);

        void getTaskCenterSignSuc(TaskCenterSignResposne response);

        void getTaskCenterSignWeekListSuc(TaskCenterSignWeekResponse response);

        void getLookAdArardSuc(TaskAwardSucResponse response);

        void getShareKeySuc(ShareKeyResponse response);

        void getShangBaoShareSuc();

        void getTaskAwardSuc(TaskAwardSucResponse response);

        void fail(String msg);
    }

    interface  Model extends BaseModel {
        Observable<UserAccountResponse> getUserAccount(RequestBody param);

        Observable<TaskCenterListResponse> getTaskCenterList(RequestBody param);

        Observable<TaskCenterSignResposne> getTaskCenterSign(RequestBody param);

//        获取周签到
        Observable<TaskCenterSignWeekResponse> getTaskCenterSignWeekList(RequestBody param);

        Observable<TaskAwardSucResponse> getLookAdArard(RequestBody param);

        Observable<ShareKeyResponse> getShareKey(RequestBody param);

        Observable<BaseRespose> getShangBaoShare(RequestBody param);

        Observable<TaskAwardSucResponse> getTaskAward(RequestBody param);

    }
}
