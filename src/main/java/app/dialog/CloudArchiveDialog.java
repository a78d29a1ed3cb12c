/*
 * Builds and immediately shows a bottom-anchored dialog that lists cloud archives and offers two
 * start options, sending every user choice back through one ArchiveActionListener. The constructor
 * attaches the list adapter and picks one of two layouts for the option row from
 * GameSPTool.isHighConfigSupported() and the game's high_source value. It then fills the tip texts
 * and attaches click handlers. Afterwards callers use isShowing to test it and setData to refresh
 * the list while it is open.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ChooseCloudArchiveNewAdapter;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.GameDetailResponse;

import java.util.List;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

public class CloudArchiveDialog {
    /**
     * Created in the constructor and not reassigned by this class; isShowing still guards against
     * it being null.
     */
    public CustomDialog dialog;

    public ChooseCloudArchiveNewAdapter adapter;

    public CloudArchiveDialog(Context context, List<ArcListNewResposne.DataBean> list, GameDetailResponse response, ArchiveActionListener listener) {
        dialog = new CustomDialog(context, R.style.MyDialogStyleBottom, R.layout.dialog_cloudarchive, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        // A null list hides the RecyclerView and shows the no-data text, while an empty but
        // non-null list still shows the empty RecyclerView. The adapter below is built with the
        // list in both cases.
        if (list == null){
            dialog.findViewById(R.id.rv_dialogcloudarchive).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_dialogcloudarchive_no_data).setVisibility(View.VISIBLE);
        }else {
            dialog.findViewById(R.id.rv_dialogcloudarchive).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_dialogcloudarchive_no_data).setVisibility(View.GONE);
        }

        RecyclerView rv = dialog.findViewById(R.id.rv_dialogcloudarchive);
        rv.setLayoutManager(new LinearLayoutManager(context));

        // onSelect (use this archive) is forwarded to onArchiveSelected, and onMoreClick (delete it)
        // is forwarded to onArchiveRemoved.
        ChooseCloudArchiveNewAdapter adapter = new ChooseCloudArchiveNewAdapter(R.layout.item_chooser_archive2, list, "", new ChooseCloudArchiveNewAdapter.ArchiveSelectListener() {
            @Override
            public void onSelect(ArcListNewResposne.DataBean item) {
                listener.onArchiveSelected(item);
            }

            @Override
            public void onMoreClick(ArcListNewResposne.DataBean item) {
                listener.onArchiveRemoved(item);
            }
        });
        // setData updates this field, so it must hold the same adapter that is attached to
        // the RecyclerView below.
        this.adapter = adapter;

        rv.setAdapter(this.adapter);

        Group gp_hg = dialog.findViewById(R.id.g_item_chooser_archive_hg);
        TextView tv_recommend = dialog.findViewById(R.id.tv_dialogcloudarchive_recommend);
        View view_line = dialog.findViewById(R.id.view_cloudarchive_gap);
        ImageView iv_hg = dialog.findViewById(R.id.iv_item_chooser_archive_hg);
        FrameLayout frameLayout = dialog.findViewById(R.id.fl_item_chooser_archive);
        TextView tv_gain = dialog.findViewById(R.id.tv_item_chooser_archive_gain);
        TextView tv_gain2 = dialog.findViewById(R.id.tv_item_chooser_archive_gain2);
        TextView tv_gain3 = dialog.findViewById(R.id.tv_item_chooser_archive_gain3);

        // response and its getData() must be non-null, since they are dereferenced without checks.
        // Both conditions are needed for this layout, so high_source 0 takes the else branch even
        // when the device check passes. The percent widths split the row between the recommend
        // label and the frame: 0.20 and 0.45 here, against 0.35 and 0.65 below, where the extra
        // group and divider are hidden.
        if (GameSPTool.isHighConfigSupported() && response.getData().getHigh_source() == 1) {//判断高配版的显示内容
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tv_recommend.getLayoutParams();
            layoutParams2.matchConstraintPercentWidth = 0.20f;

            tv_recommend.setBackground(context.getResources().getDrawable(R.mipmap.bg_item_chooser_pre));

            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams3.matchConstraintPercentWidth = 0.45f;  //% 比例设置 以做整体协调

            iv_hg.setImageResource(R.mipmap.icon_checker_choose_cloudarchive_2);

            gp_hg.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);

            tv_gain2.setText(response.getData().getHigh_source_rate());
        } else {//配版的显示内容
            tv_recommend.setTextColor(Color.parseColor("#3070FF"));

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tv_recommend.getLayoutParams();
            layoutParams2.matchConstraintPercentWidth = 0.35f;

            tv_recommend.setBackground(context.getResources().getDrawable(R.mipmap.bg_item_chooser_pre_sp));

            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams3.matchConstraintPercentWidth = 0.65f; //% 比例设置 以做整体协调

            iv_hg.setImageResource(R.mipmap.icon_checker_choose_cloudarchive_3);

            gp_hg.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        // Each tip label is set INVISIBLE rather than GONE when its text is null or empty, so it
        // keeps its space in the layout.
        if (!TextUtils.isEmpty(response.getData().getHigh_configuration_tip()) && !TextUtils.equals(response.getData().getHigh_configuration_tip(), "")) {
            tv_gain.setVisibility(View.VISIBLE);
            tv_gain.setText(response.getData().getHigh_configuration_tip());
        } else {
            tv_gain.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(response.getData().getNormal_tip()) && !TextUtils.equals(response.getData().getNormal_tip(), "")) {
            tv_gain3.setVisibility(View.VISIBLE);
            tv_gain3.setText(response.getData().getNormal_tip());
        } else {
            tv_gain3.setVisibility(View.INVISIBLE);
        }

        // Confirm, and the recommend label below, only close the dialog; no option callback fires
        // for them.
        dialog.findViewById(R.id.tv_dialogcloudarchive_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_info).setOnClickListener(new View.OnClickListener() {//帮助按钮
            @Override
            public void onClick(View v) {
                listener.onHelpClicked();
            }
        });

        dialog.findViewById(R.id.tv_dialogcloudarchive_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping the frame reports option key 2, and tapping the cl_item_chooser_archive_new view
        // reports key 1. Both dismiss first, so onDismissed from the listener set below is also
        // reached.
        dialog.findViewById(R.id.fl_item_chooser_archive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionSelected(2);
            }
        });
        dialog.findViewById(R.id.cl_item_chooser_archive_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionSelected(1);
            }
        });

        // Runs for every path that closes the dialog, including the button handlers above, so
        // onDismissed is the one place to react to closing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });

        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    /**
     * Returns a boxed Boolean that is false when the dialog field is null or the dialog is not
     * showing.
     */
    public Boolean isShowing() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the rows of the adapter attached in the constructor. The RecyclerView and no-data
     * visibility set there is not changed, so passing a list after the dialog was built with null
     * leaves the RecyclerView hidden.
     */
    public void setData(List<ArcListNewResposne.DataBean> list) {
        adapter.setNewData(list);
    }

    /**
     * onOptionSelected receives 1 for the new-archive container and 2 for the frame option;
     * onArchiveRemoved comes from the adapter's onMoreClick.
     */
    public interface ArchiveActionListener {
        void onArchiveRemoved(ArcListNewResposne.DataBean item);
        void onArchiveSelected(ArcListNewResposne.DataBean item);
        void onOptionSelected(int key);
        void onDismissed();
        void onHelpClicked();
    }
}
