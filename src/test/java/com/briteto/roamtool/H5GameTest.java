package com.briteto.roamtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import backend.BackendStandIn;

import com.briteto.roamtool.dialog.LoadingDialog;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.H5GamesActivity;
import com.briteto.roamtool.ui.MainActivity;
import com.miretix.chrome.ChromeWebView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class H5GameTest {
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

    @Test
    public void h5GameDownloadsUnpacksAndOpens() throws Exception {
        server = PortalHost.start(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        bridge.PlayGame("{\"type\":3,\"ad\":0,\"game_key\":\"jump\"}");
        Intent started = PortalHost.nextStarted(H5GamesActivity.class);
        assertEquals("jump", PortalHost.form(server.last("jyapi/playGame").body).get("game_key"));
        assertEquals("GET", server.last("h5/jump.zip").method);
        String gamePath = started.getStringExtra("gamePath");
        File index = new File(RuntimeEnvironment.getApplication().getFilesDir(), "jump/index.html");
        assertEquals("file:" + index.getAbsolutePath(), gamePath);
        assertTrue(index.isFile());
        assertEquals(501, started.getIntExtra("scId", 0));

        game = Robolectric.buildActivity(H5GamesActivity.class, started).setup();
        ChromeWebView view = game.get().findViewById(R.id.cwv_main);
        assertEquals(gamePath, view.getOriginalUrl());
        PortalHost.waitFor(() -> server.last("api/shareData") != null);
        assertEquals("jump", PortalHost.form(server.last("api/shareData").body).get("game_key"));
    }

    @Test
    public void aDownloadFailingItsChecksumOpensNoGame() throws Exception {
        server = PortalHost.startAnswering("h5/jump.zip", "not the game");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChromeWebView page = main.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        bridge.PlayGame("{\"type\":3,\"ad\":0,\"game_key\":\"jump\"}");
        PortalHost.waitFor(() -> server.last("h5/jump.zip") != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        PortalHost.waitFor(() -> !loading.isShowing());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        assertFalse(new File(files, "jump/index.html").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "h5game/jump.zip").exists());
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(H5GamesActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
