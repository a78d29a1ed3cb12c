/*
 * A SeekBar capped at 100 that also takes a float progress and rounds it to the nearest whole
 * step.
 */
package com.briteto.gamestore.weight.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The game loading bar: a seek bar from 0 to 100 that the loading screens fill with setProgress.
 */
public class RangeSeekBar extends SeekBar {

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    public void setProgress(float progress) {
        // Math.round rounds halves up, so 49.5 shows as 50 and 49.4 as 49.
        setProgress(Math.round(progress));
    }
}
