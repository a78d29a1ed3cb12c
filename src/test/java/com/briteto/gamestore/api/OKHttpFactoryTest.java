/*
 * Sends raw requests through OKHttpFactory's shared OkHttpClient to the test backend, then
 * inspects what the backend recorded. The first test checks the headers and form fields the client
 * adds from the stored user token, and that an empty token adds no header. The second checks that
 * an error status comes out of execute() as a ServerException. It also checks that, wrapped in an
 * Observable, the same error reaches ApiCallback.onFailed as text starting with the status.
 */
package com.briteto.gamestore.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.common.baserx.ServerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RequestParams;
import backend.BackendStandIn;
import backend.TestBackend;
import callback.ApiCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import theme.ThemeColors;
import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class OKHttpFactoryTest {
    /**
     * Taken when the test instance is made, and JUnit makes a new instance for each test.
     */
    private final OkHttpClient client = OKHttpFactory.INSTANCE.getOkHttpClient();

    private Request post(String path, RequestParams params) {
        TestBackend.server();
        // The URL is ThemeColors.BASE_URL followed by the path, read after the backend has been
        // started.
        return new Request.Builder().url(ThemeColors.BASE_URL + path).post(params.buildBody()).build();
    }

    @Test
    public void requestCarriesTheSignedInUsersTokenAndTheParams() throws Exception {
        TestBackend.server(); // the program's start (its providers) comes before its settings are written
        SpUtils.putString("user_token", "tok-1");
        try (Response response = client.newCall(post("api/version/retval",
                new RequestParams(ContentType.X_WWW_FORM_URLENCODED).putParam("game_id", "7"))).execute()) {
            assertEquals(200, response.code());
        }
        BackendStandIn.Request got = TestBackend.server().last("api/version/retval");
        // Exactly one user_token header is expected, so the token must not be added twice.
        assertEquals(1, got.headers.get("user_token").size());
        assertEquals("tok-1", got.headers.getFirst("user_token"));
        assertEquals("android", got.headers.getFirst("os"));
        // The token travels both as a header and as a body field beside the caller's own params.
        // The body is the assertion message so that a failure shows it.
        assertTrue(got.body, got.body.contains("game_id=7") && got.body.contains("user_token=tok-1"));

        // With an empty token the request carries no user_token header at all, not an empty one.
        SpUtils.putString("user_token", "");
        client.newCall(post("api/version/retval", new RequestParams(ContentType.X_WWW_FORM_URLENCODED))).execute().close();
        assertNull(TestBackend.server().last("api/version/retval").headers.getFirst("user_token"));
    }

    @Test
    public void failingStatusReachesTheCallbacksFailureHook() {
        Request request = post("no/such/endpoint", new RequestParams(ContentType.X_WWW_FORM_URLENCODED));
        // For a 404 the call throws instead of returning a Response, and the exception's error
        // code is the HTTP status.
        ServerException e = assertThrows(ServerException.class, () -> client.newCall(request).execute());
        assertEquals(404, e.getErrorCode());

        String[] failure = new String[1];
        // fromCallable turns the thrown ServerException into an error for the ApiCallback, which
        // hands the message to onFailed, for example "HTTP 404 ...".
        Observable.fromCallable(() -> client.newCall(request).execute())
                .subscribe(new ApiCallback<Response>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void onSuccess(Response response) {
                    }

                    @Override
                    public void onFailed(String msg) {
                        failure[0] = msg;
                    }
                });
        assertTrue(failure[0], failure[0].startsWith("HTTP 404"));
    }
}
