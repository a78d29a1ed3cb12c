/*
 * Provides an image view for the editable custom control layout, using the same delegate
 * forwarding as the removable button. Unlike the button, it leaves the view type to callers
 * through setViewType. Its applyLayout only delegates and does no label or text-size work.
 * setBounds passes edge values and offsets straight to the delegate.
 */
package com.briteto.gamestore.weight.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.weight.game.custom.CustomLayoutViewDelegate;

import app.layout.CustomLayoutView;

public class BaseRemovableImageView extends AppCompatImageView implements CustomLayoutView {

    public final CustomLayoutViewDelegate delegate = new CustomLayoutViewDelegate(this, null);

    public BaseRemovableImageView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRemovableImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * No type is set in the constructor, so callers must set one; otherwise the delegate keeps
     * whatever default it has.
     */
    public void setViewType(int viewType) {
        delegate.setViewType(viewType);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setDraggable(boolean draggable) {
        setOnTouchListener(draggable ? delegate.getTouchListener() : null);
    }

    /**
     * Only the four edges and two offsets reach the delegate; the gameSettings flag is not passed
     * on. Note the edge order is top, right, bottom, left.
     */
    public void setBounds(int top, int right, int bottom, int left, int offsetX, int offsetY, boolean gameSettings) {
        delegate.setBounds(this, top, right, bottom, left, offsetX, offsetY);
    }

    @NonNull
    @Override
    public ViewData getViewData() {
        return delegate.getViewData();
    }

    @Override
    public void applyLayout(float globalScale, float width, float height, float ratio, boolean controlVisible) {
        // Only the delegate positions this view; no label or text scaling applies to an image.
        delegate.applyLayout(this, globalScale, width, height, ratio, controlVisible);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The delegate is told the final bounds after the superclass layout.
        delegate.onLayout(left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate receives the new size after the superclass has handled it.
        delegate.onSizeChanged(w, h);
    }


    @Override
    public void setCustomViewData(@NonNull CustomLayoutBean.ViewData viewData) {
        delegate.setCustomViewData(viewData);
    }
}
