package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Search: games, the guess-you-like list, and the room checks and joins that a room result leads
 * to. Every failure ends in onFailure(String).
 */
public interface SearchContract {
    abstract class Presenter extends BasePresenter<View, SearchContract.Model>{
        public abstract void searchGames(RequestBody param);

        public abstract void searchYiQiList(RequestBody param);

        public abstract void checkBeforeJoinRoom(RequestBody param);

        public abstract void joinRoom(RequestBody param);

        /** Leaves the room the user is in (type 2), then the room in value is joined. */
        public abstract void removeSearchItem(RequestBody param, int groupPosition, String type, String value);

        /** Leaves the room the user is in (type 1 or 3), then the next step of type follows. */
        public abstract void addSearchItem(RequestBody param, int groupPosition, String type, String value);
    }

    interface View extends BaseView{
        void onGameSearched(SearchGameResponse response);

        void onYiQiListLoaded(SearchYiQiListResponse response);

        void onRoomCheckResult(CheckBeforeInRoomOrCreateRoomResponse response);

        void onJoinRoom(JoinRoomResponse response);

        void onRoomCheck(int goType, String coType, String num);

        void onRoomConflict(int goType, String coType, String num);

        void onFailure(String msg);
    }

    interface  Model extends BaseModel {
        Observable<SearchGameResponse> searchGame(RequestBody param);

        Observable<SearchYiQiListResponse> searchYiQiList(RequestBody param);

        Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(RequestBody param);

        Observable<JoinRoomResponse> joinRoom(RequestBody param);

        Observable<BaseRespose> clearSearchHistory(RequestBody param);

        Observable<BaseRespose> deleteSearchHistory(RequestBody param);
    }
}
