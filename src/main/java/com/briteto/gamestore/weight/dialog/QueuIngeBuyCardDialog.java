/*
 * Shows a card dialog in one of two modes chosen by data.getAccelerate(). With 0 it is an order
 * screen: the user picks a mall card and a payment type, and confirming calls Call.buycard. With 2
 * it lists the user's own cards, and confirming calls Call.usecard. In the order mode,
 * mSelCardPrice, mMallSelData and mCurrentSelPayType are shared fields: the card list listener and
 * the pay-type list listener write them, and the pay button label and buycard read them.
 * makePayTypeData must run before the label is set, and mAdapterPay must exist before a card can
 * be selected.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDetailPropBuyAdapter;
import com.briteto.gamestore.adapter.GameDetailPropUseAdapter;
import com.briteto.gamestore.adapter.PayTypeQueueingAdapter;
import com.briteto.gamestore.bean.PayTypeResponse;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PropMallListResposne;

import java.util.List;

public class QueuIngeBuyCardDialog {

    private CustomDialog dialog;
    /**
     * Receives the purchase, use and recharge outcomes.
     */
    private Call call;



    private Context context;
    /**
     * The user's diamond balance as a string. makePayTypeData parses it with Integer.valueOf on
     * each call, and it is also handed to the pay-type adapter.
     */
    private String DiamondNum;
    private GameDetailPropUseAdapter mGameDetailPropUseAdapter;
    private GameDetailPropBuyAdapter mGameDetailPropBuyAdapter;
    private PropMallListResposne.DataDTO.ListDTO mMallSelData;
    private PlayGameQueueResponse.DataBean.CardObjectBean mSelUseCardData;
    /**
     * Price of the selected mall card. The label shows it unchanged when the pay type id is 5, and
     * otherwise divides it by 10 with integer division after the ￥ sign, so 125 shows as 12.
     */
    private int mSelCardPrice;

    private PayTypeQueueingAdapter mAdapterPay;
    private RecyclerView mRyCard;
    private RecyclerView mPayTypeRy;
    private PayTypeResponse mPayTypeData;
    /**
     * Stays null until makePayTypeData runs, and the order mode reads getId() on it right after
     * that call.
     */
    private PayTypeResponse.DataDTO mCurrentSelPayType = null;
    /**
     * Holds the user's own cards in mode 2. It stays null if the response has no card list.
     */
    private List<PlayGameQueueResponse.DataBean.CardObjectBean> mUseCardListData;

    /**
     * Everything is configured by the constructor, which also shows the dialog. Nothing is public
     * apart from the constructor and Call.
     */
    public QueuIngeBuyCardDialog(final Context context, PayTypeResponse mPayTypeData, PlayGameQueueResponse.DataBean data, List<PropMallListResposne.DataDTO.ListDTO> list, String DiamondNum, Call call) {
        this.context = context;
        this.DiamondNum = DiamondNum;
        this.call = call;

        this.mPayTypeData = mPayTypeData;
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_queueing_buy_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_cancel = dialog.findViewById(R.id.tv_top_right_cancel);
        mRyCard = dialog.findViewById(R.id.ry_card);
        mPayTypeRy = dialog.findViewById(R.id.ry_pay_tpye);
        LinearLayout ll_ljtk = dialog.findViewById(R.id.ll_ljtk);
        TextView tv_ljtk = dialog.findViewById(R.id.tv_ljtk);
        TextView tv_buttom_cancel = dialog.findViewById(R.id.tv_buttom_cancel);


        Log.i("ZSS","状态-----无秒进卡 无秒进时长" + data.getAccelerate());
        // Order mode: the top-right cancel button and the pay-type list are shown, and the bottom
        // cancel button is hidden.
        if (data.getAccelerate() == 0) {
            tv_title.setText("商品订单");
            tv_cancel.setVisibility(View.VISIBLE);
            mPayTypeRy.setVisibility(View.VISIBLE);
            tv_buttom_cancel.setVisibility(View.GONE);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


                    // Preselects the first mall card and marks every other card unselected. With
                    // an empty list, mMallSelData stays null and mSelCardPrice stays 0.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            mMallSelData = list.get(0);
                            mSelCardPrice = list.get(0).getPrice();
                            list.get(i).setSel(true);
                        } else {
                            list.get(i).setSel(false);
                        }
                    }

                    // The default pay type depends on mSelCardPrice, so it is chosen only after
                    // the first card's price has been stored above.
                    makePayTypeData();
                    // Example: price 120 with pay type id 5 shows 120 diamonds, and with any other
                    // id shows ￥12.
                    if(mCurrentSelPayType.getId()==5) ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付" + mSelCardPrice + "鲸钻");
                    else ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付￥" + mSelCardPrice / 10);
                    // The pay-type adapter is created first because the card listener created in
                    // setBuyCardAdapter calls mAdapterPay.notifyDataSetChanged.
                    setAdapterPayType(context);
                    setBuyCardAdapter(context,list);




                    // Confirming dismisses the dialog and passes the pay type and card that are
                    // selected at the moment of the click.
                    ll_ljtk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            call.buycard(mCurrentSelPayType, mMallSelData);
                        }
                    });

        } else if (data.getAccelerate() == 2) {

            // If the card list is null, mUseCardListData keeps its previous value, which is null
            // for a new dialog.
            if(data.getCard_object() != null){
                mUseCardListData = data.getCard_object();
            }

            tv_title.setText("秒进卡");
            // INVISIBLE rather than GONE keeps the space of the top-right button in the layout.
            tv_cancel.setVisibility(View.INVISIBLE);
            mPayTypeRy.setVisibility(View.GONE);

            tv_ljtk.setText("立即使用");
            tv_buttom_cancel.setVisibility(View.VISIBLE);
            tv_buttom_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mRyCard.setLayoutManager(new LinearLayoutManager(context));

                        // The null check is part of the loop condition, so a missing card list
                        // skips the loop and mSelUseCardData stays null. Otherwise the first card
                        // is preselected.
                        for (int i = 0; data.getCard_object() != null && i < data.getCard_object().size(); i++) {
                            if (i == 0) {
                                mSelUseCardData = data.getCard_object().get(i);
                                data.getCard_object().get(i).setSel(true);
                            } else {
                                data.getCard_object().get(i).setSel(false);
                            }
                        }
                        setUseCardAdapter();

                        // Confirming dismisses the dialog and passes the card that is currently
                        // selected.
                        ll_ljtk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                call.usecard(mSelUseCardData);
                            }
                        });
        }

        // For accelerate values other than 0 and 2, neither branch runs and the dialog is shown
        // with its layout unchanged.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }



    /**
     * buycard and usecard come from the two confirm buttons. chongzhi comes from the pay-type
     * adapter's recharge action.
     */
    public interface Call{
        void buycard(PayTypeResponse.DataDTO payData,PropMallListResposne.DataDTO.ListDTO cardData);
        void usecard(PlayGameQueueResponse.DataBean.CardObjectBean cardData);
        void chongzhi();
    }

    /**
     * Entries 0 and 1 are the default candidates. Entry 1 is selected when the price exceeds
     * DiamondNum and there is an entry 1; otherwise entry 0 is. All later entries are deselected.
     * This needs at least one entry and a DiamondNum that Integer.valueOf can parse. For example,
     * price 120 with DiamondNum "100" selects entry 1.
     */
    private void makePayTypeData(){
        for (int i = 0; i< mPayTypeData.getData().size();i++) {
            if(i==0 || i==1){
                if(mSelCardPrice > Integer.valueOf(DiamondNum) && mPayTypeData.getData().size() > 1){
                    mCurrentSelPayType = mPayTypeData.getData().get(1);
            mPayTypeData.getData().get(0).setSel(false);
            mPayTypeData.getData().get(1).setSel(true);
                }else{
                    mCurrentSelPayType = mPayTypeData.getData().get(0);
                    mPayTypeData.getData().get(0).setSel(true);
                    if (mPayTypeData.getData().size() > 1) {
                        mPayTypeData.getData().get(1).setSel(false);
                    }
                }
            }else mPayTypeData.getData().get(i).setSel(false);

            // Only pay type id 5 depends on the diamond balance. It is marked not enough when the
            // price is higher than the balance, so price 120 with DiamondNum "100" gives false and
            // price 100 gives true. Every other type is always marked enough.
            if(mPayTypeData.getData().get(i).getId()==5) {
                if(mSelCardPrice > Integer.valueOf(DiamondNum)){
                    mPayTypeData.getData().get(i).setEnoughMoney(false);
                }else mPayTypeData.getData().get(i).setEnoughMoney(true);
            }
            else mPayTypeData.getData().get(i).setEnoughMoney(true);
        }
    }

    /**
     * Single selection: a click clears the flag on every card, flags the clicked card, stores it
     * for the use button and redraws the list.
     */
    private void setUseCardAdapter(){
        mRyCard.setLayoutManager(new LinearLayoutManager(context));
        mGameDetailPropUseAdapter = new GameDetailPropUseAdapter(R.layout.item_prop_card_in_game_detail, mUseCardListData, new GameDetailPropUseAdapter.PropUseListener() {
            @Override
            public void onPropUsed(PlayGameQueueResponse.DataBean.CardObjectBean data) {
                for (int i = 0; i < mUseCardListData.size(); i++) {
                    mUseCardListData.get(i).setSel(false);
                }
                data.setSel(true);
                mSelUseCardData = data;
                mGameDetailPropUseAdapter.notifyDataSetChanged();
            }
        });
        mRyCard.setAdapter(mGameDetailPropUseAdapter);
    }


    /**
     * Selecting a card clears every selection flag, flags the chosen card, stores its price and
     * runs makePayTypeData again. That call can move the pay-type selection: if entry 0 was
     * selected and the new price is above the balance, entry 1 becomes selected. The label is then
     * rebuilt from the resulting type.
     */
    private void setBuyCardAdapter(Context context,List<PropMallListResposne.DataDTO.ListDTO> data){
        mRyCard.setLayoutManager(new LinearLayoutManager(context));
        mGameDetailPropBuyAdapter = new GameDetailPropBuyAdapter(R.layout.item_prop_card_in_game_detail, data, new GameDetailPropBuyAdapter.PropBuyListener() {
            @Override
            public void onPropSelected(PropMallListResposne.DataDTO.ListDTO dto) {
                for (PropMallListResposne.DataDTO.ListDTO ds : data
                ) {
                    ds.setSel(false);
                }
                dto.setSel(true);
                mGameDetailPropBuyAdapter.notifyDataSetChanged();
                mMallSelData = dto;
                mSelCardPrice = dto.getPrice();
                makePayTypeData();
                mAdapterPay.notifyDataSetChanged();
                if(mCurrentSelPayType.getId()==5) ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付" + mSelCardPrice + "鲸钻");
                else ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付￥" + mSelCardPrice / 10);
            }
        });
        mRyCard.setAdapter(mGameDetailPropBuyAdapter);
    }


    /**
     * A pay-type click makes that entry the only selected one and rebuilds the label from the
     * current price. The recharge action calls chongzhi first and then dismisses the dialog.
     */
    private void setAdapterPayType(Context context){
        mPayTypeRy.setLayoutManager(new LinearLayoutManager(context));
        mAdapterPay = new PayTypeQueueingAdapter(R.layout.item_pay_type_queueing, mPayTypeData.getData(),DiamondNum,new PayTypeQueueingAdapter.PayTypeQueueingListener() {
            @Override
            public void onItemClick(PayTypeResponse.DataDTO data) {
                mCurrentSelPayType = data;
                for (int i = 0; i < mPayTypeData.getData().size(); i++) {
                    mPayTypeData.getData().get(i).setSel(false);
                }
                data.setSel(true);
                if(data.getId()==5) ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付" + mSelCardPrice + "鲸钻");
                else ((TextView)dialog.findViewById(R.id.tv_ljtk)).setText("立即支付￥" + mSelCardPrice / 10);
                mAdapterPay.notifyDataSetChanged();
            }

            @Override
            public void onRecharge() {
                call.chongzhi();
                dialog.dismiss();
            }
        });
        mPayTypeRy.setAdapter(mAdapterPay);
    }



}
