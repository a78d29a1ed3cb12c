/*
 * An ImageView that clips its image to its outline, which is set once in the constructor.
 */
package com.android.common.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A ImageView whose content is clipped to the outline of its background, so a background shape with
 * rounded corners rounds the view.
 */
public class RadiusImageView extends ImageView {
    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline follows the background, so a rounded background shape rounds the
        // image too.
        setClipToOutline(true);
    }
}
