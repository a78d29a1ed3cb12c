/*
 * Robolectric tests, run under the roamtool App, of the JavaScript interface that the main
 * screen's ChromeWebView exposes as interactObj, plus the service's token request. setUp starts a
 * local backend through PortalHost, and tearDown stops any running game, destroys the screens and
 * then stops the backend. bridge() builds MainActivity and takes the interface object from the web
 * view's shadow, so each call is made the way the page would make it. The tests cover stored
 * settings, the user token and engine load, the cloud game start, the rewarded-ad timeout, QQ
 * sharing, and getToken answering its listener.
 */
package com.briteto.roamtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendStandIn;

import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.rt.api.AsApiRequest;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;
import com.briteto.roamtool.ui.RewardVideoAdActivity;
import com.miretix.chrome.ChromeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class JavaScriptBridgeTest {
    /**
     * Started fresh for each test and stopped in tearDown; last(path) gives its latest recorded
     * request.
     */
    private BackendStandIn server;
    private ActivityController<MainActivity> main;
    private ActivityController<CloudGameActivity> game;

    @Before
    public void setUp() throws Exception {
        server = PortalHost.start(null);
    }

    @After
    public void tearDown() {
        // The game is stopped on the engine before its screen is destroyed, so the next test
        // starts with no game running.
        if (game != null) {
            WhaleCloud.getInstance().stopGame("test");
            game.destroy();
        }
        if (main != null) {
            main.destroy();
        }
        server.stop();
    }

    /**
     * Sets the main field so tearDown can destroy the screen, and looks the interface up under the
     * name the page uses.
     */
    private JavaScriptMethod bridge() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        return (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");
    }

    @Test
    public void pageSettingsAreKeptWithDefaultsAndDeviceFieldsAreAnswered() throws Exception {
        JavaScriptMethod bridge = bridge();
        // Unset keys answer with defaults, for example 0 for free_off and gamepad for opmode,
        // until SetConfigToTool stores a value.
        assertEquals("0", bridge.GetConfigFormTool("{\"key\":\"free_off\"}"));
        assertEquals("gamepad", bridge.GetConfigFormTool("{\"key\":\"opmode\"}"));
        assertTrue(bridge.SetConfigToTool("{\"key\":\"opmode\",\"content\":\"keyboard\"}"));
        assertEquals("keyboard", bridge.GetConfigFormTool("{\"key\":\"opmode\"}"));

        // GetMultiConfigFormTool takes a comma-separated key list and answers a JSON object with
        // one field per key, here mixing a stored setting with device fields.
        JSONObject fields = new JSONObject(bridge.GetMultiConfigFormTool("{\"key\":\"opmode,version_code,os,channel_key\"}"));
        assertEquals("keyboard", fields.getString("opmode"));
        assertEquals("1001069", fields.getString("version_code"));
        assertEquals("Android", fields.getString("os"));
        assertEquals("official", fields.getString("channel_key"));
        // Exactly four fields means no keys beyond the four requested are added to the answer.
        assertEquals(4, fields.length());
    }

    @Test
    public void userTokenLoadsTheEngineAndPlayGameStartsTheCloudGame() {
        JavaScriptMethod bridge = bridge();

        assertTrue(bridge.SetUserToken("{\"user_token\":\"tok-7\"}"));
        assertEquals("tok-7", RtConstants.userToken);
        // The engine loads when the token's answer has come (the stand-in's sdkLoaded), not when it was asked for.
        PortalHost.waitFor(() -> server.last("jyapi/getToken") != null && JyConfig.getInstance().bs_render_type == 1
                && server.last("api/handleList") != null && ReflectionHelpers.<Boolean>getField(WhaleCloud.getInstance(), "sdkLoaded"));
        // The getToken form must send the token given through the bridge.
        assertEquals("tok-7", PortalHost.form(server.last("jyapi/getToken").body).get("user_token"));

        bridge.PlayGame("{\"type\":1,\"ad\":0,\"game_key\":\"jy-kof97\"}");
        // nextStarted returns the CloudGameActivity intent that PlayGame starts.
        Intent started = PortalHost.nextStarted(CloudGameActivity.class);
        assertEquals("jy-kof97", PortalHost.form(server.last("jyapi/playGame").body).get("game_key"));
        // CloudGameConfig must hold the sc id taken from the playGame answer.
        assertEquals(501, CloudGameConfig.as_sc_id);

        game = Robolectric.buildActivity(CloudGameActivity.class, started).setup();
        TextView state = game.get().findViewById(R.id.tv_game_state);
        // The state label is polled until the screen shows the game as running.
        PortalHost.waitFor(() -> "游戏中".equals(state.getText().toString()));
        assertTrue(WhaleCloud.getInstance().isGameRunning());
    }

    @Test
    public void seeAdWithNoAdToShowRetriesForTwelveSecondsThenReturnsWithoutAReward() {
        JavaScriptMethod bridge = bridge();
        bridge.SeeAd();
        Intent started = PortalHost.nextStarted(RewardVideoAdActivity.class);
        RewardVideoAdActivity ad = Robolectric.buildActivity(RewardVideoAdActivity.class, started).setup().get();
        // Eleven seconds of retries leave the ad screen open, two more pass the twelve-second
        // limit and finish it, and no award request is sent.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(ad.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
        assertNull(server.last("api/ads/award"));
    }

    @Test
    public void shareToQqFromThePageSaysQqIsMissing() {
        ((App) RuntimeEnvironment.getApplication()).loadAgreeProtocol("sn-1", "m"); // as once the user has agreed
        JavaScriptMethod bridge = bridge();
        // shareUrl accepts the request at once, while the missing-QQ toast appears later, so the
        // toast is awaited.
        assertTrue(bridge.shareUrl("http://127.0.0.1/p", "t", "d", null, true, true));
        PortalHost.waitFor(() -> "您未安装QQ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theServiceTokenRequestAnswersItsListener() {
        // Slot 0 holds the body or the exception and slot 1 holds the code; the array lets the
        // anonymous listener write results that the test reads.
        Object[] answer = new Object[2];
        AsApiRequest.getInstance().getToken(new OnApiRequestListener() {
            @Override
            public void onResponse(String responseBody, int code, String msg) {
                answer[0] = responseBody;
                answer[1] = code;
            }

            @Override
            public void onFailure(Exception e) {
                answer[0] = e;
            }
        });
        PortalHost.waitFor(() -> answer[0] != null);
        // The body must contain the token that the test backend hands out, and the code must be
        // 200.
        assertTrue(String.valueOf(answer[0]), String.valueOf(answer[0]).contains("cloud-token-1"));
        assertEquals(200, answer[1]);
    }
}
