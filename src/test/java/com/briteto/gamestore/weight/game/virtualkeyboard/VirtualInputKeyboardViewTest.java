/*
 * Builds the input keyboard in a plain activity and records each key code its listener gets.
 * Touches on two keys must report two codes in order. The s_detail and id_5 clicks must switch the
 * visible group between g1 and g2 and back.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briteto.gamestore.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's input keyboard: each key hands its key code on; the face keys switch the groups. */
@RunWith(RobolectricTestRunner.class)
public class VirtualInputKeyboardViewTest {

    @Test
    public void aTouchedKeyGivesItsCodeAndTheFaceKeysSwitchGroups() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualInputKeyboardView keyboard = new VirtualInputKeyboardView(activity);
        List<Integer> codes = new ArrayList<>();
        // The listener ignores the view and the event and keeps only the key codes, in call order.
        keyboard.setOnVirtualKeyboardListener((v, keyCode, event) -> codes.add(keyCode));

        // Both events share one timestamp; one is a down on one key and the other an up on
        // another, and each must add exactly one code, so a key reports on down as well as on up.
        long now = SystemClock.uptimeMillis();
        keyboard.findViewById(R.id.btn_keyboard_a).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        keyboard.findViewById(R.id.btn_keyboard_1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertEquals(List.of(65, 49), codes);

        // s_detail hides g1 and shows g2, and id_5 brings g1 back, so each check depends on the
        // click before it.
        keyboard.findViewById(R.id.s_detail).performClick();
        assertEquals(View.GONE, keyboard.g1.getVisibility());
        assertEquals(View.VISIBLE, keyboard.g2.getVisibility());
        keyboard.findViewById(R.id.id_5).performClick();
        assertEquals(View.VISIBLE, keyboard.g1.getVisibility());
        assertEquals(View.GONE, keyboard.g2.getVisibility());
    }
}
