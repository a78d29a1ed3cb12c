/*
 * Reads the current token on every request, so a sign-in or sign-out applies to the next request
 * at once.
 */
package interceptor;

import android.text.TextUtils;

import app.common.AppHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token as the "user_token" header. header() replaces an earlier value,
 * so running as both application and network interceptor sends it once.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AppHelper.getUserToken();
        // With a null or empty token the request goes out untouched, without the header.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("user_token", token).build());
    }
}
