package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.cloud.setting.CloudGameSettingDialog;
import backend.TestBackend;

import com.briteto.gamestore.ui.activity.CloudGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-game settings dialog: a changed setting is sent to the server and applied to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameSettingDialogTest {

    private static long sent(String path) {
        return TestBackend.server().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void hidingTheKeyboardIconIsSavedAndHidesIt() {
        CloudGameActivity game = CloudGameHost.startGame();
        long now = SystemClock.uptimeMillis();
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
        CloudGameSettingDialog settings = game.gamePlayer;
        assertTrue(settings.isShowing());

        long before = sent("users/saveUserConfig");
        settings.autoSwitchCheck.setChecked(true);
        settings.autoSwitchCheck.performClick();
        waitFor(() -> sent("users/saveUserConfig") > before && TestBackend.server().last("users/saveUserConfig").body
                .matches("(?s).*name=\"show_keyboard\".*\\r\\n\\r\\n0\\r\\n.*"));
        assertEquals(View.GONE, game.iv_game_keyboard.getVisibility());
    }
}
