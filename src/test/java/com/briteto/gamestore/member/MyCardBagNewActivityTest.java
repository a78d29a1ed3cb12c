/*
 * Tests the card bag screen, whose unused-cards list loads two cards. The first card asks for
 * confirmation and then sends api/card/enable. The second is a membership card and opens the
 * member purchase screen instead. A third test checks that a reply arriving before the tab's view
 * exists still lets the list load.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.MyCardBagNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCardBagNewActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    /**
     * Waits until the unused tab's list has its two cards, then lays it out so the rows have view
     * holders.
     */
    private static RecyclerView unusedList(MyCardBagNewActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_card);
        MemberHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aCardIsUsedFromTheBag() {
        MyCardBagNewActivity activity = Robolectric.buildActivity(MyCardBagNewActivity.class).setup().get();
        RecyclerView list = unusedList(activity);
        TextView use = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use);
        assertEquals("立即使用", use.getText().toString());
        use.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您将使用排队加速卡,是否确定使用？", ((TextView) confirm.findViewById(R.id.countdown_text)).getText().toString());
        // Confirming sends the enable request with the card's package id 301, and the success
        // toast comes after the reply.
        confirm.findViewById(R.id.ok_btn).performClick();
        MemberHost.waitFor(() -> "使用成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("301", MemberHost.sent("api/card/enable").get("package_id"));
    }

    @Test
    public void aMembershipCardOpensTheMemberScreen() {
        MyCardBagNewActivity activity = Robolectric.buildActivity(MyCardBagNewActivity.class).setup().get();
        RecyclerView list = unusedList(activity);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use).performClick();
        assertEquals(MenberOpenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBagOpensWhenAnAnswerComesBeforeTheTabsView() {
        // The activity is created and resumed but not made visible, so no layout has run and the
        // tab's view does not exist yet.
        ActivityController<MyCardBagNewActivity> bag = Robolectric.buildActivity(MyCardBagNewActivity.class).create().start().resume();
        long answered = System.currentTimeMillis() + 1000; // the tab's view comes with the first layout
        MemberHost.waitFor(() -> System.currentTimeMillis() > answered);
        // No toast means the early reply caused no error. Making the activity visible must then
        // still fill the list.
        assertNull(ShadowToast.getTextOfLatestToast());
        unusedList(bag.visible().get());
    }
}
