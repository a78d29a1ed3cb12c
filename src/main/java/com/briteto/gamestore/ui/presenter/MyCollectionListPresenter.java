/*
 * Each of the two methods adds its subscription to rxManager and, unlike most presenters here,
 * sends every reply that arrives to its success callback without testing the status; only a failed
 * request reaches fail.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;
import com.briteto.gamestore.ui.contract.MyCollectionListContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Hands each list's answer to the view, or the message of a failed request to fail.
 */
public class MyCollectionListPresenter extends MyCollectionListContract.Presenter {

    @Override
    public void getMyCollectGameCollect(RequestBody requestBody) {
        rxManager.add(model.getMyCollectGameCollect(requestBody).subscribe(new ApiCallback<MyCollectGameCollectResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void onSuccess(MyCollectGameCollectResponse response) {
                // No status is checked, so a reply with status 500 still reaches
                // getMyCollectGameCollectSuc and any status check is left to the view.
                view.getMyCollectGameCollectSuc(response);
            }
        }));
    }

    @Override
    public void getMyCollectGameRecordList(RequestBody requestBody) {
        rxManager.add(model.getMyCollectGameRecordList(requestBody).subscribe(new ApiCallback<MyCollectGameRecordResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void onSuccess(MyCollectGameRecordResponse response) {
                // The record list behaves the same: its reply arrives whatever its status.
                view.getMyCollectGameRecordListSuc(response);
            }
        }));
    }
}
