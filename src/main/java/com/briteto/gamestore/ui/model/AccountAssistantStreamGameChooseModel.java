/*
 * Supplies the platform list request for the stream-game account chooser by calling the
 * gameAccountPlatform endpoint and composing it with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.ui.contract.AccountAssistantStreamGameChooseContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class AccountAssistantStreamGameChooseModel implements AccountAssistantStreamGameChooseContract.Model {
    @Override
    public Observable<AccountAssistantPlatFormResponse> requestPlatforms(RequestBody requestBody) {
        // Same endpoint as CloudGameModel.fetchPlatformList, and both return
        // AccountAssistantPlatFormResponse.
        return ApiFactory.gitApiService().gameAccountPlatform(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

}
