package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;
import com.briteto.gamestore.ui.contract.SearchContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Presenter for search. Each request is registered with rxManager, and only status 200 counts as
 * success. Every failure, whether the request failed or the server refused, ends in
 * view.onFailure.
 */
public class SearchPresenter extends SearchContract.Presenter{
    public SearchPresenter() {
    }

    @Override
    public void checkBeforeJoinRoom(RequestBody requestBody) {
        // This check runs before joining a room. A non-200 status stops the flow here, because
        // onRoomCheckResult is then not called.
        rxManager.add(model.checkBeforeJoinRoom(requestBody).subscribe(new ApiCallback<CheckBeforeInRoomOrCreateRoomResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(CheckBeforeInRoomOrCreateRoomResponse checkBeforeInRoomOrCreateRoomResponse) {
             if(checkBeforeInRoomOrCreateRoomResponse.getStatus() == 200){
                 view.onRoomCheckResult(checkBeforeInRoomOrCreateRoomResponse);
             }else {
                 view.onFailure(checkBeforeInRoomOrCreateRoomResponse.getMsg());
             }
            }
        }));
    }

    @Override
    public void joinRoom(RequestBody jsonBody) {
        rxManager.add(model.joinRoom(jsonBody).subscribe(new ApiCallback<JoinRoomResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(JoinRoomResponse joinRoomResponse) {
              if(joinRoomResponse.getStatus() == 200){
                  view.onJoinRoom(joinRoomResponse);
              }else {
                  view.onFailure(joinRoomResponse.getMsg());
              }
            }
        }));
    }

    @Override
    public void removeSearchItem(RequestBody jsonBody, int groupPosition, String type, String value) {
        // groupPosition, type and value are captured here and handed back unchanged to
        // onRoomConflict, but only on status 200. The view is therefore told to edit its
        // list only after the server accepted the removal. On failure no list update is triggered.
        rxManager.add(model.deleteSearchHistory(jsonBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if(baseResponse.status == 200){
                    view.onRoomConflict(groupPosition,type,value);
                }else {
                    view.onFailure(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void addSearchItem(RequestBody jsonBody, int groupPosition, String type, String value) {
        // The same rule as removal applies: the captured position, type and value reach
        // onRoomCheck only on status 200.
        rxManager.add(model.clearSearchHistory(jsonBody).subscribe(new ApiCallback<BaseRespose>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(BaseRespose baseResponse) {
                if(baseResponse.status == 200){
                    view.onRoomCheck(groupPosition,type,value);
                }else {
                    view.onFailure(baseResponse.msg);
                }
            }
        }));
    }

    @Override
    public void searchGames(RequestBody jsonBody) {
        rxManager.add(model.searchGame(jsonBody).subscribe(new ApiCallback<SearchGameResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(SearchGameResponse searchGameResponse) {
               if(searchGameResponse.getStatus() == 200){
                   view.onGameSearched(searchGameResponse);
               }else {
                   view.onFailure(searchGameResponse.getMsg());
               }
            }
        }));
    }

    @Override
    public void searchYiQiList(RequestBody jsonBody) {
        // searchYiQiList is a separate request from searchGames, and each result goes to its own
        // success callback.
        rxManager.add(model.searchYiQiList(jsonBody).subscribe(new ApiCallback<SearchYiQiListResponse>(context,false) {
            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(SearchYiQiListResponse searchYiQiListResponse) {
                if(searchYiQiListResponse.getStatus() == 200){
                    view.onYiQiListLoaded(searchYiQiListResponse);
                }else {
                    view.onFailure(searchYiQiListResponse.getMsg());
                }
            }
        }));
    }
}
