/*
 * Holds the integer resource IDs for the app's drawable resources, one public static final int per
 * drawable name, so that other code can refer to an image, shape, selector or animation by a named
 * constant instead of a raw number. The class has no methods and no state that changes at run
 * time. Callers read a field and pass the value to platform calls that take a drawable resource
 * ID. Each value is one more than the value before it, from 0x7f080066 to 0x7f080619, so the 1460
 * fields fill an unbroken range with no gaps and no duplicates.
 */
package com.briteto.gamestore;

/**
 * Acts as a final, uninstantiable holder of compile-time constants. Because every field is a
 * static final int set from a literal, the Java compiler copies the number into each class that
 * reads it, instead of loading it from here at run time. If a value here changes, every class that
 * reads it must be recompiled, or it keeps the old number. Each value has the usual packed
 * resource ID layout: package byte in the top 8 bits, type byte in the next 8, and entry index in
 * the low 16.
 */
public final class R$drawable {
  /**
   * Shows how the packed layout works on the first entry. 0x7f080066 splits into package 0x7f,
   * type 0x08 and entry index 0x0066, which is 102. As a signed Java int it is 2131230822
   * (0x7f080000 is 2131230720, plus 102). The top byte, 0x7f, is below 0x80, so every value in
   * this class stays positive and never reaches zero, which the platform uses for "no resource".
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080066;

  public static final int abc_action_bar_item_background_material = 0x7f080067;

  public static final int abc_btn_borderless_material = 0x7f080068;

  public static final int abc_btn_check_material = 0x7f080069;

  /**
   * Places each animated variant right after its static twin, because "_anim" sorts after the base
   * name. abc_btn_check_material is 0x7f080069 and its "_anim" form is 0x7f08006a. The two IDs are
   * separate entries, so code that wants the animated one must name this field, not add one to the
   * other.
   */
  public static final int abc_btn_check_material_anim = 0x7f08006a;

  /**
   * Keeps suffixes like "_000" and "_015" as written; they take consecutive IDs 0x7f08006b and
   * 0x7f08006c. The gap in the suffix numbers has no effect on the IDs, which only step by one per
   * declared field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006c;

  public static final int abc_btn_colored_material = 0x7f08006d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08006e;

  public static final int abc_btn_radio_material = 0x7f08006f;

  public static final int abc_btn_radio_material_anim = 0x7f080070;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080071;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080072;

  /**
   * Orders suffixes such as "_00001" and "_00012" by their characters, and both have five digits,
   * so that order matches numeric order here: 0x7f080073, then 0x7f080074.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080073;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080074;

  public static final int abc_cab_background_internal_bg = 0x7f080075;

  public static final int abc_cab_background_top_material = 0x7f080076;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080077;

  public static final int abc_control_background_material = 0x7f080078;

  public static final int abc_dialog_material_background = 0x7f080079;

  public static final int abc_edit_text_material = 0x7f08007a;

  public static final int abc_ic_ab_back_material = 0x7f08007b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007c;

  public static final int abc_ic_clear_material = 0x7f08007d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007e;

  public static final int abc_ic_go_search_api_material = 0x7f08007f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080080;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080081;

  public static final int abc_ic_menu_overflow_material = 0x7f080082;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080083;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080084;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080085;

  public static final int abc_ic_search_api_material = 0x7f080086;

  public static final int abc_ic_voice_search_api_material = 0x7f080087;

  /**
   * Takes the dark and light holo variants as adjacent IDs for each base name, dark first because
   * "dark" sorts before "light": abc_item_background_holo_dark is 0x7f080088 and the light form is
   * 0x7f080089. The same dark-then-light pairing repeats in the list selector entries below.
   */
  public static final int abc_item_background_holo_dark = 0x7f080088;

  public static final int abc_item_background_holo_light = 0x7f080089;

  public static final int abc_list_divider_material = 0x7f08008a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08008b;

  public static final int abc_list_focused_holo = 0x7f08008c;

  public static final int abc_list_longpressed_holo = 0x7f08008d;

  public static final int abc_list_pressed_holo_dark = 0x7f08008e;

  public static final int abc_list_pressed_holo_light = 0x7f08008f;

  /**
   * Shows that long names change nothing about the layout: the transition selector pair still
   * takes the next two entries, 0x7f080090 and 0x7f080091. An ID's width is fixed at 32 bits
   * whatever the name length.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080090;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080091;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080092;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080093;

  public static final int abc_list_selector_holo_dark = 0x7f080094;

  public static final int abc_list_selector_holo_light = 0x7f080095;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080096;

  public static final int abc_oval_shape_white = 0x7f080097;

  public static final int abc_popup_background_mtrl_mult = 0x7f080098;

  public static final int abc_ratingbar_indicator_material = 0x7f080099;

  public static final int abc_ratingbar_material = 0x7f08009a;

  public static final int abc_ratingbar_small_material = 0x7f08009b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a0;

  public static final int abc_seekbar_thumb_material = 0x7f0800a1;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800a2;

  public static final int abc_seekbar_track_material = 0x7f0800a3;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a4;

  public static final int abc_spinner_textfield_background_material = 0x7f0800a5;

  public static final int abc_star_black_48dp = 0x7f0800a6;

  public static final int abc_star_half_black_48dp = 0x7f0800a7;

  public static final int abc_switch_thumb_material = 0x7f0800a8;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800a9;

  public static final int abc_tab_indicator_material = 0x7f0800aa;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ab;

  public static final int abc_text_cursor_material = 0x7f0800ac;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800ad;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800ae;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800af;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b0;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b1;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b2;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b3;

  public static final int abc_textfield_search_material = 0x7f0800b4;

  /**
   * Ends the "abc_" prefixed block at entry 0x00b5. Counting from 0x7f080066, the block holds 0xb5
   * − 0x66 + 1 = 80 constants. The next field starts a new prefix at 0x7f0800b6 with no gap.
   */
  public static final int abc_vector_test = 0x7f0800b5;

  /**
   * Begins the "action_" entries at 0x7f0800b6. action_audio_selector, action_button,
   * action_face_selector and action_more_selector take 0xb6 through 0xb9 in character order.
   */
  public static final int action_audio_selector = 0x7f0800b6;

  public static final int action_button = 0x7f0800b7;

  public static final int action_face_selector = 0x7f0800b8;

  public static final int action_more_selector = 0x7f0800b9;

  public static final int add_group_member = 0x7f0800ba;

  public static final int add_manually_arrow = 0x7f0800bb;

  public static final int address_button_background = 0x7f0800bc;

  public static final int agree_btn_bg = 0x7f0800bd;

  public static final int alert_bg = 0x7f0800be;

  public static final int amp_banner = 0x7f0800bf;

  public static final int amp_button_bg = 0x7f0800c0;

  public static final int amp_cancel = 0x7f0800c1;

  public static final int amp_logo = 0x7f0800c2;

  public static final int anim_loading = 0x7f0800c3;

  public static final int arrow_right = 0x7f0800c4;

  public static final int avator_big = 0x7f0800c5;

  /**
   * Pairs the hide and show password entries at 0x7f0800c6 and 0x7f0800c7. Any code that swaps
   * between them has to refer to both fields by name, since each is a distinct resource.
   */
  public static final int avd_hide_password = 0x7f0800c6;

  public static final int avd_show_password = 0x7f0800c7;

  /**
   * Runs the "bg_" group from 0x7f0800c8 to 0x7f0800d1, ten entries in character order. Digits and
   * letters inside a name, as in bg_gray_r10, only affect where the entry sorts, not how its
   * number is formed.
   */
  public static final int bg_back_btn_click = 0x7f0800c8;

  public static final int bg_black_side_gray = 0x7f0800c9;

  public static final int bg_black_tran = 0x7f0800ca;

  public static final int bg_custom_layout = 0x7f0800cb;

  public static final int bg_game_live_action_menu = 0x7f0800cc;

  public static final int bg_game_live_create_room_edit = 0x7f0800cd;

  public static final int bg_gray_r10 = 0x7f0800ce;

  public static final int bg_launcher = 0x7f0800cf;

  public static final int bg_sky_blue_r10 = 0x7f0800d0;

  public static final int bg_white_tran77_r5 = 0x7f0800d1;

  public static final int bottom_action_border = 0x7f0800d2;

  public static final int bottom_back = 0x7f0800d3;

  public static final int bottom_sheet_border = 0x7f0800d4;

  /**
   * Gives the two "brvah_" entries adjacent IDs, 0x7f0800d5 and 0x7f0800d6, with the "_progress"
   * variant second because it extends the shorter name.
   */
  public static final int brvah_sample_footer_loading = 0x7f0800d5;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800d6;

  public static final int btn_bg_color = 0x7f0800d7;

  /**
   * Spans eight "btn_checkbox_" and "btn_radio_" entries from 0x7f0800d8 to 0x7f0800df. Each
   * static state sits next to its animation entry in character order, so checked,
   * checked-to-unchecked, unchecked, unchecked-to-checked follow one another.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800d8;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d9;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800da;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800db;

  public static final int btn_radio_off_mtrl = 0x7f0800dc;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800dd;

  public static final int btn_radio_on_mtrl = 0x7f0800de;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800df;

  public static final int btn_reload = 0x7f0800e0;

  /**
   * Sorts "button_bg" ahead of "button_bg_normal" and "button_bg_press", giving 0x7f0800e1, 0xe2
   * and 0xe3. A shorter name that is a prefix of longer ones always comes first in this order.
   */
  public static final int button_bg = 0x7f0800e1;

  public static final int button_bg_normal = 0x7f0800e2;

  public static final int button_bg_press = 0x7f0800e3;

  public static final int button_connect = 0x7f0800e4;

  public static final int button_dialog_shape_negative = 0x7f0800e5;

  public static final int button_dialog_shape_positive = 0x7f0800e6;

  /**
   * Takes the four direction entries in character order, down, left, right, up, at 0x7f0800e7 to
   * 0x7f0800ea. This is not the order of any layout, so code must not step through them by adding
   * to one ID.
   */
  public static final int button_down = 0x7f0800e7;

  public static final int button_left = 0x7f0800e8;

  public static final int button_right = 0x7f0800e9;

  public static final int button_up = 0x7f0800ea;

  public static final int card_network = 0x7f0800eb;

  /**
   * Opens the "chat_" group at 0x7f0800ec. It runs to chat_title_bar_more_menu_serious at
   * 0x7f080103, so 0x103 − 0xec + 1 = 24 entries.
   */
  public static final int chat_back = 0x7f0800ec;

  /**
   * Starts a pattern used many times below: one base name with "_light", "_lively" and "_serious"
   * endings. These sort in that order, so each trio takes three consecutive IDs, here 0x7f0800ed,
   * 0xee and 0xef. Inserting any field before a trio moves all three up together.
   */
  public static final int chat_bubble_other_bg_light = 0x7f0800ed;

  public static final int chat_bubble_other_bg_lively = 0x7f0800ee;

  public static final int chat_bubble_other_bg_serious = 0x7f0800ef;

  public static final int chat_bubble_other_cavity_bg = 0x7f0800f0;

  public static final int chat_bubble_self_bg_light = 0x7f0800f1;

  public static final int chat_bubble_self_bg_lively = 0x7f0800f2;

  public static final int chat_bubble_self_bg_serious = 0x7f0800f3;

  public static final int chat_bubble_self_cavity_bg = 0x7f0800f4;

  /**
   * Places entries with shared prefixes such as chat_divide_line, chat_input_face and
   * chat_other_bg strictly by character, so unrelated names can sit between ones that seem
   * related. Code should look up each by its own field.
   */
  public static final int chat_divide_line = 0x7f0800f5;

  public static final int chat_input_face = 0x7f0800f6;

  public static final int chat_input_keyboard = 0x7f0800f7;

  public static final int chat_input_more = 0x7f0800f8;

  public static final int chat_input_voice = 0x7f0800f9;

  public static final int chat_other_bg = 0x7f0800fa;

  /**
   * Lists the three chat permission icons, camera, file and mic, at 0x7f0800fb to 0x7f0800fd in
   * character order.
   */
  public static final int chat_permission_icon_camera = 0x7f0800fb;

  public static final int chat_permission_icon_file = 0x7f0800fc;

  public static final int chat_permission_icon_mic = 0x7f0800fd;

  public static final int chat_pop_menu_divider = 0x7f0800fe;

  public static final int chat_right_live_group_bg = 0x7f0800ff;

  public static final int chat_time_border = 0x7f080100;

  public static final int chat_title_bar_more_menu_light = 0x7f080101;

  public static final int chat_title_bar_more_menu_lively = 0x7f080102;

  public static final int chat_title_bar_more_menu_serious = 0x7f080103;

  /**
   * Keeps check_box_selected and check_box_unselected at 0x7f080104 and 0x7f080105. They sort
   * ahead of check_nor and checkbox_selector because the underscore in "check_box" has a lower
   * character code than the letter "b" in "checkbox". For the same reason, "check_nor" sorts ahead
   * of "checkbox".
   */
  public static final int check_box_selected = 0x7f080104;

  public static final int check_box_unselected = 0x7f080105;

  public static final int check_nor = 0x7f080106;

  public static final int checkbox_selector = 0x7f080107;

  public static final int circle = 0x7f080108;

  public static final int circle_drawable = 0x7f080109;

  public static final int circle_drawable_pressed = 0x7f08010a;

  public static final int circle_sky_blue_2_orange = 0x7f08010b;

  public static final int circular_shadow = 0x7f08010c;

  public static final int color_cursor = 0x7f08010d;

  public static final int common_full_open_on_phone = 0x7f08010e;

  /**
   * Starts a run of sign-in button entries under the "common_" prefix, from 0x7f08010f to
   * 0x7f080120, so 18 entries. In each colour set, the plain name sorts first, then "_focused",
   * "_normal" and "_normal_background".
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08010f;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080110;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080111;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080112;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080113;

  public static final int common_google_signin_btn_icon_light = 0x7f080114;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080115;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080116;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080117;

  public static final int common_google_signin_btn_text_dark = 0x7f080118;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080119;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08011a;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08011b;

  public static final int common_google_signin_btn_text_disabled = 0x7f08011c;

  public static final int common_google_signin_btn_text_light = 0x7f08011d;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08011e;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08011f;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080120;

  /**
   * Holds three contact icons, each with light, lively and serious endings, so 3 × 3 = 9 entries
   * from 0x7f080121 to 0x7f080129. The black list trio starts at 0x121, group list at 0x124 and
   * new friend at 0x127.
   */
  public static final int contact_black_list_icon_light = 0x7f080121;

  public static final int contact_black_list_icon_lively = 0x7f080122;

  public static final int contact_black_list_icon_serious = 0x7f080123;

  public static final int contact_group_list_icon_light = 0x7f080124;

  public static final int contact_group_list_icon_lively = 0x7f080125;

  public static final int contact_group_list_icon_serious = 0x7f080126;

  public static final int contact_new_friend_icon_light = 0x7f080127;

  public static final int contact_new_friend_icon_lively = 0x7f080128;

  public static final int contact_new_friend_icon_serious = 0x7f080129;

  public static final int contact_shape_search = 0x7f08012a;

  public static final int conversation_more = 0x7f08012b;

  /**
   * Opens the "core_" group at 0x7f08012c. It runs to core_title_bar_bg_serious at 0x7f080143,
   * which gives 24 entries, several of them in light, lively and serious trios.
   */
  public static final int core_default_group_icon_light = 0x7f08012c;

  public static final int core_default_group_icon_lively = 0x7f08012d;

  public static final int core_default_group_icon_serious = 0x7f08012e;

  public static final int core_default_user_icon_light = 0x7f08012f;

  public static final int core_default_user_icon_lively = 0x7f080130;

  public static final int core_default_user_icon_serious = 0x7f080131;

  public static final int core_delete_icon = 0x7f080132;

  public static final int core_edit_cursor = 0x7f080133;

  public static final int core_edit_text_bg = 0x7f080134;

  public static final int core_list_divider = 0x7f080135;

  public static final int core_permission_dialog_bg = 0x7f080136;

  /**
   * Places core_positive_btn_bg ahead of its "_normal_bg" and "_pressed_bg" forms, at 0x7f080137,
   * 0x138 and 0x139. The shorter name sorts first because it ends where the longer ones continue.
   */
  public static final int core_positive_btn_bg = 0x7f080137;

  public static final int core_positive_btn_normal_bg = 0x7f080138;

  public static final int core_positive_btn_pressed_bg = 0x7f080139;

  public static final int core_search_icon = 0x7f08013a;

  public static final int core_selected_icon_light = 0x7f08013b;

  public static final int core_selected_icon_lively = 0x7f08013c;

  public static final int core_selected_icon_serious = 0x7f08013d;

  public static final int core_title_bar_back_light = 0x7f08013e;

  public static final int core_title_bar_back_lively = 0x7f08013f;

  public static final int core_title_bar_back_serious = 0x7f080140;

  public static final int core_title_bar_bg_light = 0x7f080141;

  public static final int core_title_bar_bg_lively = 0x7f080142;

  public static final int core_title_bar_bg_serious = 0x7f080143;

  public static final int create_c2c = 0x7f080144;

  /**
   * Begins the "ct_account_" group at 0x7f080145. It runs through ct_account_progressbar_gradient
   * at 0x7f080155, so there are 17 entries; ct_logo_image follows at 0x156.
   */
  public static final int ct_account_auth_goback_nomal = 0x7f080145;

  public static final int ct_account_auth_goback_press = 0x7f080146;

  public static final int ct_account_auth_goback_selector = 0x7f080147;

  public static final int ct_account_auth_loginbtn_disable = 0x7f080148;

  public static final int ct_account_auth_loginbtn_selector = 0x7f080149;

  public static final int ct_account_auth_privacy_checkbox = 0x7f08014a;

  public static final int ct_account_auth_privacy_checked = 0x7f08014b;

  public static final int ct_account_auth_privacy_uncheck = 0x7f08014c;

  public static final int ct_account_brand_logo = 0x7f08014d;

  public static final int ct_account_dialog_cancel_selector = 0x7f08014e;

  public static final int ct_account_dialog_confirm_selector = 0x7f08014f;

  public static final int ct_account_dialog_conner_bg = 0x7f080150;

  public static final int ct_account_login_loading = 0x7f080151;

  public static final int ct_account_login_loading_icon = 0x7f080152;

  public static final int ct_account_logo_circle_shade = 0x7f080153;

  public static final int ct_account_logo_corner_shade = 0x7f080154;

  public static final int ct_account_progressbar_gradient = 0x7f080155;

  public static final int ct_logo_image = 0x7f080156;

  /**
   * Gives the eight "cucc_" entries IDs 0x7f080157 through 0x7f08015e. They are distinct from the
   * similarly named selector_button_ctc and selector_button_cucc further down, which have their
   * own IDs.
   */
  public static final int cucc_login_bg = 0x7f080157;

  public static final int cucc_login_bg_ctc = 0x7f080158;

  public static final int cucc_login_bg_gray = 0x7f080159;

  public static final int cucc_oauth_anim_loading_dialog = 0x7f08015a;

  public static final int cucc_oauth_cursor = 0x7f08015b;

  public static final int cucc_oauth_loading_bg = 0x7f08015c;

  public static final int cucc_selector_button_ctc = 0x7f08015d;

  public static final int cucc_selector_button_cucc = 0x7f08015e;

  /**
   * Sorts the plain "cursor" entry first, at 0x7f08015f, then cursor_blue and cursor_null at 0x160
   * and 0x161, since a name that prefixes others comes before them.
   */
  public static final int cursor = 0x7f08015f;

  public static final int cursor_blue = 0x7f080160;

  public static final int cursor_null = 0x7f080161;

  public static final int custom = 0x7f080162;

  public static final int custom_progress = 0x7f080163;

  public static final int custom_progress_faster = 0x7f080164;

  public static final int dashed_border = 0x7f080165;

  public static final int del_group_member = 0x7f080166;

  /**
   * Holds the five "design_" entries, 0x7f080167 to 0x7f08016b. The visibility icon and its "_off"
   * form are adjacent at 0x168 and 0x169.
   */
  public static final int design_fab_background = 0x7f080167;

  public static final int design_ic_visibility = 0x7f080168;

  public static final int design_ic_visibility_off = 0x7f080169;

  public static final int design_password_eye = 0x7f08016a;

  public static final int design_snackbar_background = 0x7f08016b;

  public static final int dialog_bg = 0x7f08016c;

  public static final int dialog_maker_shape = 0x7f08016d;

  public static final int dialog_white_bg = 0x7f08016e;

  /**
   * Sorts the numbered suffixes in divide_space_dm10, dm15 and dm20 by character, which matches
   * numeric order here only because all three have two digits. The height and width variants
   * follow at 0x172 and 0x173.
   */
  public static final int divide_space_dm10 = 0x7f08016f;

  public static final int divide_space_dm15 = 0x7f080170;

  public static final int divide_space_dm20 = 0x7f080171;

  public static final int divide_space_height_dm5 = 0x7f080172;

  public static final int divide_space_width_dm5 = 0x7f080173;

  public static final int divide_white = 0x7f080174;

  public static final int divider = 0x7f080175;

  public static final int divider_black = 0x7f080176;

  public static final int divider_game_live_user_list = 0x7f080177;

  public static final int dot_selector = 0x7f080178;

  public static final int drawable_common_one_key_login = 0x7f080179;

  public static final int edit_text_border = 0x7f08017a;

  public static final int editor_border_gray = 0x7f08017b;

  public static final int emoji_default = 0x7f08017c;

  /**
   * Keeps the short name "error" as its own entry at 0x7f08017d, separate from ic_error and
   * mtrl_ic_error further down. Each is a distinct resource with its own ID.
   */
  public static final int error = 0x7f08017d;

  public static final int exit_icon = 0x7f08017e;

  public static final int face_delete = 0x7f08017f;

  public static final int fanhui_icon = 0x7f080180;

  public static final int file_icon = 0x7f080181;

  /**
   * Opens a run of "flag_" entries at 0x7f080182. It closes with flag_zw at 0x7f08024e, so 0x24e −
   * 0x182 + 1 = 205 entries. Within the run, names follow character order, and each is one more
   * than the one before.
   */
  public static final int flag_ad = 0x7f080182;

  public static final int flag_ae = 0x7f080183;

  public static final int flag_ag = 0x7f080184;

  public static final int flag_ai = 0x7f080185;

  public static final int flag_al = 0x7f080186;

  public static final int flag_am = 0x7f080187;

  public static final int flag_an = 0x7f080188;

  public static final int flag_ao = 0x7f080189;

  public static final int flag_ar = 0x7f08018a;

  public static final int flag_at = 0x7f08018b;

  public static final int flag_au = 0x7f08018c;

  public static final int flag_aw = 0x7f08018d;

  public static final int flag_az = 0x7f08018e;

  public static final int flag_ba = 0x7f08018f;

  public static final int flag_bb = 0x7f080190;

  public static final int flag_be = 0x7f080191;

  public static final int flag_bf = 0x7f080192;

  public static final int flag_bg = 0x7f080193;

  public static final int flag_bh = 0x7f080194;

  public static final int flag_bi = 0x7f080195;

  public static final int flag_bj = 0x7f080196;

  public static final int flag_bm = 0x7f080197;

  public static final int flag_bn = 0x7f080198;

  public static final int flag_bo = 0x7f080199;

  public static final int flag_br = 0x7f08019a;

  public static final int flag_bs = 0x7f08019b;

  public static final int flag_bt = 0x7f08019c;

  public static final int flag_bw = 0x7f08019d;

  public static final int flag_by = 0x7f08019e;

  public static final int flag_bz = 0x7f08019f;

  public static final int flag_ca = 0x7f0801a0;

  public static final int flag_cd = 0x7f0801a1;

  public static final int flag_cg = 0x7f0801a2;

  public static final int flag_ch = 0x7f0801a3;

  public static final int flag_ci = 0x7f0801a4;

  public static final int flag_ck = 0x7f0801a5;

  public static final int flag_cl = 0x7f0801a6;

  public static final int flag_cm = 0x7f0801a7;

  public static final int flag_cn = 0x7f0801a8;

  public static final int flag_co = 0x7f0801a9;

  public static final int flag_cr = 0x7f0801aa;

  public static final int flag_cv = 0x7f0801ab;

  public static final int flag_cy = 0x7f0801ac;

  public static final int flag_cz = 0x7f0801ad;

  public static final int flag_de = 0x7f0801ae;

  public static final int flag_dj = 0x7f0801af;

  public static final int flag_dk = 0x7f0801b0;

  public static final int flag_dm = 0x7f0801b1;

  public static final int flag_do = 0x7f0801b2;

  public static final int flag_dz = 0x7f0801b3;

  public static final int flag_ec = 0x7f0801b4;

  public static final int flag_ee = 0x7f0801b5;

  public static final int flag_eg = 0x7f0801b6;

  public static final int flag_er = 0x7f0801b7;

  public static final int flag_es = 0x7f0801b8;

  public static final int flag_et = 0x7f0801b9;

  /**
   * Shows a two-letter suffix that keeps its place by character order like the rest: flag_eu sits
   * between flag_et and flag_fi at 0x7f0801ba.
   */
  public static final int flag_eu = 0x7f0801ba;

  public static final int flag_fi = 0x7f0801bb;

  public static final int flag_fj = 0x7f0801bc;

  public static final int flag_fk = 0x7f0801bd;

  public static final int flag_fm = 0x7f0801be;

  public static final int flag_fo = 0x7f0801bf;

  public static final int flag_fr = 0x7f0801c0;

  public static final int flag_ga = 0x7f0801c1;

  public static final int flag_gb = 0x7f0801c2;

  public static final int flag_gd = 0x7f0801c3;

  public static final int flag_ge = 0x7f0801c4;

  public static final int flag_gf = 0x7f0801c5;

  public static final int flag_gi = 0x7f0801c6;

  public static final int flag_gl = 0x7f0801c7;

  /**
   * Shows that a longer suffix still sorts by characters. "flag_globe" falls after "flag_gl" and
   * before "flag_gm" because "glo" comes after "gl" and before "gm". It takes 0x7f0801c8, and
   * every flag after it is one higher than the count of two-letter suffixes alone would give.
   */
  public static final int flag_globe = 0x7f0801c8;

  public static final int flag_gm = 0x7f0801c9;

  public static final int flag_gn = 0x7f0801ca;

  public static final int flag_gp = 0x7f0801cb;

  public static final int flag_gr = 0x7f0801cc;

  public static final int flag_gt = 0x7f0801cd;

  public static final int flag_gw = 0x7f0801ce;

  public static final int flag_gy = 0x7f0801cf;

  public static final int flag_hk = 0x7f0801d0;

  public static final int flag_hn = 0x7f0801d1;

  public static final int flag_hr = 0x7f0801d2;

  public static final int flag_hu = 0x7f0801d3;

  public static final int flag_id = 0x7f0801d4;

  public static final int flag_ie = 0x7f0801d5;

  public static final int flag_il = 0x7f0801d6;

  public static final int flag_in = 0x7f0801d7;

  public static final int flag_is = 0x7f0801d8;

  public static final int flag_it = 0x7f0801d9;

  public static final int flag_jm = 0x7f0801da;

  public static final int flag_jo = 0x7f0801db;

  public static final int flag_jp = 0x7f0801dc;

  public static final int flag_ke = 0x7f0801dd;

  public static final int flag_kg = 0x7f0801de;

  public static final int flag_kh = 0x7f0801df;

  public static final int flag_ki = 0x7f0801e0;

  public static final int flag_km = 0x7f0801e1;

  public static final int flag_kn = 0x7f0801e2;

  public static final int flag_kr = 0x7f0801e3;

  public static final int flag_kw = 0x7f0801e4;

  public static final int flag_ky = 0x7f0801e5;

  public static final int flag_kz = 0x7f0801e6;

  public static final int flag_la = 0x7f0801e7;

  public static final int flag_lc = 0x7f0801e8;

  public static final int flag_li = 0x7f0801e9;

  public static final int flag_lk = 0x7f0801ea;

  public static final int flag_ls = 0x7f0801eb;

  public static final int flag_lt = 0x7f0801ec;

  public static final int flag_lu = 0x7f0801ed;

  public static final int flag_lv = 0x7f0801ee;

  public static final int flag_ma = 0x7f0801ef;

  public static final int flag_mc = 0x7f0801f0;

  public static final int flag_md = 0x7f0801f1;

  public static final int flag_me = 0x7f0801f2;

  public static final int flag_mg = 0x7f0801f3;

  public static final int flag_mh = 0x7f0801f4;

  public static final int flag_mk = 0x7f0801f5;

  public static final int flag_ml = 0x7f0801f6;

  public static final int flag_mn = 0x7f0801f7;

  public static final int flag_mq = 0x7f0801f8;

  public static final int flag_mr = 0x7f0801f9;

  public static final int flag_ms = 0x7f0801fa;

  public static final int flag_mt = 0x7f0801fb;

  public static final int flag_mu = 0x7f0801fc;

  public static final int flag_mv = 0x7f0801fd;

  public static final int flag_mw = 0x7f0801fe;

  public static final int flag_mx = 0x7f0801ff;

  public static final int flag_my = 0x7f080200;

  public static final int flag_mz = 0x7f080201;

  public static final int flag_na = 0x7f080202;

  public static final int flag_nc = 0x7f080203;

  public static final int flag_ne = 0x7f080204;

  public static final int flag_nf = 0x7f080205;

  public static final int flag_ng = 0x7f080206;

  public static final int flag_ni = 0x7f080207;

  public static final int flag_nl = 0x7f080208;

  public static final int flag_no = 0x7f080209;

  public static final int flag_np = 0x7f08020a;

  public static final int flag_nr = 0x7f08020b;

  public static final int flag_nu = 0x7f08020c;

  public static final int flag_nz = 0x7f08020d;

  public static final int flag_om = 0x7f08020e;

  public static final int flag_pa = 0x7f08020f;

  public static final int flag_pe = 0x7f080210;

  public static final int flag_pf = 0x7f080211;

  public static final int flag_pg = 0x7f080212;

  public static final int flag_ph = 0x7f080213;

  public static final int flag_pl = 0x7f080214;

  public static final int flag_pm = 0x7f080215;

  public static final int flag_pn = 0x7f080216;

  public static final int flag_pt = 0x7f080217;

  public static final int flag_pw = 0x7f080218;

  public static final int flag_py = 0x7f080219;

  public static final int flag_qa = 0x7f08021a;

  public static final int flag_re = 0x7f08021b;

  public static final int flag_ro = 0x7f08021c;

  public static final int flag_rs = 0x7f08021d;

  public static final int flag_ru = 0x7f08021e;

  public static final int flag_rw = 0x7f08021f;

  public static final int flag_sa = 0x7f080220;

  public static final int flag_sb = 0x7f080221;

  public static final int flag_sc = 0x7f080222;

  public static final int flag_se = 0x7f080223;

  public static final int flag_sg = 0x7f080224;

  public static final int flag_sh = 0x7f080225;

  public static final int flag_si = 0x7f080226;

  public static final int flag_sj = 0x7f080227;

  public static final int flag_sk = 0x7f080228;

  public static final int flag_sl = 0x7f080229;

  public static final int flag_sm = 0x7f08022a;

  public static final int flag_sn = 0x7f08022b;

  public static final int flag_so = 0x7f08022c;

  public static final int flag_sr = 0x7f08022d;

  public static final int flag_st = 0x7f08022e;

  public static final int flag_sv = 0x7f08022f;

  public static final int flag_sz = 0x7f080230;

  public static final int flag_tc = 0x7f080231;

  public static final int flag_td = 0x7f080232;

  public static final int flag_tg = 0x7f080233;

  public static final int flag_th = 0x7f080234;

  public static final int flag_tj = 0x7f080235;

  public static final int flag_tm = 0x7f080236;

  public static final int flag_tn = 0x7f080237;

  public static final int flag_to = 0x7f080238;

  public static final int flag_tr = 0x7f080239;

  public static final int flag_tt = 0x7f08023a;

  public static final int flag_tv = 0x7f08023b;

  public static final int flag_tw = 0x7f08023c;

  public static final int flag_tz = 0x7f08023d;

  public static final int flag_ua = 0x7f08023e;

  public static final int flag_ug = 0x7f08023f;

  public static final int flag_us = 0x7f080240;

  public static final int flag_uy = 0x7f080241;

  public static final int flag_va = 0x7f080242;

  public static final int flag_vc = 0x7f080243;

  public static final int flag_ve = 0x7f080244;

  public static final int flag_vg = 0x7f080245;

  public static final int flag_vn = 0x7f080246;

  public static final int flag_vu = 0x7f080247;

  public static final int flag_wf = 0x7f080248;

  public static final int flag_ws = 0x7f080249;

  public static final int flag_ye = 0x7f08024a;

  public static final int flag_yt = 0x7f08024b;

  public static final int flag_za = 0x7f08024c;

  public static final int flag_zm = 0x7f08024d;

  /**
   * Closes the flag run at 0x7f08024e. A caller that picks a flag by building a name at run time
   * must look the name up against the resource table, because these fields do not form a lookup
   * structure.
   */
  public static final int flag_zw = 0x7f08024e;

  /**
   * Starts the "gdt_" entries at 0x7f08024f. They run to gdt_ic_volume_on at 0x7f08026a, so there
   * are 28 entries.
   */
  public static final int gdt_ic_back = 0x7f08024f;

  public static final int gdt_ic_browse = 0x7f080250;

  public static final int gdt_ic_download = 0x7f080251;

  public static final int gdt_ic_enter_fullscreen = 0x7f080252;

  public static final int gdt_ic_exit_fullscreen = 0x7f080253;

  public static final int gdt_ic_express_back_to_port = 0x7f080254;

  public static final int gdt_ic_express_close = 0x7f080255;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080256;

  public static final int gdt_ic_express_pause = 0x7f080257;

  /**
   * Keeps play and pause controls as separate IDs, here 0x7f080257 and 0x7f080258 for the express
   * pause and play icons. Toggling the shown icon means choosing between two fields.
   */
  public static final int gdt_ic_express_play = 0x7f080258;

  public static final int gdt_ic_express_volume_off = 0x7f080259;

  public static final int gdt_ic_express_volume_on = 0x7f08025a;

  public static final int gdt_ic_gesture_arrow_down = 0x7f08025b;

  public static final int gdt_ic_gesture_arrow_right = 0x7f08025c;

  public static final int gdt_ic_gesture_hand = 0x7f08025d;

  public static final int gdt_ic_native_back = 0x7f08025e;

  public static final int gdt_ic_native_download = 0x7f08025f;

  public static final int gdt_ic_native_volume_off = 0x7f080260;

  public static final int gdt_ic_native_volume_on = 0x7f080261;

  public static final int gdt_ic_pause = 0x7f080262;

  public static final int gdt_ic_play = 0x7f080263;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080264;

  public static final int gdt_ic_replay = 0x7f080265;

  public static final int gdt_ic_seekbar_background = 0x7f080266;

  public static final int gdt_ic_seekbar_progress = 0x7f080267;

  public static final int gdt_ic_video_detail_close = 0x7f080268;

  public static final int gdt_ic_volume_off = 0x7f080269;

  public static final int gdt_ic_volume_on = 0x7f08026a;

  /**
   * Pairs a disabled and a standard coloured mark at 0x7f08026b and 0x7f08026c.
   */
  public static final int googleg_disabled_color_18 = 0x7f08026b;

  public static final int googleg_standard_color_18 = 0x7f08026c;

  /**
   * Groups four "gradient_" entries, 0x7f08026d to 0x7f080270. The three member welfare ones sort
   * benefit, get, open by character.
   */
  public static final int gradient_game_member_open_pay = 0x7f08026d;

  public static final int gradient_member_welfare_benefit = 0x7f08026e;

  public static final int gradient_member_welfare_get = 0x7f08026f;

  public static final int gradient_member_welfare_open = 0x7f080270;

  public static final int gray_btn_bg = 0x7f080271;

  public static final int gray_radius20 = 0x7f080272;

  public static final int group_add_icon_light = 0x7f080273;

  public static final int group_add_icon_lively = 0x7f080274;

  public static final int group_add_icon_serious = 0x7f080275;

  public static final int group_icon = 0x7f080276;

  public static final int group_list_divider = 0x7f080277;

  public static final int group_msg_receipt_line_bg = 0x7f080278;

  /**
   * Holds ten "handle_button_" entries, from 0x7f080279 to 0x7f080282, in character order: a, b,
   * back, lb, lt, rb, rt, start, x, y. handle_check_box follows at 0x283.
   */
  public static final int handle_button_a = 0x7f080279;

  public static final int handle_button_b = 0x7f08027a;

  public static final int handle_button_back = 0x7f08027b;

  public static final int handle_button_lb = 0x7f08027c;

  public static final int handle_button_lt = 0x7f08027d;

  public static final int handle_button_rb = 0x7f08027e;

  public static final int handle_button_rt = 0x7f08027f;

  public static final int handle_button_start = 0x7f080280;

  public static final int handle_button_x = 0x7f080281;

  public static final int handle_button_y = 0x7f080282;

  public static final int handle_check_box = 0x7f080283;

  /**
   * Opens a block of "ic_" entries at 0x7f080284. It ends at ic_wrong, 0x7f0802fc, so it holds 121
   * entries. Short and long names are mixed only by character order.
   */
  public static final int ic_add = 0x7f080284;

  public static final int ic_add_card_error = 0x7f080285;

  public static final int ic_address_book_icon = 0x7f080286;

  public static final int ic_amex = 0x7f080287;

  public static final int ic_applynoshadow = 0x7f080288;

  /**
   * Sorts ic_arrow_back before ic_arrow_back_icon, at 0x7f080289 and 0x28a, then ic_arrow_down and
   * ic_arrow_up. These are four distinct resources, not states of one.
   */
  public static final int ic_arrow_back = 0x7f080289;

  public static final int ic_arrow_back_icon = 0x7f08028a;

  public static final int ic_arrow_down = 0x7f08028b;

  public static final int ic_arrow_up = 0x7f08028c;

  public static final int ic_attention = 0x7f08028d;

  public static final int ic_audio_call = 0x7f08028e;

  public static final int ic_aurore = 0x7f08028f;

  public static final int ic_babylogo = 0x7f080290;

  public static final int ic_back = 0x7f080291;

  public static final int ic_back_arrow_white = 0x7f080292;

  public static final int ic_balance_blue = 0x7f080293;

  public static final int ic_balance_blue_vector = 0x7f080294;

  public static final int ic_bank_dark_bg = 0x7f080295;

  public static final int ic_blue_bg = 0x7f080296;

  public static final int ic_boa = 0x7f080297;

  public static final int ic_calculator = 0x7f080298;

  public static final int ic_camera = 0x7f080299;

  public static final int ic_capitolone = 0x7f08029a;

  public static final int ic_card = 0x7f08029b;

  public static final int ic_cb = 0x7f08029c;

  public static final int ic_chase = 0x7f08029d;

  public static final int ic_chat_play_icon = 0x7f08029e;

  public static final int ic_check = 0x7f08029f;

  /**
   * Keeps several check-style icons as independent entries, ic_check at 0x29f through
   * ic_checkmark_circle_blue at 0x2a3. Any change must name the exact field wanted.
   */
  public static final int ic_check_circle = 0x7f0802a0;

  public static final int ic_checked_box = 0x7f0802a1;

  public static final int ic_checkmark_circle = 0x7f0802a2;

  public static final int ic_checkmark_circle_blue = 0x7f0802a3;

  public static final int ic_clock_black_24dp = 0x7f0802a4;

  public static final int ic_close = 0x7f0802a5;

  public static final int ic_close_button = 0x7f0802a6;

  public static final int ic_cofinoga = 0x7f0802a7;

  public static final int ic_contact_join_group = 0x7f0802a8;

  public static final int ic_currency_conversion_icon = 0x7f0802a9;

  public static final int ic_discover = 0x7f0802aa;

  public static final int ic_disturb = 0x7f0802ab;

  public static final int ic_done_check = 0x7f0802ac;

  public static final int ic_downarrowproductname = 0x7f0802ad;

  public static final int ic_download_button = 0x7f0802ae;

  public static final int ic_ebay_mastercard = 0x7f0802af;

  public static final int ic_elo = 0x7f0802b0;

  public static final int ic_empty_picture = 0x7f0802b1;

  public static final int ic_error = 0x7f0802b2;

  public static final int ic_expand_close = 0x7f0802b3;

  public static final int ic_expand_open = 0x7f0802b4;

  public static final int ic_hiper = 0x7f0802b5;

  public static final int ic_hipercard = 0x7f0802b6;

  public static final int ic_image_loading = 0x7f0802b7;

  public static final int ic_keyboard_black_24dp = 0x7f0802b8;

  public static final int ic_launcher_background = 0x7f0802b9;

  public static final int ic_launcher_foreground = 0x7f0802ba;

  /**
   * Sorts ic_lock_72_hour by its characters, so the embedded digits do not form a value. It sits
   * at 0x7f0802bb.
   */
  public static final int ic_lock_72_hour = 0x7f0802bb;

  /**
   * Takes the three "ic_m3_chip_" entries at 0x7f0802bc to 0x2be; the "ic_mtrl_" chip entries
   * follow later at 0x2c5 to 0x2c8 because "mt" sorts after "ma" and "m3".
   */
  public static final int ic_m3_chip_check = 0x7f0802bc;

  public static final int ic_m3_chip_checked_circle = 0x7f0802bd;

  public static final int ic_m3_chip_close = 0x7f0802be;

  public static final int ic_maestro = 0x7f0802bf;

  public static final int ic_mc = 0x7f0802c0;

  public static final int ic_more_camera = 0x7f0802c1;

  public static final int ic_more_file = 0x7f0802c2;

  public static final int ic_more_picture = 0x7f0802c3;

  public static final int ic_more_video = 0x7f0802c4;

  public static final int ic_mtrl_checked_circle = 0x7f0802c5;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802c6;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802c7;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802c8;

  public static final int ic_newestpplogoforspinner = 0x7f0802c9;

  public static final int ic_newtruck = 0x7f0802ca;

  public static final int ic_no_content_tip = 0x7f0802cb;

  public static final int ic_no_net = 0x7f0802cc;

  public static final int ic_other_video_call = 0x7f0802cd;

  public static final int ic_path = 0x7f0802ce;

  public static final int ic_pause_center = 0x7f0802cf;

  public static final int ic_pause_icon = 0x7f0802d0;

  public static final int ic_pay_later_bg_green = 0x7f0802d1;

  public static final int ic_payment_card_gray_bgd = 0x7f0802d2;

  public static final int ic_payment_card_gray_bgd_vector = 0x7f0802d3;

  public static final int ic_personal_member = 0x7f0802d4;

  public static final int ic_photo = 0x7f0802d5;

  public static final int ic_pi4_card = 0x7f0802d6;

  public static final int ic_pick_up = 0x7f0802d7;

  public static final int ic_play_icon = 0x7f0802d8;

  public static final int ic_pp_credit = 0x7f0802d9;

  public static final int ic_pp_smart_connect = 0x7f0802da;

  public static final int ic_ppc_cardart = 0x7f0802db;

  public static final int ic_pplogo3 = 0x7f0802dc;

  public static final int ic_ppmc = 0x7f0802dd;

  public static final int ic_preferred_bg_orange_border = 0x7f0802de;

  public static final int ic_preferred_bg_white = 0x7f0802df;

  public static final int ic_preferred_gray = 0x7f0802e0;

  public static final int ic_preferred_orange = 0x7f0802e1;

  public static final int ic_progressbar_icon = 0x7f0802e2;

  public static final int ic_radio_button_unchecked = 0x7f0802e3;

  public static final int ic_self_video_call = 0x7f0802e4;

  public static final int ic_send_failed = 0x7f0802e5;

  public static final int ic_sending_status = 0x7f0802e6;

  public static final int ic_shipping_option = 0x7f0802e7;

  public static final int ic_store_exit_animation = 0x7f0802e8;

  public static final int ic_store_exit_transition = 0x7f0802e9;

  public static final int ic_success = 0x7f0802ea;

  public static final int ic_uncheck_box = 0x7f0802eb;

  public static final int ic_union_pay = 0x7f0802ec;

  public static final int ic_updatedvisa = 0x7f0802ed;

  /**
   * Holds eight numbered volume frames from 0x7f0802ee to 0x7f0802f5. Frame n is at 0x7f0802ed +
   * n; for example, ic_volume_5 is 0x2ed + 5 = 0x2f2. That holds only while no field is added
   * among them.
   */
  public static final int ic_volume_1 = 0x7f0802ee;

  public static final int ic_volume_2 = 0x7f0802ef;

  public static final int ic_volume_3 = 0x7f0802f0;

  public static final int ic_volume_4 = 0x7f0802f1;

  public static final int ic_volume_5 = 0x7f0802f2;

  public static final int ic_volume_6 = 0x7f0802f3;

  public static final int ic_volume_7 = 0x7f0802f4;

  public static final int ic_volume_8 = 0x7f0802f5;

  /**
   * Places the three volume dialog entries right after the eight frames, at 0x2f6, 0x2f7 and
   * 0x2f8. Code that steps from ic_volume_8 by one would land on the dialog background, not a
   * ninth frame.
   */
  public static final int ic_volume_dialog_bg = 0x7f0802f6;

  public static final int ic_volume_dialog_cancel = 0x7f0802f7;

  public static final int ic_volume_dialog_length_short = 0x7f0802f8;

  public static final int ic_warm = 0x7f0802f9;

  public static final int ic_warning_grey_24dp = 0x7f0802fa;

  public static final int ic_wifi_off = 0x7f0802fb;

  public static final int ic_wrong = 0x7f0802fc;

  /**
   * Keeps icon_arrow_down and icon_close_white as their own entries, at 0x7f0802fd and 0x2fe,
   * separate from the "ic_" arrow entries above.
   */
  public static final int icon_arrow_down = 0x7f0802fd;

  public static final int icon_close_white = 0x7f0802fe;

  public static final int img_default = 0x7f0802ff;

  /**
   * Pairs the two indicator point states at 0x7f080300 and 0x7f080301, so choosing between them is
   * choosing one of two fields.
   */
  public static final int indicator_point_nomal = 0x7f080300;

  public static final int indicator_point_select = 0x7f080301;

  /**
   * Starts four "bravonor_sdk_" entries at 0x7f080302, just after indicator_point_select, even
   * though by character order they would sit much earlier. Each ID here is still one more than the
   * field above it. So the numbers follow declaration order, not name order, and a name's spelling
   * can't predict its value.
   */
  public static final int bravonor_sdk_close = 0x7f080302;

  public static final int bravonor_sdk_close_web = 0x7f080303;

  public static final int bravonor_sdk_logo = 0x7f080304;

  public static final int bravonor_sdk_logo_blue = 0x7f080305;

  /**
   * Continues the sequence into the "kj" entries at 0x7f080306 to 0x7f080309, with no gap after
   * the preceding group.
   */
  public static final int kj_bg_hotspot = 0x7f080306;

  public static final int kjdownload_bg_appinfo_dialog = 0x7f080307;

  public static final int kjdownload_bg_appinfo_dialog_btn = 0x7f080308;

  public static final int kjdownloader_icon_download = 0x7f080309;

  /**
   * Opens the largest prefixed block, the "ksad_" entries, at 0x7f08030a. It ends at
   * ksad_web_tip_bar_close_button, 0x7f080451, so 0x451 − 0x30a + 1 = 328 entries, including four
   * numbered frame series of forty each.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08030a;

  public static final int ksad_ad_dislike_gray = 0x7f08030b;

  public static final int ksad_ad_dislike_white = 0x7f08030c;

  public static final int ksad_app_score_gray = 0x7f08030d;

  /**
   * Takes three score icons at 0x30d, 0x30e and 0x30f, ordered gray, half, yellow by character.
   */
  public static final int ksad_app_score_half = 0x7f08030e;

  public static final int ksad_app_score_yellow = 0x7f08030f;

  public static final int ksad_arrow_left = 0x7f080310;

  public static final int ksad_author_icon_bg = 0x7f080311;

  public static final int ksad_compliance_view_bg = 0x7f080312;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080313;

  public static final int ksad_coupon_dialog_bg = 0x7f080314;

  public static final int ksad_default_app_icon = 0x7f080315;

  public static final int ksad_download_progress_mask_bg = 0x7f080316;

  public static final int ksad_draw_bottom_bg = 0x7f080317;

  public static final int ksad_draw_card_close = 0x7f080318;

  public static final int ksad_draw_card_white_bg = 0x7f080319;

  public static final int ksad_draw_concert_light_bg = 0x7f08031a;

  /**
   * Pairs the press and unpress states of the draw convert light entry at 0x31b and 0x31c. Each
   * state is a separate resource.
   */
  public static final int ksad_draw_convert_light_press = 0x7f08031b;

  public static final int ksad_draw_convert_light_unpress = 0x7f08031c;

  public static final int ksad_draw_convert_normal_bg = 0x7f08031d;

  public static final int ksad_draw_download_progress = 0x7f08031e;

  public static final int ksad_feed_app_download_before_bg = 0x7f08031f;

  public static final int ksad_feed_download_progress = 0x7f080320;

  public static final int ksad_feed_immerse_image_bg = 0x7f080321;

  public static final int ksad_ic_arrow_right = 0x7f080322;

  public static final int ksad_ic_fire = 0x7f080323;

  public static final int ksad_ic_reflux_recommend = 0x7f080324;

  public static final int ksad_ic_rotate_line = 0x7f080325;

  public static final int ksad_ic_rotate_phone = 0x7f080326;

  public static final int ksad_ic_shake_hand = 0x7f080327;

  public static final int ksad_ic_shake_phone = 0x7f080328;

  /**
   * Holds the install tips entries: background, install button background and close icon take
   * 0x32a to 0x32c.
   */
  public static final int ksad_icon_auto_close = 0x7f080329;

  public static final int ksad_install_tips_bg = 0x7f08032a;

  public static final int ksad_install_tips_btn_install_bg = 0x7f08032b;

  public static final int ksad_install_tips_ic_close = 0x7f08032c;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f08032d;

  public static final int ksad_interstitial_btn_bg = 0x7f08032e;

  /**
   * Keeps the voice, close, mute and unmute entries of the interstitial set as separate IDs, from
   * 0x32f to 0x335. Mute and unmute are not adjacent, since other names sort between them.
   */
  public static final int ksad_interstitial_btn_voice = 0x7f08032f;

  public static final int ksad_interstitial_close = 0x7f080330;

  public static final int ksad_interstitial_mute = 0x7f080331;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080332;

  public static final int ksad_interstitial_toast_bg = 0x7f080333;

  public static final int ksad_interstitial_toast_logo = 0x7f080334;

  public static final int ksad_interstitial_unmute = 0x7f080335;

  public static final int ksad_interstitial_video_play = 0x7f080336;

  public static final int ksad_jinniu_light_sweep = 0x7f080337;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080338;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080339;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08033a;

  public static final int ksad_kwai_loading_view_gradient = 0x7f08033b;

  public static final int ksad_kwai_loading_view_gray = 0x7f08033c;

  public static final int ksad_kwai_loading_view_live = 0x7f08033d;

  public static final int ksad_kwai_loading_view_white = 0x7f08033e;

  public static final int ksad_live_top_back = 0x7f08033f;

  public static final int ksad_loading_entry = 0x7f080340;

  public static final int ksad_logo_gray = 0x7f080341;

  public static final int ksad_logo_white = 0x7f080342;

  public static final int ksad_message_toast_2_bg = 0x7f080343;

  public static final int ksad_message_toast_bg = 0x7f080344;

  public static final int ksad_native_video_duration_bg = 0x7f080345;

  public static final int ksad_navi_back_selector = 0x7f080346;

  public static final int ksad_navi_close_selector = 0x7f080347;

  /**
   * Pairs each navigation icon with its pressed form: back at 0x348 and 0x349, close at 0x34a and
   * 0x34b. The selector entries that name them sit earlier, at 0x346 and 0x347.
   */
  public static final int ksad_navigation_back = 0x7f080348;

  public static final int ksad_navigation_back_pressed = 0x7f080349;

  public static final int ksad_navigation_close = 0x7f08034a;

  public static final int ksad_navigation_close_pressed = 0x7f08034b;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f08034c;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08034d;

  public static final int ksad_notification_default_icon = 0x7f08034e;

  public static final int ksad_notification_install_bg = 0x7f08034f;

  public static final int ksad_notification_progress = 0x7f080350;

  public static final int ksad_notification_small_icon = 0x7f080351;

  public static final int ksad_page_close = 0x7f080352;

  public static final int ksad_photo_default_author_icon = 0x7f080353;

  public static final int ksad_play_again_dialog_img = 0x7f080354;

  public static final int ksad_play_again_dialog_img_bg = 0x7f080355;

  public static final int ksad_playable_pre_tips_bg = 0x7f080356;

  public static final int ksad_reflux_actionbar_bg = 0x7f080357;

  public static final int ksad_reflux_card_cover = 0x7f080358;

  public static final int ksad_reflux_card_divider = 0x7f080359;

  public static final int ksad_reflux_left_app_download_before_bg = 0x7f08035a;

  public static final int ksad_reflux_left_download_progress = 0x7f08035b;

  public static final int ksad_reflux_title_bg = 0x7f08035c;

  public static final int ksad_reflux_top_app_download_before_bg = 0x7f08035d;

  public static final int ksad_reflux_top_download_progress = 0x7f08035e;

  /**
   * Starts the "gradient" frame series. Frames _000 to _039 take 0x7f08035f to 0x7f080386, so
   * frame n is 0x7f08035f + n. For example, frame 025 is 0x35f + 0x19 = 0x378, which matches its
   * field. The three-digit zero padding keeps character order equal to numeric order.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f08035f;

  public static final int ksad_refresh_gradient_001 = 0x7f080360;

  public static final int ksad_refresh_gradient_002 = 0x7f080361;

  public static final int ksad_refresh_gradient_003 = 0x7f080362;

  public static final int ksad_refresh_gradient_004 = 0x7f080363;

  public static final int ksad_refresh_gradient_005 = 0x7f080364;

  public static final int ksad_refresh_gradient_006 = 0x7f080365;

  public static final int ksad_refresh_gradient_007 = 0x7f080366;

  public static final int ksad_refresh_gradient_008 = 0x7f080367;

  public static final int ksad_refresh_gradient_009 = 0x7f080368;

  public static final int ksad_refresh_gradient_010 = 0x7f080369;

  public static final int ksad_refresh_gradient_011 = 0x7f08036a;

  public static final int ksad_refresh_gradient_012 = 0x7f08036b;

  public static final int ksad_refresh_gradient_013 = 0x7f08036c;

  public static final int ksad_refresh_gradient_014 = 0x7f08036d;

  public static final int ksad_refresh_gradient_015 = 0x7f08036e;

  public static final int ksad_refresh_gradient_016 = 0x7f08036f;

  public static final int ksad_refresh_gradient_017 = 0x7f080370;

  public static final int ksad_refresh_gradient_018 = 0x7f080371;

  public static final int ksad_refresh_gradient_019 = 0x7f080372;

  public static final int ksad_refresh_gradient_020 = 0x7f080373;

  public static final int ksad_refresh_gradient_021 = 0x7f080374;

  public static final int ksad_refresh_gradient_022 = 0x7f080375;

  public static final int ksad_refresh_gradient_023 = 0x7f080376;

  public static final int ksad_refresh_gradient_024 = 0x7f080377;

  public static final int ksad_refresh_gradient_025 = 0x7f080378;

  public static final int ksad_refresh_gradient_026 = 0x7f080379;

  public static final int ksad_refresh_gradient_027 = 0x7f08037a;

  public static final int ksad_refresh_gradient_028 = 0x7f08037b;

  public static final int ksad_refresh_gradient_029 = 0x7f08037c;

  public static final int ksad_refresh_gradient_030 = 0x7f08037d;

  public static final int ksad_refresh_gradient_031 = 0x7f08037e;

  public static final int ksad_refresh_gradient_032 = 0x7f08037f;

  public static final int ksad_refresh_gradient_033 = 0x7f080380;

  public static final int ksad_refresh_gradient_034 = 0x7f080381;

  public static final int ksad_refresh_gradient_035 = 0x7f080382;

  public static final int ksad_refresh_gradient_036 = 0x7f080383;

  public static final int ksad_refresh_gradient_037 = 0x7f080384;

  public static final int ksad_refresh_gradient_038 = 0x7f080385;

  public static final int ksad_refresh_gradient_039 = 0x7f080386;

  /**
   * Starts the "grey" frame series directly after the last gradient frame. Its 40 frames run from
   * 0x7f080387 to 0x7f0803ae; frame 010 is 0x387 + 0xa = 0x391.
   */
  public static final int ksad_refresh_grey_000 = 0x7f080387;

  public static final int ksad_refresh_grey_001 = 0x7f080388;

  public static final int ksad_refresh_grey_002 = 0x7f080389;

  public static final int ksad_refresh_grey_003 = 0x7f08038a;

  public static final int ksad_refresh_grey_004 = 0x7f08038b;

  public static final int ksad_refresh_grey_005 = 0x7f08038c;

  public static final int ksad_refresh_grey_006 = 0x7f08038d;

  public static final int ksad_refresh_grey_007 = 0x7f08038e;

  public static final int ksad_refresh_grey_008 = 0x7f08038f;

  public static final int ksad_refresh_grey_009 = 0x7f080390;

  public static final int ksad_refresh_grey_010 = 0x7f080391;

  public static final int ksad_refresh_grey_011 = 0x7f080392;

  public static final int ksad_refresh_grey_012 = 0x7f080393;

  public static final int ksad_refresh_grey_013 = 0x7f080394;

  public static final int ksad_refresh_grey_014 = 0x7f080395;

  public static final int ksad_refresh_grey_015 = 0x7f080396;

  public static final int ksad_refresh_grey_016 = 0x7f080397;

  public static final int ksad_refresh_grey_017 = 0x7f080398;

  public static final int ksad_refresh_grey_018 = 0x7f080399;

  public static final int ksad_refresh_grey_019 = 0x7f08039a;

  public static final int ksad_refresh_grey_020 = 0x7f08039b;

  public static final int ksad_refresh_grey_021 = 0x7f08039c;

  public static final int ksad_refresh_grey_022 = 0x7f08039d;

  public static final int ksad_refresh_grey_023 = 0x7f08039e;

  public static final int ksad_refresh_grey_024 = 0x7f08039f;

  public static final int ksad_refresh_grey_025 = 0x7f0803a0;

  public static final int ksad_refresh_grey_026 = 0x7f0803a1;

  public static final int ksad_refresh_grey_027 = 0x7f0803a2;

  public static final int ksad_refresh_grey_028 = 0x7f0803a3;

  public static final int ksad_refresh_grey_029 = 0x7f0803a4;

  public static final int ksad_refresh_grey_030 = 0x7f0803a5;

  public static final int ksad_refresh_grey_031 = 0x7f0803a6;

  public static final int ksad_refresh_grey_032 = 0x7f0803a7;

  public static final int ksad_refresh_grey_033 = 0x7f0803a8;

  public static final int ksad_refresh_grey_034 = 0x7f0803a9;

  public static final int ksad_refresh_grey_035 = 0x7f0803aa;

  public static final int ksad_refresh_grey_036 = 0x7f0803ab;

  public static final int ksad_refresh_grey_037 = 0x7f0803ac;

  public static final int ksad_refresh_grey_038 = 0x7f0803ad;

  public static final int ksad_refresh_grey_039 = 0x7f0803ae;

  /**
   * Starts the "live" frame series at 0x7f0803af. Its 40 frames end at 0x3af + 39 = 0x3d6, which
   * is frame 039.
   */
  public static final int ksad_refresh_live_000 = 0x7f0803af;

  public static final int ksad_refresh_live_001 = 0x7f0803b0;

  public static final int ksad_refresh_live_002 = 0x7f0803b1;

  public static final int ksad_refresh_live_003 = 0x7f0803b2;

  public static final int ksad_refresh_live_004 = 0x7f0803b3;

  public static final int ksad_refresh_live_005 = 0x7f0803b4;

  public static final int ksad_refresh_live_006 = 0x7f0803b5;

  public static final int ksad_refresh_live_007 = 0x7f0803b6;

  public static final int ksad_refresh_live_008 = 0x7f0803b7;

  public static final int ksad_refresh_live_009 = 0x7f0803b8;

  public static final int ksad_refresh_live_010 = 0x7f0803b9;

  public static final int ksad_refresh_live_011 = 0x7f0803ba;

  public static final int ksad_refresh_live_012 = 0x7f0803bb;

  public static final int ksad_refresh_live_013 = 0x7f0803bc;

  public static final int ksad_refresh_live_014 = 0x7f0803bd;

  public static final int ksad_refresh_live_015 = 0x7f0803be;

  public static final int ksad_refresh_live_016 = 0x7f0803bf;

  public static final int ksad_refresh_live_017 = 0x7f0803c0;

  public static final int ksad_refresh_live_018 = 0x7f0803c1;

  public static final int ksad_refresh_live_019 = 0x7f0803c2;

  public static final int ksad_refresh_live_020 = 0x7f0803c3;

  public static final int ksad_refresh_live_021 = 0x7f0803c4;

  public static final int ksad_refresh_live_022 = 0x7f0803c5;

  public static final int ksad_refresh_live_023 = 0x7f0803c6;

  public static final int ksad_refresh_live_024 = 0x7f0803c7;

  public static final int ksad_refresh_live_025 = 0x7f0803c8;

  public static final int ksad_refresh_live_026 = 0x7f0803c9;

  public static final int ksad_refresh_live_027 = 0x7f0803ca;

  public static final int ksad_refresh_live_028 = 0x7f0803cb;

  public static final int ksad_refresh_live_029 = 0x7f0803cc;

  public static final int ksad_refresh_live_030 = 0x7f0803cd;

  public static final int ksad_refresh_live_031 = 0x7f0803ce;

  public static final int ksad_refresh_live_032 = 0x7f0803cf;

  public static final int ksad_refresh_live_033 = 0x7f0803d0;

  public static final int ksad_refresh_live_034 = 0x7f0803d1;

  public static final int ksad_refresh_live_035 = 0x7f0803d2;

  public static final int ksad_refresh_live_036 = 0x7f0803d3;

  public static final int ksad_refresh_live_037 = 0x7f0803d4;

  public static final int ksad_refresh_live_038 = 0x7f0803d5;

  public static final int ksad_refresh_live_039 = 0x7f0803d6;

  /**
   * Starts the "white" frame series at 0x7f0803d7. Its 40 frames end at 0x7f0803fe; frame 020 is
   * 0x3d7 + 0x14 = 0x3eb. The four series together hold 160 consecutive IDs from 0x35f to 0x3fe.
   */
  public static final int ksad_refresh_white_000 = 0x7f0803d7;

  public static final int ksad_refresh_white_001 = 0x7f0803d8;

  public static final int ksad_refresh_white_002 = 0x7f0803d9;

  public static final int ksad_refresh_white_003 = 0x7f0803da;

  public static final int ksad_refresh_white_004 = 0x7f0803db;

  public static final int ksad_refresh_white_005 = 0x7f0803dc;

  public static final int ksad_refresh_white_006 = 0x7f0803dd;

  public static final int ksad_refresh_white_007 = 0x7f0803de;

  public static final int ksad_refresh_white_008 = 0x7f0803df;

  public static final int ksad_refresh_white_009 = 0x7f0803e0;

  public static final int ksad_refresh_white_010 = 0x7f0803e1;

  public static final int ksad_refresh_white_011 = 0x7f0803e2;

  public static final int ksad_refresh_white_012 = 0x7f0803e3;

  public static final int ksad_refresh_white_013 = 0x7f0803e4;

  public static final int ksad_refresh_white_014 = 0x7f0803e5;

  public static final int ksad_refresh_white_015 = 0x7f0803e6;

  public static final int ksad_refresh_white_016 = 0x7f0803e7;

  public static final int ksad_refresh_white_017 = 0x7f0803e8;

  public static final int ksad_refresh_white_018 = 0x7f0803e9;

  public static final int ksad_refresh_white_019 = 0x7f0803ea;

  public static final int ksad_refresh_white_020 = 0x7f0803eb;

  public static final int ksad_refresh_white_021 = 0x7f0803ec;

  public static final int ksad_refresh_white_022 = 0x7f0803ed;

  public static final int ksad_refresh_white_023 = 0x7f0803ee;

  public static final int ksad_refresh_white_024 = 0x7f0803ef;

  public static final int ksad_refresh_white_025 = 0x7f0803f0;

  public static final int ksad_refresh_white_026 = 0x7f0803f1;

  public static final int ksad_refresh_white_027 = 0x7f0803f2;

  public static final int ksad_refresh_white_028 = 0x7f0803f3;

  public static final int ksad_refresh_white_029 = 0x7f0803f4;

  public static final int ksad_refresh_white_030 = 0x7f0803f5;

  public static final int ksad_refresh_white_031 = 0x7f0803f6;

  public static final int ksad_refresh_white_032 = 0x7f0803f7;

  public static final int ksad_refresh_white_033 = 0x7f0803f8;

  public static final int ksad_refresh_white_034 = 0x7f0803f9;

  public static final int ksad_refresh_white_035 = 0x7f0803fa;

  public static final int ksad_refresh_white_036 = 0x7f0803fb;

  public static final int ksad_refresh_white_037 = 0x7f0803fc;

  public static final int ksad_refresh_white_038 = 0x7f0803fd;

  public static final int ksad_refresh_white_039 = 0x7f0803fe;

  /**
   * Opens the "ksad_reward_" entries at 0x7f0803ff. They run to ksad_reward_task_dialog_bg at
   * 0x7f080419, which gives 27 entries.
   */
  public static final int ksad_reward_apk_rating_bar = 0x7f0803ff;

  public static final int ksad_reward_apk_stars_divider = 0x7f080400;

  public static final int ksad_reward_apk_tags_divider = 0x7f080401;

  public static final int ksad_reward_btn_for_live_bg = 0x7f080402;

  public static final int ksad_reward_call_bg = 0x7f080403;

  public static final int ksad_reward_card_bg = 0x7f080404;

  public static final int ksad_reward_card_close = 0x7f080405;

  public static final int ksad_reward_card_tag_bg = 0x7f080406;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080407;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080408;

  public static final int ksad_reward_end_replay = 0x7f080409;

  public static final int ksad_reward_follow_add = 0x7f08040a;

  /**
   * Keeps the plain arrow and its "_orange" form as neighbours, 0x40b and 0x40c, because the
   * longer name extends the shorter one.
   */
  public static final int ksad_reward_follow_arrow_down = 0x7f08040b;

  public static final int ksad_reward_follow_arrow_down_orange = 0x7f08040c;

  public static final int ksad_reward_icon_detail = 0x7f08040d;

  public static final int ksad_reward_install_btn_bg = 0x7f08040e;

  public static final int ksad_reward_jinniu_close = 0x7f08040f;

  public static final int ksad_reward_live_app_download_bg = 0x7f080410;

  public static final int ksad_reward_live_download_progress = 0x7f080411;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080412;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080413;

  public static final int ksad_reward_reflux_recommand = 0x7f080414;

  public static final int ksad_reward_reflux_title_close = 0x7f080415;

  public static final int ksad_reward_step_big_icon_forground = 0x7f080416;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080417;

  public static final int ksad_reward_step_icon_checked = 0x7f080418;

  public static final int ksad_reward_task_dialog_bg = 0x7f080419;

  public static final int ksad_rotate_layout_bg = 0x7f08041a;

  public static final int ksad_sdk_logo = 0x7f08041b;

  public static final int ksad_seekbar_btn_slider = 0x7f08041c;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f08041d;

  public static final int ksad_shake_bg = 0x7f08041e;

  public static final int ksad_shake_layout_bg = 0x7f08041f;

  public static final int ksad_skip_view_bg = 0x7f080420;

  public static final int ksad_splash_actionbar_bg = 0x7f080421;

  public static final int ksad_splash_float_white_bg = 0x7f080422;

  public static final int ksad_splash_logo = 0x7f080423;

  public static final int ksad_splash_logo_bg = 0x7f080424;

  /**
   * Holds splash mute and unmute entries, each with a pressed form. mute is 0x425 and mute_pressed
   * is 0x426, while unmute is 0x429 and unmute_pressed is 0x42a; preload and the sound selector
   * sit between them.
   */
  public static final int ksad_splash_mute = 0x7f080425;

  public static final int ksad_splash_mute_pressed = 0x7f080426;

  public static final int ksad_splash_preload = 0x7f080427;

  public static final int ksad_splash_sound_selector = 0x7f080428;

  public static final int ksad_splash_unmute = 0x7f080429;

  public static final int ksad_splash_unmute_pressed = 0x7f08042a;

  public static final int ksad_splash_vplus_close = 0x7f08042b;

  public static final int ksad_star_checked = 0x7f08042c;

  public static final int ksad_star_unchecked = 0x7f08042d;

  public static final int ksad_toast_text = 0x7f08042e;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f08042f;

  public static final int ksad_tube_cover_bg = 0x7f080430;

  public static final int ksad_tube_episode_cover_bg = 0x7f080431;

  public static final int ksad_video_actionbar_app_progress = 0x7f080432;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080433;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080434;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080435;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080436;

  /**
   * Sorts the numbered suffixes _12, _16 and _20 by character, which here also matches numeric
   * order because each has two digits. They take 0x437, 0x438 and 0x439.
   */
  public static final int ksad_video_app_12_bg = 0x7f080437;

  public static final int ksad_video_app_16_bg = 0x7f080438;

  public static final int ksad_video_app_20_bg = 0x7f080439;

  public static final int ksad_video_btn_bg = 0x7f08043a;

  public static final int ksad_video_closedialog_bg = 0x7f08043b;

  public static final int ksad_video_install_bg = 0x7f08043c;

  public static final int ksad_video_play = 0x7f08043d;

  /**
   * Lists the video player buttons in character order from 0x43e to 0x444. The pause and play
   * buttons each have a plain "_btn" entry and a "_center" entry.
   */
  public static final int ksad_video_player_back_btn = 0x7f08043e;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08043f;

  public static final int ksad_video_player_fullscreen_btn = 0x7f080440;

  public static final int ksad_video_player_pause_btn = 0x7f080441;

  public static final int ksad_video_player_pause_center = 0x7f080442;

  public static final int ksad_video_player_play_btn = 0x7f080443;

  public static final int ksad_video_player_play_center = 0x7f080444;

  public static final int ksad_video_progress = 0x7f080445;

  public static final int ksad_video_progress_normal = 0x7f080446;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080447;

  public static final int ksad_video_reward_icon = 0x7f080448;

  public static final int ksad_video_skip_icon = 0x7f080449;

  public static final int ksad_video_sound_close = 0x7f08044a;

  public static final int ksad_video_sound_open = 0x7f08044b;

  public static final int ksad_video_sound_selector = 0x7f08044c;

  public static final int ksad_wallpaper_icon = 0x7f08044d;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08044e;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08044f;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080450;

  /**
   * Closes the ksad block at 0x7f080451. The next field, large_progress, takes 0x452.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f080451;

  public static final int large_progress = 0x7f080452;

  public static final int layer_progress = 0x7f080453;

  public static final int live_ic_group_live = 0x7f080454;

  /**
   * Keeps several loading entries, "loading", "loading_dialog_progressbar", "loading_gifts" and
   * "loading_progress", apart as IDs 0x455 to 0x458.
   */
  public static final int loading = 0x7f080455;

  public static final int loading_dialog_progressbar = 0x7f080456;

  public static final int loading_gifts = 0x7f080457;

  public static final int loading_progress = 0x7f080458;

  /**
   * Places the three login background entries at 0x459, 0x45a and 0x45b. They are distinct from
   * the cucc_login_bg entries earlier, which have their own IDs.
   */
  public static final int login_bg = 0x7f080459;

  public static final int login_bg_ctc = 0x7f08045a;

  public static final int login_bg_gray = 0x7f08045b;

  public static final int logo_paypal_color = 0x7f08045c;

  public static final int logo_paypal_monochrome = 0x7f08045d;

  /**
   * Groups eight "m3_" entries from 0x7f08045e to 0x7f080465. The four tab entries at the end run
   * background, line indicator, rounded line indicator, transparent background.
   */
  public static final int m3_appbar_background = 0x7f08045e;

  public static final int m3_popupmenu_background_overlay = 0x7f08045f;

  public static final int m3_radiobutton_ripple = 0x7f080460;

  public static final int m3_selection_control_ripple = 0x7f080461;

  public static final int m3_tabs_background = 0x7f080462;

  public static final int m3_tabs_line_indicator = 0x7f080463;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080464;

  public static final int m3_tabs_transparent_background = 0x7f080465;

  /**
   * Groups ten "material_" entries from 0x7f080466 to 0x7f08046f. The keyboard arrows sort left,
   * next, previous, right, by character.
   */
  public static final int material_cursor_drawable = 0x7f080466;

  public static final int material_ic_calendar_black_24dp = 0x7f080467;

  public static final int material_ic_clear_black_24dp = 0x7f080468;

  public static final int material_ic_edit_black_24dp = 0x7f080469;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08046a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08046b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08046c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08046d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08046e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08046f;

  public static final int message_send_border = 0x7f080470;

  public static final int message_send_fail = 0x7f080471;

  public static final int minus = 0x7f080472;

  public static final int msg_editor_border = 0x7f080473;

  /**
   * Groups ten "mtrl_" entries from 0x7f080474 to 0x7f08047d. The drop-down and drop-up arrows are
   * adjacent at 0x476 and 0x477.
   */
  public static final int mtrl_dialog_background = 0x7f080474;

  public static final int mtrl_dropdown_arrow = 0x7f080475;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080476;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080477;

  public static final int mtrl_ic_cancel = 0x7f080478;

  public static final int mtrl_ic_error = 0x7f080479;

  public static final int mtrl_navigation_bar_item_background = 0x7f08047a;

  public static final int mtrl_popupmenu_background = 0x7f08047b;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08047c;

  public static final int mtrl_tabs_default_indicator = 0x7f08047d;

  public static final int my_cursor = 0x7f08047e;

  public static final int native_add_card_rectangle = 0x7f08047f;

  public static final int navigation_empty_icon = 0x7f080480;

  public static final int no_content_tip = 0x7f080481;

  /**
   * Holds eleven "notification_" entries from 0x7f080482 to 0x7f08048c. Each "_low" and "_normal"
   * background is followed by its state variants in character order.
   */
  public static final int notification_action_background = 0x7f080482;

  public static final int notification_bg = 0x7f080483;

  public static final int notification_bg_low = 0x7f080484;

  public static final int notification_bg_low_normal = 0x7f080485;

  public static final int notification_bg_low_pressed = 0x7f080486;

  public static final int notification_bg_normal = 0x7f080487;

  public static final int notification_bg_normal_pressed = 0x7f080488;

  public static final int notification_icon_background = 0x7f080489;

  public static final int notification_template_icon_bg = 0x7f08048a;

  public static final int notification_template_icon_low_bg = 0x7f08048b;

  public static final int notification_tile_bg = 0x7f08048c;

  public static final int notify_panel_notification_icon_bg = 0x7f08048d;

  /**
   * Keeps the three "oauth_" entries at 0x48e to 0x490. The similarly named "cucc_oauth_" entries
   * earlier have their own IDs.
   */
  public static final int oauth_anim_loading_dialog = 0x7f08048e;

  public static final int oauth_cursor = 0x7f08048f;

  public static final int oauth_loading_bg = 0x7f080490;

  public static final int online_room_user_bg = 0x7f080491;

  public static final int pick_up_options_ic_info = 0x7f080492;

  public static final int play_voice_message = 0x7f080493;

  public static final int plus = 0x7f080494;

  public static final int point = 0x7f080495;

  /**
   * Holds six pop menu icons in character order, copy, delete, forward, multi select, reply,
   * revoke, at 0x496 to 0x49b.
   */
  public static final int pop_menu_copy = 0x7f080496;

  public static final int pop_menu_delete = 0x7f080497;

  public static final int pop_menu_forward = 0x7f080498;

  public static final int pop_menu_multi_select = 0x7f080499;

  public static final int pop_menu_reply = 0x7f08049a;

  public static final int pop_menu_revoke = 0x7f08049b;

  public static final int popu_dialog_bg = 0x7f08049c;

  public static final int popup_card_bg = 0x7f08049d;

  public static final int profile_icon_set = 0x7f08049e;

  public static final int progress = 0x7f08049f;

  public static final int progress_defalut = 0x7f0804a0;

  public static final int progress_game_live_user_list = 0x7f0804a1;

  public static final int progressloading = 0x7f0804a2;

  public static final int push_pure_close = 0x7f0804a3;

  /**
   * Opens the "qmui_" block at 0x7f0804a4. It runs to qmui_tips_point at 0x7f0804c4, so 0x4c4 −
   * 0x4a4 + 1 = 33 entries.
   */
  public static final int qmui_divider = 0x7f0804a4;

  public static final int qmui_divider_bottom_bitmap = 0x7f0804a5;

  public static final int qmui_divider_top_bitmap = 0x7f0804a6;

  public static final int qmui_icon_checkbox_checked = 0x7f0804a7;

  public static final int qmui_icon_checkbox_normal = 0x7f0804a8;

  public static final int qmui_icon_checkmark = 0x7f0804a9;

  public static final int qmui_icon_chevron = 0x7f0804aa;

  public static final int qmui_icon_notify_done = 0x7f0804ab;

  public static final int qmui_icon_notify_error = 0x7f0804ac;

  public static final int qmui_icon_notify_info = 0x7f0804ad;

  public static final int qmui_icon_popup_close = 0x7f0804ae;

  public static final int qmui_icon_popup_close_with_bg = 0x7f0804af;

  public static final int qmui_icon_pull_down = 0x7f0804b0;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0804b1;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0804b2;

  public static final int qmui_icon_scroll_bar = 0x7f0804b3;

  public static final int qmui_icon_switch_checked = 0x7f0804b4;

  public static final int qmui_icon_switch_normal = 0x7f0804b5;

  public static final int qmui_icon_tip_new = 0x7f0804b6;

  public static final int qmui_icon_topbar_back = 0x7f0804b7;

  public static final int qmui_popup_arrow_down = 0x7f0804b8;

  public static final int qmui_popup_bg = 0x7f0804b9;

  /**
   * Sorts the "qmui_s_" entries after "qmui_popup_" and before "qmui_switch_", since "s_" comes
   * after "p" and before "sw". These six take 0x4ba to 0x4bf, while the four plain switch entries
   * follow at 0x4c0 to 0x4c3.
   */
  public static final int qmui_s_checkbox = 0x7f0804ba;

  public static final int qmui_s_icon_switch = 0x7f0804bb;

  public static final int qmui_s_list_item_bg_1 = 0x7f0804bc;

  public static final int qmui_s_list_item_bg_2 = 0x7f0804bd;

  public static final int qmui_s_switch_thumb = 0x7f0804be;

  public static final int qmui_s_switch_track = 0x7f0804bf;

  public static final int qmui_switch_thumb = 0x7f0804c0;

  public static final int qmui_switch_thumb_checked = 0x7f0804c1;

  public static final int qmui_switch_track = 0x7f0804c2;

  public static final int qmui_switch_track_checked = 0x7f0804c3;

  public static final int qmui_tips_point = 0x7f0804c4;

  /**
   * Pairs ratingbar_layer with its "_big" form at 0x4c5 and 0x4c6.
   */
  public static final int ratingbar_layer = 0x7f0804c5;

  public static final int ratingbar_layer_big = 0x7f0804c6;

  public static final int recmd_blue_bidu = 0x7f0804c7;

  public static final int recording_volume = 0x7f0804c8;

  public static final int reject_btn_bg = 0x7f0804c9;

  public static final int reply_close_btn = 0x7f0804ca;

  public static final int rich_oauth_root_bg = 0x7f0804cb;

  public static final int round_button_background_for_profile = 0x7f0804cc;

  public static final int round_img = 0x7f0804cd;

  public static final int round_video = 0x7f0804ce;

  public static final int rounded_dialog = 0x7f0804cf;

  public static final int rounded_view = 0x7f0804d0;

  public static final int rsb_default_thumb = 0x7f0804d1;

  public static final int seek_bar_bg = 0x7f0804d2;

  /**
   * Keeps the plain selector and its disabled variant adjacent, at 0x4d3 and 0x4d4, because the
   * longer name extends the shorter one.
   */
  public static final int sel_black_2_sky_blue = 0x7f0804d3;

  public static final int sel_black_2_sky_blue_disable_gray_r5 = 0x7f0804d4;

  /**
   * Takes two button selectors at 0x4d5 and 0x4d6. These IDs differ from cucc_selector_button_ctc
   * and cucc_selector_button_cucc, which are 0x15d and 0x15e, so the two sets are not
   * interchangeable.
   */
  public static final int selector_button_ctc = 0x7f0804d5;

  public static final int selector_button_cucc = 0x7f0804d6;

  public static final int selector_face_text = 0x7f0804d7;

  /**
   * Opens the "selector_game_" entries at 0x7f0804d8. They run to
   * selector_game_setting_touch_control at 0x7f0804ee, which gives 23 entries across keyboard,
   * live, member, program and setting names.
   */
  public static final int selector_game_keyboard = 0x7f0804d8;

  public static final int selector_game_keyboard_back = 0x7f0804d9;

  public static final int selector_game_keyboard_btn = 0x7f0804da;

  public static final int selector_game_keyboard_edit_keyboard_mode = 0x7f0804db;

  public static final int selector_game_keyboard_lrb = 0x7f0804dc;

  public static final int selector_game_keyboard_lrt = 0x7f0804dd;

  public static final int selector_game_keyboard_start = 0x7f0804de;

  /**
   * Lists eight game live selectors from 0x4df to 0x4e6. mic and mic_queue are adjacent because
   * the longer name extends the shorter one.
   */
  public static final int selector_game_live_chat = 0x7f0804df;

  public static final int selector_game_live_friend = 0x7f0804e0;

  public static final int selector_game_live_mic = 0x7f0804e1;

  public static final int selector_game_live_mic_queue = 0x7f0804e2;

  public static final int selector_game_live_own_play = 0x7f0804e3;

  public static final int selector_game_live_relay_play = 0x7f0804e4;

  public static final int selector_game_live_tab = 0x7f0804e5;

  public static final int selector_game_live_volume = 0x7f0804e6;

  public static final int selector_game_member_open_goods = 0x7f0804e7;

  public static final int selector_game_member_open_pay_type = 0x7f0804e8;

  public static final int selector_game_program_select = 0x7f0804e9;

  public static final int selector_game_setting_forbidden_mouse = 0x7f0804ea;

  public static final int selector_game_setting_full_screen = 0x7f0804eb;

  public static final int selector_game_setting_pointer = 0x7f0804ec;

  public static final int selector_game_setting_switch = 0x7f0804ed;

  public static final int selector_game_setting_touch_control = 0x7f0804ee;

  public static final int selector_gray = 0x7f0804ef;

  public static final int selector_guide_bg = 0x7f0804f0;

  public static final int selector_input_keyboard_btn = 0x7f0804f1;

  public static final int selector_mouse_icon = 0x7f0804f2;

  public static final int selector_own_or_relay_play = 0x7f0804f3;

  public static final int selector_room_game_danmnu_check = 0x7f0804f4;

  public static final int selector_room_game_invite_user_check = 0x7f0804f5;

  public static final int selector_user_report_tag = 0x7f0804f6;

  /**
   * Keeps "setting" and "setting_icon" as two entries, 0x4f7 and 0x4f8.
   */
  public static final int setting = 0x7f0804f7;

  public static final int setting_icon = 0x7f0804f8;

  /**
   * Places the four shadow edges in character order, bottom, left, right, top, at 0x4f9 to 0x4fc.
   * That is not the order of the edges around a view.
   */
  public static final int shadow_bottom = 0x7f0804f9;

  public static final int shadow_left = 0x7f0804fa;

  public static final int shadow_right = 0x7f0804fb;

  public static final int shadow_top = 0x7f0804fc;

  /**
   * Opens the "shape_" block at 0x7f0804fd. It runs to shape_yuan_touming_50 at 0x7f0805b3, so
   * 0x5b3 − 0x4fd + 1 = 183 entries, the largest group outside the ksad block.
   */
  public static final int shape_aa_blue_kuang = 0x7f0804fd;

  public static final int shape_aa_gray_yuan = 0x7f0804fe;

  public static final int shape_ad_bg_wait = 0x7f0804ff;

  public static final int shape_alpha_progress = 0x7f080500;

  public static final int shape_black = 0x7f080501;

  public static final int shape_blue_kuang_yuan_three = 0x7f080502;

  public static final int shape_blue_light = 0x7f080503;

  public static final int shape_blue_xiao = 0x7f080504;

  /**
   * Holds eight "shape_card_bag_" entries in character order, from 0x505 to 0x50c. Word-numbered
   * names such as one, two, three, four sort by letters, so their IDs do not follow counting
   * order.
   */
  public static final int shape_card_bag_blue = 0x7f080505;

  public static final int shape_card_bag_four = 0x7f080506;

  public static final int shape_card_bag_one = 0x7f080507;

  public static final int shape_card_bag_orange = 0x7f080508;

  public static final int shape_card_bag_pink = 0x7f080509;

  public static final int shape_card_bag_three = 0x7f08050a;

  public static final int shape_card_bag_two = 0x7f08050b;

  public static final int shape_card_bag_white_bottom = 0x7f08050c;

  public static final int shape_cd_file_blue = 0x7f08050d;

  public static final int shape_cd_file_green = 0x7f08050e;

  public static final int shape_cd_file_orange = 0x7f08050f;

  public static final int shape_choose_arc_blue = 0x7f080510;

  public static final int shape_choose_arc_gray = 0x7f080511;

  public static final int shape_choose_arc_gray_kuang = 0x7f080512;

  public static final int shape_choose_arc_green = 0x7f080513;

  public static final int shape_choose_arc_orange = 0x7f080514;

  public static final int shape_circle = 0x7f080515;

  public static final int shape_cloud_game_keyboard = 0x7f080516;

  public static final int shape_cloud_game_live = 0x7f080517;

  public static final int shape_cloud_game_setting = 0x7f080518;

  public static final int shape_comment_bg_white_10 = 0x7f080519;

  public static final int shape_comment_detail_light_white = 0x7f08051a;

  public static final int shape_comment_detail_light_white_8 = 0x7f08051b;

  public static final int shape_custom_keyboard_input = 0x7f08051c;

  public static final int shape_dialog = 0x7f08051d;

  public static final int shape_float_ball_black_bg = 0x7f08051e;

  public static final int shape_float_game_50black_bg = 0x7f08051f;

  public static final int shape_friend_gray_yuan = 0x7f080520;

  public static final int shape_game_detail_gray_top = 0x7f080521;

  public static final int shape_game_detail_orange_top = 0x7f080522;

  public static final int shape_game_lib_gran_blue = 0x7f080523;

  public static final int shape_game_loading = 0x7f080524;

  public static final int shape_game_room_blue = 0x7f080525;

  /**
   * Pairs the two screen setting shapes, "_sel" and "_unsel", at 0x526 and 0x527.
   */
  public static final int shape_game_set_screen_deep_blue_sel = 0x7f080526;

  public static final int shape_game_set_screen_light_blue_unsel = 0x7f080527;

  public static final int shape_game_setting_top = 0x7f080528;

  public static final int shape_gd_arc_search_bg = 0x7f080529;

  public static final int shape_gd_archive_tablayout_bg = 0x7f08052a;

  public static final int shape_gd_room_list_gray_tiao = 0x7f08052b;

  public static final int shape_gd_shiwang = 0x7f08052c;

  public static final int shape_gd_t_meun_sel = 0x7f08052d;

  public static final int shape_gd_t_meun_unsel = 0x7f08052e;

  public static final int shape_good_list_gray = 0x7f08052f;

  public static final int shape_gray_28 = 0x7f080530;

  public static final int shape_gray_kuang_yuan_three = 0x7f080531;

  public static final int shape_gray_set_yuan = 0x7f080532;

  public static final int shape_gs_arc_gray_kuang_white = 0x7f080533;

  public static final int shape_gs_black_yuan = 0x7f080534;

  public static final int shape_gs_blue_light = 0x7f080535;

  public static final int shape_gs_blue_light_yuan = 0x7f080536;

  public static final int shape_gs_choose_arc_gray = 0x7f080537;

  public static final int shape_gs_choose_arc_gray_deep = 0x7f080538;

  public static final int shape_gs_screen_set_sel = 0x7f080539;

  public static final int shape_gs_screen_set_unsel = 0x7f08053a;

  public static final int shape_gs_screen_set_unsel_blue = 0x7f08053b;

  /**
   * Sorts the index list shapes five, four, six, two by their letters, at 0x53c to 0x53f. Any code
   * that picks one by position must map positions to these fields itself.
   */
  public static final int shape_index_list_five = 0x7f08053c;

  public static final int shape_index_list_four = 0x7f08053d;

  public static final int shape_index_list_six_blue_kuang = 0x7f08053e;

  public static final int shape_index_list_two = 0x7f08053f;

  public static final int shape_index_time_3d = 0x7f080540;

  public static final int shape_index_top_search = 0x7f080541;

  public static final int shape_indexi_vip_zone_top_bg = 0x7f080542;

  public static final int shape_indexi_vip_zone_top_inner_bg = 0x7f080543;

  public static final int shape_input_code = 0x7f080544;

  public static final int shape_jishou_gray_light = 0x7f080545;

  public static final int shape_jishou_price_blue = 0x7f080546;

  public static final int shape_line = 0x7f080547;

  public static final int shape_lineup_vip_gray = 0x7f080548;

  public static final int shape_live_end_gray_bg = 0x7f080549;

  public static final int shape_loading_dialog = 0x7f08054a;

  public static final int shape_login_edt = 0x7f08054b;

  public static final int shape_my_card_gray_light = 0x7f08054c;

  public static final int shape_my_sex_sel = 0x7f08054d;

  public static final int shape_my_sex_sel_no_kuang = 0x7f08054e;

  public static final int shape_my_sex_unsel = 0x7f08054f;

  public static final int shape_my_task_baoxiang = 0x7f080550;

  public static final int shape_my_top_god_kaitong = 0x7f080551;

  public static final int shape_open_menber_99_kt = 0x7f080552;

  public static final int shape_open_menber_new_yellow_light = 0x7f080553;

  public static final int shape_open_menber_set_meal_sel = 0x7f080554;

  public static final int shape_open_menber_set_meal_unsel = 0x7f080555;

  public static final int shape_open_menber_wkt = 0x7f080556;

  public static final int shape_prop_mall = 0x7f080557;

  public static final int shape_purple_yuan_color_37 = 0x7f080558;

  /**
   * Keeps digits and letters in these names as plain characters for sorting.
   * shape_radius_30_f5f6fa comes before shape_radius_7_f5f6fa because the character "3" sorts
   * before "7".
   */
  public static final int shape_radius_30_f5f6fa = 0x7f080559;

  public static final int shape_radius_7_f5f6fa = 0x7f08055a;

  public static final int shape_realname_blue = 0x7f08055b;

  public static final int shape_realname_blue_big = 0x7f08055c;

  public static final int shape_realname_gray = 0x7f08055d;

  public static final int shape_recharge_bottom_text = 0x7f08055e;

  public static final int shape_recharge_center_bg = 0x7f08055f;

  public static final int shape_recharge_center_blue_bg = 0x7f080560;

  public static final int shape_recharge_center_blue_kuang_sel = 0x7f080561;

  public static final int shape_recharge_center_gary_bg = 0x7f080562;

  public static final int shape_recharge_center_over_tip = 0x7f080563;

  public static final int shape_recharge_gray_kuang = 0x7f080564;

  public static final int shape_recharge_gray_kuang_yuan = 0x7f080565;

  /**
   * Holds three "shape_recharge_in_open_menber_" entries at 0x566 to 0x568, ordered bottom_orange,
   * sel, unsel.
   */
  public static final int shape_recharge_in_open_menber_bottom_orange = 0x7f080566;

  public static final int shape_recharge_in_open_menber_sel = 0x7f080567;

  public static final int shape_recharge_in_open_menber_unsel = 0x7f080568;

  public static final int shape_red_kuang = 0x7f080569;

  public static final int shape_red_yuan = 0x7f08056a;

  public static final int shape_room_chat_5_white_bg = 0x7f08056b;

  /**
   * Opens a run of "shape_room_game_" entries at 0x56c. They continue to
   * shape_room_game_video_yuan at 0x580, which gives 21 entries.
   */
  public static final int shape_room_game_chat_bg_gradient = 0x7f08056c;

  public static final int shape_room_game_four_yuan_purple = 0x7f08056d;

  public static final int shape_room_game_four_yuan_purple_light = 0x7f08056e;

  public static final int shape_room_game_four_yuan_white = 0x7f08056f;

  public static final int shape_room_game_gd_bg = 0x7f080570;

  public static final int shape_room_game_gray_kuang_msg = 0x7f080571;

  public static final int shape_room_game_green_kuang_msg = 0x7f080572;

  public static final int shape_room_game_head_purple_bg = 0x7f080573;

  public static final int shape_room_game_orange = 0x7f080574;

  public static final int shape_room_game_orange_kuang = 0x7f080575;

  public static final int shape_room_game_orange_kuang_msg = 0x7f080576;

  public static final int shape_room_game_people_msg_gray_bottom = 0x7f080577;

  public static final int shape_room_game_people_msg_gray_follow = 0x7f080578;

  public static final int shape_room_game_people_msg_gray_light = 0x7f080579;

  public static final int shape_room_game_people_msg_gray_unfollow = 0x7f08057a;

  public static final int shape_room_game_people_msg_green = 0x7f08057b;

  public static final int shape_room_game_people_msg_orange = 0x7f08057c;

  public static final int shape_room_game_purple = 0x7f08057d;

  public static final int shape_room_game_purple_xiao_yuan = 0x7f08057e;

  public static final int shape_room_game_purple_xiao_yuan_top_two = 0x7f08057f;

  public static final int shape_room_game_video_yuan = 0x7f080580;

  public static final int shape_room_type_ing = 0x7f080581;

  public static final int shape_room_type_red = 0x7f080582;

  public static final int shape_search = 0x7f080583;

  public static final int shape_search_game_gray_kaung = 0x7f080584;

  public static final int shape_search_gray = 0x7f080585;

  public static final int shape_search_mulit_gray = 0x7f080586;

  public static final int shape_set_gold_kuang = 0x7f080587;

  public static final int shape_set_green_kuang = 0x7f080588;

  public static final int shape_set_white_kuang = 0x7f080589;

  public static final int shape_side_bar_bg = 0x7f08058a;

  public static final int shape_solid30333333_radius5dp = 0x7f08058b;

  public static final int shape_sus_window_blue_kuang = 0x7f08058c;

  public static final int shape_task_center_baoxiang_bottom = 0x7f08058d;

  public static final int shape_task_center_blue_share = 0x7f08058e;

  public static final int shape_task_center_gray = 0x7f08058f;

  public static final int shape_task_center_gray_wancheng = 0x7f080590;

  public static final int shape_task_center_orenge_lignqu = 0x7f080591;

  public static final int shape_task_center_top_white = 0x7f080592;

  /**
   * Sorts the four task list shapes by their suffix characters, which take 0x593 to 0x596.
   */
  public static final int shape_task_list_e0e6ff = 0x7f080593;

  public static final int shape_task_list_e9fdfe = 0x7f080594;

  public static final int shape_task_list_fefofo = 0x7f080595;

  public static final int shape_task_list_ffebdc = 0x7f080596;

  public static final int shape_teen_mode_gray = 0x7f080597;

  public static final int shape_text_cursor = 0x7f080598;

  public static final int shape_together_blue_kuang_sel = 0x7f080599;

  public static final int shape_together_blue_kuang_unsel = 0x7f08059a;

  public static final int shape_top_lr_radius_12_ffffff = 0x7f08059b;

  public static final int shape_updateapp_blue_two = 0x7f08059c;

  public static final int shape_updateapp_white_two = 0x7f08059d;

  public static final int shape_use_card = 0x7f08059e;

  public static final int shape_user_rank_bg_8_touming = 0x7f08059f;

  /**
   * Sorts shape_white_12, shape_white_50 and shape_white_8 by character, so "8" comes after "50"
   * here. Their IDs are 0x5a0, 0x5a1 and 0x5a2.
   */
  public static final int shape_white_12 = 0x7f0805a0;

  public static final int shape_white_50 = 0x7f0805a1;

  public static final int shape_white_8 = 0x7f0805a2;

  public static final int shape_white_kuang = 0x7f0805a3;

  public static final int shape_white_to_touming = 0x7f0805a4;

  public static final int shape_white_top_yuan = 0x7f0805a5;

  public static final int shape_white_yuan = 0x7f0805a6;

  public static final int shape_white_yuan_18 = 0x7f0805a7;

  public static final int shape_yiqi_room_blue_gr = 0x7f0805a8;

  public static final int shape_yuan_9white = 0x7f0805a9;

  public static final int shape_yuan_bottom_two = 0x7f0805aa;

  public static final int shape_yuan_bottom_two_white = 0x7f0805ab;

  public static final int shape_yuan_gray = 0x7f0805ac;

  public static final int shape_yuan_orange = 0x7f0805ad;

  public static final int shape_yuan_top_two = 0x7f0805ae;

  public static final int shape_yuan_top_two_notransparent = 0x7f0805af;

  public static final int shape_yuan_touming_10 = 0x7f0805b0;

  public static final int shape_yuan_touming_10_small = 0x7f0805b1;

  public static final int shape_yuan_touming_4_small = 0x7f0805b2;

  public static final int shape_yuan_touming_50 = 0x7f0805b3;

  /**
   * Opens the "shoubing_" block at 0x7f0805b4. It ends at shoubing_yaogan_t, 0x7f0805d2, so there
   * are 31 entries. Most base names appear twice, and the "_1_t" form comes one ID before the
   * plain "_t" form, because "1" sorts before "t".
   */
  public static final int shoubing_a_1_t = 0x7f0805b4;

  public static final int shoubing_a_t = 0x7f0805b5;

  public static final int shoubing_b_1_t = 0x7f0805b6;

  public static final int shoubing_b_t = 0x7f0805b7;

  public static final int shoubing_back_1_t = 0x7f0805b8;

  public static final int shoubing_back_t = 0x7f0805b9;

  /**
   * Places a single base entry, with no "_1_t" pair, ahead of the direction pairs at 0x5ba. The
   * four direction pairs follow from 0x5bb to 0x5c2.
   */
  public static final int shoubing_fangxiang_dizuo_t = 0x7f0805ba;

  public static final int shoubing_fangxiang_shang_1_t = 0x7f0805bb;

  public static final int shoubing_fangxiang_shang_t = 0x7f0805bc;

  public static final int shoubing_fangxiang_xia_1_t = 0x7f0805bd;

  public static final int shoubing_fangxiang_xia_t = 0x7f0805be;

  public static final int shoubing_fangxiang_you_1_t = 0x7f0805bf;

  public static final int shoubing_fangxiang_you_t = 0x7f0805c0;

  public static final int shoubing_fangxiang_zuo_1_t = 0x7f0805c1;

  public static final int shoubing_fangxiang_zuo_t = 0x7f0805c2;

  public static final int shoubing_lb_1_t = 0x7f0805c3;

  public static final int shoubing_lb_t = 0x7f0805c4;

  public static final int shoubing_lt_1_t = 0x7f0805c5;

  public static final int shoubing_lt_t = 0x7f0805c6;

  public static final int shoubing_rb_1_t = 0x7f0805c7;

  public static final int shoubing_rb_t = 0x7f0805c8;

  public static final int shoubing_rt_1_t = 0x7f0805c9;

  public static final int shoubing_rt_t = 0x7f0805ca;

  public static final int shoubing_start_1_t = 0x7f0805cb;

  public static final int shoubing_start_t = 0x7f0805cc;

  public static final int shoubing_x_1_t = 0x7f0805cd;

  public static final int shoubing_x_t = 0x7f0805ce;

  public static final int shoubing_y_1_t = 0x7f0805cf;

  public static final int shoubing_y_t = 0x7f0805d0;

  /**
   * Closes the shoubing block with two single entries at 0x5d1 and 0x5d2.
   */
  public static final int shoubing_yaogan_dizuo_t = 0x7f0805d1;

  public static final int shoubing_yaogan_t = 0x7f0805d2;

  public static final int snackbar_action_bg = 0x7f0805d3;

  public static final int snackbar_action_bg_focused = 0x7f0805d4;

  public static final int stat_sys_third_app_notify = 0x7f0805d5;

  /**
   * Holds three switch thumb and three switch track entries. Each plain name comes first, then
   * "_blue", then "_gray": thumbs at 0x5d6 to 0x5d8, tracks at 0x5d9 to 0x5db.
   */
  public static final int switch_thumb = 0x7f0805d6;

  public static final int switch_thumb_blue = 0x7f0805d7;

  public static final int switch_thumb_gray = 0x7f0805d8;

  public static final int switch_track = 0x7f0805d9;

  public static final int switch_track_blue = 0x7f0805da;

  public static final int switch_track_gray = 0x7f0805db;

  public static final int tab_indicator = 0x7f0805dc;

  public static final int test_custom_background = 0x7f0805dd;

  public static final int test_level_drawable = 0x7f0805de;

  public static final int text_border = 0x7f0805df;

  public static final int three_ds_anim = 0x7f0805e0;

  /**
   * Pairs the dark and light tooltip frames at 0x5e1 and 0x5e2.
   */
  public static final int tooltip_frame_dark = 0x7f0805e1;

  public static final int tooltip_frame_light = 0x7f0805e2;

  public static final int toux2 = 0x7f0805e3;

  public static final int trans_bg = 0x7f0805e4;

  /**
   * Starts seven "tt_appdownloader_" entries at 0x7f0805e5. They are followed by eleven
   * "ttdownloader_" entries from 0x5ec to 0x5f6, which gives 18 downloader entries.
   */
  public static final int tt_appdownloader_action_bg = 0x7f0805e5;

  public static final int tt_appdownloader_action_new_bg = 0x7f0805e6;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0805e7;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0805e8;

  /**
   * Keeps the horizontal progress bar and its "_new" and "_night" variants as three IDs, 0x5e9,
   * 0x5ea and 0x5eb.
   */
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0805e9;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0805ea;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0805eb;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f0805ec;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0805ed;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0805ee;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0805ef;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0805f0;

  public static final int ttdownloader_bg_transparent = 0x7f0805f1;

  public static final int ttdownloader_bg_white_corner = 0x7f0805f2;

  public static final int ttdownloader_dash_line = 0x7f0805f3;

  public static final int ttdownloader_icon_back_arrow = 0x7f0805f4;

  public static final int ttdownloader_icon_download = 0x7f0805f5;

  public static final int ttdownloader_icon_yes = 0x7f0805f6;

  public static final int tv_rounded_corners = 0x7f0805f7;

  /**
   * Opens the "umcsdk_" entries at 0x7f0805f8. They run to umcsdk_uncheck_image at 0x7f08060a,
   * which gives 19 entries. The login button background and its normal, press and unable states
   * sit at 0x5fe to 0x601.
   */
  public static final int umcsdk_check_image = 0x7f0805f8;

  public static final int umcsdk_exception_bg = 0x7f0805f9;

  public static final int umcsdk_exception_icon = 0x7f0805fa;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f0805fb;

  public static final int umcsdk_load_complete_w = 0x7f0805fc;

  public static final int umcsdk_load_dot_white = 0x7f0805fd;

  public static final int umcsdk_login_btn_bg = 0x7f0805fe;

  public static final int umcsdk_login_btn_normal = 0x7f0805ff;

  public static final int umcsdk_login_btn_press = 0x7f080600;

  public static final int umcsdk_login_btn_unable = 0x7f080601;

  public static final int umcsdk_mobile_logo = 0x7f080602;

  public static final int umcsdk_return_bg = 0x7f080603;

  public static final int umcsdk_return_nowbg = 0x7f080604;

  public static final int umcsdk_shape_input = 0x7f080605;

  /**
   * Holds the three sms button states, normal, press and unable, at 0x606 to 0x608.
   */
  public static final int umcsdk_sms_normal = 0x7f080606;

  public static final int umcsdk_sms_press = 0x7f080607;

  public static final int umcsdk_sms_unable = 0x7f080608;

  public static final int umcsdk_toast_bg = 0x7f080609;

  public static final int umcsdk_uncheck_image = 0x7f08060a;

  public static final int view_original_image_border = 0x7f08060b;

  public static final int vip = 0x7f08060c;

  public static final int voice_btn_selector = 0x7f08060d;

  /**
   * Holds three numbered playback frames at 0x7f08060e to 0x7f080610. Frame n is 0x7f08060d + n,
   * which only holds while voice_btn_selector stays directly above them.
   */
  public static final int voice_msg_playing_1 = 0x7f08060e;

  public static final int voice_msg_playing_2 = 0x7f08060f;

  public static final int voice_msg_playing_3 = 0x7f080610;

  public static final int warning = 0x7f080611;

  public static final int warning_shape_bg = 0x7f080612;

  public static final int white_back_ground = 0x7f080613;

  public static final int wider9patch = 0x7f080614;

  /**
   * Keeps three wordmark entries in character order at 0x615, 0x616 and 0x617. The colour and
   * monochrome forms are separate resources.
   */
  public static final int wordmark_paypal_color = 0x7f080615;

  public static final int wordmark_paypal_credit_monochrome = 0x7f080616;

  public static final int wordmark_paypal_monochrome = 0x7f080617;

  public static final int xz_xz = 0x7f080618;

  /**
   * Ends the list at 0x7f080619, entry index 0x0619 = 1561, or 2131232281 as a signed int. From
   * the first value, 1561 − 102 + 1 = 1460 entries.
   */
  public static final int yaoyiyao = 0x7f080619;

  /**
   * Prevents instantiation, since every member is a static constant. With the class also final, no
   * code can create an instance or subclass it.
   */
  private R$drawable() {
  }
}
