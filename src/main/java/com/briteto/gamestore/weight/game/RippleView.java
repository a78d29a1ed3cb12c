/*
 * Draws expanding, fading rings around its own center, placed at a touch point, without taking
 * focus or clicks. startRipple centers the view on the given coordinates and starts an animation
 * if none is running. Each onDraw frame grows and fades the rings, adds a new ring once the newest
 * passes radius 10, and schedules the next frame 50 ms later. Drawing stops when four rings exist.
 * The skipDraw flag makes the first draw after creation draw nothing.
 */
package com.briteto.gamestore.weight.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.briteto.gamestore.R;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    public Paint dotPaint;
    public Paint ripplePaint;

    public int centerX;
    public int centerY;

    /**
     * These are parallel lists with one entry per ring; each index pairs an alpha with a radius.
     */
    public final List<Integer> alphas = new ArrayList<>();
    public final List<Integer> radii = new ArrayList<>();

    public boolean animating;
    /**
     * Starts true, and the first onDraw that is not drawing rings clears it.
     */
    public boolean skipDraw;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        skipDraw = true;
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClickable(false);
        // setScreenReaderFocusable exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setScreenReaderFocusable(false);
        }
        this.dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.fpv_menu_background));
        dotPaint.setAntiAlias(true);
        alphas.add(0xff);
        radii.add(0);
        this.ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setAlpha(0xff);
        ripplePaint.setColor(ContextCompat.getColor(getContext(), R.color.fpv_menu_ripple_background));
    }

    public void startRipple(final float x, final float y) {
        // The view is centered on the given point. For example, a 120×120 view at (500, 300) gets
        // setX 440 and setY 240.
        int newX = (int) (x - getWidth() / 2);
        int newY = (int) (y - getHeight() / 2);
        setX(newX);
        setY(newY);
        // While an animation is running, a new call only moves the view, and the existing rings
        // continue.
        if (!animating) {
            animating = true;
            alphas.clear();
            radii.clear();
            alphas.add(0xff);
            radii.add(0);
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!skipDraw && animating) {

            int maxAlpha = 0xff;
            int maxRadius = 60;

            for (int i = 0; i < radii.size(); i++) {
                int alpha = alphas.get(i);
                int radius = radii.get(i);

                ripplePaint.setAlpha(alpha);
                // Adding 2 to the radius makes a new ring at radius 0 draw as a 2 px circle, the
                // same size as the center dot.
                canvas.drawCircle(centerX, centerY, radius + 2, ripplePaint);

                // Each frame fades a ring by 30, with a floor of 1, and grows it by 5 until the
                // radius reaches 60.
                if (alpha > 0 && radius < maxRadius) {
                    alpha -= 30;
                    alphas.set(i, alpha > 0 ? alpha : 1);
                    radii.set(i, radius += 5);
                }
            }

            // The newest ring passes 10 on its third frame, so a new ring starts every three
            // frames.
            if (radii.get(radii.size() - 1) > 10) {
                radii.add(0);
                alphas.add(maxAlpha);
            }

            int maxRipples = 4;
            // Traced from startRipple, the fourth ring appears on frame 9, about 450 ms in, so the
            // outer ring reaches only 45. Clearing the lists and invalidating once more lets the
            // next draw take the else branch and erase the last rings.
            if (radii.size() >= maxRipples) {
                alphas.clear();
                radii.clear();
                animating = false;
                postInvalidate();
                return; // Don't draw the center dot
            }

            canvas.drawCircle(centerX, centerY, 2, dotPaint);
            // This 50 ms delay between frames drives the whole animation.
            postInvalidateDelayed(50);
        } else {
            // Also runs on every draw while no animation is running, so the view then stays blank.
            skipDraw = false;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring center is kept at the middle of the view for onDraw.
        centerX = w / 2;
        centerY = h / 2;
    }
}
