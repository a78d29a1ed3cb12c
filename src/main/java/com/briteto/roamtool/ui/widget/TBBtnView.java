/*
 * Styles a button as a semi-transparent dark pill with centred 15sp white text and a border that
 * turns light blue while pressed. Both constructors run init, which sets sizing, text and the
 * state-list background from getBackgroundPressed. Buttons whose id is tb_back or tb_start keep
 * their own background.
 */
package com.briteto.roamtool.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.briteto.gamestore.Tools.gametool.ShapeUtil;
import com.briteto.gamestore.weight.game.BaseRemovableButton;
import com.briteto.roamtool.R;

public class TBBtnView extends BaseRemovableButton {
    public TBBtnView(Context context) {
        super(context);
        init();
    }

    public TBBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Zeroing both the TextView and View minimum sizes lets the button shrink to its content
        // instead of keeping the default button minimums.
        setMinWidth(0);
        setMinHeight(0);
        setMinimumWidth(0);
        setMinimumHeight(0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        int pressedColor = Color.parseColor("#FFFFFF");
        ShapeUtil.createColorPress(ShapeUtil.STATE_PRESSED, "#db5335",
                "#ffffff");
        setTextColor(pressedColor);
        if (getId() != R.id.tb_back && getId() != R.id.tb_start) {
            setBackground(getBackgroundPressed());
        }
    }

    /**
     * The two radial-gradient drawables differ only in stroke colour. A 360dp corner radius fully
     * rounds the ends at any usual height, which gives a pill or circle shape.
     */
    private StateListDrawable getBackgroundPressed() {
        GradientDrawable mPressedGradientDrawable = new GradientDrawable();
        mPressedGradientDrawable.setGradientCenter(0.5f, 0.5f);
        mPressedGradientDrawable.setColors(new int[]{Color.parseColor("#66000000"), Color.parseColor("#55000000"), Color.parseColor("#44000000")});
        mPressedGradientDrawable.setGradientRadius(1.0f);
        mPressedGradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        mPressedGradientDrawable.setCornerRadius(dip2px(360));
        mPressedGradientDrawable.setStroke(dip2px(1), Color.parseColor("#67CCFF"));


        GradientDrawable mUnPressedGradientDrawable = new GradientDrawable();
        mUnPressedGradientDrawable.setGradientCenter(0.5f, 0.5f);
        mUnPressedGradientDrawable.setColors(new int[]{Color.parseColor("#66000000"), Color.parseColor("#55000000"), Color.parseColor("#44000000")});
        mUnPressedGradientDrawable.setGradientRadius(1.0f);
        mUnPressedGradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        mUnPressedGradientDrawable.setCornerRadius(dip2px(360));
        mUnPressedGradientDrawable.setStroke(dip2px(1), Color.parseColor("#ffffff"));


        StateListDrawable stateDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the empty-state fallback must be
        // added after the pressed entry, or it would match in every state.
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, mPressedGradientDrawable);
        //正常shape
        stateDrawable.addState(new int[]{}, mUnPressedGradientDrawable);
        return stateDrawable;
    }

    /**
     * Converts dp to whole pixels with rounding. At density 2.75, 1dp gives 2.75 + 0.5 = 3.25,
     * which truncates to 3 px.
     */
    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
