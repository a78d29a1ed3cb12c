/*
 * Binds cloud archive entries into rows whose controls depend on the sale state. When is_sale is 0
 * the row shows a restore button and the archive's own name; any other value shows price, sales, a
 * buy button and the name from sale_info. Every row also forwards detail, rename and download taps
 * to a JiShouActionListener, and formatDate turns the file time into text.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;
import utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArcListNewResposne;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArchiveJiShouAdapter  extends BaseQuickAdapter<ArcListNewResposne.DataBean.ForeverListBean, BaseViewHolder> {

    public ArchiveJiShouAdapter.JiShouActionListener listener;

    public ArchiveJiShouAdapter(int layoutResId, @Nullable List<ArcListNewResposne.DataBean.ForeverListBean> data, ArchiveJiShouAdapter.JiShouActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;

    }

    @Override
    public void convert(BaseViewHolder helper, ArcListNewResposne.DataBean.ForeverListBean item) {
        ImageLoadUtils.load(
                helper.getView(R.id.iv_game_icon),
                item.getGame_icon());

        // filemtime is treated as seconds and multiplied by 1000L so the millisecond value is
        // computed as a long. With int arithmetic, 3,000,000 × 1000 would already pass
        // Integer.MAX_VALUE.
        helper.setText(R.id.tv_time,formatDate(item.getFilemtime()*1000L, "yyyy-MM-dd HH:mm"));
        // Both branches set the same four visibilities because rows are recycled. INVISIBLE keeps
        // the repost view's space, while GONE removes the other views.
        if(item.getIs_sale()==0){
            helper.getView(R.id.ll_repost).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_buy).setVisibility(View.GONE);
            helper.getView(R.id.rv_restore).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_sale_tag).setVisibility(View.GONE);
            helper.getView(R.id.rv_restore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRestoreClick(item);
                }
            });
            // When version and name are equal, the row is titled by its 1-based adapter position,
            // so the third row reads "手动云存档3"; the title follows the position, not the archive.
            if(item.getVersion().equals(item.getName())){
                helper.setText(R.id.tv_game_name,"手动云存档"+(helper.getAdapterPosition()+1));
            }else{
                helper.setText(R.id.tv_game_name,""+item.getName());
            }
        }else{
            helper.getView(R.id.ll_repost).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_buy).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_restore).setVisibility(View.GONE);
            helper.getView(R.id.ll_sale_tag).setVisibility(View.VISIBLE);
            // In this branch price, sales and title all come from sale_info, so sale_info must be
            // non-null for any item whose is_sale is not 0.
            helper.setText(R.id.tv_buy_price,""+item.getSale_info().getPrice());
            helper.setText(R.id.tv_buy_xiaoliang,"销量:"+item.getSale_info().getSales());
            helper.getView(R.id.ll_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBuyClick(item);
                }
            });
            helper.setText(R.id.tv_game_name,""+item.getSale_info().getName());
        }
        helper.getView(R.id.rl_archive_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(item);
            }
        });
        helper.getView(R.id.rv_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sale state is checked when the tap happens, so an on-sale archive shows a
                // toast and never reaches onRenameClick.
                if (item.getIs_sale()!=0){//寄售中不允许重命名
                    ToastUtils.show(mContext, "寄售中不支持重命名");
                    return;
                }
                listener.onRenameClick(item);
            }
        });
        helper.getView(R.id.rv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadClick(item);
            }
        });
    }
    /**
     * Builds a new SimpleDateFormat per call with the default locale and time zone, which avoids
     * sharing an instance of a class that is not thread-safe.
     */
    public static String formatDate(long data, String style) {//格式化时间
        Date date = new Date(data);
        SimpleDateFormat format = new SimpleDateFormat(style);
        return format.format(date);
    }
    public interface JiShouActionListener{
        /*去下载*/
        void onDownloadClick(ArcListNewResposne.DataBean.ForeverListBean item);
        /*档案详情*/
        void onDetailClick(ArcListNewResposne.DataBean.ForeverListBean item);
        /*恢复*/
        void onRestoreClick(ArcListNewResposne.DataBean.ForeverListBean item);
        /*去寄售*/
        void onBuyClick(ArcListNewResposne.DataBean.ForeverListBean item);
        /*重命名*/
        void onRenameClick(ArcListNewResposne.DataBean.ForeverListBean item);
    }
}
