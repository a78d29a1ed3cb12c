/*
 * Loads fan and follow lists and toggles following a person, relaying each outcome to the view.
 * Every method hands its RequestBody to the model unchanged, subscribes an ApiCallback and
 * registers the subscription with mRxManager. Each of the three requests has its own view callback
 * on status 200. Transport failures and any other status share view.onError, which carries either
 * the failure text or the server's msg.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.together.FansListResposne;
import com.briteto.gamestore.bean.together.FollowListResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.ui.contract.FriendListContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class FriendListPresenter extends FriendListContract.Presenter {

    @Override
    public void getFansList(RequestBody requestBody) {

        mRxManager.add(mModel.getFansList(requestBody).subscribe(new ApiCallback<FansListResposne>(mContext, false) {
            @Override
            public void onFailure(String msg) {
                // All three requests report failures through this one callback, so onError alone
                // does not tell the view which request failed.
                view.onError(msg);
            }

            @Override
            public void onSuccess(FansListResposne fansListResposne) {
                // 200 is the only accepted status. A delivered response with, for example, status
                // 500 passes its msg to onError, and the fans list is not shown.
                if (fansListResposne.getStatus() == 200){
                    view.onGetFansList(fansListResposne);
                }else {
                    view.onError(fansListResposne.getMsg());
                }
            }
        }));
    }

    @Override
    public void getFollowList(RequestBody requestBody) {
        mRxManager.add(mModel.getFollowList(requestBody).subscribe(new ApiCallback<FollowListResponse>(mContext, false) {
            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(FollowListResponse followListResponse) {
                if (followListResponse.getStatus() == 200){
                    view.onGetFollowList(followListResponse);
                }else {
                    view.onError(followListResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void followOrCancel(RequestBody requestBody) {
        // The presenter adds nothing to tell follow apart from cancel. requestBody goes to the
        // model exactly as the caller built it.
        mRxManager.add(mModel.followOrCancelPeople(requestBody).subscribe(new ApiCallback<FollowOrCancelPeopleResponse>(mContext, false) {
            @Override
            public void onFailure(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(FollowOrCancelPeopleResponse followOrCancelPeopleResponse) {
                if (followOrCancelPeopleResponse.getStatus() == 200){
                    // The whole response goes to the view, so reading the resulting follow state
                    // from it is left to the view.
                    view.onFollowOrCancelResult(followOrCancelPeopleResponse);
                }else {
                    view.onError(followOrCancelPeopleResponse.getMsg());
                }
            }
        }));
    }
}
