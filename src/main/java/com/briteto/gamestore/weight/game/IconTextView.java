/*
 * Builds a horizontal, centered row with an icon followed by a text label. The icon stays hidden
 * until setIvIcon sets an image. A layout listener on the text keeps the icon square and as tall
 * as the text, and the color setter tints the text and icon together.
 */
package com.briteto.gamestore.weight.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class IconTextView extends LinearLayout {

    public TextView text;
    public ImageView icon;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The icon is added first so it sits to the left of the text, and it takes no space while
        // it is GONE.
        icon = new ImageView(getContext());
        icon.setAdjustViewBounds(true);
        icon.setVisibility(GONE);
        addView(icon);

        text = new TextView(getContext());
        addView(text);
        text.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // On each text layout change, the icon becomes a square matching the text height;
                // for example, text 48 px high gives a 48×48 icon.
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.height = text.getHeight();
                layoutParams.width = text.getHeight();
                icon.setLayoutParams(layoutParams);
            }
        });
    }

    public void setIvIcon(int resource){
        icon.setVisibility(VISIBLE);
        icon.setImageResource(resource);
    }

    public void setTvText(CharSequence charSequence){
        text.setText(charSequence);
    }

    public void setIconPadding(int padding){
        // Padding on the text's left side acts as the gap between the icon and the text.
        text.setPadding(padding, 0, 0, 0);
    }

    public CharSequence getTvText(){
        return text.getText();
    }

    public void setTvTextColor(int color){
        text.setTextColor(color);
        // The color filter tints the icon with the same color as the text.
        icon.setColorFilter(color);
    }

    public void setTvTextSize(int size){
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
