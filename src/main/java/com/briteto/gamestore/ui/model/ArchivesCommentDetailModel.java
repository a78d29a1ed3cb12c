/*
 * Provides the data calls for an archive's comment detail screen: replying, paging replies,
 * loading the archive, reading the user's account and liking a comment. Each call composes the API
 * observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.ArchivesCommentDetailContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class ArchivesCommentDetailModel implements ArchivesCommentDetailContract.Model {

    @Override
    public Observable<BaseRespose> replyComment(RequestBody requestBody) {
        // Uses the same replyGameComment endpoint as CommentDetailModel.replyComment.
        return ApiFactory.gitApiService().replyGameComment(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ReplyCommentListRep> getReplyList(RequestBody requestBody) {
        // Uses replyCommentList, the same endpoint as CommentDetailModel.requestReplyList.
        return ApiFactory.gitApiService().replyCommentList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ArcDetailRep> getArchiveDetail(RequestBody requestBody) {
        // Maps to the archiveDetail endpoint.
        return ApiFactory.gitApiService().archiveDetail(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserAccountResponse> getUserAccount(RequestBody requestBody) {
        // Uses the account endpoint, which CloudGameModel.getUserAccount also uses.
        return ApiFactory.gitApiService().account(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GiveLikeRep> likeComment(RequestBody requestBody) {
        // Uses likeGameComment, the same endpoint as CommentDetailModel.giveLike.
        return ApiFactory.gitApiService().likeGameComment(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
