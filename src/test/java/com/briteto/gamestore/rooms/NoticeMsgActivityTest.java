/*
 * Opens NoticeMsgActivity against the TestBackend, polls the main looper until two notices are
 * laid out, and checks the first notice's title. Only the first notice shows the unread mark. The
 * test then checks that the message/notify request it sent carried a type field of 2.
 */
package com.briteto.gamestore.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.NoticeMsgActivity;

import java.time.Duration;
import java.util.regex.Pattern;

import backend.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * (src/test/pending: moves to src/test/java once RetrofitClient and the classes it rests on are in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeMsgActivityTest {
    @Test
    public void theMessageCentreListsTheNoticesAndMarksTheUnreadOne() {
        TestBackend.server();
        NoticeMsgActivity screen = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRy);
        long end = System.currentTimeMillis() + 10000;
        // Same polling as the message centre: 20 ms of looper time per step, and at most ten
        // seconds of wall time.
        while (list.getChildCount() < 2) {
            if (System.currentTimeMillis() > end) {
                fail("no notices shown");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View first = list.getChildAt(0);
        assertEquals("房间开启提醒", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_readed_sign).getVisibility());
        // The second notice's mark is INVISIBLE, not GONE, while the first one's is VISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_readed_sign).getVisibility());
        String body = TestBackend.server().last("message/notify").body;
        // The body is multipart form data. The pattern finds the part whose disposition line names
        // type, skips that part's remaining header lines up to the blank CRLF line, and requires
        // the value 2 on the next line. For example, name="type" CRLF, Content-Length: 1 CRLF,
        // CRLF, 2 CRLF matches.
        assertTrue(Pattern.compile("name=\"type\"[^\n]*\r\n(?:[^\r\n]+\r\n)*\r\n2\r\n").matcher(body).find());
    }
}
