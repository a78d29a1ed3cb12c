/*
 * Checks the entered state of the VoiceRoomManager singleton, using the user key and IM signature
 * stored through SpUtils. An ActionCallback logs each outcome into results. enter() builds an
 * anchor-role request for room 42 and idles the main looper so that the callback has fired before
 * the assertions run. The @After method leaves the room so that the next test starts outside it.
 */
package com.briteto.gamestore.module.voiceroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;
import voice.ActionCallback;
import voice.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class VoiceRoomManagerTest {
    private final VoiceRoomManager voice = VoiceRoomManager.Companion.getInstance();
    private final List<String> results = new ArrayList<>();
    /**
     * Success adds entered and failure adds error followed by the code, so the list shows both the
     * order and the kind of each outcome.
     */
    private final ActionCallback callback = new ActionCallback() {
        @Override
        public void onSuccess() {
            results.add("entered");
        }

        @Override
        public void onError(int code, String desc) {
            results.add("error " + code);
        }
    };

    @After
    public void leave() {
        voice.leaveRoom();
    }

    private void enter() {
        voice.enterRoom(new RequestBuilder().setRoomId("42").setRole(TRTCCloudDef.TRTCRoleAnchor), callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRoomIsEnteredOnceWithTheStoredSignatureAndLeft() {
        SpUtils.putString("user_key", "u1");
        SpUtils.putString("im_usersig", "sig");
        enter();
        assertTrue(voice.isEntered());
        // A second enter while already inside adds nothing to results, so entered is recorded only
        // once.
        enter();
        assertEquals(Arrays.asList("entered"), results);
        voice.leaveRoom();
        assertFalse(voice.isEntered());
    }

    @Test
    public void anEntryWithoutSignatureFailsAndDoesNotBlockTheNext() {
        SpUtils.putString("user_key", "u1");
        // With an empty signature the entry fails with code -1 and the manager stays not entered.
        // A later entry with a signature still succeeds, which shows that the failed attempt left
        // no state blocking it.
        SpUtils.putString("im_usersig", "");
        enter();
        assertFalse(voice.isEntered());
        SpUtils.putString("im_usersig", "sig");
        enter();
        assertEquals(Arrays.asList("error -1", "entered"), results);
        assertTrue(voice.isEntered());
    }
}
