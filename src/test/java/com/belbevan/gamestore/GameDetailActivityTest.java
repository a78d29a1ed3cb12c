/*
 * Drives GameDetailActivity for game 7 against the server's data. The details load, and playing
 * starts RtcActivity with the game's extras. A collect request that the data cannot answer toasts
 * its HTTP code, and a queued start shows the place in the queue, which can then be cancelled.
 * Each test waits for the game's name before clicking.
 */
package com.belbevan.gamestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.TestBackend;

import com.belbevan.gamestore.activity.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wwyl.sg.RtcActivity;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private BackendStandIn server;
    private ActivityController<GameDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TvHost.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheGameAndStartsItInTheStreamPlayer() {
        // The id goes in as an int extra but reaches the server as the form string 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("GAME_ID", 7);
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        final GameDetailActivity activity = controller.get();
        final TextView name = activity.findViewById(R.id.game_name);
        TvHost.waitFor(() -> "拳皇97".equals(name.getText().toString()));
        assertEquals("7", TvHost.form(server.last("api/gameDetails").body).get("game_id"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_lay).getVisibility());

        activity.findViewById(R.id.play).performClick();
        // peek leaves the started intent in place; getNextStartedActivity below consumes it.
        TvHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("7", TvHost.form(server.last("api/playGame").body).get("game_id"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RtcActivity.class.getName(), started.getComponent().getClassName());
        // The player gets the game's name, id, game server and a key map as string extras. The key
        // map is only checked to be present.
        assertEquals("kof97", started.getStringExtra("KEY_GAME"));
        assertEquals("7", started.getStringExtra("KEY_GAME_ID"));
        assertEquals("gs-1", started.getStringExtra("KEY_GS"));
        assertNotNull(started.getStringExtra("KEY_KEYMAP"));
        Robolectric.buildActivity(RtcActivity.class, started).setup().destroy(); // the player closes: the game ends
    }

    @Test
    public void aCollectTheServerRefusesToastsTheHttpCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("GAME_ID", 7);
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        final GameDetailActivity activity = controller.get();
        TvHost.waitFor(() -> "拳皇97".equals(((TextView) activity.findViewById(R.id.game_name)).getText().toString()));
        activity.findViewById(R.id.collect).performClick(); // the test data hold no api/collectGame: a 404
        // The toast shows the HTTP status in brackets.
        TvHost.waitFor(() -> "网络错误(404)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", TvHost.form(server.last("api/collectGame").body).get("game_id"));
    }

    @Test
    public void aQueuedStartShowsThePlaceInTheQueue() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("GAME_ID", 7);
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        final GameDetailActivity activity = controller.get();
        TvHost.waitFor(() -> "拳皇97".equals(((TextView) activity.findViewById(R.id.game_name)).getText().toString()));
        // The answer is swapped into the TV data folder only until the dialog appears. Status 201,
        // with queue_pos and play_queue_id, is expected to queue the start instead of opening the
        // player. Closing puts the former answer back for other tests.
        try (AutoCloseable queued = TestBackend.answer("src/test/resources/tv", "api/playGame",
                "{\"status\":201,\"msg\":\"queued\",\"data\":{\"queue_pos\":0,\"play_queue_id\":5}}")) {
            activity.findViewById(R.id.play).performClick();
            TvHost.waitFor(() -> queueText() != null);
        }
        // queue_pos counts those ahead: none, so the first place.
        assertEquals("排队中，您排在第1位", queueText());
        queueDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 取消排队
        TvHost.waitFor(() -> server.last("api/stopQueue") != null);
        // The cancel request names the queue entry by the play_queue_id from the swapped answer.
        assertEquals("5", TvHost.form(server.last("api/stopQueue").body).get("play_queue_id"));
    }

    /**
     * Returns the showing AlertDialog that has a message, as the queue dialog does; dialogs
     * without a message are skipped. Returns null when none is shown.
     */
    private static AlertDialog queueDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getMessage() != null) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /**
     * Null until the queue dialog shows; after that, its message text.
     */
    private static String queueText() {
        return queueDialog() == null ? null : shadowOf(queueDialog()).getMessage().toString();
    }
}
