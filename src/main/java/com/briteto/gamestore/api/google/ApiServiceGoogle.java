/*
 * Declares a Retrofit endpoint that posts a caller-built body to users/googleLogin and emits the
 * parsed GoogleLoginResponse as an Observable.
 */
package com.briteto.gamestore.api.google;

import com.briteto.gamestore.bean.GoogleLoginResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiServiceGoogle {
    //谷歌登录
    @POST("users/googleLogin")
    Observable<GoogleLoginResponse> getGoogleLogin(@Body RequestBody requestBody);
}
