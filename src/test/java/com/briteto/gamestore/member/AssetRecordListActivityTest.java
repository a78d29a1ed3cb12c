/*
 * Opens the asset record list as a signed-in user. It checks that the first page from the backend
 * fills the adapter and that the request asked for page 1 with ten rows.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;

import com.briteto.gamestore.ui.activity.AssetRecordListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AssetRecordListActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    @Test
    public void theRecordsOfTheFirstPageAreListed() {
        AssetRecordListActivity activity = Robolectric.buildActivity(AssetRecordListActivity.class).setup().get();
        // The reply comes back on another thread, so the wait runs the main looper until both
        // records are in the adapter.
        MemberHost.waitFor(() -> activity.adapter.getData().size() == 2);
        assertEquals("购买道具", activity.adapter.getData().get(1).getRemark());
        assertEquals("1", MemberHost.sent("userGame/assetRecord").get("page"));
        assertEquals("10", MemberHost.sent("userGame/assetRecord").get("page_size"));
    }
}
