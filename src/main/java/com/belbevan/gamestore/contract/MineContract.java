/*
 * Declares the account screen's logout request, its two outcomes loginOutResult and loginOutError,
 * and the lifecycle binding the presenter needs.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of the account screen: logging out.
 */
public interface MineContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * The logout answer is typed as UserInfoEntity, the same type the logins return.
         */
        void loginOutResult(BaseResponse<UserInfoEntity> result);

        void loginOutError(ExceptionHandle.ResponeThrowable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loginOut(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
