/*
 * Pairs each login-screen request with a result callback and an error callback: the presenter
 * sends one request per method, then calls the matching result or error. bindLifecycle lets the
 * presenter tie each request to the view's lifecycle. The phone, WeChat and QQ logins all answer
 * with UserInfoEntity.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.entity.WxTicketEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of the login screen: phone and SMS code, WeChat and QQ.
 */
public interface LoginContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void phoneLoginResult(BaseResponse<UserInfoEntity> result);

        void phoneLoginError(ExceptionHandle.ResponeThrowable e);

        /**
         * Takes a raw BaseResponse because the SMS answer declares no data type.
         */
        void sendSmsResult(BaseResponse result);

        void sendSmsError(ExceptionHandle.ResponeThrowable e);

        void wechatTicketResult(BaseResponse<WxTicketEntity> result);

        void wechatTicketError(ExceptionHandle.ResponeThrowable e);

        void wechatLoginResult(BaseResponse<UserInfoEntity> result);

        void wechatLoginError(ExceptionHandle.ResponeThrowable e);

        void qqLoginResult(BaseResponse<UserInfoEntity> result);

        void qqLoginError(ExceptionHandle.ResponeThrowable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Each method takes the request parameters, to which the presenter adds the public ones,
         * plus isShow and isCancel, which are passed on to the request.
         */
        public abstract void phoneLogin(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void sendSms(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void wechatTicket(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void wechatLogin(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void qqLogin(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
