/*
 * Gives a RockerView the same delegate wiring as the direction view, so a joystick can be placed
 * and dragged in a custom layout. Its view type is chosen from the inherited drawableType.
 * Enabling or disabling drag also toggles the rocker's removable state, so both switches change
 * together.
 */
package com.briteto.gamestore.weight.game.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.weight.game.RockerView;

import app.layout.CustomLayoutView;

public class BaseRemovableRockerView extends RockerView implements CustomLayoutView {

    public final CustomLayoutViewDelegate delegate = new CustomLayoutViewDelegate(this, null);

    public BaseRemovableRockerView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRemovableRockerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // drawableType is read from RockerView after its constructor has run: 0 maps to view type
        // 1, and any other value maps to 2.
        delegate.setViewType(drawableType == 0 ? 1 : 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setDragEnabled(boolean enable) {
        setOnTouchListener(enable ? delegate.getDragTouchListener() : null);
        // Kept in step with the touch listener: removable is true exactly while the drag listener
        // is installed.
        setRemovable(enable);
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
