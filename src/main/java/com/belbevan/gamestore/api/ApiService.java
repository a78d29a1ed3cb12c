/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that sends
 * nothing until it is subscribed. Every form-encoded POST sends the given map as form fields to a
 * path resolved against the Retrofit instance's base URL. It emits the reply parsed into
 * BaseResponse, typed with the entity for that endpoint. getLevelGameList and getNormalGameList
 * post to the same path, so the method chosen decides only how the reply is parsed.
 * BaseModel.subscribe is a way to run these calls off the main thread.
 */
package com.belbevan.gamestore.api;

import com.belbevan.gamestore.entity.AboutUsEntity;
import com.belbevan.gamestore.entity.AdEntity;
import com.belbevan.gamestore.entity.BaseResponse;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.belbevan.gamestore.entity.CollectGameEntity;
import com.belbevan.gamestore.entity.GameDetailEntity;
import com.belbevan.gamestore.entity.InitEntity;
import com.belbevan.gamestore.entity.InstrucEntity;
import com.belbevan.gamestore.entity.LevelGameListEntity;
import com.belbevan.gamestore.entity.MineCollectEntity;
import com.belbevan.gamestore.entity.NormalGameListEntity;
import com.belbevan.gamestore.entity.OnlineGameEntity;
import com.belbevan.gamestore.entity.OnlineRoomEntity;
import com.belbevan.gamestore.entity.OnlineRoomGamingEntity;
import com.belbevan.gamestore.entity.OnlineRoomListEntity;
import com.belbevan.gamestore.entity.PlayGameEntity;
import com.belbevan.gamestore.entity.RecommGameEntity;
import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.entity.WxTicketEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口
 */
public interface ApiService {

    /**
     * 获取微信票据
     */
    @FormUrlEncoded
    @POST("api/users/wechatTicket")
    Observable<BaseResponse<WxTicketEntity>> wechatTicket(@FieldMap Map<String, String> params);

    /**
     * 微信绑定手机号
     */
    @FormUrlEncoded
    @POST("api/users/wechatBindPhone")
    Observable<BaseResponse<UserInfoEntity>> wechatBindPhone(@FieldMap Map<String, String> params);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/users/wechatLogin")
    Observable<BaseResponse<UserInfoEntity>> wechatLogin(@FieldMap Map<String, String> params);

    /**
     * qq登录
     */
    @FormUrlEncoded
    @POST("api/users/qqLogin")
    Observable<BaseResponse<UserInfoEntity>> qqLogin(@FieldMap Map<String, String> params);

    /**
     * qq绑定手机号
     */
    @FormUrlEncoded
    @POST("api/users/qqBindPhone")
    Observable<BaseResponse<UserInfoEntity>> qqBindPhone(@FieldMap Map<String, String> params);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("api/users/logout")
    Observable<BaseResponse> logout(@FieldMap Map<String, String> params);

    /**
     * 游戏详情
     */
    @FormUrlEncoded
    @POST("api/gameDetails")
    Observable<BaseResponse<GameDetailEntity>> gameDetails(@FieldMap Map<String, String> params);

    /**
     * 收藏游戏
     */
    @FormUrlEncoded
    @POST("api/collectGame")
    Observable<BaseResponse<CollectGameEntity>> collectGame(@FieldMap Map<String, String> params);

    /**
     * 获取收藏游戏列表
     */
    @FormUrlEncoded
    @POST("api/myCollect")
    Observable<BaseResponse<MineCollectEntity>> getCollectList(@FieldMap Map<String, String> params);

    /**
     * 写入设备信息
     */
    @FormUrlEncoded
    @POST("api/writeDeviceInfo")
    Observable<BaseResponse> writeDeviceInfo(@FieldMap Map<String, String> params);


    /**
     * 获取游戏标签
     */
    @FormUrlEncoded
    @POST("api/gameTags")
    Observable<BaseResponse<CateTagsEntity>> getCateTags(@FieldMap Map<String, String> params);


    /**
     * 获取条件游戏列表
     */
    @FormUrlEncoded
    @POST("api/gamesList")
    Observable<BaseResponse<LevelGameListEntity>> getLevelGameList(@FieldMap Map<String, String> params);


    /**
     * 获取游戏列表
     */
    @FormUrlEncoded
    @POST("api/gamesList")
    Observable<BaseResponse<NormalGameListEntity>> getNormalGameList(@FieldMap Map<String, String> params);


    /**
     * 发送反馈
     */
    @FormUrlEncoded
    @POST("api/addSuggestion")
    Observable<BaseResponse<LevelGameListEntity>> feedBack(@FieldMap Map<String, String> params);


    /**
     * 设置房间密码
     */
    @FormUrlEncoded
    @POST("api/room/setPassword")
    Observable<BaseResponse> setPassword(@FieldMap Map<String, String> params);


    /**
     * 关闭房间
     */
    @FormUrlEncoded
    @POST("api/room/closeRoom")
    Observable<BaseResponse> closeRoom(@FieldMap Map<String, String> params);


    /**
     * 加入随机房间
     */
    @FormUrlEncoded
    @POST("api/room/autoJoinRoom")
    Observable<BaseResponse<OnlineRoomEntity>> autoJoinRoom(@FieldMap Map<String, String> params);

    /**
     * 关于我们
     */
    @FormUrlEncoded
    @POST("api/aboutUs")
    Observable<BaseResponse<AboutUsEntity>> aboutUs(@FieldMap Map<String, String> params);


    /**
     * 热门推荐列表
     */
    @FormUrlEncoded
    @POST("api/index")
    Observable<BaseResponse<RecommGameEntity>> indexGameList(@FieldMap Map<String, String> params);

    /**
     * 获取使用说明
     */
    @FormUrlEncoded
    @POST("api/useInfo")
    Observable<BaseResponse<InstrucEntity>> getInstruc(@FieldMap Map<String, String> params);


    /**
     * 初始化
     */
    @FormUrlEncoded
    @POST("api/loading")
    Observable<BaseResponse<InitEntity>> initialize(@FieldMap Map<String, String> params);


    /**
     * 获取广告位
     */
    @FormUrlEncoded
    @POST("api/advs")
    Observable<BaseResponse<AdEntity>> getAdvs(@FieldMap Map<String, String> params);


    /**
     * 手机验证码登录
     */
    @FormUrlEncoded
    @POST("api/users/phoneLogin")
    Observable<BaseResponse<UserInfoEntity>> phoneLogin(@FieldMap Map<String, String> params);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("api/users/sendSms")
    Observable<BaseResponse> sendSms(@FieldMap Map<String, String> params);

    /**
     * 单机游戏启动
     */
    @FormUrlEncoded
    @POST("api/playGame")
    Observable<BaseResponse<PlayGameEntity>> playGame(@FieldMap Map<String, String> params);

    /**
     * 联机房间游戏启动
     */
    @FormUrlEncoded
    @POST("api/room/playGame")
    Observable<BaseResponse<PlayGameEntity>> onlinePlay(@FieldMap Map<String, String> params);


    /**
     * 创建房间
     */
    @FormUrlEncoded
    @POST("api/room/addRoom")
    Observable<BaseResponse<OnlineRoomEntity>> onlineAddRoom(@FieldMap Map<String, String> params);

    /**
     * 退出房间
     */
    @FormUrlEncoded
    @POST("api/room/quitRoom")
    Observable<BaseResponse> quitRoom(@FieldMap Map<String, String> params);


    /**
     * 用户状态
     */
    @FormUrlEncoded
    @POST("api/room/statusUser")
    Observable<BaseResponse<OnlineRoomEntity>> statusUser(@FieldMap Map<String, String> params);


    /**
     * 加入房间
     */
    @FormUrlEncoded
    @POST("api/room/joinRoom")
    Observable<BaseResponse<OnlineRoomEntity>> onlineJoinRoom(@FieldMap Map<String, String> params);


    /**
     * 房间列表
     */
    @FormUrlEncoded
    @POST("api/room/getList")
    Observable<BaseResponse<OnlineRoomListEntity>> onlineRoomList(@FieldMap Map<String, String> params);

    /**
     * 踢出用户
     */
    @FormUrlEncoded
    @POST("api/room/outUser")
    Observable<BaseResponse<OnlineRoomEntity>> outUser(@FieldMap Map<String, String> params);

    /**
     * 联机游戏列表
     */
    @FormUrlEncoded
    @POST("api/room/gameList")
    Observable<BaseResponse<OnlineGameEntity>> onlineGameList(@FieldMap Map<String, String> params);

    /**
     * 游戏中的联机房间列表
     */
    @FormUrlEncoded
    @POST("api/room/gamingList")
    Observable<BaseResponse<OnlineRoomGamingEntity>> onlineRoomGaming(@FieldMap Map<String, String> params);

    /**
     * Streaming makes Retrofit hand over the body without buffering it all in memory, so the
     * subscriber must read and close the ResponseBody itself. The Url parameter replaces the path,
     * so GET has none, and the argument may be a full address outside the base URL.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
