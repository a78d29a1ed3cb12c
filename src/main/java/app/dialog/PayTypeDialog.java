/*
 * Shows a centered dialog that runs in one of two modes, chosen by the queue item's accelerate
 * value: with 0 the user picks a prop to buy and a way to pay, and with 2 the user picks one of
 * the item's cards to use. In buy mode the selected prop sets selectedPrice, and
 * updatePayTypeSelection derives a default pay type and balance flags from that price. The num
 * text then shows the price raw for pay type 5, or as unit plus formatPrice for the others. Both
 * modes mark a choice by clearing every bean's sel flag, setting one and refreshing the adapter,
 * and the main button reports the final choice through PayTypeListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDetailPropBuyAdapter;
import com.briteto.gamestore.adapter.GameDetailPropUseAdapter;
import com.briteto.gamestore.adapter.PayTypeQueueingV3Adapter;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.PlayGameQueueResponse;
import com.briteto.gamestore.bean.PropMallListResposne;

import java.util.List;

import app.common.AppHelper;

public class PayTypeDialog {
    public CustomDialog dialog;
    public PayTypeListener listener;
    public Context context;
    public PayTypeV3Rep payTypeRep;
    /**
     * Balance arrives as a string and is parsed with Integer.valueOf each time it is compared
     * directly with selectedPrice.
     */
    public String balance;
    public RecyclerView payTypeRecycler,propRecycler;
    public PayTypeQueueingV3Adapter payTypeAdapter;
    public PayTypeV3InnerBean selectedPayType=null;
    public GameDetailPropBuyAdapter propBuyAdapter;
    public GameDetailPropUseAdapter propUseAdapter;
    public PropMallListResposne.DataDTO.ListDTO selectedBuyProp;
    public List<PlayGameQueueResponse.DataBean.CardObjectBean> cardObjects;
    public PlayGameQueueResponse.DataBean.CardObjectBean selectedCard;
    public int selectedPrice;


    public PayTypeDialog(Context context, PayTypeV3Rep payTypeRep,PlayGameQueueResponse.DataBean item,List<PropMallListResposne.DataDTO.ListDTO> list,String balance, PayTypeListener listener) {
        this.context = context;
        this.balance=balance;
        this.listener=listener;
        this.payTypeRep=payTypeRep;

        // -1, -2 and 17 are ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT and Gravity.CENTER,
        // the same values the other dialogs pass by name.
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_pay_type, -1, -2, 17);
        TextView titleText= dialog.findViewById(R.id.tv_title);
        TextView cancelText= dialog.findViewById(R.id.tv_top_right_cancel);
        propRecycler=dialog.findViewById(R.id.prop_recycler);

        payTypeRecycler= dialog.findViewById(R.id.pay_type_recycler);
        LinearLayout rechargeBtn=dialog.findViewById(R.id.ll_ljtk);
        TextView num=dialog.findViewById(R.id.num);
        TextView niomtxt=dialog.findViewById(R.id.niomtxt);
        if (item.getAccelerate()==0){
            titleText.setText("");
            cancelText.setVisibility(View.VISIBLE);

            payTypeRecycler.setVisibility(View.VISIBLE);

            niomtxt.setVisibility(View.GONE);
            cancelText.setOnClickListener(v -> {
                dialog.dismiss();
            });


            // Preselects the first prop so that a price exists before the pay type is chosen, and
            // clears any sel flag already set on the other props.
            for (int i = 0; i < list.size(); i++) {
                if (i==0){
                    selectedBuyProp=list.get(0);
                    selectedPrice=list.get(i).getPrice();
                    list.get(i).setSel(true);
                }else {
                    list.get(i).setSel(false);
                }
            }
            // This must run before the num text below, because it sets selectedPayType, which that
            // branch reads.
            updatePayTypeSelection();

            if (selectedPayType.getPay_type()==5){
                ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedPrice+"");
            }else {
                ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedBuyProp.getUnit()+formatPrice(selectedPrice));
            }

            // The pay type adapter is created before the prop list because a prop tap calls
            // payTypeAdapter.notifyDataSetChanged.
            setupPayTypeList(context);
            setupPropBuyList(context,list);
            rechargeBtn.setOnClickListener(v->{
                dialog.dismiss();
                listener.onPay(selectedPayType,selectedBuyProp);
            });
        }else if (item.getAccelerate()==2){//  使用道具
            // cardObjects stays null when the item has no card list; in that case no card is
            // preselected.
            if (item.getCard_object()!=null){
                cardObjects=item.getCard_object();
            }
            titleText.setText("");
            cancelText.setVisibility(View.INVISIBLE);
            payTypeRecycler.setVisibility(View.GONE);

            num.setText("");
            niomtxt.setVisibility(View.VISIBLE);
            niomtxt.setOnClickListener(v -> {
                dialog.dismiss();

            });
            propRecycler.setLayoutManager(new LinearLayoutManager(context));

            for (int i = 0; item.getCard_object() != null && i < item.getCard_object().size(); i++) {
                if (i==0){
                    selectedCard=item.getCard_object().get(i);
                    item.getCard_object().get(i).setSel(true);
                }else {
                    item.getCard_object().get(i).setSel(false);
                }
            }
            setupPropUseList();
            // selectedCard is null only when the item's card list was null or empty, and then the
            // tap just closes the dialog.
            rechargeBtn.setOnClickListener(v->{
                dialog.dismiss();
                if (selectedCard != null) {
                    listener.onUseCard(selectedCard);
                }
            });
        }

        // An accelerate value other than 0 or 2 sets up neither mode, so the layout shows as is
        // and the main button has no listener.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Chooses the default pay type from selectedPrice and balance. When the price exceeds the
     * balance and a second option exists, index 1 is selected; otherwise index 0 is. Options from
     * index 2 on are always cleared. For example, price 50 with balance "30" and three options
     * selects index 1 and clears 0 and 2, while a single option leaves index 0 selected even when
     * the price exceeds the balance.
     */
    public final void updatePayTypeSelection() {
        for (int i = 0; i < payTypeRep.getData().getCard_goods_list().size(); i++) {
            List<PayTypeV3InnerBean> goodlist = payTypeRep.getData().getCard_goods_list();
            if (i==0||i==1) {
                if (selectedPrice>Integer.valueOf(balance).intValue() && goodlist.size() > 1){
                    selectedPayType=goodlist.get(1);
                    goodlist.get(0).setSel(false);
                    goodlist.get(1).setSel(true);
                }else {
                    selectedPayType=goodlist.get(0);
                    goodlist.get(0).setSel(true);
                    if (goodlist.size() > 1) {
                        goodlist.get(1).setSel(false);
                    }
                }
            }else {
                goodlist.get(i).setSel(false);
            }

            // Only pay type 5 takes enoughMoney from the balance, and it is false only when
            // selectedPrice is above the balance, so equal amounts count as enough; every other
            // type is marked enough.
            if (goodlist.get(i).getPay_type()==5) {
                if (selectedPrice>Integer.valueOf(balance).intValue()){
                    goodlist.get(i).setEnoughMoney(false);
                }else {
                    goodlist.get(i).setEnoughMoney(true);
                }
            }else {
                goodlist.get(i).setEnoughMoney(true);
            }
        }
    }

    public final void setupPayTypeList(Context context) {
        payTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
        payTypeAdapter = new PayTypeQueueingV3Adapter(R.layout.item_pay_type_queueing_v3, payTypeRep.getData().getCard_goods_list(), balance, new PayTypeQueueingV3Adapter.PayTypeQueueingV3Listener() {
            @Override
            public void onRecharge() {
                // Recharge from a pay type row reports onCancel and closes the dialog without
                // calling onPay.
                listener.onCancel();
                dialog.dismiss();
            }

            @Override
            public void onItemClick(PayTypeV3InnerBean item) {
                // A manual pay type tap replaces the default, but a later prop tap reruns
                // updatePayTypeSelection and overrides it.
                selectedPayType=item;
                for (int j = 0; j < payTypeRep.getData().getCard_goods_list().size(); j++) {
                    payTypeRep.getData().getCard_goods_list().get(j).setSel(false);
                }
                item.setSel(true);

                if (item.getPay_type()==5){
                    ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedPrice+"");
                }else {
                    ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedBuyProp.getUnit()+formatPrice(selectedPrice));
                }

                payTypeAdapter.notifyDataSetChanged();
            }

        });
        payTypeRecycler.setAdapter(payTypeAdapter);
    }

    public final void setupPropBuyList(Context context, List<PropMallListResposne.DataDTO.ListDTO> list) {
        propRecycler.setLayoutManager(new LinearLayoutManager(context));
        propBuyAdapter = new GameDetailPropBuyAdapter(R.layout.item_prop_card_in_game_detail, list, new GameDetailPropBuyAdapter.PropBuyListener() {
            @Override
            public void onPropSelected(PropMallListResposne.DataDTO.ListDTO item) {
                // Moves the single selection to the tapped prop, recomputes the default pay type
                // and balance flags for its price, and refreshes both lists before updating the
                // num text.
                for (PropMallListResposne.DataDTO.ListDTO propItem : list) {
                    propItem.setSel(false);
                }
                item.setSel(true);
                propBuyAdapter.notifyDataSetChanged();
                selectedBuyProp = item;
                selectedPrice=item.getPrice();
                updatePayTypeSelection();
                payTypeAdapter.notifyDataSetChanged();

                if (selectedPayType.getPay_type()==5){
                    ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedPrice+"");
                }else {
                    ((TextView)dialog.findViewById(R.id.num)).setText(""+selectedBuyProp.getUnit()+formatPrice(selectedPrice));
                }

            }
        });
        propRecycler.setAdapter(propBuyAdapter);
    }

    public final void setupPropUseList() {
        propRecycler.setLayoutManager(new LinearLayoutManager(context));
        propUseAdapter = new GameDetailPropUseAdapter(R.layout.item_prop_card_in_game_detail, cardObjects, new GameDetailPropUseAdapter.PropUseListener() {
            @Override
            public void onPropUsed(PlayGameQueueResponse.DataBean.CardObjectBean item) {
                // Clears every card's sel flag and sets the tapped one, so one card is marked and
                // remembered in selectedCard for the main button.
                for (int i = 0; i <cardObjects.size(); i++) {
                    cardObjects.get(i).setSel(false);
                }
                item.setSel(true);
                selectedCard=item;
                propUseAdapter.notifyDataSetChanged();

            }
        });

        propRecycler.setAdapter(propUseAdapter);
    }

    /**
     * Divides the price by 10 for display. Multiples of 10 from 10 up use integer division, so 30
     * gives "3". Every other value, including each price below 10 and 0, is divided as a double
     * and passed to AppHelper.formatFloat, so 25 is passed as "2.5".
     */
    public final String formatPrice(int price) {
        if (price < 10) {
            return AppHelper.formatFloat(String.valueOf(Double.valueOf(price) / 10));
        } else {
            if (price % 10 == 0) {
                return String.valueOf(price / 10);
            } else {
                return AppHelper.formatFloat(String.valueOf(Double.valueOf(price) / 10));
            }
        }
    }

    public interface PayTypeListener {
        void onPay(PayTypeV3InnerBean payType, PropMallListResposne.DataDTO.ListDTO selectedProp);
        void onUseCard(PlayGameQueueResponse.DataBean.CardObjectBean type);
        void onCancel();
    }
}
