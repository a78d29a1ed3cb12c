/*
 * Provides the fan list, the follow list and the follow or unfollow toggle for the friend list
 * screen. Each call composes the API observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.together.FansListResposne;
import com.briteto.gamestore.bean.together.FollowListResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.ui.contract.FriendListContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class FriendListModel implements FriendListContract.Model {

    @Override
    public Observable<FansListResposne> getFansList(RequestBody requestBody) {
        // Maps to fansList, and the reply is typed as FansListResposne.
        return ApiFactory.gitApiService().fansList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FollowListResponse> getFollowList(RequestBody requestBody) {
        // Maps to followList.
        return ApiFactory.gitApiService().followList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FollowOrCancelPeopleResponse> followOrCancelPeople(RequestBody requestBody) {
        // A single endpoint, followOrCancel, serves both following and unfollowing, so the request
        // body decides which one happens.
        return ApiFactory.gitApiService().followOrCancel(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
