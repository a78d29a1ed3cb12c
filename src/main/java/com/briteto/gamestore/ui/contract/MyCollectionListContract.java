/*
 * Declares the contract for a user's collection screen. It loads a collected-games response and a
 * game-record response, each as an rx Observable from a RequestBody. Two void Presenter methods
 * report through a success callback of the matching type, or through fail with a String.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyCollectionListContract {

    interface Model extends BaseModel {
        //我的足迹游戏收藏列表
        Observable<MyCollectGameCollectResponse> getMyCollectGameCollect(RequestBody requestBody);

        //获取游戏记录列表
        Observable<MyCollectGameRecordResponse> getMyCollectGameRecordList(RequestBody requestBody);
    }

    interface View extends BaseView {

        /**
         * One failure callback shared by both loads, taking only text, so it does not identify
         * which load failed.
         */
        void fail(String msg);

        //我的足迹游戏收藏列表
        void getMyCollectGameCollectSuc(MyCollectGameCollectResponse myCollectGameCollectResponse);

        //获取游戏记录列表
        void getMyCollectGameRecordListSuc(MyCollectGameRecordResponse myCollectGameRecordResponse);

    }

    /**
     * Method names repeat the Model ones. Results go to the getXxxSuc callbacks whose parameter
     * types match the Model return types.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        //我的足迹游戏收藏列表
        public abstract void getMyCollectGameCollect(RequestBody requestBody);

        //获取游戏记录列表
        public abstract void getMyCollectGameRecordList(RequestBody requestBody);

    }
}
