/*
 * Serves an archive comment detail screen with five requests: loading the archive, liking a
 * comment, posting a reply, loading the reply list and loading a commenting user's account. They
 * are independent: each passes the caller's request body to one model request, keeps the
 * subscription in rxManager and sends the result to the view. On status 200 the whole response
 * goes to a view method, except for sending a comment, which only signals onCommentSent. Every
 * other status and every request error go to showError.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.ArchivesCommentDetailContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class ArchivesCommentDetailPresenter extends ArchivesCommentDetailContract.Presenter {
    /**
     * The whole ArcDetailRep reaches showArchiveDetail only on status 200. Otherwise only its msg
     * is shown.
     */
    public void loadArchiveDetail(RequestBody body) {
        rxManager.add(model.getArchiveDetail(body).subscribe(new ApiCallback<ArcDetailRep>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }


            @Override
            public void onSuccess(ArcDetailRep arcDetailRep) {

                if (arcDetailRep.getStatus() == 200) {
                    view.showArchiveDetail(arcDetailRep);

                } else {
                    view.showError(arcDetailRep.getMsg());
                }
            }

        }));
    }

    /**
     * Liking maps to the model's likeComment request, and onLikeSuccess gets the whole GiveLikeRep
     * rather than any id from the caller.
     */
    public void likeArchiveComment(RequestBody body) {
        rxManager.add(model.likeComment(body).subscribe(new ApiCallback<GiveLikeRep>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }


            @Override
            public void onSuccess(GiveLikeRep giveLikeRep) {

                if (giveLikeRep.getStatus() == 200) {
                    view.onLikeSuccess(giveLikeRep);

                } else {
                    view.showError(giveLikeRep.getMsg());
                }
            }

        }));
    }

    /**
     * Sending maps to the model's replyComment request, the same request name that
     * CommentDetailPresenter.replyComment uses.
     */
    public void sendArchiveComment(RequestBody body) {
        rxManager.add(model.replyComment(body).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }


            @Override
            public void onSuccess(BaseRespose deleteSuccAccountCommentResponse) {

                // BaseRespose exposes status and msg as fields, not getters, unlike the other
                // response types here. onCommentSent receives none of it.
                if (deleteSuccAccountCommentResponse.status == 200) {
                    view.onCommentSent();

                } else {
                    view.showError(deleteSuccAccountCommentResponse.msg);
                }
            }

        }));
    }

    /**
     * Nothing ties this to loadArchiveDetail. The two are separate subscriptions, so their replies
     * can reach the view in either order.
     */
    public void loadReplyList(RequestBody body) {
        rxManager.add(model.getReplyList(body).subscribe(new ApiCallback<ReplyCommentListRep>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }


            @Override
            public void onSuccess(ReplyCommentListRep replyCommentListRep) {

                if (replyCommentListRep.getStatus() == 200) {
                    view.showReplyList(replyCommentListRep);

                } else {
                    view.showError(replyCommentListRep.getMsg());
                }
            }

        }));
    }

    /**
     * A status such as 401 shows the reply's msg through showError, so the view gets no user
     * account to display.
     */
    public void loadCommentUser(RequestBody body) {
        rxManager.add(model.getUserAccount(body).subscribe(new ApiCallback<UserAccountResponse>(context, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }


            @Override
            public void onSuccess(UserAccountResponse userAccountResponse) {

                if (userAccountResponse.getStatus() == 200) {
                    view.showCommentUser(userAccountResponse);

                } else {
                    view.showError(userAccountResponse.getMsg());
                }
            }

        }));
    }
}
