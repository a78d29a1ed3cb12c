/*
 * Shows a non-cancelable checkout for one member card, listing payment types and an optional
 * coupon row, and reports the outcome through PayListener. The constructor picks an initial
 * payment type from the diamond balance, builds the adapter, then calls updateCouponView. That
 * call flags whether the balance covers the price for the pay type 5 (鲸钻) entries, then calls
 * updatePayButton to set the price row and button label. Selecting another payment type or calling
 * refreshCoupons reruns the same path. updatePayButton reads the coupons field rather than a
 * parameter, so that field must be set before either render method runs.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadUtils;
import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeAdapter;
import com.briteto.gamestore.adapter.PayTypeOpenMneberAdapter;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

import app.common.AppHelper;

import java.util.List;

public class MemberCardPayDialog {

        public CustomDialog dialog;
        public List<PayTypeV3InnerBean> payTypes ;
        /**
         * Diamond balance passed in; it is compared with the card price and with the default
         * coupon's after_diamond.
         */
        public int  balance = 0;
        public PayTypeV3InnerBean selectedPayType = null;
        public MenberCardListResponse.DataBean.CardListBean memberCard = null;
        public PayTypeOpenMneberAdapter adapter;
        /**
         * Tells the adapter whether the first entry starts selected. It is fixed at construction
         * and is not updated when the user picks another type.
         */
        public Boolean useBalance;
        public List<CouponListRep> coupons;
        public TextView discountText;
        public TextView couponText;
        public LinearLayout couponSelector;
        public View couponContainer;

        public MemberCardPayDialog(Context context, PayListener listener, List<PayTypeV3InnerBean> payTypeV3s, MenberCardListResponse.DataBean.CardListBean cardListBean, int diamond, List<CouponListRep> listRepList) {
            this.payTypes = payTypeV3s;
            this.balance = diamond;
            // Fails with an index error on an empty list, so callers must pass at least one
            // payment type. The preselection below overwrites this value.
            selectedPayType = payTypeV3s.get(0);

            dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_member_card_pay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            this.memberCard = cardListBean;
            this.coupons = listRepList;


            ImageView ic_member_card = dialog.findViewById(R.id.ic_member_card);
            ImageLoadUtils.load(ic_member_card, cardListBean.getImg());
            TextView tv_member_card_name = dialog.findViewById(R.id.tv_member_card_name);

            tv_member_card_name.setText(cardListBean.getName());

            TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
            // The stored price is divided by 10 for the money display, so a price of 300 is
            // formatted from 30.0 after the unit. The diamond label in updatePayButton uses the
            // undivided value.
            tv_member_card_price.setText(cardListBean.getUnit()+ AppHelper.formatFloat(cardListBean.getPrice().floatValue()/10.0F));

            TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
            // Placeholder label. The updateCouponView call at the end of the constructor replaces
            // it, unless a coupon list is present with no default entry.
            tv_member_card_total.setText("立即支付");
            discountText = dialog.findViewById(R.id.coupon_tv);
            couponText = dialog.findViewById(R.id.coupon_tv1);
            couponSelector = dialog.findViewById(R.id.coupon_type);
            couponContainer = dialog.findViewById(R.id.coupon_ct);
            // Hands the current list and payment type to the listener; a new list takes effect
            // only when refreshCoupons is called.
            couponSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCouponChange(coupons, selectedPayType);
                }
            });

            View btn_cancel = dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(this::onCancelClick);

            View btn_ok = dialog.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(selectedPayType==null){
                        ToastUtils.show(context, "请选择支付方式");
                    }else{
                        // The coupon id is empty when there are no coupons or when the default is
                        // the no-use entry. Cancelling also fires the dismiss listener, so
                        // onDismiss follows onPay.
                        listener.onPay(selectedPayType,resolveCouponId(MemberCardPayDialog.this,coupons));
                        dialog.cancel();
                    }
                }
            });

            // Index 0 is preselected when diamonds cover the full price or the first coupon's
            // after_diamond. Otherwise index 1 is used, or index 0 when it is the only entry. This
            // must run before the adapter is built, because useBalance is passed to it.
            if((diamond>=cardListBean.getPrice())||canAffordCoupon(listRepList,0,diamond)){
                useBalance = true;
                selectedPayType = payTypeV3s.get(0);
                payTypeV3s.get(0).setSel(true);
            }else{
                useBalance = false;
                selectedPayType = payTypeV3s.get(payTypeV3s.size() > 1 ? 1 : 0);
                selectedPayType.setSel(true);
            }


            RecyclerView listview = (RecyclerView) dialog.findViewById(R.id.recycler_view);
            listview.setLayoutManager(new LinearLayoutManager(context));
            // Each selection marks only the chosen entry, relabels the button and redraws the
            // coupon row, because the coupon text differs between pay type 5 and money payments.
            adapter = new PayTypeOpenMneberAdapter(R.layout.adapter_payway_openmember, payTypes, new PayTypeAdapter.OnPayTypeActionListener() {
                @Override
                public void onPayTypeSelected(PayTypeV3InnerBean payTypeV3) {
                    selectedPayType = payTypeV3;
                    for (int i = 0; i < payTypes.size(); i++) {
                        payTypes.get(i).setSel(false);
                    }
                    payTypeV3.setSel(true);

                    // This call, and the one at the end of updateCouponView, read selectedPayType,
                    // which is why it is assigned first.
                    updatePayButton();

                    adapter.notifyDataSetChanged();

                    applyCoupons(MemberCardPayDialog.this, coupons);

                }

                @Override
                public void onPayTypeDetail(PayTypeV3InnerBean payTypeV3) {
                    // Reports onCancel, then onDismiss through the dismiss listener.
                    listener.onCancel();
                    dialog.dismiss();
                }
            }, useBalance,String.valueOf(diamond));
            listview.setAdapter(adapter);

            // Fires for both cancel and dismiss, so onDismiss runs after pay, cancel, detail and
            // the close button alike.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onDismiss();
                }
            });

            // Runs after the adapter exists so that the enough-money flags it sets get drawn. With
            // a null or empty list it hides the coupon row.
            updateCouponView(listRepList);

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * 判断余额是否足够支付指定优惠券抵扣后的鲸钻
         * @param diamond 当前剩余的数量
         */
        public final Boolean canAffordCoupon(List<CouponListRep> listRepList, int data, int diamond) {
            // data is an index into the list, and only that coupon is checked. A null or empty
            // list gives false. after_diamond is parsed as a float, so a diamond count of 50
            // against "49.5" gives true. A null or empty after_diamond gives false, and any other
            // non-numeric value throws.
            if(listRepList!=null&&listRepList.size()>0){
                String afterDiamond = listRepList.get(data).getAfter_diamond();
                if(afterDiamond==null||afterDiamond.equals("")){
                    return false;
                }
                if(diamond>= Float.valueOf(afterDiamond)){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }

        }

        /**
         * Stores the list before rendering, because updatePayButton reads the coupons field while
         * updateCouponView reads its argument. Swapping these two lines would label the button
         * from the old list.
         */
        public void refreshCoupons(List<CouponListRep> listRepList) {
            this.coupons = listRepList;
            updateCouponView(listRepList);
        }

        private void onCancelClick(View view) {
            dialog.cancel();
        }

        /**
         * Delegates to findDefaultCouponId on the given instance, which the pay button passes as
         * this dialog.
         */
        private String   resolveCouponId(MemberCardPayDialog memberCardPayDialog, List<CouponListRep> sfList) {
            return memberCardPayDialog.findDefaultCouponId(sfList);
        }

        /**
         * Only the first entry with is_default 1 is examined, because the loop breaks after it.
         * The result is "" when that entry is the no-use choice, when no entry is default, or when
         * the list is null or empty. Otherwise it is the coupon_id as text, so id 17 gives "17".
         */
        public final String findDefaultCouponId(List<CouponListRep> listRepList) {
            String result = "";
            if(listRepList!=null&&listRepList.size()>0){
                for(CouponListRep rep:listRepList){
                    if(rep.getIs_default()==1){
                        if(!rep.getCoupon_name().equals(dialog.getContext().getString(R.string.act_diamond_select_coupon_no_use))){
                            result = String.valueOf(rep.getCoupon_id());
                        }

                        break;
                    }
                }
            }
            return result;
        }

        public Boolean isDialogShowing(){
            if(dialog!=null&&dialog.isShowing()){
                return true;
            }
            return false;
        }

        /**
         * Re-renders from the given list; the selection handler passes the coupons field.
         */
        private void applyCoupons(MemberCardPayDialog MemberCardPayDialog, List<CouponListRep> listRepList) {
            MemberCardPayDialog.updateCouponView(listRepList);
        }
        /**
         * Unlike findDefaultCouponId, this loop does not stop at the first default entry, so when
         * several entries are marked default the last one sets the text and flags.
         */
        public final void updateCouponView(List<CouponListRep> listRepList) {
            if(listRepList!=null&&listRepList.size()>0){
                couponContainer.setVisibility(View.VISIBLE);
                // INVISIBLE hides the discount text but keeps its space in the layout.
                discountText.setVisibility(View.INVISIBLE);
                for(CouponListRep rep:listRepList){
                    if(rep.getIs_default()==1){
                        if(rep.getCoupon_name().equals(dialog.getContext().getString(R.string.act_diamond_select_coupon_no_use))){
                            couponText.setText(rep.getCoupon_name());
                        }else{
                            // Pay type 5 shows the coupon's diamond figure and other types show
                            // its money figure, each joined to the name with a comma.
                            if(selectedPayType.getPay_type()!=5){  //非鲸钻
                                couponText.setText(rep.getCoupon_name() + "," + rep.getCoupon_money_str());
                            }else{
                                couponText.setText(rep.getCoupon_name() + "," + rep.getCoupon_diamond_str());
                            }

                        }

                            // The flags are refreshed only once the adapter exists, and only on
                            // pay type 5 entries. For example, a balance of 80 against
                            // after_diamond "75" marks enough money.
                            if(payTypes!=null&&adapter!=null){
                                //循环payTypes
                                for(int i=0;i<payTypes.size();i++){
                                    if(payTypes.get(i).getPay_type()==5){//鲸钻 是否使用
                                        // A null or empty after_diamond means no discount figure
                                        // is present, so the full card price is used: a balance of
                                        // 80 against a price of 100 clears the flag. Any other
                                        // non-numeric after_diamond makes Float.valueOf throw.
                                        if(rep.getAfter_diamond()!=null&&!rep.getAfter_diamond().equals("")){ //有使用优惠券
                                            if(Integer.valueOf(balance)>=Float.valueOf(rep.getAfter_diamond())){
                                                payTypes.get(i).setEnoughMoney(true);
                                            }else{
                                                payTypes.get(i).setEnoughMoney(false);
                                            }
                                        }else{
                                            if(Integer.valueOf(balance)>=memberCard.getPrice()){
                                                payTypes.get(i).setEnoughMoney(true);
                                            }else{
                                                payTypes.get(i).setEnoughMoney(false);
                                            }
                                        }
                                    }

                                }
                                adapter.notifyDataSetChanged();
                            }
                    }
                }

            }else{
                // GONE removes the coupon row from the layout entirely.
                couponContainer.setVisibility(View.GONE);
            }

            // Runs in both branches, so the price row and label follow the current payment type.
            updatePayButton();
        }


        /**
         * Pay type 5 hides the money price row, shows the diamond row and labels the button with a
         * diamond amount. Other types show the price row and label the button with a money amount.
         * The amount is the full price when there are no coupons or the default coupon is the
         * no-use entry. It is the coupon's discounted figure when a real coupon is default.
         * Entries with is_default other than 1 are skipped, so a list with no default leaves the
         * button and rows as they were.
         */
        public void updatePayButton() {
            if(coupons!=null&&coupons.size()>0){
                for(CouponListRep rep:coupons){
                    if(rep.getIs_default()==1){
                        if(rep.getCoupon_name().equals(dialog.getContext().getString(R.string.act_diamond_select_coupon_no_use))){
                            if(selectedPayType.getPay_type()==5){
                                TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                tv_member_card_price.setVisibility(View.GONE);
                                LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                diamon_ll.setVisibility(View.VISIBLE);
                                TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                // Diamond amounts use the stored price without dividing by 10, so
                                // a price of 300 reads as 300 diamonds while the money label reads
                                // 30.
                                tv_member_card_total.setText("立即支付"+AppHelper.formatFloat(memberCard.getPrice())+"鲸钻");

                            }else{
                                TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                tv_member_card_price.setVisibility(View.VISIBLE);
                                LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                diamon_ll.setVisibility(View.GONE);
                                TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                tv_member_card_total.setText("立即支付"+memberCard.getUnit()+AppHelper.formatFloat(memberCard.getPrice().floatValue()/10.0F));
                            }

                        }else{
                            if(rep.getCoupon_name().equals(dialog.getContext().getString(R.string.act_diamond_select_coupon_no_use))){
                                if(selectedPayType.getPay_type()==5){
                                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                    tv_member_card_price.setVisibility(View.GONE);
                                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                    diamon_ll.setVisibility(View.VISIBLE);
                                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                    tv_member_card_total.setText("立即支付"+AppHelper.formatFloat(memberCard.getPrice())+"鲸钻");
                                }else{
                                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                    tv_member_card_price.setVisibility(View.VISIBLE);
                                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                    diamon_ll.setVisibility(View.GONE);
                                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                    tv_member_card_total.setText("立即支付"+memberCard.getUnit()+AppHelper.formatFloat(memberCard.getPrice().floatValue()/10.0F));
                                }
                            }else{
                                if(selectedPayType.getPay_type()==5){
                                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                    tv_member_card_price.setVisibility(View.GONE);
                                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                    diamon_ll.setVisibility(View.VISIBLE);
                                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                    // A real coupon's discounted strings are shown as received:
                                    // after_diamond with the 鲸钻 suffix, and after_money with no
                                    // unit prefix and no division by 10.
                                    tv_member_card_total.setText("立即支付"+rep.getAfter_diamond()+"鲸钻");
                                }else{
                                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                                    tv_member_card_price.setVisibility(View.VISIBLE);
                                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                                    diamon_ll.setVisibility(View.GONE);
                                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                                    tv_member_card_total.setText("立即支付"+rep.getAfter_money());

                                }
                            }



                        }

                    }
                }
            }else{//没有优惠券
                // Without coupons, the labels come straight from the card price, the same as in
                // the no-use case.
                if(selectedPayType.getPay_type()==5){
                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                    tv_member_card_price.setVisibility(View.GONE);
                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                    diamon_ll.setVisibility(View.VISIBLE);
                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                    tv_member_card_total.setText("立即支付"+AppHelper.formatFloat(memberCard.getPrice())+"鲸钻");

                }else{
                    TextView tv_member_card_price = dialog.findViewById(R.id.tv_member_card_price);
                    tv_member_card_price.setVisibility(View.VISIBLE);
                    LinearLayout diamon_ll=dialog.findViewById(R.id.diamon_ll);
                    diamon_ll.setVisibility(View.GONE);
                    TextView tv_member_card_total = dialog.findViewById(R.id.tv_member_card_total);
                    tv_member_card_total.setText("立即支付"+memberCard.getUnit()+AppHelper.formatFloat(memberCard.getPrice().floatValue()/10.0F));
                }
            }
        }




    /**
     * onDismiss follows every way the dialog closes, including after onPay and onCancel.
     */
    public interface PayListener {
            /**
             * 支付
             */
            void onPay(PayTypeV3InnerBean payment,String coupon_id);

            /**
             * 取消
             */
            void onCancel();

            /**
             * Called when the coupon row is tapped, with the list and payment type current at that
             * moment.
             */
            void onCouponChange(List<CouponListRep> listRepList, PayTypeV3InnerBean payment);

           void onDismiss();
        }
    }
