/*
 * Provides a text button for an editable custom control layout that hands its data, dragging and
 * layout work to a CustomLayoutViewDelegate built around itself. The view's onLayout and
 * onSizeChanged callbacks reach the delegate after the superclass has run, so the delegate sees
 * the final bounds. applyLayout first lets the delegate position the view. It then uses
 * KeyLabelHelper to set the label from the view data and to scale the text size by the data's zoom
 * and type.
 */
package com.briteto.gamestore.weight.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.customLayout.ViewData;
import com.briteto.gamestore.weight.game.custom.CustomLayoutViewDelegate;

import app.gamepad.KeyLabelHelper;

import app.layout.CustomLayoutView;

public class BaseRemovableButton extends AppCompatButton implements CustomLayoutView {

    /**
     * Initialised with the field, before the constructor body runs, so the setViewType call in the
     * constructor already has a delegate.
     */
    public final CustomLayoutViewDelegate delegate = new CustomLayoutViewDelegate(this, null);

    public BaseRemovableButton(@NonNull Context context) {
        this(context, null);
    }

    public BaseRemovableButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setAllCaps(false);
        // Every button gets view type 0; the image-view counterpart leaves this to callers of
        // setViewType.
        delegate.setViewType(0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setDraggable(boolean draggable) {
        // Passing null removes the delegate's touch listener, so the button can no longer be
        // dragged.
        setOnTouchListener(draggable ? delegate.getTouchListener() : null);
    }


    @NonNull
    @Override
    public ViewData getViewData() {
        return delegate.getViewData();
    }

    @Override
    public void applyLayout(float globalScale, float width, float height, float ratio, boolean controlVisible) {
        delegate.applyLayout(this, globalScale, width, height, ratio, controlVisible);
        KeyLabelHelper keyLabelHelper = KeyLabelHelper.INSTANCE;
        // The factor depends on the view data's zoom multiple and type, and it scales the base
        // text size set below.
        float scaleFactor = keyLabelHelper.getScaleFactor(getViewData().getZoomMultiple(), getViewData().getType());

        keyLabelHelper.applyKeyLabel(getViewData(), this, getViewData().getBtnText());

        // The base size is 14sp times the factor; for example, a factor of 1.5 gives 21sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scaleFactor);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The delegate is told the new bounds only after the superclass has finished laying out.
        delegate.onLayout(left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is forwarded after super so the delegate works with the view's new width and
        // height.
        delegate.onSizeChanged(w, h);
    }

    @Override
    public void setCustomViewData(@NonNull CustomLayoutBean.ViewData viewData) {
        delegate.setCustomViewData(viewData);
    }

}
