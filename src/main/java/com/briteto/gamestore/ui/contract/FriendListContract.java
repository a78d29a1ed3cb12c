/*
 * Declares the contract for a social list screen that loads the users one follows and one's fans,
 * and that follows or unfollows a user. Each Presenter method takes a RequestBody, and its Model
 * counterpart returns an rx Observable of the matching response. One View callback exists per
 * response, plus onError for failures.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.together.FansListResposne;
import com.briteto.gamestore.bean.together.FollowListResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface FriendListContract {
    interface View extends BaseView {
        void onGetFollowList(FollowListResponse response);
        void onGetFansList(FansListResposne response);
        void onFollowOrCancelResult(FollowOrCancelPeopleResponse response);
        void onError(String s);
    }
    interface Model extends BaseModel {
        Observable<FollowListResponse> getFollowList(RequestBody body);
        Observable<FansListResposne> getFansList(RequestBody body);
        /**
         * One Model call serves both following and cancelling. It takes only the request body, so
         * the signature does not say which of the two is asked for.
         */
        Observable<FollowOrCancelPeopleResponse> followOrCancelPeople(RequestBody body);

    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFollowList(RequestBody body);
        public abstract void getFansList(RequestBody body);
        public abstract void followOrCancel(RequestBody body);

    }
}
