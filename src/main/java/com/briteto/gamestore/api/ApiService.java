/*
 * Declares the game store client's HTTP API as a Retrofit service interface. Retrofit.create turns
 * it into an object where each method sends a POST to its annotated path, resolved against the
 * base URL the Retrofit instance was built with. Each method takes an okhttp3 RequestBody built by
 * the caller, so the content and its media type are chosen at the call site. It returns an RxJava
 * 1 Observable that emits the decoded response bean or an error, and the request is only sent once
 * a caller subscribes. Many paths appear under several method names, sometimes with different
 * beans: the server reply is the same, and only the Java type the converter fills differs.
 */
package com.briteto.gamestore.api;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AddGamePadLayoutResponse;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.AppVersionResponse;
import com.briteto.gamestore.bean.ArchiveAleradyBuyListResponse;
import com.briteto.gamestore.bean.ArchiveCommentListResponse;
import com.briteto.gamestore.bean.ArchiveJiShouResponse;
import com.briteto.gamestore.bean.ArchiveLibraryResponse;
import com.briteto.gamestore.bean.AssetRecordListResponse;
import com.briteto.gamestore.bean.BangDingResponse;
import com.briteto.gamestore.bean.BindPhoneResponse;
import com.briteto.gamestore.bean.CDFileSaveResponse;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.CheckGameResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CoinBuyCardResponse;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.EmailLoginResponse;
import com.briteto.gamestore.bean.EmailRegisterResponse;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.GameDefaultArchiveResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameRoomInfoResponse;
import com.briteto.gamestore.bean.GameTokenResponse;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.HolidaySignListResponse;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MsgCenterFileListResponse;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;
import com.briteto.gamestore.bean.MsgCenterUnReadNumResponse;
import com.briteto.gamestore.bean.MsgNoticeResposne;
import com.briteto.gamestore.bean.MsgTypeResposne;
import com.briteto.gamestore.bean.MyArchiveListResponse;
import com.briteto.gamestore.bean.MyBagListResposne;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PhoneLoginResponse;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.PropBuyAliPayResponse;
import com.briteto.gamestore.bean.PropBuyPayPalResponse;
import com.briteto.gamestore.bean.PropBuyWxPayResponse;
import com.briteto.gamestore.bean.PropMallGoodDetailResponse;
import com.briteto.gamestore.bean.PropMallListResposne;
import com.briteto.gamestore.bean.QqLoginResponse;
import com.briteto.gamestore.bean.QueryCardByOrderReponse;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.RoomGameKickOutResponse;
import com.briteto.gamestore.bean.RoomListResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchYiQiListResponse;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.SimilarGameListResponse;
import com.briteto.gamestore.bean.StartLivePushResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.TogetherRoomListResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.bean.TogetherRoomNewLabelResponse;
import com.briteto.gamestore.bean.TogetherRoomNewListResponse;
import com.briteto.gamestore.bean.TogetherRoomNewTopListResponse;
import com.briteto.gamestore.bean.UpdateGamePadLayoutResponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserRankListResponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.bean.WechatBindResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.WxLoginResponse;
import com.briteto.gamestore.bean.program.ProgramDetailRespEntity;
import com.briteto.gamestore.bean.program.ProgramListRespEntity;
import com.briteto.gamestore.bean.together.ChangeRoomSwitchResponse;
import com.briteto.gamestore.bean.together.CheckControlPowerReponse;
import com.briteto.gamestore.bean.together.FansListResposne;
import com.briteto.gamestore.bean.together.FollowListResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.bean.together.RoomGameHwLockOrTextOperaResponse;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse;
import com.briteto.gamestore.bean.together.RoomGameUserOperaMicResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.bean.together.RoomLiveEndReponse;
import com.briteto.gamestore.bean.together.RoomUserListResponse;
import app.gamesetting.GameProgramSettingRespEntity;
import app.gamesetting.GameSettingResponse;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CashPrizeResponse;
import com.briteto.gamestore.bean.GetCouponRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.LikeAndCommentRep;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.MyBagListNewRep;
import com.briteto.gamestore.bean.OverdueCouponTipListRep;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import welfare.MemberWelfareResponse;
import model.LoadResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit reads the annotations when the proxy is built, so a malformed path or an unsupported
 * return type fails at create or first-call time rather than at compile time. The methods keep no
 * state of their own. Any order between calls, such as checking a room before joining it, is
 * enforced only by callers and the server. Each subscription to a returned Observable sends a
 * fresh request, so subscribing twice posts twice.
 */
public interface ApiService {

    //退出登录
    @POST("users/logout")
    Observable<BaseRespose> getLogout(@Body RequestBody param);

//    获取验证码
    @POST("users/sendSms")
    Observable<BaseRespose> getPhoneSendVerCode(@Body RequestBody param);

//    登录
    @POST("users/phoneLogin")
    Observable<PhoneLoginResponse> getPhoneLogin(@Body RequestBody param);

//    重置密码
    @POST("users/sendUserSms")
    Observable<BaseRespose> getVerCodeNoPhoneNum(@Body RequestBody param);
//    找回密码验证在账户的检验
    @POST("users/phoneCheck")
    Observable<BaseRespose> getCodeCheck(@Body RequestBody param);
//找回密码第一步发送验证码
    @POST("users/sendUserSms")
    Observable<BaseRespose> SendVerCode(@Body RequestBody param);
    //    绑定手机号
    @POST("users/phoneBind")
    Observable<BindPhoneResponse> getPhoneBind(@Body RequestBody param);
    //    实名验证
    @POST("users/identify")
    Observable<BaseRespose> getRealNameIdentify(@Body RequestBody param);
//获取礼包列表
    @POST("api/card/list")
    Observable<PropMallListResposne> getPropMallList(@Body RequestBody param);
//    获取首页游戏专题
    @POST("game/theme")
    Observable<IndexGameThemeResponse> getIndexGameTheme(@Body RequestBody param);

//    获取礼包详情
    @POST("api/card/detail")
    Observable<PropMallGoodDetailResponse> getPropMallDetail(@Body RequestBody param);
//    游戏评论
    @POST("api/game/comment")
    Observable<BaseRespose> getGameComment(@Body RequestBody param);
//我的收藏游戏列表
    @POST("api/game/collect")
    Observable<MyCollectGameCollectResponse> getMyCollectGameCollect(@Body RequestBody param);
//    获取专题详情列表
    @POST("theme/detail")
    Observable<IndexGameThemeListResponse> getIndexGameThemeList(@Body RequestBody param);

    //    获取游戏详情
    @POST("pages/gameDetail")
    Observable<GameDetailResponse> getGameDetail(@Body RequestBody param);
//收藏游戏
    @POST("api/game/collecting")
    Observable<BaseRespose> getCollectingGame(@Body RequestBody param);
//取消收藏游戏
    @POST("api/game/uncollect")
    Observable<BaseRespose> getUnCollectingGame(@Body RequestBody param);
//    获取领取任务
    @POST("api/task/award")
    Observable<TaskAwardSucResponse> getTaskAward(@Body RequestBody param);
    //    获取游戏历史记录
        @POST("api/game/record")
    Observable<MyCollectGameRecordResponse> getMyCollectGameRecordList(@Body RequestBody param);
//    获取首页推荐数据
    @POST("pages/navDetail")
    Observable<IndexRecommendDataResponse> getIndexRecommendData(@Body RequestBody param);
//    会员卡列表
    @POST("api/member/list")
    Observable<MenberCardListResponse> getMenberCardList(@Body RequestBody param);
//开启直播推流
    @POST("jyapi/startPush")
    Observable<StartLivePushResponse> getStartLivePush(@Body RequestBody param);
//领取广告奖励
    @POST("api/ads/award")
    Observable<TaskAwardSucResponse> getLookAdArard(@Body RequestBody param);
//    签到
    @POST("api/sign/signIn")
    Observable<TaskCenterSignResposne> getTaskCenterSign(@Body RequestBody param);
//每周签到列表
    @POST("api/sign/week")
    Observable<TaskCenterSignWeekResponse> getTaskCenterSignWeekList(@Body RequestBody param);

    //    节日签到列表
    @POST("api/sign/holiday")
    Observable<HolidaySignListResponse> getSignHoliday(@Body RequestBody param);
//任务中心列表
    @POST("api/task/list")
    Observable<TaskCenterListResponse> getTaskCenterList(@Body RequestBody param);

//    我的背包
    @POST("api/card/package")
    Observable<MyBagListResposne> getMyBagList(@Body RequestBody param);
    /**
     * Posts to the same path as enableCard. Only the fields of BaseRespose are decoded, so any
     * data the server returns beyond the base status and message is dropped for this call.
     */
    @POST("api/card/enable")
    Observable<BaseRespose> getCardUse(@Body RequestBody param);
//    点币购买
    @POST("order/coinsBuy")
    Observable<CoinBuyCardResponse> getCoinBuy(@Body RequestBody param);
//    获取支付方式
    @POST("order/payType")
    Observable<PayTypeResponse> getPayType(@Body RequestBody param);
//    开始游戏
    @POST("jyapi/playGame")
    Observable<PlayGameResponse> getPlayGameMsg(@Body RequestBody param);
//    游戏排队
    @POST("jyapi/playQueue")
    Observable<PlayGameQueueResponse> getPlayGameQueue(@Body RequestBody param);
//    重连游戏
    @POST("jyapi/reconPlayGame")
    Observable<PlayGameResponse> getGameReConnect(@Body RequestBody param);
//    获取游戏Token
    @POST("jyapi/getToken")
    Observable<GameTokenResponse> getGameToken(@Body RequestBody param);
//    停止游戏
    @POST("jyapi/stopGame")
    Observable<BaseRespose> getStopGame(@Body RequestBody param);
    //    一起玩房间列表
    @POST("api/game/roomList")
    Observable<TogetherRoomListResponse> getTogetherRoomList();

    //    房间创建
    @POST("room/create")
    Observable<CreateRoomResponse> getCreateGameRoom(@Body RequestBody param);
    //    创建房间
    @POST("room/createRoom")
    Observable<CreateRoomResponse> getCreateRoom(@Body RequestBody param);
    //    加入房间
    @POST("room/joinRoom")
    Observable<JoinRoomResponse> getJoinRoom(@Body RequestBody param);
    //    房间创建校验
    @POST("room/joinOrCreateRoom/check")
    Observable<CheckBeforeInRoomOrCreateRoomResponse> getCheckBeforeInRoomOrCreateRoom(@Body RequestBody param);
    //    更新房间信息
    @POST("room/updateRoom")
    Observable<BaseRespose> getUpdateRoomDetail(@Body RequestBody param);

    /**
     * room/info is a different endpoint from room/roomInfo used by getRoomInfoOnce and roomInfo.
     * It decodes into GameRoomInfoResponse rather than RoomInfoResponse, so the two are not
     * interchangeable even though both fetch details of a room.
     */
    @POST("room/info")
    Observable<GameRoomInfoResponse> getGameRoomInfo(@Body RequestBody param);
    //    房间详情接口
    @POST("room/roomInfo")
    Observable<RoomInfoResponse> getRoomInfoOnce(@Body RequestBody param);

    //    房间详情轮询
    @POST("room/refreshRoomInfo")
    Observable<RoomInfoPollingResponse> getRoomInfoPolling(@Body RequestBody param);
//    房间列表轮询(刷新房间列表)
    @POST("room/refreshRoomList")
    Observable<RoomListResponse> getRefreshRoomList(@Body RequestBody param);

    //    房间列表
    @POST("room/roomList")
    Observable<RoomListResponse> getRoomList(@Body RequestBody param);

    //获取游戏列表
    @POST("game/gameList")
    Observable<SearchGameResponse> getSearchGameList(@Body RequestBody param);
//游戏攻略列表
    @POST("game/walkthroughList")
    Observable<WalkthroughListResponse> getWalkthroughList(@Body RequestBody param);
//    游戏当前用户排行榜
    @POST("game/userRank")
    Observable<UserRankListResponse> getUserRankList(@Body RequestBody param);
//    游戏记录
    @POST("game/record")
    Observable<GameRecordResponse> getGameRecordList(@Body RequestBody param);
    //    游戏评论
    @POST("api/game/commentlist")
    Observable<GameCommentListResponse> getGameCommentList(@Body RequestBody param);
    //    游戏预览
    @POST("userGame/cost")
    Observable<GameCostReponse> getCostGame(@Body RequestBody param);

    //用户本地存档列表
    @POST("archive/v2.0/saveVerList")
    Observable<MyArchiveListResponse> getMyArchiveList(@Body RequestBody param);

    //云端资料库列表
    @POST("archive/v2.0/list")
    Observable<ArchiveLibraryResponse> getArchiveLibraryList(@Body RequestBody param);

    //获取云端档案
    @POST("jyapi/reloadArchive")
    Observable<BaseRespose> getReloadArchive(@Body RequestBody param);


    //本地开始游戏
    @POST("jyapi/takePlayGame")
    Observable<PlayGameResponse> getGameTakePlay(@Body RequestBody param);

    //    本地重新上传
    @POST("jyapi/manualSave")
    Observable<UploadArchiveReponse> uploadArchive(@Body RequestBody param);

    //设置自动挂机时间s
    @POST("jyapi/setHangUpTimer")
    Observable<BaseRespose> setHangUpTimer(@Body RequestBody param);


    //更多房间列表
    @POST("room/moreRoomList")
    Observable<TogetherRoomMoreResponse> getTogetherRoomMore(@Body RequestBody param);

//    消费记录
    @POST("userGame/assetRecord")
    Observable<AssetRecordListResponse> getAssetRecordList(@Body RequestBody param);

//    游戏库列表
    @POST("game/gameList")
    Observable<GameLibraryResponse> getGameLibraryList(@Body RequestBody param);
//游戏对应的档案列表
    @POST("/archive/v2.0/foreverList")
    Observable<ArchiveJiShouResponse> getArchiveJiShouList(@Body RequestBody param);
//    已购买的存档列表
    @POST("archive/v2.0/buyList")
    Observable<ArchiveAleradyBuyListResponse> getArchiveAleradyBuy(@Body RequestBody param);

//    活动列表
    @POST("api/activityList")
    Observable<ActivityListResponse> getActivityList(@Body RequestBody param);

    //获取游戏标签
    @POST("game/labels")
    Observable<GameLibraryLabelResponse> getGameLabelList(@Body RequestBody param);

    //获取游戏默认存档设置
    @POST("jyapi/getGamesConfig")
    Observable<GameDefaultArchiveResponse> getGameDefaultArchiveStartUp(@Body RequestBody param);
    //    获取游戏默认存档设置
    @POST("jyapi/getGamesConfigV2")
    Observable<GameDefaultArchiveResponse> getGameConfigV2(@Body RequestBody param);

    //设置游戏启动默认存档
    @POST("jyapi/setGamesConfig")
    Observable<BaseRespose> setGameDefaultArchiveStartUp(@Body RequestBody param);

    //全服排行
    @POST("api/rank/list")
    Observable<IndexRecommentTopTenResponse> getIndexTopTen(@Body RequestBody param);
    //一起玩人排行
    @POST("api/rank/list")
    Observable<SearchYiQiListResponse> getSearchYiQiList(@Body RequestBody param);

    //点币购买会员月卡
    @POST("order/member/buy")
    Observable<BaseRespose> getMenberCardByCash(@Body RequestBody param);

    //QQ绑定
    @POST("users/qqBind")
    Observable<WechatBindResponse> getQQBand(@Body RequestBody param);

    //微信绑定
    @POST("users/wxBind")
    Observable<WechatBindResponse> getWeChat(@Body RequestBody param);

    //获取消息通知
    @POST("message/notify")
    Observable<MsgNoticeResposne> getMsgNotice(@Body RequestBody param);

    //获取消息分类
    @POST("message/type")
    Observable<MsgTypeResposne> getMsgTypeNotice(@Body RequestBody param);

    //获取首页公告&弹窗
    @POST("message/home")
    Observable<IndexNoticeDialogResponse> getIndexNoticeDialogList(@Body RequestBody param);


//    获取版本号
    @POST("api/version/retval")
    Observable<AppVersionResponse> getAppVersion(@Body RequestBody param);

//    检查更新
    @POST("api/version/retval")
    Observable<AppUpdateResponse> getAppUpdate(@Body RequestBody param);


    //充值中心列表
    @POST("goods/goodsList")
    Observable<RechargeCenterGoodListResponse> getRechargeCenterGoodList(@Body RequestBody param);
//    开启游戏校验
    @POST("userGame/checkCost")
    Observable<CheckGameResponse> getCheckGame(@Body RequestBody param);

    //创建订单
    @POST("order/createOrder")
    Observable<CreateOrderResponse> getcreateOrder(@Body RequestBody param);

    //关注或取消关注
    @POST("api/im/followOrCancel")
    Observable<FollowOrCancelPeopleResponse> getFollowOrCancelPeople(@Body RequestBody param);

    //查询后商品接口
    @POST("reward/payInfo")
    Observable<QueryCardByOrderReponse> getQueryCardByOrder(@Body RequestBody param);

    //相似游戏列表
    @POST("game/similar")
    Observable<SimilarGameListResponse> getSimilarGameList(@Body RequestBody param);

    //存档商城购买存档
    @POST("order/buyArchive")
    Observable<BaseRespose> getBuyArchive(@Body RequestBody param);

    //分享Key
    @POST("api/shareKey")
    Observable<ShareKeyResponse> getShareKey(@Body RequestBody param);

    //求赏
    @POST("reward/toReward")
    Observable<WechatPayAndAliPayResponse> payWechat(@Body RequestBody param);
    //求赏
    @POST("reward/toReward")
    Observable<AliPayResponse> payAliPay(@Body RequestBody param);

    //获取程序详情
    @POST("api/handleDetail")
    Observable<ProgramDetailRespEntity> getHandleDetail (@Body RequestBody param);



    //存档馆分享
    @POST("archive/v2.0/share")
    Observable<BaseRespose> getCDFileConsignment(@Body RequestBody param);
    //存档馆分享取消
    @POST("archive/del")
    Observable<BaseRespose> getCDFileConsignmentCancel(@Body RequestBody param);
    //存档分享记录评论表
    @POST("archive/v2.0/commentList")
    Observable<ArchiveCommentListResponse> getArchiveCommentList(@Body RequestBody param);
    //存档分享记录评论addd
    @POST("archive/v2.0/comment")
    Observable<BaseRespose> getArchiveCommentSend(@Body RequestBody param);
    //存档分享记录评论like
    @POST("archive/v2.0/likeComment")
    Observable<BaseRespose> getArchiveCommentLike(@Body RequestBody param);
    //存档分享记录评论like_cancel
    @POST("archive/v2.0/unlikeComment")
    Observable<BaseRespose> getArchiveCommentLikeCancel(@Body RequestBody param);

    //一起玩加入判断
    @POST("room/checkInRoom")
    Observable<CheckInRoomResponse> getCheckInRoom(@Body RequestBody param);
    //退出一起玩对应房间
    @POST("room/quitRoom")
    Observable<BaseRespose> getQuitRoom(@Body RequestBody param);

    //房间内列表
    @POST("room/roomUser")
    Observable<RoomUserListResponse> getRoomUserList(@Body RequestBody param);

    //操作自己开麦
    @POST("room/mike/openMike")
    Observable<BaseRespose> getRoomGameUpMic(@Body RequestBody param);
    //申请排麦
    @POST("room/mike/applyMike")
    Observable<BaseRespose> getRoomGameLineupMic(@Body RequestBody param);
    //取消开麦
    @POST("room/mike/delMikeApply")
    Observable<BaseRespose> getRoomGameCancelMic(@Body RequestBody param);
    //房主同意连麦
    @POST("room/mike/agreeMikeApply")
    Observable<BaseRespose> getRoomGameEmbraceMic(@Body RequestBody param);
    //房主取消麦
    @POST("room/mike/removeUserMike")
    Observable<BaseRespose> getRoomGameRemoveMic(@Body RequestBody param);
    //麦上锁麦
    @POST("room/mike/lockOne")
    Observable<BaseRespose> getRoomGameLockMicOrUnLock(@Body RequestBody param);
    //锁麦
    @POST("room/mike/lockAll")
    Observable<BaseRespose> getRoomGameLockMicOrUnLockAll(@Body RequestBody param);
    //文锁操作
    @POST("room/mike/changeMikeStatus")
    Observable<RoomGameHwLockOrTextOperaResponse> getRoomGameHwLockOrTextOpera(@Body RequestBody param);
    //用户静音操作
    @POST("room/mike/userChangeMikeStatus")
    Observable<RoomGameUserOperaMicResponse> getRoomGameUserOperaMic(@Body RequestBody param);
    //操作房间用户信息
    @POST("room/roomUserInfo")
    Observable<RoomGameUserInfoDetailResponse> getRoomGameUserInfoDetail(@Body RequestBody param);
    //申请游戏控制权
    @POST("room/controlPower/applyPlayGame")
    Observable<BaseRespose> getRoomGameUserApplyPlayGame(@Body RequestBody param);
    //归还控制权
    @POST("room/controlPower/returnPower")
    Observable<BaseRespose> getRoomGameReturnControl(@Body RequestBody param);
    //归还游戏控制权
    @POST("room/controlPower/returnPower")
    Observable<BaseRespose> getRoomGameUserReturnControl(@Body RequestBody param);
    //赋予控制权
    @POST("room/controlPower/givePowerToUser")
    Observable<BaseRespose> getRoomGameHwGiveControl(@Body RequestBody param);
    //收回控制权
    @POST("room/controlPower/recoverPower")
    Observable<BaseRespose> getRoomGameHwRecoverControl(@Body RequestBody param);
    //收回控制权
    @POST("room/controlPower/recoverPower")
    Observable<BaseRespose> getRoomGameHwRecoveryControl(@Body RequestBody param);
    //同意控制权
    @POST("room/controlPower/agreeApply")
    Observable<BaseRespose> getRoomGameHwAgreeControl(@Body RequestBody param);
    //同意控制权
    @POST("room/controlPower/agreeApply")
    Observable<BaseRespose> getRoomGameHwAgreeApply(@Body RequestBody param);
    //拒绝控制权
    @POST("room/controlPower/refuseApply")
    Observable<BaseRespose> getRoomGameHwRefuseControl(@Body RequestBody param);
    //拒绝控制权
    @POST("room/controlPower/refuseApply")
    Observable<BaseRespose> getRoomGameHwRefuseApply(@Body RequestBody param);
    //关闭房间
    @POST("room/closeRoom")
    Observable<BaseRespose> getRoomGameCloseRoom(@Body RequestBody param);
    //开播数据回显
    @POST("room/roomData")
    Observable<RoomLiveEndReponse> getRoomLiveEnd(@Body RequestBody param);
    //退出一起玩
    @POST("room/exitRoom")
    Observable<BaseRespose> getRoomGameExitRoom(@Body RequestBody param);
    //踢出房间
    @POST("room/kickOutRoom")
    Observable<RoomGameKickOutResponse> getRoomGameKickOutRoom(@Body RequestBody param);
    //新版一起玩房间列表热门标签
    @POST("room/roomTagList")
    Observable<TogetherRoomNewLabelResponse> getTogetherRoomNewLabel(@Body RequestBody param);
    //新版一起玩房间分类列表
    @POST("room/roomListByClassification")
    Observable<TogetherRoomNewListResponse> getTogetherRoomNewList(@Body RequestBody param);
    //新版一起玩房间列表火热直播获取
    @POST("room/friendRoomList")
    Observable<TogetherRoomNewTopListResponse> getTogetherRoomNewTopList(@Body RequestBody param);
    //新版一起房间变更直播属性
    @POST("room/changeRoomSwitch")
    Observable<ChangeRoomSwitchResponse> getChangeRoomSwitch(@Body RequestBody param);



    //管理员列表
    @POST("room/manager/list")
    Observable<RoomGameManagerListResponse> getRoomGameManagerList(@Body RequestBody param);
    //管理员删除
    @POST("room/manager/del")
    Observable<BaseRespose> getRoomGameManagerDel(@Body RequestBody param);
    //管理员新增
    @POST("/room/manager/add")
    Observable<BaseRespose> getRoomGameManagerAdd(@Body RequestBody param);





    //关注人列表
    @POST("api/im/followList")
    Observable<LoadResult> getFollowList(@Body RequestBody param);
    //粉丝列表
    @POST("api/im/fansList")
    Observable<LoadResult> getFansList(@Body RequestBody param);



    //微信登录
    @POST("users/wxLogin")
    Observable<WxLoginResponse> wxLogin(@Body RequestBody param);

    /**
     * Same path and bean as loginByQq further down, so either name performs the identical QQ login
     * request.
     */
    @POST("users/qqLogin")
    Observable<QqLoginResponse> qqLogin(@Body RequestBody param);

    //邮箱发送验证码
    @POST("users/sendEmail")
    Observable<BaseRespose> emailSendVerCode(@Body RequestBody param);

    //邮箱注册
    @POST("users/emailRegister")
    Observable<EmailRegisterResponse> getEmailRegister(@Body RequestBody param);

    //邮箱登录
    @POST("users/emailLogin")
    Observable<EmailLoginResponse> getEmailLogin(@Body RequestBody param);

    //一键登录
    @POST("users/oneKeyLogin")
    Observable<OneKeyLoginResponse> getOneKeyLogin(@Body RequestBody param);

    //Paypal
    @POST("reward/toReward")
    Observable<PayPalResponse> payPayPal(@Body RequestBody param);
    //支付状态
    @POST("reward/payStatus")
    Observable<BaseRespose> getPayStatus(@Body RequestBody param);

    //点币购买支付
    @POST("order/moneyBuy")
    Observable<PropBuyWxPayResponse> getPropBuyWxPay (@Body RequestBody param);
//    绑定
    @POST("api/user/bind")
    Observable<BangDingResponse> getBangDing (@Body RequestBody param);

    //点币购买支付
    @POST("order/moneyBuy")
    Observable<PropBuyAliPayResponse> getPropBuyAliPay (@Body RequestBody param);

    //点币购买支付
    @POST("order/moneyBuy")
    Observable<PropBuyPayPalResponse> getPropBuyPayPal (@Body RequestBody param);

    //点币支付会员卡
    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> getMenberCardByCoin_WXPAY (@Body RequestBody param);
    //点币支付会员卡
    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> getMenberCardByCoin_PAYPAL (@Body RequestBody param);

    //点币支付会员卡
    @POST("order/member/money")
    Observable<MenberCardByXianJinAliPayResponse> getMenberCardByCoin_ALIPAY (@Body RequestBody param);


    /*
    * 开启关闭防沉迷
    * */
    @POST("users/teenMode")
    Observable<BaseRespose> getTeenModeMult(@Body RequestBody param);
    //每日分享
    @POST("api/task/dayShare")
    Observable<BaseRespose> getShangBaoShare(@Body RequestBody param);


    //消息中心 查询系统公告
    @POST("message/notice")
    Observable<MsgCenterSystemAnnouncementResponse> getMsgCenterSystemAnnouncement(@Body RequestBody param);

    //消息中心 消息已读
    @POST("message/read")
    Observable<MsgCenterReadResponse> getMsgRead(@Body RequestBody param);

    //消息中心 存档消息列表
    @POST("message/archive")
    Observable<MsgCenterFileListResponse> getMsgCenterFileList(@Body RequestBody param);

    //消息中心 未读数量
    @POST("message/unread")
    Observable<MsgCenterUnReadNumResponse> getMsgUnReadNum(@Body RequestBody param);

    //查询所有程序列表
    @POST("api/handleListV2")
    Observable<ProgramListRespEntity> getHandleListV2(@Body RequestBody param);

    //查询公开程列表
    @POST("api/handleList")
    Observable<HandleListResponse> getHandleList(@Body RequestBody param);

    //删除程序
    @POST("api/handleDel")
    Observable<BaseRespose> getDelHandle(@Body RequestBody param);

    //新增按键
    @POST("api/handleAdd")
    Observable<AddGamePadLayoutResponse> getAddHandle(@Body RequestBody param);

    //修改按键
    @POST("api/handleModify")
    Observable<BaseRespose> getUpdateHandle(@Body RequestBody param);

    //保存已配置按键数据
    @POST("api/handleSave")
    Observable<BaseRespose> setHandleSave(@Body RequestBody param);

    //公开游戏程序
    @POST("api/handle/program")
    Observable<ProgramDetailRespEntity> getHandleProgram (@Body RequestBody param);


    //修改私有程序
    @POST("api/handleModify")
    Observable<UpdateGamePadLayoutResponse> getUpdateGamePadLayout(@Body RequestBody param);

    //新增私有程序
    @POST("api/handleAddV2")
    Observable<AddGamePadLayoutResponse> getAddHandleV2(@Body RequestBody param);

    //删除私有程序
    @POST("api/handleDel")
    Observable<BaseRespose> getDelGamePadLayout(@Body RequestBody param);


    //游戏挂机
    @POST("jyapi/scHangUp")
    Observable<GameHangUpResponse> gameHangUp(@Body RequestBody param);


    //手动保存存档
    @POST("jyapi/manualSave")
    Observable<CDFileSaveResponse> getCDFileSave(@Body RequestBody param);

    //编辑存档
    @POST("archive/v2.0/edit")
    Observable<BaseRespose> getCDFileEdit(@Body RequestBody param);

    //修改存档为免售
    @POST("archive/v2.0/remark")
    Observable<BaseRespose> getCDFileEditNoSaleState(@Body RequestBody param);

    //删除存档
    @POST("archive/v2.0/del")
    Observable<BaseRespose> getCDFileDel(@Body RequestBody param);

    //取消排队
    @POST("jyapi/cancelQueue")
    Observable<BaseRespose> getCancelQueue(@Body RequestBody param);

    //用户注销信息 静态
    @POST("users/getDestroyTime")
    Observable<AccountDestroyGetTimeResponse> getDestroyTime(@Body RequestBody param);

    //2.注销申请
    @POST("users/applyDestroy")
    Observable<BaseRespose> getAccountDestroy(@Body RequestBody param);
    //3.放弃注销
    @POST("users/cancelDestroy")
    Observable<BaseRespose> getAccountFangQiDestroy(@Body RequestBody param);

    //更改等级显示
    @POST("jyapi/displayGrade")
    Observable<ChangeDisplayLevelResponse> getDisplayGradeLevel (@Body RequestBody param);

    //获取用户成就
    @POST("users/account")
    Observable<UserAccountResponse> getUserAccount (@Body RequestBody param);

    //查询我的排队数据
    @POST("jyapi/myqueue")
    Observable<MyQueueResponse> getMyQueue (@Body RequestBody param);


    //检查控制权
    @POST("/room/controlPower/checkPower")
    Observable<CheckControlPowerReponse> getCheckControlPower(@Body RequestBody param);

    // The endpoints below are called under these names: those of app.api.ApiService, with the same
    // paths and beans, and those that no interface declared, on the paths of the same jobs.

    @POST("users/account")
    Observable<UserAccountResponse> account(@Body RequestBody param);

    /**
     * Shares api/handleAddV2 with getAddHandleV2. getAddHandle posts to api/handleAdd instead but
     * decodes the same AddGamePadLayoutResponse, so choosing a name here selects the endpoint, not
     * the parsing.
     */
    @POST("api/handleAddV2")
    Observable<AddGamePadLayoutResponse> addGamePadLayout(@Body RequestBody param);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment of the base URL. room/manager/del and room/manager/list have no leading slash and
     * stay under the base path. If the base URL ever gains a path prefix, this call and the
     * list/delete calls will reach different locations.
     */
    @POST("/room/manager/add")
    Observable<BaseRespose> addRoomManager(@Body RequestBody param);

    /**
     * api/version/retval is also declared by getAppVersion (AppVersionResponse), getAppUpdate and
     * checkAppUpdate. The request is identical. The declared bean only decides which fields of the
     * reply are mapped.
     */
    @POST("api/version/retval")
    Observable<AppUpdateResponse> appUpdate(@Body RequestBody param);

    /**
     * Submits an account deletion request. getAccountDestroyTime and getDestroyTime read the
     * deletion timing from users/getDestroyTime, and getAccountFangQiDestroy posts
     * users/cancelDestroy to withdraw the request again.
     */
    @POST("users/applyDestroy")
    Observable<BaseRespose> applyAccountDestroy(@Body RequestBody param);

    /**
     * Fetches one archive's detail from the v2.0 archive group. It is the only method decoding
     * into ArcDetailRep.
     */
    @POST("archive/v2.0/detail")
    Observable<ArcDetailRep> archiveDetail(@Body RequestBody param);

    /**
     * Same path and bean as getMsgCenterFileList, the archive-related message list of the message
     * centre.
     */
    @POST("message/archive")
    Observable<MsgCenterFileListResponse> archiveMessageList(@Body RequestBody param);

    /**
     * Same request as getAssetRecordList, decoding the consumption records into
     * AssetRecordListResponse.
     */
    @POST("userGame/assetRecord")
    Observable<AssetRecordListResponse> assetRecordList(@Body RequestBody param);

    /**
     * api/card/package decodes into MyBagListResposne, while bagListNew posts api/card/packageV2
     * into MyBagListNewRep. A caller must pair each path with its own bean, because the two
     * replies are read through different classes.
     */
    @POST("api/card/package")
    Observable<MyBagListResposne> bagList(@Body RequestBody param);

    /**
     * Backpack list from the packageV2 endpoint. Its reply is mapped only into MyBagListNewRep, so
     * code expecting MyBagListResposne cannot consume it directly.
     */
    @POST("api/card/packageV2")
    Observable<MyBagListNewRep> bagListNew(@Body RequestBody param);

    /**
     * users/phoneBind is also posted by getPhoneBind and changeBindPhone with the same
     * BindPhoneResponse. Binding and rebinding a phone differ only in the body the caller builds.
     */
    @POST("users/phoneBind")
    Observable<BindPhoneResponse> bindPhone(@Body RequestBody param);

    /**
     * QQ and WeChat binding both decode into WechatBindResponse, so one bean class carries the
     * result of either binding flow.
     */
    @POST("users/qqBind")
    Observable<WechatBindResponse> bindQq(@Body RequestBody param);

    @POST("users/wxBind")
    Observable<WechatBindResponse> bindWechat(@Body RequestBody param);

    /**
     * Buys an archive from the archive shop. Only the base response is decoded, so success must be
     * read from the BaseRespose status fields.
     */
    @POST("order/buyArchive")
    Observable<BaseRespose> buyArchive(@Body RequestBody param);

    /**
     * order/member/buy is the coin purchase of a membership card and returns only a BaseRespose.
     * order/member/money, used by the memberCard*Pay methods, returns payment beans for a cash
     * channel instead.
     */
    @POST("order/member/buy")
    Observable<BaseRespose> buyMember(@Body RequestBody param);

    /**
     * jyapi/cancelQueue is also posted by exitQueue and getCancelQueue. Leaving the play queue is
     * a single server action, whatever the method name.
     */
    @POST("jyapi/cancelQueue")
    Observable<BaseRespose> cancelQueue(@Body RequestBody param);

    /**
     * Same request and bean as getDisplayGradeLevel. The display choice travels in the body.
     */
    @POST("jyapi/displayGrade")
    Observable<ChangeDisplayLevelResponse> changeDisplayGrade(@Body RequestBody param);

    @POST("room/changeRoomSwitch")
    Observable<ChangeRoomSwitchResponse> changeRoomSwitch(@Body RequestBody param);

    /**
     * Same as getCheckInRoom. It decodes CheckInRoomResponse from the together package, unlike the
     * pre-join check at room/joinOrCreateRoom/check.
     */
    @POST("room/checkInRoom")
    Observable<CheckInRoomResponse> checkInRoom(@Body RequestBody param);

    /**
     * users/phoneCheck is also declared as checkSmsCode and getCodeCheck. All three only verify a
     * code and return the base response.
     */
    @POST("users/phoneCheck")
    Observable<BaseRespose> checkPhone(@Body RequestBody param);

    /**
     * room/closeRoom is also reached through dismissRoom and getRoomGameCloseRoom.
     */
    @POST("room/closeRoom")
    Observable<BaseRespose> closeRoom(@Body RequestBody param);

    @POST("order/createOrder")
    Observable<CreateOrderResponse> createOrder(@Body RequestBody param);

    /**
     * room/createRoom is distinct from room/create used by getCreateGameRoom, although both decode
     * into CreateRoomResponse.
     */
    @POST("room/createRoom")
    Observable<CreateRoomResponse> createRoom(@Body RequestBody param);

    /**
     * archive/del has no version segment, unlike deleteArchiveV2's archive/v2.0/del. It is the
     * same endpoint as cancelConsign and getCDFileConsignmentCancel, which withdraw a shared
     * archive.
     */
    @POST("archive/del")
    Observable<BaseRespose> deleteArchive(@Body RequestBody param);

    /**
     * Deletes an archive through the v2.0 group, the same request as getCDFileDel.
     */
    @POST("archive/v2.0/del")
    Observable<BaseRespose> deleteArchiveV2(@Body RequestBody param);

    /**
     * api/handleDel is also posted by getDelHandle and getDelGamePadLayout. Deleting a public or a
     * private program uses one endpoint.
     */
    @POST("api/handleDel")
    Observable<BaseRespose> deleteProgram(@Body RequestBody param);

    /**
     * No leading slash, so this path stays under the base URL path, unlike addRoomManager's
     * absolute /room/manager/add.
     */
    @POST("room/manager/del")
    Observable<BaseRespose> deleteRoomManager(@Body RequestBody param);

    /**
     * Same request as getCardUse. Enabling a backpack card yields only a base status.
     */
    @POST("api/card/enable")
    Observable<BaseRespose> enableCard(@Body RequestBody param);

    /**
     * room/exitRoom is a different endpoint from room/quitRoom (getQuitRoom). It is shared with
     * leaveGameRoom, leaveRoom and getRoomGameExitRoom.
     */
    @POST("room/exitRoom")
    Observable<BaseRespose> exitRoom(@Body RequestBody param);

    /**
     * getFansList posts the same path but decodes into LoadResult, while this method uses
     * FansListResposne. The same reply is read through two bean shapes depending on which method
     * the caller picks.
     */
    @POST("api/im/fansList")
    Observable<FansListResposne> fansList(@Body RequestBody param);

    /**
     * As with the fans list, getFollowList reads this same path into LoadResult, and this method
     * reads it into FollowListResponse.
     */
    @POST("api/im/followList")
    Observable<FollowListResponse> followList(@Body RequestBody param);

    /**
     * api/im/followOrCancel is one toggle endpoint, also declared as followOrCancelPeople and
     * getFollowOrCancelPeople. Whether it follows or unfollows is decided by the request body.
     */
    @POST("api/im/followOrCancel")
    Observable<FollowOrCancelPeopleResponse> followOrCancel(@Body RequestBody param);

    /**
     * Same request as getTogetherRoomNewTopList.
     */
    @POST("room/friendRoomList")
    Observable<TogetherRoomNewTopListResponse> friendRoomList(@Body RequestBody param);

    /**
     * The only method on game/gameAccountPlatForm. It decodes into
     * AccountAssistantPlatFormResponse.
     */
    @POST("game/gameAccountPlatForm")
    Observable<AccountAssistantPlatFormResponse> gameAccountPlatform(@Body RequestBody param);

    /**
     * Absolute path, so any base URL path prefix is dropped. getGameCommentList posts
     * api/game/commentlist instead, but both decode into GameCommentListResponse.
     */
    @POST("/api/game/commentListV2")
    Observable<GameCommentListResponse> gameCommentList(@Body RequestBody param);

    /**
     * Same as getCostGame. Reads the cost of playing a game through userGame/cost.
     */
    @POST("userGame/cost")
    Observable<GameCostReponse> gameCost(@Body RequestBody param);

    /**
     * game/labels is also declared as getGameLabels and getGameLabelList, all with
     * GameLibraryLabelResponse.
     */
    @POST("game/labels")
    Observable<GameLibraryLabelResponse> gameLabels(@Body RequestBody param);

    /**
     * game/gameList is decoded here and in getSearchGameList as SearchGameResponse. getGameList,
     * libraryGameList and getGameLibraryList read the same path as GameLibraryResponse. Search and
     * library screens parse one endpoint differently.
     */
    @POST("game/gameList")
    Observable<SearchGameResponse> gameList(@Body RequestBody param);

    /**
     * Declared without a parameter, so Retrofit sends this POST with an empty body and the server
     * receives no filters.
     */
    @POST("api/game/roomList")
    Observable<TogetherRoomListResponse> gameRoomList();

    /**
     * Same request as getDestroyTime. It is the read step before applyAccountDestroy.
     */
    @POST("users/getDestroyTime")
    Observable<AccountDestroyGetTimeResponse> getAccountDestroyTime(@Body RequestBody param);

    /**
     * The only method on activity/getCoupon. It decodes into GetCouponRep.
     */
    @POST("activity/getCoupon")
    Observable<GetCouponRep> getCoupon(@Body RequestBody param);

    /**
     * Reads the user's saved configuration as GameSettingResponse. saveUserConfig and
     * updateUserSetting both write back to users/saveUserConfig.
     */
    @POST("users/getUserConfig")
    Observable<GameSettingResponse> getUserConfig(@Body RequestBody param);

    /**
     * goodsListV2 is also posted by getRechargeGoodList. getRechargeCenterGoodList posts
     * goods/goodsList, yet all three decode into RechargeCenterGoodListResponse.
     */
    @POST("goods/goodsListV2")
    Observable<RechargeCenterGoodListResponse> goodsList(@Body RequestBody param);

    /**
     * Same as getSignHoliday. It lists holiday sign-in entries.
     */
    @POST("api/sign/holiday")
    Observable<HolidaySignListResponse> holidaySignList(@Body RequestBody param);

    /**
     * Same path as getRealNameIdentify. Real-name verification returns only the base status.
     */
    @POST("users/identify")
    Observable<BaseRespose> identify(@Body RequestBody param);

    /**
     * Same as getJoinRoom. checkJoinOrCreateRoom and its aliases post the separate
     * room/joinOrCreateRoom/check endpoint.
     */
    @POST("room/joinRoom")
    Observable<JoinRoomResponse> joinRoom(@Body RequestBody param);

    /**
     * Likes a game comment through api/game/likeComment. giveLike posts archive/v2.0/likeComment
     * for archive comments, and both return GiveLikeRep.
     */
    @POST("api/game/likeComment")
    Observable<GiveLikeRep> likeGameComment(@Body RequestBody param);

    /**
     * Same request as getLogout. Only the base response is decoded.
     */
    @POST("users/logout")
    Observable<BaseRespose> logout(@Body RequestBody param);

    /**
     * jyapi/manualSave is also declared as uploadArchive with the same UploadArchiveReponse, and
     * as getCDFileSave with CDFileSaveResponse.
     */
    @POST("jyapi/manualSave")
    Observable<UploadArchiveReponse> manualSaveArchive(@Body RequestBody param);

    /**
     * order/member/money serves several cash channels. This name maps the reply into
     * MenberCardByXianJinAliPayResponse, while memberCardCashPay and memberCardCashPayAlt map it
     * into MenberCardByXianJinResponse. The channel itself is chosen by the request body.
     */
    @POST("order/member/money")
    Observable<MenberCardByXianJinAliPayResponse> memberCardAliPay(@Body RequestBody param);

    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> memberCardCashPay(@Body RequestBody param);

    /**
     * Identical in path and bean to memberCardCashPay, so the two names are interchangeable.
     */
    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> memberCardCashPayAlt(@Body RequestBody param);

    /**
     * api/member/listV2 is also declared as getMemberCardList. getMenberCardList posts
     * api/member/list, with the same MenberCardListResponse bean.
     */
    @POST("api/member/listV2")
    Observable<MenberCardListResponse> memberCardList(@Body RequestBody param);

    @POST("message/type")
    Observable<MsgTypeResposne> messageType(@Body RequestBody param);

    /**
     * api/game/record (the collected game history) is a different endpoint from game/record used
     * by gameRecord and getGameRecord. The two also use different beans.
     */
    @POST("api/game/record")
    Observable<MyCollectGameRecordResponse> myGameRecord(@Body RequestBody param);

    /**
     * Same as getIndexRecommendData. It reads the home recommendation data.
     */
    @POST("pages/navDetail")
    Observable<IndexRecommendDataResponse> navDetail(@Body RequestBody param);

    /**
     * message/noticeListV2 returns LikeAndCommentRep. It is a separate endpoint from
     * message/notice, which systemNotice reads as system announcements.
     */
    @POST("message/noticeListV2")
    Observable<LikeAndCommentRep> noticeList(@Body RequestBody param);

    /**
     * Same request and bean as getMsgNotice.
     */
    @POST("message/notify")
    Observable<MsgNoticeResposne> notifyMessage(@Body RequestBody param);

    /**
     * page/detail and page/homePop (getMultImg) are different endpoints that both decode into
     * MultImgRep.
     */
    @POST("page/detail")
    Observable<MultImgRep> pageDetail(@Body RequestBody param);

    /**
     * order/payTypeV3 decodes into PayTypeV3Rep. getPayType posts order/payType into
     * PayTypeResponse, so each path keeps its own bean.
     */
    @POST("order/payTypeV3")
    Observable<PayTypeV3Rep> payTypeV3(@Body RequestBody param);

    /**
     * Same as getPlayGameMsg. reconPlayGame and takePlayGame start a session through different
     * jyapi paths but decode the same PlayGameResponse.
     */
    @POST("jyapi/playGame")
    Observable<PlayGameResponse> playGame(@Body RequestBody param);

    /**
     * api/handleDetail is also declared as getHandleDetail. getHandleProgram posts
     * api/handle/program but decodes the same ProgramDetailRespEntity.
     */
    @POST("api/handleDetail")
    Observable<ProgramDetailRespEntity> programDetail(@Body RequestBody param);

    /**
     * Same as getHandleListV2. getHandleList reads api/handleList into HandleListResponse instead.
     */
    @POST("api/handleListV2")
    Observable<ProgramListRespEntity> programListV2(@Body RequestBody param);

    @POST("api/card/list")
    Observable<PropMallListResposne> propMallList(@Body RequestBody param);

    /**
     * message/readall marks all messages at once and returns a base response. readMessage posts
     * message/read for a single mark and returns MsgCenterReadResponse.
     */
    @POST("message/readall")
    Observable<BaseRespose> readAllMessages(@Body RequestBody param);

    /**
     * message/read is also declared as getMsgRead and getMsgCenterRead, all with
     * MsgCenterReadResponse.
     */
    @POST("message/read")
    Observable<MsgCenterReadResponse> readMessage(@Body RequestBody param);

    /**
     * Same as getReloadArchive. It loads a cloud archive and returns only a base status.
     */
    @POST("jyapi/reloadArchive")
    Observable<BaseRespose> reloadArchive(@Body RequestBody param);

    /**
     * archive/v2.0/remark is also declared as getCDFileEditNoSaleState. The archive is identified
     * in the body.
     */
    @POST("archive/v2.0/remark")
    Observable<BaseRespose> remarkArchive(@Body RequestBody param);

    /**
     * Lists replies under a game comment. replyGameComment posts a new reply on an absolute path.
     */
    @POST("api/game/replycommentList")
    Observable<ReplyCommentListRep> replyCommentList(@Body RequestBody param);

    /**
     * The leading slash resolves from the host root, while replyCommentList above stays under the
     * base path.
     */
    @POST("/api/game/replyComment")
    Observable<BaseRespose> replyGameComment(@Body RequestBody param);

    /**
     * Same as getRoomInfoOnce. The one-shot room detail fetch; refreshRoomInfo is the polling
     * endpoint.
     */
    @POST("room/roomInfo")
    Observable<RoomInfoResponse> roomInfo(@Body RequestBody param);

    @POST("room/roomListByClassification")
    Observable<TogetherRoomNewListResponse> roomListByClassification(@Body RequestBody param);

    @POST("room/manager/list")
    Observable<RoomGameManagerListResponse> roomManagerList(@Body RequestBody param);

    /**
     * Same as getTogetherRoomNewLabel. It reads the hot tags that feed roomListByClassification.
     */
    @POST("room/roomTagList")
    Observable<TogetherRoomNewLabelResponse> roomTagList(@Body RequestBody param);

    /**
     * saveVerListV2 is also declared as getArcListNew and getArchiveList, all decoding
     * ArcListNewResposne. getMyArchiveList posts archive/v2.0/saveVerList into
     * MyArchiveListResponse.
     */
    @POST("archive/v2.0/saveVerListV2")
    Observable<ArcListNewResposne> saveArchiveVersionList(@Body RequestBody param);

    /**
     * users/saveUserConfig is also declared as updateUserSetting. It writes what getUserConfig
     * reads.
     */
    @POST("users/saveUserConfig")
    Observable<BaseRespose> saveUserConfig(@Body RequestBody param);

    /**
     * game/search returns SearchMutilEntity and is separate from game/gameList. clearSearchHistory
     * and deleteSearchHistory manage search history on their own paths.
     */
    @POST("game/search")
    Observable<SearchMutilEntity> searchGame(@Body RequestBody param);

    /**
     * users/sendSms sends a code to a phone number given in the body. It is also declared as
     * sendSmsCode, sendVerifyCode and getPhoneSendVerCode.
     */
    @POST("users/sendSms")
    Observable<BaseRespose> sendSms(@Body RequestBody param);

    /**
     * users/sendUserSms is the code-sending endpoint used by resetPassword, SendVerCode and
     * getVerCodeNoPhoneNum. Which phone receives the code is decided by the body and the server,
     * not by this method.
     */
    @POST("users/sendUserSms")
    Observable<BaseRespose> sendUserSms(@Body RequestBody param);

    /**
     * Same as setGameDefaultArchiveStartUp. getGameDefaultArchiveStartUp and getGameConfigV2 read
     * the configuration back from getGamesConfig and getGamesConfigV2.
     */
    @POST("jyapi/setGamesConfig")
    Observable<BaseRespose> setGamesConfig(@Body RequestBody param);

    /**
     * archive/v2.0/share is also declared as consignArchive and getCDFileConsignment.
     * cancelConsign reverses it via archive/del.
     */
    @POST("archive/v2.0/share")
    Observable<BaseRespose> shareArchive(@Body RequestBody param);

    @POST("api/shareKey")
    Observable<ShareKeyResponse> shareKey(@Body RequestBody param);

    /**
     * jyapi/stopGame is also declared as cancelRoomGame, confirmGameExit and getStopGame. Each
     * ends the game session with the same request.
     */
    @POST("jyapi/stopGame")
    Observable<BaseRespose> stopGame(@Body RequestBody param);

    /**
     * Same as getMsgCenterSystemAnnouncement.
     */
    @POST("message/notice")
    Observable<MsgCenterSystemAnnouncementResponse> systemNotice(@Body RequestBody param);

    /**
     * users/teenMode is read here into TeenModeMultResponse, as in getTeenModeStatus.
     * getTeenModeMult posts the same path and keeps only the base response.
     */
    @POST("users/teenMode")
    Observable<TeenModeMultResponse> teenMode(@Body RequestBody param);

    /**
     * reward/toReward starts a payment and is declared under many names. The channel is set in the
     * request body, and each name decodes the reply into the bean of its channel: AliPayResponse,
     * PayPalResponse or WechatPayAndAliPayResponse. A caller must pick the method whose bean
     * matches the channel it put in the body.
     */
    @POST("reward/toReward")
    Observable<AliPayResponse> toRewardAliPay(@Body RequestBody param);

    /**
     * The PayPal bean for reward/toReward. It is also declared as payByPayPal and payPayPal.
     */
    @POST("reward/toReward")
    Observable<PayPalResponse> toRewardPayPal(@Body RequestBody param);

    /**
     * Shared WeChat/Alipay bean for reward/toReward, like payWechat, createWechatAliPayOrder and
     * payWechatOrAlipay.
     */
    @POST("reward/toReward")
    Observable<WechatPayAndAliPayResponse> toRewardWechatAliPay(@Body RequestBody param);

    /**
     * api/rank/list is read here into IndexRecommentTopTenResponse. searchYiQiList and
     * getSearchYiQiList read the same ranking endpoint into SearchYiQiListResponse.
     */
    @POST("api/rank/list")
    Observable<IndexRecommentTopTenResponse> topTenRankList(@Body RequestBody param);

    /**
     * Same request as getMsgUnReadNum. The unread count comes from message/unread.
     */
    @POST("message/unread")
    Observable<MsgCenterUnReadNumResponse> unreadMessageCount(@Body RequestBody param);

    /**
     * room/updateRoom is also declared as updateRoomSetting and getUpdateRoomDetail. All three
     * return only the base response.
     */
    @POST("room/updateRoom")
    Observable<BaseRespose> updateRoom(@Body RequestBody param);

    @POST("game/walkthroughList")
    Observable<WalkthroughListResponse> walkthroughList(@Body RequestBody param);

    /**
     * The room owner accepts a mic request. deleteMikeApply withdraws one through
     * room/mike/delMikeApply.
     */
    @POST("room/mike/agreeMikeApply")
    Observable<BaseRespose> agreeMikeApply(@Body RequestBody param);

    /**
     * Same as getRoomGameHwLockOrTextOpera. The owner's mic status change decodes
     * RoomGameHwLockOrTextOperaResponse, while the user's own change goes through
     * userChangeMikeStatus.
     */
    @POST("room/mike/changeMikeStatus")
    Observable<RoomGameHwLockOrTextOperaResponse> changeMikeStatus(@Body RequestBody param);

    /**
     * Absolute path, resolved from the host root, unlike the other room/controlPower calls, which
     * stay under the base path.
     */
    @POST("/room/controlPower/checkPower")
    Observable<CheckControlPowerReponse> checkControlPower(@Body RequestBody param);

    @POST("room/mike/delMikeApply")
    Observable<BaseRespose> deleteMikeApply(@Body RequestBody param);

    /**
     * game/record also backs getGameRecord and getGameRecordList, all with GameRecordResponse.
     */
    @POST("game/record")
    Observable<GameRecordResponse> gameRecord(@Body RequestBody param);

    /**
     * Grants game control to a room member. recoverControlPower and returnControlPower take it
     * back from the owner's side and the holder's side respectively.
     */
    @POST("room/controlPower/givePowerToUser")
    Observable<BaseRespose> givePowerToUser(@Body RequestBody param);

    /**
     * Same as gameHangUp. setHangUpTimer posts jyapi/setHangUpTimer separately to set the idle
     * timer.
     */
    @POST("jyapi/scHangUp")
    Observable<GameHangUpResponse> hangUpGame(@Body RequestBody param);

    /**
     * lockAllMike and lockOneMike differ only in path. The lock or unlock state travels in the
     * body.
     */
    @POST("room/mike/lockAll")
    Observable<BaseRespose> lockAllMike(@Body RequestBody param);

    @POST("room/mike/lockOne")
    Observable<BaseRespose> lockOneMike(@Body RequestBody param);

    /**
     * room/mike/openMike is also declared as setRoomSeat and getRoomGameUpMic.
     */
    @POST("room/mike/openMike")
    Observable<BaseRespose> openMike(@Body RequestBody param);

    /**
     * Same as getGameReConnect and playGameAgain. It resumes a session and decodes
     * PlayGameResponse like a fresh start.
     */
    @POST("jyapi/reconPlayGame")
    Observable<PlayGameResponse> reconPlayGame(@Body RequestBody param);

    /**
     * room/controlPower/recoverPower is also declared as getRoomGameHwRecoverControl and
     * getRoomGameHwRecoveryControl.
     */
    @POST("room/controlPower/recoverPower")
    Observable<BaseRespose> recoverControlPower(@Body RequestBody param);

    /**
     * The polling counterpart of roomInfo. pollRoomInfo uses the same bean, while refreshRoomState
     * posts this path and keeps only the base response.
     */
    @POST("room/refreshRoomInfo")
    Observable<RoomInfoPollingResponse> refreshRoomInfo(@Body RequestBody param);

    @POST("room/mike/removeUserMike")
    Observable<BaseRespose> removeUserMike(@Body RequestBody param);

    /**
     * room/controlPower/returnPower is also declared as getRoomGameReturnControl and
     * getRoomGameUserReturnControl.
     */
    @POST("room/controlPower/returnPower")
    Observable<BaseRespose> returnControlPower(@Body RequestBody param);

    @POST("room/roomUserInfo")
    Observable<RoomGameUserInfoDetailResponse> roomUserInfo(@Body RequestBody param);

    /**
     * Same as getRoomUserList. roomUserInfo reads one member's detail instead.
     */
    @POST("room/roomUser")
    Observable<RoomUserListResponse> roomUserList(@Body RequestBody param);

    /**
     * Same as getStartLivePush. It starts the live push for a room and returns
     * StartLivePushResponse.
     */
    @POST("jyapi/startPush")
    Observable<StartLivePushResponse> startLivePush(@Body RequestBody param);

    /**
     * jyapi/takePlayGame is also declared as playGameInRoom and getGameTakePlay.
     */
    @POST("jyapi/takePlayGame")
    Observable<PlayGameResponse> takePlayGame(@Body RequestBody param);

    /**
     * The member's own mute change, decoding RoomGameUserOperaMicResponse.
     */
    @POST("room/mike/userChangeMikeStatus")
    Observable<RoomGameUserOperaMicResponse> userChangeMikeStatus(@Body RequestBody param);


    /**
     * Same path as getCollectingGame. uncollectGame and getUnCollectingGame post
     * api/game/uncollect to reverse it.
     */
    @POST("api/game/collecting")
    Observable<BaseRespose> addGameCollection(@Body RequestBody param);

    /**
     * api/game/comment is also declared as submitGameScore and getGameComment. Comment and score
     * submission share one endpoint.
     */
    @POST("api/game/comment")
    Observable<BaseRespose> addGameComment(@Body RequestBody param);

    /**
     * order/coinsBuy is declared as buyCardWithCoin, buyCoinCard and getCoinBuy, all decoding
     * CoinBuyCardResponse.
     */
    @POST("order/coinsBuy")
    Observable<CoinBuyCardResponse> buyCardWithCoin(@Body RequestBody param);

    @POST("order/coinsBuy")
    Observable<CoinBuyCardResponse> buyCoinCard(@Body RequestBody param);

    /**
     * order/moneyBuy is the cash purchase of a prop. Like reward/toReward, the channel is in the
     * body and the bean is chosen by the method name: PropBuyAliPayResponse, PropBuyPayPalResponse
     * or PropBuyWxPayResponse.
     */
    @POST("order/moneyBuy")
    Observable<PropBuyAliPayResponse> buyPropByAliPay(@Body RequestBody param);

    /**
     * Differs from buyPropByAliPay only in letter case. It has the same path and bean.
     */
    @POST("order/moneyBuy")
    Observable<PropBuyAliPayResponse> buyPropByAlipay(@Body RequestBody param);

    @POST("order/moneyBuy")
    Observable<PropBuyPayPalResponse> buyPropByPayPal(@Body RequestBody param);

    /**
     * The WeChat bean for order/moneyBuy. buyPropByWxPay and getPropBuyWxPay are the same request.
     */
    @POST("order/moneyBuy")
    Observable<PropBuyWxPayResponse> buyPropByWechat(@Body RequestBody param);

    @POST("order/moneyBuy")
    Observable<PropBuyWxPayResponse> buyPropByWxPay(@Body RequestBody param);

    /**
     * Withdraws a shared archive through archive/del, like deleteArchive.
     */
    @POST("archive/del")
    Observable<BaseRespose> cancelConsign(@Body RequestBody param);

    @POST("jyapi/stopGame")
    Observable<BaseRespose> cancelRoomGame(@Body RequestBody param);

    /**
     * Same path and bean as bindPhone. Changing the bound phone differs only in the body.
     */
    @POST("users/phoneBind")
    Observable<BindPhoneResponse> changeBindPhone(@Body RequestBody param);

    @POST("api/version/retval")
    Observable<AppUpdateResponse> checkAppUpdate(@Body RequestBody param);

    /**
     * room/joinOrCreateRoom/check is declared as checkBeforeEnterRoom, checkBeforeJoinRoom,
     * checkJoinOrCreateRoom and getCheckBeforeInRoomOrCreateRoom.
     */
    @POST("room/joinOrCreateRoom/check")
    Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeEnterRoom(@Body RequestBody param);

    @POST("room/joinOrCreateRoom/check")
    Observable<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinRoom(@Body RequestBody param);

    /**
     * Same as getCheckGame. It reads the cost check for starting a game from userGame/checkCost,
     * separate from the cost preview at userGame/cost.
     */
    @POST("userGame/checkCost")
    Observable<CheckGameResponse> checkGame(@Body RequestBody param);

    /**
     * room/roomUserCheck is its own endpoint but decodes into the same bean as the join-or-create
     * check.
     */
    @POST("room/roomUserCheck")
    Observable<CheckBeforeInRoomOrCreateRoomResponse> checkRoomUser(@Body RequestBody param);

    @POST("users/phoneCheck")
    Observable<BaseRespose> checkSmsCode(@Body RequestBody param);

    /**
     * Same as getTaskAward. The ad reward below decodes the same TaskAwardSucResponse from
     * api/ads/award.
     */
    @POST("api/task/award")
    Observable<TaskAwardSucResponse> claimTaskAward(@Body RequestBody param);

    @POST("api/ads/award")
    Observable<TaskAwardSucResponse> claimAdAward(@Body RequestBody param);

    /**
     * Clears search history, while deleteSearchHistory posts game/delSearchHistory. Both return
     * only a base status.
     */
    @POST("game/clearSearchHistory")
    Observable<BaseRespose> clearSearchHistory(@Body RequestBody param);

    @POST("jyapi/stopGame")
    Observable<BaseRespose> confirmGameExit(@Body RequestBody param);

    /**
     * The only method on room/ready. It returns a base response.
     */
    @POST("room/ready")
    Observable<BaseRespose> confirmRoomReady(@Body RequestBody param);

    @POST("archive/v2.0/share")
    Observable<BaseRespose> consignArchive(@Body RequestBody param);

    /**
     * The Alipay bean for reward/toReward, also declared as payAliPay, payByAlipay and
     * toRewardAliPay.
     */
    @POST("reward/toReward")
    Observable<AliPayResponse> createAliPayOrder(@Body RequestBody param);

    @POST("reward/toReward")
    Observable<WechatPayAndAliPayResponse> createWechatAliPayOrder(@Body RequestBody param);

    @POST("game/delSearchHistory")
    Observable<BaseRespose> deleteSearchHistory(@Body RequestBody param);

    /**
     * Same endpoint as closeRoom.
     */
    @POST("room/closeRoom")
    Observable<BaseRespose> dismissRoom(@Body RequestBody param);

    /**
     * Same as getShangBaoShare. It reports the daily share task.
     */
    @POST("api/task/dayShare")
    Observable<BaseRespose> reportDayShare(@Body RequestBody param);

    /**
     * activity/cashPrize and api/benefits/receive (getCashPrize) are separate endpoints that both
     * decode into CashPrizeResponse.
     */
    @POST("activity/cashPrize")
    Observable<CashPrizeResponse> exchangeCashPrize(@Body RequestBody param);

    @POST("jyapi/cancelQueue")
    Observable<BaseRespose> exitQueue(@Body RequestBody param);

    @POST("api/im/followOrCancel")
    Observable<FollowOrCancelPeopleResponse> followOrCancelPeople(@Body RequestBody param);

    /**
     * The only method on activity/getActivityBuoy. It decodes ActivityFloatBallRep.
     */
    @POST("activity/getActivityBuoy")
    Observable<ActivityFloatBallRep> getActivityFloatBall(@Body RequestBody param);

    /**
     * The only method on api/adsStatus. It decodes AdStatusRep.
     */
    @POST("api/adsStatus")
    Observable<AdStatusRep> getAdStatus(@Body RequestBody param);

    @POST("archive/v2.0/saveVerListV2")
    Observable<ArcListNewResposne> getArcListNew(@Body RequestBody param);

    /**
     * Same as getArchiveLibraryList, the cloud archive library list.
     */
    @POST("archive/v2.0/list")
    Observable<ArchiveLibraryResponse> getArchiveLibrary(@Body RequestBody param);

    @POST("archive/v2.0/saveVerListV2")
    Observable<ArcListNewResposne> getArchiveList(@Body RequestBody param);

    /**
     * activity/getActivityPopup decodes into BusinessAccessRep, and only this method reaches it.
     */
    @POST("activity/getActivityPopup")
    Observable<BusinessAccessRep> getBusinessAccess(@Body RequestBody param);

    /**
     * Receives a member benefit. getMemberWelfareInfo lists benefits from api/benefits/list.
     */
    @POST("api/benefits/receive")
    Observable<CashPrizeResponse> getCashPrize(@Body RequestBody param);

    @POST("game/labels")
    Observable<GameLibraryLabelResponse> getGameLabels(@Body RequestBody param);

    @POST("game/gameList")
    Observable<GameLibraryResponse> getGameList(@Body RequestBody param);

    @POST("game/record")
    Observable<GameRecordResponse> getGameRecord(@Body RequestBody param);

    @POST("message/home")
    Observable<IndexNoticeDialogResponse> getIndexNoticeDialog(@Body RequestBody param);

    @POST("api/member/listV2")
    Observable<MenberCardListResponse> getMemberCardList(@Body RequestBody param);

    /**
     * The only method decoding MemberWelfareResponse, read from api/benefits/list.
     */
    @POST("api/benefits/list")
    Observable<MemberWelfareResponse> getMemberWelfareInfo(@Body RequestBody param);

    @POST("message/read")
    Observable<MsgCenterReadResponse> getMsgCenterRead(@Body RequestBody param);

    /**
     * page/homePop shares MultImgRep with pageDetail but is a different endpoint.
     */
    @POST("page/homePop")
    Observable<MultImgRep> getMultImg(@Body RequestBody param);

    /**
     * The only method on api/coupons/expire/list. It decodes OverdueCouponTipListRep.
     */
    @POST("api/coupons/expire/list")
    Observable<OverdueCouponTipListRep> getOverdueCouponTips(@Body RequestBody param);

    /**
     * Same as getPropMallDetail. propMallList reads the list from api/card/list.
     */
    @POST("api/card/detail")
    Observable<PropMallGoodDetailResponse> getPropMallGoodDetail(@Body RequestBody param);

    @POST("goods/goodsListV2")
    Observable<RechargeCenterGoodListResponse> getRechargeGoodList(@Body RequestBody param);

    /**
     * Same as getTogetherRoomMore.
     */
    @POST("room/moreRoomList")
    Observable<TogetherRoomMoreResponse> getRoomMoreList(@Body RequestBody param);

    /**
     * Same as getTaskCenterSignWeekList. signInTask performs the sign-in itself.
     */
    @POST("api/sign/week")
    Observable<TaskCenterSignWeekResponse> getSignWeek(@Body RequestBody param);

    @POST("users/teenMode")
    Observable<TeenModeMultResponse> getTeenModeStatus(@Body RequestBody param);

    /**
     * Posts archive comment likes. getArchiveCommentLike reaches the same path but keeps only the
     * base response, and getArchiveCommentLikeCancel posts unlikeComment.
     */
    @POST("archive/v2.0/likeComment")
    Observable<GiveLikeRep> giveLike(@Body RequestBody param);

    /**
     * Reads game program settings into GameProgramSettingRespEntity. setGameProgram writes through
     * api/handle/setProgram.
     */
    @POST("api/handle/programList")
    Observable<GameProgramSettingRespEntity> handleProgramList(@Body RequestBody param);

    /**
     * room/kickOutRoom is also declared as kickOutUser and getRoomGameKickOutRoom, all decoding
     * RoomGameKickOutResponse.
     */
    @POST("room/kickOutRoom")
    Observable<RoomGameKickOutResponse> kickOutRoomUser(@Body RequestBody param);

    @POST("room/exitRoom")
    Observable<BaseRespose> leaveGameRoom(@Body RequestBody param);

    @POST("room/exitRoom")
    Observable<BaseRespose> leaveRoom(@Body RequestBody param);

    @POST("game/gameList")
    Observable<GameLibraryResponse> libraryGameList(@Body RequestBody param);

    /**
     * Same as getEmailLogin. registerByEmail and getEmailRegister post users/emailRegister, and
     * emailSendVerCode sends the email code first.
     */
    @POST("users/emailLogin")
    Observable<EmailLoginResponse> loginByEmail(@Body RequestBody param);

    @POST("users/oneKeyLogin")
    Observable<OneKeyLoginResponse> loginByOneKey(@Body RequestBody param);

    @POST("users/phoneLogin")
    Observable<PhoneLoginResponse> loginByPhone(@Body RequestBody param);

    @POST("users/qqLogin")
    Observable<QqLoginResponse> loginByQq(@Body RequestBody param);

    @POST("users/wxLogin")
    Observable<WxLoginResponse> loginByWx(@Body RequestBody param);

    /**
     * api/handleModify is read here as AddGamePadLayoutResponse, in getUpdateGamePadLayout as
     * UpdateGamePadLayoutResponse, and in getUpdateHandle as only BaseRespose.
     */
    @POST("api/handleModify")
    Observable<AddGamePadLayoutResponse> modifyProgramName(@Body RequestBody param);

    /**
     * Muting a member goes through room/mike/lockOne, the same endpoint as lockOneMike.
     */
    @POST("room/mike/lockOne")
    Observable<BaseRespose> muteRoomUser(@Body RequestBody param);

    /**
     * The only method on room/notifyEvent. It returns a base response.
     */
    @POST("room/notifyEvent")
    Observable<BaseRespose> notifyRoomEvent(@Body RequestBody param);

    /**
     * order/member/buy again: the coin membership purchase, also declared as buyMember and
     * getMenberCardByCash.
     */
    @POST("order/member/buy")
    Observable<BaseRespose> openMemberCard(@Body RequestBody param);

    @POST("reward/toReward")
    Observable<AliPayResponse> payByAlipay(@Body RequestBody param);

    @POST("reward/toReward")
    Observable<PayPalResponse> payByPayPal(@Body RequestBody param);

    /**
     * order/member/money with MenberCardByXianJinResponse, the same as payMemberCardByCashV2 and
     * the getMenberCardByCoin_WXPAY and getMenberCardByCoin_PAYPAL methods.
     */
    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> payMemberCardByCash(@Body RequestBody param);

    @POST("order/member/money")
    Observable<MenberCardByXianJinAliPayResponse> payMemberCardByCashAliPay(@Body RequestBody param);

    @POST("order/member/money")
    Observable<MenberCardByXianJinResponse> payMemberCardByCashV2(@Body RequestBody param);

    @POST("reward/toReward")
    Observable<WechatPayAndAliPayResponse> payWechatOrAlipay(@Body RequestBody param);

    /**
     * A resume call on jyapi/reconPlayGame, identical to reconPlayGame.
     */
    @POST("jyapi/reconPlayGame")
    Observable<PlayGameResponse> playGameAgain(@Body RequestBody param);

    @POST("jyapi/takePlayGame")
    Observable<PlayGameResponse> playGameInRoom(@Body RequestBody param);

    @POST("room/refreshRoomInfo")
    Observable<RoomInfoPollingResponse> pollRoomInfo(@Body RequestBody param);

    /**
     * Same as getQueryCardByOrder. It reads what a paid order delivered from reward/payInfo.
     */
    @POST("reward/payInfo")
    Observable<QueryCardByOrderReponse> queryCardByOrder(@Body RequestBody param);

    /**
     * Uses the room polling endpoint but keeps only base fields, so room state in the reply is not
     * decoded by this method.
     */
    @POST("room/refreshRoomInfo")
    Observable<BaseRespose> refreshRoomState(@Body RequestBody param);

    @POST("users/emailRegister")
    Observable<EmailRegisterResponse> registerByEmail(@Body RequestBody param);

    @POST("api/game/uncollect")
    Observable<BaseRespose> uncollectGame(@Body RequestBody param);

    /**
     * archive/v2.0/edit is also declared as getCDFileEdit.
     */
    @POST("archive/v2.0/edit")
    Observable<BaseRespose> renameArchive(@Body RequestBody param);

    /**
     * feedback/report is declared as reportGameIssue, reportUser, submitFeedback and
     * submitGameFeedback. The kind of report is carried in the body.
     */
    @POST("feedback/report")
    Observable<BaseRespose> reportGameIssue(@Body RequestBody param);

    @POST("feedback/report")
    Observable<BaseRespose> reportUser(@Body RequestBody param);

    /**
     * The only method on message/messageList. It decodes MsgListRep.
     */
    @POST("message/messageList")
    Observable<MsgListRep> requestMsgList(@Body RequestBody param);

    /**
     * Only sends a code through users/sendUserSms. The new password is not set by this call.
     */
    @POST("users/sendUserSms")
    Observable<BaseRespose> resetPassword(@Body RequestBody param);

    @POST("api/rank/list")
    Observable<SearchYiQiListResponse> searchYiQiList(@Body RequestBody param);

    @POST("users/sendSms")
    Observable<BaseRespose> sendSmsCode(@Body RequestBody param);

    @POST("users/sendSms")
    Observable<BaseRespose> sendVerifyCode(@Body RequestBody param);

    @POST("room/mike/openMike")
    Observable<BaseRespose> setRoomSeat(@Body RequestBody param);

    /**
     * Same as getTaskCenterSign.
     */
    @POST("api/sign/signIn")
    Observable<TaskCenterSignResposne> signInTask(@Body RequestBody param);

    @POST("feedback/report")
    Observable<BaseRespose> submitFeedback(@Body RequestBody param);

    @POST("feedback/report")
    Observable<BaseRespose> submitGameFeedback(@Body RequestBody param);

    /**
     * The only method on userGame/submitOrder. It returns a base response.
     */
    @POST("userGame/submitOrder")
    Observable<BaseRespose> submitGameOrder(@Body RequestBody param);

    @POST("api/game/comment")
    Observable<BaseRespose> submitGameScore(@Body RequestBody param);

    /**
     * The only method on userGame/updateStatus. It returns a base response.
     */
    @POST("userGame/updateStatus")
    Observable<BaseRespose> updateGameStatus(@Body RequestBody param);

    @POST("room/updateRoom")
    Observable<BaseRespose> updateRoomSetting(@Body RequestBody param);

    @POST("users/saveUserConfig")
    Observable<BaseRespose> updateUserSetting(@Body RequestBody param);

    /**
     * Withdraws a member's control request on room/controlPower/cancelApply. Refusal and agreement
     * by the owner use refuseApply and agreeApply.
     */
    @POST("room/controlPower/cancelApply")
    Observable<BaseRespose> cancelControlPowerApply(@Body RequestBody param);

    @POST("room/joinOrCreateRoom/check")
    Observable<CheckBeforeInRoomOrCreateRoomResponse> checkJoinOrCreateRoom(@Body RequestBody param);

    /**
     * The only method on room/controlPower/completeApply. It returns a base response.
     */
    @POST("room/controlPower/completeApply")
    Observable<BaseRespose> completeApply(@Body RequestBody param);

    /**
     * Same endpoint and bean as kickOutRoomUser.
     */
    @POST("room/kickOutRoom")
    Observable<RoomGameKickOutResponse> kickOutUser(@Body RequestBody param);

    /**
     * Writes the game program choice read by handleProgramList. It returns only a base status.
     */
    @POST("api/handle/setProgram")
    Observable<BaseRespose> setGameProgram(@Body RequestBody param);
}
