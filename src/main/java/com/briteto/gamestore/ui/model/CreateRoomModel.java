/*
 * Supports room setup: creating a room, loading an existing room's info and updating it. Each call
 * composes the API observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.ui.contract.CreateRoomContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class CreateRoomModel implements CreateRoomContract.Model {
    @Override
    public Observable<CreateRoomResponse> createRoom(RequestBody requestBody) {
        // Maps to createRoom, and the reply is typed as CreateRoomResponse.
        return ApiFactory.gitApiService().createRoom(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<RoomInfoResponse> getRoomInfo(RequestBody requestBody) {
        // Maps to roomInfo, and the reply is typed with the together-package RoomInfoResponse.
        return ApiFactory.gitApiService().roomInfo(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> updateRoom(RequestBody requestBody) {
        // Maps to updateRoom and returns only the base status reply.
        return ApiFactory.gitApiService().updateRoom(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
