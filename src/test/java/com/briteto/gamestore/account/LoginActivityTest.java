/*
 * Robolectric tests of the login screen, run against the AccountHost server and canned TestBackend
 * answers. They cover phone login with an SMS code, refusal of an empty phone number, carrier
 * one-click login, and an account whose cancellation is pending, with its dialog. Each test opens
 * the screen through LoginActivity.launch and builds the intent it started. Answers arrive
 * asynchronously, so outcomes are polled with AccountHost.waitFor. The checks read both the
 * request fields the server recorded and the session values stored in SpUtils. Any test that sets
 * a RichAuth test token resets it in a finally block, so later tests do not log in by themselves.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.rich.oauth.core.RichAuth;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so the backend answers the screen's requests.
        AccountHost.server();
    }

    /** The login screen as a caller opens it, going on to the main screen afterwards. */
    private LoginActivity open() {
        LoginActivity.launch(RuntimeEnvironment.getApplication(), true);
        // launch starts the activity through the application; the test catches that intent and
        // builds the activity from it, so its extras reach onCreate.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void phoneLoginWithACodeStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText("13800138000");
        // Sends users/sendSms; the test waits for the success toast before reading the recorded
        // fields.
        login.findViewById(R.id.tv_login_get_code).performClick();
        AccountHost.waitFor(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sms = AccountHost.fields("users/sendSms");
        assertEquals("13800138000", sms.get("phone"));
        assertEquals("login", sms.get("type"));

        ((EditText) login.findViewById(R.id.et_login_phone_code)).setText("2468");
        // Ticks the agreement box before tapping login.
        login.findViewById(R.id.iv_agreement_select).performClick();
        login.findViewById(R.id.player_login_phone_btn).performClick();
        // The screen finishing is the signal that the whole login chain has completed.
        AccountHost.waitFor(login::isFinishing);

        Map<String, String> sent = AccountHost.fields("users/phoneLogin");
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("2468", sent.get("code"));
        // The info request carries tok-login from the login answer, yet the stored token is
        // tok-1001, so the session saved is the one the info answer returns.
        assertEquals("tok-login", AccountHost.fields("api/user/info").get("user_token"));
        assertEquals("tok-1001", SpUtils.getString("user_token", ""));
        assertEquals("u1001", SpUtils.getString("user_key", ""));
        assertEquals("玩家1001", SpUtils.getString("nick_name", ""));
        assertEquals("im1001", SpUtils.getString("im_userid", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyPhoneNumberIsRefused() {
        LoginActivity login = open();
        // Counted beforehand, so requests from earlier tests do not matter; an unchanged count
        // means no login request went out.
        long sent = AccountHost.count("users/phoneLogin");
        // The agreement is ticked here too, so the refusal can only come from the empty phone
        // number.
        login.findViewById(R.id.iv_agreement_select).performClick();
        login.findViewById(R.id.player_login_phone_btn).performClick();
        assertEquals("手机不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AccountHost.count("users/phoneLogin"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void oneClickLoginAsksTheCarrierOnceAndSignsIn() {
        long before = AccountHost.count("users/oneKeyLogin");
        // Set before the screen opens, so the carrier token is already there when the screen
        // starts its one-click attempt.
        RichAuth.getInstance().setTokenForTest("carrier-tok");
        try {
            LoginActivity login = open();
            AccountHost.waitFor(login::isFinishing);
        } finally {
            RichAuth.getInstance().setTokenForTest(null);
        }
        // Exactly one more request: the carrier token is used once, not retried.
        assertEquals(before + 1, AccountHost.count("users/oneKeyLogin"));
        assertEquals("carrier-tok", AccountHost.fields("users/oneKeyLogin").get("token"));
        assertEquals("tok-1001", SpUtils.getString("user_token", ""));
    }

    /** An account whose cancellation is pending logs in: the screen asks the cancellation's time with the login's token. */
    @Test
    public void aLoginOfAnAccountBeingCancelledAsksItsCancellationTime() throws Exception {
        // Counted before opening, so the assertion checks that this run adds exactly one request.
        long asked = AccountHost.count("users/getDestroyTime");
        openWithTheCancellationDialog();
        assertEquals(asked + 1, AccountHost.count("users/getDestroyTime"));
        assertEquals("tok-login", AccountHost.fields("users/getDestroyTime").get("user_token"));
    }

    /** The login screen of an account whose cancellation is pending, its cancellation dialog shown. */
    private LoginActivity openWithTheCancellationDialog() throws Exception {
        RichAuth.getInstance().setTokenForTest("carrier-tok");
        // The overrides apply only inside this try; the login answer carries inner status 41 and
        // as_user_token tok-login, which the later requests have to reuse.
        try (AutoCloseable login41 = TestBackend.answer("users/oneKeyLogin",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"status\":41,\"register\":0,\"user_key\":\"u1001\",\"as_user_token\":\"tok-login\"}}");
             AutoCloseable time = TestBackend.answer("users/getDestroyTime",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"apply_destroy_at\":\"2026-12-20 10:00:00\"}}")) {
            LoginActivity login = open();
            // The dialog field being set shows the screen reached the dialog; it stays open after
            // the overrides close.
            AccountHost.waitFor(() -> login.accountCancelDialog != null);
            return login;
        } finally {
            RichAuth.getInstance().setTokenForTest(null);
        }
    }

    /** Confirming the cancel in the dialog revokes the pending cancellation with the login's token. */
    @Test
    public void confirmingTheCancelRevokesThePendingCancellation() throws Exception {
        LoginActivity login = openWithTheCancellationDialog();
        // This answer is in place before the click, so the revoke request gets a success reply.
        try (AutoCloseable revoked = TestBackend.answer("users/cancelDestroy", "{\"status\":200,\"msg\":\"ok\"}")) {
            login.accountCancelDialog.dialog.findViewById(R.id.btnConfirmCancel).performClick();
            AccountHost.waitFor(() -> "取消注销成功,请登录".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, AccountHost.count("users/cancelDestroy"));
            assertEquals("tok-login", AccountHost.fields("users/cancelDestroy").get("user_token"));
        }
    }

    /** Aborting in the dialog leaves the pending cancellation as it is. */
    @Test
    public void abortingTheDialogKeepsThePendingCancellation() throws Exception {
        LoginActivity login = openWithTheCancellationDialog();
        login.accountCancelDialog.dialog.findViewById(R.id.btnAbort).performClick();
        // Aborting leaves nothing to wait for, so the test waits a fixed second for any stray
        // request before checking that none was sent.
        long end = System.currentTimeMillis() + 1000;
        AccountHost.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, AccountHost.count("users/cancelDestroy"));
    }
}
