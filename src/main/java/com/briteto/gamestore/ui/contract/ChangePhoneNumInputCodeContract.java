/*
 * Declares the MVP pieces for a screen that checks the old phone by SMS code and can apply for
 * account destruction. Every Model call returns an Observable of BaseRespose. The View gets a
 * toast message, a success callback for verify or destroy, and hideLoading. The Presenter's
 * verifyOldPhone pairs with the Model's checkOldPhoneCode, and the other names match.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface ChangePhoneNumInputCodeContract {
    interface Model extends BaseModel {
        Observable<BaseRespose> applyAccountDestroy(RequestBody body);
        Observable<BaseRespose> checkOldPhoneCode(RequestBody body);
        Observable<BaseRespose> sendUserSms(RequestBody body);
        Observable<BaseRespose> sendSms(RequestBody body);
    }

    interface View extends BaseView {
        void showToast(String msg);
        void onVerifySuccess();
        void openCancelAccountSuccess();
        void hideLoading();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void applyAccountDestroy(RequestBody body);
        public abstract void verifyOldPhone(RequestBody body);
        public abstract void sendSms(RequestBody body);
        public abstract void sendUserSms(RequestBody body);
    }

}
