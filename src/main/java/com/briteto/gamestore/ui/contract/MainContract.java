/*
 * Declares the contract for the main screen. It covers app update, game records, the user account,
 * activity lists and a float ball, business access, message-center reads, notice dialogs, images,
 * room-entry checks, stopping a game and submitting a game order. The Model returns rx Observables
 * for a RequestBody, the Presenter's void methods start loads, and the View shows the results. Two
 * Presenter methods carry an extra argument through to the View: a String code echoed to
 * onSessionListStopped, and a Boolean flag echoed to showUserAccountWithFlag.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameTokenResponse;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.HolidaySignListResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * The nested Model, View and Presenter are implicitly public static, as members of an interface.
 */
public interface MainContract {

    /**
     * Eleven request methods, each turning a RequestBody into an Observable of one response type.
     */
    interface Model extends BaseModel {

        //获取APP版本更新
        Observable<AppUpdateResponse> getAppUpdate(RequestBody requestBody);

        //获取游戏记录
        Observable<GameRecordResponse> getGameRecordList(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //获取活动列表
        Observable<ActivityListResponse> getActivityList(RequestBody requestBody);

        /**
         * Returns only a BaseRespose, so nothing specific to the stopped game comes back beyond
         * the base reply.
         */
        Observable<BaseRespose> getStopGame(RequestBody requestBody);

        /**
         * Its ActivityFloatBallRep is the parameter type of showFloatBall in View.
         */
        Observable<ActivityFloatBallRep> getActivityFloatBall(RequestBody requestBody);

        /**
         * Its BusinessAccessRep matches the parameter of showBusinessAccess.
         */
        Observable<BusinessAccessRep> getBusinessAccess(RequestBody requestBody);

        /**
         * Its MsgCenterReadResponse is what showMsgCenterRead receives.
         */
        Observable<MsgCenterReadResponse> getMsgCenterRead(RequestBody requestBody);

        /**
         * Returns a bare BaseRespose like getStopGame, with no order-specific response type.
         */
        Observable<BaseRespose> submitGameOrder(RequestBody requestBody);

        /**
         * Its CheckBeforeInRoomOrCreateRoomResponse is the type onCheckBeforeEnterRoom takes.
         */
        Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody requestBody);

        /**
         * Its MultImgRep matches showMultImages.
         */
        Observable<MultImgRep> getMultImg(RequestBody requestBody);

        /**
         * Its IndexNoticeDialogResponse matches showIndexNoticeDialog.
         */
        Observable<IndexNoticeDialogResponse> getIndexNoticeDialog(RequestBody requestBody);
    }

    /**
     * Main screen callbacks. Every failed load goes to showError.
     */
    interface View extends BaseView {

        /**
         * A String-only callback; the Presenter must turn any error into text before calling it.
         */
        void showError(String msg);

        /**
         * Receives ActivityFloatBallRep, the type of the Model's getActivityFloatBall.
         */
        void showFloatBall(ActivityFloatBallRep rep);

        /**
         * Receives ActivityListResponse from getActivityList.
         */
        void showActivityList(ActivityListResponse response);

        /**
         * Receives BusinessAccessRep from getBusinessAccess.
         */
        void showBusinessAccess(BusinessAccessRep rep);

        //获取APP版本更新
        void showAppUpdate(AppUpdateResponse appUpdateResponse);

        /**
         * Receives the result of the pre-entry room check, of the same type as
         * checkBeforeEnterRoom returns.
         */
        void onCheckBeforeEnterRoom(CheckBeforeInRoomOrCreateRoomResponse response);

        //获取游戏记录
        void showGameRecords(GameRecordResponse gameRecordResponse);

        /**
         * Receives the notice dialog data from getIndexNoticeDialog.
         */
        void showIndexNoticeDialog(IndexNoticeDialogResponse response);

        /**
         * Receives MsgCenterReadResponse from getMsgCenterRead.
         */
        void showMsgCenterRead(MsgCenterReadResponse response);

        /**
         * Receives MultImgRep from getMultImg.
         */
        void showMultImages(MultImgRep rep);

        /**
         * Its String parameter matches the code argument of stopSessionList in Presenter, which is
         * how a caller's code can reach the View after the stop request.
         */
        void onSessionListStopped(String code);

        //获取重要账户信息
        void showUserAccountWithFlag(UserAccountResponse userAccountResponse, Boolean flag);
    }

    /**
     * Presenter bound to this View and Model. stopSessionList and loadUserAccountWithFlag take
     * extra arguments besides the request body.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Each load method is void and takes the RequestBody for one Model call.
         */
        public abstract void loadFloatBall(RequestBody requestBody);

        //获取活动列表
        public abstract void loadActivityList(RequestBody requestBody);

        /**
         * Pairs by type with getBusinessAccess and showBusinessAccess.
         */
        public abstract void loadBusinessAccess(RequestBody requestBody);

        //获取APP版本更新
        public abstract void checkAppUpdate(RequestBody requestBody);

        /**
         * Pairs by type with checkBeforeEnterRoom and onCheckBeforeEnterRoom.
         */
        public abstract void checkRoomEntry(RequestBody requestBody);

        //获取游戏记录
        public abstract void loadGameRecords(RequestBody requestBody);

        /**
         * Pairs with getIndexNoticeDialog and showIndexNoticeDialog.
         */
        public abstract void loadIndexNoticeDialog(RequestBody requestBody);

        /**
         * Pairs with getMsgCenterRead and showMsgCenterRead.
         */
        public abstract void loadMsgCenterRead(RequestBody requestBody);

        /**
         * Pairs with getMultImg and showMultImages.
         */
        public abstract void loadMultImages(RequestBody requestBody);

        /**
         * The String code matches the parameter of onSessionListStopped. The RequestBody is of the
         * kind getStopGame takes.
         */
        public abstract void stopSessionList(RequestBody requestBody, String code);

        //获取重要账户信息
        public abstract void loadUserAccountWithFlag(RequestBody requestBody, Boolean flag);

        /**
         * The notice that the home screen shows once no activity page is to be shown.
         */
        public abstract void loadLookActivity(RequestBody requestBody);
    }


}
