/*
 * Declares the MVP pieces for two account binds, bindWechat and bindQq. Each Presenter call takes
 * a prepared RequestBody, and the Model returns an Observable for each bind. The View gets its own
 * success callback per bind or a shared showError. Both binds reuse WechatBindResponse.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.WechatBindResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface AccountSafeContract {
    interface Model extends BaseModel {
        Observable<WechatBindResponse> bindWechat(RequestBody body);
        Observable<WechatBindResponse> bindQq(RequestBody body);
    }

    interface View extends BaseView {
        void onWechatBindSuccess(WechatBindResponse response);
        void onQqBindSuccess(WechatBindResponse response);
        void showError(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bindWechat(RequestBody body);
        public abstract void bindQq(RequestBody body);
    }
}
