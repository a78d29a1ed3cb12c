/*
 * A ConstraintLayout that clips its children to its outline, which is set once in the constructor.
 */
package com.android.common.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose content is clipped to the outline of its background, so a background shape with
 * rounded corners rounds the view.
 */
public class RadiusConstraintLayout extends ConstraintLayout {
    public RadiusConstraintLayout(Context context) {
        this(context, null);
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline follows the background, so a rounded background shape rounds the
        // children too.
        setClipToOutline(true);
    }
}
