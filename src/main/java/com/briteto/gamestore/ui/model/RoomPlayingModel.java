/*
 * Gives the in-game room screen its server calls: purchases, archives and save files, controller
 * layouts, hang-up, streaming and display level. Each method gets the service from
 * ApiFactory.gitApiService(), calls the matching method with the given RequestBody and composes
 * the result with RxSchedulers.ioToMain(). The class keeps no state and never subscribes, so the
 * order of calls and the lifetime of each subscription belong to the caller.
 */
package com.briteto.gamestore.ui.model;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.api.ApiFactory;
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
import com.briteto.gamestore.ui.contract.RoomPlayingContract;

import network.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Forwards each request of the in-game room screen to the service of the same name (the pad
 * layout's deletion sends its body only).
 */
public class RoomPlayingModel implements RoomPlayingContract.Model {

    @Override
    public Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(RequestBody param) {
        // getRechargeCenterGoodList returns the goods list as RechargeCenterGoodListResponse; the
        // body is sent as received.
        return ApiFactory.gitApiService().getRechargeCenterGoodList(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CreateOrderResponse> getcreateOrder(RequestBody param) {
        // getcreateOrder calls the service's getcreateOrder, not the createOrder used by
        // RoomGameModel, although both return CreateOrderResponse.
        return ApiFactory.gitApiService().getcreateOrder(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<WechatPayAndAliPayResponse> payWechat(RequestBody body) {
        // payWechat and payAliPay return different types, WechatPayAndAliPayResponse and
        // AliPayResponse. They differ from RoomGameModel's payByWechatOrAliPay and payByAliPay,
        // which call payWechatOrAlipay and payByAlipay.
        return ApiFactory.gitApiService().payWechat(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AliPayResponse> payAliPay(RequestBody body) {
        return ApiFactory.gitApiService().payAliPay(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<MyArchiveListResponse> getMyArchiveList(RequestBody param) {
        // getMyArchiveList and getArchiveList further down are separate requests with different
        // result types, MyArchiveListResponse and ArcListNewResposne.
        return ApiFactory.gitApiService().getMyArchiveList(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<HandleListResponse> getHandleList(RequestBody param) {
        return ApiFactory.gitApiService().getHandleList(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<GameHangUpResponse> gameHangUp(RequestBody param) {
        // gameHangUp returns GameHangUpResponse, while setHangUpTimer below yields only
        // BaseRespose.
        return ApiFactory.gitApiService().gameHangUp(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getStopGame(RequestBody param) {
        // getStopGame returns a bare BaseRespose, so the caller gets no payload beyond that base
        // type.
        return ApiFactory.gitApiService().getStopGame(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<StartLivePushResponse> getStartLivePush(RequestBody param) {
        // getStartLivePush returns StartLivePushResponse for the body given.
        return ApiFactory.gitApiService().getStartLivePush(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ChangeDisplayLevelResponse> getDisplayGradeLevel(RequestBody param) {
        // getDisplayGradeLevel returns ChangeDisplayLevelResponse, a type name that differs from
        // the method name.
        return ApiFactory.gitApiService().getDisplayGradeLevel(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getReloadArchive(RequestBody param) {
        return ApiFactory.gitApiService().getReloadArchive(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<GameCostReponse> getCostGame(RequestBody param) {
        // getCostGame returns GameCostReponse.
        return ApiFactory.gitApiService().getCostGame(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<UploadArchiveReponse> uploadArchive(RequestBody body) {
        // uploadArchive returns UploadArchiveReponse, whereas getReloadArchive above yields only
        // BaseRespose.
        return ApiFactory.gitApiService().uploadArchive(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getDelGamePadLayout(RequestBody body, String gamePadLayoutId) {
        return ApiFactory.gitApiService().getDelGamePadLayout(body).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> setHangUpTimer(RequestBody filetime) {
        // The parameter named filetime is an ordinary RequestBody and is passed to setHangUpTimer
        // unchanged, like every other body here.
        return ApiFactory.gitApiService().setHangUpTimer(filetime).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<WalkthroughListResponse> getWalkthroughList(RequestBody param) {
        return ApiFactory.gitApiService().getWalkthroughList(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<PayPalResponse> payPayPal(RequestBody param) {
        // payPayPal calls payPayPal, not RoomGameModel's payByPayPal, though both return
        // PayPalResponse.
        return ApiFactory.gitApiService().payPayPal(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> setHandleSave(RequestBody param) {
        // setHandleSave yields BaseRespose, while getHandleList above returns HandleListResponse.
        return ApiFactory.gitApiService().setHandleSave(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CDFileSaveResponse> getCDFileSave(RequestBody param) {
        // Of the CD file calls, only getCDFileSave returns a specific type, CDFileSaveResponse.
        // Edit, delete, consignment, consignment cancel and the no-sale-state edit all yield
        // BaseRespose.
        return ApiFactory.gitApiService().getCDFileSave(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCDFileEdit(RequestBody param) {
        return ApiFactory.gitApiService().getCDFileEdit(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCDFileDel(RequestBody param) {
        return ApiFactory.gitApiService().getCDFileDel(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCDFileConsignment(RequestBody param) {
        return ApiFactory.gitApiService().getCDFileConsignment(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCDFileConsignmentCancel(RequestBody param) {
        return ApiFactory.gitApiService().getCDFileConsignmentCancel(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> getCDFileEditNoSaleState(RequestBody param) {
        return ApiFactory.gitApiService().getCDFileEditNoSaleState(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<GameDefaultArchiveResponse> getGameDefaultArchiveStartUp(RequestBody param) {
        // getGameDefaultArchiveStartUp and getGameConfigV2 both produce GameDefaultArchiveResponse
        // but call different service methods. Code that reads the result cannot tell from its type
        // which request produced it.
        return ApiFactory.gitApiService().getGameDefaultArchiveStartUp(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<GameDefaultArchiveResponse> getGameConfigV2(RequestBody param) {
        return ApiFactory.gitApiService().getGameConfigV2(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseRespose> setGameDefaultArchiveStartUp(RequestBody param) {
        // setGameDefaultArchiveStartUp is the write counterpart of the getter above and returns
        // only BaseRespose.
        return ApiFactory.gitApiService().setGameDefaultArchiveStartUp(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ArcListNewResposne> getArchiveList(RequestBody param) {
        return ApiFactory.gitApiService().getArchiveList(param).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AccountAssistantPlatFormResponse> gameAccountPlatform(RequestBody param) {
        // gameAccountPlatform returns AccountAssistantPlatFormResponse.
        return ApiFactory.gitApiService().gameAccountPlatform(param).compose(RxSchedulers.ioToMain());
    }
}
