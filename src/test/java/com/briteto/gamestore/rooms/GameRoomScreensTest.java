package com.briteto.gamestore.rooms;

import static backend.TestBackend.fields;
import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.MainProgramTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.GameRoomDetailActivity;
import com.briteto.gamestore.ui.activity.GameRoomListActivity;
import com.briteto.gamestore.ui.activity.together.RoomPlayingActivity;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;

import java.util.ArrayList;

import backend.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The game-room screens that the host starts by intent: each opens on its layout and asks the
 * server for what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoomScreensTest {
    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void theRoomListOfAGameShowsItsRooms() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRoomListActivity.class)
                .putExtra("gameid", "7").putExtra("gameName", "拳皇").putExtra("gameKey", "kof");
        GameRoomListActivity list = Robolectric.buildActivity(GameRoomListActivity.class, intent).setup().get();
        assertEquals(list.getString(R.string.Room_list), list.tv_title.getText().toString());
        waitFor(() -> list.mRy.getAdapter() != null && list.mRy.getAdapter().getItemCount() == 1);
        list.mRy.measure(0, 0);
        list.mRy.layout(0, 0, 1000, 2000);
        assertTrue(texts(list.mRy, new ArrayList<>()).contains("房间ID: 21"));
        assertEquals("7", fields(TestBackend.server().last("room/roomList").body).get("game_id"));
    }

    @Test
    public void aRoomsDetailOpensAndLoadsItsGame() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameRoomDetailActivity.start2(caller, "7", "kof");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameRoomDetailActivity detail = Robolectric.buildActivity(GameRoomDetailActivity.class, intent).setup().get();
        assertEquals("房间详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> TestBackend.server().last("pages/gameDetail") != null
                && "7".equals(fields(TestBackend.server().last("pages/gameDetail").body).get("gid")));
        waitFor(() -> TestBackend.server().last("order/payType") != null);
    }

    @Test
    public void theHostsGameInARoomStartsAndIsPushedLive() {
        WhaleCloud.getInstance().sdkLoading(RuntimeEnvironment.getApplication(), "", "", "tok-1001", "sn", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomPlayingActivity.class)
                .putExtra("gamekey", "kof").putExtra("role", "2").putExtra("roomName", "一起上分")
                .putExtra("start_game_mode", JyConfig.START_GAME_MODE.GAME_MODE_NORMAL).putExtra("resultDec", "{}");
        ActivityController<RoomPlayingActivity> room = Robolectric.buildActivity(RoomPlayingActivity.class, intent).setup();
        // The push follows the engine's start; the game's settings are asked for on a request of their own.
        waitFor(() -> TestBackend.server().last("jyapi/startPush") != null && TestBackend.server().last("jyapi/getGamesConfig") != null);
        assertEquals("kof", fields(TestBackend.server().last("jyapi/getGamesConfig").body).get("game_key"));
        room.get().finish(); // its idle timer and event subscriptions end with it
        room.destroy();
    }
}
