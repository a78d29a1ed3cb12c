/*
 * A Dialog whose only content is a default ProgressBar built in the constructor, with no text or
 * buttons.
 */
package com.belbevan.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinning progress bar, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
