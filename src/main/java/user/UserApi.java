/*
 * Declares Retrofit endpoints for user-account calls: fetching and modifying user info, uploading
 * a head image, unbinding WeChat and QQ, and api/device/getMsLimit. Every method posts a
 * caller-built RequestBody to a path relative to the Retrofit base URL. Each returns an rx
 * Observable of the parsed response, and nothing is sent until that Observable is subscribed.
 */
package user;

import com.briteto.gamestore.bean.ModifyUserInfoResponse;
import com.briteto.gamestore.bean.UnBindResponse;
import com.briteto.gamestore.bean.UploadImgResposne;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.together.MsLimitResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApi {
    //获取用户信息
    @POST("api/user/info")
    Observable<UserInfoResponse> getUserInfo(@Body RequestBody requestBody);

    //上传头像
    @POST("api/user/headimgChange")
    Observable<UploadImgResposne> uploadHeadImg(@Body RequestBody requestBody);
    //修改用户信息
    @POST("api/user/modifyUser")
    Observable<ModifyUserInfoResponse> updateUserInfo(@Body RequestBody requestBody);
    //解绑微信
    @POST("api/user/wxUnbound")
    Observable<UnBindResponse> unbindWechat(@Body RequestBody requestBody);
    //解绑Qq
    @POST("api/user/qqUnbound")
    Observable<UnBindResponse> unbindQq(@Body RequestBody requestBody);
    //获取时间
    @POST("api/device/getMsLimit")
    Observable<MsLimitResponse> getMsLimit(@Body RequestBody requestBody);
}
