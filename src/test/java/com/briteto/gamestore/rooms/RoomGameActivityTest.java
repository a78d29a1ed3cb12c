/*
 * Robolectric tests of the room screen reached from the main screen's rooms tab, run on a very
 * tall screen so every list row lays out. setUp finishes leftover activities and stores a user
 * token, user key, IM id and IM signature in SpUtils, so each test starts from the same logged-in
 * state. openRoom drives MainActivity to the room tile, captures the started intent, builds the
 * room screen from it and waits for chat. After that, tests tap seats, chat lines, the mic queue,
 * the online list and the start button, then check TestBackend's requests and the IM's sent
 * messages. viewWithText is the shared depth-first search for labels.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.MainProgramTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.RoomGameGroupMsgAdapter;
import com.briteto.gamestore.bean.together.MsgGroupBean;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.service.JYService;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.module.cloud.dialog.RoomGameUserInfoDialog;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.im.IMManager;
import app.queue.MicLineupDialog;
import backend.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import utils.SpUtils;

/**
 * A room opened from the rooms tab by a user who logged in before: its mic seats, chat and mic queue, and a
 * chat message sent through the IM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RoomGameActivityTest {
    @Before
    public void setUp() {
        TestBackend.server();
        // Finishing every activity first keeps screens from earlier tests out of the way of this
        // test's screens.
        ActivityUtils.finishAllActivities();
        // These SpUtils entries make the app treat the user as logged in and give the IM a stored
        // id and signature to log in with.
        SpUtils.put("user_token", "tok-1001");
        SpUtils.put("user_key", "u1001");
        SpUtils.put("im_userid", "u1001");
        SpUtils.put("im_usersig", "sig-1001");
    }

    /**
     * Returns the first TextView whose text equals the given string in depth-first order, checking
     * a view before its children, or null when none matches.
     */
    public static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The rooms tab, a tap on the room "一起上分", and the room screen that the tap starts. */
    static RoomGameActivity openRoom() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_bar_4).performClick();
        // The rooms tab loads its list from the backend, so the test waits for the room title
        // before looking it up.
        waitFor(() -> viewWithText(main.getWindow().getDecorView(), "一起上分") != null);
        // The loop below climbs from the label to the first ancestor with a click listener, which
        // is the view that takes the tap.
        View room = viewWithText(main.getWindow().getDecorView(), "一起上分");
        while (!room.hasOnClickListeners()) room = (View) room.getParent();
        room.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomGameActivity.class.getName(), started.getComponent().getClassName());
        // Room id 11 is also the group suffix checked in group-11 and the room_id sent with
        // playGame in later tests.
        assertEquals("11", started.getStringExtra("roomId"));
        RoomGameActivity activity = Robolectric.buildActivity(RoomGameActivity.class, started).setup().get();
        // Waiting for chat items makes sure the room's first answer is shown before any test acts
        // on the screen.
        waitFor(() -> activity.ry_chat.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void aRoomFromTheRoomsTabShowsItsUsersChatAndMicQueue() {
        RoomGameActivity room = openRoom();
        // The seats and the chat are filled in one answer, and shown once the screen is laid out next.
        waitFor(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("房主小王", "阿强", "欢迎来到一起上分")));
        List<String> shown = texts(room.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("房主小王") && shown.contains("阿强"));
        assertTrue(shown.toString(), shown.contains("欢迎来到一起上分"));

        // The seat label is searched only inside the seat list, and the loop climbs to the view
        // that owns the click.
        View seat = viewWithText(room.ry_head, "阿强");
        while (!seat.hasOnClickListeners()) seat = (View) seat.getParent();
        seat.performClick();
        // Idling runs the fragment transaction that shows the user card before the card is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment card = room.getSupportFragmentManager().findFragmentByTag(RoomGameUserInfoDialog.class.getName());
        waitFor(() -> texts(card.requireView(), new ArrayList<>()).contains("ID：u3003"));
        // The roomUserInfo request must name the tapped user.
        assertTrue(TestBackend.server().last("room/roomUserInfo").body.contains("u3003"));
        assertEquals("正在排麦", room.tv_tenant_status.getText().toString());

        room.tv_tenant_status.performClick();
        // The wait holds until the queue dialog shows and its list contains the queued user from
        // the answer.
        waitFor(() -> room.mikeDialog != null && room.mikeDialog.isShowing()
                && texts(room.mikeDialog.dialog.getWindow().getDecorView(), new ArrayList<>()).contains("排麦的小李"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("排麦的小李"));
        // The queue dialog asks roomUser with apply_mike, the queue list as opposed to the
        // online_user list used further down.
        assertTrue(TestBackend.server().last("room/roomUser").body.contains("apply_mike"));
    }

    /** A chat line of another user: a tap on its name opens that user's card, a tap on the line itself opens nothing. */
    @Test
    public void tappingTheNameOfAChatLineOpensThatUsersCard() {
        RoomGameActivity room = openRoom();
        // An anonymous TextMessageBean with only its sender, nick name and display text overridden
        // is fed in as if the IM had delivered a line from u3003.
        room.onReceiveMessage(new TextMessageBean() {
            @Override public String getSender() { return "u3003"; }
            @Override public String getNickName() { return "阿强"; }
            @Override public String onGetDisplayString() { return "来一局"; }
        }, false);
        // The name is its own view, with a colon and a space after it, and the lookup matches that
        // text exactly.
        waitFor(() -> viewWithText(room.ry_chat, "阿强: ") != null);
        View name = viewWithText(room.ry_chat, "阿强: ");

        // findContainingItemView gives the row that holds the name, so this click lands on the
        // line and not on the name.
        room.ry_chat.findContainingItemView(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, room.getSupportFragmentManager().findFragmentByTag(RoomGameUserInfoDialog.class.getName()));

        name.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment card = room.getSupportFragmentManager().findFragmentByTag(RoomGameUserInfoDialog.class.getName());
        waitFor(() -> texts(card.requireView(), new ArrayList<>()).contains("ID：u3003"));
    }

    /** A chat row that showed a user's line and is shown again for a bulletin, as the list reuses its rows. */
    @Test
    public void aReusedChatRowOfABulletinReportsNoEarlierLine() {
        // Both callbacks add to this list, so a callback of either kind from the click makes it
        // non-empty.
        List<MsgGroupBean> told = new ArrayList<>();
        RoomGameGroupMsgAdapter adapter = new RoomGameGroupMsgAdapter(new RoomGameGroupMsgAdapter.MsgGroupActionListener() {
            @Override public void onMsgNameClick(MsgGroupBean msgBean) { told.add(msgBean); }
            @Override public void onMsgClick(MsgGroupBean msgBean) { told.add(msgBean); }
        });
        // The holder is made with view type 0 on a plain FrameLayout parent, so the adapter is
        // exercised without a RecyclerView.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        MsgGroupBean line = new MsgGroupBean();
        line.setUserid("u3003");
        line.setName("阿强");
        line.setMsg("来一局");
        // Binding the user line first gives the row its click handling for that line.
        adapter.convert(row, line);
        MsgGroupBean bulletin = new MsgGroupBean();
        bulletin.setMsg("欢迎来到一起上分");
        bulletin.setSystemBulletin(true);
        // Rebinding the same holder to a bulletin with no user id or name repeats what row reuse
        // does.
        adapter.convert(row, bulletin);

        row.itemView.performClick();
        // On failure the message prints whichever beans the click reported.
        assertTrue(told.toString(), told.isEmpty());
    }

    @Test
    public void cancellingTheMicQueueWithoutAnApplyOfOnesOwnClosesTheQueue() throws Exception {
        String main = "src/test/resources/main/";
        // Dropping the current user's user_info entry from the recorded roomUser answer leaves a
        // queue with no apply of the user's own.
        try (AutoCloseable users = TestBackend.answer("room/roomUser", Files.readString(Paths.get(main + "room/roomUser.json"))
                .replace("\"user_info\": {\"headimg\": \"\", \"nickname\": \"我\", \"rank\": 0, \"apply_id\": 0},", ""))) {
            RoomGameActivity room = openRoom();
            room.tv_tenant_status.performClick();
            waitFor(() -> room.mikeDialog != null && room.mikeDialog.isShowing());
            MicLineupDialog queue = room.mikeDialog;
            // The button still offers to cancel without an own apply, and tapping it must close
            // the dialog.
            assertEquals("取消排麦", queue.micButton.getText().toString());
            queue.micButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!queue.isShowing());
        }
    }

    @Test
    public void anOnlineListThatComesBackWithoutUsersClearsTheOpenDialog() throws Exception {
        // The same recorded answer serves as the online list once apply_mike is renamed to
        // online_user.
        String online = Files.readString(Paths.get("src/test/resources/main/room/roomUser.json")).replace("apply_mike", "online_user");
        RoomGameActivity room = openRoom();
        try (AutoCloseable users = TestBackend.answer("room/roomUser", online)) {
            room.findViewById(R.id.tv_online_num).performClick();
            // The user of the first page, and again of the next page that the list asks for at its end.
            waitFor(() -> room.onlineUserDialog != null && room.onlineUserDialog.isShowing()
                    && room.onlineUserDialog.adapter.getData().size() == 2);
        }
        // With (?s) the regex spans line breaks and greedily replaces everything from the first [
        // to the last ] with null, so the lists come back as null and the open dialog must empty
        // its adapter.
        try (AutoCloseable users = TestBackend.answer("room/roomUser", online.replaceAll("(?s)\\[.*\\]", "null"))) {
            room.findViewById(R.id.tv_online_num).performClick();
            waitFor(() -> room.onlineUserDialog.adapter.getData().isEmpty());
        }
    }

    @Test
    public void theOwnersStartStartsTheRoomsGame() throws Exception {
        String main = "src/test/resources/main/";
        // With user_role changed from 1 to 2, the room info describes the owner, whose start
        // button starts the game; the playGame answer is the recorded started variant.
        try (AutoCloseable owner = TestBackend.answer("room/refreshRoomInfo",
                     Files.readString(Paths.get(main + "room/refreshRoomInfo.json")).replace("\"user_role\": \"1\"", "\"user_role\": \"2\""));
             AutoCloseable started = TestBackend.answer("jyapi/playGame", Files.readString(Paths.get(main + "jyapi/playGame-started.json")))) {
            RoomGameActivity room = openRoom();
            ServiceController<JYService> service = Robolectric.buildService(JYService.class, // as the main screen starts it
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
            room.findViewById(R.id.ll_video_play_or_lineup).performClick();
            waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
            // The service is destroyed once the game screen has been started, before the intent is
            // checked.
            service.destroy();

            Intent game = shadowOf(room).getNextStartedActivity();
            assertEquals(CloudGameActivity.class.getName(), game.getComponent().getClassName());
            // The parcelled params must carry the sc id 7 from the playGame answer.
            assertEquals(7, ((CloudGameParams) game.getParcelableExtra("extra_params")).getScId());
            String sent = TestBackend.server().last("jyapi/playGame").body;
            // The playGame form must carry the room's game key and the room id 11 from openRoom.
            assertEquals("kingdom", TestBackend.fields(sent).get("game_key"));
            assertEquals("11", TestBackend.fields(sent).get("room_id"));
        }
    }

    /** Another room joined while a room screen is open: Android brings that screen forward with the new room's start. */
    @Test
    public void anotherRoomStartedWhileARoomIsOpenOpensThatRoom() {
        RoomGameActivity room = openRoom();
        // Starting room 12 from the open room captures the intent that would be delivered back to
        // this same activity.
        RoomGameActivity.start(room, "12");
        Intent again = shadowOf(room).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(room, again); // FLAG_ACTIVITY_REORDER_TO_FRONT
        // On the new intent the screen finishes itself and starts a fresh room screen for the new
        // id.
        assertTrue(room.isFinishing());
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomGameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("roomId"));
    }

    @Test
    public void aChatMessageGoesOutThroughTheImAndShowsInTheChat() {
        IMManager.Companion.getInstance().logout(null); // a new run: the IM login of the last one is gone
        RuntimeEnvironment.getApplication().onCreate(); // the start logs in with the stored IM id and signature
        RoomGameActivity room = openRoom();
        room.tv_speak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The speak tap shows the input dialog, and its edit text and send button are reached
        // through the dialog.
        room.inputDialog.editText.setText("大家好");
        room.inputDialog.findViewById(R.id.rf_btn).performClick();
        waitFor(() -> texts(room.ry_chat, new ArrayList<>()).contains("大家好"));
        List<V2TIMMessage> sent = V2TIMManager.getMessageManager().getSentMessages();
        V2TIMMessage last = sent.get(sent.size() - 1);
        // The message must go to the group of room 11 with the typed text, and the input dialog
        // must close after sending.
        assertEquals("group-11", last.getGroupID());
        assertEquals("大家好", last.getTextElem().getText());
        assertTrue(!room.inputDialog.isShowing());
    }
}
