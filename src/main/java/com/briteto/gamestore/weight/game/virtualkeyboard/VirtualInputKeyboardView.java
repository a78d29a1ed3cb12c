/*
 * A text-input keyboard inflated into a black ConstraintLayout, whose key clicks are registered
 * through a VirtualKeyboardDelegate. Two Groups, g1 and g2, hold alternative key sets: the simple
 * and id_5 keys show g1, and the detail key shows g2. The shift key only flips the shifted flag.
 * The id_5 key is sized from the screen width.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.briteto.gamestore.R;

import util.ScreenUtil;
import util.DensityUtil;

import kotlin.Unit;

import com.briteto.gamestore.weight.game.virtualkeyboard.OnVirtualKeyboardListener;
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualKeyboardParams;

public class VirtualInputKeyboardView extends ConstraintLayout {
    public Group g1, g2;
    public boolean shifted = false;
    public VirtualKeyboardDelegate keyboardDelegate;

    public VirtualInputKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualInputKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    private Unit onKeyClick(View v) {
        switch (v.getId()) {
            case R.id.s_shift:
                // Only the flag changes here; nothing in this class redraws keys from it.
                shifted = !shifted;
                break;
            case R.id.s_simple:
            case R.id.id_5:
                // Hiding one group before showing the other leaves exactly one key set visible
                // after each switch.
                g2.setVisibility(GONE);
                g1.setVisibility(VISIBLE);
                break;
            case R.id.s_detail:
                g1.setVisibility(GONE);
                g2.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        return null;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    public final void initViews(Context context) {
        setBackgroundColor(getResources().getColor(R.color.black));
        setPadding(0, 0, 0, DensityUtil.dp2px(13));
        inflate(context, R.layout.layout_keyboard_input, this);

        Button v = findViewById(R.id.id_5);
        ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        if (llp != null) {
            int pd = DensityUtil.dp2px(5);
            // Fits nine keys with ten 5dp gaps across the screen: with a 1080 px screen and 15 px
            // gaps, (1080 - 150) / 9 = 103 px.
            llp.width = (ScreenUtil.getScreenWidth() - 10 * pd) / 9;
        }

        // Looked up after inflation; onKeyClick relies on these being set before any click
        // arrives.
        g1 = findViewById(R.id.g1);
        g2 = findViewById(R.id.g2);

        keyboardDelegate = new VirtualKeyboardDelegate(this, new VirtualKeyboardParams());
        keyboardDelegate.setOnKeyClickListener(this::onKeyClick, -1, R.id.s_shift, R.id.s_back, R.id.s_language,
                R.id.s_done, R.id.s_detail, R.id.s_simple, R.id.id_5);
    }

    public void setOnVirtualKeyboardListener(OnVirtualKeyboardListener listener) {
        if (keyboardDelegate != null) {
            keyboardDelegate.setOnVirtualKeyboardListener(listener);
        }
    }
}
