/*
 * Checks the write-a-comment screen opened for game 101 with a name and a play time of 3600. A
 * filled comment with a rating is posted to api/game/comment and the screen finishes, while a
 * blank one is refused with the screen's own string resource and nothing is posted. open() starts
 * the backend and builds the activity from the same extras in both tests. comments() counts the
 * recorded comment requests, so the refusal test can compare the count before and after.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.GameCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class GameCommentActivityTest {
    private GameCommentActivity open() {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommentActivity.class)
                .putExtra("gamename", "星际远航").putExtra("gameid", "101").putExtra("time", "3600");
        return Robolectric.buildActivity(GameCommentActivity.class, intent).setup().get();
    }

    @Test
    public void commentIsSentWithTheGameAndItsScore() throws Exception {
        GameCommentActivity activity = open();
        activity.edt_comment.setText("画面很棒");
        // The form is expected to carry this 4.5 rating as "9", twice the star value.
        activity.ratingbar.setRating(4.5f);
        TestSupport.click(activity.findViewById(R.id.tv_submit));
        // Finishing marks a completed submit, so the recorded request is read only after it.
        TestSupport.until(activity::isFinishing);

        BackendStandIn.Request sent = server().last("api/game/comment");
        assertEquals("画面很棒", TestSupport.field(sent.body, "game_content"));
        assertEquals("101", TestSupport.field(sent.body, "game_id"));
        assertEquals("9", TestSupport.field(sent.body, "game_score"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCommentIsRefusedWithTheScreensMessage() {
        long before = comments(); // an earlier test's requests may still be coming in: only comments count
        GameCommentActivity activity = open();
        // Spaces alone count as empty, which is why the refusal toast is expected here.
        activity.edt_comment.setText("   ");
        TestSupport.click(activity.findViewById(R.id.tv_submit));

        assertEquals(activity.getString(R.string.Comments_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, comments());
    }

    /**
     * Counts the recorded requests on the comment path only, so requests on other paths do not
     * change the total.
     */
    private static long comments() {
        return server().requests().stream().filter(r -> r.path.equals("api/game/comment")).count();
    }
}
