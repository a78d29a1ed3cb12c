/*
 * Declares the contract for a home page that loads a top-ten game response and a recommended-games
 * response. Each Model call returns an rx Observable of one response for a RequestBody, and each
 * of the two void Presenter methods has a View callback of the matching response type.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface IndexNewContract {

    interface Model extends BaseModel {
        //首页获取热门游戏前10
        Observable<IndexRecommentTopTenResponse> getIndexTopTen(RequestBody requestBody);

        //首页获取推荐游戏列表
        Observable<IndexRecommendDataResponse> getIndexRecommendData(RequestBody requestBody);

    }

    interface View extends BaseView {

        /**
         * Takes only a message and is shared by both loads, so it alone cannot tell which request
         * failed.
         */
        void fail(String msg);

        //首页获取热门游戏前10
        void getIndexTopTenSuc(IndexRecommentTopTenResponse indexRecommentTopTenResponse);

        //首页获取推荐游戏列表
        void getIndexRecommendDataSuc(IndexRecommendDataResponse indexRecommendDataResponse);

    }

    /**
     * Method names match the Model ones exactly, and results come back through the two getXxxSuc
     * callbacks whose parameter types match.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //首页获取热门游戏前10
        public abstract void getIndexTopTen(RequestBody requestBody);

        //首页获取推荐游戏列表
        public abstract void getIndexRecommendData(RequestBody requestBody);

    }
}
