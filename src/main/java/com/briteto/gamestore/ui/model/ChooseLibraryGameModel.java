/*
 * Provides game lookups for the library game picker: a game search, the label list and games by
 * library. Each call composes the API observable with the shared RxSchedulers transformer.
 */
package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.api.ApiFactory;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.ui.contract.ChooseLibraryGameContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class ChooseLibraryGameModel implements ChooseLibraryGameContract.Model {


    @Override
    public Observable<SearchGameResponse> searchGame(RequestBody requestBody) {

        // Calls gameList rather than the searchGame endpoint that SearchRoomFragment uses, and the
        // reply is read as SearchGameResponse.
        return ApiFactory.gitApiService().gameList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GameLibraryLabelResponse> getLibraryLabels(RequestBody requestBody) {
        // Maps to the gameLabels endpoint.
        return ApiFactory.gitApiService().gameLabels(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<GameLibraryResponse> getLibraryGames(RequestBody requestBody) {
        // Maps to libraryGameList, which is separate from the gameList search above.
        return ApiFactory.gitApiService().libraryGameList(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
