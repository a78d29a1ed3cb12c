/*
 * Binds search results to rows showing the game icon and game name, and passes the tapped item to
 * a SearchGameListener. The icon goes through ImageLoadUtils.loadImageWithTransform with the
 * argument 12.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchGameResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class SearchGameListAdapter extends BaseQuickAdapter<SearchGameResponse.DataDTO, BaseViewHolder> {

    public SearchGameListener listener;

    public SearchGameListAdapter(int layoutResId, @Nullable List<SearchGameResponse.DataDTO> data, SearchGameListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchGameResponse.DataDTO item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.iv_game_icon), item.getGameIcon(), 12);
        // Unlike the other rows in this package, the name is passed without an empty-string
        // prefix, so it is not converted to text first.
        holder.setText(R.id.tv, item.getGameName());
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the click happens, so it must be non-null by the
                // time a row is tapped.
                listener.onItemClick(item);
            }
        });
    }

    public interface SearchGameListener{
        void onItemClick(SearchGameResponse.DataDTO item);
    }
}
