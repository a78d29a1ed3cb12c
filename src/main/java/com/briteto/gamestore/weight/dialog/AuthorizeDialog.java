/*
 * Shows the authorization dialog: two texts with tappable policy titles, plus accept and reject
 * buttons, all reporting through Call. Title taps call onUrl with a code: "1" and "2" for the two
 * titles in the first text, "3" for the title in the second. The span builders run inside the
 * constructor and read context and call at build time, so both fields are assigned before the
 * texts are set.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 授权弹窗
 */

public class AuthorizeDialog {
    private CustomDialog dialog;
    /**
     * Used by the span builders to resolve colour and string resources.
     */
    private Context context;
    private Call call;

    public AuthorizeDialog(Context mContext, Call call) {
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.dialog_app_authorize_new, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = mContext;
        this.call = call;

        TextView tv_auth_one = dialog.findViewById(R.id.tv_auth_one);
        tv_auth_one.setText(getClickableSpanOne());
        // Without LinkMovementMethod the ClickableSpan titles would not respond to taps.
        tv_auth_one.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_auth_two = dialog.findViewById(R.id.tv_auth_two);
        tv_auth_two.setText(getClickableSpanTwo());
        tv_auth_two.setMovementMethod(LinkMovementMethod.getInstance());

         dialog.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons dismiss before calling back, so the callback always sees the dialog
                // closed.
                dialog.dismiss();
                call.onAccept();
            }
        });
        dialog.findViewById(R.id.bt_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.onReject();
            }
        });
        // With both cancel routes off, only bt_accept or bt_reject can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();

    }


    /**
     * Reads its text from the authrize_content resource. Underline and click spans use indexOf,
     * but the colour spans use the fixed ranges 15–21 and 22–28, which line up only if the
     * resource puts the titles at those offsets.
     */
    private SpannableString getClickableSpan() {
        String str = context.getString(R.string.authrize_content);
        SpannableString spannable = new SpannableString(str);
        int sPosition = str.indexOf("《用户协议》");
        int endPosition = sPosition + "《用户协议》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.onUrl("1");
            }

        }, sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._01CBFD)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int sPosition1 = str.indexOf("《隐私政策》");
        int endPosition1 = sPosition1 + "《隐私政策》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                call.onUrl("2");
            }

        }, sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._01CBFD)), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannable;
    }


    /**
     * Every span here takes its range from indexOf, so underline, click and colour always cover
     * the same characters. A title literal that is missing from str gives -1 and setSpan rejects
     * it.
     */
    private SpannableString getClickableSpanOne() {
        String str = "在您使用星河畅玩前，请认真阅读并了解《用户协议》和《隐私政策》的全部内容。";
        SpannableString spannable = new SpannableString(str);
        int sPosition = str.indexOf("《用户协议》");
        // The exclusive end makes the range cover the whole bracketed title.
        int endPosition = sPosition + "《用户协议》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.onUrl("1");
            }

        }, sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._01CBFD)), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        int sPosition1 = str.indexOf("《隐私政策》");
        int endPosition1 = sPosition1 + "《隐私政策》".length();
        spannable.setSpan(new UnderlineSpan(), sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.onUrl("2");
            }

        }, sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._01CBFD)), sPosition1, endPosition1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * The click and colour spans follow indexOf, but the underline uses the fixed offsets 24 to
     * 32, so an edit to str must keep those numbers aligned.
     */
    private SpannableString getClickableSpanTwo() {
        String str = "如您未满14周岁，您还需要通知您的监护人共同阅读《儿童隐私政策》，点击“同意”即表示您和您的监护人已阅读并同意全部条款。";
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new UnderlineSpan(), 24, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int sPosition = str.indexOf("《儿童隐私政策》");
        int endPosition = sPosition + "《儿童隐私政策》".length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                call.onUrl("3");

            }

        }, sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color._01CBFD)), sPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * onUrl receives "1", "2" or "3" to say which policy title was tapped.
     */
    public interface Call {
        void onAccept();
        void onReject();
        void onUrl(String which);
    }
}
