/*
 * A ViewPager that ignores touch, so its pages change only from code.
 */
package com.belbevan.gamestore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that only its owner turns: no swipe, and pages change without the slide.
 */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never taking touch events leaves them to the child views and stops swipes.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form jumps; a call to setCurrentItem(item, true) still slides.
        super.setCurrentItem(item, false);
    }
}
