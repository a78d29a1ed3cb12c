/*
 * Builds drawables and color lists in code: solid or gradient rounded shapes, plus two-state
 * backgrounds and text colors that switch on one view state such as checked, pressed or selected.
 * Each two-state builder pairs that one state with a fallback used for every other state.
 */
package com.briteto.gamestore.Tools.gametool;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

public class ShapeUtil {


    public static GradientDrawable getDrawable(int color, float cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        // A width of 0 skips the stroke, so strokeColor is then ignored.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }


    public static GradientDrawable getGradient(int[] color, float cornerRadius, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        // The colors are spread evenly along the orientation, starting with the first color.
        drawable.setColors(color);
        drawable.setOrientation(orientation);
        return drawable;
    }

    /**
     * Attribute ids to pass as attr_state to the builders below.
     */
    public static int STATE_CHECKED = android.R.attr.state_checked;
    public static int STATE_PRESSED = android.R.attr.state_pressed;
    public static int STATE_SELECTED = android.R.attr.state_selected;

    public static StateListDrawable createBgPress(Context context, int attr_state, int resIdPressed, int resIdNormal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{attr_state}, ContextCompat.getDrawable(context, resIdPressed));
        // The empty state set matches every state, and the first matching entry wins. The fallback
        // must therefore be added after the specific state, or it would always be chosen.
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, resIdNormal));
        return drawable;
    }

    public static StateListDrawable createBgPress(int attr_state, Drawable drawablePressed, Drawable drawableNormal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{attr_state}, drawablePressed);
        drawable.addState(new int[]{}, drawableNormal);
        return drawable;
    }


    public static ColorStateList createColorPress(Context context, int attr_state, int resIdPressed, int resIdNormal) {
        int[] colors = new int[]{  ContextCompat.getColor(context, resIdPressed),  ContextCompat.getColor(context, resIdNormal)};
        int[][] states = new int[2][];
        states[0] = new int[]{attr_state};
        // The same rule applies as for drawables: the empty set comes last, so colors[0] is used
        // in the given state and colors[1] otherwise.
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

    public static ColorStateList createColorPress(int attr_state, String hexColorPressed, String hexColorNormal) {
        int[] colors = new int[]{
                hexColorPressed.startsWith("#") ? Color.parseColor(hexColorPressed) : Color.parseColor(String.format("#%s", hexColorPressed)),
                hexColorNormal.startsWith("#") ? Color.parseColor(hexColorNormal) : Color.parseColor(String.format("#%s", hexColorNormal))};
        int[][] states = new int[2][];
        states[0] = new int[]{attr_state};
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

}
