/*
 * Shows a centered dialog explaining how play time is granted, with parts of the explanation
 * colored, and a single button that closes it. The constructor stores the context field before
 * building the text because buildTipText reads it.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ServiceTimeDialog {

    public CustomDialog dialog;
    public Context context;

    public ServiceTimeDialog(Context context) {
        dialog = new CustomDialog(context, R.style.dialog_default,
                R.layout.dialog_service_time, -1, -2, Gravity.CENTER);
        // Must be set before buildTipText runs, since the span colors are resolved through
        // context.
        this.context = context;

        TextView tvTip = dialog.findViewById(R.id.tvUserAgree);
        tvTip.setText(buildTipText());
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.btnDisAgree).setOnClickListener(v -> {
            dialog.dismiss();
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final SpannableString buildTipText() {
        String text = "1.通过系统赠送获得的时长,包含每日免费时长(每日0点清零)和会员额外时长(有效期根据当前会员周期决定)。";
        SpannableString spannableString = new SpannableString(text);

        // 高亮显示三段说明文字
        int start = 4;
        // The offsets are fixed character indexes into the sentence above, with an exclusive end.
        // Any change to that sentence needs the ranges recomputed, and a range past its length
        // would make setSpan throw.
        int end = 8;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15244E)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = 16;
        end = 30;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15244E)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = 31;
        end = 53;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15244E)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
