package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.ui.contract.TogetherGameNewMoreContract;

import okhttp3.RequestBody;

import scheduler.RxSchedulers;

import reactive.RequestCall;

/**
 * Stateless forwarder that passes the body to the service unchanged.
 */
public class TogetherGameNewMoreModel implements TogetherGameNewMoreContract.Model {
    @Override
    public RequestCall<TogetherRoomMoreResponse> getTogetherRoomMore(RequestBody body) {
        return ApiFactory.gitApiService().getTogetherRoomMore(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public RequestCall<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(RequestBody body) {
        // Mirrors SearchModel's checkBeforeJoinRoom and joinRoom. Any check-before-join sequencing
        // is left to the caller.
        return ApiFactory.gitApiService().checkBeforeJoinRoom(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public RequestCall<JoinRoomResponse> joinRoom(RequestBody body) {
        return ApiFactory.gitApiService().joinRoom(body).compose(RxSchedulers.ioToMain());
    }
}
