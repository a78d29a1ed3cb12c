/*
 * Supplies pages to a banner widget. Each page inflates the default banner layout, loads the
 * item's image cropped into the image view and hides the title text. A tap on the page container
 * is forwarded to the BannerClickListener with that page's bean. The context passed to the
 * constructor is used only for image loading.
 */
package com.briteto.gamestore.adapter.togethernew;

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
import com.briteto.gamestore.bean.TogetherRoomNewTopListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class TogetherNewTopBannerAdapter extends BannerAdapter<TogetherRoomNewTopListResponse.DataBean.BannerBean, TogetherNewTopBannerAdapter.BannerViewHolder> {
    public Context context;
    public BannerClickListener clickListener;


    public TogetherNewTopBannerAdapter(List<TogetherRoomNewTopListResponse.DataBean.BannerBean> data, Context context, BannerClickListener clickListener) {
        super(data);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_default, parent, false));
    }


    @Override
    public void onBindView(BannerViewHolder holder, TogetherRoomNewTopListResponse.DataBean.BannerBean data, int position, int size) {
        // A null image URL becomes the string "null". The 18 is passed to the crop loader.
        ImageLoadUtils.loadImageWithCrop(context, holder.image, "" + data.getImage_url(), 18);
        // The title is hidden on every bind, so pages show only the image.
        holder.text.setVisibility(View.GONE);
        // The listener is replaced on each bind so it refers to the current page's data.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBannerClick(data);
            }
        });

    }


    /**
     * The three child views are looked up once, when the holder is created, so binding does no
     * further view searches. Being an inner class, each holder keeps a reference to its adapter.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public RelativeLayout container;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.tv_banner_title);
            container = view.findViewById(R.id.rl_container);
        }
    }


    public interface BannerClickListener {
        void onBannerClick(TogetherRoomNewTopListResponse.DataBean.BannerBean bean);
    }
}
