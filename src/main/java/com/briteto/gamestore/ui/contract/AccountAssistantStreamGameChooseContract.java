/*
 * The presenter's loadPlatforms takes a request body, the model's requestPlatforms turns such a
 * body into an Observable of AccountAssistantPlatFormResponse, and the view receives that same
 * response type in showPlatforms or a plain message in showError. Presenter is abstract, so the
 * flow between them is written in its subclass.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for choosing a streamed game's platform in the account assistant.
 */
public interface AccountAssistantStreamGameChooseContract {

    interface Model extends BaseModel {
        Observable<AccountAssistantPlatFormResponse> requestPlatforms(RequestBody requestBody);
    }

    interface View extends BaseView {
        void showPlatforms(AccountAssistantPlatFormResponse response);

        void showError(String errorMsg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadPlatforms(RequestBody body);
    }
}
