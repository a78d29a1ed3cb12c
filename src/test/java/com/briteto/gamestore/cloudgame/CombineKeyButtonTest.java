/*
 * Checks KeyLayoutFactory.createCombineButton. With fewer than two keys it returns null and shows
 * a toast, which shownToast reads back. With enough keys it returns a button whose view data holds
 * their codes and a fixed name.
 */
package com.briteto.gamestore.cloudgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import app.gamepad.KeyLayoutFactory;
import app.listener.KeyItem;

import com.briteto.gamestore.weight.game.custom.TBBtnLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pad editor's combine key: two or more keys make one button that carries their codes. */
@RunWith(RobolectricTestRunner.class)
public class CombineKeyButtonTest {

    @Test
    public void fewerThanTwoKeysAreRefusedAndTwoMakeOneButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty list and the single key are refused with different toasts. They are checked in
        // turn because shownToast reads only the latest toast.
        assertNull(KeyLayoutFactory.INSTANCE.createCombineButton(activity, List.of()));
        assertEquals("请先选择需要的组合键", shownToast());
        assertNull(KeyLayoutFactory.INSTANCE.createCombineButton(activity, List.of(new KeyItem("A", "65", null))));
        assertEquals("至少选择2个按键组合", shownToast());

        // Three items, one of them empty, give "17,65": the codes are joined by commas in the
        // given order and the empty key is left out.
        TBBtnLayout button = KeyLayoutFactory.INSTANCE.createCombineButton(activity,
                List.of(new KeyItem("Ctrl", "17", null), new KeyItem("", "", null), new KeyItem("A", "65", null)));
        assertEquals("17,65", button.getViewData().getCombineKeys());
        assertEquals("组合键", button.getViewData().getKeyboardName());
    }

    /** blankj's ToastUtils shows its text in the toast's own view, not through Toast.setText. */
    private static String shownToast() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
