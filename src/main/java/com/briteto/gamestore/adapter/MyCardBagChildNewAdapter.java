/*
 * Binds the card rows shown inside an expanded card group: image, title, description, time text,
 * and a use button whose label, colours and corner tag follow the card's status. Only status 1
 * forwards a click to OnChildItemClickListener. MyCardBagNewAdapter supplies that listener and
 * maps the card's jump type to its own callbacks.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyBagListNewRep;

import java.util.List;

public class MyCardBagChildNewAdapter extends BaseQuickAdapter<MyBagListNewRep.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public OnChildItemClickListener listener;

    /**
     * 按钮点击回调接口
     */
    public interface OnChildItemClickListener {
        void onItemClick(MyBagListNewRep.DataBean.ListBeanX.ListBean bean);
    }

    public MyCardBagChildNewAdapter(int layoutResId, @Nullable List<MyBagListNewRep.DataBean.ListBeanX.ListBean> data, OnChildItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyBagListNewRep.DataBean.ListBeanX.ListBean item) {
        // Child cards never use the expand control in this row layout, so it is hidden on every
        // bind. INVISIBLE keeps its space in the layout.
        holder.getView(R.id.ll_check_more).setVisibility(View.INVISIBLE);
        ImageView imageView=holder.getView(R.id.iv_logo);
        if(item.getCard_name().equals("会员五折")){
            String imageLog = "图片-----"+item.getImg_url();
        }
        // A null or empty URL skips the load, so a recycled row then keeps the image of its
        // previous item.
        if(item.getImg_url()!=null&&!item.getImg_url().equals("")){
            ImageLoadUtils.load(imageView,item.getImg_url());
        }
        holder.setText(R.id.tv_title,""+item.getCard_name());
        holder.setText(R.id.tv_desc,""+item.getDesc());
        holder.setText(R.id.tv_time,item.getTime_str());

        // Status 1 is usable (black title, red button, no tag). Status 2 is used and 3 is expired
        // (grey title and button plus a tag image). Any other status leaves the recycled row's
        // previous look.
        switch (item.getStatus()){
            case 1:
                holder.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.black));
                holder.setText(R.id.tv_use,"立即使用");
                holder.setBackgroundRes(R.id.tv_use,R.drawable.bg_red_circular_style_1_5);//设置使用按钮的背景

                holder.getView(R.id.iv_tag).setVisibility(View.GONE);//标签布局隐藏;

                break;
            case 2:
                holder.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_999999));//设置标题的颜色
                holder.setText(R.id.tv_use,"已使用");
                holder.setBackgroundRes(R.id.tv_use,R.drawable.bg_gray_circular_style_1_5);//设置使用按钮的背景

                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);//标签布局显示;
                holder.setImageResource(R.id.iv_tag,R.mipmap.img_tag_system);//使用了的标签图片
                break;
            case 3:
                holder.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_999999));
                holder.setText(R.id.tv_use,"已过期");
                holder.setBackgroundRes(R.id.tv_use,R.drawable.bg_gray_circular_style_1_5);

                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_tag,R.mipmap.img_tag_expired);//过期的标签图片
                break;
        }

        holder.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read at click time, so pressing the used or expired label does
                // nothing.
                if (item.getStatus() == 1) {
                    listener.onItemClick(item);
                }

            }
        });

    }
}
