package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.ui.contract.IndexGameMoreDetailListContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Loads a theme and then its game list. Both calls pass the body through unchanged.
 */
public class IndexGameMoreDetailListModel implements IndexGameMoreDetailListContract$Model {

    @Override
    public b<IndexGameThemeResponse> getIndexGameTheme(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexGameTheme(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Returns the list for a theme, separate from the theme itself fetched by getIndexGameTheme.
     */
    @Override
    public b<IndexGameThemeListResponse> getIndexGameThemeList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexGameThemeList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
