/*
 * Drives the comment-detail screen for comment 501 through a reply. It waits for the comment to
 * load from the test backend, opens the input dialog from tv_input, types a reply and submits it
 * with rf_btn. It then waits for the success toast and reads the form fields of the last request
 * recorded on the replyComment path.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CommentDetailActivity;
import com.briteto.gamestore.weight.dialog.together.InputDialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    @Test
    public void replyIsPostedToTheComment() throws Exception {
        // server() runs before the activity is built, so the backend is up when setup() makes the
        // screen's first request.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("comment_id", "501");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // The input is tapped only once the adapter holds the single comment the backend returns
        // for id 501.
        TestSupport.until(() -> activity.commentAdapter.getData().size() == 1);

        TestSupport.click(activity.findViewById(R.id.tv_input));
        // The tap shows the input dialog. ShadowDialog hands back the latest one, cast to
        // InputDialogUtils to reach its editText and submit button.
        InputDialogUtils dialog = (InputDialogUtils) ShadowDialog.getLatestDialog();
        dialog.editText.setText("说得好");
        TestSupport.click(dialog.findViewById(R.id.rf_btn));
        TestSupport.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // last() gives the most recent request on the path, so these assertions read the reply
        // that was just posted.
        BackendStandIn.Request sent = server().last("api/game/replyComment");
        assertEquals("501", TestSupport.field(sent.body, "comment_id"));
        assertEquals("说得好", TestSupport.field(sent.body, "game_content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }
}
