package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for verification codes and account destruction during a phone number change. All
 * four Model calls return BaseRespose, so success callbacks carry no data and failures go through
 * fail.
 */
public interface ChangePhoneNumInputCodeContract {
    interface Model extends BaseModel {
        Observable<BaseRespose> getVerCodeNoPhoneNum(RequestBody body);
        Observable<BaseRespose> getAccountDestroy(RequestBody body);
        Observable<BaseRespose> getPhoneSendVerCode(RequestBody body);
        Observable<BaseRespose> getCodeCheck(RequestBody body);
    }

    interface View extends BaseView {
        void getVerCodeNoPhoneNumSuc();
        void getAccountDestroySuc();
        void getPhoneSendVerCodeSuc();
        void getCodeCheckSuc();
        void fail(String err);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVerCodeNoPhoneNum(RequestBody body);
        public abstract void getAccountDestroy(RequestBody body);
        public abstract void getPhoneSendVerCode(RequestBody body);
        public abstract void getCodeCheck(RequestBody body);
    }

}
