package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.ArchiveCommentListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for archive comment details: list, like, unlike, send and the user account. Each
 * Presenter call takes a prepared RequestBody and matches the Model method of the same name.
 */
public interface ArchivesCommentDetailContract {
    interface Model extends BaseModel {
        Observable<ArchiveCommentListResponse> getArchiveCommentList(RequestBody body);
        Observable<BaseRespose> getArchiveCommentLike(RequestBody body);
        Observable<BaseRespose> getArchiveCommentLikeCancel(RequestBody body);
        Observable<BaseRespose> getArchiveCommentSend(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
    }

    interface View extends BaseView {
        void getArchiveCommentListSuc(ArchiveCommentListResponse response);
        /**
         * Success callback for a like. Unlike its siblings it has no Suc suffix, so implement it
         * under this exact name.
         */
        void getArchiveCommentLike();
        void getArchiveCommentLikeCancelSuc();
        void getArchiveCommentSendSuc();
        void getUserAccountSuc(UserAccountResponse response);
        void fail(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getArchiveCommentList(RequestBody body);
        public abstract void getArchiveCommentLike(RequestBody body);
        public abstract void getArchiveCommentLikeCancel(RequestBody body);
        public abstract void getArchiveCommentSend(RequestBody body);
        public abstract void getUserAccount(RequestBody body);
    }

}
