/*
 * A static helper that waits for a view's next global layout pass and then reports the view's
 * width and height once.
 */
package com.briteto.gamestore.weight.game;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports a view's size once it has been laid out (DrawerMenuView sizes its drawer to its control).
 */
public final class DrawerLayoutHelper {

    public interface LayoutSizeListener {
        void onSizeMeasured(int width, int height);
    }

    private DrawerLayoutHelper() {
    }

    public static void observeSize(final View view, final LayoutSizeListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not call back
                // again. Without this, every relayout would report the size anew.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onSizeMeasured(view.getWidth(), view.getHeight());
            }
        });
    }
}
