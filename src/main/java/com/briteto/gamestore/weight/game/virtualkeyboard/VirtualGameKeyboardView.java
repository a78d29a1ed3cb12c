/*
 * A vertical keyboard panel inflated from a layout, with dividers before, between and after its
 * rows, whose key handling goes through a VirtualKeyboardDelegate. The only key this class handles
 * itself is btn1, which shows or hides the ll1 section and marks its own selected state. release
 * and the listener setter pass through to the delegate.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.briteto.gamestore.R;

import kotlin.Unit;

import com.briteto.gamestore.weight.game.virtualkeyboard.OnVirtualKeyboardListener;
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualKeyboardParams;

public class VirtualGameKeyboardView extends LinearLayout {

    public VirtualKeyboardDelegate keyboardDelegate;

    public VirtualGameKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualGameKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static Unit onToggleClicked(Button btn, LinearLayout ll, View v) {
        if (v.getId() == R.id.btn1) {
            // The new state is the inverse of the current one, and the same value drives
            // selection, colour and visibility, so the three stay in step.
            boolean isSelected = !btn.isSelected();
            btn.setSelected(isSelected);
            btn.setBackgroundColor(Color.parseColor(isSelected ? "#AAA6A6" : "#85000000"));
            ll.setVisibility(isSelected ? VISIBLE : GONE);
        }
        // Returns null as the Kotlin Unit result the lambda expects.
        return null;
    }

    @SuppressLint("UseCompatLoadingForDrawables, NonConstantResourceId")
    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_divider_line2));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);

        // Inflated into this view before the lookups, because btn1 and ll1 come from this layout.
        inflate(context, R.layout.layout_keyboard_controller, this);
        Button btn = findViewById(R.id.btn1);
        LinearLayout ll = findViewById(R.id.ll1);

        keyboardDelegate = new VirtualKeyboardDelegate(this, new VirtualKeyboardParams());
        keyboardDelegate.setOnKeyClickListener(v -> onToggleClicked(btn, ll, v), R.id.btn1);
    }

    public void release() {
        if (keyboardDelegate != null) {
            keyboardDelegate.release();
        }
    }

    public void setOnVirtualKeyboardListener(OnVirtualKeyboardListener listener) {
        if (keyboardDelegate != null) {
            keyboardDelegate.setOnVirtualKeyboardListener(listener);
        }
    }
}
