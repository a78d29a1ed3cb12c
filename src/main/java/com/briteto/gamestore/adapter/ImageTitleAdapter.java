/*
 * Feeds a banner carousel. Each slide inflates banner_image_title and loads the game's image
 * through ImageLoadUtils. It then sets the title and description text, and a tap on the slide
 * container goes to the listener passed to the constructor. Holders are created by onCreateHolder
 * and filled by onBindView, which runs again whenever a slide is reused for another item.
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

import com.youth.banner.adapter.BannerAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, ImageTitleAdapter.BannerViewHolder> {

    public OnBannerItemClickListener listener;

    public interface OnBannerItemClickListener {
        void onBannerClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item);
    }

    public ImageTitleAdapter(List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> datas, Context context, OnBannerItemClickListener listener) {
        super(datas);
        this.listener = listener;
    }

    /**
     * Holds the four views of one slide, looked up once when the holder is created so each bind
     * can set them without searching the layout again.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView desc;
        public RelativeLayout container;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The image view is looked up with the app's R.id.image, so banner_image_title
            // must carry a view with that id.
            this.image = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.banner_title);
            this.desc = view.findViewById(R.id.desc);
            this.container = view.findViewById(R.id.container);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's list adds the view itself; passing parent
        // still lets the XML layout params apply.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));

    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item, int position, int size) {
        // The context comes from the image view, so loading uses whichever context inflated this
        // slide.
        ImageLoadUtils.loadImageWithTransform(holder.image.getContext(), holder.image, item.getImg(), 8);
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDesc());

        // A new click listener is set on every bind and replaces the previous one, so a reused
        // holder reports the item it now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClick(item);
            }
        });
    }

}
