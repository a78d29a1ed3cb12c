/*
 * Lets the user pick a coupon from the caller's list, shown either as a full-width bottom sheet or
 * as a centered box half the screen wide and two thirds high. The constructor marks default
 * coupons as selected and appends a "don't use a coupon" entry when no entry has that name. It
 * then binds the list to an adapter whose tap callback selects by coupon id. Confirm turns the
 * selection into is_default flags and returns the same list to onSelected. The passed list is
 * mutated throughout, including the appended entry.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ScreenUtil;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.CouponChooseListAdapter;
import com.briteto.gamestore.bean.CouponListRep;

import java.util.List;

public class CouponChooseDialog {
    public Context context;
    public CustomDialog dialog;
    public RecyclerView recyclerView = null;
    public CouponChooseListAdapter adapter;

    /**
     * share_key is handed to the adapter unchanged. frombottom must be non-null, because it is
     * unboxed in the if.
     */
    public CouponChooseDialog(Context ctx,
                              List<CouponListRep> coupons,
                              CouponSelectListener listener, String share_key, Boolean frombottom) {
        if (ctx == null) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
        }
        context = ctx;
        if(frombottom){
            dialog = new CustomDialog(ctx,
                    R.style.dialog_default,
                    R.layout.layout_coupon_choose_dialog, -1, -2,
                    Gravity.BOTTOM);
        }else{
            dialog = new CustomDialog(ctx,
                    R.style.dialog_default,
                    R.layout.layout_coupon_choose_dialog, ScreenUtil.getScreenWidth(ctx) / 2,
                    ScreenUtil.getScreenHeight(ctx) / 3 * 2, Gravity.CENTER);
        }


        recyclerView = dialog.findViewById(R.id.list);

        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.findViewById(R.id.btnConfirm).setOnClickListener(v -> {

            // After both loops, is_default is 1 exactly for the rows whose sel flag is set.
            for (CouponListRep c : coupons) {
                c.setIs_default(0);

            }

            for (CouponListRep c : coupons) {
                if(c.isSel()) {
                    c.setIs_default(1);
                }else{
                    c.setIs_default(0);
                }
            }

            listener.onSelected(coupons);
            dialog.dismiss();
        });

        // The initial selection mirrors is_default, so the previous default shows as checked when
        // the dialog opens.
        for (CouponListRep c : coupons) {
            if(c.getIs_default() == 1) {
                c.setSel(true);
            }else{
                c.setSel(false);
            }

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        if (adapter == null) {

            // The placeholder is detected by its display name from the string resource, so any
            // coupon with that exact name counts as present and suppresses the extra row.
            Boolean bfindcurrent = Boolean.FALSE;
            for(CouponListRep c : coupons){
                if( c.getCoupon_name().equals(dialog.getContext().getString(R.string.dont_use_coupon_txt)) ){
                    bfindcurrent= Boolean.TRUE;
                }
            }

            if(!bfindcurrent) {
                CouponListRep coupontemp = new CouponListRep();
                coupontemp.setIs_default(0);
                coupontemp.setCoupon_name(ctx.getString(R.string.dont_use_coupon_txt));
                coupontemp.setCoupon_diamond_str("");
                coupontemp.setCoupon_money_str("");
                coupontemp.setSel(false);
                // It is added at the end of the caller's list, so the caller sees one more element
                // once this dialog opens.
                coupons.add(coupons.size(), coupontemp);
            }

            adapter = new CouponChooseListAdapter(R.layout.adapter_coupon_choose_list, coupons, new CouponChooseListAdapter.CouponSelectListener() {
                @Override
                public void onCouponSelected(CouponListRep bean) {

                    for (CouponListRep c : coupons) {
                        // The tapped coupon's id decides the selection: every row with the same id
                        // becomes selected and all others are cleared.
                        if(c.getCoupon_id() == bean.getCoupon_id()) {
                            c.setSel(true);
                        }else{
                            c.setSel(false);
                        }

                    }
                    adapter.notifyDataSetChanged();

                }
            }, share_key);
        }

        recyclerView.setAdapter(adapter);
        // The count includes the appended placeholder row.
        updateHeight(coupons.size());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Only an Activity context is checked for finishing.
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public interface CouponSelectListener {
        void onSelected(List<CouponListRep> coups);
    }

    /**
     * Fewer than 6 rows wrap their content; 6 or more cap the list at half the screen height. For
     * example, 8 rows on a 2000 px screen get 1000 px. The screen height is read from the context
     * stored in the constructor.
     */
    public void updateHeight(int size) {
        if (null == recyclerView) return;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (6 > size) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ScreenUtil.getScreenHeight(context) / 2;
        }
        recyclerView.setLayoutParams(layoutParams);

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
