/*
 * Runs the main program from the welcome screen through the main tabs, against the shared
 * TestBackend server started before each test. Most tests build MainActivity and then poll with
 * waitFor until shows() finds the expected texts in the visible view tree. Answers arrive on other
 * threads, so a single check would run too early. Some tests swap in one answer with
 * TestBackend.answer inside try-with-resources, so the default data is back for the next test.
 * Stored settings such as autu and user_token carry over between tests, so tests that depend on
 * them set them first and restore them where needed.
 */
package com.briteto.gamestore;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.TestBackend;

import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.WelcomeActivity;
import com.briteto.gamestore.ui.activity.schema.SchemaActivity;
import com.briteto.gamestore.ui.fragment.GameLibraryFragment;
import com.briteto.gamestore.ui.fragment.TogetherNewFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

/**
 * The main program from the splash through its tabs against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp") // the placeholder layouts stack their views: a tall screen lays out the lists
public class MainProgramTest {
    /**
     * Runs before every test, so each test can assume the server is up before its first request.
     */
    @Before
    public void server() {
        TestBackend.server();
    }

    /**
     * Walks depth-first. A view that is not VISIBLE is skipped along with all its children. Only
     * non-empty TextView texts are collected, in layout order. The same list is passed down and
     * returned, so callers can pass a new list inline.
     */
    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Needs an exact match with a whole TextView's text; a substring does not count.
     */
    static boolean shows(MainActivity a, String text) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    @Test
    public void agreeingToPrivacyAndAgreementLeadsToTheMainScreen() {
        SpUtils.putString("autu", ""); // the settings outlive a test in this JVM: a first start has none
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The latest dialog is looked up again after this click, so the second click goes to
        // whichever dialog is newest at that point.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_persuade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After acceptance the flag is stored as "1", which is the value the next test uses to
        // skip the dialogs.
        assertEquals("1", SpUtils.getString("autu", ""));
    }

    @Test
    public void aSecondStartSkipsTheDialogsAfterTheSplash() {
        SpUtils.putString("autu", "1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper's clock forward so the splash's delayed start runs. Without it, no
        // activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void indexTabShowsTheRecommendedLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "热门推荐") && shows(main, "新游上架"));
    }

    @Test
    public void theHomeRankSectionWithoutGamesIsFilledFromTheRankList() throws Exception {
        // The navigation answer lists a rank section with no games inside it. The expected game
        // name can then only come from the separate rank-list answer in the default data.
        try (AutoCloseable nav = TestBackend.answer("pages/navDetail",
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"title\":\"排行榜TOP10\",\"layout\":\"排行\",\"more_url\":\"\"}]}}")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> shows(main, "王国守卫"));
        }
    }

    @Test
    public void gameLibraryShowsLabelsAndGames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_bar_1 is the tab that must end up with a GameLibraryFragment as currentFragment, as
        // asserted below.
        main.findViewById(R.id.tab_bar_1).performClick();
        waitFor(() -> shows(main, "策略") && shows(main, "王国守卫") && shows(main, "极速狂飙"));
        assertTrue(main.currentFragment instanceof GameLibraryFragment);
    }

    @Test
    public void togetherTabShowsRoomsByCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_bar_4 is the tab that must end up with a TogetherNewFragment.
        main.findViewById(R.id.tab_bar_4).performClick();
        waitFor(() -> shows(main, "一起上分") && shows(main, "周末联机"));
        assertTrue(main.currentFragment instanceof TogetherNewFragment);
    }

    @Test
    public void anEmptyGameListShowsTheEmptyState() throws Exception {
        // An empty data array must produce the empty-state toast and leave the game list with no
        // items.
        try (AutoCloseable games = TestBackend.answer("game/gameList", "{\"status\":200,\"msg\":\"ok\",\"data\":[]}")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tab_bar_1).performClick();
            waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView list = main.findViewById(R.id.game_recycler);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void aFloatBallForSignedInUsersSendsASignedOutUserToLoginOnly() throws Exception {
        // The token is saved and put back in the finally block, because stored settings outlive
        // this test.
        String token = SpUtils.getString("user_token", "");
        SpUtils.putString("user_token", ""); // signed out
        // The single buoy entry has id 7 and is_login 1, so it is meant for signed-in users only.
        try (AutoCloseable balls = TestBackend.answer("activity/getActivityBuoy", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":7,\"img_url\":\"\",\"is_login\":1,\"jump_id\":0,\"jump_page\":\"props_mall\",\"jump_type\":\"jump_page\","
                + "\"page\":[],\"page_type\":1,\"position\":{\"left\":0,\"top\":0,\"width\":50,\"height\":50},\"url\":\"\"}]}}")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // "7_" is the tag the ball is expected to be shown under for the entry with id 7.
            waitFor(() -> com.lzf.easyfloat.EasyFloat.isShow(main, "7_"));
            // getNextStartedActivity removes each intent it returns, so this empty loop drains
            // every activity started so far. The asserts below then see only what the click
            // starts.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what the start opened by itself
            }
            ViewGroup content = main.findViewById(android.R.id.content);
            // The ball is taken to be the last child added to the content view.
            content.getChildAt(content.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
            // Exactly one activity must follow the click: LoginActivity. The next assert checks
            // that nothing else was started after it.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        } finally {
            SpUtils.putString("user_token", token);
        }
    }

    @Test
    public void aGameLinkOpensItsDetailAndALinkWithoutHostTheSplash() {
        // A link whose host is "game" must open the game detail.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamestore://game/detail?game_id=101"));
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
        assertEquals(GameDetailActivity.class.getName(), shadowOf(schema).getNextStartedActivity().getComponent().getClassName());
        // "gamestore:x" is an opaque URI with no host part, which must send the user to
        // WelcomeActivity.
        SchemaActivity bare = Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("gamestore:x"))).setup().get();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(bare).getNextStartedActivity().getComponent().getClassName());
    }
}
