/*
 * Declares the collection screen's single request, getCollectList, and its two outcomes:
 * collectListResult with the collected games, or collectListError with the failure.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.MineCollectEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of the collection screen: the collected games.
 */
public interface MineCollectContract {
    /**
     * bindLifecycle lets the presenter tie the request to this view's lifecycle.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void collectListResult(BaseResponse<MineCollectEntity> result);

        void collectListError(ExceptionHandle.ResponeThrowable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes the request parameters plus isShow and isCancel, which are passed on to the
         * request.
         */
        public abstract void getCollectList(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
