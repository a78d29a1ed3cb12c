/*
 * Pairs the game detail screen with its presenter through four requests, each with its own result
 * and error callbacks: getGameDetail with getDetResult, getAdvs with getAdResult, playGame with
 * startGameResult, and collectGame with collectResult.
 */
package com.belbevan.gamestore.contract;

import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.AdEntity;
import com.belbevan.gamestore.entity.CollectGameEntity;
import com.belbevan.gamestore.entity.GameDetailEntity;
import com.belbevan.gamestore.entity.PlayGameEntity;
import com.belbevan.gamestore.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The view and presenter of the game detail screen: the detail, the ads, the play data and collecting.
 */
public interface GameDetailContract {
    /**
     * bindLifecycle lets the presenter tie each request to the view's lifecycle.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getDetResult(BaseResponse<GameDetailEntity> result);

        void getDetError(ExceptionHandle.ResponeThrowable e);

        void getAdResult(BaseResponse<AdEntity> result);

        void getAdError(ExceptionHandle.ResponeThrowable e);

        /**
         * The play request answers here under a different name: the result of playGame arrives in
         * startGameResult.
         */
        void startGameResult(BaseResponse<PlayGameEntity> result);

        void startGameError(ExceptionHandle.ResponeThrowable e);

        void collectResult(BaseResponse<CollectGameEntity> result);

        void collectError(ExceptionHandle.ResponeThrowable e);
    }

    /**
     * Every request takes a parameter map and the same isShow and isCancel flags.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGameDetail(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void getAdvs(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void playGame(HashMap<String, String> map, boolean isShow, boolean isCancel);

        public abstract void collectGame(HashMap<String, String> map, boolean isShow, boolean isCancel);
    }
}
