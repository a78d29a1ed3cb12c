package com.briteto.gamestore;

// Excerpt: this file shows one section of the R$id class, a set of resource identifier constants
// for the ksad views.
public final class R$id {
  /**
   * Each value packs three fields into one int: the top byte 0x7F is the package, the next byte
   * 0x09 is the resource type, and the low 16 bits are the entry index. Here 0x7F090552 is package
   * 0x7F, type 0x09 and entry 0x0552 = 1362. Every constant in this section shares the 0x7F09
   * prefix, so they all sit in one type table. A value with any other prefix would name a
   * different type.
   */
  public static final int ksad_coupon_dialog_content = 0x7F090552;

  /**
   * The entry indexes rise by exactly one per constant, in byte order of the names. This value is
   * 0x0553 = 1363, directly after 0x0552. Keep that run unbroken: a value set by hand out of
   * sequence can collide with, or leave a gap beside, a neighbour.
   */
  public static final int ksad_coupon_dialog_desc = 0x7F090553;

  /**
   * These are compile-time constant ints, so Java copies the number itself into every class that
   * reads the field. Changing a value here has no effect on classes already compiled against the
   * old number until they are rebuilt.
   */
  public static final int ksad_coupon_dialog_title = 0x7F090554;

  /**
   * With a top byte of 0x7F (below 0x80), every value is a positive int. As a worked example,
   * 0x7F090552 = 2130706432 + 589824 + 1362 = 2131297618. No value here is 0 or negative, so none
   * can be mistaken for Resources.ID_NULL (0) or View.NO_ID (-1).
   */
  public static final int ksad_data_flow_container = 0x7F090555;

  public static final int ksad_data_flow_play_btn = 0x7F090556;

  public static final int ksad_data_flow_play_tip = 0x7F090557;

  public static final int ksad_detail_call_btn = 0x7F090558;

  public static final int ksad_detail_close_btn = 0x7F090559;

  public static final int ksad_detail_reward_deep_task_view = 0x7F09055A;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7F09055B;

  public static final int ksad_detail_reward_icon = 0x7F09055C;

  public static final int ksad_detail_reward_icon_new = 0x7F09055D;

  public static final int ksad_detail_reward_tip_new = 0x7F09055E;

  public static final int ksad_download_bar = 0x7F09055F;

  public static final int ksad_download_bar_cover = 0x7F090560;

  public static final int ksad_download_container = 0x7F090561;

  public static final int ksad_download_control_bg_image = 0x7F090562;

  public static final int ksad_download_control_btn = 0x7F090563;

  public static final int ksad_download_control_view = 0x7F090564;

  public static final int ksad_download_icon = 0x7F090565;

  public static final int ksad_download_install = 0x7F090566;

  public static final int ksad_download_name = 0x7F090567;

  public static final int ksad_download_percent_num = 0x7F090568;

  public static final int ksad_download_progress = 0x7F090569;

  public static final int ksad_download_progress_cover = 0x7F09056A;

  public static final int ksad_download_size = 0x7F09056B;

  public static final int ksad_download_status = 0x7F09056C;

  public static final int ksad_download_tips_web_card_webView = 0x7F09056D;

  public static final int ksad_download_title_view = 0x7F09056E;

  public static final int ksad_draw_h5_logo = 0x7F09056F;

  public static final int ksad_draw_tailframe_logo = 0x7F090570;

  public static final int ksad_end_close_btn = 0x7F090571;

  public static final int ksad_end_left_call_btn = 0x7F090572;

  public static final int ksad_end_reward_icon = 0x7F090573;

  public static final int ksad_end_reward_icon_layout = 0x7F090574;

  public static final int ksad_end_right_call_btn = 0x7F090575;

  public static final int ksad_exit_intercept_content_layout = 0x7F090576;

  public static final int ksad_exit_intercept_dialog_layout = 0x7F090577;

  public static final int ksad_fans_count = 0x7F090578;

  public static final int ksad_feed_ad_label = 0x7F090579;

  public static final int ksad_feed_logo = 0x7F09057A;

  public static final int ksad_feed_video_container = 0x7F09057B;

  public static final int ksad_foreground_cover = 0x7F09057C;

  public static final int ksad_h5_ad_desc = 0x7F09057D;

  public static final int ksad_h5_container = 0x7F09057E;

  public static final int ksad_h5_desc = 0x7F09057F;

  public static final int ksad_h5_open = 0x7F090580;

  public static final int ksad_h5_open_btn = 0x7F090581;

  public static final int ksad_h5_open_cover = 0x7F090582;

  public static final int ksad_image_container = 0x7F090583;

  public static final int ksad_info_container = 0x7F090584;

  public static final int ksad_install_tips_close = 0x7F090585;

  public static final int ksad_install_tips_content = 0x7F090586;

  public static final int ksad_install_tips_icon = 0x7F090587;

  public static final int ksad_install_tips_install = 0x7F090588;

  public static final int ksad_interactive_landing_page_container = 0x7F090589;

  public static final int ksad_interstitial_auto_close = 0x7F09058A;

  public static final int ksad_interstitial_close = 0x7F09058B;

  public static final int ksad_interstitial_close_outer = 0x7F09058C;

  public static final int ksad_interstitial_count_down = 0x7F09058D;

  public static final int ksad_interstitial_desc = 0x7F09058E;

  public static final int ksad_interstitial_download_btn = 0x7F09058F;

  public static final int ksad_interstitial_full_bg = 0x7F090590;

  public static final int ksad_interstitial_logo = 0x7F090591;

  public static final int ksad_interstitial_mute = 0x7F090592;

  public static final int ksad_interstitial_name = 0x7F090593;

  public static final int ksad_interstitial_native = 0x7F090594;

  public static final int ksad_interstitial_native_video_container = 0x7F090595;

  public static final int ksad_interstitial_play_end = 0x7F090596;

  public static final int ksad_interstitial_playable_timer = 0x7F090597;

  public static final int ksad_interstitial_playing = 0x7F090598;

  public static final int ksad_interstitial_toast_container = 0x7F090599;

  public static final int ksad_interstitial_video_blur = 0x7F09059A;

  public static final int ksad_js_bottom = 0x7F09059B;

  public static final int ksad_js_slide_black = 0x7F09059C;

  public static final int ksad_js_top = 0x7F09059D;

  public static final int ksad_kwad_titlebar = 0x7F09059E;

  public static final int ksad_kwad_titlebar_title = 0x7F09059F;

  public static final int ksad_kwad_web_navi_back = 0x7F0905A0;

  public static final int ksad_kwad_web_navi_close = 0x7F0905A1;

  /**
   * This name and ksad_kwad_web_titlebar differ only by an underscore, and they are two separate
   * IDs. '_' (0x5F) sorts before 'b' (0x62), so "title_bar" takes the lower number, 0x7F0905A2,
   * and "titlebar" takes 0x7F0905A3. Looking one up with the other name's value finds a different
   * view.
   */
  public static final int ksad_kwad_web_title_bar = 0x7F0905A2;

  public static final int ksad_kwad_web_titlebar = 0x7F0905A3;

  public static final int ksad_land_page_logo = 0x7F0905A4;

  public static final int ksad_landing_page_container = 0x7F0905A5;

  public static final int ksad_landing_page_root = 0x7F0905A6;

  public static final int ksad_landing_page_webview = 0x7F0905A7;

  public static final int ksad_logo_container = 0x7F0905A8;

  public static final int ksad_logo_icon = 0x7F0905A9;

  public static final int ksad_logo_text = 0x7F0905AA;

  public static final int ksad_message_toast_txt = 0x7F0905AB;

  public static final int ksad_middle_end_card = 0x7F0905AC;

  public static final int ksad_middle_end_card_webview_container = 0x7F0905AD;

  public static final int ksad_no_title_common_content_layout = 0x7F0905AE;

  public static final int ksad_no_title_common_content_text = 0x7F0905AF;

  public static final int ksad_no_title_common_dialog_layout = 0x7F0905B0;

  public static final int ksad_no_title_common_negative_btn = 0x7F0905B1;

  public static final int ksad_no_title_common_positive_btn = 0x7F0905B2;

  public static final int ksad_normal_text = 0x7F0905B3;

  public static final int ksad_play_again_btn_action = 0x7F0905B4;

  public static final int ksad_play_again_btn_exit = 0x7F0905B5;

  public static final int ksad_play_again_card = 0x7F0905B6;

  public static final int ksad_play_again_content = 0x7F0905B7;

  public static final int ksad_play_again_end_btn_action = 0x7F0905B8;

  public static final int ksad_play_again_end_btn_download = 0x7F0905B9;

  public static final int ksad_play_again_end_card = 0x7F0905BA;

  public static final int ksad_play_again_end_count = 0x7F0905BB;

  public static final int ksad_play_again_end_desc = 0x7F0905BC;

  public static final int ksad_play_again_end_icon = 0x7F0905BD;

  public static final int ksad_play_again_end_logo = 0x7F0905BE;

  public static final int ksad_play_again_end_root = 0x7F0905BF;

  public static final int ksad_play_again_end_score = 0x7F0905C0;

  public static final int ksad_play_again_end_title = 0x7F0905C1;

  public static final int ksad_play_again_web_card_container = 0x7F0905C2;

  public static final int ksad_play_detail_top_toolbar = 0x7F0905C3;

  public static final int ksad_play_end_top_toolbar = 0x7F0905C4;

  public static final int ksad_play_end_web_card_container = 0x7F0905C5;

  public static final int ksad_play_web_card_webView = 0x7F0905C6;

  /**
   * "playabel" sorts before "playable" because 'e' comes before 'l'. That is why this pair
   * precedes ksad_playable_activity_root even though the words look alike. Use the name exactly as
   * spelled: the similar-looking names are distinct constants.
   */
  public static final int ksad_playabel_pre_tips_icon = 0x7F0905C7;

  public static final int ksad_playabel_pre_tips_text = 0x7F0905C8;

  public static final int ksad_playable_activity_root = 0x7F0905C9;

  public static final int ksad_playable_pre_tips_root = 0x7F0905CA;

  public static final int ksad_playable_pre_tips_stub = 0x7F0905CB;

  public static final int ksad_playable_webview = 0x7F0905CC;

  public static final int ksad_playend_native_container = 0x7F0905CD;

  public static final int ksad_playend_native_jinniu = 0x7F0905CE;

  public static final int ksad_playend_native_play_again = 0x7F0905CF;

  public static final int ksad_preload_container = 0x7F0905D0;

  public static final int ksad_product_name = 0x7F0905D1;

  public static final int ksad_product_price = 0x7F0905D2;

  public static final int ksad_progress_bar = 0x7F0905D3;

  public static final int ksad_progress_bg = 0x7F0905D4;

  public static final int ksad_recycler_container = 0x7F0905D5;

  public static final int ksad_recycler_view = 0x7F0905D6;

  public static final int ksad_reflux_app_desc = 0x7F0905D7;

  public static final int ksad_reflux_app_download_btn = 0x7F0905D8;

  public static final int ksad_reflux_app_icon = 0x7F0905D9;

  public static final int ksad_reflux_app_name = 0x7F0905DA;

  public static final int ksad_reflux_back = 0x7F0905DB;

  public static final int ksad_reflux_card_blur = 0x7F0905DC;

  public static final int ksad_reflux_card_divider = 0x7F0905DD;

  public static final int ksad_reflux_card_img = 0x7F0905DE;

  public static final int ksad_reflux_card_logo = 0x7F0905DF;

  public static final int ksad_reflux_card_title = 0x7F0905E0;

  public static final int ksad_reflux_card_title_compliance = 0x7F0905E1;

  public static final int ksad_reflux_close = 0x7F0905E2;

  public static final int ksad_reflux_content = 0x7F0905E3;

  public static final int ksad_reflux_native = 0x7F0905E4;

  public static final int ksad_reflux_native_list = 0x7F0905E5;

  public static final int ksad_reflux_recommend = 0x7F0905E6;

  public static final int ksad_reflux_title = 0x7F0905E7;

  public static final int ksad_reflux_title_bar = 0x7F0905E8;

  public static final int ksad_reflux_webview = 0x7F0905E9;

  public static final int ksad_reward_apk_info_card_h5 = 0x7F0905EA;

  public static final int ksad_reward_apk_info_card_native_container = 0x7F0905EB;

  public static final int ksad_reward_apk_info_card_root = 0x7F0905EC;

  public static final int ksad_reward_apk_info_desc = 0x7F0905ED;

  public static final int ksad_reward_apk_info_desc_2 = 0x7F0905EE;

  public static final int ksad_reward_apk_info_icon = 0x7F0905EF;

  public static final int ksad_reward_apk_info_install_action = 0x7F0905F0;

  public static final int ksad_reward_apk_info_install_container = 0x7F0905F1;

  public static final int ksad_reward_apk_info_install_start = 0x7F0905F2;

  public static final int ksad_reward_apk_info_name = 0x7F0905F3;

  public static final int ksad_reward_apk_info_score = 0x7F0905F4;

  public static final int ksad_reward_apk_info_stub = 0x7F0905F5;

  public static final int ksad_reward_apk_info_tags = 0x7F0905F6;

  public static final int ksad_reward_app_download_btn = 0x7F0905F7;

  public static final int ksad_reward_author_view = 0x7F0905F8;

  public static final int ksad_reward_btn_for_live_cover = 0x7F0905F9;

  public static final int ksad_reward_container_new = 0x7F0905FA;

  public static final int ksad_reward_deep_task_count_down = 0x7F0905FB;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7F0905FC;

  public static final int ksad_reward_deep_task_sound_switch = 0x7F0905FD;

  public static final int ksad_reward_follow_btn_follow = 0x7F0905FE;

  public static final int ksad_reward_follow_card = 0x7F0905FF;

  /**
   * The step from 0x7F0905FF to 0x7F090600 is a plain increment of the entry index, 1535 to 1536.
   * The carry into the third hex digit does not start a new type or group.
   */
  public static final int ksad_reward_follow_desc = 0x7F090600;

  public static final int ksad_reward_follow_dialog_btn_close = 0x7F090601;

  public static final int ksad_reward_follow_dialog_btn_deny = 0x7F090602;

  public static final int ksad_reward_follow_dialog_btn_follow = 0x7F090603;

  public static final int ksad_reward_follow_dialog_icon = 0x7F090604;

  public static final int ksad_reward_follow_dialog_title = 0x7F090605;

  public static final int ksad_reward_follow_end_btn_close = 0x7F090606;

  public static final int ksad_reward_follow_end_btn_follow = 0x7F090607;

  public static final int ksad_reward_follow_end_desc = 0x7F090608;

  public static final int ksad_reward_follow_end_fans = 0x7F090609;

  public static final int ksad_reward_follow_end_icon = 0x7F09060A;

  public static final int ksad_reward_follow_end_root = 0x7F09060B;

  public static final int ksad_reward_follow_end_title = 0x7F09060C;

  public static final int ksad_reward_follow_icon = 0x7F09060D;

  public static final int ksad_reward_follow_kwai_logo = 0x7F09060E;

  public static final int ksad_reward_follow_name = 0x7F09060F;

  public static final int ksad_reward_follow_root = 0x7F090610;

  /**
   * "followed" comes after every "follow_" name because '_' (0x5F) sorts before 'e' (0x65). So the
   * ksad_reward_follow_* block ends at ksad_reward_follow_root (0x7F090610) before this one starts
   * at 0x7F090611.
   */
  public static final int ksad_reward_followed_btn_follow = 0x7F090611;

  public static final int ksad_reward_followed_card = 0x7F090612;

  public static final int ksad_reward_followed_icon = 0x7F090613;

  public static final int ksad_reward_followed_kwai_logo = 0x7F090614;

  public static final int ksad_reward_followed_root = 0x7F090615;

  public static final int ksad_reward_jinniu_btn_buy = 0x7F090616;

  public static final int ksad_reward_jinniu_card = 0x7F090617;

  public static final int ksad_reward_jinniu_coupon = 0x7F090618;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7F090619;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7F09061A;

  public static final int ksad_reward_jinniu_desc = 0x7F09061B;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7F09061C;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7F09061D;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7F09061E;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7F09061F;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7F090620;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7F090621;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7F090622;

  public static final int ksad_reward_jinniu_dialog_title = 0x7F090623;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7F090624;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7F090625;

  public static final int ksad_reward_jinniu_end_card = 0x7F090626;

  public static final int ksad_reward_jinniu_end_card_root = 0x7F090627;

  public static final int ksad_reward_jinniu_end_desc = 0x7F090628;

  public static final int ksad_reward_jinniu_end_icon = 0x7F090629;

  public static final int ksad_reward_jinniu_end_price = 0x7F09062A;

  public static final int ksad_reward_jinniu_end_title = 0x7F09062B;

  public static final int ksad_reward_jinniu_icon = 0x7F09062C;

  public static final int ksad_reward_jinniu_light_sweep = 0x7F09062D;

  public static final int ksad_reward_jinniu_price = 0x7F09062E;

  public static final int ksad_reward_jinniu_price_layout = 0x7F09062F;

  public static final int ksad_reward_jinniu_right_label = 0x7F090630;

  public static final int ksad_reward_jinniu_root = 0x7F090631;

  public static final int ksad_reward_jinniu_text_area = 0x7F090632;

  public static final int ksad_reward_jinniu_title = 0x7F090633;

  public static final int ksad_reward_land_page_open_colon = 0x7F090634;

  public static final int ksad_reward_land_page_open_desc = 0x7F090635;

  public static final int ksad_reward_land_page_open_minute = 0x7F090636;

  public static final int ksad_reward_land_page_open_second = 0x7F090637;

  public static final int ksad_reward_land_page_open_tip = 0x7F090638;

  public static final int ksad_reward_mini_card_close = 0x7F090639;

  public static final int ksad_reward_order_btn_buy = 0x7F09063A;

  public static final int ksad_reward_order_card = 0x7F09063B;

  public static final int ksad_reward_order_coupon = 0x7F09063C;

  public static final int ksad_reward_order_coupon_list = 0x7F09063D;

  public static final int ksad_reward_order_dialog_btn_close = 0x7F09063E;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7F09063F;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7F090640;

  public static final int ksad_reward_order_dialog_desc = 0x7F090641;

  public static final int ksad_reward_order_dialog_icon = 0x7F090642;

  public static final int ksad_reward_order_end_btn_buy = 0x7F090643;

  public static final int ksad_reward_order_end_btn_close = 0x7F090644;

  public static final int ksad_reward_order_end_card = 0x7F090645;

  public static final int ksad_reward_order_end_card_root = 0x7F090646;

  public static final int ksad_reward_order_end_desc = 0x7F090647;

  public static final int ksad_reward_order_end_icon = 0x7F090648;

  public static final int ksad_reward_order_end_price = 0x7F090649;

  public static final int ksad_reward_order_end_title = 0x7F09064A;

  public static final int ksad_reward_order_icon = 0x7F09064B;

  public static final int ksad_reward_order_kwai_logo = 0x7F09064C;

  public static final int ksad_reward_order_price = 0x7F09064D;

  public static final int ksad_reward_order_root = 0x7F09064E;

  public static final int ksad_reward_order_text_area = 0x7F09064F;

  public static final int ksad_reward_order_title = 0x7F090650;

  public static final int ksad_reward_preview_skip_time = 0x7F090651;

  public static final int ksad_reward_reflux = 0x7F090652;

  public static final int ksad_reward_task_dialog_abandon = 0x7F090653;

  public static final int ksad_reward_task_dialog_continue = 0x7F090654;

  public static final int ksad_reward_task_dialog_icon = 0x7F090655;

  public static final int ksad_reward_task_dialog_steps = 0x7F090656;

  public static final int ksad_reward_task_dialog_title = 0x7F090657;

  public static final int ksad_reward_task_step_item_icon = 0x7F090658;

  public static final int ksad_reward_task_step_item_icon_text = 0x7F090659;

  public static final int ksad_reward_task_step_item_text = 0x7F09065A;

  public static final int ksad_reward_text_aera = 0x7F09065B;

  public static final int ksad_right_close = 0x7F09065C;

  public static final int ksad_root_container = 0x7F09065D;

  public static final int ksad_rotate_action = 0x7F09065E;

  public static final int ksad_rotate_layout = 0x7F09065F;

  public static final int ksad_rotate_text = 0x7F090660;

  public static final int ksad_rotate_view = 0x7F090661;

  /**
   * The order is by name, not by meaning: "fifth" sorts before "fourth", so the fifth score view
   * has the lower value. Do not rank or loop over score views by these numbers.
   */
  public static final int ksad_score_fifth = 0x7F090662;

  public static final int ksad_score_fourth = 0x7F090663;

  public static final int ksad_shake_action = 0x7F090664;

  public static final int ksad_shake_layout = 0x7F090665;

  public static final int ksad_shake_text = 0x7F090666;

  public static final int ksad_shake_view = 0x7F090667;

  public static final int ksad_simulated_click_view = 0x7F090668;

  public static final int ksad_simulated_click_view_for_desc = 0x7F090669;

  public static final int ksad_simulated_click_view_for_product = 0x7F09066A;

  public static final int ksad_skip_icon = 0x7F09066B;

  public static final int ksad_skip_view_area = 0x7F09066C;

  public static final int ksad_skip_view_divider = 0x7F09066D;

  public static final int ksad_skip_view_skip = 0x7F09066E;

  public static final int ksad_skip_view_timer = 0x7F09066F;

  public static final int ksad_space = 0x7F090670;

  public static final int ksad_splash_actionbar_full_screen = 0x7F090671;

  public static final int ksad_splash_actionbar_native = 0x7F090672;

  public static final int ksad_splash_actionbar_native_stub = 0x7F090673;

  public static final int ksad_splash_actionbar_text = 0x7F090674;

  public static final int ksad_splash_background = 0x7F090675;

  public static final int ksad_splash_close_btn = 0x7F090676;

  public static final int ksad_splash_foreground = 0x7F090677;

  public static final int ksad_splash_frame = 0x7F090678;

  public static final int ksad_splash_logo_container = 0x7F090679;

  public static final int ksad_splash_preload_tips = 0x7F09067A;

  public static final int ksad_splash_root_container = 0x7F09067B;

  public static final int ksad_splash_skip_view = 0x7F09067C;

  public static final int ksad_splash_sound = 0x7F09067D;

  public static final int ksad_splash_texture = 0x7F09067E;

  public static final int ksad_splash_v_plus = 0x7F09067F;

  public static final int ksad_splash_video_player = 0x7F090680;

  public static final int ksad_splash_web_card_webView = 0x7F090681;

  public static final int ksad_status_tv = 0x7F090682;

  public static final int ksad_tachikoma_layout = 0x7F090683;

  public static final int ksad_tf_h5_ad_desc = 0x7F090684;

  public static final int ksad_tf_h5_open_btn = 0x7F090685;

  public static final int ksad_title = 0x7F090686;

  public static final int ksad_toast_view = 0x7F090687;

  public static final int ksad_top_container = 0x7F090688;

  public static final int ksad_top_container_product = 0x7F090689;

  public static final int ksad_top_outer = 0x7F09068A;

  public static final int ksad_top_toolbar_close_tip = 0x7F09068B;

  public static final int ksad_total_count_down_text = 0x7F09068C;

  public static final int ksad_video_app_tail_frame = 0x7F09068D;

  public static final int ksad_video_blur_bg = 0x7F09068E;

  public static final int ksad_video_complete_app_container = 0x7F09068F;

  public static final int ksad_video_complete_app_icon = 0x7F090690;

  public static final int ksad_video_complete_h5_container = 0x7F090691;

  public static final int ksad_video_container = 0x7F090692;

  public static final int ksad_video_control_container = 0x7F090693;

  public static final int ksad_video_control_fullscreen = 0x7F090694;

  public static final int ksad_video_control_fullscreen_container = 0x7F090695;

  public static final int ksad_video_control_fullscreen_title = 0x7F090696;

  public static final int ksad_video_control_play_button = 0x7F090697;

  public static final int ksad_video_control_play_duration = 0x7F090698;

  public static final int ksad_video_control_play_status = 0x7F090699;

  public static final int ksad_video_control_play_total = 0x7F09069A;

  public static final int ksad_video_count_down = 0x7F09069B;

  public static final int ksad_video_count_down_new = 0x7F09069C;

  public static final int ksad_video_cover = 0x7F09069D;

  public static final int ksad_video_cover_image = 0x7F09069E;

  public static final int ksad_video_error_container = 0x7F09069F;

  public static final int ksad_video_fail_tip = 0x7F0906A0;

  public static final int ksad_video_first_frame = 0x7F0906A1;

  public static final int ksad_video_first_frame_container = 0x7F0906A2;

  public static final int ksad_video_h5_tail_frame = 0x7F0906A3;

  public static final int ksad_video_landscape_horizontal = 0x7F0906A4;

  public static final int ksad_video_landscape_vertical = 0x7F0906A5;

  public static final int ksad_video_network_unavailable = 0x7F0906A6;

  public static final int ksad_video_place_holder = 0x7F0906A7;

  public static final int ksad_video_play_bar_app_landscape = 0x7F0906A8;

  public static final int ksad_video_play_bar_app_portrait = 0x7F0906A9;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7F0906AA;

  public static final int ksad_video_play_bar_h5 = 0x7F0906AB;

  public static final int ksad_video_player = 0x7F0906AC;

  public static final int ksad_video_portrait_horizontal = 0x7F0906AD;

  public static final int ksad_video_portrait_vertical = 0x7F0906AE;

  public static final int ksad_video_progress = 0x7F0906AF;

  public static final int ksad_video_root_container = 0x7F0906B0;

  public static final int ksad_video_sound_switch = 0x7F0906B1;

  public static final int ksad_video_tail_frame = 0x7F0906B2;

  public static final int ksad_video_tail_frame_container = 0x7F0906B3;

  public static final int ksad_video_text_below = 0x7F0906B4;

  public static final int ksad_video_tf_logo = 0x7F0906B5;

  public static final int ksad_video_thumb_container = 0x7F0906B6;

  public static final int ksad_video_thumb_image = 0x7F0906B7;

  public static final int ksad_video_thumb_img = 0x7F0906B8;

  public static final int ksad_video_thumb_left = 0x7F0906B9;

  public static final int ksad_video_thumb_mid = 0x7F0906BA;

  public static final int ksad_video_thumb_right = 0x7F0906BB;

  /**
   * This constant and ksad_video_webview differ only in the case of one letter, and they are
   * distinct IDs. Uppercase 'V' (0x56) sorts before lowercase 'v' (0x76), so this one gets
   * 0x7F0906BC and the lowercase one gets 0x7F0906BD. Swapping the names in a lookup silently
   * targets the other view.
   */
  public static final int ksad_video_webView = 0x7F0906BC;

  public static final int ksad_video_webview = 0x7F0906BD;

  public static final int ksad_web_card_container = 0x7F0906BE;

  public static final int ksad_web_card_frame = 0x7F0906BF;

  public static final int ksad_web_card_webView = 0x7F0906C0;

  public static final int ksad_web_close_btn = 0x7F0906C1;

  public static final int ksad_web_download_container = 0x7F0906C2;

  public static final int ksad_web_download_progress = 0x7F0906C3;

  /**
   * This is the last constant of the section, with entry 0x06C4 = 1732. From 0x0552 (1362) through
   * 0x06C4 (1732) there are 1732 − 1362 + 1 = 371 constants, one per entry index, with no gaps and
   * no repeats.
   */
  public static final int ksad_web_exit_intercept_negative_btn = 0x7F0906C4;
}
