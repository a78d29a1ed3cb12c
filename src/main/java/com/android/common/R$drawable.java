/*
 * Maps names to int identifiers in a holder that cannot be instantiated and has no behaviour. Two
 * kinds of field sit side by side. Most have a literal initializer and are compile-time constants
 * that javac copies into every class that reads them. ic_empty_picture and ic_image_loading are
 * blank finals filled in by the static block when the class is initialized, so readers fetch those
 * two from this class at run time. All values, including the two set in the static block, ascend
 * with the alphabetical order of the names, from 2131230822 to 2131232268, and none repeats.
 */
package com.android.common;

/**
 * Final, with a private constructor; everything is reached statically. Its binary name matches
 * that of a nested class drawable inside a class R of this package.
 */
public final class R$drawable {

    /**
     * Private, so no instance can be made from outside; every field is static, so an instance
     * would add nothing.
     */
    private R$drawable() {
    }

    /**
     * This is the lowest value in the class. From here through abc_vector_test the values step by
     * exactly one, from 2131230822 to 2131230901, across eighty consecutive fields. A rename that
     * moves a field out of alphabetical position breaks only that ordering, not the code, since
     * Java does not require it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230822;
    public static final int abc_action_bar_item_background_material = 2131230823;
    public static final int abc_btn_borderless_material = 2131230824;
    public static final int abc_btn_check_material = 2131230825;
    public static final int abc_btn_check_material_anim = 2131230826;
    /**
     * The _000 and _015 fields are two distinct constants, 2131230827 and 2131230828. Nothing in
     * this class links them as a sequence, so arithmetic that steps from one to the other depends
     * only on their current adjacent values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230827;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230828;
    public static final int abc_btn_colored_material = 2131230829;
    public static final int abc_btn_default_mtrl_shape = 2131230830;
    public static final int abc_btn_radio_material = 2131230831;
    public static final int abc_btn_radio_material_anim = 2131230832;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230833;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230834;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230835;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230836;
    public static final int abc_cab_background_internal_bg = 2131230837;
    public static final int abc_cab_background_top_material = 2131230838;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230839;
    public static final int abc_control_background_material = 2131230840;
    public static final int abc_dialog_material_background = 2131230841;
    public static final int abc_edit_text_material = 2131230842;
    public static final int abc_ic_ab_back_material = 2131230843;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230844;
    public static final int abc_ic_clear_material = 2131230845;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230846;
    public static final int abc_ic_go_search_api_material = 2131230847;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230848;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230849;
    public static final int abc_ic_menu_overflow_material = 2131230850;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230851;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230852;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230853;
    public static final int abc_ic_search_api_material = 2131230854;
    public static final int abc_ic_voice_search_api_material = 2131230855;
    public static final int abc_item_background_holo_dark = 2131230856;
    public static final int abc_item_background_holo_light = 2131230857;
    public static final int abc_list_divider_material = 2131230858;
    public static final int abc_list_divider_mtrl_alpha = 2131230859;
    public static final int abc_list_focused_holo = 2131230860;
    public static final int abc_list_longpressed_holo = 2131230861;
    public static final int abc_list_pressed_holo_dark = 2131230862;
    public static final int abc_list_pressed_holo_light = 2131230863;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230864;
    public static final int abc_list_selector_background_transition_holo_light = 2131230865;
    public static final int abc_list_selector_disabled_holo_dark = 2131230866;
    public static final int abc_list_selector_disabled_holo_light = 2131230867;
    public static final int abc_list_selector_holo_dark = 2131230868;
    public static final int abc_list_selector_holo_light = 2131230869;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230870;
    public static final int abc_oval_shape_white = 2131230871;
    public static final int abc_popup_background_mtrl_mult = 2131230872;
    public static final int abc_ratingbar_indicator_material = 2131230873;
    public static final int abc_ratingbar_material = 2131230874;
    public static final int abc_ratingbar_small_material = 2131230875;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230876;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230877;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230878;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230879;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230880;
    public static final int abc_seekbar_thumb_material = 2131230881;
    public static final int abc_seekbar_tick_mark_material = 2131230882;
    public static final int abc_seekbar_track_material = 2131230883;
    public static final int abc_spinner_mtrl_am_alpha = 2131230884;
    public static final int abc_spinner_textfield_background_material = 2131230885;
    public static final int abc_star_black_48dp = 2131230886;
    public static final int abc_star_half_black_48dp = 2131230887;
    public static final int abc_switch_thumb_material = 2131230888;
    public static final int abc_switch_track_mtrl_alpha = 2131230889;
    public static final int abc_tab_indicator_material = 2131230890;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230891;
    public static final int abc_text_cursor_material = 2131230892;
    public static final int abc_text_select_handle_left_mtrl = 2131230893;
    public static final int abc_text_select_handle_middle_mtrl = 2131230894;
    public static final int abc_text_select_handle_right_mtrl = 2131230895;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230896;
    public static final int abc_textfield_default_mtrl_alpha = 2131230897;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230898;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230899;
    public static final int abc_textfield_search_material = 2131230900;
    public static final int abc_vector_test = 2131230901;
    /**
     * Values jump here from 2131230901 to 2131230918, but the ascending order holds across the
     * jump. Code should refer to fields by name rather than assume the values are contiguous.
     */
    public static final int avd_hide_password = 2131230918;
    public static final int avd_show_password = 2131230919;
    public static final int brvah_sample_footer_loading = 2131230933;
    public static final int brvah_sample_footer_loading_progress = 2131230934;
    public static final int btn_checkbox_checked_mtrl = 2131230936;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230937;
    public static final int btn_checkbox_unchecked_mtrl = 2131230938;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230939;
    public static final int btn_radio_off_mtrl = 2131230940;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230941;
    public static final int btn_radio_on_mtrl = 2131230942;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230943;
    public static final int btn_reload = 2131230944;
    public static final int circle_drawable = 2131230985;
    public static final int circle_drawable_pressed = 2131230986;
    public static final int design_fab_background = 2131231079;
    public static final int design_ic_visibility = 2131231080;
    public static final int design_ic_visibility_off = 2131231081;
    public static final int design_password_eye = 2131231082;
    public static final int design_snackbar_background = 2131231083;
    public static final int dot_selector = 2131231096;
    public static final int error = 2131231101;
    public static final int fanhui_icon = 2131231104;
    /**
     * ic_arrow_back is 2131231369 and the next field, ic_clock_black_24dp, is 2131231396. The two
     * static-block fields below fall between that and ic_keyboard_black_24dp at 2131231416, so the
     * ascending order spans both kinds of field.
     */
    public static final int ic_arrow_back = 2131231369;
    public static final int ic_clock_black_24dp = 2131231396;
    /**
     * Blank final: Java's definite-assignment rule requires the static block to assign it exactly
     * once, so deleting that assignment or adding a second one is a compile error. Because it is
     * not a constant variable, it cannot appear as a switch case label or an annotation element
     * value, and readers pick up a changed value without being recompiled.
     */
    public static final int ic_empty_picture;
    /**
     * Follows the same pattern as ic_empty_picture. Its value, 2131231415, is one below
     * ic_keyboard_black_24dp's 2131231416, which keeps it in the class-wide ascending order.
     */
    public static final int ic_image_loading;
    public static final int ic_keyboard_black_24dp = 2131231416;
    public static final int ic_m3_chip_check = 2131231420;
    public static final int ic_m3_chip_checked_circle = 2131231421;
    public static final int ic_m3_chip_close = 2131231422;
    public static final int ic_mtrl_checked_circle = 2131231429;
    public static final int ic_mtrl_chip_checked_black = 2131231430;
    public static final int ic_mtrl_chip_checked_circle = 2131231431;
    public static final int ic_mtrl_chip_close_circle = 2131231432;
    public static final int ic_no_content_tip = 2131231435;
    public static final int ic_no_net = 2131231436;
    public static final int ic_success = 2131231466;
    public static final int ic_warm = 2131231481;
    public static final int ic_wifi_off = 2131231483;
    public static final int ic_wrong = 2131231484;
    /**
     * loading, loading_dialog_progressbar and loading_progress are 2131231829, 2131231830 and
     * 2131231832: three distinct constants despite the shared prefix.
     */
    public static final int loading = 2131231829;
    public static final int loading_dialog_progressbar = 2131231830;
    public static final int loading_progress = 2131231832;
    public static final int m3_appbar_background = 2131231838;
    public static final int m3_popupmenu_background_overlay = 2131231839;
    public static final int m3_radiobutton_ripple = 2131231840;
    public static final int m3_selection_control_ripple = 2131231841;
    public static final int m3_tabs_background = 2131231842;
    public static final int m3_tabs_line_indicator = 2131231843;
    public static final int m3_tabs_rounded_line_indicator = 2131231844;
    public static final int m3_tabs_transparent_background = 2131231845;
    public static final int material_cursor_drawable = 2131231846;
    public static final int material_ic_calendar_black_24dp = 2131231847;
    public static final int material_ic_clear_black_24dp = 2131231848;
    public static final int material_ic_edit_black_24dp = 2131231849;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231850;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231851;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231852;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231853;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231854;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231855;
    public static final int mtrl_dialog_background = 2131231860;
    public static final int mtrl_dropdown_arrow = 2131231861;
    public static final int mtrl_ic_arrow_drop_down = 2131231862;
    public static final int mtrl_ic_arrow_drop_up = 2131231863;
    public static final int mtrl_ic_cancel = 2131231864;
    public static final int mtrl_ic_error = 2131231865;
    public static final int mtrl_navigation_bar_item_background = 2131231866;
    public static final int mtrl_popupmenu_background = 2131231867;
    public static final int mtrl_popupmenu_background_overlay = 2131231868;
    public static final int mtrl_tabs_default_indicator = 2131231869;
    public static final int navigation_empty_icon = 2131231872;
    /**
     * no_content_tip is 2131231873 while ic_no_content_tip is 2131231435, so the two similar names
     * refer to different identifiers.
     */
    public static final int no_content_tip = 2131231873;
    public static final int notification_action_background = 2131231874;
    public static final int notification_bg = 2131231875;
    public static final int notification_bg_low = 2131231876;
    public static final int notification_bg_low_normal = 2131231877;
    public static final int notification_bg_low_pressed = 2131231878;
    public static final int notification_bg_normal = 2131231879;
    public static final int notification_bg_normal_pressed = 2131231880;
    public static final int notification_icon_background = 2131231881;
    public static final int notification_template_icon_bg = 2131231882;
    public static final int notification_template_icon_low_bg = 2131231883;
    public static final int notification_tile_bg = 2131231884;
    public static final int notify_panel_notification_icon_bg = 2131231885;
    /**
     * The qmui_ fields run without a break from 2131231908 to 2131231940: thirty-three fields, one
     * value apart, in alphabetical name order.
     */
    public static final int qmui_divider = 2131231908;
    public static final int qmui_divider_bottom_bitmap = 2131231909;
    public static final int qmui_divider_top_bitmap = 2131231910;
    public static final int qmui_icon_checkbox_checked = 2131231911;
    public static final int qmui_icon_checkbox_normal = 2131231912;
    public static final int qmui_icon_checkmark = 2131231913;
    public static final int qmui_icon_chevron = 2131231914;
    public static final int qmui_icon_notify_done = 2131231915;
    public static final int qmui_icon_notify_error = 2131231916;
    public static final int qmui_icon_notify_info = 2131231917;
    public static final int qmui_icon_popup_close = 2131231918;
    public static final int qmui_icon_popup_close_with_bg = 2131231919;
    public static final int qmui_icon_pull_down = 2131231920;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231921;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231922;
    public static final int qmui_icon_scroll_bar = 2131231923;
    public static final int qmui_icon_switch_checked = 2131231924;
    public static final int qmui_icon_switch_normal = 2131231925;
    public static final int qmui_icon_tip_new = 2131231926;
    public static final int qmui_icon_topbar_back = 2131231927;
    public static final int qmui_popup_arrow_down = 2131231928;
    public static final int qmui_popup_bg = 2131231929;
    public static final int qmui_s_checkbox = 2131231930;
    public static final int qmui_s_icon_switch = 2131231931;
    public static final int qmui_s_list_item_bg_1 = 2131231932;
    public static final int qmui_s_list_item_bg_2 = 2131231933;
    public static final int qmui_s_switch_thumb = 2131231934;
    public static final int qmui_s_switch_track = 2131231935;
    public static final int qmui_switch_thumb = 2131231936;
    public static final int qmui_switch_thumb_checked = 2131231937;
    public static final int qmui_switch_track = 2131231938;
    public static final int qmui_switch_track_checked = 2131231939;
    public static final int qmui_tips_point = 2131231940;
    /**
     * From here to vip the values keep ascending, but the gaps between neighbours vary. For
     * example, shape_loading_dialog at 2131232074 is followed by snackbar_action_bg at 2131232211.
     */
    public static final int selector_gray = 2131231983;
    public static final int selector_guide_bg = 2131231984;
    public static final int shadow_bottom = 2131231993;
    public static final int shadow_left = 2131231994;
    public static final int shadow_right = 2131231995;
    public static final int shadow_top = 2131231996;
    public static final int shape_loading_dialog = 2131232074;
    public static final int snackbar_action_bg = 2131232211;
    public static final int snackbar_action_bg_focused = 2131232212;
    /**
     * test_custom_background and test_level_drawable are ordinary constants like the rest,
     * 2131232221 and 2131232222, and nothing in this class treats them differently.
     */
    public static final int test_custom_background = 2131232221;
    public static final int test_level_drawable = 2131232222;
    public static final int tooltip_frame_dark = 2131232225;
    public static final int tooltip_frame_light = 2131232226;
    public static final int toux2 = 2131232227;
    public static final int tv_rounded_corners = 2131232247;
    /**
     * This is the highest value in the class, 2131232268. Any new field needs a number that no
     * other field here uses.
     */
    public static final int vip = 2131232268;

    // Assigned at class initialization so the values are not compile-time constants.
    static {
        // The value 2131231409 lies between ic_clock_black_24dp (2131231396) and ic_image_loading
        // (2131231415), matching the field's alphabetical position.
        ic_empty_picture = 2131231409;
        // The value 2131231415 is assigned after ic_empty_picture. The order of the two
        // assignments does not matter, since neither reads the other.
        ic_image_loading = 2131231415;
    }
}
