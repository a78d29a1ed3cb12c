/*
 * Provides the calls for a comment detail screen: posting a reply, paging replies and liking. Each
 * call composes the API observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.ui.contract.CommentDetailContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class CommentDetailModel implements CommentDetailContract.Model {
    @Override
    public Observable<BaseRespose> replyComment(RequestBody requestBody) {
        // Same replyGameComment endpoint as ArchivesCommentDetailModel.replyComment.
        return ApiFactory.gitApiService().replyGameComment(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ReplyCommentListRep> requestReplyList(RequestBody requestBody) {
        // Uses replyCommentList, the same endpoint as ArchivesCommentDetailModel.getReplyList.
        return ApiFactory.gitApiService().replyCommentList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GiveLikeRep> giveLike(RequestBody requestBody) {
        // Calls likeGameComment, the same endpoint as ArchivesCommentDetailModel.likeComment.
        return ApiFactory.gitApiService().likeGameComment(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
