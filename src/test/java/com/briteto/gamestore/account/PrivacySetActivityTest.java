/*
 * Checks that the personalisation switch on the privacy screen starts off, stores "1" under
 * isIndividualization when tapped, and reads as on when the screen is opened again. open() starts
 * the screen from the caller and builds it from the started intent, so the second visit is a new
 * instance that can only know the state from storage.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.PrivacySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PrivacySetActivityTest {
    private static PrivacySetActivity open(Activity caller) {
        PrivacySetActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PrivacySetActivity.class, intent).setup().get();
    }

    @Test
    public void theSwitchIsStoredAndReadBackOnTheNextVisit() {
        AccountHost.server(); // utilcode, and so SpUtils, on this test's application
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacySetActivity privacy = open(caller);
        // Nothing is stored yet in this test's preferences, which the screen shows as off.
        assertFalse(privacy.switchOn);

        privacy.findViewById(R.id.iv_switch).performClick();
        // The tap writes the preference at once, without any request.
        assertEquals("1", SpUtils.get("isIndividualization", ""));
        assertEquals(Boolean.TRUE, open(caller).switchOn);
    }
}
