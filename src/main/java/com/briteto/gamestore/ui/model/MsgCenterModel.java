/*
 * Fetches the message list and marks all messages read through two same-named service calls with
 * RxSchedulers.applySchedulers(). The model keeps no list and no unread count.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.ui.contract.MsgCenterContract;

import okhttp3.RequestBody;

import network.RxSchedulers;

import rx.Observable;

public class MsgCenterModel implements MsgCenterContract.Model {

    /**
     * Emits MsgListRep; any paging must already be in the body.
     */
    @Override
    public Observable<MsgListRep> requestMsgList(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .requestMsgList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Answers with only a BaseRespose. The list shown is not updated here, so the caller must
     * refresh it.
     */
    @Override
    public Observable<BaseRespose> readAllMessages(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .readAllMessages(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
