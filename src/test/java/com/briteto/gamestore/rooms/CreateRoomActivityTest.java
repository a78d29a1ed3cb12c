/*
 * Covers CreateRoomActivity in its create and update modes. To create, CheckJoinOrCreateRoomHelper
 * asks room/roomUserCheck, and an answer with room_id 0 makes it start the create screen. The test
 * fills the form, picks the third game in ChooseLibraryGameActivity, passes the chooser's result
 * back by hand and submits; it then checks the createRoom fields and the started RoomGameActivity.
 * In update mode an intent with type update loads room/roomInfo into the form, and saving sends
 * room/updateRoom without a game id and finishes with RESULT_OK.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.answer;
import static backend.TestBackend.fields;
import static backend.TestBackend.server;
import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.rooms.RoomSearchHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper;
import com.briteto.gamestore.ui.activity.ChooseLibraryGameActivity;
import com.briteto.gamestore.ui.activity.together.CreateRoomActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CreateRoomActivityTest {
    /**
     * Finishing all activities keeps screens from an earlier test out of the ActivityUtils stack,
     * and server() is called before any screen makes a request.
     */
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        server();
    }

    @Test
    public void theRoomsTabCreatesARoomWithAChosenGameAndOpensIt() throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent;
        try (AutoCloseable check = answer("room/roomUserCheck",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"isNeedPassword\":0,\"userInfo\":{\"room_id\":0,\"inRoomRole\":0,\"inQueue\":0,\"inGame\":0}}}")) {
            // The 2 passed here is sent as the request's type field, as the assertion after the
            // block shows.
            CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(tab, 0, 2);
            // The create screen is started only after the backend answers, so the test polls with
            // peek, which leaves the intent in place, before taking it.
            waitFor(() -> shadowOf(tab).peekNextStartedActivity() != null);
            intent = shadowOf(tab).getNextStartedActivity();
        }
        assertEquals("2", fields(server().last("room/roomUserCheck").body).get("type"));
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, intent).setup().get();
        assertEquals("创建房间", screen.tv_title.getText().toString());
        screen.edt_room_name.setText("Racers Lounge");
        screen.edt_welcome_speech.setText("Welcome");
        screen.edt_pwd.setText("1234");

        click(screen.ll_choose_game);
        // The game choice is started for a result, and its request intent is needed later to
        // deliver that result back.
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        ChooseLibraryGameActivity chooser = Robolectric.buildActivity(ChooseLibraryGameActivity.class, choose.intent).setup().get();
        RecyclerView games = chooser.mRyRight;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() == 3);
        // The row for position 2 is created and bound by hand instead of being taken from the
        // laid-out list, so it can be clicked whether or not the chooser has laid it out.
        RecyclerView.ViewHolder row = games.getAdapter().createViewHolder(games, games.getAdapter().getItemViewType(2));
        games.getAdapter().bindViewHolder(row, 2);
        click(row.itemView.findViewById(R.id.root_layout));
        // Clicking a game row sets the chooser's result and finishes it.
        assertTrue(chooser.isFinishing());
        // The two screens are built separately, so the chooser's result code and intent are
        // delivered to the create screen here; the game name it shows comes from that intent.
        shadowOf(screen).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("极速狂飙", screen.tv_game_name.getText().toString());

        click(screen.ll_create);
        // The screen finishes once createRoom has been answered, so after this wait both the
        // request and the started room screen are recorded.
        waitFor(() -> screen.isFinishing());
        Map<String, String> sent = fields(server().last("room/createRoom").body);
        assertEquals("103", sent.get("game_id"));
        assertEquals("Racers Lounge", sent.get("room_name"));
        assertEquals("1234", sent.get("password"));
        assertEquals("1", sent.get("is_open"));
        assertEquals("Welcome", sent.get("desc"));
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomGameActivity.class.getName(), room.getComponent().getClassName());
        // The new room is opened by RoomGameActivity with its id in the roomId extra.
        assertEquals("31", room.getStringExtra("roomId"));
    }

    @Test
    public void theRoomSettingsShowTheRoomAndSaveItsChanges() throws Exception {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // The extras type update and roomid switch the screen to settings mode. In that mode it
        // loads the room from room/roomInfo instead of starting with an empty form.
        Intent intent = new Intent(room, CreateRoomActivity.class).putExtra("type", "update").putExtra("roomid", "31")
                .putExtra("gamename", "Star Racer").putExtra("status", "0").putExtra("gamekey", "star");
        try (AutoCloseable info = answer("room/roomInfo", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"room_id\":31,"
                + "\"room_name\":\"Racers Lounge\",\"desc\":\"Welcome\",\"is_open\":2,\"game_info\":{\"game_name\":\"Star Racer\"}}}");
             AutoCloseable update = answer("room/updateRoom", "{\"status\":200,\"msg\":\"ok\"}")) {
            CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, intent).setup().get();
            // The form is filled asynchronously from the roomInfo answer, so the test waits for
            // the room name before it reads the other fields.
            waitFor(() -> "Racers Lounge".equals(screen.edt_room_name.getText().toString()));
            assertEquals("房间设置", screen.tv_title.getText().toString());
            // is_open 2 in the roomInfo answer is what sets this label.
            assertEquals("隐藏", screen.tv_public_or_not.getText().toString());
            assertEquals("Star Racer", screen.tv_game_name.getText().toString());
            assertEquals("31", fields(server().last("room/roomInfo").body).get("room_id"));

            screen.edt_room_name.setText("Night Racers");
            click(screen.ll_create);
            waitFor(() -> screen.isFinishing());
            Map<String, String> sent = fields(server().last("room/updateRoom").body);
            assertEquals("31", sent.get("room_id"));
            assertEquals("Night Racers", sent.get("room_name"));
            // Fields left untouched in the form, is_open and desc, are sent back as they were
            // loaded; an update request carries no game_id.
            assertEquals("2", sent.get("is_open"));
            assertEquals("Welcome", sent.get("desc"));
            assertFalse(sent.containsKey("game_id"));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }
}
