/*
 * Declares the Presenter, View and Model for a list of rooms. Each Presenter call takes a
 * RequestBody, and each Model call returns an rx Observable of a response bean that a View
 * callback takes. showError(String) is the View's only failure route.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract of the "more rooms" list: a page of rooms, the check before entering one and joining it.
 */
public interface TogetherGameNewMoreContract {
    abstract class Presenter extends BasePresenter<View,Model>{
        //获取游戏房间列表
        public abstract void getRoomMoreList(RequestBody param);

        public abstract void joinRoom(RequestBody param);

        /**
         * The Model's checkBeforeJoinRoom returns CheckBeforeInRoomOrCreateRoomResponse, the type
         * onCheckRoomResult takes.
         */
        public abstract void checkBeforeEnterRoom(RequestBody param);
    }

    interface View extends BaseView {
        void onRoomMoreResult(TogetherRoomMoreResponse response);

        void onJoinRoom(JoinRoomResponse response);

        void onCheckRoomResult(CheckBeforeInRoomOrCreateRoomResponse response);

        void showError(String msg);
    }

    interface  Model extends BaseModel{
        Observable<TogetherRoomMoreResponse> getTogetherRoomMore(RequestBody param);

        Observable<JoinRoomResponse> joinRoom(RequestBody param);

        Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(RequestBody param);
    }
}
