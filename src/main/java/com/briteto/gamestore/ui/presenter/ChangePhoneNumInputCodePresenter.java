package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.ui.contract.ChangePhoneNumInputCodeContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Requests for the phone change flow: sending a code, verifying the old phone and setting a new
 * number. No step passes response data to the view, only success or the server message.
 */
public class ChangePhoneNumInputCodePresenter extends ChangePhoneNumInputCodeContract.Presenter {
    public void requestPhoneCode(RequestBody body) {
        rxManager.add(((ChangePhoneNumInputCodeContract.Model) model).requestPhoneCode(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                // onCodeSent fires only on status 200. Any other status shows the server message
                // instead.
                if (resum.status == 200) {
                    view.onCodeSent();

                } else {
                    view.showError(resum.msg);
                }
            }
        }));
    }

    public void verifyOldPhone(RequestBody body) {
        rxManager.add(((ChangePhoneNumInputCodeContract.Model) model).verifyOldPhone(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                // Only status 200 reaches onOldPhoneVerified.
                if (resum.status == 200) {
                    view.onOldPhoneVerified();

                } else {
                    view.showError(resum.msg);
                }
            }
        }));
    }

    /**
     * bindNewPhone and changePhoneNumber both end in onPhoneChanged, so the view cannot tell which
     * of the two requests succeeded.
     */
    public void bindNewPhone(RequestBody body) {
        rxManager.add(((ChangePhoneNumInputCodeContract.Model) model).bindNewPhone(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onPhoneChanged();

                } else {
                    view.showError(resum.msg);
                }
            }
        }));
    }

    public void changePhoneNumber(RequestBody body) {
        rxManager.add(((ChangePhoneNumInputCodeContract.Model) model).changePhoneNumber(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onPhoneChanged();

                } else {
                    view.showError(resum.msg);
                }
            }
        }));
    }
}
