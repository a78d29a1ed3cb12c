/*
 * Builds and at once shows a dialog that explains one feature, chosen by the caller's key.
 * "standby", "hangup" or "cloud" each set a matching title question and make only that feature's
 * section visible while hiding the other two. A close row dismisses it, and the public field lets
 * callers dismiss it too.
 */
package app.cloud.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ExplainDialog {

    public CustomDialog dialog;

    public ExplainDialog(Context context, String from) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_explain, -1,
                -2, Gravity.CENTER);

        LinearLayout llStandby = (LinearLayout) dialog.findViewById(R.id.ll_standby);
        LinearLayout llHangup = (LinearLayout) dialog.findViewById(R.id.ll_hangup);
        LinearLayout llCloud = (LinearLayout) dialog.findViewById(R.id.ll_cloud);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // from must be non-null because equals is called on it. Any other key leaves the layout's
        // own title and section visibility untouched.
        if (from.equals("standby")) {
            tvTitle.setText("什么是待机时间？");
            llStandby.setVisibility(View.VISIBLE);
            llHangup.setVisibility(View.GONE);
            llCloud.setVisibility(View.GONE);
        } else if (from.equals("hangup")) {
            tvTitle.setText("什么是挂机模式？");
            llStandby.setVisibility(View.GONE);
            llHangup.setVisibility(View.VISIBLE);
            llCloud.setVisibility(View.GONE);
        } else if (from.equals("cloud")) {
            tvTitle.setText("什么是游戏云存档？");
            llStandby.setVisibility(View.GONE);
            llHangup.setVisibility(View.GONE);
            llCloud.setVisibility(View.VISIBLE);
        }

        // Only dismisses the dialog; nothing is reported back to whoever created it.
        dialog.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            dialog.show();
        }
    }
}
