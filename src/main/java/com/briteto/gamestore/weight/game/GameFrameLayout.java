/*
 * A FrameLayout whose constructors and layout and measure overrides only call the superclass, so
 * it measures and places its children exactly as FrameLayout does.
 */
package com.briteto.gamestore.weight.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GameFrameLayout extends FrameLayout {


    public GameFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GameFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keep the super call, because FrameLayout positions its children here.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the super call: onMeasure must set a measured size, or the framework throws.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

    }
}
