/*
 * Opens the rank list for game 101, waits for its two entries and checks the tip text and the
 * first nickname. It then selects the second tab and waits until the last userRank request carries
 * rank_type 2 before checking its fields.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.briteto.gamestore.ui.activity.UserRankListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserRankListActivityTest {
    @Test
    public void rankListShowsAndTheTotalTabAsksForTheTotalRanking() throws Exception {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRankListActivity.class)
                .putExtra("gameid", "101");
        UserRankListActivity activity = Robolectric.buildActivity(UserRankListActivity.class, intent).setup().get();
        // The adapter fills from the first tab's userRank answer, so the wait holds until both
        // entries are bound.
        TestSupport.until(() -> activity.adapter.getData().size() == 2);
        assertEquals("按游戏时长排名", activity.tv_tip.getText().toString());
        assertEquals("小明", activity.adapter.getData().get(0).getNickname());

        activity.tabLayout.getTabAt(1).select();
        // A request for the first tab was already recorded, so the wait watches the latest one's
        // rank_type rather than just any request on the path.
        TestSupport.until(() -> "2".equals(TestSupport.field(server().last("game/userRank").body, "rank_type")));
        BackendStandIn.Request sent = server().last("game/userRank");
        // The second tab keeps asking for the same game, 101.
        assertEquals("101", TestSupport.field(sent.body, "game_id"));
        assertEquals("2", TestSupport.field(sent.body, "rank_type"));
    }
}
