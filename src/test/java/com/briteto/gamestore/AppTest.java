/*
 * Checks what the App class sets up for the rest of the program. The running application must be
 * the instance reachable through BaseApplication and App. Its language fields must follow
 * LocaleManager, including after the language is changed. initSdks must create the WxApiManager
 * api. The floating game ball must appear or disappear according to the stored user_game_state
 * value.
 */
package com.briteto.gamestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.common.base.BaseApplication;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.lzf.easyfloat.EasyFloat;

import java.util.Locale;

import locale.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartsAsTheApplicationEveryoneReaches() {
        // Robolectric builds the application class named in the manifest, so the cast fails if
        // that class is not App.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, App.getAppContext());
        assertEquals(LocaleManager.getLocale().toLanguageTag(), App.languageTag);
        assertEquals(LocaleManager.getLocale().getLanguage(), App.lang);

        // initSdks is called by the test itself. The asserts below show that api is created even
        // when isWxAvailable reports false.
        app.initSdks();
        assertNotNull(WxApiManager.api);
        assertFalse(WxApiManager.isWxAvailable());
    }

    @Test
    public void languageChosenInTheSettingsReachesTheNextScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The locale is changed through the first activity. The assertions only hold after the
        // second activity is built, so the language fields are expected to update when a screen
        // starts, not at setLocale.
        LocaleManager.setLocale(activity, Locale.ENGLISH);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("en", App.lang);
        assertEquals("en", App.languageTag);
    }

    @Test
    public void gameBallFollowsTheGameState() {
        App app = (App) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The same activity is used for both calls. showFloatForActivity must both show the ball
        // and remove it as the stored state changes; it is not only shown once.
        SpUtils.putString("user_game_state", "8");
        app.showFloatForActivity(activity);
        assertTrue(EasyFloat.isShow(activity, "TAG_FLOAT_VIEW"));

        // An empty state must hide the ball that the previous call showed.
        SpUtils.putString("user_game_state", "");
        app.showFloatForActivity(activity);
        assertFalse(EasyFloat.isShow(activity, "TAG_FLOAT_VIEW"));
    }
}
