package com.owen.tvrecyclerview.widget;

import android.content.Context;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

/**
 * Stand-in for TvRecyclerView's ListLayoutManager (not served by the registry): a single row or column.
 */
public class ListLayoutManager extends TwoWayLayoutManager {

    public ListLayoutManager(Context context, Orientation orientation) {
        super(context, orientation);
    }
}
