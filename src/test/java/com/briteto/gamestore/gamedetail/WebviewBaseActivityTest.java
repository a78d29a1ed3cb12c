/*
 * Checks that tapping the user-agreement link in the welcome screen's first-start dialog leads to
 * a web page screen that loads the agreement URL, shows its title and registers the JavaScript
 * bridge. The welcome activity only records the intent it starts, so the test builds the second
 * activity from that intent itself.
 */
package com.briteto.gamestore.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
        // The agreement text is in the latest dialog. The test then taps its first ClickableSpan
        // by calling onClick directly, as a touch on the link would.
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_up);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);

        Intent started = shadowOf(welcome).getNextStartedActivity();
        WebviewBaseActivity page = Robolectric.buildActivity(WebviewBaseActivity.class, started).setup().get();
        assertEquals("https://portal.example/wap/userPact.html", shadowOf(page.webview).getLastLoadedUrl());
        assertEquals("《用户协议》", page.tv_title.getText().toString());
        assertTrue(shadowOf(page.webview).getJavascriptInterface("interactObj") instanceof JsBridge);
    }
}
