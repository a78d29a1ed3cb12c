/*
 * Sends the room list screen's requests for listing, refreshing, creating, joining, leaving and
 * checking membership, and hands each reply to the view by status. All of them go through the
 * private send, which makes view.showToast the failure handler, so errors here appear as toasts
 * rather than through an error callback. checkInRoom is the only method that looks inside the
 * reply data; the rest decide on the status alone.
 */
package com.briteto.gamestore.ui.presenter;

import android.text.TextUtils;

import com.briteto.gamestore.ui.contract.GameRoomListContract;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * The game room list's requests. Status 200 reaches the matching view method; any other status or a
 * failed request shows its message through showToast.
 */
public class GameRoomListPresenter extends GameRoomListContract.Presenter {

    /**
     * Fixes showToast as the failure handler of the inherited three-argument send, so a failed
     * request and a non-200 reply surface the same way.
     */
    private <T> void send(Observable<T> request, Action1<T> onAnswer) {
        send(request, onAnswer, msg -> view.showToast(msg));
    }

    @Override
    public void getRoomList(RequestBody requestBody) {
        send(model.getRoomList(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onRoomListSuccess(response);
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    @Override
    public void refreshRoomList(RequestBody requestBody) {
        // A refresh uses its own model call and callback, onRoomListRefreshed, so its result never
        // reaches onRoomListSuccess.
        send(model.getRefreshRoomList(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onRoomListRefreshed(response);
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    @Override
    public void createRoom(RequestBody requestBody) {
        send(model.getCreateRoom(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onCreateRoomSuccess(response);
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    @Override
    public void joinRoom(RequestBody requestBody) {
        send(model.getJoinRoom(requestBody), response -> {
            if (response.getStatus() == 200) {
                view.onJoinRoomSuccess(response);
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    @Override
    public void getQuitRoom(RequestBody requestBody) {
        send(model.getQuitRoom(requestBody), response -> {
            // Reads public status and msg fields; getQuitRoomSuc gets no reply data.
            if (response.status == 200) {
                view.getQuitRoomSuc();
            } else {
                view.showToast(response.msg);
            }
        });
    }

    /**
     * A user in no room goes on (onCheckInRoomSuccess); one for whom the answer names a room is
     * already in a room (onCheckInRoomResult).
     */
    @Override
    public void checkInRoom(RequestBody requestBody) {
        send(model.getCheckInRoom(requestBody), response -> {
            // The status is tested first, so a non-200 reply never has its data read; a null data
            // object and a null or empty room id both count as no room. Example: status 200 with
            // room_id "12" goes to onCheckInRoomResult, with room_id null to onCheckInRoomSuccess.
            if (response.getStatus() != 200) {
                view.showToast(response.getMsg());
            } else if (response.getData() != null && !TextUtils.isEmpty(response.getData().getRoom_id())) {
                view.onCheckInRoomResult(response);
            } else {
                view.onCheckInRoomSuccess(response);
            }
        });
    }
}
