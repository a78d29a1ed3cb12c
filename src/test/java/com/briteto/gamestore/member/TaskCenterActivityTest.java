package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

import com.briteto.gamestore.ui.activity.TaskCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        activity.receiveTaskAward("edit_nickname");
        MemberHost.waitFor(() -> MemberHost.sent("api/task/award") != null && tipDialog() != null);
        assertEquals("edit_nickname", MemberHost.sent("api/task/award").get("task_key"));
        assertEquals("15金币", ((TextView) tipDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
