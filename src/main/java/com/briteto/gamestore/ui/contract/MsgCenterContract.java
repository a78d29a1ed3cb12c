/*
 * The presenter turns request bodies into two model calls: requestMsgList, whose MsgListRep the
 * view receives in showMsgList, and readAllMessages, whose BaseRespose is not passed on, since
 * onClearSuccess takes no argument.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.MsgListRep;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for the message centre: the header list of message types and marking them read.
 */
public interface MsgCenterContract {

    interface Model extends BaseModel {
        Observable<MsgListRep> requestMsgList(RequestBody requestBody);

        Observable<BaseRespose> readAllMessages(RequestBody requestBody);
    }

    interface View extends BaseView {
        void showMsgList(MsgListRep rep);

        /**
         * The view has two error paths, showMsgError and showError; the presenter subclass decides
         * which one a failure reaches.
         */
        void showMsgError(String error);

        void showError(String error);

        void onClearSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMsgList(RequestBody requestBody);

        public abstract void markMsgRead(RequestBody requestBody);
    }
}
