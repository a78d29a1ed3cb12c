/*
 * Feeds a youth banner with game screenshots. onCreateHolder inflates banner_game_detail and
 * BannerViewHolder caches its views. onBindView loads each image with a transform value of 20 and
 * sends taps on the item layout to a BannerClickListener. Both the context and the listener come
 * from the constructor and are kept for later binds.
 */
package com.briteto.gamestore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.youth.banner.adapter.BannerAdapter;
import com.briteto.gamestore.bean.GameDetailResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class GameDetailBannerAdapter extends BannerAdapter<GameDetailResponse.DataDTO.HasGameImgsDTO, GameDetailBannerAdapter.BannerViewHolder> {
    /**
     * This context is used by onBindView for image loading, not the parent's context.
     */
    public Context context;
    public BannerClickListener listener;

    public GameDetailBannerAdapter(List<GameDetailResponse.DataDTO.HasGameImgsDTO> mDatas, Context context, BannerClickListener listener) {
        super(mDatas);
        this.context = context;
        this.listener = listener;

    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView inside the banner attaches each item view
        // itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_game_detail, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, GameDetailResponse.DataDTO.HasGameImgsDTO gameImage, int position, int bannerSize) {
        //加载圆角
        ImageLoadUtils.loadImageWithTransform(context, holder.image, gameImage.getImg(), 20);
        // The listener captures the gameImage bound here, so a recycled holder reports the current
        // image.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onBannerClick(gameImage);
            }
        });

    }

    /**
     * Looks up the view ids once per holder so that binding does not repeat findViewById.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout itemLayout;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            TextView textView = view.findViewById(R.id.tv_tit_bo);
            itemLayout = view.findViewById(R.id.item_layout);

        }
    }

    /**
     * Receives the image entry behind the tapped banner page.
     */
    public interface BannerClickListener {
        void onBannerClick(GameDetailResponse.DataDTO.HasGameImgsDTO gameImage);

    }
}
