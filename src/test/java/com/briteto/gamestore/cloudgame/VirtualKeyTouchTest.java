/*
 * Starts a game through CloudGameHost, waits for its control program's keys to be laid out in
 * flyLayoutContainer, and clears WhaleCloud's record. It then touches keys and reads back what the
 * engine recorded as sent. getSentKeyboard holds one list of KeyEvents per send, so a press and a
 * release make two entries, and a combine key's held codes share one entry. The last test opens
 * the keyboard dialog and checks that a touch in its mouse area is sent as mouse input, with the
 * point as fractions of the area and no key.
 */
package com.briteto.gamestore.cloudgame;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.weight.game.custom.TBBtnLayout;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tMouse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A key of the game's control program, touched on the game screen, reaches the engine as that key; the keyboard's mouse area as mouse input. */
@RunWith(RobolectricTestRunner.class)
public class VirtualKeyTouchTest {

    /**
     * Searches only direct children. It returns null while the program's keys are not yet laid
     * out, which is what the waits poll on.
     */
    private static TBBtnLayout key(ViewGroup group, int code) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TBBtnLayout && ((TBBtnLayout) child).getViewData().getKeyboardCode() == code) {
                return (TBBtnLayout) child;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Each touch is a single event at x 5, y 5, inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0));
    }

    @Test
    public void touchingTheAKeySendsAPressAndARelease() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> key(game.flyLayoutContainer, 65) != null);
        // Clearing after the keys appear keeps any input sent during start-up out of the record.
        WhaleCloud.getInstance().clearRecord();
        TBBtnLayout a = key(game.flyLayoutContainer, 65);

        touch(a, MotionEvent.ACTION_DOWN);
        touch(a, MotionEvent.ACTION_UP);
        List<List<KeyEvent>> sent = WhaleCloud.getInstance().getSentKeyboard();
        // The press and the release are separate sends: the first entry is a down of 65 and the
        // second an up.
        assertEquals(2, sent.size());
        assertEquals(65, sent.get(0).get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, sent.get(0).get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, sent.get(1).get(0).getAction());
    }

    @Test
    public void aCancelledTouchReleasesTheKey() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> key(game.flyLayoutContainer, 65) != null);
        WhaleCloud.getInstance().clearRecord();
        TBBtnLayout a = key(game.flyLayoutContainer, 65);

        touch(a, MotionEvent.ACTION_DOWN);
        // A cancelled gesture must also send the release, or the key would stay held in the game.
        touch(a, MotionEvent.ACTION_CANCEL);
        List<List<KeyEvent>> sent = WhaleCloud.getInstance().getSentKeyboard();
        assertEquals(2, sent.size());
        assertEquals(65, sent.get(1).get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, sent.get(1).get(0).getAction());
    }

    @Test
    public void touchingACombineKeyHoldsEachOfItsKeys() {
        CloudGameActivity game = CloudGameHost.startGame();
        waitFor(() -> key(game.flyLayoutContainer, RtConstants.COMBO_CUSTOM) != null);
        WhaleCloud.getInstance().clearRecord();

        touch(key(game.flyLayoutContainer, RtConstants.COMBO_CUSTOM), MotionEvent.ACTION_DOWN);
        // The combine key's sends arrive off the main thread, so the test waits for two entries.
        // The second entry holds 65 and then 17.
        waitFor(() -> WhaleCloud.getInstance().getSentKeyboard().size() == 2);
        List<KeyEvent> held = WhaleCloud.getInstance().getSentKeyboard().get(1);
        assertEquals(65, held.get(0).getKeyCode());
        assertEquals(17, held.get(1).getKeyCode());
    }

    @Test
    public void aTouchInTheKeyboardsMouseAreaPointsTheMouseThere() {
        CloudGameActivity game = CloudGameHost.startGame();
        // Tapping the keyboard icon opens the keyboard dialog, which holds the mouse area.
        touch(game.iv_game_keyboard, MotionEvent.ACTION_DOWN);
        touch(game.iv_game_keyboard, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        View area = game.gameMenu.keyboardDialog.requireView().findViewById(R.id.mvMouseArea);
        WhaleCloud.getInstance().clearRecord();

        touch(area, MotionEvent.ACTION_DOWN);
        waitFor(() -> !WhaleCloud.getInstance().getSentMouse().isEmpty());
        tMouse mouse = WhaleCloud.getInstance().getSentMouse().get(0);
        // The point is sent as a fraction of the area's size: a touch at 5 px on an area 500 px
        // wide gives 0.01. The 0.001 delta allows for float rounding.
        assertEquals(5f / area.getWidth(), mouse.xPercent, 0.001f);
        assertEquals(5f / area.getHeight(), mouse.yPercent, 0.001f);
        assertTrue(WhaleCloud.getInstance().getSentKeyboard().isEmpty());
    }
}
