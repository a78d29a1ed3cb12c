/*
 * Shows a purchase dialog for one membership card, with the card image, name and a ¥ price of
 * price/10, plus a list of pay types to choose from. The constructor picks a default pay type by
 * comparing the diamond balance with the card price, and sets the pay button label to match it.
 * Selecting a row in the adapter clears every other row's flag, toggles between the ¥ price view
 * and the diamond view, and rewrites the label. The pay button hands the chosen pay type to
 * OnClickListener.buy, the recharge action calls chognzhi, and every dismissal is reported through
 * ondismissLister.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadUtils;
import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import com.briteto.gamestore.adapter.PayTypeAdapter;
import com.briteto.gamestore.adapter.PayTypeOpenMneberAdapter;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

import java.util.List;

public class MenberOpenBuyCardDialog {
    private CustomDialog dialog;
    private PayTypeOpenMneberAdapter mAdapterPay;
    /**
     * Boxed flag set only by the balance check in the constructor and passed to the pay type
     * adapter; it is true when mDiamondvalue is at least the card price.
     */
    private Boolean isEnoughDiamond;

    public MenberOpenBuyCardDialog(Context context, OnClickListener onClickListener, List<PayTypeV3InnerBean> data, MenberCardListResponse.DataBean dataBean, int mDiamondvalue) {
        // data must not be empty. When the diamond balance is short, the preselection below reads
        // index 1, or index 0 when it is the only entry.
        mCurrentSelPayType = data.get(0);
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_open_menber_recharge_diamond, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ImageView iv_good = (ImageView) dialog.findViewById(R.id.iv_good);
        ImageLoadUtils.load(iv_good, dataBean.getImg());
        TextView tv_good_name = (TextView) dialog.findViewById(R.id.tv_good_name);
        tv_good_name.setText(dataBean.getName());
        TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
        // The price field is divided by ten for the ¥ display, so a price of 300 becomes 30.0
        // before formatFloat turns it into text.
        tv_price.setText("￥" + AppHelper.formatFloat(Float.valueOf(dataBean.getPrice() / 10f)));
        TextView tv_ljtk = (TextView) dialog.findViewById(R.id.tv_ljtk);
        // This plain label is only a placeholder; it is replaced below once the default pay type
        // is known.
        tv_ljtk.setText("立即支付");
        View tv_close = dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> dialog.cancel());
        View ll_tk = dialog.findViewById(R.id.ll_ljtk);
        ll_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a toast and keeps the dialog open when nothing is selected; otherwise the
                // dialog closes only after buy has received the selection.
                if (mCurrentSelPayType == null) {
                    ToastUtils.show(context, "请选择支付方式");
                    return;
                }
                onClickListener.buy(mCurrentSelPayType);
                dialog.cancel();

            }
        });
        // Default selection: the first pay type when the balance covers the price, otherwise the
        // second (the first when it is the only one). The adapter also receives isEnoughDiamond
        // and the balance as a string.
        if (mDiamondvalue >= dataBean.getPrice()) {
            isEnoughDiamond = true;
            mCurrentSelPayType = data.get(0);
            data.get(0).setSel(true);
        } else {
            isEnoughDiamond = false;
            mCurrentSelPayType = data.get(data.size() > 1 ? 1 : 0);
            mCurrentSelPayType.setSel(true);
        }
        // Sets the label for the default pay type, using the same rule as the selection callback:
        // pay_type 5 shows the raw price followed by 鲸钻, so 300 reads as 立即支付300鲸钻; any other type
        // shows ￥ with price/10.
        if (mCurrentSelPayType.getPay_type() == 5) {
            tv_ljtk.setText("立即支付" + AppHelper.formatFloat(dataBean.getPrice()) + "鲸钻");
        } else {
            tv_ljtk.setText("立即支付￥" + AppHelper.formatFloat(Float.valueOf(dataBean.getPrice() / 10f)));
        }
        RecyclerView ry_pay_tpye = (RecyclerView) dialog.findViewById(R.id.ry_pay_tpye);
        ry_pay_tpye.setLayoutManager(new LinearLayoutManager(context));
        mAdapterPay = new PayTypeOpenMneberAdapter(R.layout.item_pay_type, data, new PayTypeAdapter.OnPayTypeActionListener() {
            @Override
            public void onPayTypeSelected(PayTypeV3InnerBean dto) {
                // Clearing every flag before setting the chosen one keeps exactly one row marked,
                // and notifyDataSetChanged then redraws all rows with the new flags.
                mCurrentSelPayType = dto;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSel(false);

                }
                dto.setSel(true);
                if (dto.getPay_type() == 5) {
                    dialog.findViewById(R.id.tv_price).setVisibility(View.GONE);
                    dialog.findViewById(R.id.ll_diamond).setVisibility(View.VISIBLE);
                    TextView tv_diamond_num = (TextView) dialog.findViewById(R.id.tv_diamond_num);
                    // The diamond amount is the undivided price, unlike the ¥ figure, which is
                    // divided by ten.
                    tv_diamond_num.setText("" + AppHelper.formatFloat(dataBean.getPrice()));
                    TextView tv_ljtk = (TextView) dialog.findViewById(R.id.tv_ljtk);
                    tv_ljtk.setText("立即支付" + AppHelper.formatFloat(dataBean.getPrice()) + "鲸钻");
                } else {
                    dialog.findViewById(R.id.tv_price).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.ll_diamond).setVisibility(View.GONE);
                    TextView tv_ljtk = (TextView) dialog.findViewById(R.id.tv_ljtk);
                    tv_ljtk.setText("立即支付￥" + AppHelper.formatFloat(Float.valueOf(dataBean.getPrice() / 10f)));
                }
                mAdapterPay.notifyDataSetChanged();
            }

            @Override
            public void onPayTypeDetail(PayTypeV3InnerBean dto) {
                // Invokes the recharge callback and then dismisses the dialog, so ondismissLister
                // also fires after chognzhi.
                onClickListener.chognzhi();
                dialog.dismiss();
            }
        }, isEnoughDiamond, String.valueOf(mDiamondvalue));
        ry_pay_tpye.setAdapter(mAdapterPay);
        // Registered once and triggered by every close path: the close button, a successful pay
        // click and the recharge action.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClickListener.ondismissLister();
            }
        });


        // With outside touches and back presses disabled, only the buttons in the layout can close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog shows itself during construction, so callers never call show.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface OnClickListener {

        void buy(PayTypeV3InnerBean mCurrentSelPayType);

        void chognzhi();

        void ondismissLister();
    }

    /**
     * Declared after the constructor, but field initializers run before the constructor body, so
     * this null does not overwrite the selection made there.
     */
    private PayTypeV3InnerBean mCurrentSelPayType = null;//当前选中的支付方式。

}
