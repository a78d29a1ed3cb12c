/*
 * Shows the top-ten ranking list. Each row gets the game image, a rank badge and a 1-based rank
 * number taken from the row's adapter position, plus the name, description and tags joined into
 * one string. A tap on the row passes the item to the listener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommentTopTenResponse;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.List;

public class IndexRankListAdapter extends BaseQuickAdapter<IndexRecommentTopTenResponse.DataDTO, BaseViewHolder> {

    public OnRankItemClickListener listener;

    public interface OnRankItemClickListener {
        public void onRankItemClick(IndexRecommentTopTenResponse.DataDTO item);
    }

    public IndexRankListAdapter(int layoutResId, @Nullable List<IndexRecommentTopTenResponse.DataDTO> data, OnRankItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, IndexRecommentTopTenResponse.DataDTO item) {

        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.img), item.getGameMainImg(), 12);

        // Badge and number come from the holder's position, not from the item, so rank follows
        // list order: position 0 shows "1" with AppHelper's style for 0.
        holder.setImageResource(R.id.rank_style, AppHelper.getStyleResId(holder.getAdapterPosition()));
        holder.setText(R.id.rank_po, "" + String.valueOf(holder.getAdapterPosition() + 1));

        holder.setText(R.id.gname, item.getGameName());
        holder.setText(R.id.gtext, item.getGameDesc());
        holder.setText(R.id.tags, joinTags(item.getHasGameLabels()));

        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRankItemClick(item);
            }
        });
    }

    /**
     * Appends each tag followed by four spaces, so ["RPG", "Online"] becomes "RPG    Online    "
     * with trailing spaces; an empty list gives "".
     */
    public String joinTags(List<String> tags) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String item : tags) {
            stringBuffer.append(item + "    ");
        }
        return stringBuffer.toString();
    }
}
