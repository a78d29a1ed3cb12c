/*
 * Turns each entry of the public types list into one of five view types and inflates a matching
 * home-page layout for it. getItemViewType translates the stored value, and onCreateViewHolder
 * picks the layout and holder class for the result. onBindViewHolder only reads the view type and
 * sets no data, so every row shows its layout as inflated. The types list must be assigned before
 * the adapter is asked for its count.
 */
package com.briteto.gamestore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never assigned in this class; getItemCount and getItemViewType read it directly, so it must
     * be set from outside before the adapter is used.
     */
    public List<Integer> types;

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {



        // Stored value to view type: 0 gives 2, 1 gives 3, 2 gives 1, 3 gives 4, 4 gives 5. Any
        // other value, for example 7, falls back to 1 and is shown like a 2.
        if (types.get(position) == 1) {
            return 3;
        } else if (types.get(position) == 0) {
            return 2;
        } else if (types.get(position) == 2) {
            return 1;
        } else if (types.get(position) == 3) {
            return 4;
        } else if (types.get(position) == 4) {
            return 5;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type from getItemViewType has its own layout: 3 the banner, 2 the icon grid, 1
        // the horizontal line, 4 the recommend block, 5 the tab page. Since that method only
        // returns 1 to 5, the final branch is not reached from it.
        if (viewType == 3) {


            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrec_banner, parent, false);
            return new ThreeViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrec_nine_ico, parent, false);
            return new TwoViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrec_line_h, parent, false);
            return new OneViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrec_recommen, parent, false);
            return new FourViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indexper_rec, parent, false);
            return new FiveViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * The holder classes only wrap the inflated view, giving each view type its own holder class.
     */
    public class OneViewHolder extends RecyclerView.ViewHolder {
        public OneViewHolder(View view) {
            super(view);
        }
    }

    public class TwoViewHolder extends RecyclerView.ViewHolder {
        public TwoViewHolder(View view) {
            super(view);
        }
    }

    public class ThreeViewHolder extends RecyclerView.ViewHolder {
        public ThreeViewHolder(View view) {
            super(view);
        }
    }

    public class FourViewHolder extends RecyclerView.ViewHolder {
        public FourViewHolder(View view) {
            super(view);
        }
    }


    public class FiveViewHolder extends RecyclerView.ViewHolder {
        public FiveViewHolder(View view) {
            super(view);
            TabLayout tablayout = view.findViewById(R.id.tab);
            ViewPager viewpager = view.findViewById(R.id.viewpager);
        }
    }
}
