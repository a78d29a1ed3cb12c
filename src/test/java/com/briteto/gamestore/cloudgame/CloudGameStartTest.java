package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.jyengine.WhaleCloud;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A play answer opens the game screen, which starts the session in the engine and lays out the game's control program; leaving ends the session. */
@RunWith(RobolectricTestRunner.class)
public class CloudGameStartTest {

    @Test
    public void aPlayAnswerStartsTheGameWithTheGamesControlProgram() {
        CloudGameActivity game = CloudGameHost.startGame();
        // The game's program comes on requests of its own, beside the engine's start.
        waitFor(() -> game.loadingContainer.getVisibility() == View.GONE && game.currentProgram != null);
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
        // The archive list's start-up answer closes the screen's loading dialog, as a failed displayGrade or walkthroughList
        // answer would (the test data has both): leave after it came, so that it cannot close the saving dialog below.
        waitFor(() -> game.archiveList != null);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.statusDialog.dialog.findViewById(R.id.ok_btn).performClick();
        // Once the server has the stop, the game is saved for 2 s before the screen closes.
        waitFor(() -> game.loadingDialog != null && game.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(game::isFinishing);
        assertEquals("701", CloudGameHost.field(TestBackend.server().last("jyapi/stopGame").body, "sc_id"));
        assertFalse(WhaleCloud.getInstance().isGameRunning());
    }

    /** The game is heard while its screen shows and silenced while the screen is in the background. */
    @Test
    public void theGameIsHeardOnScreenAndSilentInTheBackground() {
        ActivityController<CloudGameActivity> game = CloudGameHost.startGameScreen();
        assertFalse(WhaleCloud.getInstance().isMuted());
        game.pause();
        assertTrue(WhaleCloud.getInstance().isMuted());
        game.resume();
        assertFalse(WhaleCloud.getInstance().isMuted());
    }

    /** Cancelling an archive's sale withdraws it from sale, as the game detail's cancel does, and deletes no save. */
    @Test
    public void cancellingASaleWithdrawsTheArchiveAndDeletesNoSave() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> game.archiveList != null);
        game.postCancelArchiveSale("55");
        waitFor(() -> TestBackend.server().last("archive/del") != null);
        assertEquals("55", CloudGameHost.field(TestBackend.server().last("archive/del").body, "archive_id"));
        assertNull(TestBackend.server().last("archive/v2.0/del"));
    }

    /** Deleting a save removes that save, and withdraws no sale. */
    @Test
    public void deletingASaveDeletesItAndCancelsNoSale() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> game.archiveList != null);
        game.postVersionDelete("3");
        waitFor(() -> TestBackend.server().last("archive/v2.0/del") != null || TestBackend.server().last("archive/del") != null);
        assertNull(TestBackend.server().last("archive/del"));
        assertEquals("3", CloudGameHost.field(TestBackend.server().last("archive/v2.0/del").body, "version"));
    }
}
