/*
 * Builds the home tab's outer list from a JSON fixture, lays it out at a fixed size so
 * RecyclerView binds its rows, and checks each section's title, the span count and adapter of its
 * inner grid, the first game's name and the jump a click reports. The listener records only onJump
 * calls, as "page id" strings; the other callbacks are left empty so they can't affect the
 * asserts.
 */
package com.briteto.gamestore.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;
import com.google.gson.Gson;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's sections: each section's layout string picks how its games are laid out. */
@RunWith(RobolectricTestRunner.class)
public class IndexRecommendNewAdapterTest {
    @Test
    public void sectionsShowTheirTitleAndGamesInTheColumnsTheirLayoutNames() throws Exception {
        // The fixture path is relative to the working directory the tests run in.
        IndexRecommendDataResponse data = new Gson().fromJson(
                new FileReader("src/test/resources/main/pages/navDetail.json"), IndexRecommendDataResponse.class);
        List<String> jumps = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new IndexRecommendNewAdapter(R.layout.item_index_recommend_layout, data.getData().getList(),
                new IndexRecommendNewAdapter.OnRecommendActionListener() {
                    public void onTabLoad(IndexRecommendDataResponse.DataDTO.ListDTO item, String type) { }
                    public void onJump(String type, String page, String id, String url, String title) { jumps.add(page + " " + id); }
                    public void onMoreClick() { }
                    public void onPageOpen(String pageName, String params) { }
                }));
        activity.setContentView(list);
        // Without an explicit measure and layout no rows would be created; 6000 px of height
        // leaves room for both sections.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);

        // Taken from the fixture: the first section's layout asks for one column, the second for
        // two.
        int[] columns = {1, 2};
        String[] titles = {"热门推荐", "新游上架"};
        for (int i = 0; i < 2; i++) {
            View section = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) section.findViewById(R.id.tex_title)).getText().toString());
            RecyclerView games = section.findViewById(R.id.rec_row);
            assertEquals(columns[i], ((GridLayoutManager) games.getLayoutManager()).getSpanCount());
            // Both layouts share the same inner adapter type; only the span count differs.
            assertTrue(games.getAdapter() instanceof IndexRecommendNewDLPLAdapter);
        }
        RecyclerView first = list.getChildAt(0).findViewById(R.id.rec_row);
        assertEquals("星际远航", ((TextView) first.getChildAt(0).findViewById(R.id.game_name)).getText().toString());
        // The game card's item_layout takes the click and reports it through the listener's
        // onJump.
        first.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Exactly one jump, with page game_detail and id 101, shows the click is reported once
        // with the first game's target.
        assertEquals(List.of("game_detail 101"), jumps);
    }
}
