package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.UserRankListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * One request, answered by either getUserRankListSuc or fail(String).
 */
public interface UserRankListContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public  abstract void getUserRankList(RequestBody param);
    }
    interface View extends BaseView{
        void getUserRankListSuc(UserRankListResponse userRankListResponse);
        void fail(String msg);
    }
    interface  Model extends BaseModel{
        Observable<UserRankListResponse> getUserRankList(RequestBody param);

    }
}
