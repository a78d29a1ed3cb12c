/*
 * Asks the room check to join room 31 against canned answers: the user check says a password is
 * needed and the join call answers status 430. The test types a password into the dialog that
 * opens and confirms it. It then checks the toast, the join request's form fields, that the dialog
 * is still open and that no activity was started.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.answer;
import static backend.TestBackend.fields;
import static backend.TestBackend.server;
import static backend.TestBackend.waitFor;
import static com.briteto.gamestore.rooms.RoomSearchHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomPasswordTest {
    /**
     * Every test starts with no activities left from earlier tests and with the test backend
     * running.
     */
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        server();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRoomStaysClosed() throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // Both canned answers are AutoCloseable, so they are removed when the try block ends;
        // isNeedPassword 1 is what sends the check to the password dialog.
        try (AutoCloseable check = answer("room/roomUserCheck",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"isNeedPassword\":1,\"userInfo\":{\"room_id\":0,\"inRoomRole\":0,\"inQueue\":0,\"inGame\":0}}}");
             AutoCloseable join = answer("room/joinRoom", "{\"status\":430,\"msg\":\"password mismatch\"}")) {
            CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(tab, 31, 1);
            // The check's answer arrives off the main thread, so the test polls for the dialog
            // instead of asserting right away.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_password)).setText("0000");
            click(dialog.findViewById(R.id.btn_confirm));
            // This is the toast text the app shows for the refused join (status 430).
            waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
            // The last joinRoom request body is parsed as form fields; the 31 passed to
            // checkRoomStatus must arrive as room_id.
            Map<String, String> sent = fields(server().last("room/joinRoom").body);
            assertEquals("31", sent.get("room_id"));
            assertEquals("0000", sent.get("password"));
            // A refused join leaves the dialog open for another try and starts no room activity.
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(tab).getNextStartedActivity());
        }
    }
}
