package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.WechatBindResponse;
import com.briteto.gamestore.ui.contract.AccountSafeContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Binds WeChat and QQ. Both requests share one response type and differ only in which view
 * callback runs on status 200.
 */
public class AccountSafePresenter extends AccountSafeContract.Presenter {
    public void bindWechat(RequestBody body) {
        rxManager.add(model.bindWechat(body).subscribe(new ApiCallback<WechatBindResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(WechatBindResponse response) {
                // Status 200 is the only success code. Every other status shows the server
                // message, so a non-200 reply never reaches onWechatBindSuccess.
                if (response.getStatus() == 200) {
                    view.onWechatBindSuccess(response);

                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    public void bindQq(RequestBody body) {
        rxManager.add(model.bindQq(body).subscribe(new ApiCallback<WechatBindResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(WechatBindResponse response) {
                // Same rule as the WeChat bind: only status 200 reaches onQqBindSuccess.
                if (response.getStatus() == 200) {
                    view.onQqBindSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
