/*
 * Backs the search screen: game search, listing via searchYiQiList, history clearing and deletion,
 * and the check and join steps for a room. Each method forwards its RequestBody to the service
 * from ApiFactory.gitApiService(), composes the result with RxSchedulers.ioToMain() and returns it
 * without subscribing.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;
import com.briteto.gamestore.ui.contract.SearchContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<BaseRespose> clearSearchHistory(RequestBody body) {
        return ApiFactory.gitApiService().clearSearchHistory(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<SearchGameResponse> searchGame(RequestBody body) {
        // searchGame calls getSearchGameList and returns SearchGameResponse.
        return ApiFactory.gitApiService().getSearchGameList(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> deleteSearchHistory(RequestBody body) {
        // deleteSearchHistory and clearSearchHistory above call different service methods, though
        // both return BaseRespose.
        return ApiFactory.gitApiService().deleteSearchHistory(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<SearchYiQiListResponse> searchYiQiList(RequestBody body) {
        return ApiFactory.gitApiService().searchYiQiList(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(RequestBody body) {
        // checkBeforeJoinRoom and joinRoom make the same service calls as
        // TogetherGameNewMoreModel's methods of the same names. Nothing here chains one to the
        // other.
        return ApiFactory.gitApiService().checkBeforeJoinRoom(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<JoinRoomResponse> joinRoom(RequestBody body) {
        return ApiFactory.gitApiService().joinRoom(body).compose(RxSchedulers.ioToMain());
    }
}
