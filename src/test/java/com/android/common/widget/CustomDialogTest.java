/*
 * Checks CustomDialog's content layout, window gravity and dismiss callback inside a plain
 * Robolectric activity.
 */
package com.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.briteto.gamestore.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    @Test
    public void dismissCallbackRunsBesideTheDismissListenerOncePerDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger callbacks = new AtomicInteger();
        AtomicInteger listeners = new AtomicInteger();
        // The arguments are the theme, content layout, width, height, window gravity, and the
        // callback run on dismissal, which here counts its calls.
        CustomDialog dialog = new CustomDialog(activity, R.style.DayTheme, R.layout.dialog_input,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, callbacks::incrementAndGet);
        dialog.setOnDismissListener(d -> listeners.incrementAndGet());

        dialog.show();
        assertNotNull(dialog.findViewById(R.id.et_program_name));
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // Cancel already dismisses the dialog, so the later dismiss must add no second call to
        // either counter.
        dialog.cancel();
        dialog.dismiss();
        // Dismiss listeners run from a message posted to the main looper, so the looper is idled
        // before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callbacks.get());
        assertEquals(1, listeners.get());
    }
}
