/*
 * Declares the three roles of the in-game room screen: a Presenter that takes request bodies, a
 * Model whose calls return rx Observables of response beans, and a View that gets those beans
 * through callbacks. BasePresenter's type parameters bind the Presenter to this View and Model.
 * gameHangUp, exitGame, getDisplayGradeLevel and setHangUpTimer take an extra value beside the
 * body. Yet every Model method but getDelGamePadLayout takes only a RequestBody, so that value can
 * reach the View callbacks that declare it only by the Presenter handing it on.
 */
package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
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
import com.briteto.gamestore.bean.StartLivePushResponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * Contract for the in-game room screen. Each Presenter call has a Model call of the same or a
 * close name, and results reach the View through its callbacks.
 */
public interface RoomPlayingContract {
    /**
     * Every method is void, so a caller learns the outcome through the View callbacks, not through
     * a return value.
     */
    abstract class Presenter extends BasePresenter<RoomPlayingContract.View, RoomPlayingContract.Model>{
        //获取充值列表
        public abstract void getRechargeGoodList(RequestBody param);
        //创建订单
        public abstract void createOrder(RequestBody param);
        //微信支付
        public abstract void wechatPay(RequestBody body);
        //支付宝支付
        public abstract void aliPay(RequestBody body);
        //获取存档列表
        public abstract void getGameArchive(RequestBody param);

        /**
         * The Model's getHandleList returns HandleListResponse, the type onHandleList takes.
         */
        public abstract void getHandleList(RequestBody param);

        /**
         * The Model's gameHangUp takes only the body, so the configIds that gameHangUpSuc declares
         * next to GameHangUpResponse can only be this argument handed through.
         */
        public abstract void gameHangUp(RequestBody param,String configIds);

        /**
         * The Model answers with a bare BaseRespose, so onExitGame gets only the configIds
         * passed here and no response data.
         */
        public abstract void exitGame(RequestBody param,String configIds);
        //开启直播
        public abstract void startLivePush(RequestBody param);

        /**
         * isOpen is a boxed Boolean and may be null. The Model call takes only the body, and
         * getDisplayGradeLevelSuc gets isOpen back beside the ChangeDisplayLevelResponse, so the
         * View sees the flag that went with the request.
         */
        public abstract void getDisplayGradeLevel(RequestBody param,Boolean isOpen);
        //存档重启
        public abstract void restartArchive(RequestBody param);
//        获取游戏花费
        public abstract void getGameCost(RequestBody param);

//        上传存档
        public abstract void uploadArchive(RequestBody body);
//        手柄布局删除
        public abstract void getDelGamePadLayout(RequestBody body,String gamePadLayoutId);

//        设置挂机时间
        public abstract void setHangUpTimer(RequestBody body,String filetime);

        //通关流程
        public abstract void getWalkthroughList(RequestBody param);

//        PayPal支付
        public abstract void payPal(RequestBody param);

        public abstract void saveProgram(RequestBody param);

//        CD存档寄售
        public abstract void getCDFileConsignment(RequestBody param);

//        Cd存档 保存
        public abstract void getCDFileSave(RequestBody param);


//                CD存档 编辑
                public  abstract  void getCDFileEdit(RequestBody param);

//        CD 存档 取消寄售
                public abstract void getCDFileConsignmentCancel(RequestBody param);

//        cd存档删除
                public abstract void getCDFileDel(RequestBody param);

                /**
                 * Its Model call returns a BaseRespose, but getDisplayGradeLevelSuc's neighbour
                 * getCDFileEditNoSaleStateSuc takes no arguments, so nothing from that response
                 * reaches the View.
                 */
                public abstract void getCDFileEditNoSaleState(RequestBody param);


        /**
         * One of the few calls here with its own failure callback,
         * onDefaultArchiveFail, instead of the shared onFailure(String).
         */
        public abstract void getGameDefaultArchive(RequestBody param);

        public abstract void setDefaultArchive(RequestBody param);

        /** The archive list of the game (its answer reaches onArcList). */
        public abstract void getArchiveList(RequestBody param);

        /**
         * The Model answers this through gameAccountPlatform, whose
         * AccountAssistantPlatFormResponse is the type onPlatformList takes.
         */
        public abstract void getPlatformList(RequestBody param);

    }
    /**
     * Most callbacks carry the bean from one Model call. Some carry only a String the Presenter
     * was given, or nothing at all.
     */
    interface View extends BaseView{
        void onRechargeGoodList(RechargeCenterGoodListResponse response);
        void onCreateOrder(CreateOrderResponse response);
        void onWechatPay(WechatPayAndAliPayResponse response);
        void onAliPay(AliPayResponse response);
        void onMyArchiveList(MyArchiveListResponse response);

        void onHandleList(HandleListResponse response);

        void gameHangUpSuc(GameHangUpResponse response,String configIds);

        void onExitGame(String configIds);

        void onStartLivePush(StartLivePushResponse response);

        void getDisplayGradeLevelSuc(ChangeDisplayLevelResponse response,Boolean isOpen);

        void onRefreshGameStatus();

        void getCostGameSuc(GameCostReponse response);

        /**
         * Cost failure has its own callback with no message, separate from onFailure(String).
         */
        void getCostGameFial();

        void uploadArchiveSuc(UploadArchiveReponse response);

        /**
         * Upload failure reports its message here rather than through onFailure(String).
         */
        void uploadArchiveFail(String message);

        /**
         * Gets back only the id of the layout the delete was for. The BaseRespose of the Model
         * call is not passed on.
         */
        void getDelGamePadLayoutSuc(String gamePadLayoutId);

        /**
         * The Model's setHangUpTimer gets its filetime as a RequestBody, so this String is the
         * Presenter's own argument, not a value read from a response.
         */
        void setHangUpTimerSuc(String filetime);

        void onWalkthroughList(WalkthroughListResponse response);

        void onPayPal(PayPalResponse response);

        void onFailure(String msg);
        void getCDFileSaveSuc(CDFileSaveResponse response);

        void getCDFileEditSuc(BaseRespose response);
        void getCDFileDelSuc(BaseRespose response);
        void getCDFileConsignment(BaseRespose response);
        void getCDFileConsignmentCancelSuc(BaseRespose response);
        void onDefaultArchive(GameDefaultArchiveResponse response);
        void onDefaultArchiveFail(String msg);
        void getCDFileEditNoSaleStateSuc();
        void OnConfirmRes(BaseRespose baseRespose);

        void onArcList(ArcListNewResposne resposne);

        void onPlatformList(AccountAssistantPlatFormResponse response);
    }
    /**
     * Every method returns an rx Observable of one response type. The ones typed BaseRespose give
     * back no data beyond that base response.
     */
    interface  Model extends BaseModel{
        Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(RequestBody param);
        Observable<CreateOrderResponse> getcreateOrder(RequestBody param);
        Observable<WechatPayAndAliPayResponse> payWechat(RequestBody body);
        Observable<AliPayResponse> payAliPay(RequestBody body);
        Observable<MyArchiveListResponse> getMyArchiveList(RequestBody param);

        Observable<HandleListResponse> getHandleList(RequestBody param);

        Observable<GameHangUpResponse> gameHangUp(RequestBody param);

        Observable<BaseRespose> getStopGame(RequestBody param);

        Observable<StartLivePushResponse> getStartLivePush(RequestBody param);

        Observable<ChangeDisplayLevelResponse> getDisplayGradeLevel(RequestBody param);

        Observable<BaseRespose> getReloadArchive(RequestBody param);

        Observable<GameCostReponse> getCostGame(RequestBody param);

        Observable<UploadArchiveReponse> uploadArchive(RequestBody body);

        /**
         * The only Model call with a second argument; gamePadLayoutId goes beside the body.
         */
        Observable<BaseRespose> getDelGamePadLayout(RequestBody body,String gamePadLayoutId);

        /**
         * filetime here is the request body itself, not the String that the Presenter's
         * setHangUpTimer takes.
         */
        Observable<BaseRespose> setHangUpTimer(RequestBody filetime);


        Observable<WalkthroughListResponse> getWalkthroughList(RequestBody param);

        Observable<PayPalResponse> payPayPal(RequestBody param);

        Observable<BaseRespose> setHandleSave(RequestBody param);

        Observable<CDFileSaveResponse> getCDFileSave(RequestBody param);

        Observable<BaseRespose> getCDFileEdit(RequestBody param);
       Observable<BaseRespose> getCDFileDel(RequestBody param);
        Observable<BaseRespose> getCDFileConsignment(RequestBody param);

        Observable<BaseRespose> getCDFileConsignmentCancel(RequestBody param);


        Observable<BaseRespose> getCDFileEditNoSaleState(RequestBody param);

        /**
         * This and getGameConfigV2 both return GameDefaultArchiveResponse, the type
         * onDefaultArchive takes, so either result can feed that one callback.
         */
        Observable<GameDefaultArchiveResponse> getGameDefaultArchiveStartUp(RequestBody param);
        Observable<GameDefaultArchiveResponse> getGameConfigV2(@Body RequestBody param);

        Observable<BaseRespose> setGameDefaultArchiveStartUp(RequestBody param);

        Observable<ArcListNewResposne> getArchiveList(RequestBody param);

        Observable<AccountAssistantPlatFormResponse> gameAccountPlatform(RequestBody param);

    }


}
