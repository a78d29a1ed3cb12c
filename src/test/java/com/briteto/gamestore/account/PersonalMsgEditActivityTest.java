/*
 * Robolectric tests of the profile edit screen. They cover nickname, signature and sex edits sent
 * to api/user/modifyUser, a save that keeps the signature already on the server, a save whose
 * answer arrives after the screen is destroyed, and an avatar picked from the gallery and
 * uploaded. setUp stores a logged-in session in SpUtils and opens a plain caller activity, whose
 * started intents the tests use to build the screen. The screen first loads the profile from
 * api/user/info, so each test waits until the nickname field shows the loaded name before it edits
 * anything.
 */
package com.briteto.gamestore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.PersonalMsgEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PersonalMsgEditActivityTest {
    /** The screen that opens the one under test (the "my" tab or the settings). */
    private Activity caller;

    @Before
    public void setUp() {
        AccountHost.server();
        // A bare activity is enough for start(); its shadow records the intent the tests then
        // build the screen from.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // This session is what the screen sends: modifyUser carries tok-1001 from here.
        SpUtils.put("user_token", "tok-1001");
        SpUtils.put("user_key", "u1001");
    }

    @Test
    public void profileEditsAreSent() {
        PersonalMsgEditActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PersonalMsgEditActivity edit = Robolectric.buildActivity(PersonalMsgEditActivity.class, intent).setup().get();
        EditText nick = edit.findViewById(R.id.edt_nick);
        // contentEquals is used because getText returns an Editable, not a String.
        AccountHost.waitFor(() -> "玩家1001".contentEquals(nick.getText()));

        nick.setText("新昵称");
        ((EditText) edit.findViewById(R.id.edt_per_sign)).setText("周末联机");
        // Choosing this option makes the request carry sex "2".
        edit.findViewById(R.id.ll_girl).performClick();
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.ll_save).performClick();
        AccountHost.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, String> sent = AccountHost.fields("api/user/modifyUser");
        assertEquals("新昵称", sent.get("nickname"));
        assertEquals("2", sent.get("sex"));
        // The birthday is never typed; "2000-1-1" is the value the screen loaded from the profile.
        assertEquals("2000-1-1", sent.get("birthday"));
        assertEquals("周末联机", sent.get("bio"));
        assertEquals("tok-1001", sent.get("user_token"));
        // After the save the stored token is tok-1002, so the modify answer replaces the session
        // token.
        assertEquals("tok-1002", SpUtils.getString("user_token", ""));
        assertEquals("新昵称", SpUtils.getString("nick_name", ""));
    }

    /** A save that changes only the nickname keeps the signature the server holds. */
    @Test
    public void aSaveWithoutTypingASignatureResendsTheOneHeld() throws Exception {
        // This profile answer carries a bio; the signature field is never typed, yet the save must
        // send that bio back.
        try (AutoCloseable info = TestBackend.answer("api/user/info",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"user_info\":{\"user_key\":\"u1001\",\"nickname\":\"玩家1001\",\"sex\":1,\"birthday\":\"2000-1-1\",\"bio\":\"周末联机\"}}}")) {
            PersonalMsgEditActivity.start(caller);
            PersonalMsgEditActivity edit = Robolectric.buildActivity(PersonalMsgEditActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            EditText nick = edit.findViewById(R.id.edt_nick);
            AccountHost.waitFor(() -> "玩家1001".contentEquals(nick.getText()));
            nick.setText("新昵称");
            edit.findViewById(R.id.ll_save).performClick();
            AccountHost.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Read after the try closes; the server's record of the request stays in place after the
        // override ends.
        assertEquals("周末联机", AccountHost.fields("api/user/modifyUser").get("bio"));
    }

    /** The user saves a new nickname and leaves before the answer: the answer still caches the saved nickname. */
    @Test
    public void aSaveAnsweredAfterTheScreenIsLeftStillCachesTheNickname() {
        PersonalMsgEditActivity.start(caller);
        ActivityController<PersonalMsgEditActivity> edit = Robolectric.buildActivity(PersonalMsgEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        EditText nick = edit.get().findViewById(R.id.edt_nick);
        AccountHost.waitFor(() -> "玩家1001".contentEquals(nick.getText()));
        // Counted before the save, so the wait below ends only once this save's request has
        // reached the server.
        long saved = AccountHost.count("api/user/modifyUser");
        nick.setText("新昵称");
        edit.get().findViewById(R.id.ll_save).performClick();
        // Back closes the wait dialog, and back again the screen, before the answer is handled.
        ShadowDialog.getLatestDialog().cancel();
        edit.pause().stop().destroy();
        AccountHost.waitFor(() -> AccountHost.count("api/user/modifyUser") > saved && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The nickname is cached even though the activity was destroyed before the answer came
        // back.
        assertEquals("新昵称", SpUtils.getString("nick_name", ""));
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        PersonalMsgEditActivity.start(caller);
        PersonalMsgEditActivity edit = Robolectric.buildActivity(PersonalMsgEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.iv_head_edit).performClick();
        // This option opens the gallery, as the ACTION_PICK check below confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_optiondialog_drop).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The gallery answers with a content URI that a file provider serves (here utilcode's).
        File image = new File(edit.getCacheDir(), "picked");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4 by 4 PNG, so the upload has actual image bytes to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority must match a provider declared in the manifest, and the file must sit
        // under one of its paths, or getUriForFile throws IllegalArgumentException.
        Uri picked = FileProvider.getUriForFile(edit, "com.briteto.gamestore.utilcode.fileprovider", image);
        // Hands the URI back as if the gallery had answered the pick request.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Its answer (a toast) too, so that it doesn't come during the next test.
        AccountHost.waitFor(() -> AccountHost.server().last("api/user/headimgChange") != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("tok-1001", AccountHost.fields("api/user/headimgChange").get("user_token"));
        // The body must hold a multipart part named headimg that carries a file name, that is, the
        // picked image sent as a file.
        assertTrue(AccountHost.server().last("api/user/headimgChange").body.contains("name=\"headimg\"; filename=\""));
    }
}
