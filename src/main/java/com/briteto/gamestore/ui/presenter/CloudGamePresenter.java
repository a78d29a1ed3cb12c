/*
 * Sends the cloud game screen's server requests. Every public method takes the same path: it hands
 * the caller's request body, plus a program id for deleteProgram, to one model request, adds the
 * subscription to rxManager and handles the reply in an anonymous ApiCallback. The methods share
 * no state and need no order between them. Extra arguments such as displayLevel, reason and
 * programId are captured by the callback and passed back to the view, so the view can match a
 * reply to the call that caused it.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.ui.contract.CloudGameContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

/**
 * Presenter for the cloud game screen. It covers cloud archives, cost, display level, platforms,
 * user account, walkthroughs and stopping the game. Unless noted, status 200 calls the matching
 * view method, and any other status or request error shows a message through onFailure.
 */
public class CloudGamePresenter extends CloudGameContract.Presenter {

    /**
     * The presenter does not inspect the list itself, so a status 200 reply with no archives still
     * goes to onArchiveListLoaded and never to onDataEmpty.
     */
    public void loadArchiveList(RequestBody body) {
        rxManager.add(model.getArchiveList(body).subscribe(new ApiCallback<ArcListNewResposne>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(ArcListNewResposne response) {
                // Only the status decides the branch; msg is read only on the failure path.
                if (response.getStatus() == 200) {
                    view.onArchiveListLoaded(response);
                } else {
                    view.onFailure(response.getMsg());
                }
            }

        }));
    }

    /**
     * The whole BaseRespose reaches onArchiveOperationSuccess. Selling and cancelling a sale work the same way,
     * unlike using an archive, whose callback gets nothing.
     */
    public void deleteArchive(RequestBody body) {
        rxManager.add(model.deleteArchiveV2(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                // BaseRespose is read through its public status and msg fields, here and in every
                // other BaseRespose handler in this class, while the other response types use
                // getStatus and getMsg.
                if (response.status == 200) {
                    view.onArchiveOperationSuccess(response);

                } else {
                    view.onFailure(response.msg);
                }
            }


        }));
    }

    /**
     * Selling maps to the model's shareArchive request, and a status 200 reply goes to
     * onOperationSuccess with the whole response.
     */
    public void sellArchive(RequestBody body) {
        rxManager.add(model.shareArchive(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.onOperationSuccess(response);

                } else {
                    view.onFailure(response.msg);
                }
            }

        }));
    }

    /**
     * Using an archive maps to the model's reloadArchive request, and a non-200 reply never
     * reaches onOperationDone.
     */
    public void useArchive(RequestBody body) {
        rxManager.add(model.reloadArchive(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.onOperationDone();

                } else {
                    view.onFailure(response.msg);
                }
            }

        }));
    }

    /**
     * Cancelling a sale maps to the model's cancelConsign request and has its own success
     * callback, onCancelSaleSuccess, which gets the whole response.
     */
    public void cancelArchiveSale(RequestBody body) {
        rxManager.add(model.cancelConsign(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose response) {
                if (response.status == 200) {
                    view.onCancelSaleSuccess(response);

                } else {
                    view.onFailure(response.msg);
                }
            }

        }));
    }

    /**
     * Cost failures never show a message. A request error and a non-200 status both call
     * onDataEmpty, so the view only learns that no cost is available.
     */
    public void loadGameCost(RequestBody body) {
        rxManager.add(model.getGameCost(body).subscribe(new ApiCallback<GameCostReponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onDataEmpty();
            }

            @Override
            public void onSuccess(GameCostReponse reponse) {

                if (reponse.getStatus() == 200) {
                    view.onGameCostLoaded(reponse);
                } else {
                    view.onDataEmpty();
                }
            }

        }));
    }

    /**
     * The new name travels in the request body; the view is told only that it was done.
     */
    public void renameArchive(RequestBody body) {
        // Renaming maps to the model's remarkArchive request.
        rxManager.add(model.remarkArchive(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    // onArchiveOperationDone is a different callback from the
                    // onArchiveOperationSuccess used by deleteArchive, and it gets no response.
                    view.onArchiveOperationDone();
                } else {
                    view.onFailure(reponse.msg);
                }
            }

        }));
    }

    /**
     * displayLevel is not put into the request here; the callback captures it and returns it with
     * the response. A call with true therefore ends in onDisplayLevelChanged(response, true) on
     * status 200, and a non-200 reply drops the value. Nothing here unboxes the Boolean, so a null
     * value is passed through unchanged.
     */
    public void changeDisplayLevel(RequestBody body, Boolean displayLevel) {
        rxManager.add(model.changeDisplayGrade(body).subscribe(new ApiCallback<ChangeDisplayLevelResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(ChangeDisplayLevelResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.onDisplayLevelChanged(reponse, displayLevel);
                } else {
                    view.onFailure(reponse.getMsg());
                }
            }

        }));
    }

    /**
     * Uses the same AccountAssistantPlatFormResponse type as the stream game picker, fetched here
     * by the model's fetchPlatformList request.
     */
    public void loadAccountPlatforms(RequestBody body) {
        rxManager.add(model.fetchPlatformList(body).subscribe(new ApiCallback<AccountAssistantPlatFormResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(AccountAssistantPlatFormResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.onAccountPlatformLoaded(reponse);
                } else {
                    view.onFailure(reponse.getMsg());
                }
            }

        }));
    }

    /**
     * onGameExit gets the caller's reason, no response data. Only status 200 triggers it.
     */
    public void exitGame(RequestBody body, String reason) {
        // Stopping maps to the model's stopGame request. reason is not added to the request here;
        // only the callback holds it, for onGameExit.
        rxManager.add(model.stopGame(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onGameExit(reason);
                } else {
                    view.onFailure(reponse.msg);
                }
            }

        }));
    }

    /**
     * The request body names the archive source; on success the view reloads its archives.
     */
    public void selectArchiveSource(RequestBody body) {
        // Selecting a source maps to the model's setGamesConfig request. On a non-200 reply
        // refreshArchives is not called, so the archives on screen are not reloaded.
        rxManager.add(model.setGamesConfig(body).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.refreshArchives();
                } else {
                    view.onFailure(reponse.msg);
                }
            }

        }));
    }

    /**
     * Uses the same getUserAccount request and UserAccountResponse as the archive comment detail
     * presenter, routed here to onUserAccountLoaded.
     */
    public void loadUserAccount(RequestBody body) {
        rxManager.add(model.getUserAccount(body).subscribe(new ApiCallback<UserAccountResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(UserAccountResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.onUserAccountLoaded(reponse);
                } else {
                    view.onFailure(reponse.getMsg());
                }
            }

        }));
    }

    /**
     * Walkthrough errors are shown through onFailure, unlike cost errors in loadGameCost, which
     * end silently in onDataEmpty.
     */
    public void loadWalkthroughs(RequestBody body) {
        rxManager.add(model.getWalkthroughList(body).subscribe(new ApiCallback<WalkthroughListResponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(WalkthroughListResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.onWalkthroughsLoaded(reponse);
                } else {
                    view.onFailure(reponse.getMsg());
                }
            }

        }));
    }

    /**
     * programId is sent to the model along with the body and also captured for onProgramDeleted,
     * so the view gets back the id it asked to delete. A call with "42" ends in
     * onProgramDeleted("42") on status 200.
     */
    public void deleteProgram(RequestBody body, String programId) {
        rxManager.add(model.deleteProgram(body, programId).subscribe(new ApiCallback<BaseRespose>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    // Only the id passed in is reported, and nothing from the response body
                    // reaches the view on success.
                    view.onProgramDeleted(programId);
                } else {
                    view.onFailure(reponse.msg);
                }
            }

        }));
    }

    /**
     * Separate from sellArchive: this uses UploadArchiveReponse and is the only request
     * here where some non-200 statuses are handled specially.
     */
    public void uploadArchive(RequestBody body) {
        rxManager.add(model.uploadArchive(body).subscribe(new ApiCallback<UploadArchiveReponse>(mContext, false) {
            @Override
            public void onError(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(UploadArchiveReponse reponse) {
                // The checks run in order: 200 first, then 4631 or 4632, then everything else.
                // Status 4632 gives onArchiveError("4632") and its msg is not shown, while status
                // 4633 falls through to onFailure with the server msg.
                if (reponse.getStatus() == 200) {
                    view.onUploadSuccess(reponse);
                } else if (reponse.getStatus() == 4631 || reponse.getStatus() == 4632) {
                    // These two status codes are passed on to the view instead of the message
                    view.onArchiveError(String.valueOf(reponse.getStatus()));
                } else {
                    // The fallback covers every status other than 200, 4631 and 4632. Status 500,
                    // for example, shows the server msg through onFailure.
                    view.onFailure(reponse.getMsg());
                }
            }

        }));
    }
}
