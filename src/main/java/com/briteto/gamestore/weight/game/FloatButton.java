/*
 * Implements a half-transparent floating text toggle that the user can drag around the screen and
 * that snaps to the nearer side edge when released. Its labels come from textOn and textOff
 * attributes; a short tap flips the selected state, which swaps the label and notifies the
 * listener. TouchHelper receives every touch event, moves the view within screenWidth and
 * screenHeight, and detects taps. Those screen bounds are recomputed on each layout pass. wrapText
 * breaks the label into lines of getMinEms() characters. When the view becomes visible, it resizes
 * itself to a square.
 */
package com.briteto.gamestore.weight.game;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import viewutil.ViewAnimator;
import util.ScreenUtil;

public class FloatButton extends AppCompatTextView {
    /**
     * Shown while selected, with textOff shown while unselected. If a label is null, the text is
     * left unchanged on that state change.
     */
    public String textOn;
    public String textOff;
    public TouchHelper touchHelper;
    /**
     * Mirrors the selected state; performClick flips it, and setSelected keeps it in step with the
     * superclass.
     */
    public boolean selected;
    public OnSelectedChangeListener listener;
    // 屏幕的宽
    public int screenWidth;
    // 屏幕的高
    public int screenHeight;

    public FloatButton(@NonNull Context context) {
        this(context, null);
    }

    public FloatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Both labels are read as raw attribute values from a custom XML namespace. textOff is
            // preferred for the initial text because the button starts unselected.
            textOn = attrs.getAttributeValue("http://com.miretix.widget", "textOn");
            textOff = attrs.getAttributeValue("http://com.miretix.widget", "textOff");
            if (textOff != null) {
                setText(textOff);
            } else if (textOn != null) {
                setText(textOn);
            }
        }
        // The helper reads the outer view's screenWidth and screenHeight, so those must be filled
        // by updateScreenSize before dragging can clamp correctly.
        touchHelper = new TouchHelper(this);
        setGravity(Gravity.CENTER);
        wrapText();
        // Idle opacity is 0.5; TouchHelper raises it to 1 on press and animates it back to 0.5 on
        // release.
        setAlpha(.5f);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        if (selected) {
            if (textOn != null) {
                setText(textOn);
                // Wrapping must be redone after each setText, because setText replaces any
                // previously wrapped text.
                wrapText();
            }
        } else {
            if (textOff != null) {
                setText(textOff);
                wrapText();
            }
        }
        // The listener, when one is set, hears each change of the selected state.
        if (listener != null) {
            listener.onSelectedChanged(selected);
        }
    }

    public final void wrapText() {
        // getMinEms() is used as the maximum number of characters per line. It returns -1 when no
        // minimum is set in ems, and that value turns wrapping off.
        int maxCharsPerLine = getMinEms();
        if (maxCharsPerLine != -1 && getText().length() > maxCharsPerLine) {
            String text = getText().toString();
            StringBuilder sb = new StringBuilder();
            // This is ceiling division. For example, 7 characters at 3 per line gives 2 + 1 = 3
            // lines, producing "abc", "def" and "g".
            int lineCount = getText().length() / maxCharsPerLine + (getText().length() % maxCharsPerLine == 0 ? 0 : 1);
            for (int n = 1; n <= lineCount; n++) {
                if (n != 1) {
                    sb.append("\n");
                }
                int endIndex = n * maxCharsPerLine;
                if (lineCount == n) {// 最后一行
                    // The last line ends at the text length instead of a full multiple; in the
                    // 7-by-3 example, an endIndex of 9 becomes 7.
                    if (endIndex != getText().length()) {
                        endIndex = getText().length();
                    }
                }
                sb.append(text.substring((n - 1) * maxCharsPerLine, endIndex));
            }
            setText(sb);
        }
    }

    /**
     * 更新屏幕参数信息
     */
    public final void updateScreenSize() {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws.
        int statusBarHeight = ScreenUtil.getStatusBarHeight((Activity) getContext());
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight((Activity) getContext());
        int statusHeight = statusBarHeight + navigationBarHeight;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels; // 当然屏幕宽度
        // The usable height excludes both system bars. For example, 2340 px minus (80 + 130) gives
        // 2130.
        screenHeight = dm.heightPixels - statusHeight; //去掉任务栏高度;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are refreshed on every layout pass, so TouchHelper always clamps against the
        // current display metrics.
        updateScreenSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch events go to TouchHelper, which returns true for every event, so clicks arise
        // only from its own tap detection.
        return touchHelper.handleTouch(event);
    }

    /**
     * 宽度与高度不一样时，取大值重新设置宽度和高度
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            // Bringing the view to the front keeps it drawn above its siblings. The layout
            // listener below runs once after the next layout and then removes itself; for example,
            // 120×80 becomes 120×120.
            bringToFront();
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = getWidth();
                    int height = getHeight();
                    if (width > height) {
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.width = width;
                        params.height = width;
                        setLayoutParams(params);
                    } else if (height > width) {
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.width = height;
                        params.height = height;
                        setLayoutParams(params);
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public boolean performClick() {
        // The flipped value goes through setSelected, which updates the label and listener via
        // dispatchSetSelected.
        setSelected(selected = !selected);
        return super.performClick();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // This field is updated after super.setSelected, but the listener already receives the new
        // value as a parameter.
        this.selected = selected;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChanged(boolean selected);
    }


    /**
     * An inner class that uses the outer view's screen bounds and position; the view it is given
     * is the same FloatButton, so both refer to one view.
     */
    public class TouchHelper {

        /**
         * These values are fixed at press time for tap detection, while lastX and lastY advance
         * with every move event to give per-event deltas.
         */
        public int downX, downY;
        public View view;

        public TouchHelper(View view) {
            this.view = view;
        }

        public int lastX;
        public int lastY;

        public long downTime;

        public boolean handleTouch(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    ViewAnimator.animateAlpha(view, 250, 1f);
                    break;
                case MotionEvent.ACTION_MOVE: // 手指移动
                    // The delta is measured from the previous event, not from the press, so each
                    // move shifts the view only by the new distance.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    int left = dx + view.getLeft();
                    int bottom = dy + view.getBottom();
                    int right = dx + view.getRight();
                    int top = dy + view.getTop();
                    // 检测边界点
                    if (left < 0) {// 左侧越界了
                        left = 0;
                        right = left + view.getWidth();
                    }
                    if (top < 0) {// 顶部越界了
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (right > screenWidth) {// 右侧越界
                        right = screenWidth;
                        left = right - view.getWidth();
                    }
                    if (bottom > screenHeight) {// 底部越界
                        bottom = screenHeight;
                        top = bottom - view.getHeight();
                    }
                    // layout() moves the view directly without touching its layout params; the
                    // release branch writes margins so that later layout passes keep the final
                    // spot.
                    view.layout(left, top, right, bottom);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    view.postInvalidate();

                    break;
                case MotionEvent.ACTION_UP: {// 手指抬起，复原
                    // The center uses getX(), which includes translation, and is compared with
                    // half the screen width to choose a side.
                    int centerX = (int) (view.getX() + (view.getWidth() / 2));
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The view snaps to the nearer side. For example, on a 1080 px screen a 100 px
                    // view centered at 600 goes right, with its left edge at 980. The cast
                    // requires the parent to use MarginLayoutParams.
                    if ((centerX <= (screenWidth / 2.F))) {
                        lastX = 0;
                        view.layout(0, getTop(), getWidth(), getBottom());
                        params.setMargins(0, getTop(), 0, 0);
                    } else {
                        lastX = screenWidth - view.getWidth();
                        view.layout(lastX, getTop(), screenWidth, getBottom());
                        params.setMargins(lastX, getTop(), 0, 0);
                    }
                    view.setLayoutParams(params);
                    view.postInvalidate();
                    ViewAnimator.animateAlpha(view, 250, 0.5f);

                    long currentTime = System.currentTimeMillis();
                    float upX = event.getRawX();
                    float upY = event.getRawY();
                    // 非拖拽模式下，则触发点击事件
                    if ((currentTime - downTime < 300) && (Math.abs(upX - downX) < 5) && (Math.abs(upY - downY) < 5)) {
                        performClick();
                    }
                    break;
                }
            }
            // Every event is consumed, including ones the switch does not handle.
            return true;
        }
    }
}
