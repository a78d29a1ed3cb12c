/*
 * Binds AutoListBean entries the same way as GsBuyAutoArchiveAdapter. Only rl_player responds,
 * forwarding taps to MyAutoArchiveListener.onSelect, and iv_edit and the three sell-state buttons
 * are hidden on each bind.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.util.List;

public class GsMyAutoArchiveAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean.AutoListBean, BaseViewHolder> {
     public MyAutoArchiveListener listener;

    public GsMyAutoArchiveAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean.AutoListBean> data, MyAutoArchiveListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ArcListNewResposne.DataBean.AutoListBean o) {
        // The title is "自动云存档" plus the adapter position plus 1, then "-" and the date. For
        // example, position 2 with date "x" gives "自动云存档3-x". A null name falls back to "暂无" with
        // no date.
        if (o.getName() != null) {
            helper.setText(R.id.al_tv_title, "自动云存档" + (helper.getAdapterPosition() + 1) + "-" + o.getDate());
        } else {
            helper.setText(R.id.al_tv_title, "暂无");
        }
        helper.getView(R.id.rl_player).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(o);

            }
        });
        // These are hidden on every bind, so recycled rows never show the controls.
        helper.getView(R.id.iv_edit).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_selling).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_unsell).setVisibility(View.GONE);
        helper.getView(R.id.al_bt_sell).setVisibility(View.GONE);
    }

    public interface MyAutoArchiveListener {
        void onSelect(ArcListNewResposne.DataBean.AutoListBean item);
    }
}
