/*
 * Loads data for picking a game from the library: its labels, a list of games and search results.
 * Each method sends the caller's request body through the inherited model and adds the
 * subscription to rxManager. On status 200 it passes the whole response to the matching view
 * callback. Other statuses and request errors both go to showMessage.
 */
package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.ui.contract.ChooseLibraryGameContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class ChooseLibraryGamePresenter extends ChooseLibraryGameContract.Presenter {
    public void loadLibraryLabels(RequestBody body) {
        rxManager.add(model.getLibraryLabels(body).subscribe(new ApiCallback<GameLibraryLabelResponse>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(GameLibraryLabelResponse response) {
                if (response.getStatus() == 200) {
                    view.onGameLabelsLoaded(response);

                } else {
                    view.showMessage(response.getMsg());
                }
            }
        }));

    }

    /**
     * The presenter never reads the request body, so any filter or paging it carries is chosen
     * entirely by the caller.
     */
    public void loadLibraryGames(RequestBody body) {
        rxManager.add(model.getLibraryGames(body).subscribe(new ApiCallback<GameLibraryResponse>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(GameLibraryResponse response) {
                if (response.getStatus() == 200) {
                    view.onGameListLoaded(response);

                } else {
                    view.showMessage(response.getMsg());
                }
            }
        }));

    }

    /**
     * Search results arrive through onSearchLoaded, apart from onGameListLoaded, so the view can
     * tell a search reply from a list reply even when both requests are in flight.
     */
    public void searchLibraryGames(RequestBody body) {
        rxManager.add(model.searchGame(body).subscribe(new ApiCallback<SearchGameResponse>(context, false) {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(SearchGameResponse response) {
                if (response.getStatus() == 200) {
                    view.onSearchLoaded(response);

                } else {
                    view.showMessage(response.getMsg());
                }
            }
        }));

    }
}
