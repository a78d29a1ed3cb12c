/*
 * Builds its tags once per setAdapter call and keeps the selected positions in a set shared by
 * every tag's click handler. A click first toggles the position, which sends the select listener a
 * copy of the set, and then calls the tag click listener. Both listeners are read at click time,
 * so they can be set before or after the adapter.
 */
package com.briteto.gamestore.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose children are the tags of its adapter; a tap on a tag goes to the tag click
 * listener with the tag's position. A tap also selects the tag, or unselects it when it is selected,
 * and the select listener gets the positions then selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosList);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces every tag with the adapter's views. */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Positions from an earlier adapter would point at the wrong tags, so the selection starts
        // empty. The select listener is not told about this clearing.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewOf(adapter, i);
            // A final copy of i is captured by the click lambda, so each tag reports its own
            // position and not the loop's last value.
            final int position = i;
            tag.setOnClickListener(v -> {
                toggle(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    /**
     * This generic helper ties the item's type to the adapter's, which a call through the wildcard
     * field alone cannot do.
     */
    private <T> View viewOf(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    private void toggle(int position) {
        // remove returns false when the position was not selected, so this one call chooses
        // between unselect and select. From {1}, a tap on 1 gives {} and a tap on 2 gives {1, 2}.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        if (onSelectListener != null) {
            // A copy is sent, so a listener that keeps or changes the set does not alter the
            // layout's own selection.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
