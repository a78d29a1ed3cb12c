/*
 * Drives the phone-change flow end to end: the old-phone code screen is started from a plain
 * caller activity, its typed code is checked, and the new-phone screen it starts is then driven to
 * request and submit a second code. setUp stores a session token and user key first, since the
 * screens send the token with each request. Each step waits on a screen finishing or a field
 * changing, because the requests answer asynchronously. The asserts read the fields the test
 * backend received for each path.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.ChangePhoneInputNewPhoneActivity;
import com.briteto.gamestore.ui.activity.ChangePhoneNumInputCodeActivity;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Before
    public void setUp() {
        // Called before the SpUtils writes, because it sets up utilcode, and so SpUtils, on this
        // test's application.
        AccountHost.server();
        SpUtils.put("user_token", "tok-1001");
        SpUtils.put("user_key", "u1001");
    }

    /** The account-safety screen's "change phone": the old phone's code, then the new phone and its code. */
    @Test
    public void theBoundPhoneIsChangedWithACodeForEachPhone() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen under test is built from the intent this call started, so it gets exactly the
        // extras the app passes.
        ChangePhoneNumInputCodeActivity.start(caller, 1, "13800138000");
        ChangePhoneNumInputCodeActivity old = Robolectric.buildActivity(ChangePhoneNumInputCodeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((VerifyCodeView) old.findViewById(R.id.verifycode)).editText.setText("1357");
        // Filling the code view is enough to submit it; no button is pressed, and the screen
        // finishes once the check has answered.
        AccountHost.waitFor(old::isFinishing);
        assertEquals("1357", AccountHost.fields("users/phoneCheck").get("code"));

        // On a passed check the old-phone screen starts the new-phone screen, and that intent
        // carries what it hands on.
        Intent next = shadowOf(old).getNextStartedActivity();
        ChangePhoneInputNewPhoneActivity input = Robolectric.buildActivity(ChangePhoneInputNewPhoneActivity.class, next).setup().get();
        ((EditText) input.findViewById(R.id.edt_phone)).setText("13900139000");
        input.findViewById(R.id.ll_get).performClick();
        // Waiting until input.phone holds the typed number orders the bind after the code request,
        // so the second code isn't typed too early.
        AccountHost.waitFor(() -> "13900139000".equals(input.phone));
        ((VerifyCodeView) input.findViewById(R.id.verifycode)).editText.setText("8642");
        AccountHost.waitFor(input::isFinishing);

        // The bind request must carry the new number and the second code, not the old ones.
        Map<String, String> bind = AccountHost.fields("users/phoneBind");
        assertEquals("13900139000", bind.get("phone"));
        assertEquals("8642", bind.get("code"));
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast());
        // The bind's answer replaces the tok-1001 stored in setUp, so the stored token shows the
        // answer was applied.
        assertEquals("tok-phone", SpUtils.getString("user_token", ""));
    }
}
