/*
 * Checks that HandleListActivity resets a connected gamepad's keys for the first player. setUp
 * registers a gamepad device with Robolectric's InputManager, then starts the server. The test
 * swaps two keys through WhaleCloud, resets them from the screen's dialog, and checks both the
 * ACache copy and the live GameHandleBind state.
 */
package com.belbevan.gamestore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.widget.TextView;

import backend.BackendStandIn;

import com.belbevan.common.util.ACache;
import com.belbevan.gamestore.activity.HandleListActivity;
import com.briteto.cloudgame.WhaleCloud;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.GameHandleBind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HandleListActivityTest {
    private BackendStandIn server;
    private ActivityController<HandleListActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A gamepad plugged into this machine.
        InputDevice pad = ShadowInputDevice.makeInputDeviceNamed("Test Pad");
        // makeInputDeviceNamed sets only the name, so the id and sources fields are set by
        // reflection, giving id 5 and the gamepad source.
        ReflectionHelpers.setField(pad, "mId", 5);
        ReflectionHelpers.setField(pad, "mSources", InputDevice.SOURCE_GAMEPAD);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((InputManager) app.getSystemService(Context.INPUT_SERVICE)).addInputDevice(pad);
        server = TvHost.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void resetsAPadToItsDefaultKeys() {
        // The first player has swapped two keys.
        WhaleCloud.getInstance().setHandleKey(0, 96, 97);
        controller = Robolectric.buildActivity(HandleListActivity.class).setup();
        final HandleListActivity activity = controller.get();
        final TextView p1 = activity.findViewById(R.id.p1_name);
        TvHost.waitFor(() -> "Test Pad".equals(p1.getText().toString()));
        assertEquals(97, GameHandleBind.getInstance(activity).getPlayer(0).getHandleKeys().get(4).getMappingKeyCode());

        activity.findViewById(R.id.handle_one).performClick();
        // Item 0 of the pad's dialog is chosen and then confirmed. Success toasts 已恢复.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TvHost.waitFor(() -> "已恢复".equals(ShadowToast.getTextOfLatestToast()));

        // The players are cached under PLAYERS as a GamePlayer array. Index 0 is the first player,
        // who must have both keys back.
        GamePlayer saved = ((GamePlayer[]) ACache.get(activity).getAsObject("PLAYERS"))[0];
        assertEquals(96, saved.getHandleKeys().get(4).getMappingKeyCode());
        assertEquals(97, saved.getHandleKeys().get(5).getMappingKeyCode());
        // The live binding must hold the reset keys too, not only the cache.
        assertEquals(96, GameHandleBind.getInstance(activity).getPlayer(0).getHandleKeys().get(4).getMappingKeyCode());
    }
}
