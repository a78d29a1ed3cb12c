/*
 * Turns touches on an on-screen touchpad, on-screen mouse and key buttons, joystick directions and
 * a physical mouse into mouse states and keyboard-status lists, and sends them through the
 * WhaleCloud singleton. A single shared instance owns one mutable tMouse and one pressed-key list.
 * Every touch listener and the pointer-capture handler update these and then send them. The
 * listener factories store the context, cursor and ripple views first, so they must be called
 * before the listeners run. Clicks, drags, combos and most mouse sends run on a shared thread
 * pool, so the UI thread does not wait through their 50 ms pauses.
 */
package app.gamepad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.ui.activity.CloudGameManager;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.RockerView;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.TBBtnLayout;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.tMouse;

import app.common.AppHelper;
import app.common.VibrationHelper;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.gamestore.Tools.gametool.ThreadManager;
import app.gamesetting.GameSettings;
import com.briteto.gamestore.Tools.rt.RtConstants;
import app.layout.CustomLayoutView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Touch listeners here consume events without calling performClick, so the accessibility lint
 * warning is suppressed for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
public class VirtualInputController {

    /**
     * Lazily created shared instance. Every factory method and listener works on the state of this
     * one object.
     */
    public static VirtualInputController instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second null check stops two threads from each creating an instance.
     */
    public static VirtualInputController getInstance() {
        if (instance == null) {
            synchronized (VirtualInputController.class) {
                if (instance == null) {
                    instance = new VirtualInputController();
                }
            }
        }
        return instance;
    }

    /**
     * Set by each listener factory and overwritten by the next call. The button and rocker
     * listeners read resources through it, so a factory must have run before they fire.
     */
    private Context context;
    private ImageView cursorView;
    private RippleView rippleView;

    // 输入模式
    private int inputMode = 256;
    /**
     * True only while the pointer-capture handler last saw a mouse tool. A non-mouse event there
     * resets it to false.
     */
    private boolean mouseDevice;

    // 光标位置
    private float originX = 0;
    private float originY = 0;
    /**
     * Cursor position in touchpad coordinates. The cursor view is drawn at this point minus the
     * origin, so both pairs must use the same coordinate space.
     */
    private float cursorX = 0;
    private float cursorY = 0;

    // 手势识别
    private GestureDetectorCompat gestureDetector;

    // 键盘事件
    private final ArrayList<KeyEvent> keyEvents = new ArrayList<>();

    // 鼠标事件
    private final tMouse mouseState = new tMouse();

    // 光标
    private final CursorPoint currentPoint = new CursorPoint(0, 0);
    /**
     * startPoint and lastPoint hold the previous finger position for relative movement in
     * long-touch mode. touchPoint holds the current finger position.
     */
    private final CursorPoint startPoint = new CursorPoint(0, 0);
    private final CursorPoint touchPoint = new CursorPoint(0, 0);
    private final CursorPoint lastPoint = new CursorPoint(0, 0);

    // 光标移动限制
    private final Bounds bounds = new Bounds(0, 0, 0, 0);

    /**
     * Raw screen position of the last touch counted as a drag step in dpad mode. It is measured
     * against touchSlop to tell a drag from a tap.
     */
    private float downRawX;
    private float downRawY;
    private boolean dragging;

    /**
     * Sensitivity on a 0 to 1 scale. It is read from stored settings as 0 to 100 and divided by
     * 100, the same scale setSensitivity uses.
     */
    private float sensitivity = GameSPTool.getMouseSensitivity() / 100f;

    /**
     * Movement rectangle in view pixels. The touch and capture handlers rebuild it from the view
     * size on each event, as (0, 0, width, height).
     */
    private static final class Bounds {
        private float left = 0;
        private float top = 0;
        private float right = 0;
        private float bottom = 0;

        Bounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public String toString() {
            return "(" + left + "," + top + "," + right + "," + bottom + ")";
        }
    }

    /**
     * Mutable point that is reused across events, so no new object is allocated per touch.
     */
    private static final class CursorPoint {
        private float x, y;

        CursorPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        boolean contains(Bounds b) {
            return x >= b.left && x <= b.right && y >= b.top && y <= b.bottom;
        }

        /**
         * Each axis is handled on its own. If the step would overshoot an edge, the point lands on
         * that edge; otherwise the full step is added. Example: with right edge 1080, x 1070 and
         * dx 20, x becomes 1080.
         */
        void moveClamped(float dx, float dy, Bounds b) {
            if (x + dx < b.left) {
                x = b.left;
            } else if (x + dx > b.right) {
                x = b.right;
            } else {
                x += dx;
            }

            if (y + dy < b.top) {
                y = b.top;
            } else if (y + dy > b.bottom) {
                y = b.bottom;
            } else {
                y += dy;
            }
        }

        @Override
        public String toString() {
            return "(" + x + "," + y + ")";
        }
    }

    /**
     * System touch slop in pixels for the app context. In dpad mode it is the distance a finger
     * must move before the touch counts as a drag.
     */
    private final int touchSlop = ViewConfiguration.get(com.blankj.utilcode.util.Utils.getApp()).getScaledTouchSlop();
    private final ThreadPoolExecutor executor = ThreadManager.getThreadPool();

    /**
     * Stores the views the listener uses and returns a new button listener. No gesture detector is
     * created here, so taps on the buttons do not trigger the touchpad gestures.
     */
    public View.OnTouchListener createButtonTouchListener(Context context, ImageView cursorView, RippleView rippleView) {
        this.context = context;
        this.cursorView = cursorView;
        this.rippleView = rippleView;
        return new ButtonTouchListener();
    }

    /**
     * Creates the gesture detector as well as the listener. The touchpad listener only feeds the
     * detector when this field is non-null.
     */
    public View.OnTouchListener createTouchpadListener(Context context, ImageView cursorView, RippleView rippleView) {
        this.context = context;
        this.cursorView = cursorView;
        this.rippleView = rippleView;
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        return new TouchpadTouchListener();
    }

    /**
     * Tap, double tap and long press on the touchpad become mouse clicks. Clicks run on the
     * executor so their button-hold pause stays off the UI thread.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // 必须实现该方法，否则onSingleTapConfirmed/onLongPress无法触发
            return true;
        }

        // Only acts in mouse mode 1 or 2. A left action of 1 means a tap clicks left; if not, a
        // right action of 1 makes the tap click right. Left wins when both are 1.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 单击事件，双击事件不会触发
            GameSettings gameSettings = GameSettings.INSTANCE;
            int mouseMode = gameSettings.getMouseMode();
            if (1 != mouseMode && 2 != mouseMode) {
                return true;
            }
            // The detector confirms a single tap only after the double-tap timeout passes, so a
            // double tap never reaches this branch.
            int mouseLeftAction = gameSettings.getMouseLeftAction();
            int mouseRightAction = gameSettings.getMouseRightAction();
            if (1 == mouseLeftAction) {
                executor.execute(this::tapClick);
            } else if (1 == mouseRightAction) {
                scheduleRightClick();
            }
            return true;
        }

        // Gets every event of the second tap. Only its up event triggers the double click, so one
        // double tap sends exactly one double click.
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // 双击事件
                    runDoubleClick();
                    break;
                default:
                    break;
            }
            return true;
        }

        // Same mode gate as the tap handler, but action value 2 selects long press: left takes
        // precedence over right.
        @Override
        public void onLongPress(MotionEvent e) {
            // 长按事件
            GameSettings gameSettings = GameSettings.INSTANCE;
            int mouseMode = gameSettings.getMouseMode();
            if (1 != mouseMode && 2 != mouseMode) {
                return;
            }
            int mouseLeftAction = gameSettings.getMouseLeftAction();
            int mouseRightAction = gameSettings.getMouseRightAction();

            if (2 == mouseLeftAction) {
                executor.execute(this::longPressClick);
            } else if (2 == mouseRightAction) {
                scheduleRightClick();
            }
        }

        private void tapClick() {
            clickLeft();
        }

        private void longPressClick() {
            clickLeft();
        }
    };

    /**
     * Acts in any mouse mode other than 0, and only when the left action is the tap action 1.
     */
    private void runDoubleClick() {
        GameSettings gameSettings = GameSettings.INSTANCE;
        if (0 == gameSettings.getMouseMode()
                || 1 != gameSettings.getMouseLeftAction()) {
            return;
        }
        executor.execute(this::clickLeftTwice);
    }

    /**
     * Two full press-release cycles in a row, each taking about 50 ms.
     */
    private void clickLeftTwice() {
        for (int i = 0; i < 2; i++) {
            clickLeft();
        }
    }

    /**
     * Press, send, pause, release, send. The pause makes the press long enough for the receiver to
     * register it. Must run off the UI thread because of the sleep.
     */
    private void clickLeft() {
        mouseState.set_leftButton(true);
        WhaleCloud.getInstance().sendMouse(mouseState);
        try {
            // An interrupt only shortens the pause; the release is still sent.
            Thread.sleep(50);
        } catch (InterruptedException e) {
        }
        mouseState.set_leftButton(false);
        WhaleCloud.getInstance().sendMouse(mouseState);
    }

    private void clickRight() {
        mouseState.set_RightButton(true);
        WhaleCloud.getInstance().sendMouse(mouseState);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
        }
        mouseState.set_RightButton(false);
        WhaleCloud.getInstance().sendMouse(mouseState);
    }

    /**
     * Right clicks go through the executor for the same reason as left clicks: clickRight sleeps.
     */
    private void scheduleRightClick() {
        executor.execute(this::clickRight);
    }

    /**
     * Clears both buttons and sets the scroll flags to up with scrolling off, so a newly captured
     * pointer does not start with stale button state.
     */
    public void resetMouseState() {
        mouseState.set_leftButton(false);
        mouseState.set_RightButton(false);
        mouseState.set_scrollup(true, false);
    }

    /**
     * Pointer capture exists from API 26 on. On older versions, or with no view, nothing is
     * registered and mouse input comes only through the touch listener.
     */
    public void enablePointerCapture(View pointerView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || pointerView == null) {
            return;
        }

        pointerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A view with a width and height can take capture at once. Otherwise capture waits for a
        // global layout that gives the view a non-zero size.
        if (pointerView.getWidth() != 0 && pointerView.getHeight() != 0) {
            pointerView.setOnCapturedPointerListener(this::onPointerCapture);
            pointerView.requestPointerCapture();
            // 初始重置鼠标状态
            resetMouseState();
            return;
        }

        // 还未完成布局时等待布局完成后再捕获指针
        pointerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean capturePointer(View v, MotionEvent e) {
                return onPointerCapture(v, e);
            }

            // Layout passes can report zero size; those are skipped and the listener stays
            // registered until the view really has a size.
            @Override
            public void onGlobalLayout() {
                if (pointerView.getWidth() == 0 || pointerView.getHeight() == 0) {
                    return;
                }


                // Removed first so capture is requested and state reset only once, even though
                // global layout fires on every later layout pass.
                pointerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pointerView.setOnCapturedPointerListener(this::capturePointer);
                pointerView.requestPointerCapture();
                // 初始重置鼠标状态
                resetMouseState();
            }
        });
    }


    /**
     * 是否鼠标交互设备
     */
    public boolean isMouseDevice() {
        return mouseDevice;
    }

    /**
     * 设置触控模式，默认长触
     */
    public void setTouchMode(boolean longTouch) {
        // 256 selects relative long-touch movement and 257 selects the dpad mode where the cursor
        // jumps to the finger. The touchpad listener picks the handler from this value.
        inputMode = longTouch ? 256 : 257;
    }

    /**
     * 设置触屏灵敏度
     *
     * @param sensitivity 0-100
     */
    public void setSensitivity(int sensitivity) {
        // Converts 0 to 100 into 0 to 1. Example: 60 gives 0.6, which sets the movement
        // coefficient to 0.5 + 0.5 * 0.6 = 0.8.
        this.sensitivity = sensitivity / 100f;
    }

    /**
     * 设置默认光标位置
     *
     * @param hoverEnabled 是否hover状态
     * @param originX      原始位置x
     * @param originY      原始位置y
     */
    public void setOrigin(boolean hoverEnabled, float originX, float originY) {
        // The origin only changes when hover is enabled; otherwise the previous origin stays in
        // effect.
        if (!hoverEnabled) {
            return;
        }

        this.originX = originX;
        this.originY = originY;

        // Re-applies the current cursor position so the cursor view's translation uses the new
        // origin right away.
        setCursorPosition(cursorX, cursorY);
    }

    /**
     * The view is moved by translation relative to the origin. Example: cursor x 300 with origin x
     * 100 gives translationX 200. Position fields update even when no view is attached.
     */
    private void setCursorPosition(float x, float y) {
        cursorX = x;
        cursorY = y;
        if (cursorView != null) {
            cursorView.setTranslationX(cursorX - originX);
            cursorView.setTranslationY(cursorY - originY);
        }
    }

    private void setCursorVisibility(boolean visibility) {
        if (cursorView != null) {
            cursorView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Drops the view references. Later cursor and ripple updates check for null and skip drawing,
     * but the mouse state is still sent.
     */
    public void release() {
        rippleView = null;
        cursorView = null;
    }

    /**
     * touchpad事件处理
     */
    private class TouchpadTouchListener implements View.OnTouchListener {

        /**
         * Reads the mouse mode once, when the listener is created. Mode 2 selects long-touch
         * movement, and every other mode selects dpad. The cursor is hidden only in mode 0.
         */
        public TouchpadTouchListener() {
            GameSettings gameSettings = GameSettings.INSTANCE;
            int mouseMode = gameSettings.getMouseMode();
            setTouchMode(2 == mouseMode);
            setCursorVisibility(0 != mouseMode);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Bounds are rebuilt on every event, so a resized view limits the cursor correctly
            // from the next touch on.
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = bounds.left + v.getWidth();
            bounds.bottom = bounds.top + v.getHeight();

            // Events from a physical mouse skip touch handling and the gesture detector, and go
            // straight to the mouse-event handler.
            if (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
                handleMouseEvent(null, v, event);
                return true;
            }

            // The pointer index in the action bits is non-zero only for a second or later finger
            // going down or up. Those are dropped, so extra fingers never move the cursor. Move
            // events carry index 0 and still pass.
            if (((event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT) != 0) {
                // 只处理主触点
                return true;
            }

            // A dpad event within the touch slop returns early so it never reaches the gesture
            // detector. Long-touch events always reach it.
            switch (inputMode) {
                case 256:
                    longTouchMode(v, event);
                    break;
                default:
                    if (!dpadMode(v, event)) {
                        return true;
                    }
                    break;
            }

            // The gesture detector sees the event after the movement handlers, so taps and long
            // presses are still recognised in both modes.
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        }

        /**
         * 长触操作
         */
        private void longTouchMode(View view, MotionEvent event) {
            // Relative movement, like a laptop touchpad. The cursor moves by the finger's change
            // since the previous event, not to the finger position.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX(0);
                    startPoint.y = event.getY(0);
                    lastPoint.x = startPoint.x;
                    lastPoint.y = startPoint.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchPoint.x = event.getX(0);
                    touchPoint.y = event.getY(0);

                    // 根据灵敏度计算移动系数
                    // 灵敏度为0的时候，系数也不能为0
                    float coefficient = 0.5f + 0.5f * sensitivity;
                    // The coefficient is never below 0.5, so even sensitivity 0 moves the cursor.
                    // Example: sensitivity 0.5 gives 0.75, and a 20 px finger move gives dx 15.
                    float dx = (touchPoint.x - lastPoint.x) * coefficient;
                    float dy = (touchPoint.y - lastPoint.y) * coefficient;

                    // 实际鼠标位置
                    currentPoint.moveClamped(dx, dy, bounds);
                    // Absolute position sent as a fraction of the view size. Example: x 540 on a
                    // 1080-wide view gives 0.5.
                    mouseState.xPercent = (currentPoint.x - bounds.left) / view.getWidth();
                    mouseState.yPercent = (currentPoint.y - bounds.top) / view.getHeight();

                    // Relative offsets are boosted and clamped, then cast to byte, which drops the
                    // fraction. Example: 27.7 becomes 27.
                    float[] offsets = computeMouseOffsets(dx, dy);
                    mouseState.xOffeset = (byte) offsets[0];
                    mouseState.yOffeset = (byte) offsets[1];

                    WhaleCloud.getInstance().sendMouse(mouseState);
                    setCursorPosition(currentPoint.x, currentPoint.y);

                    // The next move is measured from here, so each event only adds its own change.
                    lastPoint.x = touchPoint.x;
                    lastPoint.y = touchPoint.y;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Zeroes the relative offsets when the finger lifts, so the next send carries
                    // no leftover motion.
                    mouseState.xOffeset = 0;
                    mouseState.yOffeset = 0;
                    break;
                default:
                    break;
            }
        }

        /**
         * 光标移动
         *
         * @return 是否继续交给手势识别处理
         */
        private boolean dpadMode(View v, MotionEvent event) {
            // Absolute mode: the cursor jumps to the finger. Returns false only for a move within
            // the slop, which keeps small jitters away from the gesture detector so taps are still
            // recognised.
            float x = event.getX(0);
            float y = event.getY(0);

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录原始位置
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();

                    // On touch down the cursor is placed at the finger and its position sent at
                    // once, with a ripple at that point if a ripple view is attached.
                    currentPoint.x = x;
                    currentPoint.y = y;

                    mouseState.xPercent = (currentPoint.x - bounds.left) / v.getWidth();
                    mouseState.yPercent = (currentPoint.y - bounds.top) / v.getHeight();
                    WhaleCloud.getInstance().sendMouse(mouseState);
                    setCursorPosition(currentPoint.x, currentPoint.y);
                    if (rippleView != null) {
                        rippleView.startRipple(currentPoint.x, currentPoint.y);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentPoint.x = event.getX(0);
                    currentPoint.y = event.getY(0);
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // 移动超过触摸阈值，才认为是拖动
                    if (Math.abs(rawX - downRawX) > touchSlop
                            || Math.abs(rawY - downRawY) > touchSlop) {
                        // Each move past the slop queues a drag step. The first step sets the left
                        // button held, so a drag becomes a press-and-move.
                        executor.execute(() -> dragLeftButton(v));
                        setCursorPosition(currentPoint.x, currentPoint.y);
                        // Resetting the reference point means the next drag step needs another
                        // slop-sized move. Example: with a slop of 16, a finger sliding 50 px
                        // produces about three drag steps.
                        downRawX = rawX;
                        downRawY = rawY;
                    } else {
                        // Small moves are ignored: the cursor stays put and the gesture detector
                        // never sees them.
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Clears the drag flag on the UI thread so the next drag sets the button
                    // again. The release itself is queued after any pending drag steps.
                    dragging = false;
                    mouseState.xOffeset = 0;
                    mouseState.yOffeset = 0;
                    executor.execute(this::releaseLeftButton);
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Runs on the executor. It reads the shared current point when it runs, not when it was
         * queued, so it sends the latest finger position.
         */
        private void dragLeftButton(View v) {
            mouseState.xPercent = (currentPoint.x - bounds.left) / v.getWidth();
            mouseState.yPercent = (currentPoint.y - bounds.top) / v.getHeight();
            // Sets the button only on the first step of a drag, guarded by the shared dragging
            // flag.
            if (!dragging) {
                mouseState.set_leftButton(true);
                dragging = true;
            }
            // 发送一下位置
            try {
                // The pause before sending spaces out drag updates. sendMouseState may still send
                // nothing, depending on the mouse mode and left action.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendMouseState();
        }

        private void releaseLeftButton() {
            mouseState.set_leftButton(false);
            sendMouseState();
        }
    }

    /**
     * 按键事件处理
     */
    private class ButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only down, up and cancel (a release) are handled. Returning false for anything else
            // leaves other events to the view.
            if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // The key name comes from the view tag, or else from the view's resource entry name,
            // which is then stored in the tag so later events skip the lookup.
            String tag = (String) v.getTag(R.id.tag_key);
            // Views with no id and no tag get no name and fall through to the custom-layout
            // branch.
            if (AppHelper.isEmptyValue(tag) && v.getId() != View.NO_ID) {
                tag = context.getResources().getResourceEntryName(v.getId());
                v.setTag(R.id.tag_key, tag);
            }
            // Cancel counts as a release, so a gesture the system takes over still lets go of the
            // button.
            boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
            int btnAction = 0, subType = -1;
            if (!AppHelper.isEmptyValue(tag)) {
                v.setPressed(pressed);
                // Matched by substring in this order. A tag matching none of them keeps subType
                // -1, which setMouseButtonState ignores.
                if (tag.contains("iv_mouse_middle")) {
                    subType = 32;
                } else if (tag.contains("iv_mouse_left")) {
                    subType = 30;
                } else if (tag.contains("iv_mouse_right")) {
                    subType = 31;
                } else if (tag.contains("iv_mouse_up")) {
                    subType = 33;
                } else if (tag.contains("iv_mouse_down")) {
                    subType = 35;
                }

                // Selection is toggled before the button handler runs, because for toggle buttons
                // (action 1) the handler decides from the new selection whether to press or
                // release.
                if (v instanceof TBBtnLayout) {
                    ViewData viewData = ((TBBtnLayout) v).getViewData();
                    btnAction = viewData.getBtnAction();
                    toggleButtonSelected(v, btnAction, pressed, subType);
                }
                handleMouseButton(subType, pressed, btnAction, v);
                return true;
            }

            // Untagged custom-layout buttons take both their action and subtype from their view
            // data instead of from a name.
            if (v instanceof CustomLayoutView) {
                v.setPressed(pressed);

                ViewData viewData = ((CustomLayoutView) v).getViewData();
                btnAction = viewData.getBtnAction();
                toggleButtonSelected(v, btnAction, pressed, viewData.getSubType());

                handleMouseButton(viewData.getSubType(), pressed, btnAction, v);
                return true;
            }
            return false;
        }
    }

    /**
     * 方向键事件处理
     */
    private class RockerDirectionListener implements RockerView.OnRockerChangeListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }

        @Override
        public void onDrag(View viewRoot, MotionEvent event, float x, float y, float top, float bottom, float left, float right) {

        }

        @Override
        public boolean canDrag() {
            return 256 == inputMode;
        }

        @Override
        public void onMove(float distance, float degrees) {
        }

        @Override
        public void onRelease(MotionEvent event, float distance, float degrees) {
        }

        @Override
        public void onDirection(MotionEvent event, int direction, String keys) {
            String keyString = "";
            // Each joystick direction code maps to one or two key names. An unmatched code leaves
            // the string empty, and nothing is sent.
            if (direction == 4112) {
                keyString = "up";
            } else if (direction == 4097) {
                keyString = "left";
            } else if (direction == 4098) {
                keyString = "right";
            } else if (direction == 4128) {
                keyString = "down";
            } else if (direction == 4113) {
                keyString = "left,up";
            } else if (direction == 4114) {
                keyString = "up,right";
            } else if (direction == 4129) {
                keyString = "left,down";
            } else if (direction == 4130) {
                keyString = "right,down";
            }
            if (AppHelper.isEmptyValue(keyString)) {
                return;
            }
            // Each key name is resolved through an integer resource named "key_" plus the name,
            // and sent as pressed while the joystick event is a down.
            for (String code : keyString.split(",")) {
                int id = context.getResources().getIdentifier("key_" + code, "integer", context.getPackageName());
                int keyCode = context.getResources().getInteger(id);
                sendKeyEvent(keyCode, event.getAction() == MotionEvent.ACTION_DOWN);
            }
        }
    }

    /**
     * 方向键转换成键盘事件
     */
    private class RockerKeyStringListener implements RockerView.OnRockerChangeListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }

        @Override
        public void onDrag(View viewRoot, MotionEvent event, float x, float y, float top, float bottom, float left, float right) {

        }

        @Override
        public boolean canDrag() {
            return 256 == inputMode;
        }

        @Override
        public void onMove(float distance, float degrees) {

        }

        @Override
        public void onRelease(MotionEvent event, float distance, float degrees) {

        }

        @Override
        public void onDirection(MotionEvent event, int direction, String keyString) {
            // Key strings are lowercased to match the resource names. Any name longer than one
            // character takes the comma-split path, which also handles a single name.
            keyString = keyString.toLowerCase();
            // In the split path, names without a matching resource are skipped and the rest are
            // still sent.
            if (keyString.length() > 1) {
                for (String code : keyString.split(",")) {
                    int id = context.getResources().getIdentifier("key_" + code, "integer", context.getPackageName());
                    if (id != 0) {
                        int keyCode = context.getResources().getInteger(id);
                        sendKeyEvent(keyCode, event.getAction() == MotionEvent.ACTION_DOWN);
                    }
                }
                return;
            }

            // A one-character key resolves the same way. A missing resource id of 0 means nothing
            // is sent.
            int id = context.getResources().getIdentifier("key_" + keyString, "integer", context.getPackageName());
            if (id == 0) { // 没有找到对应定义
                return;
            }
            int keyCode = context.getResources().getInteger(id);
            sendKeyEvent(keyCode, event.getAction() == MotionEvent.ACTION_DOWN);
        }
    }

    public RockerView.OnRockerChangeListener getRockerDirectionListener() {
        return new RockerDirectionListener();
    }

    public RockerView.OnRockerChangeListener getRockerKeyStringListener() {
        return new RockerKeyStringListener();
    }

    public KeyTouchListener createKeyTouchListener() {
        return new KeyTouchListener();
    }


    /**
     * 按键事件处理
     */
    public class KeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // The key code is stored as an Integer tag on the view. Codes at or above the combo
            // constant stand for key groups rather than single keys.
            int keyCode = (int) v.getTag(R.id.tag_keyboard_name);
            boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
            v.setPressed(pressed);

            // Holds the button action: 1 means a toggle button whose selection, and background,
            // flip on each press.
            int subType = 0;
            if (v instanceof TBBtnView) {
                ViewData viewData = ((TBBtnView) v).getViewData();
                subType = viewData.getBtnAction();
                // Plain key buttons flip selection and swap between the pressed and normal
                // backgrounds right here, before handleKeyButton reads the selection.
                if (subType == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setSelected(!v.isSelected());
                    v.setBackgroundResource(
                            v.isSelected() ? R.mipmap.ic_game_keyboard_btn_pressed : R.mipmap.ic_game_keyboard_btn_normal
                    );
                }
            } else if (v instanceof TBBtnLayout) {
                ViewData viewData = ((TBBtnLayout) v).getViewData();
                subType = viewData.getBtnAction();
                toggleButtonSelected(v, subType, pressed, viewData.getSubType());
            }

            // Combo codes expand to a list of key names. They are sent on the executor because
            // each name needs a resource lookup and may involve a mouse button.
            if (keyCode >= RtConstants.COMBO_CTRL_ALT_DEL) { // 特殊事件
                String[] keys = null;
                if (keyCode == RtConstants.COMBO_CTRL_ALT_DEL) { // 按键事件：组合键
                    keys = new String[]{"ctrl", "alt", "del"};
                } else if (keyCode == RtConstants.COMBO_CTRL_SHIFT_ESC) {
                    keys = new String[]{"ctrl", "shift", "esc"};
                } else if (keyCode == RtConstants.COMBO_W_E) { // 按键事件：多个按键
                    keys = new String[]{"w", "e"};
                } else if (keyCode == RtConstants.COMBO_CUSTOM) { // 按键事件：多个按键或组合键
                    // 从tag字符串中读取
                    String code = (String) v.getTag(R.id.tag_btn_name);
                    // Custom combos accept both comma and plus as separators. Example: "Ctrl,Alt"
                    // becomes "ctrl+alt" and splits into ctrl and alt.
                    keys = code.replaceAll(",", "\\+").toLowerCase().split("\\+");
                }

                if (!AppHelper.isEmptyValue(keys)) {
                    String[] finalKeys = keys;
                    int finalBtnAction = subType;
                    boolean finalPressed = pressed;
                    // The loop sends each key in list order, as a down on press or an up on
                    // release, on the same executor as the other sends.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (String code : finalKeys) {
                                int id = context.getResources().getIdentifier("key_" + code, "integer", context.getPackageName());
                                int iKeyCode = -1;
                                // A missing resource throws. The name is then tried as a numeric
                                // key code.
                                try {
                                    iKeyCode = context.getResources().getInteger(id);
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                    try {
                                        iKeyCode = Integer.parseInt(code);
                                    } catch (Exception ex) {
                                        // If the name is neither a resource nor a number, it is
                                        // tried as a mouse button name. Unknown names end as
                                        // subType -1, which sends nothing.
                                        int subType = -1;
                                        if (TextUtils.equals(code, "mouse_middle")) {
                                            subType = 32;
                                        } else if (TextUtils.equals(code, "mouse_left")) {
                                            subType = 30;
                                        } else if (TextUtils.equals(code, "mouse_right")) {
                                            subType = 31;
                                        } else if (TextUtils.equals(code, "mouse_up")) {
                                            subType = 33;
                                        } else if (TextUtils.equals(code, "mouse_down")) {
                                            subType = 35;
                                        }
                                        handleMouseButton(subType, finalPressed, finalBtnAction, v);
                                    }
                                }
                                // -1 marks a name that resolved to no key, so only real key codes
                                // reach the keyboard state.
                                if (iKeyCode != -1) {
                                    //根据按键事件，修改键盘事件
                                    handleKeyButton(v, iKeyCode, finalPressed);
                                }
                            }
                        }
                    });
                }
            } else {
                //根据按键事件，修改键盘事件
                handleKeyButton(v, keyCode, pressed);
            }
            return true;
        }
    }

    /**
     * For toggle buttons (action 1), a press sends a key down only if the button just became
     * selected, and a release sends a key up only if it just became deselected. Example: the first
     * tap holds the key, the second tap releases it.
     */
    private void handleKeyButton(View view, int keyCode, boolean keyDown) {
        if (view instanceof TBBtnLayout) {
            ViewData viewData = ((TBBtnLayout) view).getViewData();
            // Other actions pass presses and releases straight through as key down and up.
            if (viewData.getBtnAction() == 1) {
                if (keyDown && view.isSelected()) {
                    sendKeyEvent(keyCode, true);
                } else if (!keyDown && !view.isSelected()) {
                    sendKeyEvent(keyCode, false);
                }
            } else {
                sendKeyEvent(keyCode, keyDown);
            }
        } else if (view instanceof TBBtnView) {
            ViewData viewData = ((TBBtnView) view).getViewData();
            if (viewData.getBtnAction() == 1) {
                if (keyDown && view.isSelected()) {
                    sendKeyEvent(keyCode, true);
                } else if (!keyDown && !view.isSelected()) {
                    sendKeyEvent(keyCode, false);
                }
            } else {
                sendKeyEvent(keyCode, keyDown);
            }
        } else {
            sendKeyEvent(keyCode, keyDown);
        }
    }

    /**
     * Same toggle rule as for keys: with action 1 the mouse button latches on the first tap and
     * releases on the second. Other actions follow the finger.
     */
    private void handleMouseButton(int subType, boolean keyDown, int btnAction, View view) {
        // 按键事件：鼠标事件
        if (btnAction == 1) {
            if (keyDown && view.isSelected()) {
                setMouseButtonState(subType, true);
            } else if (!keyDown && !view.isSelected()) {
                setMouseButtonState(subType, false);
            }
        } else {
            setMouseButtonState(subType, keyDown);
        }
    }

    /**
     * Only toggle layout buttons change here, and only on press. The background pair comes from
     * the label helper by subtype and by whether the button has text: index 0 for unselected,
     * index 1 for selected.
     */
    private void toggleButtonSelected(View view, int btnAction, boolean keyDown, int subType) {
        if (!(view instanceof TBBtnLayout)) {
            return;
        }
        ViewData viewData = ((TBBtnLayout) view).getViewData();
        if (btnAction == 1 && keyDown) {
            view.setSelected(!view.isSelected());
            KeyLabelHelper keyLabelHelper = KeyLabelHelper.INSTANCE;
            int[] backgroundIds = keyLabelHelper.getBackgroundIds(
                    subType,
                    !TextUtils.isEmpty(viewData.btnText));
            int belowBackUpRid = backgroundIds[0], aboveBackRid = backgroundIds[1];
            view.setBackgroundResource(view.isSelected() ? aboveBackRid : belowBackUpRid);
        }
    }

    /**
     * 处理鼠标外接设备事件
     */
    public void handleMouseEvent(Context context, View v, MotionEvent event) {
        // Uses its own bounds and point so a physical mouse over the touchpad leaves the
        // touchpad's cursor fields untouched.
        final Bounds bounds = new Bounds(0, 0, 0, 0);
        final CursorPoint currentPoint = new CursorPoint(0, 0);
        // 鼠标实际移动范围
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = bounds.left + v.getWidth();
        bounds.bottom = bounds.top + v.getHeight();

        currentPoint.x = event.getX(0);
        currentPoint.y = event.getY(0);

        // Relative motion axes exist from API 24 on. Below that, the offsets keep their previous
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            float xOffeset = event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
            float yOffeset = event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
            mouseState.xOffeset = (byte) xOffeset;
            mouseState.yOffeset = (byte) yOffeset;
        }


        // Compares the full action, so these cases match the plain action codes.
        int actionMasked = event.getAction();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_BUTTON_PRESS:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_BUTTON_RELEASE:
            case MotionEvent.ACTION_HOVER_MOVE:
                // Button flags are rebuilt from the event's button bitmask each time. The back
                // button also counts as a right click.
                mouseState.set_leftButton((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) == MotionEvent.BUTTON_PRIMARY);
                mouseState.set_ScrollButton((event.getButtonState() & MotionEvent.BUTTON_TERTIARY) == MotionEvent.BUTTON_TERTIARY);
                mouseState.set_RightButton((event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY
                        || (event.getButtonState() & MotionEvent.BUTTON_BACK) == MotionEvent.BUTTON_BACK);
                break;
            // Scroll direction follows the sign of the vertical axis: negative is down, zero or
            // positive is up. Scrolling is turned on for one send.
            case MotionEvent.ACTION_SCROLL:
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                    mouseState.set_scrollup(false, true);
                } else {
                    mouseState.set_scrollup(true, true);
                }
                mouseState.set_leftButton((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) == MotionEvent.BUTTON_PRIMARY);
                mouseState.set_ScrollButton((event.getButtonState() & MotionEvent.BUTTON_TERTIARY) == MotionEvent.BUTTON_TERTIARY);
                mouseState.set_RightButton((event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY
                        || (event.getButtonState() & MotionEvent.BUTTON_BACK) == MotionEvent.BUTTON_BACK);
                break;
        }

        // Sends only while the pointer is inside the view. Example: the pointer at (200, 100) over
        // a 400x400 view sends percentages 0.5 and 0.25.
        if (currentPoint.contains(bounds)) {
            mouseState.xPercent = (currentPoint.x - bounds.left) / (bounds.right - bounds.left);
            mouseState.yPercent = (currentPoint.y - bounds.top) / (bounds.bottom - bounds.top);

            // The relative offsets get the same boost and clamp as touchpad movement before they
            // are cast to byte.
            float[] offsets = computeMouseOffsets(mouseState.xOffeset, mouseState.yOffeset);
            mouseState.xOffeset = (byte) offsets[0];
            mouseState.yOffeset = (byte) offsets[1];

            // The send and the scroll reset run together on the executor, so the scroll flag is on
            // for exactly one send.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    WhaleCloud.getInstance().sendMouse(mouseState);
                    // 发送后重置滚动状态
                    mouseState.set_scrollup(false, false);
                }
            });
        }
    }

    /**
     * 处理鼠标设备指针捕获
     */
    public boolean onPointerCapture(View v, MotionEvent event) {
        // Captured non-mouse input is consumed but only clears the mouse-device flag.
        if (event.getToolType(0) != MotionEvent.TOOL_TYPE_MOUSE) {
            // 非鼠标设备
            mouseDevice = false;
            return true;
        }

        mouseDevice = true;

        // Bounds are rebuilt from the captured view's size on each event.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = bounds.left + v.getWidth();
        bounds.bottom = bounds.top + v.getHeight();


        // In pointer capture, the x and y of a mouse event are relative movement, not position.
        // They are scaled like touchpad movement: 0.5 + 0.5 * sensitivity.
        float sensitivity = 0.5f + 0.5f * this.sensitivity;
        float xOffset = event.getX(0) * sensitivity;
        float yOffset = event.getY(0) * sensitivity;

        switch (event.getAction()) {
            // A scroll sets the scroll flag, then falls through to the button update below.
            case MotionEvent.ACTION_SCROLL:
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                    mouseState.set_scrollup(false, true);
                } else {
                    mouseState.set_scrollup(true, true);
                }
                // 继续更新按键状态
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_BUTTON_PRESS:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_BUTTON_RELEASE:
            case MotionEvent.ACTION_HOVER_MOVE:
                mouseState.set_leftButton((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) == MotionEvent.BUTTON_PRIMARY);
                mouseState.set_ScrollButton((event.getButtonState() & MotionEvent.BUTTON_TERTIARY) == MotionEvent.BUTTON_TERTIARY);
                mouseState.set_RightButton((event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY
                        || (event.getButtonState() & MotionEvent.BUTTON_BACK) == MotionEvent.BUTTON_BACK);

                // Any handled action except a plain move also calls clickRight on the game
                // manager.
                if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    CloudGameManager.Companion.getInstance().clickRight();
                }
        }

        // The captured motion moves the shared cursor point, clamped to the view, so the on-screen
        // cursor follows the mouse.
        currentPoint.moveClamped(xOffset, yOffset, bounds);

        mouseState.xPercent = (currentPoint.x - bounds.left) / v.getWidth();
        mouseState.yPercent = (currentPoint.y - bounds.top) / v.getHeight();

        float[] offsets = computeMouseOffsets(xOffset, yOffset);
        mouseState.xOffeset = (byte) offsets[0];
        mouseState.yOffeset = (byte) offsets[1];

        // Up and cancel zero the relative offsets after computing them, so a release never carries
        // motion.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mouseState.xOffeset = 0;
            mouseState.yOffeset = 0;
        }

        // Unlike the physical-mouse touch path, this send runs on the UI thread, and the scroll
        // flag is not reset afterwards.
        WhaleCloud.getInstance().sendMouse(mouseState);
        setCursorPosition(currentPoint.x, currentPoint.y);
        return true;
    }

    /**
     * 按灵敏度放大位移量，并限制在[-127, 127]范围内
     */
    private float[] computeMouseOffsets(float xOffset, float yOffset) {
        // Adds a fixed boost in the direction of motion: 25.4 * sensitivity on x and 12.7 *
        // sensitivity on y. Zero stays zero. Example: sensitivity 0.5 turns x 15 into 27.7 and y
        // -10 into -16.35.
        if (xOffset != 0) {
            xOffset += (25.4f * sensitivity * (xOffset / Math.abs(xOffset)));

        }
        // The clamp keeps the value inside the range of a signed byte, because callers cast the
        // result to byte.
        if (xOffset < -127.0f) {
            xOffset = -127.0f;
        }
        if (xOffset > 127.0f) {
            xOffset = 127.0f;
        }

        if (yOffset != 0) {
            yOffset += (12.7f * sensitivity * (yOffset / Math.abs(yOffset)));
        }
        if (yOffset < -127.0f) {
            yOffset = -127.0f;
        }
        if (yOffset > 127.0f) {
            yOffset = 127.0f;
        }


        return new float[]{xOffset, yOffset};
    }

    /**
     * The subtype codes follow the case comments: 30 left, 31 right, 32 middle, 33 wheel up, 35
     * wheel down. Any other code changes nothing, does not vibrate and sends nothing.
     */
    private void setMouseButtonState(int subType, boolean keyDown) {
        boolean handle = true;
        switch (subType) {
            case 32:
                // 中键
                mouseState.set_ScrollButton(keyDown);
                break;
            case 33:
                // 向上
                mouseState.set_scrollup(true, keyDown);
                break;
            case 35:
                // 向下
                mouseState.set_scrollup(false, keyDown);
                break;

            case 30:
                // 左键
                mouseState.set_leftButton(keyDown);
                break;
            case 31:
                // 右键
                mouseState.set_RightButton(keyDown);
                break;
            default:
                handle = false;
                break;
        }

        // Vibrates and sends only when a known button changed, so every accepted button press or
        // release gives haptic feedback.
        if (handle) {
            VibrationHelper.vibrate(50L);
            WhaleCloud.getInstance().sendMouse(mouseState);
        }
    }


    /**
     * 发送键盘事件
     */
    private void sendKeyEvent(int keyCode, boolean keyDown) {
        // The pressed-key list is shared by the UI thread and the executor, so every change
        // happens under its lock.
        synchronized (keyEvents) {
            // Removes any earlier entry for this key, so each key appears at most once.
            for (Iterator<KeyEvent> it = keyEvents.iterator(); it.hasNext(); ) {
                KeyEvent keyEvent = it.next();
                if (keyEvent.getKeyCode() == keyCode) {
                    it.remove();
                }
            }

            // A press puts a down event at the front, which keeps the list ordered newest first,
            // and the whole pressed set is sent.
            if (keyDown) {
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                keyEvents.add(0, keyEvent);
                WhaleCloud.getInstance().sendKeyBoardStatus(keyEvents);
                VibrationHelper.vibrate(50L);
            } else {
                // A release is sent once at the front of the list and then removed, so the list
                // holds only keys still pressed. Example: with B and A held, releasing A sends an
                // A up followed by B down, and leaves only B.
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                keyEvents.add(0, keyEvent);
                WhaleCloud.getInstance().sendKeyBoardStatus(keyEvents);
                VibrationHelper.vibrate(50L);
                keyEvents.remove(0);
            }
        }
    }

    /**
     * Gate for drag sends: nothing goes out in mouse mode 0, or when the left action is not 1.
     */
    private void sendMouseState() {
        GameSettings gameSettings = GameSettings.INSTANCE;
        int mouseMode = gameSettings.getMouseMode();
        int leftAction = gameSettings.getMouseLeftAction();
        if (0 == mouseMode || 1 != leftAction) {
            return;
        }
        WhaleCloud.getInstance().sendMouse(mouseState);
    }

    /**
     * Replaces only the cursor view. The context and ripple view keep their values from the last
     * factory call.
     */
    public void setCursorView(ImageView cursorView) {
        this.cursorView = cursorView;
    }
}
