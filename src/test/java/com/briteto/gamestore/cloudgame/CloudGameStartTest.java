package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.jyengine.WhaleCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A play answer opens the game screen, which starts the session in the engine and lays out the game's control program; leaving ends the session. */
@RunWith(RobolectricTestRunner.class)
public class CloudGameStartTest {

    @Test
    public void aPlayAnswerStartsTheGameWithTheGamesControlProgram() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> game.loadingContainer.getVisibility() == View.GONE);
        assertTrue(WhaleCloud.getInstance().isGameRunning());
        assertTrue(TestBackend.server().last("api/handle/programList").body.contains("jy-kof97"));
        waitFor(() -> TestBackend.server().last("jyapi/displayGrade") != null);
        assertEquals("701", CloudGameHost.field(TestBackend.server().last("jyapi/displayGrade").body, "sc_id"));
        waitFor(() -> game.currentProgram != null);
        assertEquals("键鼠方案", game.currentProgram.getProgramName());
        assertEquals(3, game.currentProgram.getViewDataList().size());
    }

    @Test
    public void leavingTellsTheServerTheSessionAndStopsItInTheEngine() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> WhaleCloud.getInstance().isGameRunning());
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.statusDialog.dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(game::isFinishing);
        assertEquals("701", CloudGameHost.field(TestBackend.server().last("jyapi/stopGame").body, "sc_id"));
        assertFalse(WhaleCloud.getInstance().isGameRunning());
    }
}
