/*
 * Shows a centred form dialog for saving an archive with a title, an introduction and a price
 * picked from a horizontal row of amount chips, and passes the checked values to an
 * ArchiveCallback. The constructor builds the items list from amounts, gives that same list to the
 * adapter, wires both buttons and shows the dialog at once, so creating the object is what
 * displays it. Picking the last chip sets no price but calls onCustomAmount; a price for that chip
 * arrives only through setCustomAmount. selectedAmount is the state shared by the chip listener,
 * setCustomAmount and the confirm check.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.adapter.GsUpdateFilePriceAdapter;
import com.briteto.gamestore.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;
import com.briteto.gamestore.R;

public class ArchiveDialog {

    /**
     * Same list instance the adapter renders; selection flags and the custom chip's name are
     * changed here in place and appear after notifyDataSetChanged.
     */
    public List<BaseListBean> items;
    public GsUpdateFilePriceAdapter adapter;
    /**
     * Source of the chip labels; buildItems copies them in order, so position 4 (the fifth entry)
     * is the custom-amount chip that onItemSelected tests for.
     */
    public String[] amounts = {"10鲸钻", "30鲸钻", "50鲸钻", "100鲸钻", "其他金额"};
    /**
     * Price without the "鲸钻" suffix; stays empty until a fixed chip is picked or setCustomAmount
     * runs, and an empty value blocks confirmation.
     */
    public String selectedAmount = "";
    public CustomDialog dialog;

    // 构造函数，传入 Context 和回调接口
    public ArchiveDialog(Context context, ArchiveCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_archive, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        EditText titleInput = dialog.findViewById(R.id.title_input);
        EditText intro = dialog.findViewById(R.id.intro);

        RecyclerView rvFilePrice = dialog.findViewById(R.id.rv_file_price);
        // Field initializers run before the constructor body, so amounts is already filled when
        // buildItems reads it.
        items = buildItems();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFilePrice.setLayoutManager(layoutManager);
        adapter = new GsUpdateFilePriceAdapter(R.layout.item_gs_update_file_price, items, new GsUpdateFilePriceAdapter.OnPriceItemSelectListener() {
            @Override
            public void onItemSelected(BaseListBean item, int position) {
                // Clears every flag before setting the clicked one, so at most one chip shows as
                // selected.
                for (BaseListBean mItem : items) {
                    mItem.setSel(false);
                }
                item.setSel(true);
                // For the custom chip the previous selectedAmount is kept; a new value comes only
                // from setCustomAmount.
                if (position == 4) {
                    callback.onCustomAmount();
                } else {
                    // Strips the suffix from the label, e.g. "30鲸钻" gives "30".
                    selectedAmount = item.getName().replace("鲸钻", "");
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvFilePrice.setAdapter(adapter);

        LinearLayout linearCancel = dialog.findViewById(R.id.ll_cancel);
        LinearLayout linearConfirm = dialog.findViewById(R.id.ll_sure);

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        linearConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验逻辑
                if (titleInput.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入标题");
                    return;
                }
                // A trimmed title of 1 to 4 characters stops here; the empty case was caught above
                // with its own message.
                if (titleInput.getText().toString().trim().length() < 5) {
                    ToastUtils.show(context, "标题不能少于5个字");
                    return;
                }
                if (intro.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入介绍");
                    return;
                }
                // Accepts 6 to 250 trimmed characters: "abcde" (5) fails the <= 5 test, while
                // exactly 250 passes.
                if (intro.getText().toString().trim().length() <= 5 || intro.getText().toString().trim().length() > 250) {
                    ToastUtils.show(context, "存档介绍需要大于5个字且小于250个字");
                    return;
                }
                if (selectedAmount.equals("")) {
                    ToastUtils.show(context, "请选择金额");
                    return;
                }

                // 校验成功，调用回调函数，传递输入的数据
                callback.onSubmit(titleInput.getText().toString().trim(), intro.getText().toString().trim(), selectedAmount);
                // Reached only when every check passed, and only after onSubmit returns; a failed
                // check leaves the dialog open with its input.
                dialog.dismiss();
            }
        });

        // With outside touch and back both disabled, the cancel and confirm buttons are the only
        // ways this code closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // 构造 items
    public List<BaseListBean> buildItems() {
        List<BaseListBean> list = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++) {
            BaseListBean bean = new BaseListBean();
            bean.setSel(false);
            bean.setName(amounts[i]);
            list.add(bean);
        }
        return list;
    }

    // 设置自定义金额
    public void setCustomAmount(String amount) {
        if (items != null && items.size() > 0) {
            // Renames the last chip, e.g. amount "88" makes it "88鲸钻" and selectedAmount "88";
            // selection flags are left as they are.
            items.get(items.size() - 1).setName(amount + "鲸钻");
            selectedAmount = amount.replace("鲸钻", "");
        }
        // Runs even when items is empty, so the adapter redraws either way.
        adapter.notifyDataSetChanged();
    }

    // 定义回调接口
    public interface ArchiveCallback {
        void onSubmit(String title, String intro, String amount);

        void onCustomAmount();
    }

}
