/*
 * Declares the contract for a room list screen that lists, refreshes, creates, joins, quits and
 * checks rooms. Each Model call returns an rx Observable of one response for a RequestBody. Each
 * Presenter method is void, so outcomes come back through View callbacks. A failure has only the
 * String-taking showToast to reach.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.RoomListResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface GameRoomListContract {

    /**
     * getRoomList and getRefreshRoomList return the same RoomListResponse, so a list load and a
     * refresh are told apart only by which method was called.
     */
    interface Model extends BaseModel {

        //获取房间列表
        Observable<RoomListResponse> getRoomList(RequestBody requestBody);

        //刷新房间列表
        Observable<RoomListResponse> getRefreshRoomList(RequestBody requestBody);

        //创建房间
        Observable<CreateRoomResponse> getCreateRoom(RequestBody requestBody);

        //加入房间
        Observable<JoinRoomResponse> getJoinRoom(RequestBody requestBody);

        //退出房间
        Observable<BaseRespose> getQuitRoom(RequestBody requestBody);

        //检测房间状态
        Observable<CheckInRoomResponse> getCheckInRoom(RequestBody requestBody);
    }

    /**
     * onRoomListSuccess and onRoomListRefreshed both take RoomListResponse, matching the two list
     * requests in Model.
     */
    interface View extends BaseView {

        /**
         * The only callback here that takes plain text, so any error text for this screen goes
         * through it.
         */
        void showToast(String msg);

        //获取房间列表
        void onRoomListSuccess(RoomListResponse roomListResponse);

        //刷新房间列表
        void onRoomListRefreshed(RoomListResponse roomListResponse);

        //创建房间
        void onCreateRoomSuccess(CreateRoomResponse createRoomResponse);

        //加入房间
        void onJoinRoomSuccess(JoinRoomResponse joinRoomResponse);

        //退出房间
        void getQuitRoomSuc();

        //检测房间状态
        void onCheckInRoomSuccess(CheckInRoomResponse checkInRoomResponse);

        /**
         * Second callback for the room-state check, taking the same response type as
         * onCheckInRoomSuccess. The two differ only in which one is called.
         */
        void onCheckInRoomResult(CheckInRoomResponse checkInRoomResponse);
    }

    /**
     * Six void request methods, one for each Model call. getQuitRoom keeps the same name as the
     * Model method, while the others are renamed (checkInRoom for getCheckInRoom, for example).
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //获取房间列表
        public abstract void getRoomList(RequestBody requestBody);

        //刷新房间列表
        public abstract void refreshRoomList(RequestBody requestBody);

        //创建房间
        public abstract void createRoom(RequestBody requestBody);

        //加入房间
        public abstract void joinRoom(RequestBody requestBody);

        //退出房间
        public abstract void getQuitRoom(RequestBody requestBody);

        //检测房间状态
        public abstract void checkInRoom(RequestBody requestBody);

    }
}
