/*
 * Fetches the account-assistant platform list for the stream game picker. loadPlatforms hands the
 * caller's request body to the inherited model, adds the subscription to rxManager and routes the
 * reply. Status 200 passes the whole response to showPlatforms, while any other status or a
 * request error shows a message through showError.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.ui.contract.AccountAssistantStreamGameChooseContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class AccountAssistantStreamGameChoosePresenter extends AccountAssistantStreamGameChooseContract.Presenter {
    public void loadPlatforms(RequestBody body) {
        rxManager.add(model.requestPlatforms(body).subscribe(new ApiCallback<AccountAssistantPlatFormResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(AccountAssistantPlatFormResponse response) {
                if (response.getStatus() == 200) {
                    view.showPlatforms(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
