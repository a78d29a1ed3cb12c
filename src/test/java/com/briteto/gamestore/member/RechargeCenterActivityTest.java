/*
 * Tests the recharge center once the goods, the account and the expiration prompt are loaded. The
 * buy button creates an order through order/createOrder, then asks reward/toReward for payment
 * data with the order number and hands that to Alipay or WeChat. The tests vary the Alipay result,
 * the user's age and the chosen pay type to check the unpaid, paid, blocked and WeChat paths.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.TestBackend;
import utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class RechargeCenterActivityTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    private static RechargeCenterActivity loaded() {
        RechargeCenterActivity activity = Robolectric.buildActivity(RechargeCenterActivity.class).setup().get();
        // The replies arrive separately and later assertions read each of them, so all three
        // conditions are awaited.
        MemberHost.waitFor(() -> activity.goodListAdapter.getItemCount() == 2 && activity.userAccount != null
                && activity.ll_expiration_prompt.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void aPurchaseGoesToAlipayAndShowsTheUnpaidResult() {
        RechargeCenterActivity activity = loaded();
        assertEquals("30", activity.tv_diamond.getText().toString());
        assertEquals("未激活会员", activity.tv_is_menber.getText().toString());
        // The first goods and the first pay type (Alipay) start selected.
        assertEquals(11, activity.goodsId);
        assertEquals(2, activity.payType);

        activity.findViewById(R.id.ll_ljtk).performClick();
        MemberHost.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> order = MemberHost.sent("order/createOrder");
        assertEquals("11", order.get("goods_id"));
        assertEquals("2", order.get("pay_type"));
        assertEquals("alipay-key", order.get("pay_key"));
        assertEquals("T100", MemberHost.sent("reward/toReward").get("order_no"));
        // The order string handed to Alipay comes from the toReward reply for order T100.
        assertEquals("app_id=1&biz_content=order-T100", PayTask.getLastOrder());
    }

    @Test
    public void aPaidAlipayOrderRefreshesTheAccount() {
        RechargeCenterActivity activity = loaded();
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // PayTask returns this map as its next result. Status 9000 is the one the screen treats as
        // paid, as the success toast shows.
        PayTask.setNextResult(paid);
        // Counting requests first lets the wait look only at the requests made after the click.
        int before = MemberHost.server().requests().size();
        activity.findViewById(R.id.ll_ljtk).performClick();
        MemberHost.waitFor(() -> "支付宝支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A paid order makes the screen fetch users/account again.
        MemberHost.waitFor(() -> MemberHost.server().requests().subList(before, MemberHost.server().requests().size())
                .stream().filter(r -> r.path.equals("users/account")).count() > 0);
    }

    @Test
    public void aMinorCannotPayMoreThanFifty() {
        RechargeCenterActivity activity = loaded();
        // With age 15 and price 50.5, the user is over the limit of 50 for minors, so the click
        // must stop before any order request.
        activity.userAccount.getData().setReal_age(15);
        activity.price = 50.5f;
        int before = MemberHost.server().requests().size();
        activity.findViewById(R.id.ll_ljtk).performClick();
        // Runs the click guard's re-enable, which a later test's clicks need.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您是未成年，单笔支付金额不能超过50元哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(MemberHost.server().requests().subList(before, MemberHost.server().requests().size())
                .stream().noneMatch(r -> r.path.equals("order/createOrder")));
    }

    /**
     * The tall screen lets both pay-type rows be laid out as children of mRy_pay.
     */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aWechatPurchaseComesBackThroughWechatsAnswerScreen() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under WeChat's name before the screen loads, and the test then
        // expects two pay rows with WeChat second.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RechargeCenterActivity activity = loaded();
        MemberHost.waitFor(() -> activity.mRy_pay.getChildCount() == 2);
        activity.mRy_pay.getChildAt(1).findViewById(R.id.rl_root).performClick();
        // Pay type 1 is WeChat, next to Alipay's 2.
        assertEquals(1, activity.payType);
        Intent answer;
        // Inside this block the toReward reply carries WeChat prepay fields, so the click ends in
        // a started activity whose intent is read back below.
        try (AutoCloseable order = TestBackend.answer("reward/toReward", "{\"status\": 200, \"msg\": \"ok\", \"data\": "
                + "{\"appid\": \"wx1\", \"partnerid\": \"p1\", \"prepayid\": \"pre1\", \"package\": \"Sign=WXPay\"}}")) {
            activity.findViewById(R.id.ll_ljtk).performClick();
            MemberHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            answer = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("1", MemberHost.sent("order/createOrder").get("pay_type"));
        // WeChat's answer reaches the screen that the manifest declares for it.
        assertEquals(WXPayEntryActivity.class.getName(),
                activity.getPackageManager().resolveActivity(answer, 0).activityInfo.name);
        // Building the answer screen from that intent makes it report a cancelled payment as its
        // toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        MemberHost.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
