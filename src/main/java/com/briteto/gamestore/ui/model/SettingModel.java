/*
 * Provides the settings screen's server calls: app update, user account, logout and teen mode
 * status. Each call forwards its body to the service from ApiFactory.gitApiService() with
 * RxSchedulers.ioToMain() composed, and no state is kept.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.SettingContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class SettingModel implements SettingContract.Model{
    @Override
    public Observable<AppUpdateResponse> getAppUpdate(RequestBody body) {
        return ApiFactory.gitApiService().getAppUpdate(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody body) {
        // This makes the same getUserAccount service call as TaskCenterModel.getUserAccount, with
        // the same result type.
        return ApiFactory.gitApiService().getUserAccount(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> logout(RequestBody body) {
        // logout returns only BaseRespose.
        return ApiFactory.gitApiService().logout(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<TeenModeMultResponse> getTeenModeStatus(RequestBody body) {
        return ApiFactory.gitApiService().getTeenModeStatus(body).compose(RxSchedulers.ioToMain());
    }
}
