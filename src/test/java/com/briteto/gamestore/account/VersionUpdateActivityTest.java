/*
 * Checks that tapping the update row on the version screen asks the server, toasts "新版本" when a
 * newer version comes back, and shows the screen's own update dialog.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.VersionUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateActivityTest {
    /** The settings' version entry: a newer version on the server is offered in the update dialog. */
    @Test
    public void aNewerVersionIsOffered() {
        // Sets up the test backend and utilcode before the screen opens.
        AccountHost.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VersionUpdateActivity.start(caller);
        VersionUpdateActivity version = Robolectric.buildActivity(VersionUpdateActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        version.findViewById(R.id.ll_update).performClick();
        AccountHost.waitFor(() -> "新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // assertSame proves the showing dialog is the one the screen holds in updateDialog, not
        // another dialog shown on the way.
        assertSame(version.updateDialog.dialog, ShadowDialog.getLatestDialog());
    }
}
