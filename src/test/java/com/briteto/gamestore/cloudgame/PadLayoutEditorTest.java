/*
 * Walks the whole pad-editor path from one game screen: settings dialog, control-mode dialog, the
 * editor started for a result, adding a handle key, then naming and saving. It then parses the
 * content field of handleAddV2 as a Program. Finally it hands the editor's result back to the game
 * screen by hand and checks that the new program is current and first in the picker's user list.
 */
package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.cloud.setting.ProgramPickerDialog;
import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A new pad layout with an added key, made from the in-game settings, is saved with its keys, played, and listed among the user's programs. */
@RunWith(RobolectricTestRunner.class)
public class PadLayoutEditorTest {

    /**
     * Idling after the click lets dialogs and posted work appear before the next lookup.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewPadLayoutIsSavedWithItsKeysAndListed() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> game.currentProgram != null); // the game's own program, which would else come after the new one
        game.getSettingDialog().show();
        // The settings dialog is kept so that the display-mode row can be clicked later.
        Dialog settings = ShadowDialog.getLatestDialog();
        click(settings, R.id.layout_control_mode);
        click(ShadowDialog.getLatestDialog(), android.R.id.icon2);
        // The same intent is used to build the editor and, later, to deliver its result.
        Intent open = shadowOf(game).getNextStartedActivityForResult().intent;
        CustomGamePadLayoutActivity editor = Robolectric.buildActivity(CustomGamePadLayoutActivity.class, open).setup().get();

        editor.findViewById(R.id.game_keyboard_custom_edit_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The handle dialog's A key adds one key to the layout being edited.
        editor.getKeyboardHandleDialog().requireView().findViewById(R.id.game_keyboard_edit_handle_a).performClick();
        editor.findViewById(R.id.game_keyboard_custom_edit_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving asks for a name in a new dialog, and confirming it sends handleAddV2 and finishes
        // the editor.
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.etContent)).setText("我的手柄");
        click(naming, R.id.btn_sure);
        waitFor(editor::isFinishing);
        String content = CloudGameHost.field(TestBackend.server().last("api/handleAddV2").body, "content");
        CustomLayoutBean.Program saved = new Gson().fromJson(content, CustomLayoutBean.Program.class);
        assertEquals("我的手柄", saved.getProgramName());
        assertTrue(saved.getViewDataList().size() >= 2);
        // The saved JSON is the assertion message, so a failure shows it.
        assertTrue(content, saved.getViewDataList().stream().anyMatch(key -> key.getKeyboardCode() == 4096));

        ShadowActivity result = shadowOf(editor);
        // The two activities were built separately, so the editor's result code and intent are
        // forwarded to the game screen by hand.
        shadowOf(game).receiveResult(open, result.getResultCode(), result.getResultIntent());
        assertEquals(57, game.currentProgram.getId());
        click(settings, R.id.layout_display_mode);
        ProgramPickerDialog picker = game.programPicker;
        // The picker loads the user's programs on its own request, and the new one is expected
        // first.
        waitFor(() -> !picker.userPrograms.isEmpty());
        assertEquals("我的手柄", picker.userPrograms.get(0).getName());
    }
}
