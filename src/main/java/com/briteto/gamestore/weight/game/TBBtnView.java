/*
 * Styles a BaseRemovableButton as centred 14 sp text in translucent white. When the width is not
 * exact, it sizes the button as a square of 72 dp, or 79 dp for four specific button ids.
 */
package com.briteto.gamestore.weight.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.briteto.gamestore.R;

import util.DensityUtil;

public class TBBtnView extends BaseRemovableButton {

    public TBBtnView(Context context) {
        this(context, null);
    }

    public TBBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initStyle();
    }

    /**
     * Declared final so the constructor's call cannot reach a subclass override; both constructors
     * end up running it.
     */
    public final void initStyle() {
        setGravity(Gravity.CENTER);
        setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The alpha byte C7 is 199 of 255, about 78% opaque.
        setTextColor(Color.parseColor("#C7FFFFFF"));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        if (modeWidth != MeasureSpec.EXACTLY) {
            // fixed square size unless the width is exact
            int mLanPlayBtnWidth = 72;
            if (getId() == R.id.btn_lan_help
                    || getId() == R.id.btn_lan_screenshot
                    || getId() == R.id.btn_lan_record
                    || getId() == R.id.btn_lan_settings) {
                mLanPlayBtnWidth = 79;
            }

            int width = DensityUtil.dp2px(getContext(), mLanPlayBtnWidth);
            // The height spec is not consulted here, so in this branch the button is always
            // square.
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
