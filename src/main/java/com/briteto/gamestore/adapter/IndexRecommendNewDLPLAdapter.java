/*
 * Binds one game per row from the recommend response: title and description text, an icon loaded
 * through loadImageWithTransform with 24 or a placeholder image, and a tap on item_layout passed
 * to the listener given at construction. IndexVipZoneNewAdapter uses it for both its one-column
 * and two-column grids.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class IndexRecommendNewDLPLAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {
    /**
     * Must be non-null before any row is tapped, because the click handler calls it without a
     * check.
     */
    public OnDlplItemClickListener clickListener;
    public IndexRecommendNewDLPLAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data,OnDlplItemClickListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        // Concatenating with "" turns a null title or description into the text "null".
        helper.setText(R.id.game_name, "" + item.getTitle());
        helper.setText(R.id.game_titles, "" + item.getDesc());
        // The placeholder branch also keeps a recycled row from showing the previous game's icon.
        if (item.getImg()!=null && !item.getImg().equals("")){
            ImageLoadUtils.loadImageWithTransform(mContext,((ImageView) helper.getView(R.id.game_icon)),item.getImg(),24);
        }else {
            ((ImageView) helper.getView(R.id.game_icon)).setImageResource(R.mipmap.ic_unname_game);
        }
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }
    public interface OnDlplItemClickListener{
        void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto);
    }
}
