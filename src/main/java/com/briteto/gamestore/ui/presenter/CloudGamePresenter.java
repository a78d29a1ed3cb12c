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
 * view method, and any other status or request error shows a message through showError.
 */
public class CloudGamePresenter extends CloudGameContract.Presenter {

    public void loadArchiveList(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).loadArchiveList(body).subscribe(new ApiCallback<ArcListNewResposne>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ArcListNewResposne resum) {
                if (resum.getStatus() == 200) {
                    view.showArchiveList(resum);
                } else {
                    view.showError(resum.getMsg());
                }
            }

        }));
    }

    /**
     * The whole BaseRespose reaches onArchiveDeleted. Upload and download work the same way,
     * unlike clearCloudArchives, whose callback gets nothing.
     */
    public void deleteCloudArchive(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).deleteCloudArchive(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onArchiveDeleted(resum);

                } else {
                    view.showError(resum.msg);
                }
            }


        }));
    }

    public void uploadCloudArchive(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).uploadCloudArchive(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onArchiveUploaded(resum);

                } else {
                    view.showError(resum.msg);
                }
            }

        }));
    }

    public void downloadCloudArchive(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).downloadCloudArchive(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onArchiveDownloaded(resum);

                } else {
                    view.showError(resum.msg);
                }
            }

        }));
    }

    public void clearCloudArchives(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).clearCloudArchives(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose resum) {
                if (resum.status == 200) {
                    view.onCloudArchivesCleared();

                } else {
                    view.showError(resum.msg);
                }
            }

        }));
    }

    /**
     * Cost failures never show a message. A request error and a non-200 status both call
     * showCostUnavailable, so the view only learns that no cost is available.
     */
    public void loadGameCost(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).loadGameCost(body).subscribe(new ApiCallback<GameCostReponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showCostUnavailable();
            }

            @Override
            public void onSuccess(GameCostReponse reponse) {

                if (reponse.getStatus() == 200) {
                    view.showGameCost(reponse);
                } else {
                    view.showCostUnavailable();
                }
            }

        }));
    }

    /**
     * name is passed to the model and echoed to onArchiveRenamed on success. The view gets back
     * the name it sent, not one read from the response.
     */
    public void renameCloudArchive(RequestBody body, String name) {
        rxManager.add(((CloudGameContract.Model) model).renameCloudArchive(body, name).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onArchiveRenamed(name);
                } else {
                    view.showError(reponse.msg);
                }
            }

        }));
    }

    /**
     * displayLevel is not given to the model. It is only echoed to the view with the response, so
     * it must agree with what body requests or the view and server will disagree.
     */
    public void changeDisplayLevel(RequestBody body, Boolean displayLevel) {
        rxManager.add(((CloudGameContract.Model) model).changeDisplayLevel(body).subscribe(new ApiCallback<ChangeDisplayLevelResponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ChangeDisplayLevelResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.onDisplayLevelChanged(reponse, displayLevel);
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }

    public void loadAccountPlatforms(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).loadAccountPlatforms(body).subscribe(new ApiCallback<AccountAssistantPlatFormResponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(AccountAssistantPlatFormResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.showPlatforms(reponse);
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }

    /**
     * onCloudGameStopped gets no response data. Only status 200 triggers it.
     */
    public void stopCloudGame(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).stopCloudGame(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onCloudGameStopped();
                } else {
                    view.showError(reponse.msg);
                }
            }

        }));
    }

    /**
     * id is not given to the model, only echoed to onArchiveSelected. The request body must name
     * the same archive.
     */
    public void selectCloudArchive(RequestBody body, String id) {
        rxManager.add(((CloudGameContract.Model) model).selectCloudArchive(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onArchiveSelected(id);
                } else {
                    // A non-200 selection goes to showSelectError, not showError, so the view can
                    // handle it apart from other failures. A request error still uses showError.
                    view.showSelectError(reponse.msg);
                }
            }

        }));
    }

    public void loadUserAccount(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).loadUserAccount(body).subscribe(new ApiCallback<UserAccountResponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(UserAccountResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.showUserAccount(reponse);
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }

    public void loadWalkthroughs(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).loadWalkthroughs(body).subscribe(new ApiCallback<WalkthroughListResponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(WalkthroughListResponse reponse) {
                if (reponse.getStatus() == 200) {
                    view.showWalkthroughs(reponse);
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }

    public void clearCloudCache(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).clearCloudCache(body).subscribe(new ApiCallback<BaseRespose>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseRespose reponse) {
                if (reponse.status == 200) {
                    view.onCloudCacheCleared();
                } else {
                    view.showError(reponse.msg);
                }
            }

        }));
    }

    /**
     * Separate from uploadCloudArchive: this uses UploadArchiveReponse and is the only request
     * here where some non-200 statuses are handled specially.
     */
    public void uploadArchive(RequestBody body) {
        rxManager.add(((CloudGameContract.Model) model).uploadArchive(body).subscribe(new ApiCallback<UploadArchiveReponse>(onFailure, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(UploadArchiveReponse reponse) {
                // Three outcomes: 200 passes the full response, 4631 and 4632 take the branch
                // below, and every other status shows the server message.
                if (reponse.getStatus() == 200) {
                    view.onArchiveUploadSuccess(reponse);
                } else if (reponse.getStatus() == 4631 || reponse.getStatus() == 4632) {
                    // These two status codes are passed on to the view instead of the message
                    view.showUploadStatus(String.valueOf(reponse.getStatus()));
                } else {
                    view.showError(reponse.getMsg());
                }
            }

        }));
    }
}
