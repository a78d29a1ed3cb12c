/*
 * Shows a centered explanation of free play time with parts of its first paragraph coloured, and
 * closes only through the cancel row.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class FreeTipDialog {
    private CustomDialog dialog;
    /**
     * Stored before getClickableSpanOne runs, because that method reads colours through it;
     * assigning it after the call would fail.
     */
    private Context context;

    public FreeTipDialog(Context context) {
        dialog = new CustomDialog(
                context, R.style.MyDialog, R.layout.pop_free_time_tip, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        tv_one.setText(getClickableSpanOne());
        tv_one.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) dialog.show();

    }

    /**
     * Builds the first paragraph as a SpannableString and colours three ranges with the same
     * colour. The offsets are UTF-16 char indices into the literal with an exclusive end, so
     * changing the text shifts what gets coloured, and an end past the text's length throws.
     */
    private SpannableString getClickableSpanOne() {
        SpannableString spanString1 = new SpannableString("1.通过系统赠送获得的时长,包含每日免费时长(每日0点清零)和会员额外时长(有效期根据当前会员周期决定)。");
        spanString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._F96722)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._F96722)), 16, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._F96722)), 31, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString1;
    }
}
