/*
 * Checks how the portal is opened. The splash hands over to MainActivity, whose web view loads the
 * portal page from the server's address and gets the interactObj bridge. A link's page url is
 * loaded only when it is on the portal host, and a splash started while a portal exists starts
 * nothing. Each test leaves its last MainActivity controller in controller for tearDown.
 */
package com.briteto.roamtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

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
        // No data folder is given, so the server starts without one.
        server = PortalHost.start(null);
    }

    @After
    public void tearDown() {
        // Every test assigns controller before it ends, so this destroys the last portal it
        // opened.
        controller.destroy();
        server.stop();
    }

    @Test
    public void splashOpensThePortalPage() {
        // Running the whole lifecycle through destroy shows that the splash finishes and hands
        // over during setup, without any waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showSplash", false));

        controller = Robolectric.buildActivity(MainActivity.class, next).create();
        ChromeWebView page = controller.get().findViewById(R.id.cwv_main);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page url is the server's address, then the portal path, then a statusBarHeight
        // parameter in the fragment.
        assertTrue(url, url.startsWith(server.url() + "wap/dist30/#?statusBarHeight="));
        controller.start().resume().visible();
        // The bridge is checked only after start, resume and visible have run.
        assertTrue(shadowOf(page).getJavascriptInterface("interactObj") instanceof JavaScriptMethod);
    }

    @Test
    public void aLinkOpensItsPageOnlyOnThePortalHostAndNoSecondPortalStarts() {
        // A splash brought to the front finishes without starting anything.
        Intent front = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(SplashActivity.class, front).create().get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        controller = portalFromLink("https://elsewhere.example/wap/dist30/#/detail");
        ChromeWebView page = controller.get().findViewById(R.id.cwv_main);
        String shown = shadowOf(page).getLastLoadedUrl();
        // The link to another host does not have its page loaded; the test only asserts that the
        // host is absent.
        assertFalse(shown, shown.contains("elsewhere"));
        // Destroyed before the next link so that the second portal is built fresh.
        controller.destroy();

        String portalPage = "https://rt.portal-host.example/wap/dist30/#/detail";
        controller = portalFromLink(portalPage);
        page = controller.get().findViewById(R.id.cwv_main);
        assertEquals(portalPage, shadowOf(page).getLastLoadedUrl());

        // With a portal already open, a plain splash start finishes and starts no second portal.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the splash from a link carrying a page url, then the portal it opens. */
    private ActivityController<MainActivity> portalFromLink(String url) {
        // The page url travels encoded in the link's url query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("portalapp://open?url=" + Uri.encode(url)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link's data is passed on to the portal's intent unchanged.
        assertEquals(link.getData(), next.getData());
        ActivityController<MainActivity> portal = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Lets posted work, such as the page load, run before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        return portal;
    }
}
