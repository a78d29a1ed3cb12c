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
 * their own response type and success callback, with one shared fail path.
 */
public interface ChooseLibraryGameContract {
    interface Model extends BaseModel {
        Observable<GameLibraryResponse> getGameLibraryList(RequestBody body);
        Observable<SearchGameResponse> getSearchGameList(RequestBody body);
        Observable<GameLibraryLabelResponse> getGameLabelList(RequestBody body);
    }

    interface View extends BaseView {
        void getGameLibraryListSuc(GameLibraryResponse response);
        void getSearchGameListSuc(SearchGameResponse response);
        void getGameLabelListSuc(GameLibraryLabelResponse response);
        void fail(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getGameLibraryList(RequestBody body);
        public abstract void getSearchGameList(RequestBody body);
        public abstract void getGameLabelList(RequestBody body);
    }

}
