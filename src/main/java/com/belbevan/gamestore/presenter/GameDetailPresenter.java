/*
 * Serves the game detail screen with four independent requests: the game's detail, the ads shown
 * while a game loads, the data needed to start play, and collecting. Each builds its call from
 * ApiRetrofit with the public parameters added, and forwards the outcome to its own result or
 * error callback of GameDetailContract.View. The requests share no state here, so this class
 * imposes no order between them.
 */
package com.belbevan.gamestore.presenter;

import android.content.Context;

import com.belbevan.gamestore.api.ApiRetrofit;
import com.belbevan.gamestore.base.BaseModel;
import com.belbevan.gamestore.contract.GameDetailContract;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.AdEntity;
import com.belbevan.gamestore.entity.CollectGameEntity;
import com.belbevan.gamestore.entity.GameDetailEntity;
import com.belbevan.gamestore.entity.PlayGameEntity;
import com.belbevan.gamestore.progress.ObserverResponseListener;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Sends the requests of the game detail screen: the detail, the ads, the play data and collecting.
 * Each carries the public parameters and the sign; each answer goes to the view while it is attached.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {
    private final Context mContext;
    /**
     * Kept only to add the public parameters; subscribing uses a new BaseModel per call.
     */
    private final BaseModel mModel = new BaseModel();

    public GameDetailPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getGameDetail(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        // The endpoint is gameDetails; the answer reaches getDetResult.
        request(ApiRetrofit.getApi(mContext).gameDetails(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<GameDetailEntity>>() {
            @Override
            public void onNext(BaseResponse<GameDetailEntity> result) {
                // Without a view the answer is dropped; the same check guards every callback
                // below.
                if (getView() != null) {
                    getView().getDetResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().getDetError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * The AdEntity answer carries the image list and the roll and play times.
     */
    @Override
    public void getAdvs(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).getAdvs(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<AdEntity>>() {
            @Override
            public void onNext(BaseResponse<AdEntity> result) {
                if (getView() != null) {
                    getView().getAdResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().getAdError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * The answer reaches startGameResult as PlayGameEntity, a subclass of the engine's entity
     * type.
     */
    @Override
    public void playGame(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).playGame(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<PlayGameEntity>>() {
            @Override
            public void onNext(BaseResponse<PlayGameEntity> result) {
                if (getView() != null) {
                    getView().startGameResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().startGameError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * The answer's collect_status reports the state after the request, 1 or 0.
     */
    @Override
    public void collectGame(HashMap<String, String> map, boolean isShow, boolean isCancel) {
        request(ApiRetrofit.getApi(mContext).collectGame(mModel.addPublicParam(mContext, map)), new ObserverResponseListener<BaseResponse<CollectGameEntity>>() {
            @Override
            public void onNext(BaseResponse<CollectGameEntity> result) {
                if (getView() != null) {
                    getView().collectResult(result);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().collectError(e);
                }
            }
        }, isShow, isCancel);
    }

    /**
     * Reads the view's lifecycle transformer when the call is made, or passes null without a view,
     * and subscribes through a new BaseModel typed to the answer; isShow and isCancel are
     * forwarded unchanged.
     */
    private <E> void request(Observable<E> observable, ObserverResponseListener<E> listener, boolean isShow, boolean isCancel) {
        new BaseModel<E>().subscribe(mContext, observable, listener,
                getView() == null ? null : getView().<E>bindLifecycle(), isShow, isCancel);
    }
}
