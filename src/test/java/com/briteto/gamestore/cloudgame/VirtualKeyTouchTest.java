/*
 * Checks that the game screen's touch controls reach the engine: the buttons of the loaded control
 * program, the keyboard dialog's mouse area, and the RockerView joystick on its own. The key tests
 * start a game through CloudGameHost and wait until the program's buttons are laid out in
 * flyLayoutContainer. They then clear the engine's record and read back the keyboard batches or
 * mouse points it recorded. The joystick tests build a bare 600-pixel RockerView outside any
 * screen and collect the key strings its direction callback reports for presses and for releases.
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
import com.briteto.gamestore.weight.game.RockerView;
import com.briteto.gamestore.weight.game.custom.TBBtnLayout;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tMouse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A key of the game's control program, touched on the game screen, reaches the engine as that key; the keyboard's mouse area as mouse input. */
@RunWith(RobolectricTestRunner.class)
public class VirtualKeyTouchTest {

    /**
     * Searches only the direct children of group and returns the first TBBtnLayout whose program
     * data carries this keyboard code, or null while the program is not yet laid out; tests poll
     * it with waitFor.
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

    /**
     * Dispatches one event at (5, 5) in the view's own coordinates, with down time and event time
     * both set to now; the mouse test computes its expected percentages from this point.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0));
    }

    @Test
    public void touchingTheAKeySendsAPressAndARelease() {
        CloudGameActivity game = CloudGameHost.startGame();
        // Code 65 is the program's A key; waiting for it also means the game has started and its
        // program is laid out.
        waitFor(() -> key(game.flyLayoutContainer, 65) != null);
        // Clearing only after the program appears drops any input sent during start-up, so the
        // sizes below count only this test's touches.
        WhaleCloud.getInstance().clearRecord();
        TBBtnLayout a = key(game.flyLayoutContainer, 65);

        touch(a, MotionEvent.ACTION_DOWN);
        touch(a, MotionEvent.ACTION_UP);
        List<List<KeyEvent>> sent = WhaleCloud.getInstance().getSentKeyboard();
        // Each touch produces one recorded batch of key events: the press first, then the release.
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
        // A cancel, as when a parent takes the gesture over, must still send the key up, or the
        // key would stay held in the game.
        touch(a, MotionEvent.ACTION_CANCEL);
        List<List<KeyEvent>> sent = WhaleCloud.getInstance().getSentKeyboard();
        assertEquals(2, sent.size());
        assertEquals(65, sent.get(1).get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, sent.get(1).get(0).getAction());
    }

    @Test
    public void touchingACombineKeyHoldsEachOfItsKeys() {
        CloudGameActivity game = CloudGameHost.startGame();
        // A combine key is found by the program's COMBO_CUSTOM code instead of a real key code.
        waitFor(() -> key(game.flyLayoutContainer, RtConstants.COMBO_CUSTOM) != null);
        WhaleCloud.getInstance().clearRecord();

        touch(key(game.flyLayoutContainer, RtConstants.COMBO_CUSTOM), MotionEvent.ACTION_DOWN);
        // The held keys arrive as the second batch, so the test waits for two batches and reads
        // index 1: 65 and 17 held together.
        waitFor(() -> WhaleCloud.getInstance().getSentKeyboard().size() == 2);
        List<KeyEvent> held = WhaleCloud.getInstance().getSentKeyboard().get(1);
        assertEquals(65, held.get(0).getKeyCode());
        assertEquals(17, held.get(1).getKeyCode());
    }

    @Test
    public void aTouchInTheKeyboardsMouseAreaPointsTheMouseThere() {
        CloudGameActivity game = CloudGameHost.startGame();
        // Tapping the keyboard icon opens the keyboard dialog; idling the main looper lets its
        // view be created before requireView.
        touch(game.iv_game_keyboard, MotionEvent.ACTION_DOWN);
        touch(game.iv_game_keyboard, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        View area = game.gameMenu.keyboardDialog.requireView().findViewById(R.id.mvMouseArea);
        WhaleCloud.getInstance().clearRecord();

        touch(area, MotionEvent.ACTION_DOWN);
        waitFor(() -> !WhaleCloud.getInstance().getSentMouse().isEmpty());
        tMouse mouse = WhaleCloud.getInstance().getSentMouse().get(0);
        // The point is sent as a fraction of the area's size: a touch at 5 px on an area 500 px
        // wide gives 0.01.
        assertEquals(5f / area.getWidth(), mouse.xPercent, 0.001f);
        assertEquals(5f / area.getHeight(), mouse.yPercent, 0.001f);
        // A touch in the mouse area must send no key at all.
        assertTrue(WhaleCloud.getInstance().getSentKeyboard().isEmpty());
    }

    /** A 600-pixel joystick that notes the keys of each direction it presses and releases. */
    private static RockerView joystick(List<String> pressed, List<String> released) {
        // Built outside any activity and measured and laid out by hand at 600 by 600, so its
        // centre is (300, 300).
        RockerView rocker = new RockerView(RuntimeEnvironment.getApplication());
        // Only onDirection records anything; the other callbacks do nothing or just accept the
        // touch.
        rocker.setOnRockerChangeListener(new RockerView.OnRockerChangeListener() {
            @Override public boolean canDrag() { return false; }
            @Override public void onMove(float x, float y) { }
            @Override public void onRelease(MotionEvent event, float x, float y) { }
            // Sorts each direction report by its event's action: a down goes to pressed, and
            // anything else, an up or a cancel, goes to released.
            @Override public void onDirection(MotionEvent event, int direction, String keys) {
                (event.getAction() == MotionEvent.ACTION_DOWN ? pressed : released).add(keys);
            }
            @Override public boolean onTouch(View view, MotionEvent event) { return true; }
            @Override public void onDrag(View view, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY) { }
        });
        rocker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rocker.layout(0, 0, 600, 600);
        return rocker;
    }

    /** The joystick pushed up-left, straight up and up-right, one push after the other, presses those keys. */
    @Test
    public void theJoystickPushedUpwardsPressesTheKeysOfThatWay() {
        List<String> pressed = new ArrayList<>();
        RockerView rocker = joystick(pressed, new ArrayList<>());
        long now = SystemClock.uptimeMillis();
        // The diagonal points lie 140 px up and 140 px to one side of the centre, and the straight
        // one lies 200 px up, so each push lands clearly in its own direction.
        for (float[] at : new float[][] {{160, 160}, {300, 100}, {440, 160}}) { // up-left, up, up-right of the centre (300, 300)
            // Each push is its own down and up, so every press starts again from the centre.
            rocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            rocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0], at[1], 0));
        }
        // Up-left reports A,W, straight up reports W and up-right reports W,D, in the order they
        // were pushed.
        assertEquals(Arrays.asList("A,W", "W", "W,D"), pressed);
    }

    /** The system cancels a touch that holds the joystick up (a parent takes the gesture over): its key is let go. */
    @Test
    public void aCancelledPushOfTheJoystickReleasesItsKey() {
        List<String> released = new ArrayList<>();
        RockerView rocker = joystick(new ArrayList<>(), released);
        long now = SystemClock.uptimeMillis();
        rocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        // A cancel at the same point must report W's release, as an up would.
        rocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 300, 100, 0));
        assertEquals(Arrays.asList("W"), released);
    }
}
