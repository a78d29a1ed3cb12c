/*
 * Serves the main screen's requests: business access, account balance, game records, unread
 * messages, order submission, room entry checks, images, notice dialogs, activity lists and the
 * float ball, app update checks and stopping a game. Every method calls ApiFactory.gitApiService()
 * and composes RxSchedulers.applySchedulers(). The class keeps no state, so each call is
 * independent of the others.
 */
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
import com.briteto.gamestore.ui.contract.MainContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class MainModel implements MainContract.Model {

    /**
     * Emits BusinessAccessRep from the same-named service method.
     */
    @Override
    public Observable<BusinessAccessRep> getBusinessAccess(RequestBody requestBody) {
        return ApiFactory.gitApiService().getBusinessAccess(requestBody).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().getUserAccount(requestBody).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Named getGameRecordList here but backed by getGameRecord, the call
     * GameDetailModel.getGameRecord makes. GameRoomDetailModel uses a separate getGameRecordList
     * service method.
     */
    @Override
    public Observable<GameRecordResponse> getGameRecordList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getGameRecord(requestBody).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits MsgCenterReadResponse; MsgCenterModel handles the message list itself.
     */
    @Override
    public Observable<MsgCenterReadResponse> getMsgCenterRead(RequestBody requestBody) {
        return ApiFactory.gitApiService().getMsgCenterRead(requestBody).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Order submission answers with only a BaseRespose.
     */
    @Override
    public Observable<BaseRespose> submitGameOrder(RequestBody requestBody) {
        return ApiFactory.gitApiService().submitGameOrder(requestBody).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same call as GameDetailModel.checkBeforeEnterRoom.
     */
    @Override
    public Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(RequestBody requestBody) {
        return ApiFactory.gitApiService().checkBeforeEnterRoom(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Forwards to getMultImg and emits MultImgRep.
     */
    @Override
    public Observable<MultImgRep> getMultImg(RequestBody getMultImgBody) {
        return ApiFactory.gitApiService().getMultImg(getMultImgBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<IndexNoticeDialogResponse> getIndexNoticeDialog(RequestBody requestBody) {
        return ApiFactory.gitApiService().getIndexNoticeDialog(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ActivityListResponse> getActivityList(RequestBody requestBody) {
        return ApiFactory.gitApiService().getActivityList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Named getAppUpdate here but backed by the service method checkAppUpdate.
     */
    @Override
    public Observable<AppUpdateResponse> getAppUpdate(RequestBody appUpdateBody) {
        return ApiFactory.gitApiService().checkAppUpdate(appUpdateBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits ActivityFloatBallRep, separate from the ActivityListResponse that getActivityList
     * returns.
     */
    @Override
    public Observable<ActivityFloatBallRep> getActivityFloatBall(RequestBody getActivityFloatBallBody) {
        return ApiFactory.gitApiService().getActivityFloatBall(getActivityFloatBallBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Backed by the service method stopGame, while GameRoomDetailModel.getStopGame calls a service
     * method named getStopGame.
     */
    @Override
    public Observable<BaseRespose> getStopGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().stopGame(requestBody).compose(RxSchedulers.applySchedulers());
    }
}
