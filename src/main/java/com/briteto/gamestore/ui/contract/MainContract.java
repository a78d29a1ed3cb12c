package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameTokenResponse;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.HolidaySignListResponse;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for the main screen. It covers updates, room polling, game records, queueing,
 * announcements, hang-up, tokens, activities, sign-in, reconnect, the handle list and stopping a
 * game.
 */
public interface MainContract {

    /**
     * Each call takes a prebuilt RequestBody and returns an Observable of the typed response.
     */
    interface Model extends BaseModel {

        //获取APP版本更新
        Observable<AppUpdateResponse> getAppUpdate(RequestBody requestBody);

        //获取房间信息轮询
        Observable<RoomInfoPollingResponse> getRoomInfoPolling(RequestBody requestBody);

        //获取游戏记录
        Observable<GameRecordResponse> getGameRecordList(RequestBody requestBody);

        //游戏体验开始游戏
        Observable<PlayGameResponse> getGameTakePlay(RequestBody requestBody);

        //获取排队列表
        Observable<MyQueueResponse> getMyQueue(RequestBody requestBody);

        //获取重要账户信息
        Observable<UserAccountResponse> getUserAccount(RequestBody requestBody);

        //首页获取系统公告
        Observable<MsgCenterSystemAnnouncementResponse> getMsgCenterSystemAnnouncement(RequestBody requestBody);

        //游戏挂机
        Observable<GameHangUpResponse> gameHangUp(RequestBody requestBody);

        //获取游戏Token
        Observable<GameTokenResponse> getGameToken(RequestBody requestBody);

        //获取活动列表
        Observable<ActivityListResponse> getActivityList(RequestBody requestBody);

        //节日签到
        Observable<HolidaySignListResponse> getHolidaySignList(RequestBody requestBody);

        /**
         * Reconnects to a game. It returns the same PlayGameResponse type as getGameTakePlay.
         */
        Observable<PlayGameResponse> getGameReConnect(RequestBody requestBody);

        /**
         * Requests the handle list.
         */
        Observable<HandleListResponse> getHandleList(RequestBody requestBody);

        /**
         * Stops a game. It returns a plain BaseRespose, so the caller's code argument is not part
         * of the response.
         */
        Observable<BaseRespose> getStopGame(RequestBody requestBody);
    }

    /**
     * Main screen callbacks. Polling and queueing have their own failure callbacks.
     */
    interface View extends BaseView {

        //fail
        void fail(String msg);

        //获取APP版本更新
        void getAppUpdateSuc(AppUpdateResponse appUpdateResponse);

        //获取房间信息轮询
        void getRoomInfoPollingSuc(RoomInfoPollingResponse roomInfoPollingResponse);

        /**
         * Failure callback for room polling. It receives a string rather than the polling
         * response.
         */
        void getRoomInfoPollingFail(String eventName);

        //获取游戏记录
        void getGameRecordListSuc(GameRecordResponse gameRecordResponse);

        //游戏体验开始游戏
        void getGameTakePlaySuc(PlayGameResponse playGameResponse);

        //获取排队列表
        void getMyQueueSuc(MyQueueResponse myQueueResponse);

        /**
         * Failure callback that gets the full MyQueueResponse.
         */
        void getMyQueueFail(MyQueueResponse myQueueResponse);

        //获取重要账户信息
        void getUserAccountSuc(UserAccountResponse userAccountResponse);

        //首页获取系统公告
        void getMsgCenterSystemAnnouncementSuc(MsgCenterSystemAnnouncementResponse msgCenterSystemAnnouncementResponse);

        //游戏挂机
        void gameHangUpSuc(GameHangUpResponse gameHangUpResponse, String resolution, GameRecordResponse.DataBean item);

        //获取游戏Token
        void getGameTokenSuc(GameTokenResponse gameTokenResponse);

        //获取活动列表
        void getActivityListSuc(ActivityListResponse activityListResponse);

        //节日签到
        void getHolidaySignListSuc(HolidaySignListResponse holidaySignListResponse);

        /**
         * Reconnect result, kept apart from getGameTakePlaySuc.
         */
        void getGameReConnectSuc(PlayGameResponse playGameResponse);

        /**
         * Result of the handle list request.
         */
        void getHandleListSuc(HandleListResponse handleListResponse);

        /**
         * Receives a code string rather than the BaseRespose.
         */
        void getStopGameSuc(String code);

    }

    /**
     * Presenter bound to this View and Model. gameHangUp and getStopGame take extra arguments
     * besides the request body.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取APP版本更新
        public abstract void getAppUpdate(RequestBody requestBody);

        //获取房间信息轮询
        public abstract void getRoomInfoPolling(RequestBody requestBody);

        //获取游戏记录
        public abstract void getGameRecordList(RequestBody requestBody);

        //游戏体验开始游戏
        public abstract void getGameTakePlay(RequestBody requestBody);

        //获取排队列表
        public abstract void getMyQueue(RequestBody requestBody);

        //获取重要账户信息
        public abstract void getUserAccount(RequestBody requestBody);

        //首页获取系统公告
        public abstract void getMsgCenterSystemAnnouncement(RequestBody requestBody);

        //游戏挂机
        public abstract void gameHangUp(RequestBody requestBody, String user_id, GameRecordResponse.DataBean item);

        //获取游戏Token
        public abstract void getGameToken(RequestBody requestBody);

        //获取活动列表
        public abstract void getActivityList(RequestBody requestBody);

        //节日签到
        public abstract void getHolidaySignList(RequestBody requestBody);

        /**
         * Starts a reconnect. The result goes to getGameReConnectSuc.
         */
        public abstract void getGameReConnect(RequestBody requestBody);

        /**
         * Starts the handle list request. The result goes to getHandleListSuc.
         */
        public abstract void getHandleList(RequestBody requestBody);

        /**
         * The code argument is extra to the body, and getStopGameSuc likewise receives a String
         * code.
         */
        public abstract void getStopGame(RequestBody requestBody, String code);
    }


}
