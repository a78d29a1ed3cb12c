/*
 * Builds a consent dialog that cannot be cancelled and shows it as soon as it is constructed. Two
 * text views carry tappable agreement titles, and each title reports through its own Call method.
 * The constructor inflates the layout, fills both texts from the two span builders, wires the two
 * buttons and then shows the dialog. Only the confirm button calls accept. The cancel button just
 * dismisses.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 *登录接受协议弹窗
 */

public class AcceptLoginClauseDialog {
    private CustomDialog dialog;
    /**
     * The span click handlers read this field when a title is tapped.
     */
    private Call call;

    public AcceptLoginClauseDialog(Context mContext, Call call) {
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_accept_login_clause, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.call = call;
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        TextView tv_two = dialog.findViewById(R.id.tv_two);
        tv_one.setText(setTextContentOne(mContext));
        // LinkMovementMethod is what routes taps to the ClickableSpan regions. Without it the
        // titles are drawn in colour but ignore touches.
        tv_one.setMovementMethod(LinkMovementMethod.getInstance());
        tv_two.setText(setTextContentTwo(mContext));
        tv_two.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog without telling the callback anything.
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // accept is invoked while the dialog is still showing, and the dismiss comes after
                // it.
                call.accept();
                dialog.dismiss();
            }
        });

        // With touch-outside and back-key cancel both off, only ll_cancel and ll_sure can close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Finds each bracketed title with indexOf and puts underline, click and colour spans over its
     * range. If a title literal stops matching str, indexOf returns -1 and setSpan rejects the
     * range. The two literals and str must therefore change together.
     */
    private SpannableString setTextContentOne(Context mContext) {
        String str = "为了保障您的权益，请先阅读并同意星河畅玩《用户协议》和《隐私政策》的全部内容；";
        SpannableString spannable = new SpannableString(str);
        int sPosition = str.indexOf("《用户协议》");
        // The end is exclusive and includes the closing bracket, so the whole bracketed title,
        // brackets included, is underlined and clickable.
        int endPosition = sPosition + "《用户协议》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i("ZSS","-----");
                call.user_agreement();
            }


        }, sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color._01CBFD)), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int sPosition1 = str.indexOf("《隐私政策》");
        int endPosition1 = sPosition1 + "《隐私政策》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.privacy();
            }

        }, sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This colour span starts one character after sPosition1, while the underline and click
        // spans start at sPosition1.
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color._01CBFD)), sPosition1+1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannable;
    }

    /**
     * Only one title here is clickable and coloured, and both use the indexOf range. The underline
     * uses the fixed offsets 24 to 34, so editing str means rechecking those numbers.
     */
    private SpannableString setTextContentTwo(Context mContext) {
        String str = "如果您未满14周岁，您还需通知您的监护人共同阅读《儿童隐私保护协议》";
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new UnderlineSpan(), 24, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int sPosition = str.indexOf("《儿童隐私保护协议》");
        int endPosition = sPosition + "《儿童隐私保护协议》".length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.child();
            }

        }, sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color._01CBFD)), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * accept comes from the confirm button. The other three methods come from taps on the matching
     * linked titles.
     */
    public interface Call {
        void accept();

        void user_agreement();

        void privacy();

        void child();
    }
}
