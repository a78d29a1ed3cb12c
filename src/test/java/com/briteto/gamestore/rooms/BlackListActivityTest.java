/*
 * Robolectric tests of the blacklist and friend-list screens, each started from a plain caller
 * activity through the screen's own launch helper so the intent matches the one the app sends. The
 * friend-list tests go through backend.TestBackend: server() runs before a screen starts,
 * answer(path, body) installs a canned reply for the life of its try block, and waitFor polls
 * until a condition holds. The fans helpers build a first page of 10 and a second page of 3. Later
 * tests use them to check whether paging goes back to page 1 after a tab switch, an unfollow, a
 * failed refresh or a retry.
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

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    @Test
    public void theRoomsBlacklistAsksTheImAndShowsItIsEmpty() {
        // A bare Activity serves only as the caller whose started intent is captured, so the
        // launch helper runs as real callers run it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BlackListActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, such as the IM's callback, before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黑名单", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // With the IM reporting no blocked users, the empty view must show while the list stays
        // gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_enpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mRy).getVisibility());
    }

    /**
     * The very tall screen qualifier lets the RecyclerView lay out every row, so child counts
     * reflect the data rather than what fits on screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void theFriendsTabListsAFriendWhoseProfileHasNoFace() {
        FriendListActivity screen = friendList().get();
        screen.addFriend("im2002"); // as following someone does
        try {
            // Tab index 2 is selected here as the friends tab, and selecting it starts the
            // friend-list load.
            screen.tabLayout.getTabAt(2).select();
            backend.TestBackend.waitFor(() -> screen.mRy.getChildCount() == 1);
            // The row must still show the user ID even though the friend's profile carries no
            // face.
            assertEquals("(ID: im2002)", ((TextView) screen.mRy.getChildAt(0).findViewById(R.id.tv_user_id)).getText().toString());
        } finally {
            // The friend is deleted in finally so that IM state shared across tests does not keep
            // this friend even when an assertion fails.
            V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList("im2002"), 2, null);
        }
    }

    /** The friend list, started as the screens that open it start it. */
    private static ActivityController<FriendListActivity> friendList() {
        // Touching the server first makes sure the test backend is running before the screen sends
        // its first request.
        backend.TestBackend.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListActivity.startActivity(caller);
        // setup() runs create, start and resume, so the screen has sent its first requests by the
        // time the controller is returned.
        return Robolectric.buildActivity(FriendListActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    /** A page of n fans who follow back, as the fans list answers. */
    private static String fans(int n) {
        // Each row is a fan with mutual_follow 1 and a user_key of u50 plus its index; for
        // example, n = 2 gives u501 and u502 joined by one comma, and n = 0 gives an empty data
        // array.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"mutual_follow\": 1, \"has_fans_user\": {\"headimg\": \"\", \"nickname\": \"粉丝").append(i)
                    .append("\", \"user_key\": \"u50").append(i).append("\"}}");
        }
        return "{\"status\": 200, \"msg\": \"ok\", \"data\": [" + rows + "]}";
    }

    private static long fansRequests() {
        // Counts every recorded request to the fans-list path, so callers compare the count before
        // and after an action to see that a new request went out.
        return backend.TestBackend.server().requests().stream().filter(r -> r.path.equals("api/im/fansList")).count();
    }

    /** The fans tab with a first page of 10 fans and, scrolled to its end, a second page of 3. */
    private static FriendListActivity fansAfterALoadMore() throws Exception {
        FriendListActivity screen;
        // The 10-row reply is active only inside this block, so the first page sees 10 rows and
        // later requests get whatever answer is installed next.
        try (AutoCloseable first = backend.TestBackend.answer("api/im/fansList", fans(10))) {
            screen = friendList().get();
            backend.TestBackend.waitFor(() -> screen.fansAdapter.getData().size() == 10);
        }
        try (AutoCloseable second = backend.TestBackend.answer("api/im/fansList", fans(3))) {
            // Scrolling to position 10, one past the last fan, brings the load-more row into view
            // and triggers the second page, answered with 3 rows for 13 in total.
            screen.mRy.scrollToPosition(10);
            backend.TestBackend.waitFor(() -> screen.fansAdapter.getData().size() == 13);
        }
        return screen;
    }

    @Test
    public void anotherTabAfterALoadMoreOfFansStartsAgainAtTheFirstPage() throws Exception {
        FriendListActivity screen = fansAfterALoadMore();
        // The fans answer is set back to 10 rows so that a fresh first page can be told apart from
        // the 13 rows held after the load-more.
        try (AutoCloseable first = backend.TestBackend.answer("api/im/fansList", fans(10))) {
            screen.tabLayout.getTabAt(1).select();
            // Selecting tab 1 must request the follow list, and its page field shows whether
            // paging starts over at 1 for that tab.
            backend.TestBackend.waitFor(() -> backend.TestBackend.server().last("api/im/followList") != null);
            assertEquals("1", backend.TestBackend.fields(backend.TestBackend.server().last("api/im/followList").body).get("page"));
            // The count is taken before switching back so the wait can tell a new fans request
            // from the earlier ones.
            long asked = fansRequests();
            screen.tabLayout.getTabAt(0).select();
            // Waiting for both a new request and a size other than 13 keeps the adapter from being
            // read before the reload lands.
            backend.TestBackend.waitFor(() -> fansRequests() > asked && screen.fansAdapter.getData().size() != 13);
            assertEquals("1", backend.TestBackend.fields(backend.TestBackend.server().last("api/im/fansList").body).get("page"));
            assertEquals(10, screen.fansAdapter.getData().size());
        }
    }

    @Test
    public void unfollowingAfterALoadMoreOfFansShowsTheFirstPageAgain() throws Exception {
        FriendListActivity screen = fansAfterALoadMore();
        // The followOrCancel reply reports a cancel, after which the screen is expected to reload
        // fans from page 1.
        try (AutoCloseable first = backend.TestBackend.answer("api/im/fansList", fans(10));
             AutoCloseable cancelled = backend.TestBackend.answer("api/im/followOrCancel", "{\"status\": 200, \"msg\": \"ok\", \"data\": {\"action\": \"cancel\"}}")) {
            long asked = fansRequests();
            // The first row's action button opens a confirm dialog, and its ok button sends the
            // followOrCancel request.
            screen.mRy.getChildAt(0).findViewById(R.id.btn_action).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
            backend.TestBackend.waitFor(() -> fansRequests() > asked && screen.fansAdapter.getData().size() != 13);
            assertEquals("1", backend.TestBackend.fields(backend.TestBackend.server().last("api/im/fansList").body).get("page"));
            assertEquals(10, screen.fansAdapter.getData().size());
        }
    }

    @Test
    public void leavingRightAfterAPullToRefreshDoesNotCrash() {
        // The controller is kept so the activity can be torn down by hand right after the refresh
        // starts.
        ActivityController<FriendListActivity> controller = friendList();
        FriendListActivity screen = controller.get();
        screen.tabLayout.getTabAt(2).select();
        // The refresh is started directly and the screen is left at once, so its reply arrives
        // after the activity is destroyed.
        screen.onRefresh();
        screen.findViewById(R.id.iv_back).performClick();
        controller.pause().stop().destroy();
        // Two seconds of main-looper time let the pending replies arrive, and the test passes as
        // long as nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void turningTheScreenWhileTheFriendsLoadDoesNotCrash() {
        ActivityController<FriendListActivity> controller = friendList();
        controller.get().tabLayout.getTabAt(2).select();
        // recreate() rebuilds the activity while the friends load started by the tab selection is
        // still pending.
        controller.recreate();
        // controller.get() is read inside the lambda so the check targets the new instance, not
        // the destroyed one.
        backend.TestBackend.waitFor(() -> controller.get().mRy.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aFailedRefreshOrLoadMoreOfFansCanBeTriedAgain() throws Exception {
        FriendListActivity screen;
        try (AutoCloseable first = backend.TestBackend.answer("api/im/fansList", fans(10))) {
            screen = friendList().get();
            backend.TestBackend.waitFor(() -> screen.fansAdapter.getData().size() == 10);
        }
        // A status 500 answer fails both the refresh and the load-more while this block is active.
        try (AutoCloseable failing = backend.TestBackend.answer("api/im/fansList", "{\"status\": 500, \"msg\": \"失败\"}")) {
            // The refreshing flag is set by hand, as a swipe would set it, so the wait below can
            // see the failed reply clear it.
            screen.mSwiperefreshlayout.setRefreshing(true);
            screen.onRefresh();
            backend.TestBackend.waitFor(() -> !screen.mSwiperefreshlayout.isRefreshing());
            long asked = fansRequests();
            screen.mRy.scrollToPosition(10);
            // The load-more must have been sent and must have stopped loading, which leaves its
            // row in a failed state that can be retried.
            backend.TestBackend.waitFor(() -> fansRequests() > asked && !screen.fansAdapter.isLoading());
        }
        try (AutoCloseable second = backend.TestBackend.answer("api/im/fansList", fans(3))) {
            screen.mRy.getLayoutManager().findViewByPosition(10).performClick(); // the load-more row's retry
            backend.TestBackend.waitFor(() -> screen.fansAdapter.getData().size() == 13);
            // After the failed refresh and the failed load-more, the retry still asks for page 2,
            // and 10 plus 3 rows make 13.
            assertEquals("2", backend.TestBackend.fields(backend.TestBackend.server().last("api/im/fansList").body).get("page"));
        }
    }
}
