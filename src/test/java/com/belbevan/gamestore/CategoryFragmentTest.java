/*
 * Checks that CategoryFragment, hosted in a bare activity, lists the categories from the server's
 * data and opens the first category's games, which it asks for by tag id. The server comes from
 * TvHost.start(), and tearDown stops it after the host is destroyed.
 */
package com.belbevan.gamestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.belbevan.gamestore.fragment.CategoryFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    private BackendStandIn server;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = TvHost.start();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void listsCategoriesAndTheGamesOfTheFirst() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        final CategoryFragment fragment = new CategoryFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        final RecyclerView tags = fragment.getView().findViewById(R.id.cate_parent_recyclerview);
        // The server's data hold two categories: the first is named 动作 and the second 街机.
        TvHost.waitFor(() -> tags.getChildCount() == 2);
        assertEquals("动作", ((TextView) tags.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("街机", ((TextView) tags.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // The first category's page lists its games, asked for by the category's id.
        TvHost.waitFor(() -> games(fragment) != null && games(fragment).getChildCount() == 2);
        // The first category's games are expected to have been asked for with tag_id 3.
        assertTrue(tagIds().contains("3"));
        assertEquals("拳皇97", ((TextView) games(fragment).getChildAt(0).findViewById(R.id.game_name)).getText().toString());
    }

    /**
     * Collects the tag_id form field of every api/gamesList request the server recorded, in the
     * order they came.
     */
    private List<String> tagIds() {
        List<String> ids = new ArrayList<>();
        for (BackendStandIn.Request request : server.requests()) {
            if (request.path.equals("api/gamesList")) {
                ids.add(TvHost.form(request.body).get("tag_id"));
            }
        }
        return ids;
    }

    /**
     * Returns the games list of the first resumed child page that has a view, or null while no
     * page is resumed yet.
     */
    private static RecyclerView games(CategoryFragment fragment) {
        for (androidx.fragment.app.Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null) {
                return page.getView().findViewById(R.id.game_recyclerview);
            }
        }
        return null;
    }
}
