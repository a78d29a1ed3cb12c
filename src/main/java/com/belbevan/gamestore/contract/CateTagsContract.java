/*
 * Pairs the category screen with its presenter: getCateTags fetches the categories from a
 * parameter map and answers through result, or through error on failure.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of the category screen: its categories.
 */
public interface CateTagsContract {
    /**
     * bindLifecycle lets the presenter tie its request to the view's lifecycle.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<CateTagsEntity> result);

        void error(ExceptionHandle.ResponeThrowable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCateTags(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
