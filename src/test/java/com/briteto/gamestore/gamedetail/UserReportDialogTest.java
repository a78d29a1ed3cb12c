/*
 * Shows UserReportDialog on a bare activity for k501 from 3. An empty submit shows a toast and
 * posts nothing. Choosing the first reason chip and typing text then posts feedback/report with
 * the reason, the text, from and user_id, and dismisses the dialog. The clock is moved on between
 * the two submits because the button ignores a quick second tap.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.android.flexbox.FlexboxLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.dialog.UserReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserReportDialogTest {
    @Test
    public void reportNeedsTextAndIsSentWithTheChosenReason() throws Exception {
        server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor's second and third arguments are expected back in the request as user_id
        // and from.
        new UserReportDialog(activity, "k501", 3).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        TestSupport.click(dialog.findViewById(R.id.user_report_submit));
        assertEquals("请先输入举报内容", ShadowToast.getTextOfLatestToast());
        // A null from last() means no report request was recorded at all.
        assertNull(server().last("feedback/report"));

        // The first chip in the flexbox is the reason the request is expected to carry.
        TestSupport.click(((FlexboxLayout) dialog.findViewById(R.id.user_report_flexLayout)).getChildAt(0));
        ((EditText) dialog.findViewById(R.id.user_report_content_edit)).setText("刷广告");
        ShadowSystemClock.advanceBy(Duration.ofMillis(600)); // the submit button drops a second tap within 500 ms
        TestSupport.click(dialog.findViewById(R.id.user_report_submit));
        // Dismissal marks the finished post, so the recorded request is read only after it.
        TestSupport.until(() -> !dialog.isShowing());

        BackendStandIn.Request sent = server().last("feedback/report");
        assertEquals("广告营销", TestSupport.field(sent.body, "report_type"));
        assertEquals("刷广告", TestSupport.field(sent.body, "content"));
        assertEquals("3", TestSupport.field(sent.body, "from"));
        assertEquals("k501", TestSupport.field(sent.body, "user_id"));
    }
}
