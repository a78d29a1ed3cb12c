/*
 * Sends room create, read and update requests from the view to the model and routes each result
 * back to the view. Each method passes the caller's RequestBody unchanged to the matching model
 * call, subscribes an ApiCallback and registers the subscription with mRxManager. Transport
 * failures and non-200 statuses both end in view.onError, so the view has a single error channel.
 * mModel, view and mContext are inherited from the contract's Presenter and are used without null
 * checks.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.ui.contract.CreateRoomContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class CreateRoomPresenter extends CreateRoomContract.Presenter {

    @Override
    public void createRoom(RequestBody requestBody) {
        // The subscription lives in mRxManager, not in this class, so the presenter keeps no
        // per-request state and overlapping createRoom calls each report on their own.
        mRxManager.add(mModel.createRoom(requestBody).subscribe(new ApiCallback<CreateRoomResponse>(mContext, false) {

            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(CreateRoomResponse response) {
                // A delivered response is not enough: only status 200 counts as success. Any other
                // status sends the server's message through the same onError path as a transport
                // failure.
                if (response.getStatus() == 200){
                    view.onCreateRoomSuccess(response);
                }else {
                    view.onError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getRoomInfo(RequestBody requestBody) {
        mRxManager.add(mModel.getRoomInfo(requestBody).subscribe(new ApiCallback<RoomInfoResponse>(mContext, false) {

            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(RoomInfoResponse response) {
                if (response.getStatus() == 200){
                    // On status 200 the whole RoomInfoResponse goes to the view, which reads the
                    // room fields from it.
                    view.showRoomInfo(response);
                }else {
                    view.onError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void updateRoom(RequestBody requestBody) {
        mRxManager.add(mModel.updateRoom(requestBody).subscribe(new ApiCallback<BaseRespose>(mContext, false) {

            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                // BaseRespose exposes status and msg as fields rather than getters, and
                // onUpdateRoomSuccess gets no payload, so this call gives the view no updated room
                // data.
                if (response.status == 200){
                    view.onUpdateRoomSuccess();
                }else{
                    view.onError(response.msg);
                }
            }
        }));
    }
}
