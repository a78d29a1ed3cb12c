/*
 * Fetches the category list for CateTagsContract.View, adding the public parameters to the
 * caller's map, and reports the answer to result or the failure to error. Its single request goes
 * through the same kind of request helper as the other presenters.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.CateTagsContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of the category screen: its categories.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class CateTagsPresenter extends CateTagsContract.Presenter {
    private final Context mContext;
    /**
     * Only addPublicParam is called on it.
     */
    private final BaseModel mModel = new BaseModel();

    public CateTagsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getCateTags(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).getCateTags(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<CateTagsEntity>>() {
            @Override
            public void onNext(BaseResponse<CateTagsEntity> result) {
                // If no view is attached, the answer is discarded without notice.
                if (getView() != null) {
                    getView().result(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().error(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * The transformer comes from getView() at the moment of the call, or null if no view is
     * attached; isShow and isCancel go to subscribe unchanged.
     */
    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
