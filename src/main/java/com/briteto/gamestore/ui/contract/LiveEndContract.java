/*
 * Declares the contract for a live-room-ended page. It has one Model request returning an rx
 * Observable of RoomLiveEndReponse, one void Presenter method, and a View with a data callback and
 * a String error callback.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.together.RoomLiveEndReponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface LiveEndContract {

    interface Model extends BaseModel {
        //结束直播房间详情
        Observable<RoomLiveEndReponse> getRoomLiveEnd(RequestBody requestBody);
    }

    interface View extends BaseView {

        /**
         * The only failure path here; it gets a String, with no response object.
         */
        void onError(String msg);

        //结束直播房间详情
        void showLiveEndInfo(RoomLiveEndReponse roomLiveEndReponse);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        //结束直播房间详情
        public abstract void loadLiveEnd(RequestBody requestBody);

    }
}
