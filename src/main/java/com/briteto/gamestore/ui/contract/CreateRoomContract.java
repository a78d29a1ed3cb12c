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
        void getCreateRoomSuc(CreateRoomResponse response);
        /**
         * Model.getUpdateRoomDetail yields only a BaseRespose, so this callback signals success
         * without any room data.
         */
        void getUpdateRoomDetailSuc();
        void getRoomInfoOnceSuc(RoomInfoResponse response);
        /**
         * One fail(String) serves all three requests. Nothing in the signature says which request
         * failed.
         */
        void fail(String s);
    }
    interface Model extends BaseModel {
        Observable<CreateRoomResponse> getCreateRoom(RequestBody body);
        Observable<BaseRespose> getUpdateRoomDetail(RequestBody body);
        Observable<RoomInfoResponse> getRoomInfoOnce(RequestBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCreateRoom(RequestBody body);
        public abstract void getUpdateRoomDetail(RequestBody body);
        public abstract void getRoomInfoOnce(RequestBody body);
    }
}
