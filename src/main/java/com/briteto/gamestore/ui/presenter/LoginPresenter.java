/*
 * Sends the login screen's sign-in, registration, verification-code and account requests to the
 * model and reports each outcome to the view. Every method subscribes an ApiCallback to one
 * request and adds the subscription to rxManager, so this class keeps no reference of its own.
 * Status 200 selects the method's single success callback, and any other status sends the server's
 * msg to showError. BaseRespose replies are read through public status and msg fields and end in
 * callbacks without arguments; typed replies are passed to the view whole.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.EmailLoginResponse;
import com.briteto.gamestore.bean.EmailRegisterResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.PhoneLoginResponse;
import com.briteto.gamestore.bean.QqLoginResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.WxLoginResponse;
import com.briteto.gamestore.ui.contract.LoginContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void loginByPhone(RequestBody requestBody) {
        // Example: status 200 hands the whole PhoneLoginResponse to onPhoneLoginSuccess; status
        // 401 shows only its msg, and the login data goes no further.
        rxManager.add(model.loginByPhone(requestBody).subscribe(new ApiCallback<PhoneLoginResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(PhoneLoginResponse response) {
                if (response.getStatus() == 200) {
                    view.onPhoneLoginSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }

        }));
    }

    /**
     * Gives up a pending account cancellation (the login screen's cancel dialog). onCancelDestroySuccess
     * carries no data, so the view learns nothing from the reply except that it succeeded.
     */
    @Override
    public void cancelAccountDestroy(RequestBody requestBody) {
        // The request goes through getAccountFangQiDestroy; a failed request shows its message
        // through showError just like a refused one.
        rxManager.add(model.getAccountFangQiDestroy(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if (respose.status == 200) {
                    view.onCancelDestroySuccess();
                } else {
                    view.showError(respose.msg);
                }
            }

        }));

    }

    /**
     * Sends the e-mail code; as above, onEmailCodeSent receives only the fact of success.
     */
    @Override
    public void sendEmailCode(RequestBody requestBody) {

        // Read through BaseRespose's public fields; any status but 200, e.g. 429, shows the
        // server's msg and onEmailCodeSent is not called.
        rxManager.add(model.sendEmailCode(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if (respose.status == 200) {
                    view.onEmailCodeSent();
                } else {
                    view.showError(respose.msg);
                }
            }

        }));

    }

    @Override
    public void loadUserInfo(RequestBody requestBody) {

        // A failed user-info request calls neither onUserInfoSuccess nor showError, so the view
        // receives no callback at all for it.
        rxManager.add(model.getUserInfo(requestBody).subscribe(new ApiCallback<UserInfoResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                // Request failures are not reported to the view here.
            }

            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response.getStatus() == 200) {
                    view.onUserInfoSuccess(response);
                } else {
                    // A reply that does arrive with a non-200 status is still shown through
                    // showError.
                    view.showError(response.getMsg());
                }
            }

        }));
    }

    /**
     * Sends the SMS code of a phone login or bind. onSmsSent fires only on status 200. A rejected
     * send shows the server's msg instead.
     */
    @Override
    public void sendVerifyCode(RequestBody requestBody) {
        // Uses the same BaseRespose handling as sendEmailCode, with its own model call and
        // onSmsSent.
        rxManager.add(model.sendVerifyCode(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if (respose.status == 200) {
                    view.onSmsSent();
                } else {
                    view.showError(respose.msg);
                }
            }
        }));
    }

    @Override
    public void loadUserAccount(RequestBody requestBody) {

        // The same getUserAccount request is also sent by MainPresenter and MenberOpenPresenter;
        // here a 200 reply goes to onUserAccountSuccess.
        rxManager.add(model.getUserAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                if (response.getStatus() == 200) {
                    view.onUserAccountSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loginByQq(RequestBody requestBody) {

        // requestBody reaches loginByQq as received; this method adds nothing to it and only sorts
        // the reply by status.
        rxManager.add(model.loginByQq(requestBody).subscribe(new ApiCallback<QqLoginResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(QqLoginResponse response) {
                if (response.getStatus() == 200) {
                    view.onQqLoginSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loginByWx(RequestBody requestBody) {

        // Same as loginByQq, with the WeChat request and onWxLoginSuccess.
        rxManager.add(model.loginByWx(requestBody).subscribe(new ApiCallback<WxLoginResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(WxLoginResponse response) {
                if (response.getStatus() == 200) {
                    // The reply object is handed over unchanged; any reading of its data is left
                    // to onWxLoginSuccess.
                    view.onWxLoginSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void registerByEmail(RequestBody requestBody) {
        // A 200 from registration goes to onEmailRegisterSuccess only; nothing here logs the user
        // in afterwards, since loginByEmail is a separate call.
        rxManager.add(model.registerByEmail(requestBody).subscribe(new ApiCallback<EmailRegisterResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(EmailRegisterResponse response) {
                if (response.getStatus() == 200) {
                    view.onEmailRegisterSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loginByEmail(RequestBody requestBody) {
        // E-mail login sorts its reply like the other logins; a non-200 shows its msg.
        rxManager.add(model.loginByEmail(requestBody).subscribe(new ApiCallback<EmailLoginResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(EmailLoginResponse response) {
                if (response.getStatus() == 200) {
                    view.onEmailLoginSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loginByOneKey(RequestBody requestBody) {
        // One-key login: the full OneKeyLoginResponse reaches onOneKeyLoginSuccess only on status
        // 200.
        rxManager.add(model.loginByOneKey(requestBody).subscribe(new ApiCallback<OneKeyLoginResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(OneKeyLoginResponse response) {
                if (response.getStatus() == 200) {
                    view.onOneKeyLoginSuccess(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));

    }

    @Override
    public void loadAccountDestroyTime(RequestBody requestBody) {
        rxManager.add(model.getAccountDestroyTime(requestBody).subscribe(new ApiCallback<AccountDestroyGetTimeResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(AccountDestroyGetTimeResponse response) {
                // A 200 reply goes whole to showDestroyTime; status 404, for example, leaves it
                // uncalled and shows the msg.
                if (response.getStatus()== 200) {
                    view.showDestroyTime(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
