/*
 * Fetches a game theme and that theme's game list through two same-named service calls, each
 * composed with RxSchedulers.applySchedulers(). The two requests are independent here, and the
 * caller decides their order.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.ui.contract.IndexGameMoreDetailListContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class IndexGameMoreDetailListModel implements IndexGameMoreDetailListContract.Model {

    /**
     * Returns IndexGameThemeResponse; the list of games comes from the next method as a separate
     * request.
     */
    @Override
    public Observable<IndexGameThemeResponse> getIndexGameTheme(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexGameTheme(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Returns IndexGameThemeListResponse. Any paging fields must already be in the caller's body.
     */
    @Override
    public Observable<IndexGameThemeListResponse> getIndexGameThemeList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexGameThemeList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
