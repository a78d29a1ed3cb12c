/*
 * Checks that tapping the QQ row of the account-safety screen binds the account through the
 * Tencent login. Setup stores a token, installs a package under the mobile QQ name in the shadow
 * package manager, and sets the login answer Tencent will give. The test then waits for the
 * screen's account info to arrive before tapping. It checks the bind request's code field and the
 * token stored from the answer. tearDown clears the login answer so later tests do not get it.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.AccountSafeActivity;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountHost.server();
        SpUtils.put("user_token", "tok-1001");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The access_token given here is the value expected later as the code field of the bind
        // request.
        Tencent.setLoginResponse(new JSONObject().put("access_token", "qq-token"));
    }

    @After
    public void tearDown() {
        // Cleared after each test, because a static login answer would otherwise carry into later
        // tests.
        Tencent.setLoginResponse(null);
    }

    /** The QQ row of an account with no QQ bound binds QQ (the model's second call is the QQ bind). */
    @Test
    public void aQqLoginBindsQq() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start() is used instead of building an intent by hand, so the test also covers the
        // intent that start() builds.
        AccountSafeActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, intent).setup().get();
        // The phone number only shows once the account info has arrived, so the click is held back
        // until then.
        AccountHost.waitFor(() -> "13800138000".contentEquals(((TextView) safe.findViewById(R.id.tv_phone)).getText()));

        safe.findViewById(R.id.ll_qq).performClick();
        AccountHost.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("qq-token", AccountHost.fields("users/qqBind").get("code"));
        // The token stored afterwards must be the one returned by the bind answer, replacing the
        // token set in setUp.
        assertEquals("tok-qq", SpUtils.getString("user_token", ""));
    }
}
