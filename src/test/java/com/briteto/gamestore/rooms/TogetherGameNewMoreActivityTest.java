/*
 * Opens the room list for label 5 and waits for its two rooms from room/moreRoomList, checking the
 * title and the more_id sent. It then binds row 1 by hand and taps it with a canned joinRoom
 * answer. It checks that the join check and the join both carry room 9002 and that
 * RoomGameActivity is started with that roomId.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.answer;
import static backend.TestBackend.fields;
import static backend.TestBackend.server;
import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.rooms.RoomSearchHost.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.ui.activity.together.TogetherGameNewMoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class TogetherGameNewMoreActivityTest {
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        server();
    }

    @Test
    public void aLabelListsItsRoomsAndATapJoinsOne() throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // The "5" must arrive as more_id in the list request and the last argument as the screen's
        // title.
        TogetherGameNewMoreActivity.start(tab, "", "5", "一起上分");
        TogetherGameNewMoreActivity screen = Robolectric.buildActivity(TogetherGameNewMoreActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView rooms = screen.mRy;
        // The room list's answer comes off the main thread, so the test polls until the adapter
        // holds both rooms.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().size() == 2);
        assertEquals("一起上分", screen.tv_title.getText().toString());
        assertEquals("5", fields(server().last("room/moreRoomList").body).get("more_id"));

        // Row 1 is created and bound directly through the adapter so its rl_item can be clicked
        // without layout.
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(1));
        rooms.getAdapter().bindViewHolder(row, 1);
        try (AutoCloseable join = answer("room/joinRoom", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"room_id\":9002}}")) {
            click(row.itemView.findViewById(R.id.rl_item));
            // peek leaves the intent in place, so getNextStartedActivity below still returns it
            // after the canned answer is removed.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        }
        // Both requests are read from the server's record, which outlives the closed join answer.
        assertEquals("9002", fields(server().last("room/joinOrCreateRoom/check").body).get("room_id"));
        assertEquals("9002", fields(server().last("room/joinRoom").body).get("room_id"));
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomGameActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("9002", room.getStringExtra("roomId"));
    }
}
