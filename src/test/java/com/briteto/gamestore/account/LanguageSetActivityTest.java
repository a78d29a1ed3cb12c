/*
 * Checks that choosing Chinese on the language screen sets LocaleManager's locale to Locale.CHINA
 * and starts MainActivity. The previous locale is restored in finally, so later tests in the same
 * run don't inherit Chinese even when an assertion fails.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.LanguageSetActivity;
import com.briteto.gamestore.ui.activity.MainActivity;

import java.util.Locale;

import locale.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSetActivityTest {
    /** The settings' language entry: choosing Chinese keeps it and opens the main screen anew. */
    @Test
    public void aChosenLanguageIsKeptAndTheMainScreenOpensAnew() {
        AccountHost.server(); // utilcode, and so SpUtils, on this test's application
        // Read before the click so the finally block can put it back.
        Locale before = LocaleManager.getLocale();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageSetActivity.launch(caller);
        LanguageSetActivity set = Robolectric.buildActivity(LanguageSetActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        set.findViewById(R.id.iv_chinese).performClick();
        try {
            assertEquals(Locale.CHINA, LocaleManager.getLocale());
            Intent next = shadowOf(set).getNextStartedActivity();
            // The screen doesn't only recreate itself: the next started activity is MainActivity.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            LocaleManager.setLocale(set, before);
        }
    }
}
