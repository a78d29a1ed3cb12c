/*
 * Draws a Wi-Fi strength fan of four concentric levels, green up to the current level and grey
 * above it. While attached, it listens through a WifiStateReceiver, converts each reported signal
 * into a level with WifiManager.calculateSignalLevel, and redraws. onMeasure sets size, centerX
 * and centerY, which onDraw depends on. style chooses between a wedge with butt caps and a dot
 * with round caps.
 */
package com.briteto.gamestore.weight.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import common.WifiStateReceiver;

public class WifiSignalView extends View {
    public Paint paint;
    public int signalLevel = 3;// range [0-4]
    public int centerX;
    public int centerY;
    public int size = 0;

    /**
     * A new receiver is created on each attach and unregistered on detach, so the two calls pair
     * up.
     */
    public WifiStateReceiver receiver;

    public Style style = Style.ROUND;

    public WifiSignalView(Context context) {
        this(context, null);
    }

    public WifiSignalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        receiver = new WifiStateReceiver(new WifiStateReceiver.Listener() {
            @Override
            public void onWifiChanged(int wifiState, int lastWiFiSignal, int event, String ssid, String bssid) {
                // The receiver's lastWiFiSignal is passed on as the raw RSSI.
                setWifiSignalLevel(lastWiFiSignal);
            }
        });
        receiver.registerReceiver(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        receiver.unregisterReceiver(getContext());
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example with size 70: stepSize is 17 and radiusSize 8, so the radii are 17, 34, 51 and
        // 68 with 8 px strokes.
        int stepSize = size / 4;
        int radiusSize = stepSize / 2;

        paint.setStrokeWidth(radiusSize);
        int startAngle;
        int endAngle;
        // The third drawArc argument is a sweep, not an end angle. RECT spans -135° to -45° and
        // ROUND spans -130° to -50°, both opening upward because negative angles turn
        // counter-clockwise from three o'clock.
        if (style == Style.RECT) {
            paint.setStrokeCap(Paint.Cap.BUTT);
            startAngle = -135;
            endAngle = 90;
        } else {
            paint.setStrokeCap(Paint.Cap.ROUND);
            startAngle = -130;
            endAngle = 80;
        }
        for (int level = 1; level <= 4; level++) {
            int radius = stepSize * level;
            // With signalLevel 0 every level is grey; with 4 all four are green.
            if (level <= signalLevel) {
                paint.setColor(Color.parseColor("#5AC878"));
            } else {
                paint.setColor(Color.parseColor("#c9c9c9"));
            }

            // The innermost level is a filled wedge for RECT (useCenter is true), or a dot of
            // radius radiusSize sitting just above the centre for ROUND.
            if (level == 1) {
                paint.setStyle(Paint.Style.FILL);
                if (style == Style.RECT) {
                    canvas.drawArc(
                            new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                            startAngle,
                            endAngle,
                            true,
                            paint
                    );
                } else {
                    canvas.drawCircle(centerX, centerY - radiusSize, radiusSize, paint);
                }
            } else {
                paint.setStyle(Paint.Style.STROKE);
                // Insetting by half the stroke width keeps the stroke's outer edge on radius.
                float inset = radiusSize / 2F;
                canvas.drawArc(
                        new RectF(centerX - radius + inset, centerY - radius + inset, centerX + radius - inset, centerY + radius - inset),
                        startAngle,
                        endAngle,
                        false,
                        paint
                );
            }
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int height = resolveSize(h, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int width = resolveSize(w, widthMeasureSpec);

        // A 90° upward fan of radius r is r√2 wide, so width / √2 keeps the outer arc inside the
        // width. Example: 100 × 80 gives size 70, inset 5, centerX 50 and centerY 75, placing the
        // fan's point at the bottom of a vertically centred band.
        size = (int) (width / Math.sqrt(2));
        size = Math.min(size, height);
        int verticalInset = (height - size) / 2;

        centerX = width / 2;
        centerY = height - verticalInset;

        setMeasuredDimension(width, height);
    }

    public void setWifiSignalLevel(int rawRssi) {
        // With 5 levels the result runs from 0 to 4, matching the loop's comparison;
        // postInvalidate also works when called off the UI thread.
        signalLevel = WifiManager.calculateSignalLevel(rawRssi, 5);
        postInvalidate();
    }

    public void setStyle(Style style) {
        this.style = style;
        // Only redraws; size and centre do not depend on style.
        postInvalidate();
    }

    public enum Style {
        RECT, ROUND
    }
}
