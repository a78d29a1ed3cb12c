/*
 * Pairs a category's game page with its presenter. getNormalGameList answers through normalResult
 * and getLevelGameList through levelResult, and both report failure through the one error
 * callback.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.LevelGameListEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of a category's page: its games, as one list or by level.
 */
public interface CateGamesContract {
    /**
     * bindLifecycle lets the presenter tie its requests to the view's lifecycle.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void normalResult(BaseResponse<NormalGameListEntity> result);

        /**
         * Shared by both lists, so the callback alone does not tell the view which request failed.
         */
        void error(ExceptionHandle.ResponeThrowable e);

        void levelResult(BaseResponse<LevelGameListEntity> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNormalGameList(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void getLevelGameList(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
