/*
 * Fetches a room's live-end reply through getRoomLiveEnd and passes it whole to showLiveEndInfo on
 * status 200; a failed request or any other status sends a message to onError. The subscription is
 * added to rxManager.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.together.RoomLiveEndReponse;
import com.briteto.gamestore.ui.contract.LiveEndContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class LiveEndPresenter extends LiveEndContract.Presenter {
    @Override
    public void loadLiveEnd(RequestBody requestBody) {
        rxManager.add(model.getRoomLiveEnd(requestBody).subscribe(new ApiCallback<RoomLiveEndReponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(RoomLiveEndReponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.showLiveEndInfo(reponse);
                } else {
                    view.onError(reponse.getMsg());
                }
            }
        }));
    }
}
