/*
 * Maps drawable names to the int ids that Android resource lookups take. It is made only of public
 * static final int fields and a private constructor. Most fields carry a constant initializer, so
 * any class that reads one gets the number copied in when that class is compiled. Changing such a
 * value here reaches those readers only after they are rebuilt. Three fields, bravonor_sdk_close,
 * bravonor_sdk_logo and yaoyiyao, are blank finals set in the static block, so readers fetch them
 * at run time, and the first such read runs class initialization. Every field is final, so the
 * class has no mutable state and needs no call order.
 */
package com.bravonor.adsdk;

/**
 * Holds the integer ids of drawable resources under package com.bravonor.adsdk. Every value has the
 * form 0x7F08EEEE: package byte 0x7F, type byte 0x08, and a 16-bit entry index. For example,
 * 2131231491 is 0x7F080303, which is entry 0x0303 (771) of type 0x08. The ids must match the
 * resource table packaged with the app, because the runtime looks a drawable up by this number and
 * not by the field name.
 */
public final class R$drawable
{
    /**
     * Blank final with no initializer. The static block sets it to 2131231490, entry 0x0302, the
     * lowest of the bravonor_sdk_ ids. The compiler requires exactly one assignment to it in that
     * block, so deleting or duplicating that line stops the build rather than leaving the field at
     * zero.
     */
    public static final int bravonor_sdk_close;
    /**
     * Unlike bravonor_sdk_close above it, this field has a constant initializer, so 2131231491 is
     * copied into each class that reads it. Editing the number here without rebuilding those
     * classes leaves them using the old id.
     */
    public static final int bravonor_sdk_close_web = 2131231491;
    /**
     * This is also a blank final assigned in the static block, with the value 2131231492. It sits
     * between bravonor_sdk_close_web at 2131231491 and bravonor_sdk_logo_blue at 2131231493, so the
     * four bravonor_sdk_ entries occupy the contiguous range 2131231490 through 2131231493.
     */
    public static final int bravonor_sdk_logo;
    /**
     * 2131231493 minus the 0x7F080000 base of 2131230720 is 773, entry 0x0305, the top of the
     * bravonor_sdk_ ids. As a constant it is fixed in callers at their compile time, while
     * bravonor_sdk_logo, one below it in value, is read at run time.
     */
    public static final int bravonor_sdk_logo_blue = 2131231493;
    /**
     * At 2131231494, entry 0x0306, this is the next id after bravonor_sdk_logo_blue. The three
     * kjdownload fields below take 2131231495 to 2131231497, entries 0x0307 to 0x0309. The ksad_
     * fields further down resume at 0x030A, so entries 0x0302 through 0x0451 form one gapless run
     * declared in two separate stretches of this list.
     */
    public static final int kj_bg_hotspot = 2131231494;
    public static final int kjdownload_bg_appinfo_dialog = 2131231495;
    public static final int kjdownload_bg_appinfo_dialog_btn = 2131231496;
    public static final int kjdownloader_icon_download = 2131231497;
    /**
     * 2131231943 is entry 1223, 0x04C7, far above the kjdownloader_icon_download id declared just
     * before it, while the abc_ fields further down hold much smaller ids. Declaration order
     * therefore does not follow numeric order, which does not matter because lookups use only each
     * field's value.
     */
    public static final int recmd_blue_bidu = 2131231943;
    /**
     * round_img at 2131231949 (0x04CD) and round_video at 2131231950 (0x04CE) are adjacent. No
     * field here holds 2131231944 through 2131231948, so one id cannot be reached from another by
     * adding an offset across such a gap.
     */
    public static final int round_img = 2131231949;
    public static final int round_video = 2131231950;
    /**
     * 2131232139 less 2131230720 is 1419, entry 0x058B. The digits inside the field name are part
     * of the name and play no role in the id.
     */
    public static final int shape_solid30333333_radius5dp = 2131232139;
    /**
     * tooltip_frame_dark is entry 0x05E1 (1505) and tooltip_frame_light is the next entry, 0x05E2.
     * The tt_ run below starts at 2131232229, and no field here holds 2131232227 or 2131232228.
     */
    public static final int tooltip_frame_dark = 2131232225;
    public static final int tooltip_frame_light = 2131232226;
    /**
     * The 18 tt_appdownloader_ and ttdownloader_ fields run without a gap from 2131232229 to
     * 2131232246, entries 0x05E5 to 0x05F6, rising by one per line. For example,
     * ttdownloader_bg_appinfo_btn is eighth in the run, so its id is 2131232229 plus 7, which is
     * 2131232236.
     */
    public static final int tt_appdownloader_action_bg = 2131232229;
    public static final int tt_appdownloader_action_new_bg = 2131232230;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232231;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232232;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232233;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232234;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232235;
    public static final int ttdownloader_bg_appinfo_btn = 2131232236;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232237;
    public static final int ttdownloader_bg_button_blue_corner = 2131232238;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232239;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232240;
    public static final int ttdownloader_bg_transparent = 2131232241;
    public static final int ttdownloader_bg_white_corner = 2131232242;
    public static final int ttdownloader_dash_line = 2131232243;
    public static final int ttdownloader_icon_back_arrow = 2131232244;
    public static final int ttdownloader_icon_download = 2131232245;
    public static final int ttdownloader_icon_yes = 2131232246;
    /**
     * Blank final that the static block sets to the highest id in this class. Every other field,
     * including the tt_ run just above, holds a smaller number.
     */
    public static final int yaoyiyao;
    /**
     * The abc_ fields hold the lowest ids in the class, starting here at 2131230822, entry 0x0066
     * (102), and ending at abc_vector_test. Their values rise with declaration order, but not
     * always by one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230822;
    public static final int abc_action_bar_item_background_material = 2131230823;
    public static final int abc_btn_borderless_material = 2131230824;
    public static final int abc_btn_check_material = 2131230825;
    /**
     * 2131230827 follows 2131230825 on the line above, so no field here holds 2131230826. Further
     * skips come after 2131230831, 2131230870, 2131230885 and 2131230892.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230827;
    /**
     * The _000 and _015 suffixes land on consecutive ids, 2131230827 and 2131230828, so a numeric
     * suffix in a name is not an offset into the id range. The same holds for _00001 and _00012
     * further down, at 2131230835 and 2131230836.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230828;
    public static final int abc_btn_colored_material = 2131230829;
    public static final int abc_btn_default_mtrl_shape = 2131230830;
    public static final int abc_btn_radio_material = 2131230831;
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
    /**
     * abc_popup_background_mtrl_mult holds 2131230872, entry 0x0098 (152). The one value below it,
     * 2131230871, belongs to no field here.
     */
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
    /**
     * 2131230888, entry 0x00A8 (168), is three above the 2131230885 on the line before, so two
     * values between them hold no field in this class.
     */
    public static final int abc_switch_thumb_material = 2131230888;
    public static final int abc_switch_track_mtrl_alpha = 2131230889;
    public static final int abc_tab_indicator_material = 2131230890;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230891;
    public static final int abc_text_cursor_material = 2131230892;
    /**
     * This id, 2131230896 (0x00B0), is four above abc_text_cursor_material's 2131230892, the
     * largest step inside the abc_ fields. The remaining abc_ fields then rise by one each up to
     * abc_vector_test.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230896;
    public static final int abc_textfield_default_mtrl_alpha = 2131230897;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230898;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230899;
    public static final int abc_textfield_search_material = 2131230900;
    /**
     * abc_vector_test, entry 0x00B5 (181), is the last abc_ id. The next value held by any field
     * here is gdt_ic_back's 2131231311, which is 410 higher.
     */
    public static final int abc_vector_test = 2131230901;
    /**
     * The 28 gdt_ fields take 2131231311 through 2131231338, entries 0x024F to 0x026A, one step
     * per line with no gaps. For example, gdt_ic_pause is the twentieth, so it holds 2131231311
     * plus 19, which is 2131231330.
     */
    public static final int gdt_ic_back = 2131231311;
    public static final int gdt_ic_browse = 2131231312;
    public static final int gdt_ic_download = 2131231313;
    public static final int gdt_ic_enter_fullscreen = 2131231314;
    public static final int gdt_ic_exit_fullscreen = 2131231315;
    public static final int gdt_ic_express_back_to_port = 2131231316;
    public static final int gdt_ic_express_close = 2131231317;
    public static final int gdt_ic_express_enter_fullscreen = 2131231318;
    public static final int gdt_ic_express_pause = 2131231319;
    public static final int gdt_ic_express_play = 2131231320;
    public static final int gdt_ic_express_volume_off = 2131231321;
    public static final int gdt_ic_express_volume_on = 2131231322;
    public static final int gdt_ic_gesture_arrow_down = 2131231323;
    public static final int gdt_ic_gesture_arrow_right = 2131231324;
    public static final int gdt_ic_gesture_hand = 2131231325;
    public static final int gdt_ic_native_back = 2131231326;
    public static final int gdt_ic_native_download = 2131231327;
    public static final int gdt_ic_native_volume_off = 2131231328;
    public static final int gdt_ic_native_volume_on = 2131231329;
    public static final int gdt_ic_pause = 2131231330;
    public static final int gdt_ic_play = 2131231331;
    public static final int gdt_ic_progress_thumb_normal = 2131231332;
    public static final int gdt_ic_replay = 2131231333;
    public static final int gdt_ic_seekbar_background = 2131231334;
    public static final int gdt_ic_seekbar_progress = 2131231335;
    public static final int gdt_ic_video_detail_close = 2131231336;
    public static final int gdt_ic_volume_off = 2131231337;
    public static final int gdt_ic_volume_on = 2131231338;
    /**
     * The 328 ksad_ fields continue the kjdownloader_ numbering at 2131231498, entry 0x030A. They
     * rise by one per line to 2131231825, entry 0x0451, with no gap. Inserting or removing a field
     * in the middle of this run would not renumber the others, since each value is written out on
     * its own line.
     */
    public static final int ksad_ad_dislike_bottom = 2131231498;
    public static final int ksad_ad_dislike_gray = 2131231499;
    public static final int ksad_ad_dislike_white = 2131231500;
    public static final int ksad_app_score_gray = 2131231501;
    public static final int ksad_app_score_half = 2131231502;
    public static final int ksad_app_score_yellow = 2131231503;
    public static final int ksad_arrow_left = 2131231504;
    public static final int ksad_author_icon_bg = 2131231505;
    public static final int ksad_compliance_view_bg = 2131231506;
    public static final int ksad_coupon_dialog_action_btn_bg = 2131231507;
    public static final int ksad_coupon_dialog_bg = 2131231508;
    public static final int ksad_default_app_icon = 2131231509;
    public static final int ksad_download_progress_mask_bg = 2131231510;
    public static final int ksad_draw_bottom_bg = 2131231511;
    public static final int ksad_draw_card_close = 2131231512;
    public static final int ksad_draw_card_white_bg = 2131231513;
    public static final int ksad_draw_concert_light_bg = 2131231514;
    public static final int ksad_draw_convert_light_press = 2131231515;
    public static final int ksad_draw_convert_light_unpress = 2131231516;
    public static final int ksad_draw_convert_normal_bg = 2131231517;
    public static final int ksad_draw_download_progress = 2131231518;
    public static final int ksad_feed_app_download_before_bg = 2131231519;
    public static final int ksad_feed_download_progress = 2131231520;
    public static final int ksad_feed_immerse_image_bg = 2131231521;
    public static final int ksad_ic_arrow_right = 2131231522;
    public static final int ksad_ic_fire = 2131231523;
    public static final int ksad_ic_reflux_recommend = 2131231524;
    public static final int ksad_ic_rotate_line = 2131231525;
    public static final int ksad_ic_rotate_phone = 2131231526;
    public static final int ksad_ic_shake_hand = 2131231527;
    public static final int ksad_ic_shake_phone = 2131231528;
    public static final int ksad_icon_auto_close = 2131231529;
    public static final int ksad_install_tips_bg = 2131231530;
    public static final int ksad_install_tips_btn_install_bg = 2131231531;
    public static final int ksad_install_tips_ic_close = 2131231532;
    public static final int ksad_interstitial_actionbar_app_progress = 2131231533;
    public static final int ksad_interstitial_btn_bg = 2131231534;
    public static final int ksad_interstitial_btn_voice = 2131231535;
    public static final int ksad_interstitial_close = 2131231536;
    public static final int ksad_interstitial_mute = 2131231537;
    public static final int ksad_interstitial_playable_timer_bg = 2131231538;
    public static final int ksad_interstitial_toast_bg = 2131231539;
    public static final int ksad_interstitial_toast_logo = 2131231540;
    public static final int ksad_interstitial_unmute = 2131231541;
    public static final int ksad_interstitial_video_play = 2131231542;
    public static final int ksad_jinniu_light_sweep = 2131231543;
    public static final int ksad_ksad_reward_btn_blue_bg = 2131231544;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131231545;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131231546;
    public static final int ksad_kwai_loading_view_gradient = 2131231547;
    public static final int ksad_kwai_loading_view_gray = 2131231548;
    public static final int ksad_kwai_loading_view_live = 2131231549;
    public static final int ksad_kwai_loading_view_white = 2131231550;
    public static final int ksad_live_top_back = 2131231551;
    public static final int ksad_loading_entry = 2131231552;
    public static final int ksad_logo_gray = 2131231553;
    public static final int ksad_logo_white = 2131231554;
    public static final int ksad_message_toast_2_bg = 2131231555;
    public static final int ksad_message_toast_bg = 2131231556;
    public static final int ksad_native_video_duration_bg = 2131231557;
    public static final int ksad_navi_back_selector = 2131231558;
    public static final int ksad_navi_close_selector = 2131231559;
    public static final int ksad_navigation_back = 2131231560;
    public static final int ksad_navigation_back_pressed = 2131231561;
    public static final int ksad_navigation_close = 2131231562;
    public static final int ksad_navigation_close_pressed = 2131231563;
    public static final int ksad_notification_control_btn_bg_checked = 2131231564;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231565;
    public static final int ksad_notification_default_icon = 2131231566;
    public static final int ksad_notification_install_bg = 2131231567;
    public static final int ksad_notification_progress = 2131231568;
    public static final int ksad_notification_small_icon = 2131231569;
    public static final int ksad_page_close = 2131231570;
    public static final int ksad_photo_default_author_icon = 2131231571;
    public static final int ksad_play_again_dialog_img = 2131231572;
    public static final int ksad_play_again_dialog_img_bg = 2131231573;
    public static final int ksad_playable_pre_tips_bg = 2131231574;
    public static final int ksad_reflux_actionbar_bg = 2131231575;
    public static final int ksad_reflux_card_cover = 2131231576;
    public static final int ksad_reflux_card_divider = 2131231577;
    public static final int ksad_reflux_left_app_download_before_bg = 2131231578;
    public static final int ksad_reflux_left_download_progress = 2131231579;
    public static final int ksad_reflux_title_bg = 2131231580;
    public static final int ksad_reflux_top_app_download_before_bg = 2131231581;
    public static final int ksad_reflux_top_download_progress = 2131231582;
    /**
     * The four refresh frame series (gradient, grey, live and white) hold 40 frames each and sit
     * back to back. Frame n of series k, with k counting from 0 for gradient up to 3 for white,
     * has id 2131231583 + 40k + n. For ksad_refresh_live_017 that is 2131231583 + 80 + 17, which
     * is 2131231680.
     */
    public static final int ksad_refresh_gradient_000 = 2131231583;
    public static final int ksad_refresh_gradient_001 = 2131231584;
    public static final int ksad_refresh_gradient_002 = 2131231585;
    public static final int ksad_refresh_gradient_003 = 2131231586;
    public static final int ksad_refresh_gradient_004 = 2131231587;
    public static final int ksad_refresh_gradient_005 = 2131231588;
    public static final int ksad_refresh_gradient_006 = 2131231589;
    public static final int ksad_refresh_gradient_007 = 2131231590;
    public static final int ksad_refresh_gradient_008 = 2131231591;
    public static final int ksad_refresh_gradient_009 = 2131231592;
    public static final int ksad_refresh_gradient_010 = 2131231593;
    public static final int ksad_refresh_gradient_011 = 2131231594;
    public static final int ksad_refresh_gradient_012 = 2131231595;
    public static final int ksad_refresh_gradient_013 = 2131231596;
    public static final int ksad_refresh_gradient_014 = 2131231597;
    public static final int ksad_refresh_gradient_015 = 2131231598;
    public static final int ksad_refresh_gradient_016 = 2131231599;
    public static final int ksad_refresh_gradient_017 = 2131231600;
    public static final int ksad_refresh_gradient_018 = 2131231601;
    public static final int ksad_refresh_gradient_019 = 2131231602;
    public static final int ksad_refresh_gradient_020 = 2131231603;
    public static final int ksad_refresh_gradient_021 = 2131231604;
    public static final int ksad_refresh_gradient_022 = 2131231605;
    public static final int ksad_refresh_gradient_023 = 2131231606;
    public static final int ksad_refresh_gradient_024 = 2131231607;
    public static final int ksad_refresh_gradient_025 = 2131231608;
    public static final int ksad_refresh_gradient_026 = 2131231609;
    public static final int ksad_refresh_gradient_027 = 2131231610;
    public static final int ksad_refresh_gradient_028 = 2131231611;
    public static final int ksad_refresh_gradient_029 = 2131231612;
    public static final int ksad_refresh_gradient_030 = 2131231613;
    public static final int ksad_refresh_gradient_031 = 2131231614;
    public static final int ksad_refresh_gradient_032 = 2131231615;
    public static final int ksad_refresh_gradient_033 = 2131231616;
    public static final int ksad_refresh_gradient_034 = 2131231617;
    public static final int ksad_refresh_gradient_035 = 2131231618;
    public static final int ksad_refresh_gradient_036 = 2131231619;
    public static final int ksad_refresh_gradient_037 = 2131231620;
    public static final int ksad_refresh_gradient_038 = 2131231621;
    public static final int ksad_refresh_gradient_039 = 2131231622;
    /**
     * grey_000 at 2131231623 is one above gradient_039's 2131231622, and grey_039 ends at
     * 2131231662, which matches series k = 1 of the frame formula.
     */
    public static final int ksad_refresh_grey_000 = 2131231623;
    public static final int ksad_refresh_grey_001 = 2131231624;
    public static final int ksad_refresh_grey_002 = 2131231625;
    public static final int ksad_refresh_grey_003 = 2131231626;
    public static final int ksad_refresh_grey_004 = 2131231627;
    public static final int ksad_refresh_grey_005 = 2131231628;
    public static final int ksad_refresh_grey_006 = 2131231629;
    public static final int ksad_refresh_grey_007 = 2131231630;
    public static final int ksad_refresh_grey_008 = 2131231631;
    public static final int ksad_refresh_grey_009 = 2131231632;
    public static final int ksad_refresh_grey_010 = 2131231633;
    public static final int ksad_refresh_grey_011 = 2131231634;
    public static final int ksad_refresh_grey_012 = 2131231635;
    public static final int ksad_refresh_grey_013 = 2131231636;
    public static final int ksad_refresh_grey_014 = 2131231637;
    public static final int ksad_refresh_grey_015 = 2131231638;
    public static final int ksad_refresh_grey_016 = 2131231639;
    public static final int ksad_refresh_grey_017 = 2131231640;
    public static final int ksad_refresh_grey_018 = 2131231641;
    public static final int ksad_refresh_grey_019 = 2131231642;
    public static final int ksad_refresh_grey_020 = 2131231643;
    public static final int ksad_refresh_grey_021 = 2131231644;
    public static final int ksad_refresh_grey_022 = 2131231645;
    public static final int ksad_refresh_grey_023 = 2131231646;
    public static final int ksad_refresh_grey_024 = 2131231647;
    public static final int ksad_refresh_grey_025 = 2131231648;
    public static final int ksad_refresh_grey_026 = 2131231649;
    public static final int ksad_refresh_grey_027 = 2131231650;
    public static final int ksad_refresh_grey_028 = 2131231651;
    public static final int ksad_refresh_grey_029 = 2131231652;
    public static final int ksad_refresh_grey_030 = 2131231653;
    public static final int ksad_refresh_grey_031 = 2131231654;
    public static final int ksad_refresh_grey_032 = 2131231655;
    public static final int ksad_refresh_grey_033 = 2131231656;
    public static final int ksad_refresh_grey_034 = 2131231657;
    public static final int ksad_refresh_grey_035 = 2131231658;
    public static final int ksad_refresh_grey_036 = 2131231659;
    public static final int ksad_refresh_grey_037 = 2131231660;
    public static final int ksad_refresh_grey_038 = 2131231661;
    public static final int ksad_refresh_grey_039 = 2131231662;
    /**
     * live_000 at 2131231663 begins the third series, and its frames end at 2131231702, entry
     * 0x03D6 (982).
     */
    public static final int ksad_refresh_live_000 = 2131231663;
    public static final int ksad_refresh_live_001 = 2131231664;
    public static final int ksad_refresh_live_002 = 2131231665;
    public static final int ksad_refresh_live_003 = 2131231666;
    public static final int ksad_refresh_live_004 = 2131231667;
    public static final int ksad_refresh_live_005 = 2131231668;
    public static final int ksad_refresh_live_006 = 2131231669;
    public static final int ksad_refresh_live_007 = 2131231670;
    public static final int ksad_refresh_live_008 = 2131231671;
    public static final int ksad_refresh_live_009 = 2131231672;
    public static final int ksad_refresh_live_010 = 2131231673;
    public static final int ksad_refresh_live_011 = 2131231674;
    public static final int ksad_refresh_live_012 = 2131231675;
    public static final int ksad_refresh_live_013 = 2131231676;
    public static final int ksad_refresh_live_014 = 2131231677;
    public static final int ksad_refresh_live_015 = 2131231678;
    public static final int ksad_refresh_live_016 = 2131231679;
    public static final int ksad_refresh_live_017 = 2131231680;
    public static final int ksad_refresh_live_018 = 2131231681;
    public static final int ksad_refresh_live_019 = 2131231682;
    public static final int ksad_refresh_live_020 = 2131231683;
    public static final int ksad_refresh_live_021 = 2131231684;
    public static final int ksad_refresh_live_022 = 2131231685;
    public static final int ksad_refresh_live_023 = 2131231686;
    public static final int ksad_refresh_live_024 = 2131231687;
    public static final int ksad_refresh_live_025 = 2131231688;
    public static final int ksad_refresh_live_026 = 2131231689;
    public static final int ksad_refresh_live_027 = 2131231690;
    public static final int ksad_refresh_live_028 = 2131231691;
    public static final int ksad_refresh_live_029 = 2131231692;
    public static final int ksad_refresh_live_030 = 2131231693;
    public static final int ksad_refresh_live_031 = 2131231694;
    public static final int ksad_refresh_live_032 = 2131231695;
    public static final int ksad_refresh_live_033 = 2131231696;
    public static final int ksad_refresh_live_034 = 2131231697;
    public static final int ksad_refresh_live_035 = 2131231698;
    public static final int ksad_refresh_live_036 = 2131231699;
    public static final int ksad_refresh_live_037 = 2131231700;
    public static final int ksad_refresh_live_038 = 2131231701;
    public static final int ksad_refresh_live_039 = 2131231702;
    /**
     * white_000 at 2131231703 starts the last series, whose final frame, white_039 at 2131231742,
     * is entry 0x03FE (1022).
     */
    public static final int ksad_refresh_white_000 = 2131231703;
    public static final int ksad_refresh_white_001 = 2131231704;
    public static final int ksad_refresh_white_002 = 2131231705;
    public static final int ksad_refresh_white_003 = 2131231706;
    public static final int ksad_refresh_white_004 = 2131231707;
    public static final int ksad_refresh_white_005 = 2131231708;
    public static final int ksad_refresh_white_006 = 2131231709;
    public static final int ksad_refresh_white_007 = 2131231710;
    public static final int ksad_refresh_white_008 = 2131231711;
    public static final int ksad_refresh_white_009 = 2131231712;
    public static final int ksad_refresh_white_010 = 2131231713;
    public static final int ksad_refresh_white_011 = 2131231714;
    public static final int ksad_refresh_white_012 = 2131231715;
    public static final int ksad_refresh_white_013 = 2131231716;
    public static final int ksad_refresh_white_014 = 2131231717;
    public static final int ksad_refresh_white_015 = 2131231718;
    public static final int ksad_refresh_white_016 = 2131231719;
    public static final int ksad_refresh_white_017 = 2131231720;
    public static final int ksad_refresh_white_018 = 2131231721;
    public static final int ksad_refresh_white_019 = 2131231722;
    public static final int ksad_refresh_white_020 = 2131231723;
    public static final int ksad_refresh_white_021 = 2131231724;
    public static final int ksad_refresh_white_022 = 2131231725;
    public static final int ksad_refresh_white_023 = 2131231726;
    public static final int ksad_refresh_white_024 = 2131231727;
    public static final int ksad_refresh_white_025 = 2131231728;
    public static final int ksad_refresh_white_026 = 2131231729;
    public static final int ksad_refresh_white_027 = 2131231730;
    public static final int ksad_refresh_white_028 = 2131231731;
    public static final int ksad_refresh_white_029 = 2131231732;
    public static final int ksad_refresh_white_030 = 2131231733;
    public static final int ksad_refresh_white_031 = 2131231734;
    public static final int ksad_refresh_white_032 = 2131231735;
    public static final int ksad_refresh_white_033 = 2131231736;
    public static final int ksad_refresh_white_034 = 2131231737;
    public static final int ksad_refresh_white_035 = 2131231738;
    public static final int ksad_refresh_white_036 = 2131231739;
    public static final int ksad_refresh_white_037 = 2131231740;
    public static final int ksad_refresh_white_038 = 2131231741;
    public static final int ksad_refresh_white_039 = 2131231742;
    /**
     * Numbering goes on straight after the frames: 2131231743 is entry 0x03FF, and the next field
     * takes 0x0400. Crossing 1024 needs nothing special, since the entry part of the id has 16
     * bits and every id here stays below 0x0620.
     */
    public static final int ksad_reward_apk_rating_bar = 2131231743;
    public static final int ksad_reward_apk_stars_divider = 2131231744;
    public static final int ksad_reward_apk_tags_divider = 2131231745;
    public static final int ksad_reward_btn_for_live_bg = 2131231746;
    public static final int ksad_reward_call_bg = 2131231747;
    public static final int ksad_reward_card_bg = 2131231748;
    public static final int ksad_reward_card_close = 2131231749;
    public static final int ksad_reward_card_tag_bg = 2131231750;
    public static final int ksad_reward_deep_task_icon_bg = 2131231751;
    public static final int ksad_reward_deep_task_view_bg = 2131231752;
    public static final int ksad_reward_end_replay = 2131231753;
    public static final int ksad_reward_follow_add = 2131231754;
    public static final int ksad_reward_follow_arrow_down = 2131231755;
    public static final int ksad_reward_follow_arrow_down_orange = 2131231756;
    public static final int ksad_reward_icon_detail = 2131231757;
    public static final int ksad_reward_install_btn_bg = 2131231758;
    public static final int ksad_reward_jinniu_close = 2131231759;
    public static final int ksad_reward_live_app_download_bg = 2131231760;
    public static final int ksad_reward_live_download_progress = 2131231761;
    public static final int ksad_reward_open_land_page_time_bg = 2131231762;
    public static final int ksad_reward_order_card_coupon_divider = 2131231763;
    public static final int ksad_reward_reflux_recommand = 2131231764;
    public static final int ksad_reward_reflux_title_close = 2131231765;
    public static final int ksad_reward_step_big_icon_forground = 2131231766;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131231767;
    public static final int ksad_reward_step_icon_checked = 2131231768;
    public static final int ksad_reward_task_dialog_bg = 2131231769;
    public static final int ksad_rotate_layout_bg = 2131231770;
    public static final int ksad_sdk_logo = 2131231771;
    public static final int ksad_seekbar_btn_slider = 2131231772;
    public static final int ksad_seekbar_btn_slider_gray = 2131231773;
    public static final int ksad_shake_bg = 2131231774;
    public static final int ksad_shake_layout_bg = 2131231775;
    public static final int ksad_skip_view_bg = 2131231776;
    public static final int ksad_splash_actionbar_bg = 2131231777;
    public static final int ksad_splash_float_white_bg = 2131231778;
    public static final int ksad_splash_logo = 2131231779;
    public static final int ksad_splash_logo_bg = 2131231780;
    public static final int ksad_splash_mute = 2131231781;
    public static final int ksad_splash_mute_pressed = 2131231782;
    public static final int ksad_splash_preload = 2131231783;
    public static final int ksad_splash_sound_selector = 2131231784;
    public static final int ksad_splash_unmute = 2131231785;
    public static final int ksad_splash_unmute_pressed = 2131231786;
    public static final int ksad_splash_vplus_close = 2131231787;
    public static final int ksad_star_checked = 2131231788;
    public static final int ksad_star_unchecked = 2131231789;
    public static final int ksad_toast_text = 2131231790;
    public static final int ksad_trend_panel_item_cover_bg = 2131231791;
    public static final int ksad_tube_cover_bg = 2131231792;
    public static final int ksad_tube_episode_cover_bg = 2131231793;
    public static final int ksad_video_actionbar_app_progress = 2131231794;
    public static final int ksad_video_actionbar_cover_bg = 2131231795;
    public static final int ksad_video_actionbar_cover_normal = 2131231796;
    public static final int ksad_video_actionbar_cover_pressed = 2131231797;
    public static final int ksad_video_actionbar_h5_bg = 2131231798;
    public static final int ksad_video_app_12_bg = 2131231799;
    public static final int ksad_video_app_16_bg = 2131231800;
    public static final int ksad_video_app_20_bg = 2131231801;
    public static final int ksad_video_btn_bg = 2131231802;
    public static final int ksad_video_closedialog_bg = 2131231803;
    public static final int ksad_video_install_bg = 2131231804;
    public static final int ksad_video_play = 2131231805;
    public static final int ksad_video_player_back_btn = 2131231806;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231807;
    public static final int ksad_video_player_fullscreen_btn = 2131231808;
    public static final int ksad_video_player_pause_btn = 2131231809;
    public static final int ksad_video_player_pause_center = 2131231810;
    public static final int ksad_video_player_play_btn = 2131231811;
    public static final int ksad_video_player_play_center = 2131231812;
    public static final int ksad_video_progress = 2131231813;
    public static final int ksad_video_progress_normal = 2131231814;
    public static final int ksad_video_reward_deep_task_icon = 2131231815;
    public static final int ksad_video_reward_icon = 2131231816;
    public static final int ksad_video_skip_icon = 2131231817;
    public static final int ksad_video_sound_close = 2131231818;
    public static final int ksad_video_sound_open = 2131231819;
    public static final int ksad_video_sound_selector = 2131231820;
    public static final int ksad_wallpaper_icon = 2131231821;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231822;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231823;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231824;
    /**
     * This field closes the ksad_ run at entry 0x0451. The next id any field holds is 2131231874
     * on the line below, so the 48 values between them hold no field in this class.
     */
    public static final int ksad_web_tip_bar_close_button = 2131231825;
    /**
     * The 12 notification_ and notify_ fields cover 2131231874 to 2131231885, entries 0x0482 to
     * 0x048D, one apart in declaration order. They are the last fields declared but not the
     * highest ids, since recmd_blue_bidu through yaoyiyao all lie above 2131231885.
     */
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
    /**
     * Entry 0x048D (1165) is the final declaration. Only the static block that follows sets any
     * further values, and it sets just the three blank finals.
     */
    public static final int notify_panel_notification_icon_bg = 2131231885;

    // Assigned at class initialization so the values are not inlined as compile-time constants
    static {
        // None of the three assignments reads another field, so their order inside the block does
        // not matter. 2131231490 less the base 2131230720 is 770, entry 0x0302, one below
        // bravonor_sdk_close_web.
        bravonor_sdk_close = 2131231490;
        // The value 2131231492 falls inside the bravonor_sdk_ range, so it has to stay distinct from
        // 2131231491 and 2131231493, which are declared above.
        bravonor_sdk_logo = 2131231492;
        // 2131232281 less 2131230720 is 1561, entry 0x0619. Between it and ttdownloader_icon_yes
        // at 2131232246 lie 34 values that no field here holds.
        yaoyiyao = 2131232281;
    }

    /**
     * A private constructor in a final class means no instance or subclass can be made outside
     * this class. Every member is static, so callers read ids through the class name, as in
     * R$drawable.round_img.
     */
    private R$drawable() {}
}
