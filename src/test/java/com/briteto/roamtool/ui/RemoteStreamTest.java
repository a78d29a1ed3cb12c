/*
 * Tests the remote-device stream against a local signalling server and the backend server. It
 * covers signing in through the portal's bridge, connecting to a device, and the GameNewActivity
 * stream screen with its saved keys or gamepad layout. It also covers the key and gamepad input
 * the engine records, leaving, and signing in again after a failed attempt. sent checks the
 * signalling's received messages, key finds an on-screen button by its label, and touch sends one
 * touch to a view. Input is read from WhaleCloud's record, cleared right before each touch
 * sequence so only those events count.
 */
package com.briteto.roamtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendStandIn;
import backend.SignalingStandIn;

import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.gamestore.Tools.gametool.dialog.GameInputKeyboardDialog;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tController;
import com.briteto.roamtool.JavaScriptMethod;
import com.briteto.roamtool.PortalHost;
import com.briteto.roamtool.R;
import com.briteto.roamtool.SettingPageJavaScriptMethod;
import com.briteto.roamtool.rt2.RtWhaleCloud;
import com.miretix.chrome.ChromeWebView;

import java.util.List;

import utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Connecting to a remote device that the signalling accepts opens its stream screen; leaving ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RemoteStreamTest {
    private SignalingStandIn signaling;
    private BackendStandIn server;
    private ActivityController<MainActivity> portal;

    @Before
    public void setUp() throws Exception {
        // The signalling listens on the port from signaling.port, or 18754 if unset; the third
        // test restarts it on the same port.
        signaling = SignalingStandIn.start(Integer.getInteger("signaling.port", 18754));
        // getMsLimit hands the app the signalling's address, so the sign-in goes there.
        server = PortalHost.startAnswering("api/device/getMsLimit",
                "{\"status\":200,\"data\":{\"ms\":{\"url\":\"" + signaling.url() + "\"}}}");
    }

    @After
    public void tearDown() throws Exception {
        // The engine connection is a singleton that would otherwise outlive the test.
        RtWhaleCloud.getInstance().disconnect2Ms();
        // The stored preferences outlive the test (utilcode keeps the first application): later portals start signed out.
        SpUtils.getInstance().remove("userToken");
        // Null in tests that build only GameNewActivity.
        if (portal != null) {
            portal.destroy();
        }
        signaling.close();
        server.stop();
    }

    /**
     * A plain substring match of "key":"<name>" in any received message, so it depends on the JSON
     * having no space after the colon.
     */
    private boolean sent(String key) {
        for (String message : signaling.received()) {
            if (message.contains("\"key\":\"" + key + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at direct children and returns the first TBBtnView whose text equals the label,
     * or null.
     */
    private static TBBtnView key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TBBtnView && label.contentEquals(((TBBtnView) child).getText())) {
                return (TBBtnView) child;
            }
        }
        return null;
    }

    /**
     * Down time and event time are both now, and the point is (5, 5) in the view's own
     * coordinates. The event goes straight to the view, with no hit-testing through its parents.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0));
    }

    @Test
    public void anAcceptedConnectionStreamsWithTheChosenLayoutAndLeavingEndsIt() {
        // The layout chosen in an earlier session: keys and mouse, with the key A.
        CustomLayoutBean.Program chosen = new CustomLayoutBean.Program();
        chosen.setGamePad(false);
        CustomLayoutBean.ViewData a = new CustomLayoutBean.ViewData();
        a.setLayoutData("btn_a", 120, 120, 40, 40, 160, 160, "a", 65);
        chosen.getViewDataList().add(a);
        // Saved under STREAMING, which the stream screen reads back to draw key A further down.
        CacheManager.saveGameLastLayout("STREAMING", chosen);

        portal = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = portal.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");
        bridge.SetUserToken("{\"user_token\":\"user-token-1\"}");
        // The sign-in goes to the signalling once a token is set.
        PortalHost.waitFor(() -> signaling.received().toString().contains("sign_in"));
        // Signed in: the app has the signalling's acknowledgement (it reports it to the backend's log).
        PortalHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals("api/user/logger")
                && "ms登录成功".equals(PortalHost.form(r.body).get("content"))));

        // Connecting asks the signalling to verify and to turn, and it opens the stream screen.
        assertTrue(bridge.ApplyForConnect("{\"device_id\":\"dev-9\"}"));
        Intent opened = PortalHost.nextStarted(GameNewActivity.class);
        assertTrue(sent("ManualVerifySign") && sent("SendTurnSign"));

        GameNewActivity game = Robolectric.buildActivity(GameNewActivity.class, opened).setup().get();
        assertTrue(game.svVideoRender.isShown());
        assertNotNull(game.tvQos);
        // The stream sends the RTC start and the settings, and the saved layout's A key then
        // appears.
        PortalHost.waitFor(() -> sent("StartRtcSign") && sent("ChangeSettingSign"));
        PortalHost.waitFor(() -> key(game.flyLayoutContainer, "A") != null);

        // Cleared so that only the two touches below are counted.
        WhaleCloud.getInstance().clearRecord();
        TBBtnView keyA = key(game.flyLayoutContainer, "A");
        touch(keyA, MotionEvent.ACTION_DOWN);
        touch(keyA, MotionEvent.ACTION_UP);
        List<List<KeyEvent>> keys = WhaleCloud.getInstance().getSentKeyboard();
        // One batch per touch: the first holds key code 65 from the saved layout, the second the
        // release.
        assertEquals(2, keys.size());
        assertEquals(65, keys.get(0).get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).get(0).getAction());

        game.onBackPressed();
        assertTrue(game.isFinishing());
        // Leaving the stream finishes it and tells the signalling to close the remote connection.
        PortalHost.waitFor(() -> sent("CloseRemoteConnectSign"));
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void theGamepadKeptFromTheLastStreamPressesTheEngineGamepad() {
        // A stream switched to the gamepad on its settings page keeps the generated layout when it is left.
        ActivityController<GameNewActivity> last = Robolectric.buildActivity(GameNewActivity.class).setup();
        // Opens the settings page, then waits until its bridge is attached before calling it.
        last.get().gameSettingDialog.show(last.get());
        ChromeWebView settingsPage = last.get().gameSettingDialog.getView();
        PortalHost.waitFor(() -> shadowOf(settingsPage).getJavascriptInterface("interactObj") != null);
        ((SettingPageJavaScriptMethod) shadowOf(settingsPage).getJavascriptInterface("interactObj"))
                .SetGameConfig("{\"column\":\"opmode\",\"config\":{\"opmode\":\"gamepad\"}}");
        // Switching to gamepad replaces the layout with the generated pad of 13 views.
        PortalHost.waitFor(() -> last.get().currProgram.getViewDataList().size() == 13);
        CustomLayoutBean.ViewData savedA = last.get().currProgram.getViewDataList().stream()
                .filter(v -> v.getBtnName().endsWith("/tb_a")).findFirst().get();
        // The first stream is ended fully, so that the next one starts from what it kept.
        last.pause().stop().destroy();

        // No layout is saved by the test here; the second stream restores the pad the first one
        // kept.
        ActivityController<GameNewActivity> next = Robolectric.buildActivity(GameNewActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The pad is the container's first child, and its buttons are direct children of it.
        ViewGroup pad = (ViewGroup) next.get().flyLayoutContainer.getChildAt(0);
        TBBtnView a = key(pad, "A");
        // A must sit within one pixel of where the first stream placed it.
        assertEquals(savedA.getLeft(), a.getLeft(), 1);
        assertEquals(savedA.getTop(), a.getTop(), 1);
        WhaleCloud.getInstance().clearRecord();
        touch(a, MotionEvent.ACTION_DOWN);
        touch(a, MotionEvent.ACTION_UP);
        TBBtnView lt = key(pad, "LT");
        touch(lt, MotionEvent.ACTION_DOWN);
        touch(lt, MotionEvent.ACTION_UP);
        touch(pad.findViewById(R.id.vdv_dpad).findViewById(VirtualDirectionView.ID_UP), MotionEvent.ACTION_DOWN);
        List<tController> states = WhaleCloud.getInstance().getSentGamepad();
        // Five states, one per touch in order: A down, A up, LT down, LT up, then D-pad up down.
        // So index 0 is A's press, 2 is LT's press and 4 is the D-pad's.
        assertEquals(5, states.size());
        assertEquals(0x1000, states.get(0).wButtons);
        // The trigger byte reads -1, which is 0xFF as a signed Java byte.
        assertEquals(-1, states.get(2).bLeftTrigger);
        assertEquals(0x0001, states.get(4).wButtons);
        next.pause().stop().destroy();
    }

    @Test
    public void signingOutWhileTheSignallingIsUnreachableAndInAgainSignsIn() throws Exception {
        // Closed before sign-in, so the first attempt finds nothing listening.
        signaling.close(); // the signalling does not answer the first sign-in
        portal = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = portal.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");
        bridge.SetUserToken("{\"user_token\":\"user-token-1\"}");
        PortalHost.waitFor(() -> server.last("api/device/getMsLimit") != null);
        // Gives the failed attempt time to run before signing out.
        PortalHost.idle(1000);
        bridge.UserLogout();

        // A new signalling on the same port; the second token must reach it with a fresh sign_in.
        signaling = SignalingStandIn.start(Integer.getInteger("signaling.port", 18754));
        bridge.SetUserToken("{\"user_token\":\"user-token-2\"}");
        PortalHost.waitFor(() -> signaling.received().toString().contains("sign_in"));
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void aCancelledKeyOfTheInputKeyboardIsNoLongerHeld() {
        ActivityController<GameNewActivity> stream = Robolectric.buildActivity(GameNewActivity.class).setup();
        // The settings drawer's second entry opens the input keyboard.
        stream.get().dmvGameSetting.getChildAt(1).performClick();
        // Lets the keyboard dialog be shown before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GameInputKeyboardDialog keyboard = stream.get().virtualKeyboardController.getInputKeyboardDialog();
        View a = keyboard.requireView().findViewById(com.briteto.gamestore.R.id.btn_keyboard_a);
        View s = keyboard.requireView().findViewById(com.briteto.gamestore.R.id.btn_keyboard_s);

        WhaleCloud.getInstance().clearRecord();
        // Cleared so the batches below come only from these touches.
        touch(a, MotionEvent.ACTION_DOWN);
        // The system cancels the touch on A (the keyboard loses the gesture) instead of lifting the finger.
        touch(a, MotionEvent.ACTION_CANCEL);
        touch(s, MotionEvent.ACTION_DOWN);
        List<List<KeyEvent>> keys = WhaleCloud.getInstance().getSentKeyboard();
        // The last batch is the one sent for S's press. Just one press event in it shows that A is
        // no longer sent as held.
        List<KeyEvent> last = keys.get(keys.size() - 1);
        assertEquals(1, last.size());
        assertEquals(KeyEvent.ACTION_DOWN, last.get(0).getAction());
        // The stream is destroyed here because portal stays null in this test.
        stream.pause().stop().destroy();
    }
}
