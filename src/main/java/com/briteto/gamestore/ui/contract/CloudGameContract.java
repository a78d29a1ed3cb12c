/*
 * Declares the model-view-presenter contract for a cloud game session screen. It covers archive
 * listing, upload, deletion and sale, the display level, game cost, walkthroughs, account
 * platforms, the user account and leaving the game. Each request starts as a Presenter method
 * taking an okhttp RequestBody, and the Model returns one rx Observable per request. Results come
 * back to the View through callbacks, and BasePresenter<View, Model> types the Presenter over
 * both. A few Presenter methods take an extra value beside the body (isShow, reason, programId),
 * and that value matches an argument of a View callback.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.CDFileSaveResponse;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.GameDefaultArchiveResponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.MyArchiveListResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface CloudGameContract {
    interface View extends BaseView {
        void onUserAccountLoaded(UserAccountResponse response);
        /** No game cost could be had (the request failed or the server said no). */
        void onDataEmpty();
        void onWalkthroughsLoaded(WalkthroughListResponse response);
        void onFailure(String message);
        void onAccountPlatformLoaded(AccountAssistantPlatFormResponse response);
        void onUploadSuccess(UploadArchiveReponse response);
        void onCancelSaleSuccess(BaseRespose response);
        /**
         * onOperationSuccess, onArchiveOperationSuccess and onCancelSaleSuccess all receive a bare
         * BaseRespose, the type most Model calls here return. The callback that fires, not its
         * payload, tells the View which action succeeded.
         */
        void onOperationSuccess(BaseRespose response);
        void onArchiveOperationSuccess(BaseRespose response);
        void onOperationDone();
        void onArchiveOperationDone();
        void refreshArchives();
        void onArchiveListLoaded(ArcListNewResposne response);
        void onGameCostLoaded(GameCostReponse response);
        /**
         * isShow is a boxed Boolean passed through from Presenter.changeDisplayLevel, so it may
         * be null. Unboxing a null in a condition throws NullPointerException.
         */
        void onDisplayLevelChanged(ChangeDisplayLevelResponse response, Boolean isShow);
        /**
         * The programId here has the same name as the argument of Presenter.deleteProgram and
         * Model.deleteProgram, and in each of them it sits outside the RequestBody. A View can
         * therefore name the deleted item without reading any body.
         */
        void onProgramDeleted(String programId);
        /** The upload was refused with this status code (4631, 4632). */
        void onArchiveError(String code);
        /**
         * onGameExit and stopGame each take only a reason String, the same type as the reason
         * argument of Presenter.exitGame. View.stopGame shares its name with Model.stopGame but
         * takes no response object.
         */
        void onGameExit(String reason);
        void stopGame(String reason);
    }
    /**
     * Each method names the ApiService endpoint it calls in CloudGameModel, which may differ from its own name.
     */
    interface Model extends BaseModel {
        /**
         * Returns AccountAssistantPlatFormResponse, the type that View.onAccountPlatformLoaded
         * takes; Presenter.loadAccountPlatforms is the request side with that result.
         */
        Observable<AccountAssistantPlatFormResponse> fetchPlatformList(RequestBody body);
        Observable<ChangeDisplayLevelResponse> changeDisplayGrade(RequestBody body);
        Observable<BaseRespose> deleteArchiveV2(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        /**
         * Takes only the body, so the reason passed to Presenter.exitGame is not an argument of
         * this call.
         */
        Observable<BaseRespose> stopGame(RequestBody body);
        Observable<BaseRespose> remarkArchive(RequestBody body);
        Observable<BaseRespose> shareArchive(RequestBody body);
        Observable<BaseRespose> setGamesConfig(RequestBody body);
        Observable<UploadArchiveReponse> uploadArchive(RequestBody body);
        Observable<BaseRespose> reloadArchive(RequestBody body);
        /**
         * This is the only Model method in this contract with a second argument: programId travels
         * beside the body, not inside it.
         */
        Observable<BaseRespose> deleteProgram(RequestBody body, String programId);
        Observable<ArcListNewResposne> getArchiveList(RequestBody body);
        Observable<BaseRespose> cancelConsign(RequestBody body);
        Observable<WalkthroughListResponse> getWalkthroughList(RequestBody body);
        Observable<GameCostReponse> getGameCost(RequestBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadArchiveList(RequestBody body);
        public abstract void deleteArchive(RequestBody body);
        public abstract void sellArchive(RequestBody body);
        public abstract void useArchive(RequestBody body);
        public abstract void cancelArchiveSale(RequestBody body);
        public abstract void loadGameCost(RequestBody body);
        public abstract void renameArchive(RequestBody body);
        /**
         * isShow is not an argument of Model.changeDisplayGrade, which takes only the body. It has
         * the same type and name as the Boolean that View.onDisplayLevelChanged receives.
         */
        public abstract void changeDisplayLevel(RequestBody body, Boolean isShow);
        public abstract void loadAccountPlatforms(RequestBody body);
        public abstract void exitGame(RequestBody body, String reason);
        public abstract void selectArchiveSource(RequestBody body);
        public abstract void loadUserAccount(RequestBody body);
        public abstract void loadWalkthroughs(RequestBody body);
        public abstract void deleteProgram(RequestBody body, String programId);
        /**
         * A success arrives as an UploadArchiveReponse for View.onUploadSuccess. A refusal arrives
         * as a status code String for View.onArchiveError.
         */
        public abstract void uploadArchive(RequestBody body);
    }
}
