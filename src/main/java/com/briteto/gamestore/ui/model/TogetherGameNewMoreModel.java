/*
 * Fetches the "more rooms" listing and provides the check and join calls for a room. Each call
 * forwards its body to the service from ApiFactory.gitApiService() and returns the Observable with
 * RxSchedulers.ioToMain() composed.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.ui.contract.TogetherGameNewMoreContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class TogetherGameNewMoreModel implements TogetherGameNewMoreContract.Model {
    @Override
    public Observable<TogetherRoomMoreResponse> getTogetherRoomMore(RequestBody body) {
        return ApiFactory.gitApiService().getTogetherRoomMore(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(RequestBody body) {
        // These two calls match SearchModel's checkBeforeJoinRoom and joinRoom, service method for
        // service method.
        return ApiFactory.gitApiService().checkBeforeJoinRoom(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<JoinRoomResponse> joinRoom(RequestBody body) {
        return ApiFactory.gitApiService().joinRoom(body).compose(RxSchedulers.ioToMain());
    }
}
