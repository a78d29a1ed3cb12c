/*
 * Starts, by intent, screens that no other screen in the program opens, and checks each against
 * the shared TestBackend server. The first two wait on the main looper until the list adapter
 * holds the expected data. They then read the fields of the last request to the path through
 * sent() to check what the screen asked for. The search screen makes no request, so it is only
 * checked for building its content view.
 */
package com.briteto.gamestore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestBackend;

import com.briteto.gamestore.adapter.MyBagListAdapter;
import com.briteto.gamestore.ui.activity.MultImgActivity;
import com.briteto.gamestore.ui.activity.MyCardBagActivity;
import com.briteto.gamestore.ui.activity.SearchGameLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import utils.SpUtils;

/**
 * The screens that nothing in the programs opens, started by intent as the host may start them.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStartedScreensTest {

    /**
     * Returns null when the path has had no request yet. Otherwise it returns the decoded form
     * fields of the most recent request to that path.
     */
    private static Map<String, String> sent(String path) {
        BackendStandIn.Request request = TestBackend.server().last(path);
        return request == null ? null : TestBackend.fields(request.body);
    }

    @Test
    public void theImagePageShowsThePageItWasStartedFor() {
        // Called for its side effect: the shared server must be running before the activity's
        // first request goes out.
        TestBackend.server();
        // The jump_id extra is what the screen is expected to send on as page_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultImgActivity.class).putExtra("jump_id", "7");
        MultImgActivity activity = Robolectric.buildActivity(MultImgActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.ry_mult_img);
        // The list is filled after the answer arrives on another thread, so the item count is
        // polled instead of read once.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("7", sent("page/detail").get("page_id"));
        assertEquals("春季活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theCardBagListsTheUnusedCards() {
        TestBackend.server();
        // The token must be stored before the activity is built, because the request is sent
        // during setup.
        SpUtils.putString("user_token", "token-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCardBagActivity.class);
        MyCardBagActivity activity = Robolectric.buildActivity(MyCardBagActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRy);
        // The adapter may still be null before the answer arrives, so it is null-checked before
        // the cast.
        TestBackend.waitFor(() -> list.getAdapter() != null && ((MyBagListAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("1", sent("api/card/package").get("status"));
    }

    @Test
    public void theGameLibrarySearchOpens() {
        // No server is started here, so the test only checks that the screen builds its single
        // content view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGameLibraryActivity.class);
        SearchGameLibraryActivity activity = Robolectric.buildActivity(SearchGameLibraryActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
