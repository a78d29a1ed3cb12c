package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface CreateRoomContract {
    interface View extends BaseView {
        void onCreateRoomSuccess(CreateRoomResponse response);
        /**
         * Model.updateRoom yields only a BaseRespose, so this callback signals success
         * without any room data.
         */
        void onUpdateRoomSuccess();
        void showRoomInfo(RoomInfoResponse response);
        /**
         * One onError(String) serves all three requests. Nothing in the signature says which request
         * failed.
         */
        void onError(String s);
    }
    interface Model extends BaseModel {
        Observable<CreateRoomResponse> createRoom(RequestBody body);
        Observable<BaseRespose> updateRoom(RequestBody body);
        Observable<RoomInfoResponse> getRoomInfo(RequestBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void createRoom(RequestBody body);
        public abstract void updateRoom(RequestBody body);
        public abstract void getRoomInfo(RequestBody body);
    }
}
