/*
 * Turns touch events on a view into pan values for the first finger and, while two fingers are
 * down, a separate set for the second, then reports them through onSingleFingerMove and
 * onTwoFingerMove. onTouch updates the shared fields per action: down points on DOWN and
 * POINTER_DOWN, offsets, positions and per-event steps on MOVE, and carry-over positions on UP and
 * POINTER_UP that seed the next gesture. isTwoFingerEnabled picks between two update rules. Once
 * the index-0 finger lifts first, later events reach the subclass as ACTION_UP.
 */
package view.util;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;

abstract public class PanTouchListener implements View.OnTouchListener {
    public float downX = 0, downY = 0;
    /**
     * prev is reset to 0 on ACTION_UP, so the first MOVE of a gesture reports a step equal to the
     * absolute position, e.g. 260 with the finger at x=260.
     */
    public float prevX = 0, prevY = 0;
    public float deltaX, deltaY;
    public float stepX, stepY;
    public float posX, posY;
    /**
     * lastX and lastY carry the position from one gesture into the next; ACTION_UP copies the end
     * position into them.
     */
    public float lastX, lastY;
    /**
     * Set by any MOVE in the plain mode, so it means "moved since down", not only "two fingers
     * down".
     */
    public boolean multiTouch;
    /**
     * Set when the index-0 finger lifts while another stays down, and cleared only by ACTION_UP.
     */
    public boolean ended;

    public float secondDownX = 0, secondDownY = 0;
    public float secondPrevX = 0, secondPrevY = 0;
    public float secondDeltaX, secondDeltaY;
    public float secondStepX, secondStepY;
    public float scaledX, scaledY;
    /**
     * Base that the second finger's offset is added to; POINTER_UP stores the last clamped
     * second-finger value here.
     */
    public float originX, originY;

    public abstract void onSingleFingerMove(View view, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY);

    public abstract void onTwoFingerMove(View view, MotionEvent event, float viewX, float viewY, float deltaX, float deltaY, float stepX, float stepY);

    public abstract boolean isTwoFingerEnabled();

    @CallSuper
    @Override
    final public boolean onTouch(View view, MotionEvent event) {
        // getAction equals the masked value for DOWN and UP, which carry no pointer index, so the
        // view is pressed on DOWN and released on UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        }
        if (isTwoFingerEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX(0);
                    downY = event.getY(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dimensX = 0, dimensY = 0;
                    DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                    if (event.getPointerCount() == 2) {
                        int pointerIndex = event.findPointerIndex(event.getPointerId(1));
                        if (1 == pointerIndex) {
                            float nowX1 = event.getX(1);
                            float nowY1 = event.getY(1);
                            // secondDelta is down minus now here, so the negation below gives
                            // origin + (now - down): with down 100, now 150 and origin 300 it
                            // gives 350.
                            secondDeltaX = secondDownX - nowX1;
                            secondDeltaY = secondDownY - nowY1;
                            dimensX = -secondDeltaX + originX;
                            dimensY = -secondDeltaY + originY;
                            // Both axes are clamped to the display size, not the view's: with
                            // origin 20, now 50 and down 100 the value is -30, clamped to 0.
                            if (dimensX <= 0) {//防越界
                                dimensX = 0;
                            } else if (dimensX >= displayMetrics.widthPixels) {
                                dimensX = displayMetrics.widthPixels;
                            }
                            scaledX = dimensX;
                            if (dimensY <= 0) {
                                dimensY = 0;
                            } else if (dimensY >= displayMetrics.heightPixels) {
                                dimensY = displayMetrics.heightPixels;
                            }
                            scaledY = dimensY;
                            secondStepX = nowX1 - secondPrevX;
                            secondStepY = nowY1 - secondPrevY;
                            secondPrevX = nowX1;
                            secondPrevY = nowY1;
                        }
                    }
                    //控件位移
                    float nowX = event.getX(0);
                    float nowY = event.getY(0);
                    // Position is the offset since DOWN added to where the last gesture ended:
                    // last 500, down 200 and now 260 give 560, clamped to 540 on a 540-pixel-wide
                    // display.
                    deltaX = nowX - downX;
                    deltaY = nowY - downY;
                    dimensX = deltaX + lastX;
                    dimensY = deltaY + lastY;
                    if (dimensX <= 0) {//防越界
                        dimensX = 0;
                    } else if (dimensX >= displayMetrics.widthPixels) {
                        dimensX = displayMetrics.widthPixels;
                    }
                    posX = dimensX;
                    if (dimensY <= 0) {
                        dimensY = 0;
                    } else if (dimensY >= displayMetrics.heightPixels) {
                        dimensY = displayMetrics.heightPixels;
                    }
                    posY = dimensY;
                    stepX = nowX - prevX;
                    stepY = nowY - prevY;
                    prevX = nowX;
                    prevY = nowY;
                    break;
                case MotionEvent.ACTION_UP:
                    // Saving the clamped position makes the next gesture continue from here
                    // instead of jumping back.
                    lastX = posX;
                    lastY = posY;
                    prevX = 0;
                    prevY = 0;
                    ended = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    secondDownX = event.getX(1);
                    secondDownY = event.getY(1);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    originX = scaledX;
                    originY = scaledY;
                    secondPrevX = 0;
                    secondPrevY = 0;
                    break;
            }
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX(0);
                    downY = event.getY(0);
                    deltaX = downX - lastX;
                    deltaY = downY - lastY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 2) {
                        int pointerIndex = event.findPointerIndex(event.getPointerId(1));
                        if (1 == pointerIndex) {
                            //控件缩放
                            float dimensX = 0, dimensY = 0;
                            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                            float nowX1 = event.getX(1);
                            float nowY1 = event.getY(1);
                            // Unlike the other mode, secondDelta is now minus down and is added to
                            // origin directly.
                            secondDeltaX = nowX1 - secondDownX;
                            secondDeltaY = nowY1 - secondDownY;
                            dimensX = secondDeltaX + originX;
                            dimensY = secondDeltaY + originY;
                            if (dimensX <= 0) {//越界
                                dimensX = 0;
                            } else if (dimensX >= displayMetrics.widthPixels) {
                                dimensX = displayMetrics.widthPixels;
                            }
                            scaledX = dimensX;
                            if (dimensY <= 0) {
                                dimensY = 0;
                            } else if (dimensY >= displayMetrics.heightPixels) {
                                dimensY = displayMetrics.heightPixels;
                            }
                            scaledY = dimensY;
                            secondStepX = nowX1 - secondPrevX;
                            secondStepY = nowY1 - secondPrevY;
                            secondPrevX = nowX1;
                            secondPrevY = nowY1;
                        }
                    }
                    multiTouch = true;
                    downX = event.getX(0);
                    downY = event.getY(0);
                    // Because last is overwritten with the current point on every MOVE, delta is
                    // the movement since the previous MOVE: last 100 and now 110 give 10.
                    deltaX = downX - lastX;
                    deltaY = downY - lastY;
                    lastX = downX;
                    lastY = downY;
                    posX = downX;
                    posY = downY;
                    stepX = downX - prevX;
                    stepY = downY - prevY;
                    prevX = downX;
                    prevY = downY;
                    break;
                case MotionEvent.ACTION_UP:
                    // Without any MOVE the finger lifted where it went down; otherwise pos holds
                    // its last moved position, so either way last ends at the release point.
                    if (!multiTouch) {
                        lastX = downX;
                        lastY = downY;
                    } else {
                        lastX = posX;
                        lastY = posY;
                    }
                    prevX = 0;
                    prevY = 0;
                    multiTouch = false;
                    ended = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    secondDownX = event.getX(1);
                    secondDownY = event.getY(1);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Same choice for the second finger: its down point if nothing moved, else its
                    // last clamped position.
                    if (!multiTouch) {
                        originX = secondDownX;
                        originY = secondDownY;
                    } else {
                        originX = scaledX;
                        originY = scaledY;
                    }
                    secondPrevX = 0;
                    secondPrevY = 0;
                    multiTouch = false;
                    break;
            }
        }
        // 索引为0的手指先抬起时，后续事件按抬起处理
        int action = event.getAction();
        int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The raw action equals ACTION_POINTER_UP only when its index bits are 0, so this fires
        // just for the first finger lifting.
        if (MotionEvent.ACTION_POINTER_UP == action && index == 0) {
            ended = true;
        }
        // At the final ACTION_UP the switch has already cleared ended, so the real up goes through
        // this branch.
        if (!ended) {
            if (event.getPointerCount() == 2) {
                int pointerIndex1 = event.findPointerIndex(event.getPointerId(1));
                if (1 == pointerIndex1) {
                    onTwoFingerMove(view, event, scaledX, scaledY, secondDeltaX, secondDeltaY, secondStepX, secondStepY);
                }
            }
            onSingleFingerMove(view, event, posX, posY, deltaX, deltaY, stepX, stepY);
        } else {
            // The event itself is rewritten to ACTION_UP, so the subclass and anything reading
            // this event afterwards sees an up.
            event.setAction(MotionEvent.ACTION_UP);
            onSingleFingerMove(view, event, posX, posY, deltaX, deltaY, stepX, stepY);
        }
        // Returning true consumes the gesture, so the view keeps getting every MOVE and UP.
        return true;
    }
}
