/*
 * Binds card groups in the card bag. Each parent row shows one card with a status-styled use
 * button and, when the group holds further cards, an expand control that fills a nested
 * RecyclerView through MyCardBagChildNewAdapter. The expanded state lives on the data item through
 * getOpen and setOpen, so it survives rebinding and scrolling; toggling it rebinds the child list
 * and calls notifyDataSetChanged so convert redraws the row from the flag. Clicks on usable cards,
 * parent or child, go to the one OnCardActionListener: jump type 1 calls onCardUse, types 2 and 3
 * call onJump, other types do nothing.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyBagListNewRep;

import java.util.ArrayList;
import java.util.List;

public class MyCardBagNewAdapter extends BaseQuickAdapter<MyBagListNewRep.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * Parent rows and the child adapters made in bindChildList both read this field at click time,
     * so assigning a new listener also reaches child rows already bound.
     */
    public OnCardActionListener listener;

    /**
     * 按钮点击回调接口
     */
    public interface OnCardActionListener {
        void onJump(int jumpType);
        /**
         * cardId is the card's numeric id passed through String.valueOf; for example id 42 arrives
         * as "42".
         */
        void onCardUse(String cardName, String cardId);
    }

    public MyCardBagNewAdapter(int layoutResId, @Nullable List<MyBagListNewRep.DataBean.ListBeanX> data, OnCardActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyBagListNewRep.DataBean.ListBeanX item) {

        // 状态处理
        switch (item.getStatus()) {
            case 1:
                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                holder.setText(R.id.tv_use, "立即使用");
                holder.setBackgroundRes(R.id.tv_use, R.drawable.bg_red_circular_style_1_5);
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);//标签布局隐藏;
                break;
            case 2:
                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_999999));//设置标题的颜色
                holder.setText(R.id.tv_use, "已使用");
                holder.setBackgroundRes(R.id.tv_use, R.drawable.bg_gray_circular_style_1_5);//设置使用按钮的背景
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);//标签布局显示;
                holder.setImageResource(R.id.iv_tag, R.mipmap.img_tag_system);//使用了的标签图片
                break;
            case 3:
                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_999999));//设置标题的颜色
                holder.setText(R.id.tv_use, "已过期");
                holder.setBackgroundRes(R.id.tv_use, R.drawable.bg_gray_circular_style_1_5);
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);//标签布局显示;
                holder.setImageResource(R.id.iv_tag, R.mipmap.img_tag_expired);
                break;
        }

        // 主卡图片
        if(item.getImg_url()!=null&&!item.getImg_url().equals("")){
            ImageLoadUtils.load((ImageView) holder.getView(R.id.iv_logo), item.getImg_url());
        }else {
            ImageLoadUtils.loadResource((ImageView) holder.getView(R.id.iv_logo), R.mipmap.img_system_default);
        }
        holder.setText(R.id.tv_title, "" + item.getCard_name());
        holder.setText(R.id.tv_desc, "" + item.getDesc());
        holder.setText(R.id.tv_time,item.getTime_str());

        // 使用按钮点击事件
        holder.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStatus()!=1) {//1代表（待使用的,有按钮点击事件)
                    return;
                }

                switch (item.getJump_type()) {
                    case 1:
                        listener.onCardUse(item.getCard_name(), String.valueOf(item.getId()));
                        break;
                    case 2:
                    case 3:
                        listener.onJump(item.getJump_type());
                        break;
                }
            }
        });


        // A null or empty child list hides both the nested list and the expand control, leaving
        // only the single card.
        if (item.getList() == null || item.getList().size() < 1) {
            holder.getView(R.id.rv_rv).setVisibility(View.GONE);
            holder.getView(R.id.ll_check_more).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_check_more).setVisibility(View.VISIBLE);
            // For example, a collapsed group with 3 child cards shows the count text ending in 3
            // and an emptied, hidden nested list. An open group binds all 3 children and shows
            // them.
            if (item.getOpen()) {
                holder.setText(R.id.tv_check_text, "收起");
                bindChildList(item, holder.getView(R.id.rv_rv));
                holder.getView(R.id.rv_rv).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.tv_check_text, "查看全部" + item.getList().size() + "张");
                // Binding with null clears the nested adapter, so a collapsed row holds no child
                // rows.
                bindChildList(null, holder.getView(R.id.rv_rv));
                holder.getView(R.id.rv_rv).setVisibility(View.GONE);
            }
        }

        // Flips the open flag and rebinds the nested list to match. notifyDataSetChanged then runs
        // convert again, so the label and list visibility that remain are the ones convert derives
        // from the new flag, not the text set in this handler.
        holder.getView(R.id.ll_check_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getOpen()) {
                    holder.setText(R.id.tv_check_text, "收起");
                    item.setOpen(false);
                    bindChildList(null, holder.getView(R.id.rv_rv));
                } else {
                    holder.setText(R.id.tv_check_text, "查看全部" + (item.getList().size() + 1) + "张");
                    item.setOpen(true);
                    bindChildList(item, holder.getView(R.id.rv_rv));
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 绑定子列表RecyclerView（新增/更新子Adapter）
     */
    public final void bindChildList(MyBagListNewRep.DataBean.ListBeanX item, RecyclerView childRv) {
        // Each call installs a fresh LinearLayoutManager and a fresh child adapter, replacing
        // whatever the RecyclerView held. A null item or a null child list leaves it empty.
        childRv.setLayoutManager(new LinearLayoutManager(mContext));
        MyCardBagChildNewAdapter childAdapter = new MyCardBagChildNewAdapter(
                R.layout.item_card_bag_new, new ArrayList<>(), new MyCardBagChildNewAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(MyBagListNewRep.DataBean.ListBeanX.ListBean bean) {
                // A child click arrives only for status 1 cards, since the child adapter checks
                // that first; the jump-type dispatch then matches the parent row's.
                switch (bean.getJump_type()) {
                    case 1:
                        listener.onCardUse(bean.getCard_name(), String.valueOf(bean.getId()));
                        break;
                    case 2:
                    case 3:
                        listener.onJump(bean.getJump_type());
                        break;
                }
            }
        });
        childRv.setAdapter(childAdapter);

        if (item != null && item.getList() != null) {
            childAdapter.setNewData(item.getList());
        } else {
            childAdapter.setNewData(null);
        }
    }
}
