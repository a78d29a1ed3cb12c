package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.ui.contract.ChangePhoneNumInputCodeContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Requests for the phone change flow: sending a code, verifying the old phone and applying for
 * the account's cancellation. No step passes response data to the view, only success or the server message.
 */
public class ChangePhoneNumInputCodePresenter extends ChangePhoneNumInputCodeContract.Presenter {
    public void applyAccountDestroy(RequestBody body) {
        rxManager.add(model.applyAccountDestroy(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showToast(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                // openCancelAccountSuccess fires only on status 200. Any other status shows the server message
                // instead.
                if (response.status == 200) {
                    view.openCancelAccountSuccess();

                } else {
                    view.showToast(response.msg);
                }
            }
        }));
    }

    public void verifyOldPhone(RequestBody body) {
        rxManager.add(model.checkOldPhoneCode(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showToast(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                // Only status 200 reaches onVerifySuccess.
                if (response.status == 200) {
                    view.onVerifySuccess();

                } else {
                    view.showToast(response.msg);
                }
            }
        }));
    }

    /**
     * sendSms and sendUserSms both end in hideLoading, so the view cannot tell which
     * of the two codes was sent.
     */
    public void sendSms(RequestBody body) {
        rxManager.add(model.sendSms(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showToast(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.hideLoading();

                } else {
                    view.showToast(response.msg);
                }
            }
        }));
    }

    public void sendUserSms(RequestBody body) {
        rxManager.add(model.sendUserSms(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.showToast(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.hideLoading();

                } else {
                    view.showToast(response.msg);
                }
            }
        }));
    }
}
