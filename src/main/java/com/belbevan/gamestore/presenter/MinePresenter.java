/*
 * Logs the user out. loginOut adds the public parameters to the caller's map, sends the logout
 * call and passes the answer or the error to the view through request. request subscribes with the
 * progress options and the view's lifecycle binding. Only the context is kept; the view is fetched
 * again when each result arrives.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.MineContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of the account screen: logging out.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class MinePresenter extends MineContract.Presenter {
    private final Context mContext;
    private final BaseModel mModel = new BaseModel();

    public MinePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void loginOut(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        // The cast fixes the answer type to BaseResponse<UserInfoEntity> so it matches the
        // listener below.
        request((Observable<BaseResponse<UserInfoEntity>>) ApiRetrofit.getApi(mContext).logout(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onNext(BaseResponse<UserInfoEntity> result) {
                // Skipped when the view detached before the answer came back.
                if (getView() != null) {
                    getView().loginOutResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().loginOutError(e);
                }
            }
        }, isShow, isCancel);
    }

    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        // The view is asked for a binding only while attached; otherwise null is passed.
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
