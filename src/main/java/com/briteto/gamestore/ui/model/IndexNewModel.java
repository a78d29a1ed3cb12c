/*
 * Serves two requests, each composed with RxSchedulers.applySchedulers(), and neither model method
 * shares its name with the service method it calls.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;
import com.briteto.gamestore.ui.contract.IndexNewContract;

import network.RxSchedulers;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The home page's two requests: the top-ten rank list and the recommended list of a nav id.
 */
public class IndexNewModel implements IndexNewContract.Model {

    /**
     * Backed by the service method topTenRankList.
     */
    @Override
    public Observable<IndexRecommentTopTenResponse> getIndexTopTen(RequestBody requestBody) {
        return ApiFactory.gitApiService().topTenRankList(requestBody).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by the service method navDetail; the body passes through unchanged.
     */
    @Override
    public Observable<IndexRecommendDataResponse> getIndexRecommendData(RequestBody requestBody) {
        return ApiFactory.gitApiService().navDetail(requestBody).compose(RxSchedulers.applySchedulers());
    }
}
