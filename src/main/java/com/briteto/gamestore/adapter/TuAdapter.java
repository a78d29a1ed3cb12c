/*
 * Binds recommended-game tiles on the index page: a transformed image, the title, and an optional
 * online date cut down to month and day. Tapping a tile sends the item's jump id to the listener
 * passed at construction. The item count comes straight from the data list.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.ImageLoadUtils;

import java.util.List;
import com.briteto.gamestore.R;

public class TuAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {

    public JumpIdListener listener;

    public TuAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data, JumpIdListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        ImageLoadUtils.loadImageWithTransform(mContext,(ImageView) holder.getView(R.id.iv_image),item.getImg(),24);
        // A null or empty online time hides the date row as INVISIBLE, which keeps its space in
        // the layout, unlike GONE.
        if (item.getOnline_time() != null && item.getOnline_time().length() > 0) {
            holder.getView(R.id.ll_online_time)
                    .setVisibility(View.VISIBLE);
            // Show only the month and day of the online date
            String[] dateInfo = item.getOnline_time().split(" ");
            if (dateInfo.length > 0) {
                // Only the text before the first space is split on "-". A value shaped like
                // YYYY-MM-DD hh:mm yields MM-DD, and any other shape leaves tv_time unchanged.
                String[] dateTime = dateInfo[0].split("-");
                if (dateTime.length == 3) {
                    holder.setText(R.id.tv_time, dateTime[1] + "-" + dateTime[2]);
                }
            }
        }else{
            holder.getView(R.id.ll_online_time).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_name, "" + item.getTitle());


        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onJumpIdClick(item.getJump_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the data list size alone, with no header, footer or empty-view rows added.
        return getData().size();
    }

    /**
     * Receives the tapped tile's jump id as given by the item.
     */
    public interface JumpIdListener {
        public void onJumpIdClick(String id);
    }
}
