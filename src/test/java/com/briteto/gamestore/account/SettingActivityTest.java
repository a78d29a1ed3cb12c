/*
 * Tests two settings rows: logging out clears the stored token, sends users/logout with the old
 * token and starts the login screen, and clearing the cache deletes a file nested under the cache
 * dir before toasting. setUp finishes every activity utilcode tracks, then stores a session, so
 * the settings screen opens logged in. Both tests start the screen from a plain caller activity
 * and build it from the intent it started.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.SettingActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /** The screen that opens the one under test (the "my" tab or the settings). */
    private Activity caller;

    @Before
    public void setUp() {
        AccountHost.server();
        // Screens that earlier tests left open would stand on top of the stack.
        ActivityUtils.finishAllActivities();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.put("user_token", "tok-1001");
        SpUtils.put("user_key", "u1001");
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLoginScreen() {
        SettingActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The teen-mode row shows "未开启" once the screen's loading has filled it; waiting keeps
        // that load from arriving during the logout.
        AccountHost.waitFor(() -> "未开启".contentEquals(((TextView) settings.findViewById(R.id.tv_is_teen)).getText()));
        // With a token stored, the bottom row offers logging out rather than logging in.
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.tv_bottom_login_state)).getText().toString());

        settings.findViewById(R.id.ll_login_out).performClick();
        // The login screen is started from the application context, so the wait peeks at the
        // application's shadow and leaves the intent for getNextStartedActivity below.
        AccountHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The token is cleared locally, while the logout request still carried the old one.
        assertEquals("", SpUtils.getString("user_token", ""));
        assertEquals("tok-1001", AccountHost.fields("users/logout").get("user_token"));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheThenSaysSo() throws Exception {
        SettingActivity.start(caller);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // A file in a subdirectory checks that clearing removes nested content, not only top-level
        // files.
        File cached = new File(settings.getCacheDir(), "image_manager_disk_cache/page.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        settings.findViewById(R.id.ll_clean_cache).performClick();
        // The toast comes only after clearing, so the file check runs after the wait.
        AccountHost.waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }
}
