/*
 * A Dialog that sets its layout and its window size and gravity in the constructor, and runs an
 * optional action after it is dismissed.
 */
package com.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog of the given style showing the given layout, sized and placed in its window as asked
 * (width and height in pixels or the LayoutParams constants, gravity as in Gravity).
 */
public class CustomDialog extends Dialog {
    private final Runnable onDismissed;

    public CustomDialog(Context context, int style, int layout, int width, int height, int gravity) {
        this(context, style, layout, width, height, gravity, null);
    }

    /**
     * onDismissed runs after each dismiss (a cancel dismisses too), beside any OnDismissListener.
     */
    public CustomDialog(Context context, int style, int layout, int width, int height, int gravity,
                        Runnable onDismissed) {
        super(context, style);
        this.onDismissed = onDismissed;
        setContentView(layout);
        Window window = getWindow();
        // Without a window, the size and gravity stay as the style gives them.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // isShowing is read before super.dismiss, which clears it. The action therefore runs once
        // per shown dialog, and not when dismiss is called on a dialog that is already hidden.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && onDismissed != null) {
            onDismissed.run();
        }
    }
}
