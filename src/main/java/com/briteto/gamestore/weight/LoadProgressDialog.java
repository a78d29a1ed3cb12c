/*
 * Builds the dialog's content in code: a vertical, centred LinearLayout holding a ProgressBar in
 * its default spinning style and, when a message is given, a centred TextView below it.
 */
package com.briteto.gamestore.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "please wait" dialog of the screens: a spinner with the message given at creation (none
 * when it is empty). Screens create it once and show, dismiss or cancel it around their requests.
 */
public class LoadProgressDialog extends Dialog {

    public LoadProgressDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp is converted to pixels with the display density. On a screen with density 3 that
        // is 72 px on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        // TextUtils.isEmpty treats null as empty, so a null message also leaves the text out and
        // only the spinner shows.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            content.addView(text);
        }
        setContentView(content);
        // Touches outside the dialog do not close it. The back key still can, since cancelable is
        // left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
