package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.ui.contract.MsgCenterContract$Model;

import okhttp3.RequestBody;

import schedulers.RxSchedulers;

import yj.b;

/**
 * Message list and clearing. Both methods send their body unchanged and apply
 * RxSchedulers.applySchedulers().
 */
public class MsgCenterModel implements MsgCenterContract$Model {

    @Override
    public b<MsgListRep> requestMsgList(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .requestMsgList(requestBody)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b<BaseRespose> clearMsg(RequestBody requestBody) {
        return ApiFactory.gitApiService()
                .clearMsg(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
