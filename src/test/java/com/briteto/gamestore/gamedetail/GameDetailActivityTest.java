/*
 * Drives the game detail screen end to end under Robolectric against the test backend. Most tests
 * open the detail from the main screen's game library, while a few reach it through a prompt
 * screen. They tap its controls, then check what the backend recorded and the dialogs, lists and
 * started activities that follow. Per-test answers for a path are pushed as AutoCloseable handles
 * onto answers and closed newest first after each test, together with any queue service the test
 * created. Static state that outlives a test in the JVM, the stored settings and the click guard's
 * last time, is reset before each test. Because answers arrive asynchronously, every check waits
 * through TestSupport.until or TestBackend.waitFor.
 */
package com.briteto.gamestore.gamedetail;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestBackend;

import com.blankj.utilcode.util.ActivityUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.service.JYService;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.GameCommentActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.H5GamesActivity;
import com.briteto.gamestore.ui.activity.TouMingActivity;
import com.briteto.gamestore.ui.activity.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppHelper;
import app.common.ClickGuard;
import theme.ThemeColors;
import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class GameDetailActivityTest {
    /**
     * Runs before each test, so that every test starts with the backend up, no activities left
     * over and a token stored; opening any screen depends on this.
     */
    @Before
    public void signedIn() {
        server();
        // Activities that an earlier test left open would otherwise remain in ActivityUtils'
        // stack.
        ActivityUtils.finishAllActivities();
        SpUtils.putString("user_token", "token-1");
        SpUtils.putString("game_queue_id", ""); // the settings outlive a test in this JVM: no queue left from another
        SpUtils.putString("user_game_state", "");
        // Half of Long.MIN_VALUE lies far in the past, yet now minus it still fits in a long, so a
        // guard comparing against it sees the first tap as long after the last.
        ClickGuard.lastCallTime = Long.MIN_VALUE / 2; // the guard's static outlives a test, whose clock starts again
    }

    /** Opens the detail of the first game (101) from the main screen's game library. */
    private GameDetailActivity open() throws Exception {
        // The main screen's tab_bar_1 shows the game library, whose first row in the test data is
        // game 101.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_bar_1).performClick();
        // The recycler exists only once the library is shown, and it has rows only once the list
        // answer is bound.
        TestSupport.until(() -> main.findViewById(R.id.game_recycler) != null
                && ((RecyclerView) main.findViewById(R.id.game_recycler)).getChildCount() > 0);
        RecyclerView games = main.findViewById(R.id.game_recycler);
        TestSupport.click(games.getChildAt(0).findViewById(R.id.root_layout));
        // The row click only records an intent; the detail is built from it and kept in detail, so
        // tests can drive its lifecycle later.
        Intent started = shadowOf(main).getNextStartedActivity();
        detail = Robolectric.buildActivity(GameDetailActivity.class, started).setup();
        return detail.get();
    }

    /**
     * Set only by open, so it stays null in tests that reach the detail through another screen.
     */
    private ActivityController<GameDetailActivity> detail;

    @Test
    public void detailOpensWithItsTabsFilled() throws Exception {
        GameDetailActivity activity = open();
        // The detail's data arrives from the server after setup, so tests wait for it before
        // reading views.
        TestSupport.until(() -> activity.getGameDetailData() != null);
        assertEquals("星际远航", activity.tv_name.getText().toString().trim());
        TestSupport.until(() -> ((TextView) activity.findViewById(R.id.content)).length() > 0);
        assertEquals("驾驶飞船 探索星系", ((TextView) activity.findViewById(R.id.gameDescription)).getText().toString());
        assertEquals("画面很棒", ((TextView) activity.findViewById(R.id.content)).getText().toString()); // the first comment
        // Each tab loads its list when selected: tab 1 holds rooms, tab 2 sales and tab 3
        // comments, with two entries each in the test data.
        activity.tabLayout.getTabAt(1).select();
        TestSupport.until(() -> activity.romListFragment.roomAdapter.getData().size() == 2);
        activity.tabLayout.getTabAt(2).select();
        TestSupport.until(() -> activity.transactionFragment.libraryAdapter.getData().size() == 2);
        activity.tabLayout.getTabAt(3).select();
        TestSupport.until(() -> activity.commentFragment.commentAdapter.getData().size() == 2);

        assertEquals(2, activity.romListFragment.roomAdapter.getData().size());
        assertEquals(2, activity.transactionFragment.libraryAdapter.getData().size());
        assertEquals(2, activity.commentFragment.commentAdapter.getData().size());
    }

    /** A full page of the room list: ten rooms, as many as it asks for. */
    private static String fullRoomPage() {
        // Ten rooms with ids 9001 to 9010, the page size the list asks for, so the list treats the
        // page as full and asks for the next one.
        StringBuilder rooms = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rooms.append(i > 1 ? "," : "").append("{\"room_id\":").append(9000 + i).append(",\"room_name\":\"房间").append(i)
                    .append("\",\"game_img\":\"\",\"game_name\":\"星际远航\",\"has_password\":0,\"people\":4,\"room_user_num\":1,"
                    + "\"master_info\":{\"headimg\":\"\"}}");
        }
        return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + rooms + "]}}";
    }

    @Test
    public void theRoomListsNextPageIsAskedForByItsNumber() throws Exception {
        roomsLoadedPastTheScreen(); // scrolled to the end, the next page came in

        // Collects the page field of every room/moreRoomList request; the first load and each
        // load-more add one.
        List<String> pages = new ArrayList<>();
        for (BackendStandIn.Request request : server().requests()) {
            if (request.path.equals("room/moreRoomList")) {
                pages.add(TestSupport.field(request.body, "page"));
            }
        }
        assertTrue(pages.contains("2"));
    }

    /** The detail's room tab, its list loaded page by page (full pages) until it runs past the screen. */
    private GameDetailActivity roomsLoadedPastTheScreen() throws Exception {
        // Every room page answers with ten rooms until the test ends, so each load-more finds
        // another full page.
        answers.push(TestBackend.answer("room/moreRoomList", fullRoomPage()));
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        activity.tabLayout.getTabAt(1).select();
        GridLayoutManager rows = (GridLayoutManager) activity.romListFragment.roomList.getLayoutManager();
        // Waits until more than one page is in, nothing is loading and the last row lies beyond
        // the visible rows, so a later scroll to the end triggers a new load.
        TestSupport.until(() -> activity.romListFragment.roomAdapter.getData().size() > 10 && !activity.romListFragment.roomAdapter.isLoading()
                && rows.findLastVisibleItemPosition() < activity.romListFragment.roomAdapter.getItemCount() - 1);
        return activity;
    }

    @Test
    public void aNextPageOfRoomsThatFailedIsAskedForAgainOnRetry() throws Exception {
        GameDetailActivity activity = roomsLoadedPastTheScreen();
        RecyclerView list = activity.romListFragment.roomList;
        // Requests are compared by identity below, so this one marks where the next load begins.
        BackendStandIn.Request shown = server().last("room/moreRoomList");
        // An unparseable body makes the next page's load fail.
        answers.push(TestBackend.answer("room/moreRoomList", "{")); // the next page fails
        // Scrolling to the last item triggers the next page's load.
        list.scrollToPosition(activity.romListFragment.roomAdapter.getItemCount() - 1);
        TestSupport.until(() -> server().last("room/moreRoomList") != shown && !activity.romListFragment.roomAdapter.isLoading());
        BackendStandIn.Request failed = server().last("room/moreRoomList");

        answers.push(TestBackend.answer("room/moreRoomList", fullRoomPage()));
        // After the failure the last row is the retry row; tapping it must ask for the same page
        // again.
        TestSupport.click(list.getChildAt(list.getChildCount() - 1)); // the retry row at the list's end
        TestSupport.until(() -> server().last("room/moreRoomList") != failed);
        // The retry must send the failed request's page number, not the number after it.
        assertEquals(TestSupport.field(failed.body, "page"), TestSupport.field(server().last("room/moreRoomList").body, "page"));
    }

    @Test
    public void comingBackToTheDetailLoadsTheRoomListAgainFromItsFirstPage() throws Exception {
        // The two-room file from the default data, read before the test pushes its full pages.
        String twoRooms = Files.readString(Paths.get("src/test/resources/main/room/moreRoomList.json"));
        GameDetailActivity activity = roomsLoadedPastTheScreen();
        answers.push(TestBackend.answer("room/moreRoomList", twoRooms)); // the rooms now open

        // Pausing and resuming acts as leaving the detail and coming back; the list reloads from
        // its first page, so its many rooms are replaced by the two.
        detail.pause().resume();
        TestSupport.until(() -> activity.romListFragment.roomAdapter.getData().size() == 2);
        assertEquals(2, activity.romListFragment.roomAdapter.getData().size());
    }

    /** Deleting a save from the sale tab deletes it, as the detail's own delete does, and withdraws no sale. */
    @Test
    public void deletingASaveFromTheSaleTabDeletesItAndCancelsNoSale() throws Exception {
        GameDetailActivity activity = open();
        activity.tabLayout.getTabAt(2).select();
        // The sale tab's fragment must hold the detail data before deleteVersion can build its
        // request.
        TestSupport.until(() -> activity.transactionFragment.gameDetail != null);
        activity.transactionFragment.deleteVersion("3");
        // Waits for either delete path, so a request sent to the wrong one is caught by the
        // assertions.
        TestSupport.until(() -> server().last("archive/v2.0/del") != null || server().last("archive/del") != null);
        assertNull(server().last("archive/del"));
        assertEquals("3", TestSupport.field(server().last("archive/v2.0/del").body, "version"));
    }

    @Test
    public void collectingIsSentAndASecondTapCancelsIt() throws Exception {
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        // iv_right_two toggles collecting: the first tap sends collecting and the second sends
        // uncollect, both with game 101.
        TestSupport.click(activity.iv_right_two);
        TestSupport.until(() -> activity.isCollected);
        assertEquals("101", TestSupport.field(server().last("api/game/collecting").body, "game_id"));

        TestSupport.click(activity.iv_right_two);
        TestSupport.until(() -> !activity.isCollected);
        assertEquals("101", TestSupport.field(server().last("api/game/uncollect").body, "game_id"));
    }

    @Test
    public void sharingCopiesTheGamesShareLink() throws Exception {
        GameDetailActivity activity = open();
        // The share key must be loaded before the share sheet opens, because the link is built
        // from it.
        TestSupport.until(() -> !activity.shareKey.isEmpty());
        TestSupport.click(activity.iv_right);
        // btn_reset in the share sheet copies the link.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset));

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copied link is the theme's share URL followed by the key sk101 from the test data.
        assertEquals(ThemeColors.shareUrl + "?share_key=sk101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("star_voyage", TestSupport.field(server().last("api/shareKey").body, "game_key"));
    }

    @Test
    public void theSheetsSecondButtonSharesToQq() throws Exception {
        GameDetailActivity activity = open();
        TestSupport.until(() -> !activity.shareKey.isEmpty());
        TestSupport.click(activity.iv_right);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_secondary));
        // No QQ on this device: the QQ share says so (the WeChat ones name WeChat).
        assertEquals("您还未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    /** The detail of game 101 queued: the server queues it (queue 88) and the queue's status was asked. */
    private GameDetailActivity queued() throws Exception {
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null && activity.archiveList != null);
        // ly_hlg_normal is the start button; the caller waits for both the detail and its archive
        // list, because the start sends the default archive's save time.
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        // playQueueResponse is set once the queue's status answer has come back.
        TestSupport.until(() -> activity.playQueueResponse != null);
        return activity;
    }

    @Test
    public void startingAGameTheServerQueuesShowsTheQueue() throws Exception {
        GameDetailActivity activity = queued();

        // The default answers queue the game, so the queue dialog shows instead of a game screen.
        assertTrue(activity.queueView.dialog.isShowing());
        String sent = server().last("jyapi/playGame").body;
        assertEquals("star_voyage", TestSupport.field(sent, "game_key"));
        assertEquals("20240101", TestSupport.field(sent, "save_time")); // the archive the list marks default
    }

    @Test
    public void theQueueShowsWhenNoFreeTimeIsStored() throws Exception {
        // users/account fails, so no free time is loaded, and the stored value is emptied by hand
        // below.
        answers.push(TestBackend.answer("users/account", "{\"status\":500,\"msg\":\"服务繁忙\",\"data\":null}"));
        SpUtils.putString("account_free_time", ""); // the account could not be loaded
        GameDetailActivity activity = queued();

        assertTrue(activity.queueView.dialog.isShowing());
        // An empty stored free time is shown as zero seconds, in the app's usual duration format.
        assertEquals(AppHelper.formatDuration(0), activity.queueView.freeTimeText.getText().toString());
    }

    @Test
    public void theRoomsQueueShowsWhenNoFreeTimeIsStored() throws Exception {
        answers.push(TestBackend.answer("users/account", "{\"status\":500,\"msg\":\"服务繁忙\",\"data\":null}"));
        // With these room answers the start takes the room's path, showing lineupDialog instead of
        // the detail's own queue view.
        answers.push(TestBackend.answer("room/checkInRoom", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"room_id\":11,\"role\":10020}}"));
        answers.push(TestBackend.answer("room/refreshRoomInfo", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"status\":60200,"
                + "\"my_status\":60020,\"game_key\":\"star_voyage\"}}")); // the room queues for this game
        SpUtils.putString("account_free_time", ""); // the account could not be loaded
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null && activity.archiveList != null);
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        TestSupport.until(() -> activity.lineupDialog != null);

        assertTrue(activity.lineupDialog.isShowing());
        assertEquals(AppHelper.formatDuration(0), activity.lineupDialog.freeTimeText.getText().toString());
    }

    /** The queued detail with the pay types loaded (the queue's change button), as the prop card sheet needs them. */
    private GameDetailActivity queuedWithPayTypes() throws Exception {
        GameDetailActivity activity = queued();
        // The queue's change button loads the pay types; the member card dialog exists once they
        // have arrived.
        TestSupport.click(activity.queueView.changeButton);
        TestSupport.until(() -> activity.memberCardDialog != null);
        return activity;
    }

    /** The queue's prop card sheet, opened from the queued detail with the pay types loaded. */
    private Dialog propCardSheet() throws Exception {
        GameDetailActivity activity = queuedWithPayTypes();
        // normalStateImage opens the prop card sheet, which is then the latest dialog.
        TestSupport.click(activity.queueView.normalStateImage);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void aQueueThatOffersCardsToUseWithNoCardsShowsAnEmptySheet() throws Exception {
        // card_object is null, so the sheet has no card to list even though the queue offers
        // cards.
        answers.push(TestBackend.answer("jyapi/playQueue", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"play_queue_id\":88,"
                + "\"queue_pos\":2,\"member_queues_num\":\"1\",\"card_queues_num\":\"0\",\"gs_desc\":\"普通队列\","
                + "\"queue_type\":21,\"accelerate\":2,\"card_object\":null}}"));
        Dialog sheet = propCardSheet();
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.prop_recycler)).getAdapter().getItemCount());
        TestSupport.click(sheet.findViewById(R.id.ll_ljtk)); // no card to use: nothing is sent
        assertNull(server().last("api/card/enable"));
    }

    /** Two pay types as order/payTypeV3 lists them. */
    private static final String DIAMONDS = "{\"pay_type\":5,\"name\":\"钻石\",\"pay_key\":\"coins-key\",\"icon\":{\"before\":\"\",\"after\":\"\"}}";
    private static final String ALIPAY = "{\"pay_type\":2,\"name\":\"支付宝\",\"pay_key\":\"alipay-key\",\"icon\":{\"before\":\"\",\"after\":\"\"}}";

    /** Has order/payTypeV3 offer these pay types for member cards and for prop cards, until the test ends. */
    private void payTypes(String memberCards, String cardGoods) throws Exception {
        // Pushed before the detail opens, so the pay-type request made from the queue receives
        // this answer.
        answers.push(TestBackend.answer("order/payTypeV3", "{\"status\":200,\"msg\":\"ok\",\"data\":{"
                + "\"member_card_list\":[" + memberCards + "],\"card_goods_list\":[" + cardGoods + "]}}"));
    }

    @Test
    public void aPropCardSheetWithOnePayTypePaysWithIt() throws Exception {
        // Prop cards are offered only diamonds, so the sheet pays without asking which type to
        // use.
        payTypes(DIAMONDS + "," + ALIPAY, DIAMONDS);
        Dialog sheet = propCardSheet();
        TestSupport.click(sheet.findViewById(R.id.ll_ljtk)); // the first card, with the one pay type
        TestSupport.until(() -> server().last("order/coinsBuy") != null);
        // The purchase carries the diamonds pay key and card 21, the first card in the sheet.
        assertEquals("coins-key", TestSupport.field(server().last("order/coinsBuy").body, "pay_key"));
        assertEquals("21", TestSupport.field(server().last("order/coinsBuy").body, "card_id"));
    }

    @Test
    public void aMemberCardSheetWithOnePayTypePaysWithIt() throws Exception {
        // Member cards are offered only Alipay, and prop cards two types, so the member sheet pays
        // with Alipay directly.
        payTypes(ALIPAY, DIAMONDS + "," + ALIPAY);
        GameDetailActivity activity = queuedWithPayTypes(); // the first card (158) costs more than the 30 diamonds

        assertTrue(activity.memberCardDialog.isDialogShowing());
        TestSupport.click(activity.memberCardDialog.dialog.findViewById(R.id.tv_pay));
        // The Alipay answer ends the purchase; waiting for it keeps it out of the next test.
        TestSupport.until(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay is pay_type 2 in the list above.
        assertEquals("2", TestSupport.field(server().last("order/member/money").body, "pay_type"));
    }

    @Test
    public void writingACommentOpensTheCommentScreenOfThisGame() throws Exception {
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        // add_comment opens the comment screen, whose intent carries this game.
        TestSupport.click(activity.findViewById(R.id.add_comment));

        GameCommentActivity comment = Robolectric.buildActivity(GameCommentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("101", comment.gameId);
        assertEquals("星际远航", comment.tv_game_name.getText().toString());
        // The comment screen shows the 3600 s of play time in the app's duration format.
        assertEquals("游戏时长:" + AppHelper.formatDuration(3600), comment.tv_game_time.getText().toString());
    }

    @Test
    public void startingAGameTheServerStartsOpensTheCloudGame() throws Exception {
        answer("jyapi/playGame", "jyapi/playGame-started"); // the encrypted game string {"sc_id":7,"level":1}
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        // peek leaves the intent in place for getNextStartedActivity to take below.
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudGameActivity.class.getName(), started.getComponent().getClassName());
        // sc_id 7 from the encrypted game string reaches the cloud game through its parcelled
        // params.
        assertEquals(7, ((CloudGameParams) started.getParcelableExtra("extra_params")).getScId());
    }

    @Test
    public void aStartTheServerAsksToConfirmCanBeTriedAgain() throws Exception {
        // Status 3004 makes the detail show a confirm dialog built from the answer's title and
        // buttons.
        answers.push(TestBackend.answer("jyapi/playGame", "{\"status\":3004,\"msg\":\"今日时长已用完\",\"title\":\"提示\","
                + "\"cancel\":\"取消\",\"sure\":\"开通会员\",\"is_member\":1,\"data\":null}"));
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        // Waits until the shown dialog has a cancel button, which tells the confirm dialog apart
        // from others.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        // Gives the retried start the started answer, so the second tap opens the game.
        answer("jyapi/playGame", "jyapi/playGame-started");
        ClickGuard.lastCallTime = Long.MIN_VALUE / 2; // a later tap, past the guard's interval
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CloudGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameEndedForIdlenessStartsAgainThroughItsDetailIntoTheQueue() throws Exception {
        // The prompt is started from the application context, so its intent is read from the
        // application's shadow.
        TouMingActivity.launch(RuntimeEnvironment.getApplication(), 22, "101", ""); // as the cloud-game screen does
        TouMingActivity prompt = Robolectric.buildActivity(TouMingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Confirming the prompt opens this game's detail, which starts the game right away and
        // lands in the queue.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));

        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(prompt).getNextStartedActivity()).setup().get();
        // queueView exists only once the start has been answered with a queue.
        TestSupport.until(() -> activity.queueView != null);
        assertTrue(activity.queueView.dialog.isShowing());
        assertEquals("star_voyage", TestSupport.field(server().last("jyapi/playGame").body, "game_key"));
    }

    @Test
    public void startingAnH5GameOpensItsPackagesPage() throws Exception {
        answer("pages/gameDetail", "pages/gameDetail-h5");
        answer("jyapi/playGame", "jyapi/playGame-h5"); // {"sc_id":8,"down_link":".../h5/g7.zip","md5":<g7.zip's>}
        Path cache = RuntimeEnvironment.getApplication().getCacheDir().toPath();
        // The zip is placed in the cache beforehand, so the start finds it there and needs no
        // download.
        Files.copy(Paths.get("src/test/resources/h5/g7.zip"), cache.resolve("g7.zip")); // already downloaded
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Once the H5 screen exists, the zip has been unpacked to g7 in the cache, and its
        // index.html is what the web view loaded.
        H5GamesActivity game = Robolectric.buildActivity(H5GamesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Path index = cache.resolve("g7/index.html");
        assertTrue(Files.isRegularFile(index));
        assertEquals("file:" + index, shadowOf(game.webView).getLastLoadedUrl());
    }

    @Test
    public void aRunningSessionIsListedAndTakenOverIntoTheCloudGame() throws Exception {
        // game/record now lists a running session, so the start shows the record dialog instead of
        // starting anew.
        answer("game/record", "game/record-running");
        GameDetailActivity activity = open();
        TestSupport.until(() -> activity.getGameDetailData() != null);
        TestSupport.click(activity.findViewById(R.id.ly_hlg_normal));
        TestSupport.until(() -> activity.gameRecordDialog != null);
        // Picking the listed session and confirming with tv_start takes it over through
        // takePlayGame with its sc_id 7.
        TestSupport.click(activity.gameRecordDialog.dialog.findViewById(R.id.container));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_start));
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("7", TestSupport.field(server().last("jyapi/takePlayGame").body, "sc_id"));
        assertEquals(CloudGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMinimizedQueueIsAskedOnAndItsWonTurnEntersTheGame() throws Exception {
        GameDetailActivity activity = queued();
        // Queuing had the app start JYService; the test creates it from that intent, and
        // restoreAnswers destroys it afterwards.
        queueService = Robolectric.buildService(JYService.class, // as the main screen starts it
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        BackendStandIn.Request asked = server().last("jyapi/playQueue");
        // Emptied, so the wait below sees the service store the place from its own answer.
        SpUtils.putString("game_queue_num", ""); // the service keeps the place that the server answers it
        TestSupport.click(activity.queueView.closeButton); // minimizes the queue
        // Waits for a new playQueue request and for the stored place, both coming from the
        // service.
        TestBackend.waitFor(() -> server().last("jyapi/playQueue") != asked && !SpUtils.getString("game_queue_num", "").isEmpty());
        assertEquals("88", TestSupport.field(server().last("jyapi/playQueue").body, "play_queue_id"));

        // The first answer is in (its file is no longer being read); the service asks again 5 s later.
        answers.push(TestBackend.answer("jyapi/playQueue", "{\"status\":201,\"msg\":\"排队成功\",\"data\":null}"));
        answer("jyapi/playGame", "jyapi/playGame-started");
        // Advancing the main looper 5 s runs the service's next poll, which gets status 201 and
        // starts the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TouMingActivity prompt = Robolectric.buildActivity(TouMingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("排队成功，是否进入游戏？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // ll_sure accepts; the prompt opens the detail, which then starts the game with the
        // queue's id.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure));

        GameDetailActivity entered = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(prompt).getNextStartedActivity()).setup().get();
        // The entered detail sends playGame with play_queue_id 88 and opens the cloud game.
        TestSupport.until(() -> shadowOf(entered).peekNextStartedActivity() != null);
        assertEquals(CloudGameActivity.class.getName(), shadowOf(entered).getNextStartedActivity().getComponent().getClassName());
        assertEquals("88", TestSupport.field(server().last("jyapi/playGame").body, "play_queue_id"));
    }

    @Test
    public void aTapOnTheQueueBallBringsTheQueueDialogBack() throws Exception {
        GameDetailActivity activity = queued();
        // Closing the queue dialog hides it, leaving the floating ball iv_float_game.
        TestSupport.click(activity.queueView.closeButton);
        assertFalse(activity.queueView.dialog.isShowing());

        // Tapping the ball shows the same queue dialog again.
        TestSupport.click(activity.findViewById(R.id.iv_float_game));
        assertTrue(activity.queueView.dialog.isShowing());
    }

    @Test
    public void aTapOnTheGameBallOfARunningGameReconnectsIntoIt() throws Exception {
        // With a running session listed, the main screen's floating ball leads back into that
        // session.
        answer("game/record", "game/record-running"); // session 7 runs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> main.findViewById(R.id.iv_float_game) != null);
        // The tap reconnects through reconPlayGame with sc_id 7, instead of starting a new game.
        TestSupport.click(main.findViewById(R.id.iv_float_game));
        TestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, ((CloudGameParams) started.getParcelableExtra("extra_params")).getScId());
        assertEquals("7", TestSupport.field(server().last("jyapi/reconPlayGame").body, "sc_id"));
    }

    /**
     * Created only by the minimized-queue test; restoreAnswers destroys it when it is set.
     */
    private ServiceController<JYService> queueService;
    /**
     * Close handles of the answers this test pushed, newest first; closing one ends that answer's
     * override.
     */
    private final Deque<AutoCloseable> answers = new ArrayDeque<>();

    /** Makes the server answer path with the data of another file, until the test ends. */
    private void answer(String path, String with) throws Exception {
        // Reads the JSON file with that name from src/test/resources/main and pushes its handle,
        // so restoreAnswers ends it.
        answers.push(TestBackend.answer(path, Files.readString(Paths.get("src/test/resources/main", with + ".json"))));
    }

    @After
    public void restoreAnswers() throws Exception {
        if (queueService != null) {
            queueService.destroy();
        }
        // Pops newest first, so overrides stacked on the same path are undone in the reverse order
        // of their setup.
        while (!answers.isEmpty()) {
            answers.pop().close();
        }
    }
}
