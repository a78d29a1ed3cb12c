/*
 * Tests H5 game launches from the main page's JavaScript bridge. PlayGame with type 3 asks
 * jyapi/playGame on a local server whose encrypted answer carries a zip link on that server. The
 * app downloads the zip, unpacks it under the files folder and starts H5GamesActivity with
 * gamePath and scId. Other tests cover a bad download and the share data request after the game
 * leaves the screen and comes back. Each test starts its own server and activities, which tearDown
 * closes.
 */
package com.briteto.roamtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;

import backend.BackendStandIn;

import com.briteto.roamtool.dialog.LoadingDialog;
import com.briteto.roamtool.rt.AESCBCUtil;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.H5GamesActivity;
import com.briteto.roamtool.ui.MainActivity;
import com.miretix.chrome.ChromeWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class H5GameTest {
    /**
     * Set inside each test so tearDown can close them; game stays null in tests that never open
     * the game screen.
     */
    private BackendStandIn server;
    private ActivityController<MainActivity> main;
    private ActivityController<H5GamesActivity> game;

    @After
    public void tearDown() {
        if (game != null) {
            game.destroy();
        }
        main.destroy();
        server.stop();
    }

    /**
     * The data's playGame answer with the game's download link on this run's server (the data name
     * the build's default port), encrypted again as the app's AESCBCUtil reads it.
     */
    private static String playGameAnswer() throws Exception {
        // The data file's data.result holds the game's JSON encrypted, which AESCBCUtil decrypts.
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(Paths.get("src/test/resources/portal/jyapi/playGame.json")), StandardCharsets.UTF_8));
        JSONObject game = new JSONObject(AESCBCUtil.decrypt(answer.getJSONObject("data").getString("result")));
        // down_link is pointed at this run's server so the download reaches the test server's
        // h5/jump.zip.
        game.put("down_link", System.getProperty("backend.url", "http://127.0.0.1:18731/") + "h5/jump.zip");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // KEY and IV are read from AESCBCUtil's static fields by reflection, so the re-encrypted
        // text is what its decrypt reads back.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ReflectionHelpers.<byte[]>getStaticField(AESCBCUtil.class, "KEY"), "AES"),
                new IvParameterSpec(ReflectionHelpers.<byte[]>getStaticField(AESCBCUtil.class, "IV")));
        // NO_WRAP keeps the Base64 text on one line inside the JSON string.
        answer.getJSONObject("data").put("result", Base64.encodeToString(cipher.doFinal(game.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        return answer.toString();
    }

    @Test
    public void h5GameDownloadsUnpacksAndOpens() throws Exception {
        // Only jyapi/playGame is overridden; h5/jump.zip comes from the copied data.
        server = PortalHost.startAnswering("jyapi/playGame", playGameAnswer());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        // The page's interface named interactObj is the bridge the web page calls.
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        bridge.PlayGame("{\"type\":3,\"ad\":0,\"game_key\":\"jump\"}");
        // The activity is started only after the download and unpacking, so the files can be
        // checked right away.
        Intent started = PortalHost.nextStarted(H5GamesActivity.class);
        assertEquals("jump", PortalHost.form(server.last("jyapi/playGame").body).get("game_key"));
        assertEquals("GET", server.last("h5/jump.zip").method);
        String gamePath = started.getStringExtra("gamePath");
        File index = new File(RuntimeEnvironment.getApplication().getFilesDir(), "jump/index.html");
        // gamePath is "file:" followed by the absolute path of jump/index.html in the files
        // folder.
        assertEquals("file:" + index.getAbsolutePath(), gamePath);
        assertTrue(index.isFile());
        assertEquals(501, started.getIntExtra("scId", 0));

        game = Robolectric.buildActivity(H5GamesActivity.class, started).setup();
        ChromeWebView view = game.get().findViewById(R.id.cwv_main);
        assertEquals(gamePath, view.getOriginalUrl());
        // The opened game asks api/shareData with its game_key off the main thread, so the test
        // polls for it.
        PortalHost.waitFor(() -> server.last("api/shareData") != null);
        assertEquals("jump", PortalHost.form(server.last("api/shareData").body).get("game_key"));
    }

    @Test
    public void aDownloadFailingItsChecksumOpensNoGame() throws Exception {
        // The zip path answers with plain text instead of the archive, so the downloaded file
        // fails the checksum.
        server = PortalHost.startAnswering("h5/jump.zip", "not the game", "jyapi/playGame", playGameAnswer());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        bridge.PlayGame("{\"type\":3,\"ad\":0,\"game_key\":\"jump\"}");
        PortalHost.waitFor(() -> server.last("h5/jump.zip") != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The loading dialog closing marks the end of the failed download's handling.
        PortalHost.waitFor(() -> !loading.isShowing());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Neither the unpacked index nor the cached zip may be left behind after the failure.
        assertFalse(new File(files, "jump/index.html").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "h5game/jump.zip").exists());
        // Drains every started intent; none may be the H5 game screen.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(H5GamesActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aGameLeftAndTakenUpAgainKeepsAskingForItsShareData() throws Exception {
        // shareData answers status 500, so the game keeps needing it.
        server = PortalHost.startAnswering("api/shareData", "{\"status\":500}", "jyapi/playGame", playGameAnswer());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");
        bridge.PlayGame("{\"type\":3,\"ad\":0,\"game_key\":\"jump\"}");
        Intent started = PortalHost.nextStarted(H5GamesActivity.class);
        game = Robolectric.buildActivity(H5GamesActivity.class, started).setup();
        PortalHost.waitFor(() -> server.last("api/shareData") != null);

        game.pause().stop(); // the player goes to another app
        // Idles 1.5 s on the looper's clock and in real time before counting, so requests already
        // under way are counted.
        PortalHost.idle(1500);
        long asked = server.requests().stream().filter(r -> r.path.equals("api/shareData")).count();
        game.restart().start().resume(); // and comes back
        // Coming back must send at least one more shareData request than were sent while the game
        // was away.
        PortalHost.waitFor(() -> server.requests().stream().filter(r -> r.path.equals("api/shareData")).count() > asked);
    }
}
