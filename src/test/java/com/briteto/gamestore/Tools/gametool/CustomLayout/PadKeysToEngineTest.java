/*
 * Robolectric tests that drive on-screen pad controls with synthetic MotionEvents and check the
 * gamepad states recorded by the WhaleCloud singleton. The controls covered are a combo key
 * listener, a single key listener, a direction rocker and a movable stick. All tests share one
 * tController, whose fields the listeners change as they send. Combo-key presses run on
 * ThreadManager's executor, so those tests wait through sentAfterExecutor before reading. Single
 * keys and sticks are read straight after dispatch, because their sends are already recorded when
 * the touch call returns.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.gamepad.RockerListener;

import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.gametool.ThreadManager;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView;
import com.briteto.gamestore.weight.game.custom.VirtualDirectionRockerView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tController;

import app.gamepad.KeyTouchListener;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On-screen pad keys reach the engine stand-in as the pad state they stand for. */
@RunWith(RobolectricTestRunner.class)
public class PadKeysToEngineTest {
    /**
     * One pad for every test in the class; the listeners write its button, trigger and thumb
     * fields.
     */
    private final tController pad = new tController((byte) 0);

    @Before
    public void clear() {
        // Empties the record so each test counts only its own sends; without it, indexes such as
        // sent.get(5) would point at states left by an earlier test.
        WhaleCloud.getInstance().clearRecord();
    }

    private static MotionEvent touch(int action) {
        // Position does not matter for keys, so this overload touches a fixed point at (10, 10).
        return touch(action, 10f, 10f);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state is 0, because no modifier
        // keys are involved.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private List<tController> sentAfterExecutor(int expected) throws Exception {
        // The pool runs tasks on several threads: wait until the expected states are sent and every task
        // handed to it has finished (a task whose new thread has not started yet is not counted).
        ThreadPoolExecutor pool = ThreadManager.executor();
        // Five-second cap: if the states never arrive, the records so far are returned, and the
        // size assertion then fails with the real count instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        // Both conditions must hold; with expected 0 only the pool check matters, which makes sure
        // no late task sends after the assertion.
        while ((WhaleCloud.getInstance().getSentGamepad().size() < expected
                || pool.getCompletedTaskCount() < pool.getTaskCount()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return WhaleCloud.getInstance().getSentGamepad();
    }

    @Test
    public void comboKeyPressesEachButtonInTurnAndReleasesThem() throws Exception {
        View key = new View(RuntimeEnvironment.getApplication());
        key.setTag(R.id.keyType, RtConstants.COMBINE);
        // Comma-separated codes, trailing comma included, pressed one by one: 1 gives wButtons 1,
        // then 2 adds to make 1|2 = 3, and 1024 shows up as bLeftTrigger -1 instead of as a button
        // bit.
        key.setTag(R.id.buttonBitSet1, "1,2,1024,");
        CombineKeysOnTouchListener listener = new CombineKeysOnTouchListener(pad);

        listener.onTouch(key, touch(MotionEvent.ACTION_DOWN));
        List<tController> sent = sentAfterExecutor(3);
        assertEquals(3, sent.size());
        assertEquals(1, sent.get(0).wButtons);
        assertEquals(3, sent.get(1).wButtons);
        assertEquals(-1, sent.get(2).bLeftTrigger);

        // Lifting the finger gives three more states, one per code, and the last one has the
        // buttons and the trigger back at 0.
        listener.onTouch(key, touch(MotionEvent.ACTION_UP));
        sent = sentAfterExecutor(6);
        assertEquals(6, sent.size());
        assertEquals(0, sent.get(5).wButtons);
        assertEquals(0, sent.get(5).bLeftTrigger);
    }

    @Test
    public void otherKeysAndMovesAreLeftToTheNextListener() throws Exception {
        View key = new View(RuntimeEnvironment.getApplication());
        // With no keyType tag the listener returns false on a down; with COMBINE set it still
        // returns false on a move, so the touch goes on to the next listener.
        key.setTag(R.id.buttonBitSet1, "1");
        CombineKeysOnTouchListener listener = new CombineKeysOnTouchListener(pad);
        assertEquals(false, listener.onTouch(key, touch(MotionEvent.ACTION_DOWN)));
        key.setTag(R.id.keyType, RtConstants.COMBINE);
        assertEquals(false, listener.onTouch(key, touch(MotionEvent.ACTION_MOVE)));
        assertEquals(0, sentAfterExecutor(0).size());
    }

    @Test
    public void aCancelledTouchReleasesThePadButton() {
        View key = new View(RuntimeEnvironment.getApplication());
        // The short value 1 is the bit that the first sent state carries as wButtons.
        KeyTouchListener listener = new KeyTouchListener(pad, (short) 1, true);
        listener.onTouch(key, touch(MotionEvent.ACTION_DOWN));
        listener.onTouch(key, touch(MotionEvent.ACTION_CANCEL));
        // Read without waiting on the executor: this listener has already recorded both states
        // when onTouch returns.
        List<tController> sent = WhaleCloud.getInstance().getSentGamepad();
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).wButtons);
        assertEquals(0, sent.get(1).wButtons);
        assertEquals(false, key.isPressed());
    }

    @Test
    public void aCancelledComboKeyReleasesItsButtons() throws Exception {
        View key = new View(RuntimeEnvironment.getApplication());
        key.setTag(R.id.keyType, RtConstants.COMBINE);
        key.setTag(R.id.buttonBitSet1, "1,2");
        CombineKeysOnTouchListener listener = new CombineKeysOnTouchListener(pad);

        listener.onTouch(key, touch(MotionEvent.ACTION_DOWN));
        // Both presses are waited for before the cancel, so the releases cannot interleave with
        // presses still queued on the pool.
        sentAfterExecutor(2);
        // The system cancels the touch (a parent takes the gesture over) instead of lifting the finger.
        listener.onTouch(key, touch(MotionEvent.ACTION_CANCEL));
        List<tController> sent = sentAfterExecutor(4);
        assertEquals(4, sent.size());
        assertEquals(0, sent.get(3).wButtons);
        assertEquals(false, key.isPressed());
    }

    @Test
    public void theDirectionRockerPointsTheStickWhereTheFingerIsFromItsCentre() {
        VirtualDirectionRockerView rocker = new VirtualDirectionRockerView(RuntimeEnvironment.getApplication());
        rocker.setOnRockerChangeListener(new RockerListener(rocker, pad, true));
        // An exact 600 by 600 measure and layout gives the knob a real width; at 0 width, centre
        // and far would both be 0.
        int size = 600;
        rocker.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        rocker.layout(0, 0, size, size);
        // The test takes the last child as the view that receives the finger.
        View knob = ((ViewGroup) rocker).getChildAt(((ViewGroup) rocker).getChildCount() - 1);
        float centre = knob.getWidth() / 2f;
        // 45% of the width from the centre, still inside the knob's half-width.
        float far = knob.getWidth() * 0.45f;

        // The finger goes down right of the centre, then slides to straight above it.
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, centre + far, centre));
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, centre, centre - far));
        List<tController> sent = WhaleCloud.getInstance().getSentGamepad();
        tController last = sent.get(sent.size() - 1);
        // Straight up should leave X at 0; the delta of 100 allows for rounding in the angle
        // maths.
        assertEquals(0, last.sThumbLX, 100);
        // Up comes out as full negative Y, so the Y axis points down as in screen coordinates.
        assertEquals(-Short.MAX_VALUE, last.sThumbLY);
    }

    @Test
    public void aCancelledTouchOfTheStickPutsItBackInTheMiddle() {
        BaseRemovableRockerView stick = new BaseRemovableRockerView(RuntimeEnvironment.getApplication());
        stick.setOnRockerChangeListener(new RockerListener(stick, pad, false));
        stick.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Laid out at 600 by 600, so the centre is at (300, 300).
        stick.layout(0, 0, 600, 600);

        // The finger pushes the stick right, then the system cancels the touch (a parent takes the gesture over).
        stick.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 550f, 300f));
        // Read from the pad itself, which the listener has already updated on the down.
        assertEquals(Short.MAX_VALUE, pad.sThumbRX);
        stick.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 550f, 300f));
        List<tController> sent = WhaleCloud.getInstance().getSentGamepad();
        // The cancel must send one more state with X back at 0, just as a lift would.
        assertEquals(0, sent.get(sent.size() - 1).sThumbRX);
    }
}
