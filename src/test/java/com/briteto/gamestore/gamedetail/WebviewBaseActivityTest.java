/*
 * Runs the in-app web page screen under Robolectric, reaching it both from the privacy dialog of a
 * first start and through startLoadUrl. The first test follows the Intent that the agreement link
 * starts into a WebviewBaseActivity. It checks the loaded URL, the title and the JsBridge
 * registered under interactObj. The second test takes the page's WebViewClient and checks which
 * links stay in the WebView and which go to another app.
 */
package com.briteto.gamestore.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.webbridge.JsBridge;
import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WebviewBaseActivityTest {
    @Test
    public void theUserAgreementLinkOfTheFirstStartLoadsItsPage() {
        SpUtils.putString("autu", ""); // a first start shows the privacy dialog
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement text comes from the latest dialog, which the welcome screen showed during
        // setup.
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_up);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);

        // The click only starts an Intent; building the activity from that Intent is what loads
        // the page.
        Intent started = shadowOf(welcome).getNextStartedActivity();
        WebviewBaseActivity page = Robolectric.buildActivity(WebviewBaseActivity.class, started).setup().get();
        assertEquals("https://portal.example/wap/userPact.html", shadowOf(page.webview).getLastLoadedUrl());
        assertEquals("《用户协议》", page.tv_title.getText().toString());
        assertTrue(shadowOf(page.webview).getJavascriptInterface("interactObj") instanceof JsBridge);
    }

    @Test
    public void aLinkFromABridgedPageToAnotherHostOpensOutsideTheWebView() {
        // The backend.url system property can point the page elsewhere; otherwise a local address
        // is used.
        String page = System.getProperty("backend.url", "http://127.0.0.1:18731/") + "wap/notice.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewBaseActivity.startLoadUrl(caller, page, "公告");
        Intent started = shadowOf(caller).getNextStartedActivity();
        WebviewBaseActivity screen = Robolectric.buildActivity(WebviewBaseActivity.class, started).setup().get();
        WebViewClient client = shadowOf(screen.webview).getWebViewClient();

        // true means the client handled the link itself: the WebView stays on the first page and a
        // VIEW Intent for the outside URL is started instead.
        assertTrue(client.shouldOverrideUrlLoading(screen.webview, "https://elsewhere.example/page"));
        assertEquals(page, shadowOf(screen.webview).getLastLoadedUrl());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://elsewhere.example/page", opened.getDataString());

        // A page on the same host is also reported as handled, but this time it is loaded into the
        // WebView itself.
        String next = page.replace("notice.html", "detail.html");
        assertTrue(client.shouldOverrideUrlLoading(screen.webview, next));
        assertEquals(next, shadowOf(screen.webview).getLastLoadedUrl());
    }
}
