/*
 * A ProgressBar preset to the platform horizontal style with a maximum of 100, so each progress
 * value reads as a percent.
 */
package com.briteto.gamestore.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The download bar of the update dialogs: a horizontal bar from 0 to 100 that setProgress fills.
 */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        // The style is passed as the default style attribute, so it applies even when the bar is
        // inflated from XML without a style of its own.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
