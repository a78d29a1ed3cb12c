/*
 * Settings screen contract. The Presenter takes request bodies for the update check, the account
 * load, logout and the teen mode check. The Model returns an rx Observable for each of them, and
 * the View shows the results.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.bean.UserAccountResponse;

import okhttp3.RequestBody;

import rx.Observable;

public interface SettingContract {

    abstract class Presenter extends BasePresenter<View, SettingContract.Model> {
        public abstract void checkAppUpdate(RequestBody param);
        public abstract void loadUserAccount(RequestBody param);

        /**
         * The Model's logout returns a bare BaseRespose. Of the View's two logout callbacks,
         * onLogoutSuccess takes no data and onLogout takes a message string, so neither gets the
         * response object.
         */
        public abstract void logout(RequestBody param);

        public abstract void checkTeenMode(RequestBody param);

    }

    interface View extends BaseView {
        void onAppUpdate(AppUpdateResponse response);
        void showUserAccount(UserAccountResponse response);

        void onLogoutSuccess();
        void onLogout(String message);

        void showTeenMode(TeenModeMultResponse response);
        /**
         * Unlike onLogout, no message is passed here.
         */
        void hideLoading();

        void showError(String msg);
    }

    interface Model extends BaseModel {
        Observable<AppUpdateResponse> getAppUpdate(RequestBody param);

        Observable<UserAccountResponse> getUserAccount(RequestBody param);

        Observable<BaseRespose> logout(RequestBody param);

        Observable<TeenModeMultResponse> getTeenModeStatus(RequestBody param);

    }

}
