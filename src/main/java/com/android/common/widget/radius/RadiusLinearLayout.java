/*
 * A LinearLayout that clips its children to its outline, which is set once in the constructor.
 */
package com.android.common.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content is clipped to the outline of its background, so a background shape with
 * rounded corners rounds the view.
 */
public class RadiusLinearLayout extends LinearLayout {
    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline follows the background, so a rounded background shape rounds the
        // children too.
        setClipToOutline(true);
    }
}
