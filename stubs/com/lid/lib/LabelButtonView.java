package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for labelview's LabelButtonView (not served by the registry): a button with a text band
 * drawn across one corner. Orientation 1 is the top-left corner, 2 top-right, 3 bottom-left,
 * 4 bottom-right; the band starts labelDistance from the corner and is labelHeight thick.
 */
public class LabelButtonView extends Button {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String labelText = "";
    private int labelDistance;
    private int labelHeight;
    private int orientation = 1;

    public LabelButtonView(Context context) {
        this(context, null);
    }

    public LabelButtonView(Context context, AttributeSet attrs) {
        // The label XML attributes in attrs are ignored here, unlike labelview, which reads the
        // label's text, colours and sizes from them; only the Button attributes reach super.
        super(context, attrs);
        bandPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String text) {
        labelText = text == null ? "" : text;
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    public void setLabelTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setLabelHeight(int height) {
        labelHeight = height;
        invalidate();
    }

    public void setLabelDistance(int distance) {
        labelDistance = distance;
        invalidate();
    }

    public void setLabelOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setLabelTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /** 0 normal, 1 bold, 2 italic, 3 bold italic. */
    public void setLabelTextStyle(int style) {
        textPaint.setTypeface(Typeface.defaultFromStyle(style));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelHeight <= 0) {
            return;
        }
        float a = labelDistance;
        float b = labelDistance + labelHeight;
        canvas.save();
        // Draw the top-left case and mirror it into the other corners.
        boolean right = orientation == 2 || orientation == 4;
        boolean bottom = orientation == 3 || orientation == 4;
        canvas.scale(right ? -1 : 1, bottom ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        band.reset();
        band.moveTo(0, a);
        band.lineTo(a, 0);
        band.lineTo(b, 0);
        band.lineTo(0, b);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.restore();
        if (labelText.isEmpty()) {
            return;
        }
        float mid = (a + b) / 2f;
        float cx = right ? getWidth() - mid / 2f : mid / 2f;
        float cy = bottom ? getHeight() - mid / 2f : mid / 2f;
        Rect bounds = new Rect();
        textPaint.getTextBounds(labelText, 0, labelText.length(), bounds);
        canvas.save();
        canvas.rotate(right == bottom ? -45 : 45, cx, cy);
        canvas.drawText(labelText, cx, cy + bounds.height() / 2f, textPaint);
        canvas.restore();
    }
}
