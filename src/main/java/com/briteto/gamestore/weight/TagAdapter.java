/*
 * Holds the items of a tag list as an array and leaves it to a subclass to build each tag's view.
 * TagFlowLayout calls getCount, then getItem and getView for each position.
 */
package com.briteto.gamestore.weight;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item, made by getView.
 */
public abstract class TagAdapter<T> {
    private final T[] data;

    public TagAdapter(T[] data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public TagAdapter(List<T> data) {
        this((T[]) data.toArray());
    }

    public int getCount() {
        // A null array counts as no tags.
        return data == null ? 0 : data.length;
    }

    public T getItem(int position) {
        // Valid positions run from 0 to getCount() - 1. There is no bounds check of its own.
        return data[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
