/*
 * Loads a category page's games for CateGamesContract.View, either as one plain list or grouped by
 * level. Both methods send the caller's parameters with the public ones added. Both report
 * failures through the same error callback, so the view does not learn which request failed.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.CateGamesContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.LevelGameListEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of a category's page: its games, as one list or by level.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class CateGamesPresenter extends CateGamesContract.Presenter {
    private final Context mContext;
    /**
     * Raw-typed instance kept only for addPublicParam.
     */
    private final BaseModel mModel = new BaseModel();

    public CateGamesPresenter(Context context) {
        mContext = context;
    }

    /**
     * Used by CateNormalFragment; the answer goes to normalResult.
     */
    @Override
    public void getNormalGameList(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).getNormalGameList(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<NormalGameListEntity>>() {
            @Override
            public void onNext(BaseResponse<NormalGameListEntity> result) {
                // Skipped when no view is attached, so a late answer is dropped.
                if (getView() != null) {
                    getView().normalResult(result);
                }
            }

            // This error callback is shared with the level request.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().error(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Used by CateLevelFragment, whose levelResult flattens the levels into one list.
     */
    @Override
    public void getLevelGameList(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).getLevelGameList(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<LevelGameListEntity>>() {
            @Override
            public void onNext(BaseResponse<LevelGameListEntity> result) {
                if (getView() != null) {
                    getView().levelResult(result);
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
     * Fetches the view's lifecycle transformer once at subscribe time, or null if there is no
     * view, and subscribes the call through a new BaseModel of the answer type.
     */
    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
