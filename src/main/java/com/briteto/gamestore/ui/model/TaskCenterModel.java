/*
 * Serves the task center: ad status, task list, weekly sign-in data, share key, account data,
 * daily share reports, sign-in and claims for task and ad rewards. Each method forwards its
 * RequestBody to the matching service call from ApiFactory.gitApiService() and returns it composed
 * with RxSchedulers.ioToMain(). The class holds no state and does not subscribe.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.TaskCenterContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class TaskCenterModel implements TaskCenterContract.Model {
    @Override
    public Observable<AdStatusRep> getAdStatus(RequestBody body) {
        // The explicit type argument on ioToMain gives the same Observable<AdStatusRep> that
        // inference yields in the other methods.
        return ApiFactory.gitApiService().getAdStatus(body).compose(RxSchedulers.<AdStatusRep>ioToMain());
    }

    @Override
    public Observable<TaskAwardSucResponse> claimTaskAward(RequestBody body) {
        // claimTaskAward and claimAdAward both yield TaskAwardSucResponse but call different
        // service methods. Swapping them changes which request is made.
        return ApiFactory.gitApiService().claimTaskAward(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<TaskCenterListResponse> getTaskCenterList(RequestBody body) {
        // getTaskCenterList returns TaskCenterListResponse.
        return ApiFactory.gitApiService().getTaskCenterList(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ShareKeyResponse> getShareKey(RequestBody body) {
        return ApiFactory.gitApiService().getShareKey(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<TaskCenterSignWeekResponse> getSignWeek(RequestBody body) {
        return ApiFactory.gitApiService().getSignWeek(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody body) {
        // getUserAccount is the same service call used by SettingModel.
        return ApiFactory.gitApiService().getUserAccount(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> reportDayShare(RequestBody body) {
        // reportDayShare and signInTask are also separate calls: the first returns a bare BaseRespose,
        // the second a TaskCenterSignResposne.
        return ApiFactory.gitApiService().reportDayShare(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<TaskCenterSignResposne> signInTask(RequestBody body) {
        return ApiFactory.gitApiService().signInTask(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<TaskAwardSucResponse> claimAdAward(RequestBody body) {
        // claimAdAward returns TaskAwardSucResponse, the same type as claimTaskAward.
        return ApiFactory.gitApiService().claimAdAward(body).compose(RxSchedulers.ioToMain());
    }
}
