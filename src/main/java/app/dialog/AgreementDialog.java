/*
 * Shows a non-cancelable consent dialog with two paragraphs in which the bracketed document titles
 * are underlined, colored and clickable. Each title calls its own AgreementListener method and
 * leaves the dialog open, so the caller decides how to present that document. Only the agree
 * button reports consent through onAgree; disagree just closes. The build methods find each title
 * with indexOf in a fixed sentence and attach the spans over that character range.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class AgreementDialog {

    public CustomDialog dialog;
    public AgreementListener listener;

    public AgreementDialog(Context ctx, AgreementListener listener) {
        this.listener = listener;
        dialog = new CustomDialog(ctx, R.style.dialog_default, R.layout.dialog_agreement, -1, -2, Gravity.CENTER);
        
        TextView tvUserAgree = dialog.findViewById(R.id.tvUserAgree);
        TextView tvChildPrivacy = dialog.findViewById(R.id.tvChildPrivacy);

        // 构建用户协议文本，给《用户协议》和《隐私政策》加富文本
        SpannableString spannableUserAgree = buildUserAgreementText(ctx);
        tvUserAgree.setText(spannableUserAgree);
        // LinkMovementMethod routes taps to the ClickableSpan ranges; without it the titles would
        // look like links but not respond.
        tvUserAgree.setMovementMethod(LinkMovementMethod.getInstance());

        // 构建儿童隐私保护协议文本，给《儿童隐私保护协议》加富文本
        SpannableString spannableChildPrivacy = buildChildPrivacyText(ctx);
        tvChildPrivacy.setText(spannableChildPrivacy);
        tvChildPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // 不同意按钮
        dialog.findViewById(R.id.btnDisAgree).setOnClickListener(v -> {
            // Declining produces no callback, so the caller gets no result in this case.
            dialog.dismiss();
        });

        // 同意按钮
        dialog.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // onAgree runs before dismiss, while the dialog is still showing.
            listener.onAgree();
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 构建用户协议文本
     */
    public final SpannableString buildUserAgreementText(Context ctx) {
        String text = "为了保障您的权益，请先阅读并同意星河畅玩《用户协议》和《隐私政策》的全部内容；";
        SpannableString spannableString = new SpannableString(text);
        
        // 《用户协议》富文本
        int userAgreementStart = text.indexOf("《用户协议》");
        // The end is derived from the same marker string, so the marker must match the sentence
        // exactly; if indexOf returned -1, setSpan would throw.
        int userAgreementEnd = userAgreementStart + "《用户协议》".length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the span.
        spannableString.setSpan(new UnderlineSpan(), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click handler reads the listener field when tapped, so it calls whatever listener
        // the field holds at that moment.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                listener.onUserAgreementClick();
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.color_1D7EF9)), 
                userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 《隐私政策》富文本
        int privacyStart = text.indexOf("《隐私政策》");
        int privacyEnd = privacyStart + "《隐私政策》".length();
        spannableString.setSpan(new UnderlineSpan(), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                listener.onPrivacyPolicyClick();
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.color_1D7EF9)), 
                privacyStart + 1, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 构建儿童隐私保护协议文本
     */
    public final SpannableString buildChildPrivacyText(Context ctx) {
        String text = "如果您未满14周岁，您还需通知您的监护人共同阅读《儿童隐私保护协议》";
        SpannableString spannableString = new SpannableString(text);
        
        // 《儿童隐私保护协议》富文本
        int start = text.indexOf("《儿童隐私保护协议》");
        // Same pattern as above, with one range covering the whole title.
        int end = start + "《儿童隐私保护协议》".length();
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                listener.onChildPrivacyClick();
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.color_1D7EF9)), 
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public interface AgreementListener {
        void onAgree();
        void onUserAgreementClick();
        void onPrivacyPolicyClick();
        void onChildPrivacyClick();
    }
}
