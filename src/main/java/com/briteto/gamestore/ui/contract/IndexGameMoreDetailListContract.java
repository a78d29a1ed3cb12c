/*
 * Declares the contract for a "more" detail page of the home screen. It loads a theme response and
 * a theme list response, each as an rx Observable from a RequestBody. The void Presenter methods
 * report back through the View.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface IndexGameMoreDetailListContract {

    interface Model extends BaseModel {
        //首页更多详情
        Observable<IndexGameThemeResponse> getIndexGameTheme(RequestBody requestBody);

        //首页更多详情的更多列表
        Observable<IndexGameThemeListResponse> getIndexGameThemeList(RequestBody requestBody);
    }

    /**
     * Pair callbacks with requests by parameter type, not by name: showGameList takes
     * IndexGameThemeResponse and showThemeInfo takes IndexGameThemeListResponse.
     */
    interface View extends BaseView {

        /**
         * The only callback for failure text; it carries a String and no response.
         */
        void showError(String msg);

        //首页更多详情
        void showGameList(IndexGameThemeResponse indexGameThemeResponse);

        //首页更多详情的更多列表
        void showThemeInfo(IndexGameThemeListResponse indexGameThemeListResponse);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        //首页更多详情
        public abstract void loadGameMoreDetail(RequestBody requestBody);

        //首页更多详情的更多列表
        public abstract void loadGameThemeList(RequestBody requestBody);
    }
}
