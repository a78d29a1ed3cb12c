/*
 * Serves a comment detail screen with three independent requests: liking a comment, replying and
 * loading replies. Each hands the caller's request body to the inherited model and keeps the
 * subscription in rxManager. On status 200 it calls a view method, and any other status or request
 * error goes to showError with the message.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.ui.contract.CommentDetailContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class CommentDetailPresenter extends CommentDetailContract.Presenter {

    /**
     * id is not sent by the presenter; the callback captures it and returns it in onCommentLiked,
     * so the view knows which comment was liked. An id of "7" leads to onCommentLiked("7") on
     * status 200.
     */
    public void likeComment(RequestBody body, String id) {
        rxManager.add(model.giveLike(body).subscribe(new ApiCallback<GiveLikeRep>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(GiveLikeRep response) {
                if (response.getStatus() == 200) {
                    view.onCommentLiked(id);
                } else {
                    view.showError(response.getMsg());
                }
            }

        }));
    }

    /**
     * Replying maps to the model's replyComment request, and onCommentSent gets no response data.
     */
    public void replyComment(RequestBody body) {
        rxManager.add(model.replyComment(body).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onCommentSent();
                } else {
                    view.showError(reponse.msg);
                }
            }

        }));
    }

    /**
     * Replies come from the model's requestReplyList request, and the whole response goes to
     * showReplyList.
     */
    public void loadReplies(RequestBody body) {
        rxManager.add(model.requestReplyList(body).subscribe(new ApiCallback<ReplyCommentListRep>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ReplyCommentListRep reponse) {
                if (reponse.getStatus() == 200) {
                    view.showReplyList(reponse);
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }
}
