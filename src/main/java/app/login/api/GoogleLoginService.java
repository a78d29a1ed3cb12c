package app.login.api;

import com.briteto.gamestore.bean.GoogleLoginResponse;

import okhttp3.RequestBody;

import wj.o;

import yj.b;

/**
 * The request body is built entirely by the caller.
 */
public interface GoogleLoginService {

    @o("users/googleLogin")
    b<GoogleLoginResponse> googleLogin(@wj.a RequestBody body);
}
