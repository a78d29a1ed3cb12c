/*
 * Wraps the room manager endpoints for adding, removing and listing room admins. Each call
 * composes the API observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;
import com.briteto.gamestore.ui.contract.AdminListContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class AdminListModel implements AdminListContract.Model {
    @Override
    public Observable<BaseRespose> addRoomAdmin(RequestBody requestBody) {
        // Maps to addRoomManager, and the caller gets only the base status reply.
        return ApiFactory.gitApiService().addRoomManager(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> removeRoomAdmin(RequestBody requestBody) {
        // Maps to deleteRoomManager, the counterpart of addRoomAdmin.
        return ApiFactory.gitApiService().deleteRoomManager(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<RoomGameManagerListResponse> getRoomAdminList(RequestBody requestBody) {
        // Maps to roomManagerList, the only call here that returns a typed list response.
        return ApiFactory.gitApiService().roomManagerList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
