/*
 * An image view clipped by an oval outline the size of the view, so a square view shows a circle.
 */
package com.belbevan.gamestore.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a circle, for head images.
 */
public class RadiusImageView extends AppCompatImageView {
    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The bounds come from the view's current size, so a view that is not square is
                // clipped to an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
