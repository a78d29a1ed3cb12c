/*
 * Gathers the cloud gaming requests: platform list, display grade, save archive handling, account,
 * stopping a game, game config, walkthroughs and cost. Each method calls one ApiService endpoint
 * and composes it with the shared RxSchedulers transformer. Nothing is cached or shared between
 * calls.
 */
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
import com.briteto.gamestore.ui.contract.CloudGameContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class CloudGameModel implements CloudGameContract.Model {
    @Override
    public Observable<AccountAssistantPlatFormResponse> fetchPlatformList(RequestBody requestBody) {
        // Same gameAccountPlatform endpoint as
        // AccountAssistantStreamGameChooseModel.requestPlatforms.
        return ApiFactory.gitApiService().gameAccountPlatform(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ChangeDisplayLevelResponse> changeDisplayGrade(RequestBody requestBody) {
        // Maps to changeDisplayGrade, and the reply is typed as ChangeDisplayLevelResponse.
        return ApiFactory.gitApiService().changeDisplayGrade(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses deleteArchiveV2, which deletes a save; deleteArchive (archive/del) is the sale cancel.
     */
    @Override
    public Observable<BaseRespose> deleteArchiveV2(RequestBody requestBody) {
        return ApiFactory.gitApiService().deleteArchiveV2(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        // Uses the account endpoint, which ArchivesCommentDetailModel.getUserAccount also uses.
        return ApiFactory.gitApiService().account(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> stopGame(RequestBody requestBody) {
        return ApiFactory.gitApiService().stopGame(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> remarkArchive(RequestBody requestBody) {
        // Maps to remarkArchive.
        return ApiFactory.gitApiService().remarkArchive(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> shareArchive(RequestBody requestBody) {
        // Maps to shareArchive.
        return ApiFactory.gitApiService().shareArchive(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> setGamesConfig(RequestBody requestBody) {
        // Maps to setGamesConfig and returns only the base status reply.
        return ApiFactory.gitApiService().setGamesConfig(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UploadArchiveReponse> uploadArchive(RequestBody requestBody) {
        // Named uploadArchive but calls manualSaveArchive, and the reply is typed as
        // UploadArchiveReponse.
        return ApiFactory.gitApiService().manualSaveArchive(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> reloadArchive(RequestBody requestBody) {
        // Maps to reloadArchive.
        return ApiFactory.gitApiService().reloadArchive(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteProgram(RequestBody requestBody, String programId) {
        return ApiFactory.gitApiService().deleteProgram(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ArcListNewResposne> getArchiveList(RequestBody requestBody) {
        // Calls saveArchiveVersionList, and the reply is typed as ArcListNewResposne.
        return ApiFactory.gitApiService().saveArchiveVersionList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelConsign(RequestBody requestBody) {
        // Maps to cancelConsign.
        return ApiFactory.gitApiService().cancelConsign(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<WalkthroughListResponse> getWalkthroughList(RequestBody requestBody) {
        // Maps to walkthroughList.
        return ApiFactory.gitApiService().walkthroughList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GameCostReponse> getGameCost(RequestBody requestBody) {
        // Maps to gameCost, and the reply is typed as GameCostReponse.
        return ApiFactory.gitApiService().gameCost(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
