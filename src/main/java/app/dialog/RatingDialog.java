/*
 * A centred rating dialog that reports a score as a String through send and then dismisses. The
 * close button sends "0". Any change on the rating bar sends the rating scaled by two. Back and
 * outside touches are disabled, so one of these two paths is the only way out short of a
 * caller-driven dismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class RatingDialog {

    public interface RatingListener {
        void send(String score);
    }

    public CustomDialog dialog;

    public RatingDialog(Context context, RatingListener listener) {

        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_rating,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" doubles as the score reported when the user closes without rating.
                listener.send("0");
                getDialog().dismiss();
            }
        });

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar_new);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The int cast applies before the multiply, so fractions are dropped first. A
                // rating of 3.5 becomes 3 and then 6, and "6" is sent. The callback and dismiss
                // run on any change, whether fromUser is true or false.
                listener.send(""+(int)rating*2);
                getDialog().dismiss();
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // dialog was assigned above, so this test always passes and show is always called.
        if (dialog != null) {
            dialog.show();
        }


    }

    private CustomDialog getDialog() {
        return dialog;
    }

}
