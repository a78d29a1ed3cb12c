/*
 * Each test starts a game through CloudGameHost, opens the settings dialog by tapping its icon as
 * a user would, and moves between tabs by tapping rows found by their text. Results are checked
 * both in the requests the backend recorded, counted by sent, and in the game screen's fields.
 * Saves and archive calls go out on other threads, so backend checks wait with waitFor, while view
 * checks follow an idle of the main looper.
 */
package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cloud.setting.CloudGameSettingDialog;
import app.gamesetting.GameSettings;
import backend.TestBackend;
import theme.ThemeColors;

import com.briteto.gamestore.R;
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting;
import com.briteto.gamestore.ui.activity.CloudGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-game settings dialog: each tab shows its own page; a changed setting is sent to the server and applied to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameSettingDialogTest {

    /**
     * Counts every request to the path recorded so far, including earlier ones, so tests compare
     * it with a count taken before their action.
     */
    private static long sent(String path) {
        return TestBackend.server().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Taps the game screen's settings icon: the dialog opens. */
    private static CloudGameSettingDialog open(CloudGameActivity game) {
        // Down and up at the same time and the same point make a tap, which opens the dialog; a
        // move between them is a drag, which does not.
        long now = SystemClock.uptimeMillis();
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
        CloudGameSettingDialog settings = game.settingDialog;
        assertTrue(settings.isShowing());
        return settings;
    }

    /** Taps the row of a list whose text is the given one. */
    private static void tapRow(RecyclerView list, String text) {
        // Idling first lets the list lay out its rows, since only laid-out children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.al_tv_name);
            if (label == null) {
                // A row without an al_tv_name label is matched by the text of its checkbox
                // instead.
                label = list.getChildAt(i).findViewById(android.R.id.checkbox);
            }
            if (text.contentEquals(label.getText())) {
                ((View) label.getParent()).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out row has the text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void hidingTheKeyboardIconIsSavedAndHidesIt() {
        CloudGameActivity game = CloudGameHost.startGame();
        CloudGameSettingDialog settings = open(game);

        long before = sent("users/saveUserConfig");
        // If the box starts unchecked, setChecked(true) is a change and is saved, and the click
        // unchecks it and saves again: 2 saves. If it starts checked, only the click saves: 1.
        long saves = settings.showKeyboardCheck.isChecked() ? 1 : 2; // checking the unchecked box is saved too
        settings.showKeyboardCheck.setChecked(true);
        settings.showKeyboardCheck.performClick();
        // Each save goes out on its own thread: they may reach the server in either order.
        waitFor(() -> sent("users/saveUserConfig") >= before + saves && TestBackend.server().requests().stream()
                .filter(r -> r.path.equals("users/saveUserConfig")).skip(before)
                .anyMatch(r -> r.body.matches("(?s).*name=\"show_keyboard\".*\\r\\n\\r\\n0\\r\\n.*")));
        // The regex looks for a show_keyboard field of 0 in a multipart body, meaning the box
        // ended unchecked, which also hides the keyboard icon.
        assertEquals(View.GONE, game.iv_game_keyboard.getVisibility());
    }

    @Test
    public void eachTabShowsOnlyItsPageAndTheGuideTabTheGamesGuide() {
        CloudGameActivity game = CloudGameHost.startGame();
        CloudGameSettingDialog settings = open(game);
        // The first tab's page is shown when the dialog opens, and the other pages are hidden.
        assertTrue(settings.showKeyboardCheck.isShown());
        assertFalse(settings.fullScreenList.isShown());
        assertFalse(settings.webView.isShown());

        tapRow(settings.menuList, "游戏攻略");
        assertTrue(settings.webView.isShown());
        assertFalse(settings.showKeyboardCheck.isShown());
        // The guide URL is ThemeColors.guideUrl followed by the play answer's game key.
        assertEquals(ThemeColors.guideUrl + "jy-kof97", shadowOf(settings.webView).getLastLoadedUrl());
    }

    @Test
    public void savingAndUsingAnArchiveTellTheServerTheSession() {
        CloudGameActivity game = CloudGameHost.startGame();
        CloudGameSettingDialog settings = open(game);
        tapRow(settings.menuList, "游戏存档");
        // The archive tab loads on its own requests: this waits for a current archive and one
        // auto-archive row.
        waitFor(() -> settings.currentArchive != null && settings.autoArchiveList.getChildCount() == 1);
        settings.deleteArchiveButton.performClick();
        waitFor(() -> TestBackend.server().last("jyapi/manualSave") != null);
        // sc_id is the session's, 701, the same one start and stop send.
        assertEquals("701", CloudGameHost.field(TestBackend.server().last("jyapi/manualSave").body, "sc_id"));

        // Tapping the auto archive's row asks for confirmation in the status dialog, and OK sends
        // reloadArchive.
        settings.autoArchiveList.getChildAt(0).findViewById(R.id.rl_player).performClick();
        game.statusDialog.dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> TestBackend.server().last("jyapi/reloadArchive") != null);
        assertEquals("701", CloudGameHost.field(TestBackend.server().last("jyapi/reloadArchive").body, "sc_id"));
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void fullScreenStretchesTheGameAndLaysTheScreenOut() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> game.currentProgram != null);
        CloudGameSettingDialog settings = open(game);
        tapRow(settings.menuList, "画面设置");
        tapRow(settings.fullScreenList, GameFullScreenSetting.FULL_SCREEN.getTitle());
        assertEquals(GameFullScreenSetting.FULL_SCREEN, game.fullScreenSetting);
        settings.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // In full screen the root has no left padding, and the settings icon stays inside the
        // root's width.
        assertEquals(0, game.rootLayout.getPaddingLeft());
        assertTrue(game.ivGameSetting.getRight() <= game.rootLayout.getWidth());
    }

    @Test
    public void theLeftMouseButtonCannotBeDisabledWhileTheRightOneLongClicks() {
        CloudGameActivity game = CloudGameHost.startGame();
        CloudGameSettingDialog settings = open(game);
        RadioButton rightLongClick = settings.mouseLRLayout.findViewById(R.id.game_setting_mouse_right_long_click);
        // The right button's long-click action is on at the start, which is the case that refuses
        // disabling the left one.
        assertTrue(rightLongClick.isChecked());
        int left = GameSettings.INSTANCE.getMouseLeftAction();

        // The user taps "disable" for the left button.
        RadioButton leftDisable = settings.mouseLRLayout.findViewById(R.id.game_setting_mouse_left_disable);
        long now = SystemClock.uptimeMillis();
        // A real touch rather than performClick, so that the radio button's own touch handling
        // runs.
        leftDisable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        leftDisable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is refused: the button stays unchecked, the stored left action is unchanged
        // and the right long-click stays on.
        assertFalse(leftDisable.isChecked());
        assertEquals(left, GameSettings.INSTANCE.getMouseLeftAction());
        assertTrue(rightLongClick.isChecked());
    }

    @Test
    public void draggingTheSettingsIconDoesNotOpenTheDialog() {
        CloudGameActivity game = CloudGameHost.startGame();
        long now = SystemClock.uptimeMillis();
        // A quick drag of the icon to the right: the finger goes down, moves and lifts where it moved to.
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        // The move from x 5 to x 150 between down and up makes this a drag of the icon rather than
        // a tap.
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150f, 5f, 0));
        game.ivGameSetting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.getSettingDialog().isShowing());
    }
}
