/*
 * Drives the teen-mode screens under Robolectric against the test server. Each test has a plain
 * caller activity start a screen, builds the activity named by the intent the caller recorded, and
 * types codes into that screen's verify-code view. It then checks the form fields recorded for
 * users/teenMode and the stored is_open_teen_mode flag. setUp gives every test a server, a caller
 * and a stored token and key before any screen exists. The password tests wait with
 * AccountHost.waitFor for the page to finish before they read what the server recorded.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.TeenModeActivity;
import com.briteto.gamestore.ui.activity.TeenModeForgetPwd;
import com.briteto.gamestore.ui.activity.TeenModePwdActivity;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {
    /** The screen that opens the one under test (the "my" tab or the settings). */
    private Activity caller;

    @Before
    public void setUp() {
        // Called for its effect: a server is ready before any screen sends its first request.
        AccountHost.server();
        // A bare Activity acts as the caller; its shadow records the intents that the screens'
        // static starters fire, and the tests build the real activity from them.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Stored before any screen is created, so every screen these tests open sees a signed-in
        // user.
        SpUtils.put("user_token", "tok-1001");
        SpUtils.put("user_key", "u1001");
    }

    /** Opens the teen-mode page as the settings do, taps its switch and returns the password page it opens. */
    private TeenModePwdActivity switchOnThePage(String shown) {
        // launch only records an intent on the caller; Robolectric creates nothing from it, so the
        // next two lines take that intent and build the page.
        TeenModeActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<TeenModeActivity> page = Robolectric.buildActivity(TeenModeActivity.class, intent).setup();
        // Polls until the switch row reads shown, so the click below acts on the page in the state
        // the test expects, not before it has settled.
        AccountHost.waitFor(() -> shown.contentEquals(((TextView) page.get().findViewById(R.id.tv_open_or_close)).getText()));
        page.get().findViewById(R.id.rl_switch).performClick();
        Intent pwd = shadowOf(page.get()).getNextStartedActivity();
        return Robolectric.buildActivity(TeenModePwdActivity.class, pwd).setup().get();
    }

    /**
     * Putting the whole code into the view's edit text at once counts as one full entry; the set
     * flow needs two entries, a password and its confirmation.
     */
    private static void type(TeenModePwdActivity pwd, String code) {
        ((VerifyCodeView) pwd.findViewById(R.id.verifycode)).editText.setText(code);
    }

    @Test
    public void teenModeOpensAndClosesWithAPassword() {
        // With the mode off, the row shows the open text and its switch leads to setting a
        // password.
        TeenModePwdActivity set = switchOnThePage(RuntimeEnvironment.getApplication().getString(R.string.content_open_teen_mode));
        // The first entry sets the password and the second, equal to it, confirms it; only then is
        // the openMode request sent.
        type(set, "1234");
        type(set, "1234");
        AccountHost.waitFor(set::isFinishing);
        Map<String, String> open = AccountHost.fields("users/teenMode");
        assertEquals("openMode", open.get("source"));
        assertEquals("1234", open.get("password"));
        assertTrue(SpUtils.getBoolean("is_open_teen_mode", false));

        // With the mode on, the page's switch opens the password page to close it.
        TeenModePwdActivity.start(caller, "close", false);
        // The close page takes the password once, with no confirmation, and sends clearMode with
        // it.
        TeenModePwdActivity close = Robolectric.buildActivity(TeenModePwdActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        type(close, "1234");
        AccountHost.waitFor(close::isFinishing);
        Map<String, String> clear = AccountHost.fields("users/teenMode");
        assertEquals("clearMode", clear.get("source"));
        assertEquals("1234", clear.get("password"));
        assertFalse(SpUtils.getBoolean("is_open_teen_mode", true));
    }

    /** Leaving the forgotten-password page before its mode check answers: the answer goes unseen. */
    @Test
    public void theModeCheckAnsweringAfterTheForgottenPasswordPageIsLeftShowsNothing() throws Exception {
        // The count taken before the page opens lets the loop below detect the page's own check
        // arriving.
        long asked = AccountHost.count("users/teenMode");
        TeenModeForgetPwd.start(caller);
        ActivityController<TeenModeForgetPwd> page = Robolectric.buildActivity(TeenModeForgetPwd.class,
                shadowOf(caller).getNextStartedActivity()).create().start().resume();
        // The check reaches the server; its answer waits for the main looper, which runs only after the page is left.
        for (int i = 0; i < 500 && AccountHost.count("users/teenMode") == asked; i++) {
            // At most 500 rounds of 20 ms, about 10 s, until the server counts one more
            // users/teenMode request; the main looper is not idled here, so the answer stays
            // pending.
            Thread.sleep(20);
        }
        // The page is paused, stopped and destroyed while the answer is still pending, so the
        // answer can only reach a destroyed page.
        page.pause().stop().destroy();
        // end is fixed first, so waitFor keeps running for one full second, long enough for the
        // held answer to be handled.
        long end = System.currentTimeMillis() + 1000;
        AccountHost.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("checkMode", AccountHost.fields("users/teenMode").get("source"));
        // The late answer must not have produced any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedAndOnlyItIsTypedAgain() {
        // Opens the password page directly in its set mode with the flag true, skipping the
        // teen-mode page.
        TeenModePwdActivity.start(caller, "set", true);
        TeenModePwdActivity set = Robolectric.buildActivity(TeenModePwdActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        long sent = AccountHost.count("users/teenMode");
        type(set, "1234");
        // A differing confirmation shows the mismatch toast, sends no request and leaves the page
        // open.
        type(set, "4321");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AccountHost.count("users/teenMode"));
        assertFalse(set.isFinishing());

        // Only the confirmation is typed again: the first entry 1234 is kept, so this entry
        // matches it and the request goes out.
        type(set, "1234");
        AccountHost.waitFor(set::isFinishing);
        assertEquals("1234", AccountHost.fields("users/teenMode").get("password"));
    }
}
