/*
 * Fetches the user rank list by forwarding the body to getUserRankList and returning the
 * Observable composed with RxSchedulers.ioToMain(), without subscribing.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.ui.contract.UserRankListContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class UserRankListModel implements UserRankListContract.Model {

    @Override
    public Observable<UserRankListResponse> getUserRankList(RequestBody body) {
        return ApiFactory.gitApiService().getUserRankList(body).compose(RxSchedulers.ioToMain());
    }
}
