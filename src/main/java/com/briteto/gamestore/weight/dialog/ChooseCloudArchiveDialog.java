/*
 * Shows a bottom sheet listing cloud archives and forwards list actions to Call: an item's more
 * button goes to del, selecting an item goes to setDefault, and the tip icon goes to tip without
 * closing. The close icon, the archive-transactions text and the start-game text all dismiss the
 * sheet. Every dismissal, whatever its cause, reaches Call.DismissListener through the dismiss
 * listener. updateList refreshes the same adapter while the sheet is open, and isShow lets the
 * caller check for that first.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ChooseCloudArchiveAdapter;
import com.briteto.gamestore.bean.MyArchiveDialogBean;

import java.util.List;

public class ChooseCloudArchiveDialog {
    private CustomDialog dialog;
    private ChooseCloudArchiveAdapter mAdapter;

    public ChooseCloudArchiveDialog(Context context, List<MyArchiveDialogBean> list, final Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_choose_cloud_archive, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Only a null list switches to the empty-state text; an empty but non-null list keeps the
        // recycler visible with no rows.
        if(list==null){
            dialog.findViewById(R.id.ry).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_no_archive).setVisibility(View.VISIBLE);
        }else {
            dialog.findViewById(R.id.ry).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_no_archive).setVisibility(View.GONE);
        }
        RecyclerView ry = dialog.findViewById(R.id.ry);
        ry.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new ChooseCloudArchiveAdapter(R.layout.item_choose_archive_dialog, list, "", new ChooseCloudArchiveAdapter.CloudArchiveSelectListener() {
            @Override
            public void onMoreClick(MyArchiveDialogBean data) {
                call.del(data);
            }

            @Override
            public void onSelect(MyArchiveDialogBean data) {
                call.setDefault(data);
            }
        });
        ry.setAdapter(mAdapter);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               call.tip();
            }
        });
        dialog.findViewById(R.id.tv_archive_transactions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_start_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // start_game is reached only through a dismiss, so DismissListener is also
                // triggered on this path, and callers should not read that callback as a plain
                // close.
                call.start_game();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                call.DismissListener();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Returns true only while the dialog exists and is on screen; the boxed Boolean is never null
     * here.
     */
    public Boolean isShow() {
        if (dialog != null && dialog.isShowing()) return true;
        else return false;
    }

    /**
     * Relies on mAdapter having been set by the constructor, and applies the same null-means-empty
     * rule as construction before handing the list to setNewData.
     */
    public void updateList(List<MyArchiveDialogBean> list) {
        dialog.findViewById(R.id.ry).setVisibility(list == null ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.tv_no_archive).setVisibility(list == null ? View.VISIBLE : View.GONE);
        mAdapter.setNewData(list);
    }

    public interface Call {
        void del(MyArchiveDialogBean data);

        void setDefault(MyArchiveDialogBean data);

        void tip();

        void start_game();

        void DismissListener();
    }

}
