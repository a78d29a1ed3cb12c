/*
 * Tests the task center, which loads the sign-in week, the ad status, the share key and the task
 * list. The ad task goes to the chest row and the rest go to the task list. Claiming a task sends
 * api/task/award with its key and shows the reward in a tip dialog. The daily share copies a link
 * holding the share key and reports the share once, when the screen comes back to the front.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

import com.briteto.gamestore.ui.activity.TaskCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.TestBackend;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    /** The showing dialog that holds the sign-in week (the app's CustomDialog, not the loading one). */
    private static Dialog weekDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomDialog && d.isShowing() && d.findViewById(R.id.rv_list) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Picks the showing CustomDialog that has a text content view, which is the tip holding the
     * claimed reward. It returns null until the tip shows.
     */
    private static Dialog tipDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomDialog && d.isShowing() && d.findViewById(R.id.tv_content) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void signInIsSentAndTheWeekDialogShown() {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        // The week, the ad status and the task list come from separate requests, so the wait needs
        // all three before the counts are read.
        MemberHost.waitFor(() -> activity.signWeek != null && activity.adStatus != null && activity.taskListAdapter.getItemCount() > 0);
        assertEquals("2", activity.tv_continuity_day.getText().toString());
        assertEquals("35", activity.tv_total_gold_num.getText().toString());
        // The ad task goes to the chest row, the others to the list (both batches of the reply).
        assertEquals(2, activity.treasureChestAdapter.getItemCount());
        assertEquals(4, activity.taskListAdapter.getItemCount());

        // Ads are not allowed for the week sign-in, so the click signs in at once.
        activity.ll_login_lp.performClick();
        MemberHost.waitFor(() -> MemberHost.server().last("api/sign/signIn") != null && weekDialog() != null);
        assertTrue(weekDialog().isShowing());
    }

    @Test
    public void aDoneTaskIsClaimedAndItsRewardShown() {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        MemberHost.waitFor(() -> activity.taskListAdapter.getItemCount() > 0);
        // receiveTaskAward is called directly with the task key, without going through a row.
        activity.receiveTaskAward("edit_nickname");
        MemberHost.waitFor(() -> MemberHost.sent("api/task/award") != null && tipDialog() != null);
        assertEquals("edit_nickname", MemberHost.sent("api/task/award").get("task_key"));
        // The tip text is the awarded amount, 15 here, followed by its unit.
        assertEquals("15金币", ((TextView) tipDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aRowShowingClaimClaimsItsRewardWhenTapped() throws Exception {
        // The nickname task is done and its reward not yet taken (has_done status 1); the task's own
        // status is 0 here.
        String tasks = new String(Files.readAllBytes(Paths.get("src/test/resources/main/api/task/list.json")))
                .replace("\"status\": 1, \"task_key\": \"edit_nickname\"", "\"status\": 0, \"task_key\": \"edit_nickname\"");
        // For this block, the task list reply is the main list file with only the nickname task's
        // status changed from 1 to 0.
        try (AutoCloseable answer = TestBackend.answer("api/task/list", tasks)) {
            TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
            // The tall screen and this wait make every task a laid-out child of mRy, so the rows
            // can be searched by name.
            MemberHost.waitFor(() -> activity.taskListAdapter.getItemCount() > 0
                    && activity.mRy.getChildCount() == activity.taskListAdapter.getItemCount());
            View task = null;
            for (int i = 0; i < activity.mRy.getChildCount() && task == null; i++) {
                View row = activity.mRy.getChildAt(i);
                // Rows are matched by task name, and the loop stops at the first match.
                if ("修改昵称".contentEquals(((TextView) row.findViewById(R.id.taskName)).getText())) {
                    task = row;
                }
            }
            // With the task's status 0 and its reward not yet taken, the row's button reads as a
            // claim, and a click on its action area sends the award.
            assertEquals("领取", ((TextView) task.findViewById(R.id.btnInfo)).getText().toString());
            task.findViewById(R.id.actionINfo).performClick();
            MemberHost.waitFor(() -> MemberHost.sent("api/task/award") != null && tipDialog() != null);
            assertEquals("edit_nickname", MemberHost.sent("api/task/award").get("task_key"));
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void theDayShareTaskSharesTheLinkAndReportsTheShareOnceOnReturn() {
        ActivityController<TaskCenterActivity> page = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        TaskCenterActivity activity = page.get();
        // The share needs the key, which loads on a request of its own, and the rows laid out;
        // the first week is in before the requests are counted.
        MemberHost.waitFor(() -> activity.taskListAdapter.getItemCount() > 0 && activity.adStatus != null && activity.signWeek != null
                && !activity.shareKey.isEmpty() && activity.mRy.getChildCount() == activity.taskListAdapter.getItemCount());
        for (int i = 0; i < activity.mRy.getChildCount(); i++) {
            View row = activity.mRy.getChildAt(i);
            if ("每日分享".contentEquals(((TextView) row.findViewById(R.id.taskName)).getText())) {
                row.findViewById(R.id.actionINfo).performClick();
                break;
            }
        }
        // The share dialog's btn_reset copies the link, which then ends with the share key sk101
        // loaded by its own request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?share_key=sk101"));

        // These counts are the baseline for the return below.
        long weeks = count("api/sign/week");
        long checks = count("api/adsStatus");
        long shares = count("api/task/dayShare");
        // Pausing, stopping and restarting the activity brings it back to the front. The return
        // triggers the share report and reloads of the ad status and the week.
        page.pause().stop().restart().start().resume(); // back from pasting the link elsewhere
        MemberHost.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()) && count("api/adsStatus") > checks
                && count("api/sign/week") > weeks);
        // Waiting a further second gives any repeated reload time to show up, and the counts must
        // then have risen by exactly one.
        long settled = System.currentTimeMillis() + 1000; // a reload loop would go on meanwhile
        MemberHost.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(weeks + 1, count("api/sign/week"));
        assertEquals(shares + 1, count("api/task/dayShare"));
    }

    /**
     * Counts every request the backend has received for the path during the whole test.
     */
    private static long count(String path) {
        return MemberHost.server().requests().stream().filter(r -> r.path.equals(path)).count();
    }
}
