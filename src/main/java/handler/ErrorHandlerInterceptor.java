/*
 * Passes successful responses through unchanged and turns any other status into a thrown
 * ServerException.
 */
package handler;

import com.android.common.baserx.ServerException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a failing HTTP status into a ServerException with that status, so that the subscriber's
 * failure hook gets it instead of a body that cannot be parsed.
 */
public class ErrorHandlerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        int code = response.code();
        String message = response.message();
        // The body is closed before the throw because no caller will read it, and closing frees
        // the connection.
        response.close();
        // A 404 with message "Not Found" becomes "HTTP 404 Not Found", and an empty message gives
        // just "HTTP 404".
        throw new ServerException(code, "HTTP " + code + (message == null || message.isEmpty() ? "" : " " + message));
    }
}
