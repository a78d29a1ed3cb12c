/*
 * Opens MsgCenterActivity with a stored user token against the TestBackend and polls until its
 * header list shows three message kinds. It then checks that the second kind shows its title with
 * an unread count of 3 while the first kind's badge is gone. Finally it checks that tapping the
 * second row starts NoticeMsgActivity.
 */
package com.briteto.gamestore.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.NoticeMsgActivity;

import java.time.Duration;

import backend.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;

/**
 * (src/test/pending: moves to src/test/java once RetrofitClient, ApiFactory and the classes they rest on are in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {
    @Test
    public void theMessageCentreShowsItsKindsWithUnreadCountsAndOpensTheNotices() {
        TestBackend.server();
        SpUtils.putString("user_token", "tok-1001");
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // The loop advances the main looper in 20 ms steps until three kinds are laid out, and
        // fails after ten seconds of wall time. idleFor moves Robolectric's clock forward, so
        // delayed posts run as well.
        long end = System.currentTimeMillis() + 10000;
        while (centre.msgHeadList.getChildCount() < 3) {
            if (System.currentTimeMillis() > end) {
                fail("no message kinds shown");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        RecyclerView kinds = centre.msgHeadList;
        View notices = kinds.getChildAt(1);
        assertEquals("业务消息", ((TextView) notices.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("3", ((TextView) notices.findViewById(R.id.tv_readed_sign)).getText().toString());
        // The first kind's badge is GONE instead of showing a count.
        assertEquals(View.GONE, kinds.getChildAt(0).findViewById(R.id.tv_readed_sign).getVisibility());

        // The click goes on rl_main, the row's clickable layout. The start is recorded
        // synchronously, so no wait is needed before reading it.
        notices.findViewById(R.id.rl_main).performClick();
        assertEquals(NoticeMsgActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
