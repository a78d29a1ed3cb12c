/*
 * A centred dialog that lists game records in a vertical RecyclerView through
 * IndexConversationListAdapter. Tapping an item calls onItemSelected but leaves the dialog open;
 * the caller can close it with dismiss(). onDismissed is wired as a dismiss listener before the
 * dialog is shown.
 */
package app.dialog;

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

public class GameRecordListDialog {

    public interface ListListener {
        void onItemSelected(GameRecordResponse.DataBean game);
        void onDismissed();
    }

    public CustomDialog dialog;

    public GameRecordListDialog(Context context, List<GameRecordResponse.DataBean> list, ListListener listener) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_game_record_list,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // setOnClickListener keeps only the last listener set, so the anonymous one below replaces
        // this method reference. Both only dismiss.
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The list is handed straight to the adapter without a copy. Whether later changes to it
        // show up depends on the adapter.
        rvList.setAdapter(new IndexConversationListAdapter(R.layout.item_index_conversation_game, list, new IndexConversationListAdapter.OnConversationClickListener() {
            @Override
            public void onConversationClick(GameRecordResponse.DataBean conversation) {
                // The dialog is not dismissed here, so one open dialog can report several
                // selections.
                listener.onItemSelected(conversation);
            }
        }));

        // onDismissed runs on every close: the close icon, dismiss, or any other dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });
        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Never reached through the close icon, because its listener is replaced on the next line.
     */
    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Does nothing when the dialog is null. Any dismissal made through here also triggers
     * onDismissed.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
