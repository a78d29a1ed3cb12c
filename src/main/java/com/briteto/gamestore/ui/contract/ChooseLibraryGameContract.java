package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.SearchGameResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for picking a library game. The full list, search results and labels each have
 * their own response type and success callback, with one shared showMessage path.
 */
public interface ChooseLibraryGameContract {
    interface Model extends BaseModel {
        Observable<GameLibraryResponse> getLibraryGames(RequestBody body);
        Observable<SearchGameResponse> searchGame(RequestBody body);
        Observable<GameLibraryLabelResponse> getLibraryLabels(RequestBody body);
    }

    interface View extends BaseView {
        void onGameListLoaded(GameLibraryResponse response);
        void onSearchLoaded(SearchGameResponse response);
        void onGameLabelsLoaded(GameLibraryLabelResponse response);
        void showMessage(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadLibraryGames(RequestBody body);
        public abstract void searchLibraryGames(RequestBody body);
        public abstract void loadLibraryLabels(RequestBody body);
    }

}
