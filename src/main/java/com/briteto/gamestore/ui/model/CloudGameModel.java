package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.ui.contract.CloudGameContract$Model;

import network.RxSchedulers;

import okhttp3.RequestBody;

import yj.b;

/**
 * Every method forwards the caller's body unchanged. The endpoint name sometimes differs from the
 * method name, so check the ApiService call before editing a request.
 */
public class CloudGameModel implements CloudGameContract$Model {
    /**
     * Calls the same gameAccountPlatform endpoint as
     * AccountAssistantStreamGameChooseModel.requestPlatforms.
     */
    @Override
    public b<AccountAssistantPlatFormResponse> fetchPlatformList(RequestBody requestBody) {
        return ApiFactory.gitApiService().gameAccountPlatform(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ChangeDisplayLevelResponse> getDisplayLevel(RequestBody requestBody) {
        return ApiFactory.gitApiService().changeDisplayGrade(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Uses deleteArchive, which is separate from deleteArchiveV2.
     */
    @Override
    public b<BaseRespose> deleteArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().deleteArchive(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the same account endpoint as ArchivesCommentDetailModel.getUserAccount.
     */
    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().account(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> renameArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().stopGame(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> lockArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().remarkArchive(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> unlockArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().shareArchive(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> shareArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().setGamesConfig(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls manualSaveArchive, and the reply arrives as UploadArchiveReponse.
     */
    @Override
    public b<UploadArchiveReponse> uploadArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().manualSaveArchive(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls reloadArchive, and the reply arrives as BaseRespose.
     */
    @Override
    public b<BaseRespose> downloadArchive(RequestBody requestBody) {
        return ApiFactory.gitApiService().reloadArchive(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> updateArchiveStatus(RequestBody requestBody, String status) {
        return ApiFactory.gitApiService().deleteProgram(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls saveArchiveVersionList, and the reply arrives as ArcListNewResposne.
     */
    @Override
    public b<ArcListNewResposne> getArchiveList(RequestBody requestBody) {
        return ApiFactory.gitApiService().saveArchiveVersionList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> getArchiveInfo(RequestBody requestBody) {
        return ApiFactory.gitApiService().deleteArchiveV2(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<WalkthroughListResponse> getWalkthroughList(RequestBody requestBody) {
        return ApiFactory.gitApiService().walkthroughList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls gameCost, and the reply arrives as GameCostReponse.
     */
    @Override
    public b<GameCostReponse> getGameCost(RequestBody requestBody) {
        return ApiFactory.gitApiService().gameCost(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
