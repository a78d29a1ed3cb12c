package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class TuAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {

    public JumpIdListener listener;

    public TuAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data, JumpIdListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        ImageLoadUtils.loadImageWithTransform(mContext,(ImageView) holder.getView(2131297364),item.getImg(),24);
        // A null or empty online_time hides the badge with INVISIBLE. Unlike GONE, this keeps the
        // badge's layout space.
        if (item.getOnline_time() != null && item.getOnline_time().length() > 0) {
            holder.getView(2131298222)
                    .setVisibility(View.VISIBLE);
            // Show only the month and day of the online date
            String[] dateInfo = item.getOnline_time().split(" ");
            if (dateInfo.length > 0) {
                // Example: "yyyy-MM-dd HH:mm:ss" yields the parts yyyy, MM and dd. Only MM-dd is
                // shown.
                String[] dateTime = dateInfo[0].split("-");
                // Any other shape of date leaves the text unset while the badge stays visible.
                if (dateTime.length == 3) {
                    holder.setText(2131299412, dateTime[1] + "-" + dateTime[2]);
                }
            }
        }else{
            holder.getView(2131298222).setVisibility(View.INVISIBLE);
        }
        holder.setText(2131299299, "" + item.getTitle());


        holder.getView(2131298036).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump id is passed through unchanged and may be null.
                listener.onJumpIdClick(item.getJump_id());
            }
        });

    }

    /**
     * Reports only the data size, replacing the base adapter's own count.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    public interface JumpIdListener {
        public void onJumpIdClick(String id);
    }
}
