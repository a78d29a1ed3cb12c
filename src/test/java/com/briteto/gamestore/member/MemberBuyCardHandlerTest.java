/*
 * Opens the member card dialog of MemberBuyCardHandler over a bare activity, with a canned
 * card-list reply, and checks the prices shown on the first card. Prices arrive as integers and
 * are divided by the card's unit_rate before they are shown.
 */
package com.briteto.gamestore.member;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.TestBackend;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.fragment.member.MemberBuyCardHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.SpUtils;

/** The member dialog that the cloud game screen opens (mode 1). */
@RunWith(RobolectricTestRunner.class)
public class MemberBuyCardHandlerTest {
    @Before
    public void signedIn() {
        MemberHost.server();
        SpUtils.putString("user_token", "token-1");
    }

    @Test
    public void theGameMemberDialogShowsThePriceAtTheCardsUnitRate() throws Exception {
        // The canned reply holds for this try block, which closes it at the end. It has one card
        // with price 1580 and original_price 3000 at unit_rate 100.
        try (AutoCloseable cards = TestBackend.answer("api/member/listV2", "{\"status\":200,\"msg\":\"ok\",\"data\":{\"card_list\":["
                + "{\"id\":1,\"name\":\"月卡\",\"unit\":\"¥\",\"unit_text\":\"元\",\"unit_rate\":100,\"price\":1580,\"original_price\":3000,"
                + "\"cheaper\":100,\"coupon_list\":[]}]}}")) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            new MemberBuyCardHandler(activity, 1, null).showCardDialog();
            MemberHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView commodities = dialog.findViewById(R.id.game_member_open_commodity_rcv);
            // A RecyclerView binds its rows only during layout, so the list is measured and laid
            // out by hand before the first view holder is looked up.
            commodities.measure(0, 0);
            commodities.layout(0, 0, 1080, 1920);
            View card = commodities.findViewHolderForAdapterPosition(0).itemView;
            // 1580 / 100 gives 15.8, and 3000 / 100 gives 30, which is shown after the card's unit
            // sign.
            assertEquals("15.8", ((TextView) card.findViewById(R.id.item_game_member_open_select_price)).getText().toString());
            assertEquals("¥30", ((TextView) card.findViewById(R.id.item_game_member_open_select_original_price)).getText().toString());
        }
    }
}
