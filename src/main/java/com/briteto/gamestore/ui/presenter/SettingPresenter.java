/*
 * Runs the settings screen's server calls (update check, logout, teen-mode status and account
 * details), each through the inherited model and rxManager, and reports back to the inherited
 * view. Only status 200 counts as success. The methods differ in where failures go: showError,
 * hideLoading alone, or onLogout with a message.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.SettingContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * No fields are declared here, so each call stands alone and its results reach the view only
 * through callbacks.
 */
public class SettingPresenter extends SettingContract.Presenter{
    public SettingPresenter(){}

    @Override
    public void checkAppUpdate(RequestBody requestBody) {
        // requestBody goes to getAppUpdate unchanged.
        rxManager.add(model.getAppUpdate(requestBody).subscribe(new ApiCallback<AppUpdateResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                // A failed update check calls hideLoading without the message, while a non-200
                // status shows the server text. checkTeenMode follows the same split.
                view.hideLoading();
            }

            @Override
            public void onSuccess(AppUpdateResponse baseResponse) {
                // The presenter passes the update response on whole and does not decide whether an
                // update is needed; that is left to onAppUpdate.
                if (baseResponse.getStatus() == 200) {
                    view.onAppUpdate(baseResponse);
                } else {
                    view.showError(baseResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void logout(RequestBody requestBody) {
        rxManager.add(model.logout(requestBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                // Logout reports both a failed request and a non-200 status through onLogout
                // with a message, never through showError.
                view.onLogout(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                // On 200 onLogoutSuccess is called with no arguments; the presenter itself clears
                // nothing.
                if (baseResponse.status == 200) {
                    view.onLogoutSuccess();
                } else {
                    view.onLogout(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void checkTeenMode(RequestBody requestBody) {
        rxManager.add(model.getTeenModeStatus(requestBody).subscribe(new ApiCallback<TeenModeMultResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(TeenModeMultResponse baseResponse) {
                // The teen-mode response reaches showTeenMode whole on 200, and the presenter
                // reads only its status.
                if (baseResponse.getStatus() == 200) {
                    view.showTeenMode(baseResponse);
                } else {
                    view.showError(baseResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadUserAccount(RequestBody requestBody) {
        // Account loading uses the common split: any failure shows a tip, and
        // showUserAccount is not called.
        rxManager.add(model.getUserAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(UserAccountResponse userAccountResponse) {
              // A user account is shown only on status 200, and the response is passed on whole.
              if(userAccountResponse.getStatus() == 200){
                  view.showUserAccount(userAccountResponse);
              }else {
                  view.showError(userAccountResponse.getMsg());
              }
            }
        }));
    }
}
