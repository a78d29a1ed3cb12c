/*
 * Makes one request, getRoomLiveEnd, composed with RxSchedulers.applySchedulers().
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.together.RoomLiveEndReponse;
import com.briteto.gamestore.ui.contract.LiveEndContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class LiveEndModel implements LiveEndContract.Model {

    /**
     * Returns RoomLiveEndReponse as the service emits it, with no state kept between calls.
     */
    @Override
    public Observable<RoomLiveEndReponse> getRoomLiveEnd(RequestBody getRoomLiveEndBody) {
        return ApiFactory.gitApiService().getRoomLiveEnd(getRoomLiveEndBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
