package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Game search and YiQi list search each have their own success callback. A failure in either ends
 * in the single fail(String).
 */
public interface SearchContract {
    abstract class Presenter extends BasePresenter<View, SearchContract.Model>{
        public abstract void getSearchGameList(RequestBody param);

        public abstract void getSearchYiQiList(RequestBody param);
    }
    interface View extends BaseView{

        void getSearchGameListSuc(SearchGameResponse response);

        void getSearchYiQiListSuc(SearchYiQiListResponse response);

        void fail(String msg);
    }
    interface  Model extends BaseModel {
        Observable<SearchGameResponse> getSearchGameList(RequestBody param);

        Observable<SearchYiQiListResponse> getSearchYiQiList(RequestBody param);
    }}
