/*
 * A RelativeLayout that builds its back arrow in code from the AppCompat drawable and lets the
 * screen attach the back click.
 */
package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A screen's title bar with a back button at its start.
 */
public class NormalTitleBar extends RelativeLayout {
    private final ImageView back;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Start alignment puts the arrow on the left, or on the right in right-to-left layouts,
        // and the arrow spans the bar's height.
        params.addRule(ALIGN_PARENT_START);
        addView(back, params);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
