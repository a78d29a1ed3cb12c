/*
 * Shows a non-cancelable agreement prompt whose two text blocks mix grey plain text with blue
 * tappable titles, each title opening its document in WebviewBaseActivity. The agree and disagree
 * buttons close the dialog and then report the choice through AgreementListener. The context is
 * kept in a field so the link actions can start the web page when a title is tapped.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;

import kotlin.Unit;

import theme.ThemeColors;
import app.widget.ClickableLinkSpan;

public class PrivacyDialog {
    /**
     * Assigned in the constructor before the text blocks are built; the link actions read it when
     * a title is tapped.
     */
    public Context context;
    public CustomDialog dialog;

    public PrivacyDialog(Context context, AgreementListener listener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.privacy_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;

        // 设置协议文本
        TextView agreementText = dialog.findViewById(R.id.agreement_up);
        setupAgreementText(agreementText);

        // 设置未成年人提示
        TextView minorText = dialog.findViewById(R.id.agreement_down);
        setupMinorNotice(minorText);

        // 设置按钮点击事件
        dialog.findViewById(R.id.btn_persuade).setOnClickListener(v -> onAgreeClick(listener, v));
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(v -> onDisagreeClick(listener, v));

        // 设置对话框属性
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 显示对话框
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses before calling the listener, so the callback runs with the dialog already closing.
     */
    private void onAgreeClick(AgreementListener listener, View view) {
        dialog.dismiss();
        listener.onAgree();
    }

    private void onDisagreeClick(AgreementListener listener, View view) {
        dialog.dismiss();
        listener.onDisagree();
    }

    /**
     * Builds one span string in order: each append is followed by its color, and each of the three
     * blue titles also gets a click span in the same link color. create() writes the result into
     * the TextView. The app name is read from resources, so the first sentence names the running
     * app.
     */
    public final void setupAgreementText(TextView textView) {
        String appName = textView.getResources().getString(R.string.app_name);
        int linkColor = textView.getResources().getColor(R.color.line_blue);

        // A transparent highlight keeps a tapped link from leaving a colored background behind.
        textView.setHighlightColor(Color.TRANSPARENT);

// 使用SpanUtils链式调用来添加文本和样式
        SpanUtils.with(textView)
                .append("在您使用" + appName + "前,请认真阅读并了解")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .append("《用户协议》")
                .setForegroundColor(textView.getResources().getColor(R.color.line_blue)) // 设置链接颜色
                .setClickSpan(new ClickableLinkSpan(linkColor, this::openUserAgreement)) // 添加点击事件
                .append("、")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .append("《隐私政策》")
                .setForegroundColor(textView.getResources().getColor(R.color.line_blue)) // 设置链接颜色
                .setClickSpan(new ClickableLinkSpan(linkColor, this::openPrivacyPolicy)) // 添加点击事件
                .append("和")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .append("《第三方SDK共享清单》")
                .setForegroundColor(textView.getResources().getColor(R.color.line_blue)) // 设置链接颜色
                .setClickSpan(new ClickableLinkSpan(linkColor, this::openThirdPartySdkList)) // 添加点击事件
                .append("的全部内容。")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .create(); // 应用样式
    }

    /**
     * Same pattern as setupAgreementText, with a single tappable title for the guardian notice.
     */
    public final void setupMinorNotice(TextView textView) {
        textView.setHighlightColor(Color.TRANSPARENT);
        int linkColor = textView.getResources().getColor(R.color.line_blue);
        SpanUtils.with(textView)
                .append("如您未满14周岁，您还需要通知您的监护人共同阅读")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .append("《儿童个人信息保护规则及监护人须知》")
                .setForegroundColor(textView.getResources().getColor(R.color.line_blue)) // 设置链接颜色
                .setClickSpan(new ClickableLinkSpan(linkColor, this::openChildPrivacy)) // 添加点击事件
                .append("，点击“同意”即表示您和您的监护人已阅读并同意全部条款。")
                .setForegroundColor(textView.getResources().getColor(R.color.color_66666)) // 设置文字颜色
                .create();
    }

    /**
     * 打开用户协议
     */
    private Unit openUserAgreement() {
        // The kotlin.Unit return type lets this method be passed by reference as a
        // ClickableLinkSpan click action; each of the four link methods follows the same shape.
        WebviewBaseActivity.startLoadUrl(context, "https://portal.example/wap/userPact.html", "《用户协议》");
        return null;
    }

    /**
     * 打开隐私政策
     */
    private Unit openPrivacyPolicy() {
        WebviewBaseActivity.startLoadUrl(context, "https://portal.example/wap/privacyPolicy.html", "《隐私政策》");
        return null;
    }

    /**
     * 打开第三方SDK清单
     */
    private Unit openThirdPartySdkList() {
        // The address comes from ThemeColors.sdkListUrl, unlike the other three links, which use
        // literals.
        WebviewBaseActivity.startLoadUrl(context, ThemeColors.sdkListUrl, "《第三方SDK共享清单》");
        return null;
    }

    /**
     * 打开儿童隐私指引
     */
    private Unit openChildPrivacy() {
        // This link passes an empty third argument where the others pass their link text.
        WebviewBaseActivity.startLoadUrl(context, "https://portal.example/wap/ChildPrivacy.html", "");
        return null;
    }

    /**
     * 协议确认监听器
     */
    public interface AgreementListener {
        /**
         * Called after the dialog has been dismissed, for agree and for disagree respectively.
         */
        void onAgree();
        void onDisagree();
    }
}
