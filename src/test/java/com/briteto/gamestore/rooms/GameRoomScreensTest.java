/*
 * Robolectric tests of the game-room list, room detail and room playing screens, each built from
 * the intent its caller would send and mostly checked against the requests it makes to TestBackend
 * and the views it fills. setUp starts the backend before any screen exists. hostsGame loads the
 * WhaleCloud engine first and starts the playing screen with role 2 and extras for the game start.
 * audiencesView starts it with role 1 on an RTMP path. Tests of the playing screen finish and
 * destroy their controllers themselves. Several tests drive dialogs through
 * ShadowDialog.getLatestDialog and idle the main looper between clicks.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.fields;
import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.MainProgramTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.GameRoomDetailActivity;
import com.briteto.gamestore.ui.activity.GameRoomListActivity;
import com.briteto.gamestore.ui.activity.together.RoomPlayingActivity;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import java.util.ArrayList;

import backend.TestBackend;

import utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game-room screens that the host starts by intent: each opens on its layout and asks the
 * server for what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoomScreensTest {
    @Before
    public void setUp() {
        // Calling server() before each test makes sure the backend is running when the first
        // screen sends its requests.
        TestBackend.server();
    }

    @Test
    public void theRoomListOfAGameShowsItsRooms() {
        // The extras carry the game id, display name and key that the list screen reads; the game
        // id 7 is what comes back as game_id in the request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRoomListActivity.class)
                .putExtra("gameid", "7").putExtra("gameName", "拳皇").putExtra("gameKey", "kof");
        GameRoomListActivity list = Robolectric.buildActivity(GameRoomListActivity.class, intent).setup().get();
        assertEquals(list.getString(R.string.Room_list), list.tv_title.getText().toString());
        // The screen's own layout gives the list its rows.
        waitFor(() -> list.mRy.getChildCount() == 1);
        // texts gathers the strings of every TextView under the list, so the room ID label is
        // found in any row.
        assertTrue(texts(list.mRy, new ArrayList<>()).contains("房间ID: 21"));
        // The latest roomList request must carry the game id taken from the intent.
        assertEquals("7", fields(TestBackend.server().last("room/roomList").body).get("game_id"));
        // An open room (is_open 1) is entered without a password.
        list.mRy.getChildAt(0).findViewById(R.id.rootLayout).performClick();
        // The detail screen is started after the tap's handling runs, so the test polls for the
        // started intent instead of reading it at once.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(GameRoomDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRoomsDetailOpensAndLoadsItsGame() {
        // The detail screen is reached through its static start helper, which builds the intent
        // from the game id and key.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameRoomDetailActivity.start(caller, "7", "kof");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameRoomDetailActivity detail = Robolectric.buildActivity(GameRoomDetailActivity.class, intent).setup().get();
        assertEquals("房间详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The wait needs both a gameDetail request and a gid of 7 in it, so it passes only once
        // this screen's request has gone out.
        waitFor(() -> TestBackend.server().last("pages/gameDetail") != null
                && "7".equals(fields(TestBackend.server().last("pages/gameDetail").body).get("gid")));
        waitFor(() -> TestBackend.server().last("order/payType") != null);
        // The state label offers to cancel a queue when none is known; the game picture asks for the game's sessions.
        detail.findViewById(R.id.tv_bottom_state).performClick();
        // The dialog's strings are gathered from its window's decor view.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())
                .contains("检测到您在其他游戏已经有排队,是否取消排队，加入当前队列？"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the main looper has run
        detail.findViewById(R.id.iv_top_bg).performClick();
        waitFor(() -> TestBackend.server().last("game/record") != null);
        // The picture tap must send game/record with the same game id as the detail screen.
        assertEquals("7", fields(TestBackend.server().last("game/record").body).get("game_id"));
    }

    @Test
    public void aRoomQueuesCardSheetWithOnePayTypeSelectsIt() throws Exception {
        SpUtils.putString("account_diamond", "30"); // less than the first card's 50
        // With a single pay type in the answer, the card sheet is expected to select it without
        // any tap on a type.
        try (AutoCloseable types = TestBackend.answer("order/payType", "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"id\":2,\"img\":\"\",\"text\":\"支付宝\"}]}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            GameRoomDetailActivity.start(caller, "7", "kof");
            GameRoomDetailActivity detail = Robolectric.buildActivity(GameRoomDetailActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            waitFor(() -> TestBackend.server().last("api/card/list") != null); // asked for once the pay types came in
            // Idling runs the UI work queued by the answers before the picture is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            detail.findViewById(R.id.iv_top_bg).performClick(); // no session: the game is queued
            // The newest dialog is checked for the accelerate view so the wait ends only on the
            // queue dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_accelerate) != null);
            // The accelerate button opens the card sheet, which then becomes the newest dialog
            // that the assertions read.
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_accelerate).performClick();

            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // The expected label is the pay button's text once the only pay type is selected with
            // a balance below the card's diamond price.
            assertEquals("立即支付￥5", ((TextView) sheet.findViewById(R.id.tv_ljtk)).getText().toString());
        }
    }

    /** A room's game screen as its host starts it, on a loaded engine. */
    private static ActivityController<RoomPlayingActivity> hostsGame() {
        // sdkLoading runs before the screen so the engine counts as loaded when the host screen
        // starts its game.
        WhaleCloud.getInstance().sdkLoading(RuntimeEnvironment.getApplication(), "", "", "tok-1001", "sn", null);
        // The 33 under the empty extra key is what later comes back as sc_id in the startPush
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomPlayingActivity.class)
                .putExtra("gamekey", "kof").putExtra("role", "2").putExtra("roomName", "一起上分")
                .putExtra("start_game_mode", JyConfig.START_GAME_MODE.GAME_MODE_NORMAL).putExtra("resultDec", "{}").putExtra("", 33);
        ActivityController<RoomPlayingActivity> room = Robolectric.buildActivity(RoomPlayingActivity.class, intent).setup();
        return room;
    }

    /** A room's game screen as its audience opens it, on the room's live stream. */
    private static ActivityController<RoomPlayingActivity> audiencesView() {
        // No engine is loaded for the audience, and the rtmp path is the stream its live player
        // plays.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomPlayingActivity.class)
                .putExtra("gamekey", "kof").putExtra("role", "1").putExtra("roomName", "一起上分")
                .putExtra("path", "rtmp://127.0.0.1/live/21");
        ActivityController<RoomPlayingActivity> room = Robolectric.buildActivity(RoomPlayingActivity.class, intent).setup();
        return room;
    }

    @Test
    public void theHostsGameInARoomStartsAndIsPushedLive() {
        ActivityController<RoomPlayingActivity> room = hostsGame();
        // The push follows the engine's start; the game's settings are asked for on a request of their own.
        waitFor(() -> TestBackend.server().last("jyapi/startPush") != null && TestBackend.server().last("jyapi/getGamesConfig") != null);
        assertEquals("kof", fields(TestBackend.server().last("jyapi/getGamesConfig").body).get("game_key"));
        // The sc_id sent with startPush must be the 33 put under the empty extra key.
        assertEquals("33", fields(TestBackend.server().last("jyapi/startPush").body).get("sc_id"));
        room.get().finish(); // its idle timer and event subscriptions end with it
        room.destroy();
    }

    /** The room's game is heard while the room shows and silenced once the room is in the background. */
    @Test
    public void theRoomsGameIsHeardOnScreenAndSilentInTheBackground() {
        ActivityController<RoomPlayingActivity> room = hostsGame();
        // The engine must be unmuted while shown, muted after pause and stop, and unmuted again
        // after restart, start and resume.
        assertFalse(WhaleCloud.getInstance().isMuted());
        room.pause().stop();
        assertTrue(WhaleCloud.getInstance().isMuted());
        room.restart().start().resume();
        assertFalse(WhaleCloud.getInstance().isMuted());
        room.get().finish();
        room.destroy();
    }

    @Test
    public void anAudienceTappingTheMouseModeButtonTogglesIt() {
        ActivityController<RoomPlayingActivity> room = audiencesView();
        // fbMouseMode is a field of the screen, so the click goes straight to the button.
        room.get().fbMouseMode.performClick();
        assertTrue(room.get().fbMouseMode.isSelected());
        room.get().finish();
        room.destroy();
    }

    @Test
    public void anAudienceLeavingTheRoomStopsTheLiveStream() {
        ActivityController<RoomPlayingActivity> room = audiencesView();
        room.get().finish();
        room.pause().stop().destroy();
        // The player is read after destroy, and its isPlaying value must be 0.
        assertEquals(0, room.get().livePlayer.isPlaying());
    }

    @Test
    public void anAudienceBackFromTheBackgroundHearsTheLiveStreamAgain() {
        ActivityController<RoomPlayingActivity> room = audiencesView();
        // The cast gives access to isAudioPaused on the player the screen holds.
        V2TXLivePlayerImpl player = (V2TXLivePlayerImpl) room.get().livePlayer;
        room.pause().stop();
        assertTrue(player.isAudioPaused());
        room.restart().start().resume();
        assertFalse(player.isAudioPaused());
        room.get().finish();
        room.destroy();
    }
}
