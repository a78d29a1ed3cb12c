/*
 * Declares the app's HTTP endpoints as a Retrofit interface. A Retrofit instance generates the
 * implementation, and each method becomes a POST to its annotated path, resolved against that
 * instance's base URL. Callers encode the request themselves as an okhttp3 RequestBody, pass it
 * in, and get back a Call to run with execute or enqueue. The converter registered on the Retrofit
 * instance turns the response body into the method's declared class, so that class alone decides
 * which fields a caller can read. The methods hold no shared state, and the interface imposes no
 * call order.
 */
package app.api;

import model.LoadResult;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AdStatusRep;
import com.briteto.gamestore.bean.AddGamePadLayoutResponse;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.ArchiveLibraryResponse;
import com.briteto.gamestore.bean.AssetRecordListResponse;
import com.briteto.gamestore.bean.BindPhoneResponse;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CashPrizeResponse;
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
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.GameTokenResponse;
import com.briteto.gamestore.bean.GetCouponRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.HolidaySignListResponse;
import com.briteto.gamestore.bean.IndexGameThemeListResponse;
import com.briteto.gamestore.bean.IndexGameThemeResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.LikeAndCommentRep;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.MsgCenterFileListResponse;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;
import com.briteto.gamestore.bean.MsgCenterUnReadNumResponse;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.bean.MsgNoticeResposne;
import com.briteto.gamestore.bean.MsgTypeResposne;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.MyBagListNewRep;
import com.briteto.gamestore.bean.MyBagListResposne;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;
import com.briteto.gamestore.bean.MyQueueResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.OverdueCouponTipListRep;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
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
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.RoomGameKickOutResponse;
import com.briteto.gamestore.bean.SearchGameResponse;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.bean.SearchYiQiListResponse;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.SimilarGameListResponse;
import com.briteto.gamestore.bean.StartLivePushResponse;
import com.briteto.gamestore.bean.TaskAwardSucResponse;
import com.briteto.gamestore.bean.TaskCenterListResponse;
import com.briteto.gamestore.bean.TaskCenterSignResposne;
import com.briteto.gamestore.bean.TaskCenterSignWeekResponse;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.bean.TogetherRoomListResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.bean.TogetherRoomNewLabelResponse;
import com.briteto.gamestore.bean.TogetherRoomNewListResponse;
import com.briteto.gamestore.bean.TogetherRoomNewTopListResponse;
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

import welfare.MemberWelfareResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 接口
 */
public interface ApiService {

    /**
     * Retrofit sends the RequestBody unchanged, so its media type and field names come entirely
     * from the caller. Each invocation returns a fresh Call that can be executed or enqueued only
     * once; a retry needs call.clone() or a new invocation.
     */
    @POST("game/labels")
    Call<GameLibraryLabelResponse> gameLabels(@Body RequestBody requestBody);


    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. With a base
     * path of /v1/, the request goes to /v1/pages/navDetail. Both "pages/" and "page/" prefixes
     * appear in this interface as separate paths.
     */
    @POST("pages/navDetail")
    Call<IndexRecommendDataResponse> navDetail(@Body RequestBody requestBody);

    @POST("api/shareKey")
    Call<ShareKeyResponse> shareKey(@Body RequestBody requestBody);

    /**
     * takePlayGame, playGame and reconPlayGame all declare PlayGameResponse, so one response
     * handler can process the result of any of the three.
     */
    @POST("jyapi/takePlayGame")
    Call<PlayGameResponse> takePlayGame(@Body RequestBody requestBody);


    /**
     * BaseRespose carries only the shared response envelope, so callers of this and the other
     * BaseRespose methods can inspect just what that class exposes.
     */
    @POST("users/sendUserSms")
    Call<BaseRespose> sendUserSms(@Body RequestBody requestBody);

    /**
     * The card list, detail and package endpoints below share the "api/card/" prefix but are
     * parsed into three unrelated response classes.
     */
    @POST("api/card/list")
    Call<PropMallListResposne> propMallList(@Body RequestBody requestBody);

    @POST("api/card/detail")
    Call<PropMallGoodDetailResponse> propDetail(@Body RequestBody requestBody);

    /**
     * bagList and bagListNew hit different paths and parse into different classes, so moving a
     * caller from one to the other also means changing how it reads the result.
     */
    @POST("api/card/package")
    Call<MyBagListResposne> bagList(@Body RequestBody requestBody);

    @POST("api/card/packageV2")
    Call<MyBagListNewRep> bagListNew(@Body RequestBody requestBody);

    @POST("api/activityList")
    Call<ActivityListResponse> activityList(@Body RequestBody requestBody);

    /**
     * Each login method below returns its own response class, so any shared login-success handling
     * must read each class separately.
     */
    @POST("users/oneKeyLogin")
    Call<OneKeyLoginResponse> oneKeyLogin(@Body RequestBody requestBody);

    @POST("users/phoneBind")
    Call<BindPhoneResponse> bindPhone(@Body RequestBody requestBody);

    /**
     * bindWechat and bindQq both parse into WechatBindResponse, so both endpoints' JSON must fit
     * that one class. A field only one of them returns is simply left unset for the other.
     */
    @POST("users/wxBind")
    Call<WechatBindResponse> bindWechat(@Body RequestBody requestBody);

    @POST("users/qqBind")
    Call<WechatBindResponse> bindQq(@Body RequestBody requestBody);

    @POST("users/account")
    Call<UserAccountResponse> account(@Body RequestBody requestBody);

    /**
     * The path contains two segments and no leading slash, so it too is resolved relative to the
     * base URL's path.
     */
    @POST("api/version/retval")
    Call<AppUpdateResponse> appUpdate(@Body RequestBody requestBody);

    @POST("users/wxLogin")
    Call<WxLoginResponse> wxLogin(@Body RequestBody requestBody);

    @POST("users/phoneLogin")
    Call<PhoneLoginResponse> phoneLogin(@Body RequestBody requestBody);

    @POST("users/emailLogin")
    Call<EmailLoginResponse> emailLogin(@Body RequestBody requestBody);

    @POST("users/qqLogin")
    Call<QqLoginResponse> qqLogin(@Body RequestBody requestBody);

    @POST("users/emailRegister")
    Call<EmailRegisterResponse> emailRegister(@Body RequestBody requestBody);

    @POST("users/logout")
    Call<BaseRespose> logout(@Body RequestBody requestBody);

    @POST("users/sendEmail")
    Call<BaseRespose> sendEmail(@Body RequestBody requestBody);

    /**
     * saveUserConfig returns only the envelope. A caller that wants the stored values back must
     * call getUserConfig, which parses into GameSettingResponse.
     */
    @POST("users/saveUserConfig")
    Call<BaseRespose> saveUserConfig(@Body RequestBody requestBody);

    @POST("users/getUserConfig")
    Call<GameSettingResponse> getUserConfig(@Body RequestBody requestBody);

    /**
     * 平台功能
     */

    @POST("game/gameAccountPlatForm")
    Call<AccountAssistantPlatFormResponse> gameAccountPlatform(@Body RequestBody requestBody);


    /**
     * The same path, api/rank/list, is also declared by rankList with a different class. At the
     * HTTP level the two requests differ only in the body the caller builds. The converter maps
     * the same kind of JSON into whichever class the called method declares.
     */
    @POST("api/rank/list")
    Call<IndexRecommentTopTenResponse> topTenRankList(@Body RequestBody requestBody);


    /**
     * Same path as topTenRankList; the converter parses the result as SearchYiQiListResponse
     * instead.
     */
    @POST("api/rank/list")
    Call<SearchYiQiListResponse> rankList(@Body RequestBody requestBody);


    /**
     * 游戏配置
     */
    @POST("api/handleAddV2")
    Call<AddGamePadLayoutResponse> addGamePadLayout(@Body RequestBody requestBody);

    @POST("api/handleSave")
    Call<BaseRespose> saveProgram(@Body RequestBody requestBody);

    @POST("api/handleDetail")
    Call<ProgramDetailRespEntity> programDetail(@Body RequestBody requestBody);

    /**
     * programListV2 and programList hit different paths, api/handleListV2 and
     * api/handle/programList, and return different classes from two packages, so they are not
     * interchangeable.
     */
    @POST("api/handleListV2")
    Call<ProgramListRespEntity> programListV2(@Body RequestBody requestBody);

    @POST("api/handleDel")
    Call<BaseRespose> deleteProgram(@Body RequestBody requestBody);

    @POST("api/handle/programList")
    Call<GameProgramSettingRespEntity> programList(@Body RequestBody requestBody);


    /**
     * 房间接口
     */

    @POST("room/friendRoomList")
    Call<TogetherRoomNewTopListResponse> friendRoomList(@Body RequestBody requestBody);

    @POST("room/roomListByClassification")
    Call<TogetherRoomNewListResponse> roomListByClassification(@Body RequestBody requestBody);

    @POST("room/roomTagList")
    Call<TogetherRoomNewLabelResponse> roomTagList(@Body RequestBody requestBody);

    @POST("room/moreRoomList")
    Call<TogetherRoomMoreResponse> moreRoomList(@Body RequestBody requestBody);

    /**
     * Every controlPower endpoint except checkPower returns only the envelope. A caller learns the
     * resulting control state only by calling checkControlPower or polling room info.
     */
    @POST("room/controlPower/recoverPower")
    Call<BaseRespose> recoverControlPower(@Body RequestBody requestBody);

    @POST("room/controlPower/applyPlayGame")
    Call<BaseRespose> applyControlPlayGame(@Body RequestBody requestBody);

    @POST("room/controlPower/refuseApply")
    Call<BaseRespose> refuseControlPowerApply(@Body RequestBody requestBody);

    @POST("room/controlPower/agreeApply")
    Call<BaseRespose> agreeControlPowerApply(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * on the base URL. With a base path of /v1/, the request goes to
     * /room/controlPower/checkPower, not /v1/room/controlPower/checkPower, unlike its sibling
     * controlPower methods.
     */
    @POST("/room/controlPower/checkPower")
    Call<CheckControlPowerReponse> checkControlPower(@Body RequestBody requestBody);

    @POST("room/controlPower/givePowerToUser")
    Call<BaseRespose> givePowerToUser(@Body RequestBody requestBody);

    @POST("room/controlPower/returnPower")
    Call<BaseRespose> returnControlPower(@Body RequestBody requestBody);

    @POST("room/roomUser")
    Call<RoomUserListResponse> roomUserList(@Body RequestBody requestBody);

    @POST("room/roomUserCheck")
    Call<BaseRespose> roomUserCheck(@Body RequestBody requestBody);

    /**
     * Returns a dedicated check class, separate from the joinRoom and createRoom results.
     */
    @POST("room/joinOrCreateRoom/check")
    Call<CheckBeforeInRoomOrCreateRoomResponse> checkBeforeJoinOrCreateRoom(@Body RequestBody requestBody);

    @POST("room/changeRoomSwitch")
    Call<ChangeRoomSwitchResponse> changeRoomSwitch(@Body RequestBody requestBody);


    /**
     * The mike apply, agree, delete and remove endpoints all return the bare envelope, so success
     * can be confirmed only through a later room query.
     */
    @POST("room/mike/agreeMikeApply")
    Call<BaseRespose> agreeMikeApply(@Body RequestBody requestBody);

    @POST("room/mike/delMikeApply")
    Call<BaseRespose> deleteMikeApply(@Body RequestBody requestBody);

    @POST("room/mike/applyMike")
    Call<BaseRespose> applyMike(@Body RequestBody requestBody);


    @POST("room/mike/removeUserMike")
    Call<BaseRespose> removeUserMike(@Body RequestBody requestBody);

    @POST("room/joinRoom")
    Call<JoinRoomResponse> joinRoom(@Body RequestBody requestBody);

    /**
     * Shares PlayGameResponse with takePlayGame and reconPlayGame but sits under "jyapi/" like
     * them, not under "room/".
     */
    @POST("jyapi/playGame")
    Call<PlayGameResponse> playGame(@Body RequestBody requestBody);


    /**
     * refreshRoomInfo parses into RoomInfoPollingResponse, a class separate from the
     * RoomInfoResponse that roomInfo returns, though both paths sit under "room/".
     */
    @POST("room/refreshRoomInfo")
    Call<RoomInfoPollingResponse> refreshRoomInfo(@Body RequestBody requestBody);


    @POST("api/game/roomList")
    Call<TogetherRoomListResponse> gameRoomList();

    /**
     * The leading slash resolves this against the host root, while room/manager/del and
     * room/manager/list use relative paths. If the base URL has a path, add and delete go to
     * different prefixes.
     */
    @POST("/room/manager/add")
    Call<BaseRespose> addRoomManager(@Body RequestBody requestBody);

    /**
     * Imports CheckInRoomResponse from the "together" bean package, while
     * CheckBeforeInRoomOrCreateRoomResponse comes from the plain bean package.
     */
    @POST("room/checkInRoom")
    Call<CheckInRoomResponse> checkInRoom(@Body RequestBody requestBody);


    @POST("room/createRoom")
    Call<CreateRoomResponse> createRoom(@Body RequestBody requestBody);

    @POST("room/roomInfo")
    Call<RoomInfoResponse> roomInfo(@Body RequestBody requestBody);

    /**
     * lockAllMike and lockOneMike return only the envelope, but changeMikeStatus returns
     * RoomGameHwLockOrTextOperaResponse with its own payload.
     */
    @POST("room/mike/lockAll")
    Call<BaseRespose> lockAllMike(@Body RequestBody requestBody);

    @POST("room/mike/lockOne")
    Call<BaseRespose> lockOneMike(@Body RequestBody requestBody);

    @POST("room/mike/changeMikeStatus")
    Call<RoomGameHwLockOrTextOperaResponse> changeMikeStatus(@Body RequestBody requestBody);

    /**
     * Unlike the manager and mike operations, kick-out parses into its own
     * RoomGameKickOutResponse.
     */
    @POST("room/kickOutRoom")
    Call<RoomGameKickOutResponse> kickOutRoom(@Body RequestBody requestBody);

    @POST("room/manager/del")
    Call<BaseRespose> deleteRoomManager(@Body RequestBody requestBody);

    @POST("room/manager/list")
    Call<RoomGameManagerListResponse> roomManagerList(@Body RequestBody requestBody);

    @POST("room/closeRoom")
    Call<BaseRespose> closeRoom(@Body RequestBody requestBody);

    @POST("room/updateRoom")
    Call<BaseRespose> updateRoom(@Body RequestBody requestBody);

    @POST("room/roomUserInfo")
    Call<RoomGameUserInfoDetailResponse> roomUserInfo(@Body RequestBody requestBody);

    /**
     * userChangeMikeStatus and changeMikeStatus use different paths and response classes.
     */
    @POST("room/mike/userChangeMikeStatus")
    Call<RoomGameUserOperaMicResponse> userChangeMikeStatus(@Body RequestBody requestBody);

    @POST("room/mike/openMike")
    Call<BaseRespose> openMike(@Body RequestBody requestBody);

    /**
     * roomData parses into RoomLiveEndReponse; the class name is spelled "Reponse" and is used as
     * is.
     */
    @POST("room/roomData")
    Call<RoomLiveEndReponse> roomData(@Body RequestBody requestBody);

    @POST("room/exitRoom")
    Call<BaseRespose> exitRoom(@Body RequestBody requestBody);

    /**
     * fansList and imFansList share the path api/im/fansList, as do followList and imFollowList.
     * The pair members differ only in the class the converter targets.
     */
    @POST("api/im/fansList")
    Call<FansListResposne> fansList(@Body RequestBody requestBody);

    @POST("api/im/followList")
    Call<FollowListResponse> followList(@Body RequestBody requestBody);

    @POST("api/im/followOrCancel")
    Call<FollowOrCancelPeopleResponse> followOrCancel(@Body RequestBody requestBody);

    /**
     * Same path as followList, but the JSON is parsed into model.LoadResult. This parse succeeds
     * only to the extent that LoadResult's fields match the response.
     */
    @POST("api/im/followList")
    Call<LoadResult> imFollowList(@Body RequestBody requestBody);

    /**
     * Same path as fansList, parsed into model.LoadResult rather than FansListResposne.
     */
    @POST("api/im/fansList")
    Call<LoadResult> imFansList(@Body RequestBody requestBody);

    /**
     * The sign-in endpoints split holiday list, week status and the sign action into three paths
     * with three response classes.
     */
    @POST("api/sign/holiday")
    Call<HolidaySignListResponse> holidaySignList(@Body RequestBody requestBody);

    @POST("api/sign/week")
    Call<TaskCenterSignWeekResponse> signWeek(@Body RequestBody requestBody);

    @POST("api/task/list")
    Call<TaskCenterListResponse> taskCenterList(@Body RequestBody requestBody);

    @POST("api/sign/signIn")
    Call<TaskCenterSignResposne> signIn(@Body RequestBody requestBody);

    /**
     * awardAds and awardTask both parse into TaskAwardSucResponse, so a single award handler
     * serves ads and tasks.
     */
    @POST("api/ads/award")
    Call<TaskAwardSucResponse> awardAds(@Body RequestBody requestBody);

    @POST("api/task/dayShare")
    Call<BaseRespose> dayShareTask(@Body RequestBody requestBody);

    @POST("api/task/award")
    Call<TaskAwardSucResponse> awardTask(@Body RequestBody requestBody);

    /**
     * Returns MemberWelfareResponse from the welfare package. receiveBenefits, under the same
     * "api/benefits/" prefix, parses into CashPrizeResponse instead.
     */
    @POST("api/benefits/list")
    Call<MemberWelfareResponse> benefitsList(@Body RequestBody requestBody);

    @POST("api/game/comment")
    Call<BaseRespose> commentGame(@Body RequestBody requestBody);

    /**
     * The "jyapi/" group covers the token, config, queue, archive save, stop, hang-up, push and
     * display-grade endpoints. Each one is an independent POST with no client-side linkage between
     * them.
     */
    @POST("jyapi/getToken")
    Call<GameTokenResponse> getGameToken(@Body RequestBody requestBody);

    @POST("jyapi/setGamesConfig")
    Call<BaseRespose> setGamesConfig(@Body RequestBody requestBody);

    /**
     * playQueue returns PlayGameQueueResponse, while cancelQueue returns only the envelope and
     * myQueue returns MyQueueResponse from a separate path.
     */
    @POST("jyapi/playQueue")
    Call<PlayGameQueueResponse> playQueue(@Body RequestBody requestBody);

    @POST("jyapi/cancelQueue")
    Call<BaseRespose> cancelQueue(@Body RequestBody requestBody);

    @POST("jyapi/manualSave")
    Call<UploadArchiveReponse> manualSaveArchive(@Body RequestBody requestBody);

    @POST("jyapi/myqueue")
    Call<MyQueueResponse> myQueue(@Body RequestBody requestBody);

    @POST("jyapi/stopGame")
    Call<BaseRespose> stopGame(@Body RequestBody requestBody);

    @POST("jyapi/scHangUp")
    Call<GameHangUpResponse> hangUpGame(@Body RequestBody requestBody);

    @POST("jyapi/startPush")
    Call<StartLivePushResponse> startLivePush(@Body RequestBody requestBody);

    @POST("jyapi/displayGrade")
    Call<ChangeDisplayLevelResponse> changeDisplayGrade(@Body RequestBody requestBody);

    @POST("users/teenMode")
    Call<TeenModeMultResponse> teenMode(@Body RequestBody requestBody);

    /**
     * checkGameCost and gameCost sit under "userGame/" and parse into different classes,
     * CheckGameResponse and GameCostReponse.
     */
    @POST("userGame/checkCost")
    Call<CheckGameResponse> checkGameCost(@Body RequestBody requestBody);

    @POST("userGame/cost")
    Call<GameCostReponse> gameCost(@Body RequestBody requestBody);


    /**
     * collectGame returns a list class, while collectingGame and uncollectGame return only the
     * envelope.
     */
    @POST("api/game/collect")
    Call<MyCollectGameCollectResponse> collectGame(@Body RequestBody requestBody);

    @POST("api/game/collecting")
    Call<BaseRespose> collectingGame(@Body RequestBody requestBody);

    @POST("api/game/uncollect")
    Call<BaseRespose> uncollectGame(@Body RequestBody requestBody);

    /**
     * myGameRecord (api/game/record) and gameRecord (game/record) differ only in the "api/" prefix
     * and parse into different classes, so they are distinct endpoints.
     */
    @POST("api/game/record")
    Call<MyCollectGameRecordResponse> myGameRecord(@Body RequestBody requestBody);

    @POST("game/record")
    Call<GameRecordResponse> gameRecord(@Body RequestBody requestBody);

    @POST("game/userRank")
    Call<UserRankListResponse> userRankList(@Body RequestBody requestBody);

    /**
     * Parses into SearchMutilEntity, not SearchGameResponse; SearchGameResponse is used by
     * gameList instead.
     */
    @POST("game/search")
    Call<SearchMutilEntity> searchGame(@Body RequestBody requestBody);

    /**
     * This path and replyGameComment's path start with a slash and resolve against the host root.
     * replyCommentList and likeGameComment are relative to the base URL.
     */
    @POST("/api/game/commentListV2")
    Call<GameCommentListResponse> gameCommentList(@Body RequestBody requestBody);

    @POST("/api/game/replyComment")
    Call<BaseRespose> replyGameComment(@Body RequestBody requestBody);


    @POST("api/game/replycommentList")
    Call<ReplyCommentListRep> replyCommentList(@Body RequestBody requestBody);

    @POST("api/game/likeComment")
    Call<GiveLikeRep> likeGameComment(@Body RequestBody requestBody);

    /**
     * The archive endpoints mix "archive/v2.0/" paths with the unversioned archive/del.
     * deleteArchive and deleteArchiveV2 therefore reach different server paths.
     */
    @POST("archive/v2.0/remark")
    Call<BaseRespose> remarkArchive(@Body RequestBody requestBody);

    @POST("archive/v2.0/saveVerListV2")
    Call<ArcListNewResposne> saveArchiveVersionList(@Body RequestBody requestBody);

    @POST("archive/del")
    Call<BaseRespose> deleteArchive(@Body RequestBody requestBody);

    /**
     * gameTheme (game/theme) and themeDetail (theme/detail) use different prefixes and response
     * classes.
     */
    @POST("game/theme")
    Call<IndexGameThemeResponse> gameTheme(@Body RequestBody requestBody);

    @POST("theme/detail")
    Call<IndexGameThemeListResponse> themeDetail(@Body RequestBody requestBody);

    @POST("game/similar")
    Call<SimilarGameListResponse> similarGameList(@Body RequestBody requestBody);


    @POST("userGame/assetRecord")
    Call<AssetRecordListResponse> assetRecordList(@Body RequestBody requestBody);

    /**
     * Shares PlayGameResponse with playGame and takePlayGame, so reconnect results go through the
     * same handling.
     */
    @POST("jyapi/reconPlayGame")
    Call<PlayGameResponse> reconPlayGame(@Body RequestBody requestBody);

    /**
     * cashPrize and receiveBenefits both parse into CashPrizeResponse.
     */
    @POST("activity/cashPrize")
    Call<CashPrizeResponse> cashPrize(@Body RequestBody requestBody);

    @POST("api/coupons/expire/list")
    Call<OverdueCouponTipListRep> expiredCouponList(@Body RequestBody requestBody);

    @POST("api/benefits/receive")
    Call<CashPrizeResponse> receiveBenefits(@Body RequestBody requestBody);

    @POST("api/adsStatus")
    Call<AdStatusRep> adsStatus(@Body RequestBody requestBody);


    /**
     * Parses into PayTypeV3Rep; the "V3" appears only in the path and class, and no other pay-type
     * endpoint is declared here.
     */
    @POST("order/payTypeV3")
    Call<PayTypeV3Rep> payTypeV3(@Body RequestBody requestBody);


    @POST("archive/v2.0/list")
    Call<ArchiveLibraryResponse> archiveLibraryList(@Body RequestBody requestBody);


    @POST("archive/v2.0/detail")
    Call<ArcDetailRep> archiveDetail(@Body RequestBody requestBody);


    /**
     * Versioned delete, distinct from deleteArchive's unversioned archive/del path.
     */
    @POST("archive/v2.0/del")
    Call<BaseRespose> deleteArchiveV2(@Body RequestBody requestBody);

    @POST("archive/v2.0/share")
    Call<BaseRespose> shareArchive(@Body RequestBody requestBody);

    /**
     * buyArchive and buyMember return only the envelope, with no order payload.
     */
    @POST("order/buyArchive")
    Call<BaseRespose> buyArchive(@Body RequestBody requestBody);

    @POST("feedback/report")
    Call<BaseRespose> reportFeedback(@Body RequestBody requestBody);

    @POST("order/member/buy")
    Call<BaseRespose> buyMember(@Body RequestBody requestBody);

    @POST("users/identify")
    Call<BaseRespose> identify(@Body RequestBody requestBody);

    /**
     * toRewardAliPay, toRewardWechatAliPay and toRewardPayPal all post to reward/toReward. At the
     * HTTP level only the caller's RequestBody differs; the three methods vary only in which class
     * the response is converted into.
     */
    @POST("reward/toReward")
    Call<AliPayResponse> toRewardAliPay(@Body RequestBody requestBody);

    /**
     * Same path as toRewardAliPay, parsed into WechatPayAndAliPayResponse.
     */
    @POST("reward/toReward")
    Call<WechatPayAndAliPayResponse> toRewardWechatAliPay(@Body RequestBody requestBody);

    /**
     * Same path again, parsed into PayPalResponse.
     */
    @POST("reward/toReward")
    Call<PayPalResponse> toRewardPayPal(@Body RequestBody requestBody);

    /**
     * cancelAccountDestroy and applyAccountDestroy return only the envelope. getAccountDestroyTime
     * is the endpoint that returns a payload, AccountDestroyGetTimeResponse.
     */
    @POST("users/cancelDestroy")
    Call<BaseRespose> cancelAccountDestroy(@Body RequestBody requestBody);

    @POST("users/applyDestroy")
    Call<BaseRespose> applyAccountDestroy(@Body RequestBody requestBody);

    @POST("users/getDestroyTime")
    Call<AccountDestroyGetTimeResponse> getAccountDestroyTime(@Body RequestBody requestBody);


    /**
     * Three methods post to order/member/money. memberCardCashPay and memberCardCashPayAlt match
     * in both path and class, so calling either sends the same request and yields the same parsed
     * type.
     */
    @POST("order/member/money")
    Call<MenberCardByXianJinResponse> memberCardCashPay(@Body RequestBody requestBody);

    /**
     * Same path as memberCardCashPay, parsed into MenberCardByXianJinAliPayResponse.
     */
    @POST("order/member/money")
    Call<MenberCardByXianJinAliPayResponse> memberCardAliPay(@Body RequestBody requestBody);

    /**
     * Declared exactly like memberCardCashPay: same path, same body parameter, same response
     * class.
     */
    @POST("order/member/money")
    Call<MenberCardByXianJinResponse> memberCardCashPayAlt(@Body RequestBody requestBody);

    /**
     * homePopup and pageDetail both parse into MultImgRep, so their JSON must share one shape.
     */
    @POST("page/homePop")
    Call<MultImgRep> homePopup(@Body RequestBody requestBody);

    @POST("message/home")
    Call<IndexNoticeDialogResponse> homeNoticeDialog(@Body RequestBody requestBody);

    @POST("api/member/listV2")
    Call<MenberCardListResponse> memberCardList(@Body RequestBody requestBody);

    @POST("jyapi/reloadArchive")
    Call<BaseRespose> reloadArchive(@Body RequestBody requestBody);


    /**
     * The activity popup, buoy and coupon endpoints each return a separate class.
     */
    @POST("activity/getActivityPopup")
    Call<BusinessAccessRep> activityPopup(@Body RequestBody requestBody);

    @POST("activity/getActivityBuoy")
    Call<ActivityFloatBallRep> activityBuoy(@Body RequestBody requestBody);

    @POST("activity/getCoupon")
    Call<GetCouponRep> getCoupon(@Body RequestBody requestBody);

    @POST("api/card/enable")
    Call<BaseRespose> enableCard(@Body RequestBody requestBody);

    /**
     * createOrder returns CreateOrderResponse. The coinsBuy and moneyBuy methods below reach the
     * order group through other paths.
     */
    @POST("order/createOrder")
    Call<CreateOrderResponse> createOrder(@Body RequestBody requestBody);


    @POST("order/coinsBuy")
    Call<CoinBuyCardResponse> coinsBuy(@Body RequestBody requestBody);

    /**
     * moneyBuyPayPal, moneyBuyWechat and moneyBuyAliPay all post to order/moneyBuy. They differ
     * only in the response class, so the caller must pick the method whose class matches the body
     * it sends.
     */
    @POST("order/moneyBuy")
    Call<PropBuyPayPalResponse> moneyBuyPayPal(@Body RequestBody requestBody);

    /**
     * Same path as moneyBuyPayPal, parsed into PropBuyWxPayResponse.
     */
    @POST("order/moneyBuy")
    Call<PropBuyWxPayResponse> moneyBuyWechat(@Body RequestBody requestBody);

    /**
     * Same path as moneyBuyPayPal, parsed into PropBuyAliPayResponse.
     */
    @POST("order/moneyBuy")
    Call<PropBuyAliPayResponse> moneyBuyAliPay(@Body RequestBody requestBody);


    /**
     * Shares the "reward/" prefix with toReward, but its path is separate and it parses into
     * QueryCardByOrderReponse.
     */
    @POST("reward/payInfo")
    Call<QueryCardByOrderReponse> rewardPayInfo(@Body RequestBody requestBody);


    @POST("page/detail")
    Call<MultImgRep> pageDetail(@Body RequestBody requestBody);

    /**
     * checkPhone, sendSms and the earlier sendUserSms return only the envelope. sendSms and
     * sendUserSms use different paths, users/sendSms and users/sendUserSms.
     */
    @POST("users/phoneCheck")
    Call<BaseRespose> checkPhone(@Body RequestBody requestBody);

    @POST("users/sendSms")
    Call<BaseRespose> sendSms(@Body RequestBody requestBody);

    @POST("pages/gameDetail")
    Call<GameDetailResponse> gameDetailPage(@Body RequestBody requestBody);

    /**
     * gameList and gameLibraryList both post to game/gameList. They differ only in the class the
     * converter fills: SearchGameResponse or GameLibraryResponse.
     */
    @POST("game/gameList")
    Call<SearchGameResponse> gameList(@Body RequestBody requestBody);

    /**
     * Same path as gameList, parsed into GameLibraryResponse.
     */
    @POST("game/gameList")
    Call<GameLibraryResponse> gameLibraryList(@Body RequestBody requestBody);

    @POST("game/walkthroughList")
    Call<WalkthroughListResponse> walkthroughList(@Body RequestBody requestBody);

    /**
     * Only the versioned goods path is declared, parsed into RechargeCenterGoodListResponse.
     */
    @POST("goods/goodsListV2")
    Call<RechargeCenterGoodListResponse> goodsList(@Body RequestBody requestBody);

    /**
     * The "message/" endpoints each parse into their own class, except readAllMessages, which
     * returns only the envelope.
     */
    @POST("message/messageList")
    Call<MsgListRep> messageList(@Body RequestBody requestBody);

    /**
     * Returns the unread count as MsgCenterUnReadNumResponse. readMessage and readAllMessages
     * change read state, so the count must be fetched again to reflect them.
     */
    @POST("message/unread")
    Call<MsgCenterUnReadNumResponse> unreadMessageCount(@Body RequestBody requestBody);

    @POST("message/read")
    Call<MsgCenterReadResponse> readMessage(@Body RequestBody requestBody);

    @POST("message/readall")
    Call<BaseRespose> readAllMessages(@Body RequestBody requestBody);


    @POST("message/notice")
    Call<MsgCenterSystemAnnouncementResponse> systemNotice(@Body RequestBody requestBody);

    /**
     * The V2 notice list parses into LikeAndCommentRep, separate from systemNotice's
     * MsgCenterSystemAnnouncementResponse.
     */
    @POST("message/noticeListV2")
    Call<LikeAndCommentRep> noticeList(@Body RequestBody requestBody);

    @POST("message/archive")
    Call<MsgCenterFileListResponse> archiveMessageList(@Body RequestBody requestBody);


    /**
     * messageType and notifyMessage use the spelling "Resposne" in their class names, which are
     * used as written.
     */
    @POST("message/type")
    Call<MsgTypeResposne> messageType(@Body RequestBody requestBody);

    /**
     * The last endpoint, message/notify, parses into MsgNoticeResposne, a class separate from the
     * notice and noticeListV2 results.
     */
    @POST("message/notify")
    Call<MsgNoticeResposne> notifyMessage(@Body RequestBody requestBody);
}
