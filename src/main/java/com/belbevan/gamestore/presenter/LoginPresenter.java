/*
 * Sends each of the login screen's five requests on its own and reports each outcome to
 * LoginContract.View through a dedicated result and error callback. Every call takes the caller's
 * map, gets the public parameters added by mModel, and goes through request, which ties it to the
 * view's lifecycle. The three logins answer with UserInfoEntity, so the view receives the same
 * user type from each route.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.LoginContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.entity.WxTicketEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of the login screen: phone and SMS code, WeChat and QQ.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class LoginPresenter extends LoginContract.Presenter {
    private final Context mContext;
    /**
     * Raw-typed and used only for addPublicParam; the typed BaseModel that subscribes is created
     * per call in request.
     */
    private final BaseModel mModel = new BaseModel();

    public LoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void phoneLogin(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).phoneLogin(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                // A null view means the answer is dropped; each callback in this class makes the
                // same check.
                if (getView() != null) {
                    getView().phoneLoginResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().phoneLoginError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Same endpoint as BindPhonePresenter's sendSms, but reported to the login view's SMS
     * callbacks.
     */
    @Override
    public void sendSms(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        // The listener is raw because the SMS answer declares no data.
        request(ApiRetrofit.getApi(mContext).sendSms(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if (getView() != null) {
                    getView().sendSmsResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().sendSmsError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Delivers WxTicketEntity to wechatTicketResult; the ticket is fetched by this request, apart
     * from wechatLogin, which answers with the user.
     */
    @Override
    public void wechatTicket(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).wechatTicket(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<WxTicketEntity>>() {
            @Override
            public void onNext(BaseResponse<WxTicketEntity> result) {
                if (getView() != null) {
                    getView().wechatTicketResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().wechatTicketError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Answers with UserInfoEntity, the same type as the phone and QQ logins, so the view can
     * handle all three alike.
     */
    @Override
    public void wechatLogin(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).wechatLogin(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                if (getView() != null) {
                    getView().wechatLoginResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().wechatLoginError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Same shape as wechatLogin, but reported to the QQ callbacks.
     */
    @Override
    public void qqLogin(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).qqLogin(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                if (getView() != null) {
                    getView().qqLoginResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().qqLoginError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Fetches the lifecycle transformer from the view at call time, or passes null if no view is
     * attached, then subscribes through a new BaseModel of the answer type; isShow and isCancel
     * are handed on unchanged.
     */
    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
