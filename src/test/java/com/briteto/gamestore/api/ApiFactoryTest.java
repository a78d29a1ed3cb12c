/*
 * Drives the API service from ApiFactory against the test backend and checks what reaches an
 * ApiCallback. One test reads a parsed update answer in onSuccess. The other sends a request for a
 * signed-in user, gets a session-expired answer, and follows the sign-out that results: the
 * failure message, a started LoginActivity and a cleared token. Each test calls
 * TestBackend.server() before it builds any request.
 */
package com.briteto.gamestore.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.BangDingResponse;
import com.briteto.gamestore.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RequestParams;
import app.common.AppHelper;
import backend.TestBackend;
import callback.ApiCallback;
import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {
    @Before
    public void setUp() {
        // blankj keeps the screens of an earlier test: start with none open.
        ActivityUtils.finishAllActivities();
    }

    @Test
    public void updateCheckComesBackAsTheBean() {
        TestBackend.server();
        // A one-element array lets the anonymous callback hand its result out. The assertions
        // right after subscribe rely on onSuccess having run before subscribe returns.
        AppUpdateResponse[] got = new AppUpdateResponse[1];
        ApiFactory.gitApiService().checkAppUpdate(new RequestParams(ContentType.FORM_DATA).buildBody())
                .subscribe(new ApiCallback<AppUpdateResponse>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void onSuccess(AppUpdateResponse response) {
                        got[0] = response;
                    }
                });
        // The expected version name and force flag are those of the backend's answer to the update
        // check.
        assertEquals("1.0", got[0].getData().getVersion_name());
        assertEquals(0, got[0].getData().getIs_force_upgrade());
    }

    @Test
    public void sessionExpiredAnswerSignsOutAndReachesTheFailureHook() throws InterruptedException {
        TestBackend.server();
        // The stored token makes this a signed-in user's request, and the backend's answer to it
        // is the expired session that leads to the "login expired" failure.
        SpUtils.putString("user_token", "tok-2");
        String[] failure = new String[1];
        ApiFactory.gitApiService().getBangDing(new RequestParams(ContentType.FORM_DATA).buildBody())
                .subscribe(new ApiCallback<BangDingResponse>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void onSuccess(BangDingResponse response) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        failure[0] = msg;
                    }
                });
        assertEquals("login expired", failure[0]);
        // CommonHelper clears the user on a work thread, then opens the login page on the main one.
        Intent login = null;
        // Polls up to 500 rounds of 10 ms, about 5 s in all, and idles the main looper each round
        // so posted work runs. If nothing starts in that time, login stays null and the test
        // fails.
        for (int i = 0; i < 500 && login == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // This is checked only after the login screen is seen, because by then the work thread has
        // cleared the user.
        assertNull(AppHelper.getUserToken());
    }
}
