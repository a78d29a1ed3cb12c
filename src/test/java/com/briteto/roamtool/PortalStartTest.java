package com.briteto.roamtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendStandIn;

import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;
import com.briteto.roamtool.ui.SplashActivity;
import com.miretix.chrome.ChromeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PortalStartTest {
    private BackendStandIn server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = PortalHost.start(null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void splashOpensThePortalPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showSplash", false));

        controller = Robolectric.buildActivity(MainActivity.class, next).create();
        ChromeWebView page = controller.get().findViewById(R.id.cwv_main);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "wap/dist30/#?statusBarHeight="));
        controller.start().resume().visible();
        assertTrue(shadowOf(page).getJavascriptInterface("interactObj") instanceof JavaScriptMethod);
    }
}
