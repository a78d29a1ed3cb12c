package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for TvRecyclerView (not served by the registry): a RecyclerView for remote-control focus.
 * Its rows take focus; a row that gains focus is reported as selected, the row that loses it as
 * pre-selected, and a click as an item click. With memory focus on, focus entering the list returns to
 * the row last selected.
 */
public class TvRecyclerView extends RecyclerView {
    private OnItemListener onItemListener;
    private boolean memoryFocus;
    private int selectedPosition = NO_POSITION;

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public TvRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
    }

    public void setOnItemListener(OnItemListener listener) {
        onItemListener = listener;
    }

    public void setMemoryFocus(boolean memoryFocus) {
        this.memoryFocus = memoryFocus;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        child.setFocusable(true);
        // Listeners the adapter put on the row stay; the list's own go on rows that have none.
        if (child.getOnFocusChangeListener() == null) {
            child.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int position = getChildLayoutPosition(v);
                    if (hasFocus) {
                        selectedPosition = position;
                    }
                    if (position == NO_POSITION || onItemListener == null) {
                        return;
                    }
                    if (hasFocus) {
                        onItemListener.onItemSelected(TvRecyclerView.this, v, position);
                    } else {
                        onItemListener.onItemPreSelected(TvRecyclerView.this, v, position);
                    }
                }
            });
        }
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getChildLayoutPosition(v);
                    if (position != NO_POSITION && onItemListener != null) {
                        onItemListener.onItemClick(TvRecyclerView.this, v, position);
                    }
                }
            });
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (memoryFocus && selectedPosition != NO_POSITION) {
            LayoutManager manager = getLayoutManager();
            View last = manager == null ? null : manager.findViewByPosition(selectedPosition);
            if (last != null && last.requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
