package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.MainContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Model for the main screen: access, account, records, messages, room checks, notices, activities
 * and update checks. Each method sends its body unchanged and applies
 * RxSchedulers.applySchedulers().
 */
public class MainModel implements MainContract$Model {

    @Override
    public b<BusinessAccessRep> getBusinessAccess(RequestBody requestBody) {
        return ApiFactory.gitApiService().getBusinessAccess(requestBody).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserAccount(requestBody).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<GameRecordResponse> getGameRecord(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRecord(requestBody).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<MsgCenterReadResponse> getMsgCenterRead(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMsgCenterRead(requestBody).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> markMessageRead(RequestBody requestBody) {
        return ApiFactory.gitApiService().submitGameOrder(requestBody).a(RxSchedulers.applySchedulers());
    }

    /**
     * This uses the same service call and response type as GameDetailModel.checkBeforeEnterRoom.
     */
    @Override
    public b<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().checkBeforeEnterRoom(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<MultImgRep> getMultImg(RequestBody getMultImgBody) {
        return ApiFactory.gitApiService().getMultImg(getMultImgBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<IndexNoticeDialogResponse> getIndexNoticeDialog(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexNoticeDialog(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ActivityListResponse> getActivityList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getActivityList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The update check returns AppUpdateResponse. The body goes through unchanged like every other
     * call here.
     */
    @Override
    public b<AppUpdateResponse> checkAppUpdate(RequestBody appUpdateBody) {
        return ApiFactory.gitApiService().checkAppUpdate(appUpdateBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ActivityFloatBallRep> getActivityFloatBall(RequestBody getActivityFloatBallBody) {
        return ApiFactory.gitApiService().getActivityFloatBall(getActivityFloatBallBody)
                .a(RxSchedulers.applySchedulers());
    }
}
