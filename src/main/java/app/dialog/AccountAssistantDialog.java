/*
 * Shows a non-cancelable centered dialog listing the accounts saved in AccountStore, with a close
 * icon and an add button. The constructor builds and shows the dialog. enableAdapter then loads
 * the store's list into the RecyclerView, and updateRecyclerHeight sizes the list by its item
 * count. Row actions and the add button go to the AccountAssistantListener given by the caller,
 * and refresh reloads the list from the store. If the context is null or a finishing Activity,
 * construction stops early and every field stays null, which isShowing and show tolerate.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ScreenUtil;

import app.common.AccountStore;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.AccountAssistantGameInAdapter;
import com.briteto.gamestore.bean.LocalAccountBean;

import java.util.ArrayList;

/**
 * 已保存账号列表对话框
 */
public class AccountAssistantDialog {

    public CustomDialog dialog;
    public Context context;
    public AccountAssistantListener listener;

    public AccountAssistantGameInAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout addButton;

    /**
     * Both early returns leave dialog null, so callers cannot assume a dialog exists after
     * construction.
     */
    public AccountAssistantDialog(Context ctx, AccountAssistantListener listener) {
        if (ctx == null) {
            return;
        }

        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
        }


        // The dialog is half the screen width.
        dialog = new CustomDialog(ctx, R.style.dialog_default,
                R.layout.dialog_account_assistant_v2, ScreenUtil.getScreenWidth(ctx) / 2, -2,
                Gravity.CENTER);

        this.listener = listener;
        this.context = ctx;

        addButton = dialog.findViewById(R.id.btnAddAccount);
        recyclerView = dialog.findViewById(R.id.accountList);


        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The add button only notifies the listener and leaves this dialog open, so refresh is the
        // way to show a newly stored account here.
        addButton.setOnClickListener(v -> {
            listener.onAddAccount();
        });

        enableAdapter(ctx);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing() && !((Activity) ctx).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Can be called again: the layout manager is replaced each time, while the adapter is created
     * only on the first call and later only receives fresh data.
     */
    public final void enableAdapter(Context ctx) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        if (adapter == null) {
            adapter = new AccountAssistantGameInAdapter(
                    R.layout.item_account_single_line,
                    new ArrayList<>(), new AccountAssistantGameInAdapter.AccountActionListener() {
                @Override
                public void onDeleteClick(LocalAccountBean bean) {
                    listener.onAccountSelected(bean);
                }

                @Override
                public void onEditClick(LocalAccountBean bean) {
                    listener.onAccountDelete(bean);
                    dialog.dismiss();
                }
            });
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(AccountStore.getAccountList());
        // A null list from the store skips resizing, so the RecyclerView keeps its layout height.
        if (AccountStore.getAccountList() != null) {
            updateRecyclerHeight(AccountStore.getAccountList().size());
        }
    }

    public Boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public interface AccountAssistantListener {
        void onAccountSelected(LocalAccountBean account);

        void onAccountDelete(LocalAccountBean account);

        void onAddAccount();
    }

    /**
     * Fewer than 3 rows wrap their content; 3 or more cap the list at a third of the screen height
     * so it scrolls. For example, 5 accounts on a 1800 px tall screen get 600 px.
     */
    public void updateRecyclerHeight(int size) {
        if (null == recyclerView) return;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (3 > size) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ScreenUtil.getScreenHeight(context) / 3;
        }
        recyclerView.setLayoutParams(layoutParams);

        // Rows are re-bound after the size change.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Replaces the adapter data only and does nothing before the adapter exists. The height is not
     * recomputed here, so it stays as the last enableAdapter call sized it.
     */
    public void refresh() {
        if (null != adapter) {
            new StringBuilder().append("刷新列表=").append(AccountStore.getAccountList());
            adapter.setNewData(AccountStore.getAccountList());
        }
    }
}
