/*
 * Adds, removes and lists a room's administrators. Each method hands the caller's request body to
 * the inherited model, keeps the subscription in rxManager and reports back through the view.
 * Status 200 counts as success, and any other status goes to showMessage with the server text,
 * just as a request error does.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;
import com.briteto.gamestore.ui.contract.AdminListContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class AdminListPresenter extends AdminListContract.Presenter {

    /**
     * onRemoveAdminSuccess receives no response data, so any updated list has to come from a
     * separate loadAdminList call.
     */
    public void removeAdmin(RequestBody body) {
        rxManager.add(model.removeRoomAdmin(body).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                // BaseRespose is read through its status and msg fields, while the list response
                // in loadAdminList uses getStatus and getMsg.
                if (response.status == 200) {
                    view.onRemoveAdminSuccess();

                } else {
                    view.showMessage(response.msg);
                }
            }


        }));
    }

    public void addAdmin(RequestBody body) {
        rxManager.add(model.addRoomAdmin(body).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.onAddAdminSuccess();

                } else {
                    view.showMessage(response.msg);
                }
            }


        }));
    }

    /**
     * The full list response reaches onAdminListLoaded only on status 200. A reply with status
     * 500, for example, shows only its msg.
     */
    public void loadAdminList(RequestBody body) {
        rxManager.add(model.getRoomAdminList(body).subscribe(new ApiCallback<RoomGameManagerListResponse>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(RoomGameManagerListResponse response) {
                if (response.getStatus() == 200) {
                    view.onAdminListLoaded(response);

                } else {
                    view.showMessage(response.getMsg());
                }
            }
        }));
    }

}
