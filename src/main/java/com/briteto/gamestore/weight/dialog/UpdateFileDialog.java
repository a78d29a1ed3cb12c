/*
 * Shows a centered, non-cancelable form for uploading a save, with a title, a description and a
 * price picked from five chips in a horizontal list. Selecting a chip marks it alone as selected
 * and stores its number in mPrice. The exception is the last chip, "其他金额", which asks the caller
 * through otherPriceDialog() to collect an amount and hand it back later via updatePrice. Confirm
 * validates the text fields, passes the trimmed title, the trimmed description and mPrice to
 * sure(), then dismisses.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GsUpdateFilePriceAdapter;
import com.briteto.gamestore.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传存档
 * Dialog
 */
public class UpdateFileDialog {

    private CustomDialog dialog;
    /**
     * Order matters: position 4 in the select handler and the last index in updatePrice both refer
     * to the final "其他金额" entry.
     */
    private String[] arrprice = {"10鲸钻", "30鲸钻", "50鲸钻", "100鲸钻", "其他金额"};
    private List<BaseListBean> mData;
    private GsUpdateFilePriceAdapter mAdapter;
    /**
     * Holds the digits of the chosen price, for example "30" for "30鲸钻". It stays empty until a
     * chip or updatePrice sets it, and confirm passes it on as it is.
     */
    private String mPrice = "";

    public interface Call {
        void sure(String title,String desc,String price);
        void otherPriceDialog();
    }

    public UpdateFileDialog(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_update_file_dialog, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);

        EditText edt_title = dialog.findViewById(R.id.edt_title);
        EditText edt_desc = dialog.findViewById(R.id.edt_desc);

        RecyclerView ry_price = dialog.findViewById(R.id.ry_price);
        mData = setData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ry_price.setLayoutManager(linearLayoutManager);
        mAdapter = new GsUpdateFilePriceAdapter(R.layout.item_gs_update_file_price, mData,new GsUpdateFilePriceAdapter.OnPriceItemSelectListener(){
            @Override
            public void onItemSelected(BaseListBean item, int position) {
                // Clears every flag before setting the tapped one, so exactly one chip shows as
                // selected.
                for (BaseListBean baseListBean:mData){
                 baseListBean.setSel(false);
                }
                item.setSel(true);
                // Picking the custom chip leaves mPrice at its previous value until updatePrice is
                // called.
                if (position==4){
                    call.otherPriceDialog();
                }else {
                    // Strips the unit suffix, so "50鲸钻" becomes "50".
                    mPrice=item.getName().replace("鲸钻","");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        ry_price.setAdapter(mAdapter);


        LinearLayout ll_cancel=dialog.findViewById(R.id.ll_cancel);
        LinearLayout ll_sure=dialog.findViewById(R.id.ll_sure);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast. After
                // trimming, the title must be non-empty and at least 5 characters long; then the
                // description must be non-empty and at most 250 characters long.
                if (edt_title.getText().toString().trim().equals("")){
                    ToastUtils.show(context,"请输入标题");
                    return;
                }
                if (edt_title.getText().toString().trim().length()<5){
                    ToastUtils.show(context,"标题不能少于5个字");
                    return;
                }
                if (edt_desc.getText().toString().trim().equals("")){
                    ToastUtils.show(context,"请输入介绍");
                    return;
                }
                if (edt_desc.getText().toString().trim().length()>250){
                    ToastUtils.show(context,"存档介绍不能大于250个字");
                    return;
                }
                call.sure(edt_title.getText().toString().trim(),edt_desc.getText().toString().trim(),mPrice);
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
     * Renames the last chip to the given amount plus the unit and sets mPrice to the amount with
     * any unit removed. For example, "20" gives the label "20鲸钻" and an mPrice of "20".
     */
    public void updatePrice(String price){

        if (mData!=null&&mData.size()>0){
            mData.get(mData.size()-1).setName(price+"鲸钻");
            mPrice=price.replace("鲸钻","");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh list from arrprice, with one unselected bean per entry in the same order.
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
}
