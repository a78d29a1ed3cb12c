/*
 * Lists AutoListBean entries in which only the rl_player area is interactive, and tapping it calls
 * the listener's onSelect. The edit view and the three sell-state buttons are hidden on every
 * bind. The listener is passed in through the constructor.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.util.List;

public class GsBuyAutoArchiveAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean.AutoListBean, BaseViewHolder> {
    public BuyAutoArchiveListener listener;


    public GsBuyAutoArchiveAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean.AutoListBean> data, BuyAutoArchiveListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, ArcListNewResposne.DataBean.AutoListBean o) {
        // The name is only checked for presence. The title uses the 1-based adapter position and
        // the date, so position 0 with date "d" gives "自动云存档1-d". A null name shows "暂无" instead.
        if (o.getName() != null) {
            helper.setText(R.id.al_tv_title, "自动云存档" + (helper.getAdapterPosition() + 1) + "-" + o.getDate());
        } else {
            helper.setText(R.id.al_tv_title, "暂无");
        }

        helper.getView(R.id.rl_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(o);


            }
        });


        // Visibilities are set on every bind, so each recycled row starts from the same state.
        helper.getView(R.id.rl_player).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_edit).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_selling).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_unsell).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_sell).setVisibility(View.GONE);
    }

    public interface BuyAutoArchiveListener {
        void onSelect(ArcListNewResposne.DataBean.AutoListBean item);
    }
}
