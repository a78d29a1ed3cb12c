/*
 * Opens the theme list for theme 7 from a bare host activity and waits until its two games and its
 * title arrive. It checks the theme/detail request, lays the list out by hand and taps a game row.
 * The tap should start GameDetailActivity for game 103.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.IndexGameMoreDetailListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class IndexGameMoreDetailListActivityTest {
    @Test
    public void aThemeListsItsGamesAndAGameOpensItsDetail() throws Exception {
        server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records the intent on home, and the list activity is built from it.
        IndexGameMoreDetailListActivity.start(home, "7");
        IndexGameMoreDetailListActivity list = Robolectric.buildActivity(IndexGameMoreDetailListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.until(() -> list.adapter.getData().size() == 2 && "太空专题".equals(list.tv_title.getText().toString()));
        assertEquals("7", TestSupport.field(server().last("theme/detail").body, "theme_id"));

        // The list is measured and laid out by hand at 1080 by 4000 px, so its rows exist as
        // children before getChildAt.
        list.mRy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.mRy.layout(0, 0, 1080, 4000);
        // With the header at child 0, the first game sits at 1 and the second at 2, whose id is
        // expected to be 103.
        TestSupport.click(list.mRy.getChildAt(2).findViewById(R.id.item_layout)); // row 0 is the cover header
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("gameid"));
    }
}
