/*
 * Opens two screens from the together package the way the app does: their static launchers are
 * called from a plain activity, and the recorded intent is given to Robolectric. The blacklist
 * test checks that, with no blocked users, the empty view is visible and the list is gone. The
 * friends test adds a friend through the screen, selects its third tab and waits for the single
 * row. It then removes that friend in finally so the IM friend list does not carry over into other
 * tests.
 */
package com.briteto.gamestore.rooms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.together.BlackListActivity;
import com.briteto.gamestore.ui.activity.together.FriendListActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    @Test
    public void theRoomsBlacklistAsksTheImAndShowsItIsEmpty() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only records the start on the caller; getNextStartedActivity hands over that
        // intent, so the screen is built with exactly the extras launch sets.
        BlackListActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黑名单", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_enpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mRy).getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void theFriendsTabListsAFriendWhoseProfileHasNoFace() {
        backend.TestBackend.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListActivity.startActivity(caller);
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        screen.addFriend("im2002"); // as following someone does
        try {
            // Tab index 2 lists the friends. The wait ends once exactly one row is laid out, and
            // that row's id label must read the added IM id.
            screen.tabLayout.getTabAt(2).select();
            backend.TestBackend.waitFor(() -> screen.mRy.getChildCount() == 1);
            assertEquals("(ID: im2002)", ((TextView) screen.mRy.getChildAt(0).findViewById(R.id.tv_user_id)).getText().toString());
        } finally {
            // Runs even when an assertion fails, removing the friend added above from the IM
            // friend list; the null callback ignores the outcome.
            V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList("im2002"), 2, null);
        }
    }
}
