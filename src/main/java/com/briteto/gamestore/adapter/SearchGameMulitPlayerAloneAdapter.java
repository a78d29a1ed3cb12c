/*
 * Binds a player entry that appears as a top-level search result: avatar, nickname, an ID line
 * from the user key, and a follow button styled by the follow state. It repeats the nested player
 * adapter's logic, but works on the section-level entry type. It reports follow-button taps to an
 * OnPlayerAloneClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchMutilEntity;

import app.common.ImageLoadUtils;

import java.util.List;

public class SearchGameMulitPlayerAloneAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean, BaseViewHolder> {

    public OnPlayerAloneClickListener listener;


    public SearchGameMulitPlayerAloneAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean> data, OnPlayerAloneClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final SearchMutilEntity.DataBean.ListABean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.search_itemPlayerHead), item.getHeadimg());
        helper.setText(R.id.title, item.getNickname());
        // A user key of 1024 gives the line "ID: 1024".
        helper.setText(R.id.search_ItemId, "ID: " + item.getUser_key());
        // Code 1 shows the follow label with the attention background. Codes 2 and 3 both use the
        // has-attention background, with the followed or mutual label. Other codes leave the
        // button's text and background unchanged.
        switch (item.getIs_focus_on()) {
            //1（未关注2（已关注3（互关）
            case 1:
                helper.setText(R.id.search_itemFocus, "关注");
                helper.setBackgroundRes(R.id.search_itemFocus, R.drawable.ysx_search_attention_bg);
                break;
            case 2:
                helper.setText(R.id.search_itemFocus, "已关注");
                helper.setBackgroundRes(R.id.search_itemFocus, R.drawable.ysx_search_has_attention_bg);
                break;
            case 3:
                helper.setText(R.id.search_itemFocus, "互相关注");
                helper.setBackgroundRes(R.id.search_itemFocus, R.drawable.ysx_search_has_attention_bg);
                break;
            default:
                break;
        }
        // Only the follow button reacts to taps; the rest of the row has no listener set here.
        helper.getView(R.id.search_itemFocus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });


    }

    public interface OnPlayerAloneClickListener {
        void onItemClick(SearchMutilEntity.DataBean.ListABean item);

    }
}
