/*
 * Checks the privacy gate's dialog order. The agreement comes first, and accepting it leads to the
 * permission dialog. Even refusing permissions finishes the gate and starts MainActivity, while
 * rejecting the agreement offers a way back to it. After acceptance, a later start shows no dialog
 * and opens the portal only after 3000 ms.
 */
package com.briteto.roamtool.ui.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.briteto.roamtool.PortalHost;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AuthorizeGateTest {

    @Test
    public void agreementThenPermissionsOpenThePortalAndLaterStartsSkipTheDialogs() {
        AuthorizeActivity first = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertSame(first.authorizeDialog, agreement);
        assertTrue(agreement.isShowing());

        click(agreement, "同意");
        assertFalse(agreement.isShowing());
        assertTrue(first.permissionDialog.isShowing());
        // Nothing is started until the permission dialog is answered.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(first.permissionDialog, "拒绝");
        assertTrue(first.isFinishing());
        assertMainStarted();

        AuthorizeActivity again = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        // No agreement dialog is created on a repeat start.
        assertNull(again.authorizeDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The portal opens only after the delay; before it nothing had been started.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertMainStarted();
    }

    @Test
    public void rejectingTheAgreementAsksAgainAndReadingReturnsToIt() {
        AuthorizeActivity gate = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        click(gate.authorizeDialog, "不同意");
        assertTrue(gate.authorizeRejectDialog.isShowing());
        // Rejecting the agreement does not lead to the permission dialog.
        assertFalse(gate.permissionDialog.isShowing());

        click(gate.authorizeRejectDialog, "再次查看");
        assertFalse(gate.authorizeRejectDialog.isShowing());
        assertTrue(gate.authorizeDialog.isShowing());
        // The gate stays open while the agreement is still pending.
        assertFalse(gate.isFinishing());
    }

    private static void assertMainStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void click(Dialog dialog, String label) {
        Button button = PortalHost.button(dialog.getWindow().getDecorView(), label);
        // The label serves as the failure message. performClick returns true only when a click
        // listener ran, so a button without one also fails.
        assertTrue(label, button != null && button.performClick());
    }
}
