package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.ArchivesCommentDetailContract$Model;

import network.RxSchedulers;

import okhttp3.RequestBody;

import yj.b;

/**
 * Several calls here share endpoints with other models. Keep both sides in step when a request
 * body changes.
 */
public class ArchivesCommentDetailModel implements ArchivesCommentDetailContract$Model {

    @Override
    public b<BaseRespose> deleteComment(RequestBody requestBody) {
        return ApiFactory.gitApiService().replyGameComment(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the same replyCommentList endpoint as CommentDetailModel.requestReplyList.
     */
    @Override
    public b<ReplyCommentListRep> getReplyList(RequestBody requestBody) {
        return ApiFactory.gitApiService().replyCommentList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<ArcDetailRep> getArchiveDetail(RequestBody requestBody) {
        return ApiFactory.gitApiService().archiveDetail(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the same account endpoint as CloudGameModel.getUserAccount.
     */
    @Override
    public b<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        return ApiFactory.gitApiService().account(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the same likeGameComment endpoint as CommentDetailModel.giveLike.
     */
    @Override
    public b<GiveLikeRep> likeComment(RequestBody requestBody) {
        return ApiFactory.gitApiService().likeGameComment(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
