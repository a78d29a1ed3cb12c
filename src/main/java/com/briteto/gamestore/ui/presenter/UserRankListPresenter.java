/*
 * Fetches the ranking through the model with a request body built by the caller, and sends either
 * the list or a message to the view.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.ui.contract.UserRankListContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Loads a game's player ranking; status 200 shows the list, any other status or a failed request
 * shows the message.
 */
public class UserRankListPresenter extends UserRankListContract.Presenter {
    @Override
    public void getUserRankList(RequestBody param) {
        rxManager.add(model.getUserRankList(param).subscribe(new ApiCallback<UserRankListResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(UserRankListResponse response) {
                // A failed request and a non-200 reply both end in view.onFailure, so the view
                // gets only a message in either case. For example, status 404 shows
                // response.getMsg().
                if (response.getStatus() == 200) {
                    view.showRankList(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }
        }));
    }
}
