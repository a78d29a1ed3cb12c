/*
 * Renders a row of selectable options from BaseListBean names, highlighting the selected one and
 * marking some as VIP-only. A tap normally reports onSetSelected. The options named 10分钟 and 30分钟
 * are the exception: they pass through only when AppHelper.isFloatOpen() returns true, and
 * otherwise report onLockedTip with a fixed tip. The same two names decide whether the vip badge
 * shows, so the gate and the badge stay in step.
 */
package com.briteto.gamestore.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

import app.common.AppHelper;

import java.util.List;

public class GameDaiJiSetAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {
    public DaiJiSetListener listener;

    public GameDaiJiSetAdapter(int layoutResId, @Nullable List<BaseListBean> data, DaiJiSetListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseListBean baseListBean) {

        baseViewHolder.setText(R.id.tv_item, baseListBean.getName());
        // A selected item gets _00AAFA text and the selected shape. An unselected item is reset to
        // white text with no background, which clears the look a recycled view may still carry.
        if (baseListBean.getSel()) {
            baseViewHolder.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color._00AAFA));
            baseViewHolder.getView(R.id.tv_item).setBackground(mContext.getResources().getDrawable(R.drawable.shape_gs_screen_set_sel));
        } else {
            baseViewHolder.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.white));

            baseViewHolder.getView(R.id.tv_item).setBackground(null);

        }

        baseViewHolder.getView(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // getName() must be non-null, because equals is called on it first. The check is
                // made at tap time, so isFloatOpen() is read fresh on each click rather than at
                // bind time.
                if (baseListBean.getName().equals("10分钟") || TextUtils.equals(baseListBean.getName(), "30分钟")) {

                    if (AppHelper.isFloatOpen()) {
                        listener.onSetSelected(baseListBean);
                    } else {
                        // Reports the tip instead of selecting the item, so the selection stays
                        // unchanged when the gate is closed.
                        listener.onLockedTip("开通会员后使用");
                    }


                } else {

                    listener.onSetSelected(baseListBean);
                }

            }
        });

        // Uses the same two names as the click gate, so a row showing the vip badge is exactly a
        // row whose tap is checked.
        if (baseListBean.getName().equals("10分钟") || TextUtils.equals(baseListBean.getName(), "30分钟")) {
            baseViewHolder.getView(R.id.vip).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.vip).setVisibility(View.GONE);
        }


    }

    public interface DaiJiSetListener {
        void onSetSelected(BaseListBean listBean);

        void onLockedTip(String tip);
    }
}
