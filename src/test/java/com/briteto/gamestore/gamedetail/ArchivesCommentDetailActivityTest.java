/*
 * Opens the archive comment screen for archive 31 against the test backend and waits for its
 * single comment and the game name. It then posts a reply: tap the comment entry, type text, send,
 * and pick a rating in the dialog that follows. The check waits for a replyComment request with
 * comment_id 31, then reads its form fields through TestSupport.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.ArchivesCommentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ArchivesCommentDetailActivityTest {
    @Test
    public void archiveCommentIsPostedWithItsRatingToTheArchive() throws Exception {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivesCommentDetailActivity.class)
                .putExtra("arcId", "31");
        ArchivesCommentDetailActivity activity = Robolectric.buildActivity(ArchivesCommentDetailActivity.class, intent).setup().get();
        // The adapter exists only once the comments have loaded, and the backend's answer holds
        // one.
        TestSupport.until(() -> activity.commentAdapter != null && activity.commentAdapter.getData().size() == 1);
        assertEquals("星际远航", activity.tv_game_name.getText().toString());

        TestSupport.click(activity.findViewById(R.id.tv_comment_con));
        activity.inputDialog.editText.setText("好用");
        TestSupport.click(activity.inputDialog.findViewById(R.id.rf_btn));
        // The rating dialog is the newest one, and the reply goes out only after a rating is set
        // in it.
        CustomDialog rating = (CustomDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar_new)).setRating(4f);
        // The wait also matches comment_id 31, since the last replyComment could otherwise be
        // another request.
        TestSupport.until(() -> server().last("api/game/replyComment") != null
                && "31".equals(TestSupport.field(server().last("api/game/replyComment").body, "comment_id")));

        BackendStandIn.Request sent = server().last("api/game/replyComment");
        assertEquals("好用", TestSupport.field(sent.body, "game_content"));
        // A rating of 4 is expected to be sent as score 8, and the reply goes out with type 2.
        assertEquals("8", TestSupport.field(sent.body, "score"));
        assertEquals("2", TestSupport.field(sent.body, "type"));
    }
}
