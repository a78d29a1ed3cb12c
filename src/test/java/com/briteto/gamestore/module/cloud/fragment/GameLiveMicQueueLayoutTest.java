/*
 * Inflates the game live panel into a bare activity, binds its mic queue to a room and plays the
 * owner removing a queued user. The remove entry in the row's popup menu must send
 * room/controlPower/cancelApply and never room/mike/agreeMikeApply.
 */
package com.briteto.gamestore.module.cloud.fragment;

import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.rooms.RoomGameActivityTest.viewWithText;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;

import backend.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live room's mic queue as the owner sees it in the game's live panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class GameLiveMicQueueLayoutTest {
    @Test
    public void theOwnersRemoveOnAQueuedUserCancelsTheRequestAndPullsNoOneOntoTheMic() {
        TestBackend.server();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View panel = LayoutInflater.from(activity).inflate(R.layout.game_live_layout, null);
        activity.setContentView(panel);
        GameLiveMicQueueLayout queue = panel.findViewById(R.id.game_live_mike_layout);
        queue.setVisibility(View.VISIBLE);
        queue.bindRoom("11", "2", 1);
        RecyclerView rows = queue.findViewById(R.id.game_live_mic_queue_rcv);
        waitFor(() -> viewWithText(rows, "排麦的小李") != null);
        // Climbs from the name's text view to the row that is a direct child of the list, where
        // the menu button sits.
        View row = viewWithText(rows, "排麦的小李");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.findViewById(android.R.id.icon1).performClick();
        // The menu is a PopupWindow, found through the application's shadow once the click has
        // opened it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> viewWithText(menu.getContentView(), "移麦") != null);
        // The text view may not be the clickable part of the menu entry, so the loop climbs to the
        // nearest ancestor with a click listener.
        View remove = viewWithText(menu.getContentView(), "移麦");
        while (!remove.hasOnClickListeners()) remove = (View) remove.getParent();
        remove.performClick();
        waitFor(() -> TestBackend.server().last("room/controlPower/cancelApply") != null);
        assertNull(TestBackend.server().last("room/mike/agreeMikeApply"));
    }
}
