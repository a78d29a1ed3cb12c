package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Settings screen contract. Logout and teen mode have their own failure callbacks, and the other
 * calls report through fail(String).
 */
public interface SettingContract {

    abstract class Presenter extends BasePresenter<View, SettingContract.Model> {
        public abstract void getAppUpdate(RequestBody param);
        public abstract void getUserAccount(RequestBody param);

        public abstract void getLogout(RequestBody param);

        public abstract void getTeenModeMult(RequestBody param);

    }

    interface View extends BaseView {
        void getAppUpdateSuc(AppUpdateResponse response);
        void getUserAccountSuc(UserAccountResponse response);

        /**
         * The BaseRespose from the Model is not forwarded on success. Failure carries a message.
         */
        void getLogoutSuc();
        void getLogoutFail(String message);

        void getTeenModeMultSuc();
        /**
         * Unlike getLogoutFail, no message is passed here.
         */
        void getTeenModeMultFail();

        void fail(String msg);
    }

    interface Model extends BaseModel {
        Observable<AppUpdateResponse> getAppUpdate(RequestBody param);

        Observable<UserAccountResponse> getUserAccount(RequestBody param);

        Observable<BaseRespose> getLogout(RequestBody param);

        Observable<BaseRespose> getTeenModeMult(RequestBody param);

    }

}
