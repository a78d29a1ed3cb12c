/*
 * Pairs the bind-phone screen with its presenter. The presenter sends the SMS-code request or the
 * WeChat or QQ bind from a parameter map, and answers through sendSmsResult and sendSmsError or
 * through bindResult and bindError.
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
 * The view and presenter of the phone binding after a WeChat or QQ login.
 */
public interface BindPhoneContract {
    /**
     * bindLifecycle gives the presenter a transformer that ties its requests to the view's
     * lifecycle.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void sendSmsResult(BaseResponse result);

        void sendSmsError(ExceptionHandle.ResponeThrowable e);

        void bindResult(BaseResponse<UserInfoEntity> result);

        void bindError(ExceptionHandle.ResponeThrowable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Every request takes the same two flags after its map, isShow and isCancel.
         */
        public abstract void sendSms(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void wechatBindPhone(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void qqBindPhone(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
