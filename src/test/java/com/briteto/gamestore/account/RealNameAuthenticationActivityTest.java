/*
 * Tests the real-name screen: after its first step, a 14-digit ID number is refused with a toast
 * and no users/identify request, while an 18-digit one is sent with the name and the screen shows
 * its third panel. setUp stores the session token the request needs.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.RealNameAuthenticationActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest {
    @Before
    public void setUp() {
        AccountHost.server();
        SpUtils.put("user_token", "tok-1001");
    }

    /** The settings' real-name entry: a malformed ID number is refused on the screen, a valid one is sent. */
    @Test
    public void aValidIdNumberIsSentAndAMalformedOneIsNot() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RealNameAuthenticationActivity.start(caller, false, "", "");
        RealNameAuthenticationActivity auth = Robolectric.buildActivity(RealNameAuthenticationActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Leaves the screen's first step so the name and ID fields can be filled.
        auth.findViewById(R.id.ll_start).performClick();
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) auth.findViewById(R.id.edt_real_name)).setText("张三");
        EditText id = auth.findViewById(R.id.edt_id_card);
        // Counted before the bad submit, so the equality below proves the refusal happened on the
        // screen.
        long sent = AccountHost.count("users/identify");
        // Fourteen digits fail the screen's format check, so it toasts instead of sending.
        id.setText("12345619990101");
        auth.findViewById(R.id.ll_submit).performClick();
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AccountHost.count("users/identify"));
        // Idled again so ButterKnife takes the second submit click.
        shadowOf(Looper.getMainLooper()).idle();

        // Eighteen digits pass the format check and are sent.
        id.setText("110101199001011234");
        auth.findViewById(R.id.ll_submit).performClick();
        // ll_three turning visible marks the request's answer; the fields are read only after it.
        AccountHost.waitFor(() -> auth.findViewById(R.id.ll_three).getVisibility() == View.VISIBLE);
        Map<String, String> fields = AccountHost.fields("users/identify");
        assertEquals("张三", fields.get("name"));
        assertEquals("110101199001011234", fields.get("card_no"));
    }
}
