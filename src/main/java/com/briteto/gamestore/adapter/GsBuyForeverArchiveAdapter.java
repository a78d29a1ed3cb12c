/*
 * Lists ForeverListBean entries whose title is built from the name and a time. Three tap targets
 * map to the BuyForeverArchiveListener given at construction: rl_player calls onSelect, iv_edit
 * calls onCancel and al_bt_sell calls onRemove. al_bt_selling and al_bt_unsell are hidden on each
 * bind. al_bt_sell's visibility is never set here, so the layout decides it.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GsBuyForeverArchiveAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean.ForeverListBean, BaseViewHolder> {
    public BuyForeverArchiveListener listener;

    public GsBuyForeverArchiveAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean.ForeverListBean> data, BuyForeverArchiveListener listener) {
        super(layoutResId, data);
        this.listener = listener;

    }


    @Override
    public void convert(BaseViewHolder holder, ArcListNewResposne.DataBean.ForeverListBean o) {
        // When the version equals the name, the title is "手动云存档-" followed by getDate(). Otherwise
        // the name is joined to the formatted file time.
        if (o.getVersion().equals(o.getName())) {
            holder.setText(R.id.al_tv_title, "手动云存档-" + o.getDate());
        } else {
            // getFilemtime is treated as seconds and multiplied by 1000L for Date. The long
            // literal keeps the product out of int arithmetic, so a value of 1 becomes 1000 ms.
            holder.setText(R.id.al_tv_title, o.getName() + "-" + formatDate(o.getFilemtime() * 1000L, "yyyy-MM-dd HH:mm"));
        }
        holder.getView(R.id.rl_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(o);
            }
        });

        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(o);
            }
        });

        holder.getView(R.id.al_bt_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemove(o);
            }
        });

        holder.getView(R.id.rl_player).setVisibility(View.VISIBLE);
        holder.getView(R.id.al_bt_selling).setVisibility(View.GONE);
        holder.getView(R.id.al_bt_unsell).setVisibility(View.GONE);
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between calls. The
     * output uses the default locale and the default time zone.
     */
    public static String formatDate(long timestamp, String format) {
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }


    public interface BuyForeverArchiveListener {
        void onSelect(ArcListNewResposne.DataBean.ForeverListBean item);

        void onCancel(ArcListNewResposne.DataBean.ForeverListBean item);

        void onRemove(ArcListNewResposne.DataBean.ForeverListBean item);
    }
}
