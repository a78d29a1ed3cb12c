package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for an archive's detail and its comments: the archive, the comment list, a like,
 * sending a comment or reply (sendArchiveComment sends it) and the user account. Each Presenter
 * call takes a prepared RequestBody.
 */
public interface ArchivesCommentDetailContract {
    interface Model extends BaseModel {
        Observable<ArcDetailRep> getArchiveDetail(RequestBody body);
        Observable<GiveLikeRep> likeComment(RequestBody body);
        Observable<BaseRespose> replyComment(RequestBody body);
        Observable<ReplyCommentListRep> getReplyList(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
    }

    interface View extends BaseView {
        void showArchiveDetail(ArcDetailRep archiveDetailRep);
        void onLikeSuccess(GiveLikeRep like);
        void onCommentSent();
        void showReplyList(ReplyCommentListRep replies);
        void showCommentUser(UserAccountResponse account);
        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadArchiveDetail(RequestBody body);
        public abstract void likeArchiveComment(RequestBody body);
        public abstract void sendArchiveComment(RequestBody body);
        public abstract void loadReplyList(RequestBody body);
        public abstract void loadCommentUser(RequestBody body);
    }
}
