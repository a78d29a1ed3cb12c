/*
 * Lists ForeverListBean entries and routes row actions to MyForeverArchiveListener: rl_player
 * calls onOpen and iv_edit calls onShare. The sale controls depend on getIs_sale(). A value of 1
 * offers only al_bt_unsell for onUnpublish. Any other value offers al_bt_selling for onPublish and
 * al_bt_sell for onDelete. Titles follow the same rule as GsBuyForeverArchiveAdapter, using this
 * class's own formatDate.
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

public class GsMyForeverArchiveAdapter extends BaseQuickAdapter<ArcListNewResposne.DataBean.ForeverListBean, BaseViewHolder> {
     public MyForeverArchiveListener listener;

    public GsMyForeverArchiveAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean.ForeverListBean> data, MyForeverArchiveListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    /**
     * Formats a millisecond timestamp with a fresh SimpleDateFormat each call. For example, 0 with
     * "yyyy-MM-dd HH:mm" gives "1970-01-01 00:00" when the default time zone is UTC.
     */
    public static String formatDate(long timestamp, String format) {
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }


    @Override
    public void convert(BaseViewHolder holder, ArcListNewResposne.DataBean.ForeverListBean o) {
        // When the version equals the name, the title is "手动云存档-" with getDate(). Otherwise the
        // name is followed by the file time, taken as seconds and scaled by 1000L to milliseconds.
        if (o.getVersion().equals(o.getName())) {
            holder.setText(R.id.al_tv_title, "手动云存档-" + o.getDate());
        } else {
            holder.setText(R.id.al_tv_title, o.getName() + "-" + formatDate(o.getFilemtime() * 1000L, "yyyy-MM-dd HH:mm"));
        }
        holder.getView(R.id.rl_player).setVisibility(View.VISIBLE);
        holder.getView(R.id.rl_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(o);
            }
        });


        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(o);
            }
        });

        // Only the exact value 1 counts as on sale. A value of 0, 2 or anything else takes the
        // else branch and shows the publish and delete buttons.
        if (o.getIs_sale() == 1) {
            holder.getView(R.id.al_bt_unsell).setVisibility(View.VISIBLE);
            holder.getView(R.id.al_bt_selling).setVisibility(View.GONE);
            holder.getView(R.id.al_bt_sell).setVisibility(View.GONE);
            // Each branch attaches listeners only to the buttons it shows. A hidden button keeps
            // whatever listener an earlier bind set, but it cannot be tapped while GONE.
            holder.getView(R.id.al_bt_unsell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onUnpublish(o);

                }
            });
        } else {
            // Both branches set all three buttons' visibility, so a recycled row that changes sale
            // state shows the right set.
            holder.getView(R.id.al_bt_unsell).setVisibility(View.GONE);
            holder.getView(R.id.al_bt_selling).setVisibility(View.VISIBLE);
            holder.getView(R.id.al_bt_selling).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  listener.onPublish(o);
                }
            });

            holder.getView(R.id.al_bt_sell).setVisibility(View.VISIBLE);
            holder.getView(R.id.al_bt_sell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(o);
                }
            });

        }
    }

    public interface MyForeverArchiveListener {
        void onDelete(ArcListNewResposne.DataBean.ForeverListBean item);

        void onOpen(ArcListNewResposne.DataBean.ForeverListBean item);

        void onShare(ArcListNewResposne.DataBean.ForeverListBean item);

        void onPublish(ArcListNewResposne.DataBean.ForeverListBean item);

        void onUnpublish(ArcListNewResposne.DataBean.ForeverListBean item);
    }
}
