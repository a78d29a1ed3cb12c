/*
 * Fetches the user's collected games and game records through two same-named service methods. Both
 * compose RxSchedulers.ioToMain(), and the model keeps no state.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;
import com.briteto.gamestore.ui.contract.MyCollectionListContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

/**
 * The collection screen's two requests, answered on the main thread.
 */
public class MyCollectionListModel implements MyCollectionListContract.Model {

    /**
     * Emits MyCollectGameCollectResponse; the record list comes from a separate request.
     */
    @Override
    public Observable<MyCollectGameCollectResponse> getMyCollectGameCollect(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMyCollectGameCollect(requestBody).compose(RxSchedulers.ioToMain());
    }

    /**
     * Emits MyCollectGameRecordResponse, a different type from the GameRecordResponse other models
     * return for records.
     */
    @Override
    public Observable<MyCollectGameRecordResponse> getMyCollectGameRecordList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMyCollectGameRecordList(requestBody).compose(RxSchedulers.ioToMain());
    }
}
