/*
 * A FrameLayout that clips its children to its outline, which is set once in the constructor.
 */
package com.android.common.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to the outline of its background, so a background shape with
 * rounded corners rounds the view.
 */
public class RadiusFrameLayout extends FrameLayout {
    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline follows the background, so a rounded background shape rounds the
        // children too.
        setClipToOutline(true);
    }
}
