/*
 * Retrofit interface that POSTs a request body to users/googleLogin and returns the parsed
 * GoogleLoginResponse as an RxJava Observable.
 */
package app.login.api;

import com.briteto.gamestore.bean.GoogleLoginResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GoogleLoginService {

    @POST("users/googleLogin")
    Observable<GoogleLoginResponse> googleLogin(@Body RequestBody body);
}
