/*
 * Shows a centered, non-cancelable save-upload form like UpdateFileDialog, but lays the five price
 * chips out in a four-column grid and carries an archive entry through to the result. Tapping a
 * chip selects it alone and stores its amount in selPrice. The last chip instead calls
 * otherPrice(), so the caller can collect an amount and return it through updatePrice. Confirm
 * validates the title, the description and the price, then calls sure() with the texts, selPrice
 * and the foreverlistBean given to the constructor, and dismisses.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.UpdateFilePriceVerticalAdapter;
import com.briteto.gamestore.bean.BaseListBean;
import com.briteto.gamestore.bean.MyArchiveListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传存档
 * Dialog
 */
public class UpdateFileDialogVertical {

    private CustomDialog dialog;
    /**
     * The custom-amount entry must stay last, because position 4 in the selection handler and the
     * last index in updatePrice both assume it.
     */
    private String[] arrprice = {"10鲸钻", "30鲸钻", "50鲸钻", "100鲸钻", "其他金额"};
    private List<BaseListBean> mData;
    private UpdateFilePriceVerticalAdapter mAdapter;
    /**
     * Holds the amount without the unit; an empty value means nothing has been chosen yet, which
     * confirm rejects.
     */
    private String selPrice = "";

    public interface Call {
        void sure(String title, String desc, String price, MyArchiveListResponse.DataBean.OriginalBean.ForeverlistBean foreverlistBean);

        void otherPrice();
    }

    public UpdateFileDialogVertical(Context context, Call call, MyArchiveListResponse.DataBean.OriginalBean.ForeverlistBean foreverlistBean) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_update_file_dialog_vertical, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);

        EditText edt_title = dialog.findViewById(R.id.edt_title);
        EditText edt_desc = dialog.findViewById(R.id.edt_desc);

        RecyclerView ry_price = dialog.findViewById(R.id.ry_price);
        mData = setData();
        // Four columns, so the fifth chip wraps to a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        ry_price.setLayoutManager(layoutManager);
        mAdapter = new UpdateFilePriceVerticalAdapter(R.layout.item_gs_update_file_price_vertical, mData, new UpdateFilePriceVerticalAdapter.SelectListener() {
            @Override
            public void onItemSelected(BaseListBean item, int position) {
                for (BaseListBean baseListBean : mData) {
                    baseListBean.setSel(false);
                }
                item.setSel(true);
                // The custom chip leaves selPrice unchanged. If no amount has been set yet, it
                // stays empty and confirm refuses until updatePrice supplies one.
                if (position == 4) {
                    call.otherPrice();
                } else {
                    selPrice = item.getName().replace("鲸钻", "");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        ry_price.setAdapter(mAdapter);


        LinearLayout ll_cancel = dialog.findViewById(R.id.ll_cancel);
        LinearLayout ll_sure = dialog.findViewById(R.id.ll_sure);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure with a toast. The trimmed title must be
                // non-empty and at least 5 characters long, the trimmed description must be
                // non-empty and at most 250 characters long, and then a price must be chosen.
                if (edt_title.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入标题");
                    return;
                }
                if (edt_title.getText().toString().trim().length() < 5) {
                    ToastUtils.show(context, "标题不能少于5个字");
                    return;
                }
                if (edt_desc.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入介绍");
                    return;
                }
                if (edt_desc.getText().toString().trim().length() > 250) {
                    ToastUtils.show(context, "存档介绍不能大于250个字");
                    return;
                }
                if (selPrice.equals("")) {
                    ToastUtils.show(context, "请选择存档价格");
                    return;
                }
                // Passes the field text as typed, without the trimming used by the checks above,
                // together with the archive entry received at construction.
                call.sure(edt_title.getText().toString(), edt_desc.getText().toString(), selPrice, foreverlistBean);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds one unselected bean per arrprice entry, in order.
     */
    public List<BaseListBean> setData() {
        List<BaseListBean> mData = new ArrayList<>();
        for (int i = 0; i < arrprice.length; i++) {
            BaseListBean baseListBean = new BaseListBean();
            baseListBean.setSel(false);
            baseListBean.setName(arrprice[i]);
            mData.add(baseListBean);
        }
        return mData;
    }

    /**
     * Relabels the last chip with the amount plus the unit and stores the amount, with any unit
     * removed, in selPrice. For example, "20" gives the label "20鲸钻" and a selPrice of "20", which
     * also satisfies the price check on confirm.
     */
    public void updatePrice(String price) {
        if (mData != null && mData.size() > 0) {
            mData.get(mData.size() - 1).setName(price + "鲸钻");
            selPrice = price.replace("鲸钻", "");
        }
        mAdapter.notifyDataSetChanged();
    }
}
