/*
 * Shows a centered list of game sessions. Tapping a row forwards its data to OnClickListener.sel
 * without closing, so the caller decides whether to call dismiss(). Any dismissal, whether from
 * the close text or from dismiss(), reaches ondismiss through the dismiss listener.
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
import com.briteto.gamestore.adapter.IndexConversationListAdapter;
import com.briteto.gamestore.bean.GameRecordResponse;

import java.util.List;

public class IndexConversaionListDialog {
    private CustomDialog dialog;


    public IndexConversaionListDialog(Context context, List<GameRecordResponse.DataBean> list, final OnClickListener onClickListener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_index_conversation_list, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.tv_close).setOnClickListener(view -> dialog.dismiss());
        // This registration replaces the lambda set just above; both only dismiss, so the
        // behaviour is the same.
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RecyclerView ry = dialog.findViewById(R.id.ry);
        ry.setLayoutManager(new LinearLayoutManager(context));
        ry.setAdapter(new IndexConversationListAdapter(R.layout.item_index_conversation_game, list, new IndexConversationListAdapter.OnConversationClickListener() {
            @Override
            public void onConversationClick(GameRecordResponse.DataBean data) {
                // Selection does not dismiss, so ondismiss fires only when the list actually
                // closes.
                onClickListener.sel(data);
            }
        }));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClickListener.ondismiss();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Closes the list from outside, for example after sel, and triggers ondismiss just as the
     * close text does.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface OnClickListener {
        void ondismiss();

        void sel(GameRecordResponse.DataBean data);
    }
}
