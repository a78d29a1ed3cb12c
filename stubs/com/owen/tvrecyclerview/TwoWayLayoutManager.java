package com.owen.tvrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for TvRecyclerView's TwoWayLayoutManager (not served by the registry): a layout manager that
 * lays items out in one of two directions.
 */
public abstract class TwoWayLayoutManager extends LinearLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public TwoWayLayoutManager(Context context, Orientation orientation) {
        // This stub builds on LinearLayoutManager; TvRecyclerView's own class extends
        // RecyclerView.LayoutManager directly.
        super(context, orientation == Orientation.VERTICAL ? VERTICAL : HORIZONTAL, false);
    }
}
