/*
 * A FrameLayout whose own onConfigurationChanged does nothing and does not call FrameLayout's
 * version, while focus changes and both constructors simply pass through to FrameLayout.
 */
package com.briteto.gamestore.weight.game;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StickFrameLayout extends FrameLayout {

    public StickFrameLayout(@NonNull Context context) {
        super(context);

    }

    // configuration changes are ignored
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Only calls through, so focus handling is FrameLayout's own.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public StickFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
