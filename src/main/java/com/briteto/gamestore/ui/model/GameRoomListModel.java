/*
 * Forwards the room list requests (listing, refreshing, creating, joining, quitting and checking a
 * room) to ApiFactory.gitApiService(). Each composes RxSchedulers.ioToMain(), and none keeps state
 * between calls.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.RoomListResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.ui.contract.GameRoomListContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Forwards each request of the game room list to the service of the same name.
 */
public class GameRoomListModel implements GameRoomListContract.Model {

    /**
     * getRoomList and getRefreshRoomList call separate service methods but both emit
     * RoomListResponse, so one list handler can take either.
     */
    @Override
    public Observable<RoomListResponse> getRoomList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getRoomList(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RoomListResponse> getRefreshRoomList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getRefreshRoomList(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Create and join return their own response types, CreateRoomResponse and JoinRoomResponse,
     * not the list type.
     */
    @Override
    public Observable<CreateRoomResponse> getCreateRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCreateRoom(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<JoinRoomResponse> getJoinRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().getJoinRoom(requestBody).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getQuitRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().getQuitRoom(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * GameDetailModel.checkInRoom yields the same CheckInRoomResponse through a different service
     * method, checkInRoom.
     */
    @Override
    public Observable<CheckInRoomResponse> getCheckInRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().getCheckInRoom(requestBody).compose(RxSchedulers.ioToMain());
    }
}
