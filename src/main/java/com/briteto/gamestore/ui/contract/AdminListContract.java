package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for listing, adding and removing room game managers. Add and delete succeed with no
 * payload, and any error arrives through fail.
 */
public interface AdminListContract {
    interface Model extends BaseModel {
        Observable<RoomGameManagerListResponse> getRoomGameManagerList(RequestBody body);
        Observable<BaseRespose> getRoomGameManagerAdd(RequestBody body);
        Observable<BaseRespose> getRoomGameManagerDel(RequestBody body);
    }

    interface View extends BaseView {
        void getRoomGameManagerListSuc(RoomGameManagerListResponse response);
        void getRoomGameManagerAddSuc();
        void getRoomGameManagerDelSuc();
        void fail(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRoomGameManagerList(RequestBody body);
        public abstract void getRoomGameManagerAdd(RequestBody body);
        public abstract void getRoomGameManagerDel(RequestBody body);

    }

}
