/*
 * Builds a bottom sheet for buying a member card: a grid of cards, the selected card's privileges,
 * a list of pay types, a coupon row and a pay button whose label shows the price. The constructor
 * selects the first card, then updatePayTypes picks a default pay type from the balance, and
 * updateCouponView and updatePayButton redraw the coupon text, button label and pay-type
 * affordability from the shared fields selectedCard, selectedPayType, couponList and balance.
 * Clicking a card or a pay type updates those fields and reruns the same chain, and the pay button
 * hands the final choice and the default coupon id to PayCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHelper;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MenberCardListInDetailGameAdapter;
import com.briteto.gamestore.adapter.MenberPrivilegeInOpenMenberDiaologAdapter;
import com.briteto.gamestore.adapter.PayTypeBugMenberCardAdapter;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

import java.util.List;

public class MemberCardPayDialog2 {

    public CustomDialog dialog;
    public List<PayTypeV3InnerBean> payTypes;
    public List<MenberCardListResponse.DataBean.CardListBean> cardList;
    public MenberCardListInDetailGameAdapter cardAdapter;
    /**
     * Coupons of the currently selected card; replaced on every card click and by bindCouponList,
     * and a null or empty list hides the coupon row.
     */
    public List<CouponListRep> couponList=null;
    public LinearLayout couponLayout;
    public TextView couponText;
    public TextView couponHint;
    public RecyclerView privilegeList;
    /**
     * Balance as a decimal integer string; every comparison parses it with Integer.valueOf, so a
     * non-integer value throws NumberFormatException. A null balance is turned into "0" in the
     * constructor.
     */
    public String balance;
    /**
     * Null until the constructor creates it after its first updatePayButton call; updatePayButton
     * checks it before refreshing, while the card click handler uses it directly.
     */
    public PayTypeBugMenberCardAdapter payTypeAdapter = null;
    public View couponContainer=null;
    /**
     * Kept in step with the sel flags of payTypes; updatePayTypes and the pay-type click handler
     * are what change it.
     */
    public PayTypeV3InnerBean selectedPayType=null;
    /**
     * Kept in step with the sel flags of cardList; set to the first card in the constructor and to
     * the clicked card afterwards.
     */
    public MenberCardListResponse.DataBean.CardListBean selectedCard=null;

    public interface PayCallback {
        void onPay(MenberCardListResponse.DataBean.CardListBean card, PayTypeV3InnerBean payType,String couponId);
        void onClose();

        void onChooseCoupon(List<CouponListRep> couponList, PayTypeV3InnerBean selectedPayType);
    }

    /**
     * Precondition: the card list must not be empty, and payTypes needs at least one entry. The
     * first card is selected up front, and updatePayTypes dereferences selectedCard and picks
     * index 0 or 1 (0 when it is the only one).
     */
    public MemberCardPayDialog2(Context context, PayCallback callback, MenberCardListResponse.DataBean data, List<PayTypeV3InnerBean> payTypes,String balance) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_member_card_pay2, -1, -2, Gravity.BOTTOM);
        this.payTypes = payTypes;
        this.cardList = data.getCard_list();
        this.balance=balance;
        couponHint=dialog.findViewById(R.id.tv_right);
        couponText=dialog.findViewById(R.id.tv_coupon_plus);
        couponLayout=dialog.findViewById(R.id.coupon_layout);
        privilegeList=dialog.findViewById(R.id.list_privilege);
        couponContainer=dialog.findViewById(R.id.coupon_container);
        // The dialog does not change on this click; redrawing with a different list is done by
        // calling bindCouponList.
        couponLayout.setOnClickListener(v -> {
            callback.onChooseCoupon(MemberCardPayDialog2.this.couponList, MemberCardPayDialog2.this.selectedPayType);
        });

        RecyclerView cardRecycler = dialog.findViewById(R.id.rv_cards);
        RecyclerView payTypeRecycler = dialog.findViewById(R.id.list_paytype);

        // 关闭按钮
        TextView closeBtn = dialog.findViewById(R.id.tv_close);
        closeBtn.setOnClickListener(v -> dialog.dismiss());

        // A null balance becomes "0" in both the field and the local, so the pay-type adapter
        // below also receives "0".
        if(null==balance){
            balance="0";
            this.balance=balance;
        }

        // Resets every card's sel flag so only the first card starts selected, and makes its
        // coupons the active couponList before updatePayTypes reads them.
        for(int i=0;i<cardList.size();i++){
            if(i==0){
                this.selectedCard=cardList.get(i);
                cardList.get(i).setSel(true);
                couponList=cardList.get(i).getCoupon_list();
            }else{
                cardList.get(i).setSel(false);
            }
        }

        // 设置支付方式默认选中
        updatePayTypes();
        // At this point payTypeAdapter is still null, so updatePayButton only sets the label and
        // skips its pay-type affordability pass.
        updatePayButton();
        updatePrivileges();
        // 适配会员卡
        cardRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        cardAdapter = new MenberCardListInDetailGameAdapter(R.layout.item_rch_menber_not_activate, cardList, new MenberCardListInDetailGameAdapter.OnDetailCardClickListener() {
            @Override
            public void onDetailCardClick(MenberCardListResponse.DataBean.CardListBean cardListBean) {
                // Clears all flags so only the clicked card is marked, then switches couponList to
                // that card's coupons before the pay types are recomputed, because updatePayTypes
                // checks pay type 5 against those coupons.
                for(int i=0;i<cardList.size();i++){
                    cardList.get(i).setSel(false);
                }
                cardListBean.setSel(true);
                cardAdapter.notifyDataSetChanged();

                selectedCard=cardListBean;
                couponList=cardListBean.getCoupon_list();
                updatePrivileges();

                // updatePayTypes may move selectedPayType between index 0 and 1 for the new price,
                // so updateCouponView has to run after it: both the coupon text and the button
                // label depend on the pay type.
                updatePayTypes();
                updateCouponView(couponList);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        cardRecycler.setAdapter(cardAdapter);

        // 适配支付方式
        payTypeRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        payTypeAdapter = new PayTypeBugMenberCardAdapter(R.layout.item_buy_membber_paytype_item, payTypes,balance, new PayTypeBugMenberCardAdapter.OnBugMemberPayListener() {
            @Override
            public void onRechargeClick() {
                // Recharge closes the sheet: onClose is called first, then the dialog is
                // dismissed.
                callback.onClose();
                dialog.dismiss();
            }

            @Override
            public void onPayTypeSelected(PayTypeV3InnerBean payTypeV3InnerBean) {
                // The new pay type and its flag are set before the price check, so with a null
                // card price the selection changes but the coupon text, label and list are not
                // refreshed.
                selectedPayType=payTypeV3InnerBean;
                for(int i=0;i<payTypes.size();i++){
                    payTypes.get(i).setSel(false);
                }
                payTypeV3InnerBean.setSel(true);
                if(selectedCard.getPrice()==null){
                    return;
                }
                updateCouponView(couponList);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        payTypeRecycler.setAdapter(payTypeAdapter);

        //优惠券列表设置
        bindCouponList(couponList);

        // 立即支付按钮
        dialog.findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // The coupon id is worked out from couponList at click time, so a list passed in
            // through bindCouponList is the one used.
            dialog.dismiss();
            callback.onPay(selectedCard, selectedPayType,findDefaultCouponId(couponList));
        });


        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 寻找默认优惠券id
     */
    public final String findDefaultCouponId(List<CouponListRep> couponList) {
        // Looks only at the first coupon with is_default 1: it returns that coupon's id as a
        // string, unless its name equals the duihuan string, in which case the loop stops and ""
        // is returned. A null or empty list, or no default, also gives "". For example, defaults A
        // (id 7) then B (id 9) give "7".
        if (couponList != null&&couponList.size()>0) {
            for (CouponListRep coupon : couponList) {
                if (coupon.getIs_default() == 1) {
                    if(!coupon.getCoupon_name().equals(dialog.getContext().getString(R.string.duihuan))) {
                        return String.valueOf(coupon.getCoupon_id());
                    }
                    break;
                }
            }
        }
        return "";
    }


    /**
     * False when the dialog is null or hidden; never returns null.
     */
    public Boolean  isDialogShowing() {
        if(dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }


    /**
     * 更新支付方式和余额校验
     * 每次选择其中会员卡都会触发
     */
    public final void updatePayTypes() {
        // Index 0 is selected when the card price fits the balance or is the only pay type,
        // otherwise index 1. For example, with balance "50", price 30 selects 0 and price 60
        // selects 1.
        for (int i = 0; i < payTypes.size(); i++) {
            // The test does not depend on i, so across the loop one index is marked and
            // selectedPayType set, while all other entries are cleared.
            if(selectedCard.getPrice()<=Integer.valueOf(balance)||payTypes.size()==1){
                if(i==0){
                    payTypes.get(0).setSel(true);
                    selectedPayType=payTypes.get(0);
                }else{
                    payTypes.get(i).setSel(false);
                }
            }else{
                if(i==1){
                    payTypes.get(1).setSel(true);
                    selectedPayType=payTypes.get(1);
                }else{
                    payTypes.get(i).setSel(false);
                }
            }

            // The last coupon with is_default 1 is used for the pay-type-5 check, and with no
            // default index 0 is checked. For example, defaults at positions 1 and 3 give 3.
            int defaultCouponIndex=0;
            if(payTypes.get(i).getPay_type()==5){
                if(couponList!=null&&couponList.size()>0){
                    for (int index = 0; index < couponList.size(); index++) {
                        if(couponList.get(index).getIs_default()==1){
                            defaultCouponIndex=index;
                        }
                    }
                }

                // Pay type 5 counts as affordable when the balance covers the full price or the
                // default coupon's after_diamond; every other pay type is always marked
                // affordable. For example, balance 50, price 60 and after_diamond "45" mark it
                // affordable.
                boolean isEnoughMoney = Integer.valueOf(balance) >= selectedCard.getPrice();
                if(isEnoughMoney||hasEnoughMoney(couponList,defaultCouponIndex,Integer.valueOf(balance))){
                    payTypes.get(i).setEnoughMoney(true);
                }else{
                    payTypes.get(i).setEnoughMoney(false);
                }
            }else{
                payTypes.get(i).setEnoughMoney(true);
            }

        }
    }

    /**
     * A non-empty list shows the container and hides the hint, then clears the text so a card with
     * no default coupon shows nothing. Each default coupon overwrites the text, so the last one
     * wins: a coupon named like the duihuan string shows its name alone, otherwise its name and
     * money string, or name and diamond string for pay type 5. The button label is refreshed after
     * either branch.
     */
    public final void updateCouponView(List<CouponListRep> couponListRep) {
        if(couponListRep!=null&&couponListRep.size()>0){
            couponContainer.setVisibility(View.VISIBLE);
            couponHint.setVisibility(View.INVISIBLE);
            couponText.setText("");

            for(CouponListRep couponList:couponListRep){
               if(couponList.getIs_default()==1){
                     if(couponList.getCoupon_name().equals(dialog.getContext().getString(R.string.duihuan))){
                       couponText.setText(couponList.getCoupon_name());
                     }else{
                         if(selectedPayType.getPay_type()!=5){
                             couponText.setText(couponList.getCoupon_name()+","+couponList.getCoupon_money_str());
                         }else{
                             couponText.setText(couponList.getCoupon_name()+","+couponList.getCoupon_diamond_str());
                         }
                     }
               }
            }
        }else{
            couponContainer.setVisibility(View.GONE);
        }

        updatePayButton();

    }

    /**
     * 动态设置会员权益
     */
    public final void updatePrivileges() {
        // With no selected card or no auth list the previous adapter is left in place, so the old
        // privileges stay visible; otherwise a new five-column grid and adapter replace the old
        // ones on each call.
        if((selectedCard!=null)&&(selectedCard.getAuth_list()!=null)){
            privilegeList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 5, GridLayoutManager.VERTICAL, false));
            MenberPrivilegeInOpenMenberDiaologAdapter auth_adapter = new MenberPrivilegeInOpenMenberDiaologAdapter(R.layout.item_check_memper_privilege, selectedCard.getAuth_list());
            privilegeList.setAdapter(auth_adapter);
        }
    }

    /**
     * 设置优惠券列表并刷新显示
     */
    public void bindCouponList(List<CouponListRep> couponListRep) {
        // Replaces couponList without setting it on any card, then redraws the coupon text and
        // label; the pay-type selection is not recomputed.
        this.couponList=couponListRep;
        updateCouponView(couponListRep);
    }

    public final void updatePayButton() {
        // With no coupons the full price is shown: as is with 鲸钻 for pay type 5, otherwise divided
        // by 10. For example, 990 is passed to formatFloat as 99.0. With coupons, the full price
        // is shown first and only default ones then change the text.
        if(couponList!=null&&couponList.size()>0){
            if(selectedPayType.getPay_type()==5){
                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+ AppHelper.formatFloat(selectedCard.getPrice())+"鲸钻");
            }else{
                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+selectedCard.getUnit()+AppHelper.formatFloat(selectedCard.getPrice().floatValue()/10.0F)+"");
            }
            // The label is written again for each default coupon, so with several defaults the
            // last one wins. A default not named like the duihuan string shows its after_diamond
            // with 鲸钻 for pay type 5, or its after_money otherwise; a duihuan-named default keeps
            // the full price.
            for(CouponListRep couponList:couponList){
                if(couponList.getIs_default()==1){
                    if(couponList.getCoupon_name().equals(dialog.getContext().getString(R.string.duihuan))){
                        if(selectedPayType.getPay_type()==5){
                            ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+ AppHelper.formatFloat(selectedCard.getPrice())+"鲸钻");
                        }else{
                            ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+selectedCard.getUnit()+AppHelper.formatFloat(selectedCard.getPrice().floatValue()/10.0F)+"");
                        }
                    }else{
                        if(couponList.getCoupon_name().equals(dialog.getContext().getString(R.string.duihuan))){
                            if(selectedPayType.getPay_type()==5){
                                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+ AppHelper.formatFloat(selectedCard.getPrice())+"鲸钻");
                            }else{
                                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+selectedCard.getUnit()+AppHelper.formatFloat(selectedCard.getPrice().floatValue()/10.0F)+"");
                            }
                        }else{
                            if(selectedPayType.getPay_type()==5){
                                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+couponList.getAfter_diamond()+"鲸钻");
                            }else{
                                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+couponList.getAfter_money()+"");
                            }
                        }
                    }

                    // Recomputes pay-type-5 affordability against this coupon's after_diamond
                    // parsed as a float: balance 50 with "45.5" is enough, with "60" it is not. A
                    // null or empty after_diamond falls back to the full price, and other pay
                    // types are left as they are. The null checks skip this pass during the
                    // constructor's first call.
                    if(payTypes!=null&&payTypeAdapter!=null){
                        for(int i=0;i<payTypes.size();i++){
                            if(payTypes.get(i).getPay_type()==5){
                                if(couponList.getAfter_diamond()!=null&&!couponList.getAfter_diamond().equals("")){
                                    float couponDiamond=Float.valueOf(couponList.getAfter_diamond());
                                    if( (Integer.valueOf(balance)>=couponDiamond)){
                                        payTypes.get(i).setEnoughMoney(true);
                                    }else{
                                        payTypes.get(i).setEnoughMoney(false);
                                    }
                                }else{
                                    boolean isEnoughMoney = Integer.valueOf(balance) >= selectedCard.getPrice();
                                    if(isEnoughMoney){
                                        payTypes.get(i).setEnoughMoney(true);
                                    }else{
                                        payTypes.get(i).setEnoughMoney(false);
                                    }
                                }

                            }
                        }
                        payTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else{
            if(selectedPayType.getPay_type()==5){
                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+ AppHelper.formatFloat(selectedCard.getPrice())+"鲸钻");
            }else{
                ((TextView)(dialog.findViewById(R.id.tv_pay))).setText("立即支付"+selectedCard.getUnit()+AppHelper.formatFloat(selectedCard.getPrice().floatValue()/10.0F)+"");
            }
        }
    }

    /**
     * Checks the coupon at couponIndex, which must be inside the list: with an after_diamond it
     * compares the balance argument to that value, otherwise the balance field to the card's full
     * price. A null or empty list gives false. For example, balance 40 with after_diamond "45"
     * gives false.
     */
    public final Boolean hasEnoughMoney(List<CouponListRep> couponListRep,int couponIndex,int balance) {
        if(couponListRep!=null&&couponListRep.size()>0) {
            if(couponListRep.get(couponIndex).getAfter_diamond()!=null&&!couponListRep.get(couponIndex).getAfter_diamond().equals("")){
                float couponDiamond=Float.valueOf(couponListRep.get(couponIndex).getAfter_diamond());
                if( (balance>=couponDiamond)){
                   return true;
                }else{
                    return false;
                }
            }else{
                boolean isEnoughMoney = Integer.valueOf(this.balance) >= selectedCard.getPrice();
                if(isEnoughMoney){
                    return true;
                }else{
                    return false;
                }
            }
        }

        return false;
    }

}
