/*
 * Maps the names of the app's mipmap-type images to the integer resource IDs that Android APIs
 * such as ImageView.setImageResource or Resources.getDrawable accept. Each field is a public
 * static final int set to a literal, so it is a compile-time constant that javac copies into every
 * class reading it, and it may serve as a switch case label. The class holds no other state and
 * cannot be instantiated. All 724 values share the prefix 0x7f0e, and the low 16 bits run from
 * 0x0000 to 0x02d3 in the sorted order of the field names.
 */
package com.briteto.gamestore;

/**
 * Being final, with a private constructor as its only constructor, the class is a namespace and
 * nothing more: it can't be subclassed or instantiated. Each field is a constant variable, so
 * callers compiled against this class carry the number itself. Reading a field from those callers
 * doesn't load or initialize this class, and editing a value here changes nothing in a caller
 * until that caller is recompiled.
 */
public final class R$mipmap {
    /**
     * Holds entry index 0, the lowest in the table, because the single letter "a" sorts before
     * every name starting with "b" and later letters; nothing else about it is shown here.
     */
    public static final int a = 0x7f0e0000;
    /**
     * The value splits by the standard Android resource ID layout: high byte 0x7f is the package
     * ID used for an app's own resources, the next byte 0x0e is the type index shared by every
     * field in this class, and the low 16 bits are the entry index. For 0x7f0e0001 this gives
     * package 0x7f, type 0x0e, entry 1.
     */
    public static final int bg_ad_yaoqing = 0x7f0e0001;
    public static final int bg_btn_gd_choose_archive = 0x7f0e0002;
    /**
     * The "_2" variant at 0x0003 sorts before "_blue" at 0x0004 because names compare character by
     * character in ASCII, and '2' (0x32) is below 'b' (0x62); digits always come before lowercase
     * letters in this ordering.
     */
    public static final int bg_btn_gd_choose_archive_2 = 0x7f0e0003;
    public static final int bg_btn_gd_choose_archive_blue = 0x7f0e0004;
    /**
     * The plain name at 0x0005 precedes its "_2" variant at 0x0006: when one name is a prefix of
     * another, the shorter one sorts first, so a base name sits directly before its suffixed forms
     * unless another name falls between them.
     */
    public static final int bg_btn_gd_start_game = 0x7f0e0005;
    public static final int bg_btn_gd_start_game_2 = 0x7f0e0006;
    public static final int bg_buy_archive_dialog = 0x7f0e0007;
    /**
     * The three card_bag colors take consecutive IDs 0x0008, 0x0009 and 0x000a in alphabetical
     * order of the color word (blue, orange, pink). Picking a color by adding 0, 1 or 2 to the
     * blue ID works only as long as no new name sorts into that range; referring to each field by
     * name does not depend on that.
     */
    public static final int bg_card_bag_blue = 0x7f0e0008;
    public static final int bg_card_bag_orange = 0x7f0e0009;
    public static final int bg_card_bag_pink = 0x7f0e000a;
    /**
     * Follows bg_card_bag_pink because the two names first differ at the fourth letter after
     * "bg_ca", where 'r' (card) is below 's' (cash).
     */
    public static final int bg_cash_prize_reward_item = 0x7f0e000b;
    public static final int bg_chat_user_report = 0x7f0e000c;
    /**
     * "head" sorts before "heng_da" and "heng_xiao" since 'a' < 'n' at the second letter, and
     * "shu" comes last, giving 0x000d through 0x0010 for these four.
     */
    public static final int bg_enpty_head = 0x7f0e000d;
    public static final int bg_enpty_heng_da = 0x7f0e000e;
    public static final int bg_enpty_heng_xiao = 0x7f0e000f;
    public static final int bg_enpty_shu = 0x7f0e0010;
    /**
     * These game_* backgrounds occupy 0x0011 to 0x001c in plain alphabetical order of their
     * suffixes; "keyboard_edit_combine" precedes "keyboard_edit_menu" ('c' < 'm'), and both
     * precede "keyboard_rocker" because 'e' < 'r'.
     */
    public static final int bg_game_direction_rocker = 0x7f0e0011;
    public static final int bg_game_keyboard_edit_combine = 0x7f0e0012;
    public static final int bg_game_keyboard_edit_menu = 0x7f0e0013;
    public static final int bg_game_keyboard_rocker = 0x7f0e0014;
    public static final int bg_game_member_open = 0x7f0e0015;
    public static final int bg_game_program_normal = 0x7f0e0016;
    public static final int bg_game_program_selected = 0x7f0e0017;
    public static final int bg_game_prompt_to_continue = 0x7f0e0018;
    public static final int bg_game_set_choose_arc = 0x7f0e0019;
    public static final int bg_game_tip_keyboard = 0x7f0e001a;
    public static final int bg_game_tip_left = 0x7f0e001b;
    public static final int bg_game_tip_right = 0x7f0e001c;
    /**
     * The gamepad direction images alternate plain and "_sel" forms from 0x001d to 0x0024, so each
     * "_sel" ID equals its plain ID plus one, for example left at 0x001f and left_sel at 0x0020.
     * The directions appear in alphabetical order (down, left, right, up), not in any spatial
     * order, so code mapping a direction to an image by index must use this order.
     */
    public static final int bg_gamepad_direction_down = 0x7f0e001d;
    public static final int bg_gamepad_direction_down_sel = 0x7f0e001e;
    public static final int bg_gamepad_direction_left = 0x7f0e001f;
    public static final int bg_gamepad_direction_left_sel = 0x7f0e0020;
    public static final int bg_gamepad_direction_right = 0x7f0e0021;
    public static final int bg_gamepad_direction_right_sel = 0x7f0e0022;
    public static final int bg_gamepad_direction_up = 0x7f0e0023;
    public static final int bg_gamepad_direction_up_sel = 0x7f0e0024;
    public static final int bg_gd_arc_jishou = 0x7f0e0025;
    public static final int bg_gd_new = 0x7f0e0026;
    /**
     * bg_gd_t (0x0027) comes right before bg_gd_t_consignment (0x0028) by the prefix rule, and
     * both follow bg_gd_new since 'n' < 't'.
     */
    public static final int bg_gd_t = 0x7f0e0027;
    public static final int bg_gd_t_consignment = 0x7f0e0028;
    public static final int bg_hykt_hytq = 0x7f0e0029;
    public static final int bg_hykt_top_bg = 0x7f0e002a;
    public static final int bg_index_blue = 0x7f0e002b;
    public static final int bg_index_blue_old = 0x7f0e002c;
    public static final int bg_index_notice = 0x7f0e002d;
    public static final int bg_index_notice_cloud = 0x7f0e002e;
    public static final int bg_index_notice_content = 0x7f0e002f;
    /**
     * The five tablayout backgrounds run 0x0030 to 0x0034 as buttom, left, left_top, right,
     * right_top: each side's "_top" form follows its plain form because the plain name is a
     * prefix.
     */
    public static final int bg_index_tablayout_buttom = 0x7f0e0030;
    public static final int bg_index_tablayout_left = 0x7f0e0031;
    public static final int bg_index_tablayout_left_top = 0x7f0e0032;
    public static final int bg_index_tablayout_right = 0x7f0e0033;
    public static final int bg_index_tablayout_right_top = 0x7f0e0034;
    public static final int bg_index_vip_zone_ljkt = 0x7f0e0035;
    public static final int bg_index_vip_zone_login = 0x7f0e0036;
    public static final int bg_list_empty_white = 0x7f0e0037;
    public static final int bg_login = 0x7f0e0038;
    public static final int bg_member_welfare = 0x7f0e0039;
    public static final int bg_my_top_gray = 0x7f0e003a;
    public static final int bg_open_menber_top = 0x7f0e003b;
    public static final int bg_pop_top = 0x7f0e003c;
    public static final int bg_prop_mall_top = 0x7f0e003d;
    public static final int bg_recharge_center_gray = 0x7f0e003e;
    public static final int bg_recharge_center_top_new = 0x7f0e003f;
    public static final int bg_recharge_sel = 0x7f0e0040;
    public static final int bg_set_choose_archive = 0x7f0e0041;
    public static final int bg_sign_success = 0x7f0e0042;
    public static final int bg_sign_success_close = 0x7f0e0043;
    public static final int bg_task_center_list_receive_suc = 0x7f0e0044;
    public static final int bg_welcome = 0x7f0e0045;
    public static final int bg_yiqi_top = 0x7f0e0046;
    /**
     * Names without the bg_ prefix are ordered by their full text, so the cucc_* group (0x0047 to
     * 0x0056) sits after every bg_* entry ('b' < 'c') and before dialog_bg_top ('c' < 'd').
     */
    public static final int cucc_left = 0x7f0e0047;
    public static final int cucc_logo = 0x7f0e0048;
    public static final int cucc_logo_ctc = 0x7f0e0049;
    /**
     * The twelve numbered loading frames are sorted as text, so 10, 11 and 12 come right after 1:
     * dialog1 is 0x004a, dialog10 to dialog12 are 0x004b to 0x004d, and dialog2 to dialog9 are
     * 0x004e to 0x0055. Stepping through IDs by one would show frames in the order 1, 10, 11, 12,
     * 2, …; frames meant to play in numeric order have to be listed by name.
     */
    public static final int cucc_oauth_loading_dialog1 = 0x7f0e004a;
    public static final int cucc_oauth_loading_dialog10 = 0x7f0e004b;
    public static final int cucc_oauth_loading_dialog11 = 0x7f0e004c;
    public static final int cucc_oauth_loading_dialog12 = 0x7f0e004d;
    /**
     * Frame 2 is four entries after frame 1 (0x004e versus 0x004a) because the three two-digit
     * frames sort between them; for n from 2 to 9 the ID is 0x004e + (n − 2), so dialog9 is
     * 0x0055.
     */
    public static final int cucc_oauth_loading_dialog2 = 0x7f0e004e;
    public static final int cucc_oauth_loading_dialog3 = 0x7f0e004f;
    public static final int cucc_oauth_loading_dialog4 = 0x7f0e0050;
    public static final int cucc_oauth_loading_dialog5 = 0x7f0e0051;
    public static final int cucc_oauth_loading_dialog6 = 0x7f0e0052;
    public static final int cucc_oauth_loading_dialog7 = 0x7f0e0053;
    public static final int cucc_oauth_loading_dialog8 = 0x7f0e0054;
    public static final int cucc_oauth_loading_dialog9 = 0x7f0e0055;
    public static final int cucc_small_logo = 0x7f0e0056;
    /**
     * dialog_bg_top and gs_recharge_bg keep their own first letters, so they land between the
     * cucc_* group and the ic_* group ('d' < 'g' < 'i') rather than with the bg_* entries.
     */
    public static final int dialog_bg_top = 0x7f0e0057;
    public static final int gs_recharge_bg = 0x7f0e0058;
    /**
     * The ic_* block starts here at 0x0059 and ends with ic_yiqi_search_jouse at 0x029c. The
     * icon_* names follow at 0x029d rather than mixing in because the third character of "ic_" is
     * '_' (0x5F), which is below the 'o' (0x6F) of "icon".
     */
    public static final int ic_archives_comment_like = 0x7f0e0059;
    public static final int ic_archives_comment_unlike = 0x7f0e005a;
    public static final int ic_back = 0x7f0e005b;
    public static final int ic_back_white = 0x7f0e005c;
    /**
     * A "_sel"/"_unsel" pair that differs only in that word sits side by side with "_sel" first,
     * since 's' < 'u'; here 0x005d and 0x005e.
     */
    public static final int ic_buy_card_blue_sel = 0x7f0e005d;
    public static final int ic_buy_card_blue_unsel = 0x7f0e005e;
    public static final int ic_card_bag_kdq = 0x7f0e005f;
    /**
     * menber_30 (0x0060) and menber_90 (0x0061) are in order, but the tiyan set runs _1, _30, _7
     * at 0x0062, 0x0063, 0x0064: "30" sorts before "7" because '3' < '7' is compared first. ID
     * order therefore follows the text of a numeric suffix, not its value.
     */
    public static final int ic_card_bag_menber_30 = 0x7f0e0060;
    public static final int ic_card_bag_menber_90 = 0x7f0e0061;
    public static final int ic_card_bag_tiyan_1 = 0x7f0e0062;
    public static final int ic_card_bag_tiyan_30 = 0x7f0e0063;
    public static final int ic_card_bag_tiyan_7 = 0x7f0e0064;
    public static final int ic_card_bag_ysy = 0x7f0e0065;
    public static final int ic_cash_prize_success = 0x7f0e0066;
    public static final int ic_change_phone_clean = 0x7f0e0067;
    public static final int ic_change_phone_top = 0x7f0e0068;
    /**
     * The three cloud_game icons sit at 0x0069 to 0x006b in the order keyboard, live, setting ('k'
     * < 'l' < 's').
     */
    public static final int ic_cloud_game_keyboard = 0x7f0e0069;
    public static final int ic_cloud_game_live = 0x7f0e006a;
    public static final int ic_cloud_game_setting = 0x7f0e006b;
    public static final int ic_comment_detail = 0x7f0e006c;
    public static final int ic_comment_detail_at = 0x7f0e006d;
    public static final int ic_comment_detail_edit = 0x7f0e006e;
    public static final int ic_comment_detail_expression = 0x7f0e006f;
    /**
     * Here the selected form is "like_sel" after "like", so the ID rises by one (0x0070 to
     * 0x0071); the plain ic_comment_like pair further down follows the same rule at 0x0073 and
     * 0x0074.
     */
    public static final int ic_comment_detail_like = 0x7f0e0070;
    public static final int ic_comment_detail_like_sel = 0x7f0e0071;
    public static final int ic_comment_game_icon = 0x7f0e0072;
    public static final int ic_comment_like = 0x7f0e0073;
    public static final int ic_comment_like_sel = 0x7f0e0074;
    public static final int ic_comment_report = 0x7f0e0075;
    public static final int ic_comment_report_bg = 0x7f0e0076;
    public static final int ic_comment_report_black = 0x7f0e0077;
    public static final int ic_comment_report_gray_bg = 0x7f0e0078;
    public static final int ic_create_room_pwd_sel = 0x7f0e0079;
    public static final int ic_create_room_pwd_unsel = 0x7f0e007a;
    public static final int ic_create_room_relay = 0x7f0e007b;
    public static final int ic_custom_recommend_handle_sel = 0x7f0e007c;
    public static final int ic_custom_recommend_handle_unsel = 0x7f0e007d;
    public static final int ic_custom_recommend_mouse_sel = 0x7f0e007e;
    public static final int ic_custom_recommend_mouse_unsel = 0x7f0e007f;
    public static final int ic_float_ball_game_meng = 0x7f0e0080;
    public static final int ic_float_ball_room = 0x7f0e0081;
    public static final int ic_float_close = 0x7f0e0082;
    public static final int ic_game_corner_marker = 0x7f0e0083;
    public static final int ic_game_custom_layout_edit_pull_to_hide = 0x7f0e0084;
    public static final int ic_game_custom_layout_edit_pull_to_show = 0x7f0e0085;
    public static final int ic_game_custom_layout_program_close = 0x7f0e0086;
    public static final int ic_game_detail_coin = 0x7f0e0087;
    public static final int ic_game_detail_collection_sel = 0x7f0e0088;
    public static final int ic_game_detail_collection_unsel = 0x7f0e0089;
    public static final int ic_game_detail_comment = 0x7f0e008a;
    public static final int ic_game_detail_comment_blue = 0x7f0e008b;
    /**
     * The star pair puts "_sel" (0x008c) before "_unsel" (0x008d); note this pair is nested among
     * other game_detail_comment* names, all ordered by full text.
     */
    public static final int ic_game_detail_comment_star_sel = 0x7f0e008c;
    public static final int ic_game_detail_comment_star_unsel = 0x7f0e008d;
    public static final int ic_game_detail_diamond = 0x7f0e008e;
    public static final int ic_game_detail_down_tri_blue = 0x7f0e008f;
    public static final int ic_game_detail_down_tri_gray = 0x7f0e0090;
    public static final int ic_game_detail_five_star = 0x7f0e0091;
    public static final int ic_game_detail_float_comment = 0x7f0e0092;
    public static final int ic_game_detail_give_thumb_unsel = 0x7f0e0093;
    public static final int ic_game_detail_high_config = 0x7f0e0094;
    public static final int ic_game_detail_hot_tab = 0x7f0e0095;
    public static final int ic_game_detail_kt_vip = 0x7f0e0096;
    public static final int ic_game_detail_menber_nameplate = 0x7f0e0097;
    public static final int ic_game_detail_next = 0x7f0e0098;
    public static final int ic_game_detail_share = 0x7f0e0099;
    public static final int ic_game_detail_sorce_bg = 0x7f0e009a;
    /**
     * Each rocker direction is followed by its "_pressed" form, so pressed = plain + 1, for
     * example up at 0x00a1 and up_pressed at 0x00a2. As with the gamepad images, the directions
     * themselves are in alphabetical order: down, left, right, up.
     */
    public static final int ic_game_direction_rocker_down = 0x7f0e009b;
    public static final int ic_game_direction_rocker_down_pressed = 0x7f0e009c;
    public static final int ic_game_direction_rocker_left = 0x7f0e009d;
    public static final int ic_game_direction_rocker_left_pressed = 0x7f0e009e;
    public static final int ic_game_direction_rocker_right = 0x7f0e009f;
    public static final int ic_game_direction_rocker_right_pressed = 0x7f0e00a0;
    public static final int ic_game_direction_rocker_up = 0x7f0e00a1;
    public static final int ic_game_direction_rocker_up_pressed = 0x7f0e00a2;
    public static final int ic_game_file_my_auto = 0x7f0e00a3;
    public static final int ic_game_file_my_del = 0x7f0e00a4;
    public static final int ic_game_file_my_edit = 0x7f0e00a5;
    public static final int ic_game_file_my_hand = 0x7f0e00a6;
    public static final int ic_game_file_query = 0x7f0e00a7;
    public static final int ic_game_file_sel_arc = 0x7f0e00a8;
    public static final int ic_game_file_share = 0x7f0e00a9;
    public static final int ic_game_file_top_filebuy_cancelbuy = 0x7f0e00aa;
    public static final int ic_game_file_top_filebuy_sel = 0x7f0e00ab;
    public static final int ic_game_file_top_filebuy_share = 0x7f0e00ac;
    public static final int ic_game_file_top_filebuy_unsel = 0x7f0e00ad;
    /**
     * This name ends in "_se" rather than "_sel"; it still sorts before its "_unsel" partner
     * (0x00ae versus 0x00af) since 's' < 'u'. Code using it has to spell it as written.
     */
    public static final int ic_game_file_top_filebuyrecord_se = 0x7f0e00ae;
    public static final int ic_game_file_top_filebuyrecord_unsel = 0x7f0e00af;
    public static final int ic_game_file_top_filelibrary_choose = 0x7f0e00b0;
    public static final int ic_game_file_top_filelibrary_sel = 0x7f0e00b1;
    public static final int ic_game_file_top_filelibrary_tri_down_gray = 0x7f0e00b2;
    public static final int ic_game_file_top_filelibrary_tri_up_blue = 0x7f0e00b3;
    public static final int ic_game_file_top_filelibrary_unchoose = 0x7f0e00b4;
    public static final int ic_game_file_top_filelibrary_unsel = 0x7f0e00b5;
    public static final int ic_game_file_top_myfile_sel = 0x7f0e00b6;
    public static final int ic_game_file_top_myfile_unsel = 0x7f0e00b7;
    public static final int ic_game_file_trial_archive = 0x7f0e00b8;
    public static final int ic_game_file_unsel_arc = 0x7f0e00b9;
    public static final int ic_game_file_view_comment = 0x7f0e00ba;
    public static final int ic_game_input_account_assistant = 0x7f0e00bb;
    /**
     * The ic_game_key_mouse_* entries (0x00bc to 0x00c0) come before ic_game_keyboard (0x00c1)
     * because after "ic_game_key" the next character is '_' (0x5F) here and 'b' (0x62) there.
     */
    public static final int ic_game_key_mouse_down = 0x7f0e00bc;
    public static final int ic_game_key_mouse_left = 0x7f0e00bd;
    public static final int ic_game_key_mouse_middle = 0x7f0e00be;
    public static final int ic_game_key_mouse_right = 0x7f0e00bf;
    public static final int ic_game_key_mouse_up = 0x7f0e00c0;
    /**
     * The bare keyboard name takes 0x00c1, and every ic_game_keyboard_* entry follows it up to
     * 0x00e6 because the bare name is their common prefix.
     */
    public static final int ic_game_keyboard = 0x7f0e00c1;
    public static final int ic_game_keyboard_back = 0x7f0e00c2;
    /**
     * back_normal (0x00c3) and back_pressed (0x00c4) follow the bare back image (0x00c2); "normal"
     * precedes "pressed" since 'n' < 'p', so the same +1 step from normal to pressed holds for the
     * other normal/pressed pairs in this group.
     */
    public static final int ic_game_keyboard_back_normal = 0x7f0e00c3;
    public static final int ic_game_keyboard_back_pressed = 0x7f0e00c4;
    public static final int ic_game_keyboard_btn_delete = 0x7f0e00c5;
    public static final int ic_game_keyboard_btn_normal = 0x7f0e00c6;
    public static final int ic_game_keyboard_btn_pressed = 0x7f0e00c7;
    public static final int ic_game_keyboard_combine_btn_normal = 0x7f0e00c8;
    public static final int ic_game_keyboard_combine_btn_pressed = 0x7f0e00c9;
    public static final int ic_game_keyboard_combine_direction_down = 0x7f0e00ca;
    public static final int ic_game_keyboard_combine_direction_left = 0x7f0e00cb;
    public static final int ic_game_keyboard_combine_direction_right = 0x7f0e00cc;
    public static final int ic_game_keyboard_combine_direction_up = 0x7f0e00cd;
    public static final int ic_game_keyboard_combine_lrb_normal = 0x7f0e00ce;
    public static final int ic_game_keyboard_combine_lrb_pressed = 0x7f0e00cf;
    public static final int ic_game_keyboard_combine_lrt_normal = 0x7f0e00d0;
    public static final int ic_game_keyboard_combine_lrt_pressed = 0x7f0e00d1;
    public static final int ic_game_keyboard_custom_edit_close = 0x7f0e00d2;
    public static final int ic_game_keyboard_custom_edit_menu = 0x7f0e00d3;
    public static final int ic_game_keyboard_edit_combine_plus = 0x7f0e00d4;
    public static final int ic_game_keyboard_edit_delete = 0x7f0e00d5;
    public static final int ic_game_keyboard_edit_direction = 0x7f0e00d6;
    public static final int ic_game_keyboard_edit_direction_rocker = 0x7f0e00d7;
    public static final int ic_game_keyboard_edit_mode_checked = 0x7f0e00d8;
    public static final int ic_game_keyboard_edit_mode_normal = 0x7f0e00d9;
    public static final int ic_game_keyboard_edit_rename = 0x7f0e00da;
    public static final int ic_game_keyboard_edit_rocker_l = 0x7f0e00db;
    public static final int ic_game_keyboard_edit_rocker_r = 0x7f0e00dc;
    public static final int ic_game_keyboard_lrb_normal = 0x7f0e00dd;
    public static final int ic_game_keyboard_lrb_pressed = 0x7f0e00de;
    public static final int ic_game_keyboard_lrt_normal = 0x7f0e00df;
    public static final int ic_game_keyboard_lrt_pressed = 0x7f0e00e0;
    public static final int ic_game_keyboard_rocker_left = 0x7f0e00e1;
    public static final int ic_game_keyboard_rocker_right = 0x7f0e00e2;
    public static final int ic_game_keyboard_size_seekbar_thumb = 0x7f0e00e3;
    public static final int ic_game_keyboard_start = 0x7f0e00e4;
    public static final int ic_game_keyboard_start_normal = 0x7f0e00e5;
    public static final int ic_game_keyboard_start_pressed = 0x7f0e00e6;
    public static final int ic_game_live = 0x7f0e00e7;
    /**
     * Normal/selected pairs sort with "_normal" first ('n' < 's'), so selected = normal + 1, as
     * with chat at 0x00e8 and 0x00e9.
     */
    public static final int ic_game_live_chat_normal = 0x7f0e00e8;
    public static final int ic_game_live_chat_selected = 0x7f0e00e9;
    public static final int ic_game_live_create_room_close = 0x7f0e00ea;
    public static final int ic_game_live_create_room_type_relay = 0x7f0e00eb;
    public static final int ic_game_live_friends_normal = 0x7f0e00ec;
    public static final int ic_game_live_friends_selected = 0x7f0e00ed;
    /**
     * The three mic states are none, off, on at 0x00ee, 0x00ef and 0x00f0: "none" precedes both
     * because 'n' < 'o', and "off" precedes "on" because 'f' < 'n'.
     */
    public static final int ic_game_live_mic_none = 0x7f0e00ee;
    public static final int ic_game_live_mic_off = 0x7f0e00ef;
    public static final int ic_game_live_mic_on = 0x7f0e00f0;
    public static final int ic_game_live_mic_queue_normal = 0x7f0e00f1;
    public static final int ic_game_live_mic_queue_selected = 0x7f0e00f2;
    public static final int ic_game_live_more_action_menu = 0x7f0e00f3;
    public static final int ic_game_live_notice = 0x7f0e00f4;
    public static final int ic_game_live_record = 0x7f0e00f5;
    public static final int ic_game_live_volume_normal = 0x7f0e00f6;
    public static final int ic_game_live_volume_progress = 0x7f0e00f7;
    public static final int ic_game_live_volume_selected = 0x7f0e00f8;
    public static final int ic_game_member_open_pay_type_checked = 0x7f0e00f9;
    public static final int ic_game_member_open_pay_type_normal = 0x7f0e00fa;
    public static final int ic_game_mouse_edit_add_mouse_rl = 0x7f0e00fb;
    public static final int ic_game_mouse_edit_add_mouse_rr = 0x7f0e00fc;
    public static final int ic_game_mouse_edit_down = 0x7f0e00fd;
    public static final int ic_game_mouse_edit_left = 0x7f0e00fe;
    public static final int ic_game_mouse_edit_middle = 0x7f0e00ff;
    public static final int ic_game_mouse_edit_right = 0x7f0e0100;
    public static final int ic_game_mouse_edit_up = 0x7f0e0101;
    /**
     * ic_game_mouse_mouse_rl and _rr (0x0102, 0x0103) follow every ic_game_mouse_edit_* entry
     * because "edit" < "mouse"; they are not next to the matching add_mouse_rl/_rr images at
     * 0x00fb and 0x00fc.
     */
    public static final int ic_game_mouse_mouse_rl = 0x7f0e0102;
    public static final int ic_game_mouse_mouse_rr = 0x7f0e0103;
    public static final int ic_game_program_add = 0x7f0e0104;
    public static final int ic_game_program_delete = 0x7f0e0105;
    public static final int ic_game_program_edit = 0x7f0e0106;
    public static final int ic_game_program_list_official_tag = 0x7f0e0107;
    public static final int ic_game_program_search = 0x7f0e0108;
    public static final int ic_game_program_select = 0x7f0e0109;
    public static final int ic_game_room_full_video = 0x7f0e010a;
    public static final int ic_game_room_lock = 0x7f0e010b;
    public static final int ic_game_room_red_lock = 0x7f0e010c;
    /**
     * Three similar prefixes order as follows: "ic_game_see…" comes before "ic_game_set…" ('e' <
     * 't'), and "ic_game_set_" comes before "ic_game_sett…" ('_' < 't'). So seeting_* is 0x010d to
     * 0x010e, set_choose_arc_* is 0x010f to 0x0111, and setting_* starts at 0x0112.
     */
    public static final int ic_game_seeting_radio_sel = 0x7f0e010d;
    public static final int ic_game_seeting_radio_unsel = 0x7f0e010e;
    public static final int ic_game_set_choose_arc_del = 0x7f0e010f;
    public static final int ic_game_set_choose_arc_icon = 0x7f0e0110;
    public static final int ic_game_set_choose_arc_right_white = 0x7f0e0111;
    public static final int ic_game_setting_close = 0x7f0e0112;
    public static final int ic_game_setting_coin = 0x7f0e0113;
    public static final int ic_game_setting_custom_program = 0x7f0e0114;
    public static final int ic_game_setting_custom_program_add = 0x7f0e0115;
    public static final int ic_game_setting_del = 0x7f0e0116;
    public static final int ic_game_setting_diamond = 0x7f0e0117;
    public static final int ic_game_setting_file_edit = 0x7f0e0118;
    public static final int ic_game_setting_file_see_more = 0x7f0e0119;
    public static final int ic_game_setting_forbidden_mouse_normal = 0x7f0e011a;
    public static final int ic_game_setting_forbidden_mouse_selected = 0x7f0e011b;
    public static final int ic_game_setting_handle_sel = 0x7f0e011c;
    public static final int ic_game_setting_handle_unsel = 0x7f0e011d;
    public static final int ic_game_setting_head_left = 0x7f0e011e;
    public static final int ic_game_setting_left_buttom = 0x7f0e011f;
    public static final int ic_game_setting_meun_blue_sel = 0x7f0e0120;
    public static final int ic_game_setting_onclick_mode_sel = 0x7f0e0121;
    public static final int ic_game_setting_onclick_mode_unsel = 0x7f0e0122;
    public static final int ic_game_setting_orange_bg = 0x7f0e0123;
    public static final int ic_game_setting_pointer_normal = 0x7f0e0124;
    public static final int ic_game_setting_pointer_selected = 0x7f0e0125;
    public static final int ic_game_setting_program_list = 0x7f0e0126;
    public static final int ic_game_setting_recharge_bg = 0x7f0e0127;
    public static final int ic_game_setting_sliding_screen_mode_sel = 0x7f0e0128;
    public static final int ic_game_setting_sliding_screen_mode_unsel = 0x7f0e0129;
    public static final int ic_game_setting_sliding_screen_sel = 0x7f0e012a;
    public static final int ic_game_setting_sliding_screen_unsel = 0x7f0e012b;
    public static final int ic_game_setting_top_left_one = 0x7f0e012c;
    public static final int ic_game_setting_top_left_two = 0x7f0e012d;
    public static final int ic_game_setting_top_long_bg = 0x7f0e012e;
    public static final int ic_game_setting_top_time = 0x7f0e012f;
    public static final int ic_game_setting_top_time_add = 0x7f0e0130;
    public static final int ic_game_setting_touch_control_normal = 0x7f0e0131;
    public static final int ic_game_setting_touch_control_selected = 0x7f0e0132;
    /**
     * The ic_gd_* group follows all ic_game_* entries since "ga" < "gd", starting at 0x0133 and
     * running to ic_gd_trophy at 0x0157.
     */
    public static final int ic_gd_choose_archive_del = 0x7f0e0133;
    public static final int ic_gd_choose_archive_sel = 0x7f0e0134;
    public static final int ic_gd_choose_archive_tip = 0x7f0e0135;
    public static final int ic_gd_choose_archive_tri_down = 0x7f0e0136;
    public static final int ic_gd_comment_white50 = 0x7f0e0137;
    public static final int ic_gd_comment_white50_sel = 0x7f0e0138;
    public static final int ic_gd_create_room = 0x7f0e0139;
    /**
     * The crowns are ordered one, three, two (0x013a, 0x013b, 0x013c) because the number words
     * sort as text; "three" precedes "two" since 'h' < 'w'.
     */
    public static final int ic_gd_crown_one = 0x7f0e013a;
    public static final int ic_gd_crown_three = 0x7f0e013b;
    public static final int ic_gd_crown_two = 0x7f0e013c;
    public static final int ic_gd_del_white = 0x7f0e013d;
    public static final int ic_gd_jishou_cancel_white = 0x7f0e013e;
    public static final int ic_gd_jishou_white = 0x7f0e013f;
    public static final int ic_gd_load_white = 0x7f0e0140;
    public static final int ic_gd_rename_white = 0x7f0e0141;
    public static final int ic_gd_right_white = 0x7f0e0142;
    public static final int ic_gd_room_list_enpty_blue = 0x7f0e0143;
    public static final int ic_gd_room_list_enpty_logo = 0x7f0e0144;
    /**
     * All ic_gd_t_* entries (0x0145 to 0x0155) precede ic_gd_text_wjphb (0x0156): after "ic_gd_t"
     * the next character is '_' (0x5F) in the former and 'e' (0x65) in the latter.
     */
    public static final int ic_gd_t_arc_bg = 0x7f0e0145;
    public static final int ic_gd_t_comment = 0x7f0e0146;
    public static final int ic_gd_t_consignment = 0x7f0e0147;
    public static final int ic_gd_t_consignment_cancel = 0x7f0e0148;
    public static final int ic_gd_t_del = 0x7f0e0149;
    public static final int ic_gd_t_diamond = 0x7f0e014a;
    public static final int ic_gd_t_frame = 0x7f0e014b;
    public static final int ic_gd_t_jishou_topleft = 0x7f0e014c;
    public static final int ic_gd_t_load = 0x7f0e014d;
    public static final int ic_gd_t_rename = 0x7f0e014e;
    public static final int ic_gd_t_search = 0x7f0e014f;
    public static final int ic_gd_t_search_light = 0x7f0e0150;
    public static final int ic_gd_t_search_white = 0x7f0e0151;
    public static final int ic_gd_t_share_unsel = 0x7f0e0152;
    public static final int ic_gd_t_star_sel = 0x7f0e0153;
    public static final int ic_gd_t_star_unsel = 0x7f0e0154;
    public static final int ic_gd_t_star_unsel_white = 0x7f0e0155;
    public static final int ic_gd_text_wjphb = 0x7f0e0156;
    public static final int ic_gd_trophy = 0x7f0e0157;
    /**
     * The ic_gs_* group starts right after ic_gd_trophy because "gd" < "gs"; it spans 0x0158 to
     * 0x017a.
     */
    public static final int ic_gs_blue_bg_yuan = 0x7f0e0158;
    public static final int ic_gs_blue_meun_right = 0x7f0e0159;
    public static final int ic_gs_close = 0x7f0e015a;
    public static final int ic_gs_coin = 0x7f0e015b;
    public static final int ic_gs_custom_mode_sel = 0x7f0e015c;
    public static final int ic_gs_custom_mode_unsel = 0x7f0e015d;
    public static final int ic_gs_diamond = 0x7f0e015e;
    public static final int ic_gs_file_del = 0x7f0e015f;
    public static final int ic_gs_file_edit = 0x7f0e0160;
    public static final int ic_gs_get_off_plane = 0x7f0e0161;
    public static final int ic_gs_handle_mode_sel = 0x7f0e0162;
    public static final int ic_gs_handle_mode_unsel = 0x7f0e0163;
    public static final int ic_gs_handle_sel = 0x7f0e0164;
    public static final int ic_gs_handle_unsel = 0x7f0e0165;
    public static final int ic_gs_meun_bg_sel = 0x7f0e0166;
    public static final int ic_gs_meun_bg_unsel = 0x7f0e0167;
    public static final int ic_gs_mouse_sel = 0x7f0e0168;
    public static final int ic_gs_mouse_unsel = 0x7f0e0169;
    public static final int ic_gs_onclick_sel = 0x7f0e016a;
    public static final int ic_gs_onclick_unsel = 0x7f0e016b;
    public static final int ic_gs_orange_bg = 0x7f0e016c;
    public static final int ic_gs_progress_time_bg_white = 0x7f0e016d;
    public static final int ic_gs_repair = 0x7f0e016e;
    public static final int ic_gs_slide_screen_mode_sel = 0x7f0e016f;
    public static final int ic_gs_slide_screen_mode_unsel = 0x7f0e0170;
    public static final int ic_gs_slide_screen_sel = 0x7f0e0171;
    public static final int ic_gs_slide_screen_unsel = 0x7f0e0172;
    public static final int ic_gs_standby_time_vip = 0x7f0e0173;
    public static final int ic_gs_switch_sel = 0x7f0e0174;
    public static final int ic_gs_switch_unsel = 0x7f0e0175;
    public static final int ic_gs_time = 0x7f0e0176;
    public static final int ic_gs_tip = 0x7f0e0177;
    public static final int ic_gs_top_bg_heng = 0x7f0e0178;
    public static final int ic_gs_top_left_set = 0x7f0e0179;
    public static final int ic_gs_vip_btn = 0x7f0e017a;
    /**
     * The eleven ic_hykt_* entries take 0x017b to 0x0185 in alphabetical order of their suffixes;
     * 0x0185 − 0x017b = 10, which with both ends counted gives 11.
     */
    public static final int ic_hykt_cqhm = 0x7f0e017b;
    public static final int ic_hykt_ddht = 0x7f0e017c;
    public static final int ic_hykt_gpjx = 0x7f0e017d;
    public static final int ic_hykt_hydl = 0x7f0e017e;
    public static final int ic_hykt_hyyx = 0x7f0e017f;
    public static final int ic_hykt_mfsc = 0x7f0e0180;
    public static final int ic_hykt_srcd = 0x7f0e0181;
    public static final int ic_hykt_swzk = 0x7f0e0182;
    public static final int ic_hykt_xmyx = 0x7f0e0183;
    public static final int ic_hykt_xyty = 0x7f0e0184;
    public static final int ic_hykt_zskf = 0x7f0e0185;
    public static final int ic_index_close_white = 0x7f0e0186;
    public static final int ic_index_game_sel = 0x7f0e0187;
    public static final int ic_index_game_select = 0x7f0e0188;
    public static final int ic_index_game_unsel = 0x7f0e0189;
    public static final int ic_index_hot_recomm = 0x7f0e018a;
    public static final int ic_index_index_sel = 0x7f0e018b;
    public static final int ic_index_index_unsel = 0x7f0e018c;
    public static final int ic_index_list_two_hot = 0x7f0e018d;
    public static final int ic_index_lunbo_buttom = 0x7f0e018e;
    public static final int ic_index_msg = 0x7f0e018f;
    public static final int ic_index_msg_black = 0x7f0e0190;
    public static final int ic_index_my_sel = 0x7f0e0191;
    public static final int ic_index_my_unsel = 0x7f0e0192;
    public static final int ic_index_new_game = 0x7f0e0193;
    public static final int ic_index_newgame_appoint = 0x7f0e0194;
    public static final int ic_index_next = 0x7f0e0195;
    public static final int ic_index_notice_close = 0x7f0e0196;
    public static final int ic_index_notice_cloud = 0x7f0e0197;
    public static final int ic_index_notice_meteor = 0x7f0e0198;
    public static final int ic_index_notice_rocket = 0x7f0e0199;
    public static final int ic_index_notice_title = 0x7f0e019a;
    public static final int ic_index_opera_reconnect = 0x7f0e019b;
    public static final int ic_index_opera_stop = 0x7f0e019c;
    public static final int ic_index_opera_take_over = 0x7f0e019d;
    public static final int ic_index_other = 0x7f0e019e;
    public static final int ic_index_pop_close = 0x7f0e019f;
    public static final int ic_index_pop_time = 0x7f0e01a0;
    public static final int ic_index_rank_list = 0x7f0e01a1;
    public static final int ic_index_search = 0x7f0e01a2;
    public static final int ic_index_search_gray = 0x7f0e01a3;
    public static final int ic_index_shouchong = 0x7f0e01a4;
    public static final int ic_index_stand_alone_game = 0x7f0e01a5;
    public static final int ic_index_star = 0x7f0e01a6;
    /**
     * The sign pair sits at 0x01a7 and 0x01a8, "summer_sign" before "summer_unsign" because 's' <
     * 'u'.
     */
    public static final int ic_index_summer_sign = 0x7f0e01a7;
    public static final int ic_index_summer_unsign = 0x7f0e01a8;
    public static final int ic_index_vip_chao = 0x7f0e01a9;
    public static final int ic_index_vip_hydl = 0x7f0e01aa;
    public static final int ic_index_vip_hyfl = 0x7f0e01ab;
    public static final int ic_index_vip_hyfl_djlq = 0x7f0e01ac;
    public static final int ic_index_vip_listicon = 0x7f0e01ad;
    public static final int ic_index_vip_swzk = 0x7f0e01ae;
    public static final int ic_index_vip_top = 0x7f0e01af;
    public static final int ic_index_vip_xmyx = 0x7f0e01b0;
    public static final int ic_index_yiqi_sel = 0x7f0e01b1;
    public static final int ic_index_yiqi_unsel = 0x7f0e01b2;
    public static final int ic_language_sel = 0x7f0e01b3;
    public static final int ic_language_unsel = 0x7f0e01b4;
    /**
     * ic_launcher (0x01b5) and ic_launcher_round (0x01b6) are adjacent by the prefix rule, and
     * both come after the ic_language_* pair since "lan" < "lau".
     */
    public static final int ic_launcher = 0x7f0e01b5;
    public static final int ic_launcher_round = 0x7f0e01b6;
    public static final int ic_levitation_ball_bg = 0x7f0e01b7;
    public static final int ic_lineup_down = 0x7f0e01b8;
    /**
     * Within each lineup set the number words sort as text: gp four, three, two (0x01b9 to 0x01bb)
     * and mj one, three, two (0x01bc to 0x01be), so the ID order doesn't follow the numbers.
     */
    public static final int ic_lineup_gp_four = 0x7f0e01b9;
    public static final int ic_lineup_gp_three = 0x7f0e01ba;
    public static final int ic_lineup_gp_two = 0x7f0e01bb;
    public static final int ic_lineup_mj_one = 0x7f0e01bc;
    public static final int ic_lineup_mj_three = 0x7f0e01bd;
    public static final int ic_lineup_mj_two = 0x7f0e01be;
    public static final int ic_lineup_novip_load_one = 0x7f0e01bf;
    public static final int ic_lineup_novip_load_two = 0x7f0e01c0;
    public static final int ic_lineup_novip_menber_tongdao = 0x7f0e01c1;
    public static final int ic_lineup_novip_second_into = 0x7f0e01c2;
    public static final int ic_lineup_vip_load_one = 0x7f0e01c3;
    public static final int ic_lineup_vip_load_three = 0x7f0e01c4;
    public static final int ic_lineup_vip_load_two = 0x7f0e01c5;
    public static final int ic_lineup_vip_second_into = 0x7f0e01c6;
    public static final int ic_list_empty = 0x7f0e01c7;
    /**
     * The fifteen like images span 0x01c8 to 0x01d6 in text order: like1, then like10 to like15
     * (0x01c9 to 0x01ce), then like2 to like9 (0x01cf to 0x01d6). For example like2 is like1 + 7,
     * not like1 + 1, so picking a frame by arithmetic on like1 gives the wrong image for every
     * frame but the first.
     */
    public static final int ic_live_like1 = 0x7f0e01c8;
    public static final int ic_live_like10 = 0x7f0e01c9;
    public static final int ic_live_like11 = 0x7f0e01ca;
    public static final int ic_live_like12 = 0x7f0e01cb;
    public static final int ic_live_like13 = 0x7f0e01cc;
    public static final int ic_live_like14 = 0x7f0e01cd;
    public static final int ic_live_like15 = 0x7f0e01ce;
    /**
     * Frames 2 through 9 are contiguous, so for n in 2..9 the ID is 0x01cf + (n − 2); like9 is
     * therefore 0x01d6, the last of the set.
     */
    public static final int ic_live_like2 = 0x7f0e01cf;
    public static final int ic_live_like3 = 0x7f0e01d0;
    public static final int ic_live_like4 = 0x7f0e01d1;
    public static final int ic_live_like5 = 0x7f0e01d2;
    public static final int ic_live_like6 = 0x7f0e01d3;
    public static final int ic_live_like7 = 0x7f0e01d4;
    public static final int ic_live_like8 = 0x7f0e01d5;
    public static final int ic_live_like9 = 0x7f0e01d6;
    public static final int ic_login_google = 0x7f0e01d7;
    public static final int ic_login_message = 0x7f0e01d8;
    public static final int ic_login_message_gmail = 0x7f0e01d9;
    public static final int ic_login_next_blue = 0x7f0e01da;
    public static final int ic_login_phone = 0x7f0e01db;
    public static final int ic_login_qq = 0x7f0e01dc;
    public static final int ic_login_sel = 0x7f0e01dd;
    public static final int ic_login_top_logo = 0x7f0e01de;
    public static final int ic_login_unsel = 0x7f0e01df;
    public static final int ic_login_wechat = 0x7f0e01e0;
    public static final int ic_msg_center_blue = 0x7f0e01e1;
    public static final int ic_msg_center_clear = 0x7f0e01e2;
    public static final int ic_msg_center_shared_document = 0x7f0e01e3;
    public static final int ic_msg_cneter_interaction = 0x7f0e01e4;
    public static final int ic_my_alarm = 0x7f0e01e5;
    public static final int ic_my_asset_record = 0x7f0e01e6;
    public static final int ic_my_bag_already_use = 0x7f0e01e7;
    public static final int ic_my_bag_blue_tri = 0x7f0e01e8;
    public static final int ic_my_bag_overdue = 0x7f0e01e9;
    public static final int ic_my_card_bag = 0x7f0e01ea;
    public static final int ic_my_edit_head = 0x7f0e01eb;
    public static final int ic_my_free = 0x7f0e01ec;
    public static final int ic_my_free_time = 0x7f0e01ed;
    public static final int ic_my_free_time_tip = 0x7f0e01ee;
    public static final int ic_my_good_people = 0x7f0e01ef;
    public static final int ic_my_help = 0x7f0e01f0;
    /**
     * The six ic_my_hy_* entries run 0x01f1 to 0x01f6 in the order of their suffix text (hy, jkhy,
     * kthy, nkhy, syhy, ykhy).
     */
    public static final int ic_my_hy_hy = 0x7f0e01f1;
    public static final int ic_my_hy_jkhy = 0x7f0e01f2;
    public static final int ic_my_hy_kthy = 0x7f0e01f3;
    public static final int ic_my_hy_nkhy = 0x7f0e01f4;
    public static final int ic_my_hy_syhy = 0x7f0e01f5;
    public static final int ic_my_hy_ykhy = 0x7f0e01f6;
    public static final int ic_my_jing_coin = 0x7f0e01f7;
    public static final int ic_my_my_collection = 0x7f0e01f8;
    public static final int ic_my_next = 0x7f0e01f9;
    public static final int ic_my_props_mall = 0x7f0e01fa;
    public static final int ic_my_qq = 0x7f0e01fb;
    public static final int ic_my_queen = 0x7f0e01fc;
    public static final int ic_my_second_advance = 0x7f0e01fd;
    public static final int ic_my_second_advance_add = 0x7f0e01fe;
    public static final int ic_my_sys_set = 0x7f0e01ff;
    public static final int ic_my_task_center = 0x7f0e0200;
    public static final int ic_my_vip_time = 0x7f0e0201;
    public static final int ic_my_voucher_center = 0x7f0e0202;
    public static final int ic_no_remind_sel = 0x7f0e0203;
    public static final int ic_no_remind_unsel = 0x7f0e0204;
    public static final int ic_open_menber_alipay = 0x7f0e0205;
    public static final int ic_open_menber_diamond = 0x7f0e0206;
    public static final int ic_open_menber_month_card = 0x7f0e0207;
    public static final int ic_open_menber_new_diamond = 0x7f0e0208;
    /**
     * pay_sel and pay_unsel are adjacent (0x0209, 0x020a) and sit between new_diamond and
     * quarter_card because "pay" falls between "new" and "quarter" alphabetically.
     */
    public static final int ic_open_menber_pay_sel = 0x7f0e0209;
    public static final int ic_open_menber_pay_unsel = 0x7f0e020a;
    public static final int ic_open_menber_quarter_card = 0x7f0e020b;
    public static final int ic_open_menber_wechat_pay = 0x7f0e020c;
    public static final int ic_open_menber_week_card = 0x7f0e020d;
    public static final int ic_opne_menber_pau_success = 0x7f0e020e;
    public static final int ic_orange_right = 0x7f0e020f;
    public static final int ic_play_game_assistant = 0x7f0e0210;
    public static final int ic_play_game_assistant_add = 0x7f0e0211;
    public static final int ic_play_game_assistant_blue_add = 0x7f0e0212;
    public static final int ic_play_game_assistant_del = 0x7f0e0213;
    public static final int ic_play_game_assistant_edit = 0x7f0e0214;
    public static final int ic_play_game_assistant_tip = 0x7f0e0215;
    public static final int ic_pop_close = 0x7f0e0216;
    public static final int ic_progress_bar_icon = 0x7f0e0217;
    public static final int ic_prop_add = 0x7f0e0218;
    public static final int ic_prop_mall_blue_pay_sel = 0x7f0e0219;
    public static final int ic_prop_mall_blue_pay_unsel = 0x7f0e021a;
    public static final int ic_prop_reduce = 0x7f0e021b;
    /**
     * The three prop_second images are _1, _168, _24 at 0x021c, 0x021d and 0x021e: "168" precedes
     * "24" because '1' < '2' is compared first, so a larger numeric suffix can get a smaller ID.
     */
    public static final int ic_prop_second_1 = 0x7f0e021c;
    public static final int ic_prop_second_168 = 0x7f0e021d;
    public static final int ic_prop_second_24 = 0x7f0e021e;
    public static final int ic_qq = 0x7f0e021f;
    public static final int ic_queue_novip_menber_channel = 0x7f0e0220;
    public static final int ic_queue_novip_second_card_channel = 0x7f0e0221;
    public static final int ic_queue_novip_second_card_channel_to_buy = 0x7f0e0222;
    public static final int ic_queue_vip_second_card_channel = 0x7f0e0223;
    public static final int ic_queue_vip_second_card_channel_to_buy = 0x7f0e0224;
    /**
     * The ranking images are one, other, three, two (0x0225 to 0x0228): "other" falls between
     * "one" and "three" because 'n' < 't' at the second letter and 'o' < 't' at the first.
     */
    public static final int ic_ranking_one = 0x7f0e0225;
    public static final int ic_ranking_other = 0x7f0e0226;
    public static final int ic_ranking_three = 0x7f0e0227;
    public static final int ic_ranking_two = 0x7f0e0228;
    public static final int ic_real_name_auth_head = 0x7f0e0229;
    public static final int ic_real_name_one_head = 0x7f0e022a;
    public static final int ic_real_name_rez_bg_blue = 0x7f0e022b;
    public static final int ic_real_name_rz = 0x7f0e022c;
    public static final int ic_real_name_success = 0x7f0e022d;
    public static final int ic_recharge_center_coin = 0x7f0e022e;
    public static final int ic_recharge_center_diamond = 0x7f0e022f;
    public static final int ic_red_right = 0x7f0e0230;
    public static final int ic_romm_game_set = 0x7f0e0231;
    public static final int ic_romm_game_share = 0x7f0e0232;
    /**
     * With single-digit suffixes the text order matches the numbers, so the nth player image is
     * 0x0232 + n, for example 3p at 0x0235. That relation holds only while no other name sorts
     * between these four.
     */
    public static final int ic_room_game_1p = 0x7f0e0233;
    public static final int ic_room_game_2p = 0x7f0e0234;
    public static final int ic_room_game_3p = 0x7f0e0235;
    public static final int ic_room_game_4p = 0x7f0e0236;
    public static final int ic_room_game_alarm = 0x7f0e0237;
    public static final int ic_room_game_back_game = 0x7f0e0238;
    public static final int ic_room_game_bg_mohu = 0x7f0e0239;
    public static final int ic_room_game_close_house = 0x7f0e023a;
    public static final int ic_room_game_close_mic = 0x7f0e023b;
    public static final int ic_room_game_danmu_close = 0x7f0e023c;
    public static final int ic_room_game_danmu_open = 0x7f0e023d;
    public static final int ic_room_game_head_close_mic = 0x7f0e023e;
    public static final int ic_room_game_head_default = 0x7f0e023f;
    public static final int ic_room_game_head_houseowner = 0x7f0e0240;
    public static final int ic_room_game_head_lock = 0x7f0e0241;
    public static final int ic_room_game_head_open_mic = 0x7f0e0242;
    public static final int ic_room_game_head_playing = 0x7f0e0243;
    public static final int ic_room_game_head_want_play = 0x7f0e0244;
    public static final int ic_room_game_hot_icon = 0x7f0e0245;
    public static final int ic_room_game_invitation = 0x7f0e0246;
    public static final int ic_room_game_invite_empty = 0x7f0e0247;
    public static final int ic_room_game_invite_user_checked = 0x7f0e0248;
    public static final int ic_room_game_invite_user_hot = 0x7f0e0249;
    public static final int ic_room_game_invite_user_normal = 0x7f0e024a;
    public static final int ic_room_game_open_game_detail = 0x7f0e024b;
    public static final int ic_room_game_open_mic = 0x7f0e024c;
    public static final int ic_room_game_paimai = 0x7f0e024d;
    public static final int ic_room_game_people_msg_add_follow = 0x7f0e024e;
    public static final int ic_room_game_people_msg_bg = 0x7f0e024f;
    public static final int ic_room_game_people_msg_more = 0x7f0e0250;
    public static final int ic_room_game_people_msg_pri_chat = 0x7f0e0251;
    public static final int ic_room_game_pop_down = 0x7f0e0252;
    public static final int ic_room_game_pop_up = 0x7f0e0253;
    public static final int ic_room_game_shangmai = 0x7f0e0254;
    public static final int ic_room_game_switch_game = 0x7f0e0255;
    public static final int ic_room_game_user_focus = 0x7f0e0256;
    public static final int ic_room_game_video_state_bg = 0x7f0e0257;
    public static final int ic_room_game_video_wait_game = 0x7f0e0258;
    public static final int ic_room_list_blue_bg = 0x7f0e0259;
    public static final int ic_room_list_orange_bg = 0x7f0e025a;
    public static final int ic_search_del = 0x7f0e025b;
    public static final int ic_search_everyone_play = 0x7f0e025c;
    public static final int ic_search_recent_search = 0x7f0e025d;
    public static final int ic_seek_bar_yuan = 0x7f0e025e;
    public static final int ic_select_keyboard_mode_handle = 0x7f0e025f;
    public static final int ic_select_keyboard_mode_keyboard = 0x7f0e0260;
    public static final int ic_set_archive_default_icon = 0x7f0e0261;
    public static final int ic_set_archive_del = 0x7f0e0262;
    public static final int ic_set_archive_icon = 0x7f0e0263;
    public static final int ic_set_next = 0x7f0e0264;
    public static final int ic_set_orange_tri = 0x7f0e0265;
    public static final int ic_share_close = 0x7f0e0266;
    public static final int ic_share_qq = 0x7f0e0267;
    public static final int ic_share_qq_zone = 0x7f0e0268;
    public static final int ic_share_url = 0x7f0e0269;
    public static final int ic_share_wechat = 0x7f0e026a;
    public static final int ic_share_wechat_friend = 0x7f0e026b;
    public static final int ic_start_game_before_tip_sel = 0x7f0e026c;
    public static final int ic_start_game_before_tip_unsel = 0x7f0e026d;
    public static final int ic_sus_window_tip = 0x7f0e026e;
    public static final int ic_switch_keyboard_plus = 0x7f0e026f;
    public static final int ic_switch_keyboard_reduce = 0x7f0e0270;
    public static final int ic_task_center_ad_video = 0x7f0e0271;
    public static final int ic_task_center_bg = 0x7f0e0272;
    public static final int ic_task_center_captain_box = 0x7f0e0273;
    public static final int ic_task_center_chief_box = 0x7f0e0274;
    public static final int ic_task_center_coin_big = 0x7f0e0275;
    public static final int ic_task_center_coin_small = 0x7f0e0276;
    public static final int ic_task_center_dialog_seven = 0x7f0e0277;
    public static final int ic_task_center_dialog_suc_one = 0x7f0e0278;
    public static final int ic_task_center_dialog_suc_seven = 0x7f0e0279;
    /**
     * The task_center images come in pairs with "_sel" one above the plain form, but the pairs are
     * in alphabetical order of the number word: five (0x027a), four, one, then seamen_box, seven,
     * six, three, two. Since "seamen" < "seven", seamen_box (0x0280) breaks up the run.
     */
    public static final int ic_task_center_five = 0x7f0e027a;
    public static final int ic_task_center_five_sel = 0x7f0e027b;
    public static final int ic_task_center_four = 0x7f0e027c;
    public static final int ic_task_center_four_sel = 0x7f0e027d;
    public static final int ic_task_center_one = 0x7f0e027e;
    public static final int ic_task_center_one_sel = 0x7f0e027f;
    public static final int ic_task_center_seamen_box = 0x7f0e0280;
    public static final int ic_task_center_seven = 0x7f0e0281;
    public static final int ic_task_center_seven_sel = 0x7f0e0282;
    public static final int ic_task_center_six = 0x7f0e0283;
    public static final int ic_task_center_six_sel = 0x7f0e0284;
    public static final int ic_task_center_three = 0x7f0e0285;
    public static final int ic_task_center_three_sel = 0x7f0e0286;
    public static final int ic_task_center_two = 0x7f0e0287;
    public static final int ic_task_center_two_sel = 0x7f0e0288;
    public static final int ic_teen_mode_top = 0x7f0e0289;
    public static final int ic_teen_mode_top_open = 0x7f0e028a;
    public static final int ic_together_new_add_room = 0x7f0e028b;
    public static final int ic_together_new_hot_icon = 0x7f0e028c;
    public static final int ic_together_new_msg = 0x7f0e028d;
    public static final int ic_together_new_query = 0x7f0e028e;
    public static final int ic_together_new_right_gray = 0x7f0e028f;
    public static final int ic_together_new_room_is_lock = 0x7f0e0290;
    public static final int ic_update_pop = 0x7f0e0291;
    public static final int ic_user_center_cash_prize = 0x7f0e0292;
    public static final int ic_user_default_avatar = 0x7f0e0293;
    public static final int ic_user_list_load_more_progress = 0x7f0e0294;
    /**
     * The three medals sort one, three, two (0x0295 to 0x0297), the same text-order pattern as the
     * crowns and rankings above.
     */
    public static final int ic_user_rank_medal_one = 0x7f0e0295;
    public static final int ic_user_rank_medal_three = 0x7f0e0296;
    public static final int ic_user_rank_medal_two = 0x7f0e0297;
    public static final int ic_yiqi_alarm_white = 0x7f0e0298;
    public static final int ic_yiqi_game_choose = 0x7f0e0299;
    public static final int ic_yiqi_room = 0x7f0e029a;
    public static final int ic_yiqi_search_gray = 0x7f0e029b;
    public static final int ic_yiqi_search_jouse = 0x7f0e029c;
    /**
     * The icon_* block starts at 0x029d, after every ic_* entry, and runs to icon_virtual_btn_show
     * at 0x02b7.
     */
    public static final int icon_back_front = 0x7f0e029d;
    public static final int icon_coupon = 0x7f0e029e;
    public static final int icon_iv_mouse_down = 0x7f0e029f;
    public static final int icon_iv_mouse_left = 0x7f0e02a0;
    public static final int icon_iv_mouse_middle = 0x7f0e02a1;
    public static final int icon_iv_mouse_right = 0x7f0e02a2;
    public static final int icon_iv_mouse_up = 0x7f0e02a3;
    public static final int icon_keyboard_down = 0x7f0e02a4;
    public static final int icon_keyboard_left = 0x7f0e02a5;
    public static final int icon_keyboard_right = 0x7f0e02a6;
    public static final int icon_keyboard_up = 0x7f0e02a7;
    public static final int icon_loading = 0x7f0e02a8;
    public static final int icon_logo = 0x7f0e02a9;
    public static final int icon_menu_close_dialog = 0x7f0e02aa;
    /**
     * icon_menu_exit_game (0x02ab) precedes icon_menu_exitgame (0x02ac) because, after "exit", '_'
     * (0x5F) is below 'g' (0x67); the two are separate resources with separate IDs.
     */
    public static final int icon_menu_exit_game = 0x7f0e02ab;
    public static final int icon_menu_exitgame = 0x7f0e02ac;
    public static final int icon_menu_game_pad = 0x7f0e02ad;
    public static final int icon_menu_indicator_close_new = 0x7f0e02ae;
    public static final int icon_menu_key_mouse = 0x7f0e02af;
    public static final int icon_menu_restart = 0x7f0e02b0;
    public static final int icon_menu_setting = 0x7f0e02b1;
    public static final int icon_mouse = 0x7f0e02b2;
    public static final int icon_mouse_big = 0x7f0e02b3;
    public static final int icon_start_after = 0x7f0e02b4;
    public static final int icon_up_menu_keyboard = 0x7f0e02b5;
    public static final int icon_virtual_btn_hide = 0x7f0e02b6;
    public static final int icon_virtual_btn_show = 0x7f0e02b7;
    /**
     * Follows the icon_* block because "ic" < "id"; iv_* entries come next since 'd' < 'v'.
     */
    public static final int id_my_diamond = 0x7f0e02b8;
    public static final int iv_account_assistant_explain = 0x7f0e02b9;
    public static final int iv_left = 0x7f0e02ba;
    public static final int iv_left_white = 0x7f0e02bb;
    public static final int iv_teen_mode_blue_right = 0x7f0e02bc;
    /**
     * Single-word names sort among the rest by their letters: "left" (0x02bd) precedes "logo"
     * (0x02be) since 'e' < 'o', and logo_ctc follows logo by the prefix rule.
     */
    public static final int left = 0x7f0e02bd;
    public static final int logo = 0x7f0e02be;
    public static final int logo_ctc = 0x7f0e02bf;
    /**
     * This second set of twelve loading frames uses the same text order as the cucc_ set (1, 10,
     * 11, 12, 2 … 9) at 0x02c0 to 0x02cb. Matching frames of the two sets differ by 0x0276 (630),
     * for example 0x0055 + 0x0276 = 0x02cb for frame 9; that offset depends on every name that
     * sorts between the two sets.
     */
    public static final int oauth_loading_dialog1 = 0x7f0e02c0;
    public static final int oauth_loading_dialog10 = 0x7f0e02c1;
    public static final int oauth_loading_dialog11 = 0x7f0e02c2;
    public static final int oauth_loading_dialog12 = 0x7f0e02c3;
    public static final int oauth_loading_dialog2 = 0x7f0e02c4;
    public static final int oauth_loading_dialog3 = 0x7f0e02c5;
    public static final int oauth_loading_dialog4 = 0x7f0e02c6;
    public static final int oauth_loading_dialog5 = 0x7f0e02c7;
    public static final int oauth_loading_dialog6 = 0x7f0e02c8;
    public static final int oauth_loading_dialog7 = 0x7f0e02c9;
    public static final int oauth_loading_dialog8 = 0x7f0e02ca;
    public static final int oauth_loading_dialog9 = 0x7f0e02cb;
    /**
     * The four card backgrounds are left, left_down, right, right_down (0x02cc to 0x02cf); each
     * "_down" form is its plain form + 1 by the prefix rule.
     */
    public static final int pop_bg_menber_card_left = 0x7f0e02cc;
    public static final int pop_bg_menber_card_left_down = 0x7f0e02cd;
    public static final int pop_bg_menber_card_right = 0x7f0e02ce;
    public static final int pop_bg_menber_card_right_down = 0x7f0e02cf;
    public static final int recharge_bg_test = 0x7f0e02d0;
    public static final int small_logo = 0x7f0e02d1;
    public static final int test_img = 0x7f0e02d2;
    /**
     * The last entry has index 0x02d3 = 723, so with index 0 for the first field there are 724
     * constants. Any int outside 0x7f0e0000 to 0x7f0e02d3 is not one of these mipmap IDs.
     */
    public static final int umcsdk_return_nowbg = 0x7f0e02d3;

    /**
     * The only constructor, and private, so no code outside this class can create an instance;
     * nothing inside creates one either.
     */
    private R$mipmap() {}
}
