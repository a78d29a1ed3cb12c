/*
 * Shows a list of membership cards next to a list of pay types, with a single pay button. Choosing
 * a card marks it as the only selected card and reruns makePayData, which picks the default pay
 * type for that card's price against the diamond balance string. updateBottomBtn then rewrites the
 * button label from that selection. makePayData must run before updateBottomBtn, because the label
 * reads mCurrentSelPayType. The pay button dismisses the dialog and passes the card and pay type
 * to Call.buy, and the recharge row calls Call.chongzhi.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import app.common.AppHelper;
import com.briteto.gamestore.adapter.MenberCardListInDetailGameAdapter;
import com.briteto.gamestore.adapter.PayTypeQueueingAdapter;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeResponse;

import java.util.List;

public class MenberOpenBuyCardListDialog {
    private CustomDialog dialog;
    /**
     * menbercardList must not be empty, because mMenberCard is read by makePayData, and
     * mGometerOunt must be null or text that parses as an int.
     */
    public MenberOpenBuyCardListDialog (Context context, Call call,List<MenberCardListResponse.DataBean.CardListBean> menbercardList,List<PayTypeResponse.DataDTO> payTypeList,String mGometerOunt) {

        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_open_menber_kt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mPayTypeList = payTypeList;
        mDiamondNum = mGometerOunt;
        RecyclerView ry_menber = (RecyclerView) dialog.findViewById(R.id.ry_menber);
        RecyclerView ry_pay_type = (RecyclerView) dialog.findViewById(R.id.ry_pay_type);
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A null balance becomes "0" in both places: the local copy goes to the adapter, and the
        // field is parsed by makePayData.
        if (mGometerOunt == null) {
            mGometerOunt = "0" ;
            mDiamondNum = mGometerOunt;
        }
        // Preselects the first card and clears the flags on all others, so the first makePayData
        // call prices against card 0.
        for (int i = 0; i < menbercardList.size(); i++) {
            if (i == 0) {
                mMenberCard = menbercardList.get(i);
                menbercardList.get(i).setSel(true);
            } else {
                menbercardList.get(i).setSel(false);

            }
        }
        makePayData();
        updateBottomBtn();
        ry_menber.setLayoutManager(new LinearLayoutManager(context));
        menberCardListInDetailGameAdapter = new MenberCardListInDetailGameAdapter(R.layout.item_menber_card_in_game_detail, menbercardList, new MenberCardListInDetailGameAdapter.OnDetailCardClickListener() {
            @Override
            public void onDetailCardClick(MenberCardListResponse.DataBean.CardListBean data) {
                // Resets the pay type default for the new card price, so a pay type chosen for the
                // previous card is replaced by makePayData's pick.
                for (int i = 0; i < menbercardList.size(); i++) {
                    menbercardList.get(i).setSel(false);
                }
                data.setSel(true);
                menberCardListInDetailGameAdapter.notifyDataSetChanged();
                mMenberCard = data;
                makePayData();
                updateBottomBtn();
                mAdapterPay.notifyDataSetChanged();

            }

        });

        ry_menber.setAdapter(menberCardListInDetailGameAdapter);
        ry_pay_type.setLayoutManager(new LinearLayoutManager(context));
        mAdapterPay = new PayTypeQueueingAdapter(R.layout.item_pay_type_queueing, mPayTypeList, mGometerOunt, new PayTypeQueueingAdapter.PayTypeQueueingListener() {
            @Override
            public void onItemClick(PayTypeResponse.DataDTO data) {
                mCurrentSelPayType = data;
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setSel(false);

                }
                data.setSel(true);
                // The early return skips updateBottomBtn, which would unbox the missing price; the
                // selection flags set above are kept.
                if (mMenberCard.getPrice() == null) {
                    return;
                }
                updateBottomBtn();
                mAdapterPay.notifyDataSetChanged();
            }

            @Override
            public void onRecharge() {
                call.chongzhi();

                // Closes the dialog after handing the recharge action to the caller.
                dialog.dismiss();
            }


        });
        ry_pay_type.setAdapter(mAdapterPay);
        View ll_tk = dialog.findViewById(R.id.ll_ljtk);
        ll_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before buy receives the selected card and pay type.
                dialog.dismiss();
                call.buy(mMenberCard, mCurrentSelPayType);

            }
        });


        if (!dialog.isShowing()){
            dialog.show();
        }
    }
    /**
     * Field initializers run before the constructor body, so these nulls do not overwrite the
     * values assigned in it.
     */
    private MenberCardListResponse.DataBean.CardListBean mMenberCard = null;
    private PayTypeResponse.DataDTO mCurrentSelPayType = null;//当前选中的支付方式。
    private String mDiamondNum;
    private List<PayTypeResponse.DataDTO> mPayTypeList;

    private PayTypeQueueingAdapter mAdapterPay;
    private MenberCardListInDetailGameAdapter menberCardListInDetailGameAdapter;

    /**
     * This method checks getId() rather than a pay_type field; for id 5 the label shows the raw
     * card price with 鲸钻, otherwise ￥ with price/10, so 300 reads as 30.0.
     */
    private void updateBottomBtn() {
        if (mCurrentSelPayType.getId() ==5) {
            TextView tv_ljtk = (TextView) dialog.findViewById(R.id.tv_ljtk);
            tv_ljtk.setText("立即支付" + AppHelper.formatFloat(mMenberCard.getPrice()) + "鲸钻");
        } else {
            TextView tv_ljtk = (TextView) dialog.findViewById(R.id.tv_ljtk);
            tv_ljtk.setText("立即支付￥" + AppHelper.formatFloat(Float.valueOf(mMenberCard.getPrice() / 10f)));
        }
    }

    /**
     * Picks the default pay type for the current card. If the balance covers the price or index 0
     * is the only pay type, index 0 is selected and all others are cleared. Otherwise index 1 is
     * selected and index 0 is cleared.
     * For example, price 300 with balance "200" selects index 1 and marks id 5 as not enough
     * money.
     */
    private void makePayData() {
        // choosed is never reassigned, so every setSel(choosed) and setEnoughMoney(choosed) below
        // passes false.
        Boolean choosed = false;
        for (int i = 0; i < mPayTypeList.size(); i++) {
            // Integer.valueOf throws NumberFormatException for a non-numeric balance. Nothing
            // inside the loop changes the inputs, so the condition gives the same result on every
            // pass.
            if (mMenberCard.getPrice() <= Integer.valueOf(mDiamondNum) || mPayTypeList.size() == 1) {
                //如果鲸钻充足默认选鲸钻。
                if (i == 0) {
                    mPayTypeList.get(0).setSel(true);
                    mCurrentSelPayType = mPayTypeList.get(0);

                } else {
                    mPayTypeList.get(i).setSel(choosed);

                }
            }else if(i==1){
                mPayTypeList.get(1).setSel(true);
                mCurrentSelPayType=mPayTypeList.get(1);

            }else{
                mPayTypeList.get(i).setSel(choosed);
            }

            // Only id 5 can be flagged as short. A price equal to the balance, such as 200 against
            // "200", counts as enough here and in the check above.
            if (mPayTypeList.get(i).getId() == 5) {
                if (mMenberCard.getPrice()>Integer.valueOf(mDiamondNum)) {
                    mPayTypeList.get(i).setEnoughMoney(choosed);
                } else {
                    mPayTypeList.get(i).setEnoughMoney(true);
                }
            } else {
                mPayTypeList.get(i).setEnoughMoney(true);
            }


        }

    }

    public interface Call {

        void buy(MenberCardListResponse.DataBean.CardListBean menberCard, PayTypeResponse.DataDTO data);

        void chongzhi();

    }

}
