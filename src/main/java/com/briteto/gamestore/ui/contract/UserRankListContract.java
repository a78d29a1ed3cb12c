/*
 * Contract for the user rank list: the Model's getUserRankList returns an rx Observable of
 * UserRankListResponse, the same type that showRankList takes.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.UserRankListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * One request, answered by either showRankList or onFailure(String).
 */
public interface UserRankListContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public  abstract void getUserRankList(RequestBody param);
    }
    interface View extends BaseView{
        void showRankList(UserRankListResponse userRankListResponse);
        void onFailure(String msg);
    }
    interface  Model extends BaseModel{
        Observable<UserRankListResponse> getUserRankList(RequestBody param);

    }
}
