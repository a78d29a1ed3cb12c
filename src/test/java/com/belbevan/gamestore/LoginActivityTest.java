/*
 * Walks LoginActivity through a login with phone and SMS code against the server. It checks the
 * requests sent, the stored user and the result code. setUp clears the stored user, so the screen
 * starts logged out.
 */
package com.belbevan.gamestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import backend.BackendStandIn;

import com.belbevan.gamestore.activity.LoginActivity;
import com.belbevan.gamestore.utils.ApplicationUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendStandIn server;
    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TvHost.start();
        ApplicationUtil.setUserInfo(null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.phone_ed)).setText("13800138000");
        activity.findViewById(R.id.get_code).performClick();
        TvHost.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS request must carry the phone and the type login as multipart fields.
        Map<String, String> sms = TvHost.form(server.last("api/users/sendSms").body);
        assertEquals("13800138000", sms.get("phone"));
        assertEquals("login", sms.get("type"));

        ((EditText) activity.findViewById(R.id.verification_ed)).setText("2468");
        activity.findViewById(R.id.login).performClick();
        // A finished login ends the activity, so isFinishing is the signal to stop waiting.
        TvHost.waitFor(activity::isFinishing);
        Map<String, String> login = TvHost.form(server.last("api/users/phoneLogin").body);
        assertEquals("13800138000", login.get("phone"));
        assertEquals("2468", login.get("code"));
        // Only the presence of the sign field is checked, not its value.
        assertTrue(login.containsKey("sign"));
        // The nickname comes from the server's login answer and must now be the stored user's.
        assertEquals("玩家12", ApplicationUtil.getUserInfo().getNickname());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
