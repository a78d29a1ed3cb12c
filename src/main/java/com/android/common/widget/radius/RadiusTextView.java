/*
 * A TextView that clips what it draws to its outline, which is set once in the constructor.
 */
package com.android.common.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose content is clipped to the outline of its background, so a background shape with
 * rounded corners rounds the view.
 */
public class RadiusTextView extends TextView {
    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline follows the background, so a rounded background shape also rounds
        // the text.
        setClipToOutline(true);
    }
}
