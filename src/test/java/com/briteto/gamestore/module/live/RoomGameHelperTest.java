/*
 * Exercises RoomGameHelper.giveMasterControl against the TestBackend server, with scripted answers
 * for the check and give endpoints. The check answer with status 4001 makes the helper show a
 * confirmation dialog. The test waits for that dialog, clicks ok_btn and then waits for the
 * completion callback. Finally it reads the request sent to the give endpoint and the shared
 * CloudGameManager input flag, which the @After method sets back to enabled.
 */
package com.briteto.gamestore.module.live;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CloudGameManager;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Handing the game's master control to a room member from the member's card. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameHelperTest {
    @After
    public void giveTheInputBack() {
        CloudGameManager.Companion.getInstance().setInputEnabled(true); // the manager outlives the test
    }

    @Test
    public void controlHandedOverAfterTheServersQuestionLeavesTheOwnerNoInput() throws Exception {
        TestBackend.server();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Input starts enabled, so the final assertFalse proves that the handover switched it off.
        CloudGameManager.Companion.getInstance().setInputEnabled(true);
        List<String> done = new ArrayList<>();
        // The server asks first (status 4001); the owner confirms and the control moves.
        try (AutoCloseable check = TestBackend.answer("room/controlPower/checkPower",
                     "{\"status\": 4001, \"msg\": \"该用户正在控制游戏，是否继续？\"}");
             AutoCloseable give = TestBackend.answer("room/controlPower/givePowerToUser",
                     "{\"status\": 200, \"msg\": \"ok\", \"data\": {\"user_key\": \"u3003\"}}")) {
            // The lambda must return a value, so it returns null; its entry in done is the only
            // signal that the whole flow finished.
            RoomGameHelper.INSTANCE.giveMasterControl("11", "u3003", () -> {
                done.add("given");
                return null;
            });
            // The question is shown only after the check answer arrives, so the test polls until a
            // dialog is both present and showing before clicking its ok button.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog question = ShadowDialog.getLatestDialog();
            question.findViewById(R.id.ok_btn).performClick();
            waitFor(() -> !done.isEmpty());
        }
        // The give request's form fields must carry type master.
        assertEquals("master", TestBackend.fields(TestBackend.server().last("room/controlPower/givePowerToUser").body).get("type"));
        assertFalse(CloudGameManager.Companion.getInstance().isInputEnabled());
    }
}
