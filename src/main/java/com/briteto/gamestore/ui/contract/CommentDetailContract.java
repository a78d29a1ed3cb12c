/*
 * Model, View and Presenter line up by type: requestReplyList emits the ReplyCommentListRep that
 * showReplyList takes, giveLike emits a GiveLikeRep while onCommentLiked takes only a String flag,
 * and replyComment emits a BaseRespose while onCommentSent takes nothing. The caller builds every
 * request as a RequestBody.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * A game comment with its replies: list the replies, like, and post a reply (replyComment sends
 * the reply).
 */
public interface CommentDetailContract {
    interface View extends BaseView {
        void showReplyList(ReplyCommentListRep rep);
        void onCommentLiked(String flag);
        void onCommentSent();
        void showError(String text);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose> replyComment(RequestBody body);
        Observable<ReplyCommentListRep> requestReplyList(RequestBody body);
        Observable<GiveLikeRep> giveLike(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes an id as well as the body, which the model's giveLike does not; the subclass
         * decides what the id is used for.
         */
        public abstract void likeComment(RequestBody body, String id);
        public abstract void replyComment(RequestBody body);
        public abstract void loadReplies(RequestBody body);
    }
}
