/*
 * Drives the search screen against the test backend by launching SearchActivity, typing a keyword
 * and pressing Enter. It then checks the four result fragments (all, room, player, game) by the
 * size of their adapters' data, by row texts bound by hand, and by the game/search requests sent.
 * A second test leaves right after a pull and checks that no search runs later. A third checks
 * that an empty answer shows every tab's empty state.
 */
package com.briteto.gamestore.rooms;

import static backend.TestBackend.answer;
import static backend.TestBackend.fields;
import static backend.TestBackend.server;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.SearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SearchActivityTest {
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        server();
    }

    @Test
    public void aKeywordFillsAllFourTabsFromTheServer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an intent from the caller; the test takes that intent from the
        // caller's shadow so the screen gets the extras launch set.
        SearchActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        screen.edt_search_content.setText("star");
        // Enter dispatched to the activity starts the search for the typed keyword.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The all tab's list holds the game, player and room, so 3 rows means its answer has been
        // bound.
        waitFor(() -> rows(screen.allFragment.getView(), R.id.recycle_view) == 3);
        assertEquals(View.VISIBLE, screen.ll_three.getVisibility());
        // Tab 0 is already loaded; selecting tabs 1 to 3 makes the room, player and game fragments
        // ask the server.
        for (int tab = 1; tab < 4; tab++) {
            screen.selectTab(tab);
        }
        waitFor(() -> rows(screen.roomFragment.getView(), R.id.full_recycler) == 3);
        waitFor(() -> rows(screen.playerFragment.getView(), R.id.recycle_view) == 3);
        waitFor(() -> rows(screen.gameFragment.getView(), R.id.recycle_view) == 3);
        // Each tab's list holds the same three entries, so row 0 of the game tab, row 1 of the
        // player tab and row 2 of the room tab are read with the row layouts of those tabs.
        assertEquals("Star Racer", text(list(screen.gameFragment.getView(), R.id.recycle_view), 0, R.id.tv_menuname));
        assertEquals("Lina", text(list(screen.playerFragment.getView(), R.id.recycle_view), 1, R.id.title));
        assertEquals("Racers Lounge", text(list(screen.roomFragment.getView(), R.id.full_recycler), 2, R.id.tv_roomname));

        // The TreeSet drops repeated requests for one tab; equality with Set.of holds when exactly
        // types 1 to 4 were asked for with keyword star.
        Set<String> types = new TreeSet<>();
        server().requests().stream().filter(r -> r.path.equals("game/search")).map(r -> fields(r.body))
                .filter(f -> "star".equals(f.get("keyword"))).forEach(f -> types.add(f.get("type")));
        assertEquals(Set.of("1", "2", "3", "4"), types);
    }

    /** A pull on the results, then back to the start panel and out before the pull's search runs: it runs no more. */
    @Test
    public void leavingRightAfterAPullOnTheResultsClosesTheScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.launch(caller);
        // The controller is kept so the test can run the screen through pause, stop and destroy
        // itself.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        SearchActivity screen = controller.get();
        screen.edt_search_content.setText("star");
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> rows(screen.allFragment.getView(), R.id.recycle_view) == 3);

        screen.onRefresh(); // what the results' SwipeRefreshLayout calls on a pull
        // The first back click returns from the results to the start panel and the second closes
        // the screen, so they run with the looper drained in between.
        screen.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the main looper has run
        screen.findViewById(R.id.iv_back).performClick();
        assertEquals(true, screen.isFinishing());
        controller.pause().stop().destroy();
        // The search count is taken after destroy, then the looper's clock moves 2 s on; an equal
        // count means no delayed search from the pull ran.
        long searches = server().requests().stream().filter(r -> r.path.equals("game/search")).count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(searches, server().requests().stream().filter(r -> r.path.equals("game/search")).count());
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyViewInEveryTab() throws Exception {
        // Every game/search request gets data null for as long as this block lasts.
        try (AutoCloseable none = answer("game/search", "{\"status\":200,\"msg\":\"ok\",\"data\":null}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SearchActivity.launch(caller);
            SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

            screen.edt_search_content.setText("zzz");
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // An empty answer hides the all tab's refresh layout.
            waitFor(() -> screen.allFragment.getView().findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
            for (int tab = 1; tab < 4; tab++) {
                screen.selectTab(tab);
            }
            waitFor(() -> screen.gameFragment.getView().findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
            waitFor(() -> screen.playerFragment.getView().findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
            // The room fragment uses swipelayout and a separate empty_layout instead of
            // refresh_layout.
            waitFor(() -> screen.roomFragment.getView().findViewById(R.id.swipelayout).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, screen.roomFragment.getView().findViewById(R.id.empty_layout).getVisibility());
        }
    }

    /**
     * Counts the adapter's data rather than laid-out children, so the count does not depend on
     * which rows are on screen; the adapter must be a BaseQuickAdapter.
     */
    private static int rows(View tab, int id) {
        return ((BaseQuickAdapter<?, ?>) list(tab, id).getAdapter()).getData().size();
    }

    private static RecyclerView list(View tab, int id) {
        return tab.findViewById(id);
    }

    /** The text of a view in a row of the list (the server answers each tab with the same game, player and room), bound as the list binds it. */
    private static String text(RecyclerView list, int position, int id) {
        // A fresh holder is created and bound outside the RecyclerView, so the text is whatever
        // the adapter's bind produces for that position even if the row is not laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
