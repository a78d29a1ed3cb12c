/*
 * Follows a prop purchase from the mall list to the detail screen and through to a coin purchase.
 * The mall passes the card id to the detail screen as the cardid extra. The detail screen then
 * loads the card, the pay types and the account, and its buy button sends order/coinsBuy with one
 * item and the coins pay key.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.PropMallActivity;
import com.briteto.gamestore.ui.activity.PropMallDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PropMallActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    @Test
    public void aPropIsBoughtWithCoins() {
        PropMallActivity mall = Robolectric.buildActivity(PropMallActivity.class).setup().get();
        MemberHost.waitFor(() -> mall.adapter.getItemCount() == 2);
        mall.mRy.measure(0, 0);
        mall.mRy.layout(0, 0, 1080, 1920);
        mall.mRy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root).performClick();
        // The mall only records the started intent, so the detail activity is built from it by
        // hand to keep the extra.
        Intent opened = shadowOf(mall).getNextStartedActivity();
        assertEquals(PropMallDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("21", opened.getStringExtra("cardid"));

        PropMallDetailActivity detail = Robolectric.buildActivity(PropMallDetailActivity.class, opened).setup().get();
        // All three loads must be in, since the buy uses the selected pay type and the account,
        // and the name shows that the card has loaded.
        MemberHost.waitFor(() -> detail.selectedPayType != null && detail.userAccount != null
                && "排队加速卡".equals(detail.tv_name.getText().toString()));
        // Coins (pay type 5) come first in the list and start selected.
        detail.ll_sure.performClick();
        MemberHost.waitFor(() -> detail.getString(R.string.Purchase_success).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> order = MemberHost.sent("order/coinsBuy");
        assertEquals("21", order.get("card_id"));
        assertEquals("1", order.get("num"));
        assertEquals("coins-key", order.get("pay_key"));
        assertEquals(detail.getString(R.string.Purchase_success), ShadowToast.getTextOfLatestToast());
    }
}
