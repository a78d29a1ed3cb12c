/*
 * Declares the Model, View and Presenter types that a room admin screen implements. Each operation
 * takes a RequestBody built by the caller.
 */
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
 * payload, and any error arrives through showMessage.
 */
public interface AdminListContract {
    interface Model extends BaseModel {
        /**
         * Only the list call returns a typed response. Add and remove return BaseRespose, whose
         * content the View callbacks do not receive.
         */
        Observable<RoomGameManagerListResponse> getRoomAdminList(RequestBody body);
        Observable<BaseRespose> addRoomAdmin(RequestBody body);
        Observable<BaseRespose> removeRoomAdmin(RequestBody body);
    }

    interface View extends BaseView {
        void onAdminListLoaded(RoomGameManagerListResponse response);
        void onAddAdminSuccess();
        void onRemoveAdminSuccess();
        void showMessage(String err);
    }

    /**
     * Presenter names differ from the Model's, for example loadAdminList against getRoomAdminList,
     * so an implementation maps each one to its Model call.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadAdminList(RequestBody body);
        public abstract void addAdmin(RequestBody body);
        public abstract void removeAdmin(RequestBody body);

    }

}
