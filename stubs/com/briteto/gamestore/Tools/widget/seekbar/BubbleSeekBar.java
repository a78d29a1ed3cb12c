package com.briteto.gamestore.Tools.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the app's copy of BubbleSeekBar (its source is missing and the library is not served by
 * the registry): a horizontal slider from min to max (layout attributes bsb_min, bsb_max,
 * bsb_progress; 0, 100, 0 by default) that shows its value above the thumb while dragged and reports
 * changes to its listener.
 */
public class BubbleSeekBar extends View {
    private static final String AUTO_NS = "http://schemas.android.com/apk/res-auto";
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max = 100;
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only bsb_min, bsb_max and bsb_progress are read here. The library also takes
            // colours, track and thumb sizes, and section and text options from its other bsb_
            // attributes, which this stub ignores, so those look settings have no effect.
            min = attrs.getAttributeFloatValue(AUTO_NS, "bsb_min", 0);
            max = attrs.getAttributeFloatValue(AUTO_NS, "bsb_max", 100);
            progress = attrs.getAttributeFloatValue(AUTO_NS, "bsb_progress", min);
        }
        if (max <= min) {
            max = min + 100;
        }
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        // The colours and stroke and text sizes are fixed here, where the library reads them from
        // its attributes.
        progressPaint.setColor(Color.rgb(0x00, 0xBA, 0xFF));
        progressPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Sets the value, kept within min and max; the listener hears it as not from the user. */
    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
        invalidate();
    }

    public void setProgress(int value) {
        setProgress((float) value);
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getHeight() - getPaddingBottom() - r;
        float x = left + (right - left) * (progress - min) / (max - min);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, dragging ? r * 1.3f : r, progressPaint);
        if (dragging) {
            // The bubble is drawn on this view's own canvas, so it is clipped unless the view is
            // at least 5.5 thumb radii (44 dp) plus its bottom padding tall. The library shows its
            // bubble in a separate floating window above the view.
            canvas.drawCircle(x, y - 3 * r, 1.5f * r, progressPaint);
            canvas.drawText(String.valueOf(getProgress()), x, y - 3 * r + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float fraction = right > left ? (event.getX() - left) / (right - left) : 0;
        float value = min + Math.max(0, Math.min(1, fraction)) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                progress = value;
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                progress = value;
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
