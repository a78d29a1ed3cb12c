/*
 * Both methods subscribe an ApiCallback to their model request and add the subscription to
 * rxManager; neither depends on the other, and each answer arrives on its own success callback.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;
import com.briteto.gamestore.ui.contract.IndexNewContract;

import callback.ApiCallback;
import okhttp3.RequestBody;

/**
 * Loads the home page's top ten and recommended list for IndexNewContract's view; a failed load or
 * a status other than 200 goes to fail.
 */
public class IndexNewPresenter extends IndexNewContract.Presenter {

    @Override
    public void getIndexTopTen(RequestBody requestBody) {
        rxManager.add(model.getIndexTopTen(requestBody).subscribe(new ApiCallback<IndexRecommentTopTenResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void onSuccess(IndexRecommentTopTenResponse response) {
                // The status is tested before anything else, so a non-200 top-ten reply reaches
                // fail with only its msg and its list is dropped.
                if (response.getStatus() == 200) {
                    view.getIndexTopTenSuc(response);
                } else {
                    view.fail(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getIndexRecommendData(RequestBody requestBody) {
        rxManager.add(model.getIndexRecommendData(requestBody).subscribe(new ApiCallback<IndexRecommendDataResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void onSuccess(IndexRecommendDataResponse response) {
                // Example: a recommended-data reply with status 200 goes whole to
                // getIndexRecommendDataSuc; with status 500 only its msg reaches fail, the same
                // callback a failed request uses.
                if (response.getStatus() == 200) {
                    view.getIndexRecommendDataSuc(response);
                } else {
                    view.fail(response.getMsg());
                }
            }
        }));
    }
}
