/*
 * Builds the agreement text with two clickable spans that pass the page URLs to the listener.
 * TwoButtonDialog maps the left button to onReject and the right to onAccept. Instances come only
 * from create.
 */
package com.briteto.roamtool.ui.authorize;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.briteto.roamtool.R;

/**
 * The agreement prompt: the user agreement and the privacy policy open as pages (onUrl), then
 * the user accepts or rejects them.
 */
public class AuthorizeDialog extends TwoButtonDialog {

    public interface OnListener {
        void onUrl(String url);

        void onAccept();

        void onReject();
    }

    private AuthorizeDialog(Context context, CharSequence message, OnListener listener) {
        super(context, message, "不同意", listener::onReject, "同意", listener::onAccept);
    }

    public static AuthorizeDialog create(Context context, OnListener listener) {
        String text = "在您使用前，请认真阅读并了解《用户协议》和《隐私政策》的全部内容，点击“同意”开始使用。";
        SpannableString message = new SpannableString(text);
        link(message, text, "《用户协议》", () -> listener.onUrl(context.getString(R.string.user_agreement_url)));
        link(message, text, "《隐私政策》", () -> listener.onUrl(context.getString(R.string.privacy_url)));
        return new AuthorizeDialog(context, message, listener);
    }

    private static void link(SpannableString message, String text, String title, Runnable open) {
        // Each title appears once in the text, so the span covers exactly that title. A title
        // missing from the text gives -1, and setSpan throws.
        int start = text.indexOf(title);
        // Taps reach the span only because TwoButtonDialog sets LinkMovementMethod on its text.
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                open.run();
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
