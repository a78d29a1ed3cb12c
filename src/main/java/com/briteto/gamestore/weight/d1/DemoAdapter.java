/*
 * Shows a list of game images in a RecyclerView, loading each image URL with Glide and rounding
 * its corners through RoundedTransform. Every position gets the same view type, taken from the
 * public viewType field, which picks one of two item layouts when holders are created. At bind
 * time each item view is tagged with its position. The adapter is also the click listener for
 * every item view and forwards the tagged position to the optional OnItemClickListener2.
 */
package com.briteto.gamestore.weight.d1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;

import com.bumptech.glide.Glide;
import transform.RoundedTransform;

public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Read by getItemCount and onBindViewHolder, so it must be assigned before the adapter is
     * attached to a RecyclerView.
     */
    public List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> games;
    /**
     * Used for the Glide request and the RoundedTransform, so it must be set before the first
     * bind.
     */
    public Context context;
    static private Random random = new Random();


    /**
     * May stay null, in which case item clicks are ignored.
     */
    public OnItemClickListener2 listener;

    public interface OnItemClickListener2{
        void onItemClick(View view, int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(View parent) {
            super(parent);
                    TextView text=parent.findViewById(R.id.tv_val);
                    image=parent.findViewById(R.id.iv_image);

        }
    }
    public void onBindViewHolder(ViewHolder paramViewHolder, int paramInt) {


        String gameUrl = games.get(paramInt).getImg();
        new StringBuilder().append("----").append(gameUrl);
        // onClick 通过 getTag 读取 position
        paramViewHolder.itemView.setTag(paramInt);


        RequestOptions options=new RequestOptions()
                .transform(new RoundedTransform(context,10));
        Glide.with(context).load(gameUrl).optionalCenterCrop()
                .apply(options)
                .into(paramViewHolder.image);
    }

    @Override
    public DemoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // A viewType of 0 inflates item_index_dream; any other value inflates item_dream_list.
        if (viewType==0)
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_dream, viewGroup, false);
        }else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dream_list, viewGroup, false);
        }
        // Holders are created once and reused, so the adapter registers a single listener here
        // instead of one per bind.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return games.size();
    }


    /**
     * Returned for every position, so set it before the list is first laid out to get the intended
     * layout.
     */
    public int viewType=0;
    public int getItemViewType(int position)
    {
        return viewType;
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            //注意这里使用getTag方法获取position
            listener.onItemClick(v,(Integer) v.getTag());
        }
    }
}
