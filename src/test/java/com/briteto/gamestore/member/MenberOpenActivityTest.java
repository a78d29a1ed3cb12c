/*
 * Exercises the member card purchase screen against MemberHost, which the @Before starts along
 * with a stored user token. loaded builds the activity and waits for the account to arrive, and
 * each test starts from it. The tests then click cards and the open button, confirm the payment
 * dialog and check the requests MemberHost recorded and the toasts shown. They cover paying money
 * through PayTask, paying with diamonds, a card priced only in money and a diamond recharge from
 * the pay dialog.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;

import backend.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MenberOpenActivityTest {
    @Before
    public void signedIn() {
        // MemberHost has to be up before any activity is built, since loading the screen already
        // sends requests to it.
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    private static MenberOpenActivity loaded() {
        MenberOpenActivity activity = Robolectric.buildActivity(MenberOpenActivity.class).setup().get();
        // The account arrives asynchronously; waiting for userAccount keeps tests from reading
        // views before the data is bound.
        MemberHost.waitFor(() -> activity.userAccount != null);
        return activity;
    }

    @Test
    public void theCardsLoadAndAnUnpaidAlipayPurchaseIsShown() {
        MenberOpenActivity activity = loaded();
        assertEquals(3, activity.cardListAdapter.getItemCount());
        // Three privileges of the first card, two a row.
        assertEquals(2, activity.privilegeAdapter.getItemCount());
        assertEquals("立即以¥15.8元开通", activity.tv_ljtk.getText().toString());

        // 30 diamonds don't pay for 158, so Alipay is picked in the pay dialog.
        activity.ll_ljtk.performClick();
        // btn_ok confirms the pay type selected in the payment dialog.
        activity.paymentDialog.dialog.findViewById(R.id.btn_ok).performClick();
        // The failure toast marks that the order request and the PayTask call have both finished,
        // so the recorded order can be read safely after it.
        MemberHost.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> order = MemberHost.sent("order/member/money");
        assertEquals("1", order.get("card_id"));
        assertEquals("2", order.get("pay_type"));
        // PayTask.getLastOrder exposes the order string handed to the pay SDK, which the test
        // compares with what the backend returned.
        assertEquals("app_id=1&biz_content=member-1", PayTask.getLastOrder());
        // A failed payment leaves the screen open, unlike the diamond purchase, which finishes it.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPayDialogWithOnePayTypePaysWithIt() throws Exception {
        // The override lives in a try-with-resources, so it is closed when the test ends even if
        // an assertion fails.
        try (AutoCloseable types = TestBackend.answer("order/payTypeV3", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"member_card_list\":["
                + "{\"pay_type\":2,\"name\":\"支付宝\",\"pay_key\":\"alipay-key\",\"icon\":{\"before\":\"\",\"after\":\"\"}}]}}")) {
            MenberOpenActivity activity = loaded();
            activity.ll_ljtk.performClick(); // 30 diamonds don't pay for 158
            activity.paymentDialog.dialog.findViewById(R.id.btn_ok).performClick();
            // The Alipay answer ends the purchase; waiting for it keeps it out of the next test.
            MemberHost.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("2", MemberHost.sent("order/member/money").get("pay_type"));
        }
    }

    @Test
    public void aCardThatTheDiamondsCoverIsBoughtWithThem() {
        MenberOpenActivity activity = loaded();
        // measure and layout give the RecyclerView a size so that it creates view holders; without
        // them findViewHolderForAdapterPosition returns null.
        activity.ry_menber_card_list.measure(0, 0);
        activity.ry_menber_card_list.layout(0, 0, 1080, 1920);
        activity.ry_menber_card_list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main).performClick();
        assertEquals("立即以¥2元开通", activity.tv_ljtk.getText().toString());
        activity.ll_ljtk.performClick();
        activity.paymentDialog.dialog.findViewById(R.id.btn_ok).performClick();
        // Both conditions are waited for, the buy request being recorded and the screen finishing
        // after the successful purchase, so the checks below see the final state.
        MemberHost.waitFor(() -> MemberHost.sent("order/member/buy") != null && activity.isFinishing());
        assertEquals("2", MemberHost.sent("order/member/buy").get("card_id"));
        assertEquals("coins-key", MemberHost.sent("order/member/buy").get("pay_key"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponWithNoDiamondPriceShowsItsMoneyPrice() {
        MenberOpenActivity activity = loaded();
        activity.ry_menber_card_list.measure(0, 0);
        activity.ry_menber_card_list.layout(0, 0, 1080, 1920);
        activity.ry_menber_card_list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_main).performClick();
        activity.ll_ljtk.performClick();
        // Clicking the open button shows the payment dialog, and the total below is read from it.
        assertTrue(activity.paymentDialog.isDialogShowing());
        // The total shows the money price because this card has no diamond price.
        assertEquals("立即支付¥158", ((TextView) activity.paymentDialog.dialog.findViewById(R.id.tv_member_card_total)).getText().toString());
    }

    @Test
    public void rechargingDiamondsFromThePayDialogGoesToAlipay() {
        MenberOpenActivity activity = loaded();
        activity.ll_ljtk.performClick();
        RecyclerView payTypes = activity.paymentDialog.dialog.findViewById(R.id.recycler_view);
        payTypes.measure(0, 0);
        payTypes.layout(0, 0, 1080, 1920);
        // tv_recharge on the first pay-type row starts a diamond recharge instead of a payment.
        payTypes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recharge).performClick();

        // PaymentHelper opens the recharge dialog with the goods and their pay types.
        MemberHost.waitFor(() -> rechargeDialog() != null
                && ((RecyclerView) rechargeDialog().findViewById(R.id.rv_recharge_type)).getAdapter().getItemCount() == 2
                && ((RecyclerView) rechargeDialog().findViewById(R.id.rv_recharge_goods)).getAdapter().getItemCount() == 2);
        Dialog recharge = rechargeDialog();
        // ll_recharge pays for the selected goods, which sends order/createOrder and then
        // reward/toReward before the Alipay failure toast appears.
        recharge.findViewById(R.id.ll_recharge).performClick();
        MemberHost.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", MemberHost.sent("order/createOrder").get("goods_id"));
        assertEquals("T100", MemberHost.sent("reward/toReward").get("order_no"));
    }

    /**
     * Looks through every dialog shown so far for a showing one that holds the recharge goods
     * list, and returns null until it has opened.
     */
    private static Dialog rechargeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_recharge_goods) != null) {
                return d;
            }
        }
        return null;
    }
}
