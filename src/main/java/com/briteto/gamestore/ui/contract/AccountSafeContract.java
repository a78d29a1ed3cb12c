package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.WechatBindResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for binding WeChat and QQ. Both calls return WechatBindResponse, each reports
 * success separately, and errors share fail.
 */
public interface AccountSafeContract {
    interface Model extends BaseModel {
        Observable<WechatBindResponse> getWeChat(RequestBody body);
        Observable<WechatBindResponse> getQQBand(RequestBody body);
    }

    interface View extends BaseView {
        void getWeChatSuc(WechatBindResponse response);
        void getQQBandSuc(WechatBindResponse response);
        void fail(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getWeChat(RequestBody body);
        public abstract void getQQBand(RequestBody body);
    }
}
