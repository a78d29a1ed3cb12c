/*
 * A subclass of TvRecyclerView that only passes its constructor through; all list and focus
 * behaviour comes from the parent.
 */
package com.belbevan.gamestore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The store's up-and-down lists, moved through with the remote.
 */
public class VerticalRecyclerView extends TvRecyclerView {
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
