/*
 * Sends the SMS-code and phone-binding requests for accounts that logged in with WeChat or QQ, and
 * reports each outcome back to BindPhoneContract.View. Each public method builds its call from
 * ApiRetrofit, adds the public parameters through mModel, and hands the call to request with a
 * listener that forwards the answer or the error to the view. Both binding routes share bindResult
 * and bindError, so the view cannot tell them apart by callback.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.BindPhoneContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of the phone binding after a WeChat or QQ login.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class BindPhonePresenter extends BindPhoneContract.Presenter {
    private final Context mContext;
    /**
     * Used only for addPublicParam; each request subscribes through its own new BaseModel.
     */
    private final BaseModel mModel = new BaseModel();

    public BindPhonePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void sendSms(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).sendSms(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                // The view may be gone by the time the answer arrives; the answer is then dropped,
                // and every callback below makes the same check.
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
     * Same answer shape as qqBindPhone; only the endpoint differs.
     */
    @Override
    public void wechatBindPhone(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).wechatBindPhone(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                if (getView() != null) {
                    getView().bindResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().bindError(e);
                }
            }
        }, isShow, isCancel);
    }

    @Override
    public void qqBindPhone(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).qqBindPhone(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                if (getView() != null) {
                    getView().bindResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().bindError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Subscribes the call through a fresh BaseModel typed to its answer. The lifecycle transformer
     * is read from the view when the request starts, or null if no view is attached; isShow and
     * isCancel pass through unchanged.
     */
    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
