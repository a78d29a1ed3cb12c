/*
 * Loads two replies for a home-page game theme, each through its own model call, and hands each to
 * a different view callback. Both methods subscribe an ApiCallback and add the subscription to
 * rxManager, so this class keeps no reference to pending requests. A failed request and a non-200
 * reply both end in showError, with the callback's message or the server's msg.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.ui.contract.IndexGameMoreDetailListContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class IndexGameMoreDetailListPresenter extends IndexGameMoreDetailListContract.Presenter {
    /**
     * Only status 200 reaches showGameList. Any other status forwards the server's msg instead.
     */
    @Override
    public void loadGameMoreDetail(RequestBody requestBody) {
        rxManager.add(model.getIndexGameTheme(requestBody).subscribe(new ApiCallback<IndexGameThemeResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(IndexGameThemeResponse response) {
                if (response.getStatus() == 200) {
                    view.showGameList(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    /**
     * Same status rule as loadGameMoreDetail, but a success goes to showThemeInfo.
     */
    @Override
    public void loadGameThemeList(RequestBody requestBody) {

        // This reply goes to showThemeInfo, never to showGameList, so the two loads can run
        // together without mixing their results.
        rxManager.add(model.getIndexGameThemeList(requestBody).subscribe(new ApiCallback<IndexGameThemeListResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(IndexGameThemeListResponse response) {
                if (response.getStatus() == 200) {
                    view.showThemeInfo(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
