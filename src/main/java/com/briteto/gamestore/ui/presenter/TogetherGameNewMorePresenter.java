/*
 * Sends three requests for the more-rooms screen through the model and passes each reply, or each
 * error message, to the view. Every subscription goes to rxManager, which the base presenter holds
 * together with model, view and context, so these must be in place before any method runs. The
 * three methods differ only in the model call, the response type and the view method they report
 * to.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.ui.contract.TogetherGameNewMoreContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * The "more rooms" list. A page of rooms reaches the view on status 200; the check and the join
 * replies go to the view whatever their status, since the screen answers each status itself.
 * Failed requests go to showError.
 */
public class TogetherGameNewMorePresenter extends TogetherGameNewMoreContract.Presenter {

    @Override
    public void getRoomMoreList(RequestBody param) {
        // What subscribe returns is handed to rxManager, so this presenter keeps no reference to
        // the running request itself.
        rxManager.add(model.getTogetherRoomMore(param).subscribe(new ApiCallback<TogetherRoomMoreResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(TogetherRoomMoreResponse response) {
                // A reply that arrives with any status other than 200 is handled like a failed
                // request: the server's message is shown instead of the list. For example, status
                // 500 calls showError(response.getMsg()).
                if (response.getStatus() == 200) {
                    view.onRoomMoreResult(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void joinRoom(RequestBody param) {
        rxManager.add(model.joinRoom(param).subscribe(new ApiCallback<JoinRoomResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(JoinRoomResponse response) {
                // There is no status check here, so a refused join still reaches onJoinRoom, and
                // the view must read the status itself.
                view.onJoinRoom(response);
            }
        }));
    }

    @Override
    public void checkBeforeEnterRoom(RequestBody param) {
        rxManager.add(model.checkBeforeJoinRoom(param).subscribe(new ApiCallback<CheckBeforeInRoomOrCreateRoomResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(CheckBeforeInRoomOrCreateRoomResponse response) {
                // Every check reply is passed on unfiltered, whatever its status.
                view.onCheckRoomResult(response);
            }
        }));
    }
}
