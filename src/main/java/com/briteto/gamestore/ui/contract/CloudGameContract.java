package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AliPayResponse;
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

/**
 * Each contract groups the View callbacks, the Model requests and an abstract Presenter.
 * BasePresenter<View, Model> ties the presenter to exactly this View and Model pair.
 */
public interface CloudGameContract {
    interface View extends BaseView {
        void getReloadArchiveSuc();
        /**
         * Model.getStopGame takes only the body and returns a BaseRespose, so this gameId can only
         * come from the presenter's own argument.
         */
        void getStopGameSuc(String gameId);
        void gameHangUpSuc(GameHangUpResponse response, String gameId);
        void getUserAccountSuc(UserAccountResponse response);
        void getRechargeCenterGoodListSuc(RechargeCenterGoodListResponse response);
        void payWechatSuc(WechatPayAndAliPayResponse response);
        void payAliPaySuc(AliPayResponse response);
        void payPayPalSuc(PayPalResponse response);
        void getWalkthroughListSuc(WalkthroughListResponse response);
        /**
         * isShow is a boxed Boolean passed through from Presenter.getDisplayGradeLevel, so it may
         * be null. Unboxing a null in a condition throws NullPointerException.
         */
        void getDisplayGradeLevelSuc(ChangeDisplayLevelResponse response, Boolean isShow);
        void getcreateOrderSuc(CreateOrderResponse response);
        void uploadArchiveSuc(UploadArchiveReponse response);
        /**
         * Upload, default-archive start-up and game cost each have a dedicated failure callback.
         * Every other request in this View has only the shared fail(String) for errors.
         */
        void uploadArchiveFail(String s);

        void getMyArchiveListSuc(MyArchiveListResponse response);
        void getGameDefaultArchiveStartUpFail(String s);
        void getGameDefaultArchiveStartUpSuc(GameDefaultArchiveResponse response);
        void setGameDefaultArchiveStartUpSuc();
        /**
         * Model.setHangUpTimer returns only a BaseRespose, so hangUpTime echoes the
         * Presenter.setHangUpTimer argument rather than a server value.
         */
        void setHangUpTimerSuc(String hangUpTime);
        void getDelGamePadLayoutSuc(String layoutId);
        void getCDFileDelSuc(BaseRespose response);
        void getCDFileSaveSuc(CDFileSaveResponse response);
        void getCostGameSuc(GameCostReponse response);
        void getCostGameFial();
        void getCDFileEditSuc(BaseRespose response);
        void getHandleListSuc(HandleListResponse response);
        void getCDFileEditNoSaleStateSuc();
        void getCDFileConsignment(BaseRespose response);
        void getCDFileConsignmentCancelSuc(BaseRespose response);
        void fail(String s);
    }
    interface Model extends BaseModel {
        Observable<BaseRespose> getReloadArchive(RequestBody body);
        Observable<BaseRespose> getStopGame(RequestBody body);
        Observable<GameHangUpResponse> gameHangUp(RequestBody body);
        Observable<UserAccountResponse> getUserAccount(RequestBody body);
        Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(RequestBody body);
        Observable<WechatPayAndAliPayResponse> payWechat(RequestBody body);
        Observable<AliPayResponse> payAliPay(RequestBody body);
        Observable<PayPalResponse> payPayPal(RequestBody body);
        Observable<WalkthroughListResponse> getWalkthroughList(RequestBody body);
        Observable<UploadArchiveReponse> uploadArchive(RequestBody body);

        Observable<MyArchiveListResponse> getMyArchiveList(RequestBody body);
        Observable<GameDefaultArchiveResponse> getGameDefaultArchiveStartUp(RequestBody body);
        Observable<BaseRespose> setGameDefaultArchiveStartUp(RequestBody body);
        Observable<BaseRespose> setHangUpTimer(RequestBody body);
        /**
         * This is the only Model call here that also takes an id besides the body. The same
         * layoutId is handed back in getDelGamePadLayoutSuc.
         */
        Observable<BaseRespose> getDelGamePadLayout(RequestBody body, String layoutId);
        Observable<BaseRespose> getCDFileDel(RequestBody body);
        Observable<CDFileSaveResponse> getCDFileSave(RequestBody body);
        Observable<GameCostReponse> getCostGame(RequestBody body);
        Observable<BaseRespose> getCDFileEdit(RequestBody body);
        Observable<HandleListResponse> getHandleList(RequestBody body);
        Observable<BaseRespose> getCDFileEditNoSaleState(RequestBody body);
        Observable<BaseRespose> getCDFileConsignment(RequestBody body);
        Observable<BaseRespose> getCDFileConsignmentCancel(RequestBody body);

        Observable<CreateOrderResponse> getcreateOrder(RequestBody body);
        Observable<ChangeDisplayLevelResponse> getDisplayGradeLevel(RequestBody body);
        /**
         * This returns the same GameDefaultArchiveResponse type as getGameDefaultArchiveStartUp,
         * so its result fits getGameDefaultArchiveStartUpSuc too.
         */
        Observable<GameDefaultArchiveResponse> getGameConfigV2(@Body RequestBody body);
        Observable<BaseRespose> setHandleSave(RequestBody body);
    }
    /**
     * Every method here returns void, and results arrive only through the View callbacks.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getReloadArchive(RequestBody body);
        public abstract void getStopGame(RequestBody body, String gameId);
        public abstract void gameHangUp(RequestBody body, String gameId);
        public abstract  void getUserAccount(RequestBody body);
        public abstract  void getRechargeCenterGoodList(RequestBody body);
        public abstract  void payWechat(RequestBody body);
        public abstract  void payAliPay(RequestBody body);
        public abstract  void payPayPal(RequestBody body);
        public abstract  void getWalkthroughList(RequestBody body);
        public abstract void getDisplayGradeLevel(RequestBody body, Boolean isShow);
        public abstract void getcreateOrder(RequestBody body);
        public abstract void uploadArchive(RequestBody body);

        public abstract  void getMyArchiveList(RequestBody body);
        public abstract  void getGameDefaultArchiveStartUp(RequestBody body);
        public abstract  void setGameDefaultArchiveStartUp(RequestBody body);
        public abstract  void setHangUpTimer(RequestBody body, String hangUpTime);
        public abstract  void getDelGamePadLayout(RequestBody body, String layoutId);
        public abstract  void getCDFileDel(RequestBody body);
        public abstract  void getCDFileSave(RequestBody body);
        public abstract  void getCostGame(RequestBody body);
        public abstract void getCDFileEdit(RequestBody body);
        public abstract void getHandleList(RequestBody body);
        public abstract void getCDFileEditNoSaleState(RequestBody body);
        public abstract void getCDFileConsignment(RequestBody body);
        public abstract void getCDFileConsignmentCancel(RequestBody body);
        /**
         * Model has setHandleSave, not setHandleProgramSave, and getGameConfigV2 has no presenter
         * method. So names do not pair one to one at this end of the contract.
         */
        public abstract void setHandleProgramSave(RequestBody body);


    }
}
