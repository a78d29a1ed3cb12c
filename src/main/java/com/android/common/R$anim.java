/*
 * Groups named int identifiers into one holder that cannot be instantiated, so other code can
 * refer to each by a field name instead of a raw number. Every field is public static final with a
 * literal initializer, so each one is a compile-time constant that javac copies into any class
 * that reads it. The class has no methods and no mutable state. Names are in alphabetical order
 * and their values ascend with them, from 2130771968 to 2130772046, with no value repeated.
 */
package com.android.common;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Its binary name is the one a nested class anim inside a class R of
 * this package would have, so the two could not coexist.
 */
public final class R$anim {

    /**
     * Private and empty: the class exists only for its static fields, and no other class can
     * create an instance of it.
     */
    private R$anim() {
    }

    /**
     * Because this is a constant variable, a reader of R$anim.abc_fade_in compiles the number
     * itself into its own class file. If a value here changes and those readers are not
     * recompiled, they keep using the old number.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int act_fade_in_center = 2130771980;
    public static final int act_fade_out_center = 2130771981;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    public static final int decelerate_factor_interpolator = 2130771997;
    public static final int decelerate_low_factor_interpolator = 2130771998;
    public static final int design_bottom_sheet_slide_in = 2130771999;
    public static final int design_bottom_sheet_slide_out = 2130772000;
    public static final int design_snackbar_in = 2130772001;
    public static final int design_snackbar_out = 2130772002;
    /**
     * fade_in is 2130772009 and abc_fade_in is 2130771968, so these similar names are separate
     * identifiers, and swapping one for the other selects a different entry.
     */
    public static final int fade_in = 2130772009;
    public static final int fade_out = 2130772010;
    public static final int fragment_fast_out_extra_slow_in = 2130772011;
    public static final int grow_from_bottom = 2130772012;
    public static final int grow_from_bottomleft_to_topright = 2130772013;
    public static final int grow_from_bottomright_to_topleft = 2130772014;
    public static final int grow_from_top = 2130772015;
    public static final int grow_from_topleft_to_bottomright = 2130772016;
    public static final int grow_from_topright_to_bottomleft = 2130772017;
    public static final int mtrl_bottom_sheet_slide_in = 2130772019;
    public static final int mtrl_bottom_sheet_slide_out = 2130772020;
    public static final int mtrl_card_lowers_interpolator = 2130772021;
    public static final int scale_enter = 2130772023;
    public static final int scale_exit = 2130772024;
    public static final int scale_in_center = 2130772025;
    public static final int scale_out_center = 2130772026;
    public static final int screen_push_left_in = 2130772027;
    public static final int screen_push_left_out = 2130772028;
    public static final int shrink_from_bottom = 2130772029;
    public static final int shrink_from_bottomleft_to_topright = 2130772030;
    public static final int shrink_from_bottomright_to_topleft = 2130772031;
    public static final int shrink_from_top = 2130772032;
    public static final int shrink_from_topleft_to_bottomright = 2130772033;
    public static final int shrink_from_topright_to_bottomleft = 2130772034;
    public static final int slide_in_left = 2130772035;
    public static final int slide_in_right = 2130772036;
    public static final int slide_out_left = 2130772038;
    public static final int slide_out_right = 2130772039;
    public static final int slide_still = 2130772042;
    public static final int swipe_back_enter = 2130772044;
    public static final int swipe_back_exit = 2130772045;
    /**
     * This is the last and highest value in the class. A new entry must take a number that no
     * field above uses, since two names sharing one value could not be told apart by any code that
     * compares them.
     */
    public static final int swipe_back_exit_still = 2130772046;
}
