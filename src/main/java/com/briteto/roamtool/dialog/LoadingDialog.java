/*
 * Builds its layout in code: a dark rounded box holding a spinner and a hint line. show and cancel
 * are guarded so that repeated or late calls do nothing. Callers create it with build, set the
 * hint, then show and cancel it as often as needed.
 */
package com.briteto.roamtool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small spinner with a hint, shown while a game starts or the far end answers. It stays until
 * cancelled; shows and cancels may come more than once.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvHint;

    private LoadingDialog(Activity activity) {
        super(activity);
        // Keeps the activity so that show can refuse to open on one that is finishing.
        setOwnerActivity(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 16dp converted to pixels. On a density-2 screen pad is 32 px, so the corner radius and
        // the gap above the hint are each 16 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, about 80% opacity.
        bg.setColor(Color.argb(0xCC, 0x20, 0x20, 0x20));
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        tvHint = new TextView(activity);
        tvHint.setTextColor(Color.WHITE);
        tvHint.setPadding(0, pad / 2, 0, 0);
        box.addView(tvHint);
        setContentView(box);
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Replaces the default window background with a transparent one, so only the rounded
            // box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingDialog build(Activity activity) {
        return new LoadingDialog(activity);
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }

    @Override
    public void show() {
        Activity owner = getOwnerActivity();
        // A second show is skipped so windows do not stack. A finishing owner is refused because
        // attaching a window to a dying activity fails. A null owner still shows.
        if (!isShowing() && (owner == null || !owner.isFinishing())) {
            super.show();
        }
    }

    @Override
    public void cancel() {
        // Only a showing dialog is cancelled, so a second cancel, or one before show, does nothing
        // and fires no cancel listener.
        if (isShowing()) {
            super.cancel();
        }
    }
}
