/*
 * Exercises the GameSettings singleton directly, without a game screen. setUp starts the backend
 * and stores a user token, so saves and loads are made for a signed-in user. One test changes the
 * hold time and reads the saveUserConfig body. The other resets configLoaded, loads the server's
 * settings, and checks that a second syncConfig sends no new request.
 */
package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gamesetting.GameSettings;
import backend.TestBackend;

import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;

/** The game settings: a change is kept and sent to the server; the server's settings are read in once. */
@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

    @Before
    public void setUp() {
        TestBackend.server();
        SpUtils.put("user_token", "tok-1001");
    }

    private static long sent(String path) {
        return TestBackend.server().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void aChangedHoldTimeIsKeptAndSentInSeconds() {
        long before = sent("users/saveUserConfig");
        // The hold time is kept as 10 but sent as 600, that is 10 × 60 in seconds.
        GameSettings.INSTANCE.applyHoldTime(10);
        // The save goes out on another thread, so the test waits for the count to rise past the
        // one taken before.
        waitFor(() -> sent("users/saveUserConfig") > before);
        assertEquals(10, GameSettings.INSTANCE.getHoldTime());
        String body = TestBackend.server().last("users/saveUserConfig").body;
        assertTrue(body, body.matches("(?s).*name=\"hold_time\".*\\r\\n\\r\\n600\\r\\n.*"));
    }

    @Test
    public void theServersSettingsAreReadInOnceWithTheirMappings() {
        // configLoaded is process-wide, so it is reset to make syncConfig fetch even if an earlier
        // test already loaded.
        GameSettings.INSTANCE.setConfigLoaded(false);
        GameSettings.INSTANCE.syncConfig();
        waitFor(() -> Boolean.TRUE.equals(GameSettings.INSTANCE.getConfigLoaded()));
        // The expected values are the backend's getUserConfig answer mapped to the app's codes.
        assertEquals(GameFullScreenSetting.FULL_SCREEN.getCode(), GameSettings.INSTANCE.getFullScreen());
        assertEquals(5, GameSettings.INSTANCE.getHoldTime());
        assertEquals(2, GameSettings.INSTANCE.getMouseMode());
        assertTrue(GameSettings.INSTANCE.getShowKeyboard());
        long fetched = sent("users/getUserConfig");
        // Once configLoaded is set, syncConfig sends nothing, so the request count stays the same.
        GameSettings.INSTANCE.syncConfig();
        assertEquals(fetched, sent("users/getUserConfig"));
    }
}
