/*
 * A ConstraintLayout container that can be placed, sized and dragged inside a custom layout,
 * passing every placement call and layout callback to its own CustomLayoutViewDelegate. The
 * constructor gives the delegate view type 3. setDragEnabled installs the delegate's drag listener
 * as the view's touch listener, or removes it. onLayout and onSizeChanged report the final frame
 * and size to the delegate only after the superclass has laid out, so the delegate sees the values
 * the view actually got.
 */
package com.briteto.gamestore.weight.game.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;

import app.layout.CustomLayoutView;

public class BaseRemovableDirectionView extends ConstraintLayout implements CustomLayoutView {

    /**
     * Created with this view as its owner. As a field initializer it already exists when the
     * constructor body calls setViewType.
     */
    public final CustomLayoutViewDelegate delegate = new CustomLayoutViewDelegate(this, null);

    public BaseRemovableDirectionView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRemovableDirectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        delegate.setViewType(3);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setDragEnabled(boolean enable) {
        setOnTouchListener(enable ? delegate.getDragTouchListener() : null);
    }

    @NonNull
    @Override
    public ViewData getViewData() {
        return delegate.getViewData();
    }

    @Override
    public void applyDelegateBounds(float widthPercent, float heightPercent, float leftPercent, float topPercent, boolean editable) {
        delegate.applyBounds(this, widthPercent, heightPercent, leftPercent, topPercent, editable);
    }

    public void setRemovalLayout(int width, int height, int left, int top, int right, int bottom, boolean editable) {
        delegate.applyLayout(this, width, height, left, top, right, bottom);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        delegate.onLayout(left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.onSizeChanged(w, h);
    }

    @Override
    public void setCustomViewData(@NonNull CustomLayoutBean.ViewData viewData) {
        delegate.setCustomViewData(viewData);
    }
}
