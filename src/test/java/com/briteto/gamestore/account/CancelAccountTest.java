/*
 * Follows account cancellation from the confirm screen to the login screen. Each next screen is
 * built from the intent the previous one started. The test counts SMS and destroy requests before
 * each step and waits for the count to rise, because the shared server keeps requests from earlier
 * tests. Entering the code sends the phone check and the destroy request without any button.
 * Finishing the success screen must clear the token and open LoginActivity from the application.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CancelAccountActivity;
import com.briteto.gamestore.ui.activity.CancelAccountSuccessActivity;
import com.briteto.gamestore.ui.activity.ChangePhoneNumInputCodeActivity;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    @Before
    public void setUp() {
        AccountHost.server();
        // Screens that earlier tests left open would stand on top of the stack.
        ActivityUtils.finishAllActivities();
        SpUtils.put("user_token", "tok-1001");
        // Both a token and a user key are stored, so the flow starts as a signed-in user.
        SpUtils.put("user_key", "u1001");
    }

    /** The account-safety screen's "cancel account": confirm, the phone's code, the request, then logged out. */
    @Test
    public void aCancellationIsAskedWithThePhonesCodeAndEndsTheSession() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CancelAccountActivity.start(caller, "13800138000");
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Taken before the click, so the wait below only passes on a new SMS request.
        long sms = AccountHost.count("users/sendUserSms");
        cancel.findViewById(R.id.ll_sure).performClick();

        ChangePhoneNumInputCodeActivity code = Robolectric.buildActivity(ChangePhoneNumInputCodeActivity.class, shadowOf(cancel).getNextStartedActivity()).setup().get();
        AccountHost.waitFor(() -> AccountHost.count("users/sendUserSms") > sms);
        // The SMS request must be of type "logout". The phone check below is expected to use the
        // same type.
        assertEquals("logout", AccountHost.fields("users/sendUserSms").get("type"));
        long asked = AccountHost.count("users/applyDestroy");
        ((VerifyCodeView) code.findViewById(R.id.verifycode)).editText.setText("1357");
        AccountHost.waitFor(() -> AccountHost.count("users/applyDestroy") > asked);
        assertEquals("logout", AccountHost.fields("users/phoneCheck").get("type"));

        // peek leaves the intent in place, so the next line can still take it with get.
        AccountHost.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        CancelAccountSuccessActivity done = Robolectric.buildActivity(CancelAccountSuccessActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        done.findViewById(R.id.ll_wancheng).performClick();
        // The login screen is started from the application rather than from the success screen, so
        // the wait watches the application's queue.
        AccountHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The session must be cleared before the login screen appears.
        assertEquals("", SpUtils.getString("user_token", ""));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
