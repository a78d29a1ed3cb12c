/*
 * Checks that the collection screen opens on the history tab and loads page 1 of the played-game
 * records. It then checks that selecting the second tab loads the collected games into their own
 * adapter.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;

import com.briteto.gamestore.ui.activity.MyCollectionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionListActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    @Test
    public void theHistoryTabThenTheCollectedGamesList() {
        MyCollectionListActivity activity = Robolectric.buildActivity(MyCollectionListActivity.class).setup().get();
        MemberHost.waitFor(() -> activity.recordAdapter.getData().size() == 2);
        assertEquals("1", MemberHost.sent("api/game/record").get("page"));

        // Selecting the tab starts the collected-games request, so the wait comes after the
        // select.
        activity.tabLayout.getTabAt(1).select();
        MemberHost.waitFor(() -> activity.collectAdapter.getData().size() == 2);
        assertEquals("王国守卫", activity.collectAdapter.getData().get(1).getGameName());
    }
}
