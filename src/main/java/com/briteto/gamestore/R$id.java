/*
 * Holds integer identifiers as public static final int fields of a class that cannot be
 * instantiated, so other code reads them by name, such as R$id.ksad_video_player, and never
 * changes them. Most fields have a literal initializer and are compile-time constants. A further
 * group is declared as blank finals and gets its values from the static initializer when the class
 * is first initialized. Every value shown shares the high 16 bits 0x7F09 and only the low bits
 * differ. No two fields hold the same number: the hex run, the decimal runs and the static-block
 * values each rise strictly and occupy ranges that do not overlap.
 */
package com.briteto.gamestore;

// Excerpt: this file shows one section of the R$id class, a set of resource identifier constants
// for the ksad views.
public final class R$id {
  /**
   * 0x7F090552 is 2131297618 in decimal. From here on, each hex constant is exactly one more than
   * the one declared before it, ending at 0x7F0906C4 (2131297988). The difference 0x6C4 - 0x552 =
   * 370 matches the 371 fields in this run. Adding or reordering a field without renumbering the
   * rest would break that one-step pattern and could repeat a value that is already taken.
   */
  public static final int ksad_coupon_dialog_content = 0x7F090552;

  public static final int ksad_coupon_dialog_desc = 0x7F090553;

  public static final int ksad_coupon_dialog_title = 0x7F090554;

  public static final int ksad_data_flow_container = 0x7F090555;

  public static final int ksad_data_flow_play_btn = 0x7F090556;

  public static final int ksad_data_flow_play_tip = 0x7F090557;

  public static final int ksad_detail_call_btn = 0x7F090558;

  public static final int ksad_detail_close_btn = 0x7F090559;

  /**
   * This field and the _playend variant just below hold separate ids, 0x7F09055A and 0x7F09055B.
   * Passing one where the other is meant still compiles, because both are plain int values and
   * nothing in the type ties an id to a particular view.
   */
  public static final int ksad_detail_reward_deep_task_view = 0x7F09055A;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7F09055B;

  public static final int ksad_detail_reward_icon = 0x7F09055C;

  public static final int ksad_detail_reward_icon_new = 0x7F09055D;

  public static final int ksad_detail_reward_tip_new = 0x7F09055E;

  /**
   * This field has a constant initializer, like every literal-initialized field here, so it is a
   * compile-time constant. The Java compiler copies 0x7F09055F into each class that reads it. A
   * change to the value therefore reaches those classes only after they are recompiled.
   */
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

  /**
   * 0x7F090569 + 1 = 0x7F09056A. In hex the last digit moves from 9 to the letter A, while in
   * decimal the same two ids are simply 2131297641 and 2131297642.
   */
  public static final int ksad_download_progress_cover = 0x7F09056A;

  public static final int ksad_download_size = 0x7F09056B;

  public static final int ksad_download_status = 0x7F09056C;

  /**
   * The name mixes underscores with a capital V in webView. Java names are case sensitive, so a
   * reference must match that spelling exactly to resolve to this field.
   */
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

  /**
   * 0x7F09057B is 2131297659, since 0x57B = 1403 and 0x7F090000 = 2131296256. Integer.toString
   * gives the decimal form when such an id is printed, and Integer.toHexString gives 7f09057b.
   */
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

  /**
   * The interstitial ids run from 0x7F09058A to 0x7F09059A. That is seventeen consecutive values,
   * one for each field in this group, because each field sits one above the last.
   */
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

  /**
   * 0x7F090597 is 2131297687. It lies between ksad_interstitial_play_end (0x7F090596) and
   * ksad_interstitial_playing (0x7F090598), following the same one-step sequence as its
   * neighbours.
   */
  public static final int ksad_interstitial_playable_timer = 0x7F090597;

  public static final int ksad_interstitial_playing = 0x7F090598;

  public static final int ksad_interstitial_toast_container = 0x7F090599;

  public static final int ksad_interstitial_video_blur = 0x7F09059A;

  public static final int ksad_js_bottom = 0x7F09059B;

  public static final int ksad_js_slide_black = 0x7F09059C;

  public static final int ksad_js_top = 0x7F09059D;

  public static final int ksad_kwad_titlebar = 0x7F09059E;

  public static final int ksad_kwad_titlebar_title = 0x7F09059F;

  /**
   * The back and close ids for this title bar are adjacent values, 0x7F0905A0 and 0x7F0905A1. Each
   * is still its own constant, so code should refer to them by name and not by adding one to the
   * other.
   */
  public static final int ksad_kwad_web_navi_back = 0x7F0905A0;

  public static final int ksad_kwad_web_navi_close = 0x7F0905A1;

  /**
   * This name differs from the next field's only by an underscore, yet the two hold different ids,
   * 0x7F0905A2 and 0x7F0905A3. Choosing the wrong name still compiles and silently yields the
   * other value.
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

  /**
   * 0x7F0905AC is 2131297708, because 0x5AC = 1452. The webview-container field that follows is
   * 0x7F0905AD, one higher.
   */
  public static final int ksad_middle_end_card = 0x7F0905AC;

  public static final int ksad_middle_end_card_webview_container = 0x7F0905AD;

  public static final int ksad_no_title_common_content_layout = 0x7F0905AE;

  public static final int ksad_no_title_common_content_text = 0x7F0905AF;

  public static final int ksad_no_title_common_dialog_layout = 0x7F0905B0;

  public static final int ksad_no_title_common_negative_btn = 0x7F0905B1;

  public static final int ksad_no_title_common_positive_btn = 0x7F0905B2;

  public static final int ksad_normal_text = 0x7F0905B3;

  /**
   * The ksad_play_again ids run from 0x7F0905B4 to 0x7F0905C2. There are fifteen consecutive
   * values across the action, exit, card, content, end and web card container fields.
   */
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
   * This name and the next use the spelling playabel, while the fields after them use playable.
   * Each reference must use the exact spelling of the field it wants, since Java treats the two
   * spellings as unrelated names.
   */
  public static final int ksad_playabel_pre_tips_icon = 0x7F0905C7;

  public static final int ksad_playabel_pre_tips_text = 0x7F0905C8;

  public static final int ksad_playable_activity_root = 0x7F0905C9;

  public static final int ksad_playable_pre_tips_root = 0x7F0905CA;

  /**
   * 0x7F0905CB is 2131297739, because 0x5CB = 1483. It sits one above ksad_playable_pre_tips_root
   * and one below ksad_playable_webview.
   */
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

  /**
   * 0x7F0905DC is 2131297756. The reflux fields together span 0x7F0905D7 through 0x7F0905E9, which
   * is nineteen consecutive ids.
   */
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

  /**
   * The ksad_reward_apk_info fields run from 0x7F0905EA to 0x7F0905F6. That is thirteen values,
   * each one above the field declared before it.
   */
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
   * 0x7F0905FF + 1 carries into the next hex digit and gives 0x7F090600, or 2131297792. The
   * sequence stays consecutive across that carry, so nothing special happens at this boundary.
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

  public static final int ksad_reward_followed_btn_follow = 0x7F090611;

  public static final int ksad_reward_followed_card = 0x7F090612;

  public static final int ksad_reward_followed_icon = 0x7F090613;

  public static final int ksad_reward_followed_kwai_logo = 0x7F090614;

  public static final int ksad_reward_followed_root = 0x7F090615;

  /**
   * This field starts a run of 30 consecutive ids. The run ends at ksad_reward_jinniu_title,
   * 0x7F090633: since 0x633 - 0x616 = 29, the run holds 30 values, one for each field in it.
   */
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

  /**
   * The five ksad_reward_land_page_open fields take 0x7F090634 through 0x7F090638 in the
   * alphabetical order colon, desc, minute, second, tip.
   */
  public static final int ksad_reward_land_page_open_colon = 0x7F090634;

  public static final int ksad_reward_land_page_open_desc = 0x7F090635;

  public static final int ksad_reward_land_page_open_minute = 0x7F090636;

  public static final int ksad_reward_land_page_open_second = 0x7F090637;

  public static final int ksad_reward_land_page_open_tip = 0x7F090638;

  public static final int ksad_reward_mini_card_close = 0x7F090639;

  /**
   * The ksad_reward_order fields span 0x7F09063A to 0x7F090650, which is 23 consecutive values.
   * They follow directly after ksad_reward_mini_card_close at 0x7F090639.
   */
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

  /**
   * The ksad_reward_task fields cover 0x7F090653 through 0x7F09065A. The dialog ids come first,
   * then the step item ids, all in one unbroken run.
   */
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
   * ksad_score_fifth gets the lower id, 0x7F090662, and ksad_score_fourth gets the higher one,
   * 0x7F090663. The values follow the alphabetical order of the names, not the ordinal words
   * inside them, so one id cannot be derived from the other by counting.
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

  /**
   * 0x7F090670 is 2131297904. It is the only field in this run whose name is just ksad_ plus a
   * single word.
   */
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

  /**
   * 0x7F09067F is 2131297919. The next field, ksad_splash_video_player, moves the low byte from
   * 0x7F to 0x80 (2131297920) without any gap.
   */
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

  /**
   * The ksad_video fields begin here at 0x7F09068D and run to 0x7F0906BD. That is 49 consecutive
   * values.
   */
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

  /**
   * 0x7F0906A1 is 2131297953. ksad_video_first_frame_container, the next field, is one higher at
   * 0x7F0906A2.
   */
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

  /**
   * 0x7F0906AC is 2131297964. It lies between ksad_video_play_bar_h5 (0x7F0906AB) and
   * ksad_video_portrait_horizontal (0x7F0906AD).
   */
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
   * This field and the next differ only in the case of one letter, webView versus webview. They
   * hold different values, 0x7F0906BC (2131297980) and 0x7F0906BD (2131297981), so a wrong capital
   * picks the other id without any compile error.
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
   * This is the last field of the hex run, 0x7F0906C4 (2131297988). The next declared field is not
   * adjacent to it in value: bottomSheetOccupied is 2131296451, which is 0x7F0900C3 and lower than
   * every ksad id.
   */
  public static final int ksad_web_exit_intercept_negative_btn = 0x7F0906C4;

    /**
     * From here the values are written in decimal. 2131296451 - 2131296256 (the value of
     * 0x7F090000) = 195 = 0xC3, so this id is 0x7F0900C3. It shares the same 0x7F09 high half as
     * the ksad ids. Hex and decimal literals of type int are interchangeable, so the choice of
     * notation changes nothing at run time.
     */
    public static final int bottomSheetOccupied = 2131296451;

    /**
     * This value is 196 above the field before it, while the next four fields step by one each,
     * through 2131296651. Fields declared next to each other need not be numeric neighbours.
     */
    public static final int cash_prize_edit = 2131296647;

    public static final int cash_prize_reward_btn = 2131296648;

    public static final int cash_prize_reward_desc = 2131296649;

    public static final int cash_prize_reward_rcv = 2131296650;

    public static final int cash_prize_submit = 2131296651;

    public static final int combine_keyboard_name = 2131296710;

    public static final int combine_keyboard_title = 2131296711;

    /**
     * 2131296806 is 0x7F090126. It is the only danmu field shown, and it sits between
     * combine_keyboard_title (2131296711) and game_control_apply_container (2131297008).
     */
    public static final int danmu_view = 2131296806;

    public static final int game_control_apply_container = 2131297008;

    public static final int game_control_apply_expand = 2131297009;

    /**
     * 2131297011 is two above game_control_apply_expand (2131297009). The ids in this decimal run
     * are therefore not all consecutive and cannot be walked by adding one.
     */
    public static final int game_control_apply_rcv = 2131297011;

    public static final int game_direction_rocker = 2131297019;

    public static final int game_direction_rocker_add_hide_hint = 2131297020;

    public static final int game_direction_rocker_edit_empty = 2131297021;

    public static final int game_input_account_assistant = 2131297022;

    public static final int game_input_keyboard = 2131297023;

    public static final int game_input_keyboard_root = 2131297024;

    public static final int game_keyboard_custom_edit_direction = 2131297027;

    public static final int game_keyboard_custom_edit_rl = 2131297030;

    public static final int game_keyboard_custom_edit_rr = 2131297032;

    public static final int game_keyboard_edit_btn = 2131297040;

    /**
     * The combine fields span 2131297041 to 2131297062, with a few steps of two. For example,
     * game_keyboard_edit_combine_icon is 2131297047 and game_keyboard_edit_combine_layout is
     * 2131297049.
     */
    public static final int game_keyboard_edit_combine_a = 2131297041;

    public static final int game_keyboard_edit_combine_b = 2131297042;

    public static final int game_keyboard_edit_combine_btn = 2131297043;

    public static final int game_keyboard_edit_combine_close = 2131297044;

    public static final int game_keyboard_edit_combine_delete = 2131297045;

    public static final int game_keyboard_edit_combine_first = 2131297046;

    public static final int game_keyboard_edit_combine_icon = 2131297047;

    public static final int game_keyboard_edit_combine_layout = 2131297049;

    public static final int game_keyboard_edit_combine_lb = 2131297050;

    public static final int game_keyboard_edit_combine_ls = 2131297051;

    public static final int game_keyboard_edit_combine_lt = 2131297052;

    public static final int game_keyboard_edit_combine_rb = 2131297053;

    public static final int game_keyboard_edit_combine_rs = 2131297054;

    public static final int game_keyboard_edit_combine_rt = 2131297055;

    public static final int game_keyboard_edit_combine_save = 2131297056;

    public static final int game_keyboard_edit_combine_second = 2131297057;

    public static final int game_keyboard_edit_combine_third = 2131297058;

    public static final int game_keyboard_edit_combine_title = 2131297059;

    public static final int game_keyboard_edit_combine_x = 2131297061;

    public static final int game_keyboard_edit_combine_y = 2131297062;

    public static final int game_keyboard_edit_delete = 2131297063;

    /**
     * The handle fields run from 2131297064 to 2131297078. The value jumps from 2131297066 for
     * back to 2131297068 for empty, and is one apart everywhere else in the group.
     */
    public static final int game_keyboard_edit_handle_a = 2131297064;

    public static final int game_keyboard_edit_handle_b = 2131297065;

    public static final int game_keyboard_edit_handle_back = 2131297066;

    public static final int game_keyboard_edit_handle_empty = 2131297068;

    public static final int game_keyboard_edit_handle_hide_hint = 2131297069;

    public static final int game_keyboard_edit_handle_lb = 2131297070;

    public static final int game_keyboard_edit_handle_ls = 2131297071;

    public static final int game_keyboard_edit_handle_lt = 2131297072;

    public static final int game_keyboard_edit_handle_rb = 2131297073;

    public static final int game_keyboard_edit_handle_rs = 2131297074;

    public static final int game_keyboard_edit_handle_rt = 2131297075;

    public static final int game_keyboard_edit_handle_start = 2131297076;

    public static final int game_keyboard_edit_handle_x = 2131297077;

    public static final int game_keyboard_edit_handle_y = 2131297078;

    public static final int game_keyboard_edit_keyboard_action_rdg = 2131297082;

    public static final int game_keyboard_edit_keyboard_mode = 2131297083;

    /**
     * The capital M in changeMode is part of the name and must be matched exactly. The value
     * 2131297084 is one above game_keyboard_edit_keyboard_mode and one below
     * game_keyboard_edit_menu_delete.
     */
    public static final int game_keyboard_edit_menu_changeMode = 2131297084;

    public static final int game_keyboard_edit_menu_delete = 2131297085;

    public static final int game_keyboard_edit_menu_modify = 2131297086;

    public static final int game_keyboard_edit_menu_rollback = 2131297087;

    public static final int game_keyboard_edit_rename = 2131297088;

    public static final int game_keyboard_edit_seekBar = 2131297089;

    /**
     * 2131297098 is 0x7F09034A. It opens the game_live fields, which continue up to
     * game_live_volume_iv at 2131297133.
     */
    public static final int game_live_audience_empty_hint = 2131297098;

    public static final int game_live_audience_layout = 2131297099;

    public static final int game_live_audience_rcv = 2131297100;

    public static final int game_live_audience_title = 2131297101;

    public static final int game_live_chat_audience_count = 2131297102;

    public static final int game_live_chat_duration = 2131297104;

    public static final int game_live_chat_iv = 2131297105;

    public static final int game_live_chat_layout = 2131297106;

    public static final int game_live_chat_list_rcv = 2131297107;

    public static final int game_live_chat_mic_rcv = 2131297108;

    public static final int game_live_chat_relay_or_own_play = 2131297110;

    public static final int game_live_control_apply_layout = 2131297112;

    public static final int game_live_create_room_close = 2131297113;

    public static final int game_live_create_room_create = 2131297114;

    public static final int game_live_create_room_name = 2131297115;

    public static final int game_live_create_room_pwd = 2131297116;

    public static final int game_live_create_room_root = 2131297117;

    public static final int game_live_danmu_iv = 2131297118;

    public static final int game_live_friend_iv = 2131297119;

    public static final int game_live_mic_iv = 2131297120;

    public static final int game_live_mic_queue_close = 2131297121;

    public static final int game_live_mic_queue_empty_hint = 2131297122;

    public static final int game_live_mic_queue_iv = 2131297123;

    public static final int game_live_mic_queue_rcv = 2131297124;

    public static final int game_live_mic_switch_open = 2131297125;

    public static final int game_live_mic_volume_adjust_fl = 2131297126;

    public static final int game_live_mic_volume_adjust_seekBar = 2131297127;

    public static final int game_live_mike_layout = 2131297128;

    /**
     * The value steps from 2131297128 for game_live_mike_layout to 2131297130 here, a gap of two.
     * The step after that, to game_live_volume_adjust_fl, is one.
     */
    public static final int game_live_root = 2131297130;

    public static final int game_live_volume_adjust_fl = 2131297131;

    public static final int game_live_volume_adjust_seekBar = 2131297132;

    public static final int game_live_volume_iv = 2131297133;

    public static final int game_member_open_cancel = 2131297134;

    public static final int game_member_open_commodity_rcv = 2131297136;

    public static final int game_member_open_pay = 2131297138;

    public static final int game_member_open_pay_rcv = 2131297139;

    /**
     * 2131297144 is 0x7F090378. The blank-final game_mouse_edit_add_rocker_left, set in the static
     * block, is 2131297145, exactly one above. This field and that group together cover one
     * unbroken stretch of numbers.
     */
    public static final int game_mouse_edit_add_hide_hint = 2131297144;

    /**
     * 2131299395 is 0x7F090C43, since 3139 = 0xC43. From here to zipInputLayout each value is one
     * above the last: 2131299571 - 2131299395 = 176, which matches the 177 fields in this run.
     */
    public static final int tv_sorce = 2131299395;

    public static final int tv_sort = 2131299396;

    public static final int tv_speak = 2131299397;

    public static final int tv_splash = 2131299398;

    public static final int tv_star_desc = 2131299399;

    public static final int tv_star_total = 2131299400;

    public static final int tv_start_game = 2131299401;

    public static final int tv_start_game_hint = 2131299402;

    public static final int tv_start_hang_up = 2131299403;

    public static final int tv_start_time = 2131299404;

    public static final int tv_state = 2131299405;

    public static final int tv_sure = 2131299406;

    public static final int tv_surplus_num = 2131299407;

    public static final int tv_tab_title = 2131299408;

    public static final int tv_task_name = 2131299409;

    public static final int tv_tenant_status = 2131299410;

    public static final int tv_three = 2131299411;

    public static final int tv_time = 2131299412;

    public static final int tv_time_hd = 2131299413;

    public static final int tv_time_share = 2131299414;

    public static final int tv_tip = 2131299415;

    public static final int tv_tips = 2131299416;

    public static final int tv_tit = 2131299417;

    public static final int tv_tit_bo = 2131299418;

    public static final int tv_tit_one = 2131299419;

    public static final int tv_tit_two = 2131299420;

    /**
     * 2131299421 is 0x7F090C5D. tv_title sits between tv_tit_two (2131299420) and tv_to_right
     * (2131299422), following the same one-step sequence.
     */
    public static final int tv_title = 2131299421;

    public static final int tv_to_right = 2131299422;

    public static final int tv_top = 2131299423;

    public static final int tv_top_arc_already_buy = 2131299424;

    public static final int tv_top_arc_name_content = 2131299425;

    public static final int tv_top_arc_set_default = 2131299426;

    public static final int tv_top_arc_shi_wan = 2131299427;

    public static final int tv_top_right_cancel = 2131299428;

    public static final int tv_top_tip = 2131299429;

    public static final int tv_top_title = 2131299430;

    public static final int tv_top_title_game = 2131299431;

    public static final int tv_total_comment = 2131299432;

    public static final int tv_total_gold_num = 2131299433;

    public static final int tv_total_num = 2131299434;

    public static final int tv_total_replay = 2131299435;

    public static final int tv_two = 2131299436;

    public static final int tv_unfollow = 2131299437;

    public static final int tv_unlock_mic = 2131299438;

    public static final int tv_unread_num = 2131299439;

    public static final int tv_up_mic_num = 2131299440;

    public static final int tv_update = 2131299441;

    public static final int tv_upload = 2131299442;

    public static final int tv_use = 2131299443;

    public static final int tv_use_time = 2131299444;

    public static final int tv_user_id = 2131299445;

    public static final int tv_user_name = 2131299446;

    public static final int tv_ver = 2131299447;

    public static final int tv_version = 2131299448;

    public static final int tv_video_lineup_num = 2131299449;

    public static final int tv_video_tit = 2131299450;

    public static final int tv_video_wait_game = 2131299451;

    public static final int tv_view_example = 2131299452;

    public static final int tv_vip_second_num = 2131299453;

    public static final int tv_vip_time_mun = 2131299454;

    public static final int tv_vip_zone_day = 2131299455;

    public static final int tv_vip_zone_hour = 2131299456;

    public static final int tv_vip_zone_min = 2131299457;

    public static final int tv_vip_zone_second = 2131299458;

    public static final int tv_vip_zone_tip = 2131299459;

    public static final int tv_vip_zq = 2131299460;

    public static final int tv_vip_zq_top = 2131299461;

    public static final int tv_web_title = 2131299462;

    public static final int tv_wechat_is_bang = 2131299463;

    public static final int tv_wei = 2131299464;

    public static final int tv_yes = 2131299465;

    public static final int tv_yhxy = 2131299466;

    public static final int tv_yimai = 2131299467;

    public static final int tv_yiqi = 2131299468;

    public static final int tv_yszc = 2131299469;

    public static final int tv_yszz = 2131299470;

    public static final int tv_yuan_chuang = 2131299471;

    public static final int tv_zidong_yun_tit = 2131299472;

    /**
     * The short name txt maps to 2131299473, one above tv_zidong_yun_tit. Names without the tv_
     * prefix continue the same numbering instead of starting a new range.
     */
    public static final int txt = 2131299473;

    public static final int typeAddress = 2131299474;

    public static final int type_circle = 2131299475;

    public static final int type_rect = 2131299476;

    public static final int unchecked = 2131299477;

    public static final int uniform = 2131299478;

    public static final int unlabeled = 2131299479;

    public static final int unread_list = 2131299480;

    public static final int unread_title = 2131299481;

    public static final int unread_title_line = 2131299482;

    public static final int unread_title_tv = 2131299483;

    /**
     * 2131299484 is 0x7F090C9C. A name as short as up is still a distinct field. Its value is one
     * above unread_title_tv and one below useLogo.
     */
    public static final int up = 2131299484;

    public static final int useLogo = 2131299485;

    /**
     * The userProfile fields, 2131299486 to 2131299496, come before user_name_tv at 2131299497.
     * This order matches a character-by-character comparison, because capital P sorts before the
     * underscore.
     */
    public static final int userProfileBackArrowImageView = 2131299486;

    public static final int userProfileBackArrowLayout = 2131299487;

    public static final int userProfileBgdMaskLayout = 2131299488;

    public static final int userProfileBottomSheetLayout = 2131299489;

    public static final int userProfileCircleImageView = 2131299490;

    public static final int userProfileCircleLayout = 2131299491;

    public static final int userProfileEmailTextView = 2131299492;

    public static final int userProfileInitialCircleTextView = 2131299493;

    public static final int userProfileLegalAgreementsTextView = 2131299494;

    public static final int userProfileLogoutButton = 2131299495;

    public static final int userProfileNameTextView = 2131299496;

    public static final int user_name_tv = 2131299497;

    public static final int user_report_cancel = 2131299498;

    public static final int user_report_content_edit = 2131299499;

    public static final int user_report_content_ll = 2131299500;

    public static final int user_report_flexLayout = 2131299501;

    public static final int user_report_submit = 2131299502;

    public static final int valueTv = 2131299503;

    public static final int vdv_dpad = 2131299504;

    public static final int verifycode = 2131299505;

    /**
     * vertical, vertical_guide and vertical_only hold 2131299506, 2131299507 and 2131299508. These
     * are three separate ids even though the names share a prefix.
     */
    public static final int vertical = 2131299506;

    public static final int vertical_guide = 2131299507;

    public static final int vertical_only = 2131299508;

    public static final int video_ad_container = 2131299509;

    public static final int video_cancle = 2131299510;

    public static final int video_cover = 2131299511;

    public static final int video_duration_tv = 2131299512;

    public static final int video_play_btn = 2131299513;

    public static final int video_play_iv = 2131299514;

    public static final int video_play_view = 2131299515;

    public static final int video_preview = 2131299516;

    public static final int video_renderer_layout = 2131299517;

    public static final int video_sure = 2131299518;

    public static final int video_view_layout = 2131299519;

    public static final int view = 2131299520;

    /**
     * viewPager is 2131299521, and viewpager further down is 2131299544. Java treats them as two
     * unrelated fields, so a reference with the wrong capital compiles and yields the other value.
     */
    public static final int viewPager = 2131299521;

    public static final int view_blue = 2131299522;

    public static final int view_comment = 2131299523;

    public static final int view_di = 2131299524;

    public static final int view_game_detail_comment = 2131299525;

    public static final int view_left = 2131299526;

    public static final int view_line = 2131299527;

    public static final int view_more_group_members = 2131299528;

    public static final int view_offset_helper = 2131299529;

    public static final int view_original_btn = 2131299530;

    public static final int view_read = 2131299531;

    public static final int view_red = 2131299532;

    public static final int view_red_hd = 2131299533;

    public static final int view_red_one = 2131299534;

    public static final int view_red_share = 2131299535;

    public static final int view_red_two = 2131299536;

    public static final int view_right = 2131299537;

    public static final int view_top = 2131299538;

    public static final int view_transition = 2131299539;

    /**
     * The three view_tree fields hold the consecutive values 2131299540, 2131299541 and
     * 2131299542. In the numbering they are ordinary members of this run.
     */
    public static final int view_tree_lifecycle_owner = 2131299540;

    public static final int view_tree_saved_state_registry_owner = 2131299541;

    public static final int view_tree_view_model_store_owner = 2131299542;

    public static final int view_zw = 2131299543;

    public static final int viewpager = 2131299544;

    public static final int vip = 2131299545;

    public static final int visible = 2131299546;

    public static final int visible_removing_fragment_view_tag = 2131299547;

    public static final int voice_input_switch = 2131299548;

    public static final int voice_recording_view = 2131299549;

    public static final int warningIndicator = 2131299550;

    /**
     * webview is 2131299551 and webviewUi is 2131299552. The ksad_video_webview field near the top
     * of the class is a third, unrelated id at 0x7F0906BD.
     */
    public static final int webview = 2131299551;

    public static final int webviewUi = 2131299552;

    public static final int west = 2131299553;

    public static final int white = 2131299554;

    public static final int whiteListCheckboxHolder = 2131299555;

    public static final int whyInfoDecTextview = 2131299556;

    public static final int whyInfoLableTextview = 2131299557;

    public static final int why_72 = 2131299558;

    public static final int wide = 2131299559;

    public static final int withText = 2131299560;

    public static final int withinBounds = 2131299561;

    public static final int wrap = 2131299562;

    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse take 2131299562 through
     * 2131299565, one apart, in the order shown.
     */
    public static final int wrap_content = 2131299563;

    public static final int wrap_content_constrained = 2131299564;

    public static final int wrap_reverse = 2131299565;

    public static final int wrapper_72hour = 2131299566;

    public static final int x_left = 2131299567;

    public static final int x_right = 2131299568;

    public static final int zero_corner_chip = 2131299569;

    public static final int zipET = 2131299570;

    /**
     * This is the last field of the decimal run. 2131299571 is 0x7F090CF3, since 3315 = 0xCF3, and
     * it is the highest value among all fields in the class.
     */
    public static final int zipInputLayout = 2131299571;

    /**
     * These fields are declared final with no initializer, so the static block must assign each
     * name exactly once or the class does not compile. Their values do not come from constant
     * expressions at declaration, so they are not compile-time constants. They cannot serve as
     * switch case labels, and reading one from another class happens at run time, which triggers
     * this class's static initialization first.
     */
    public static final int game_mouse_edit_add_rocker_left, game_mouse_edit_add_rocker_right,
            game_mouse_edit_combine_close, game_mouse_edit_combine_down,
            game_mouse_edit_combine_keyboard, game_mouse_edit_combine_left,
            game_mouse_edit_combine_middle, game_mouse_edit_combine_right,
            game_mouse_edit_combine_save, game_mouse_edit_combine_title,
            game_mouse_edit_combine_up, game_mouse_edit_keyboard,
            game_mouse_edit_mouse_rocker_empty, game_setting_mouse_left_long_click,
            game_setting_mouse_left_rg, game_setting_mouse_left_touch_screen,
            game_setting_mouse_right_long_click, game_setting_mouse_right_rg,
            game_setting_mouse_right_touch_screen, game_setting_seekbar,
            game_setting_seekbar_progress, game_setting_seekbar_title, include_coupon, iv_back,
            iv_close_room, iv_full_video, iv_mouse_down, iv_mouse_left, iv_mouse_middle,
            iv_mouse_right, iv_mouse_up, iv_settting, iv_share, live_audience_back,
            live_audience_room_name, live_audience_video_view, live_video_background_iv,
            live_video_background_layer_iv, live_video_player, ll_back_game, ll_desc,
            ll_switch_game, ll_video_play_or_lineup, ll_video_wait_game,
            member_welfare_appBarLayout, member_welfare_back, member_welfare_benefit_desc_rcv,
            member_welfare_benefit_desc_title, member_welfare_benefit_rcv,
            member_welfare_tabLayout, member_welfare_toolbar, member_welfare_top_layout,
            member_welfare_user_avatar, member_welfare_user_name, member_welfare_user_title,
            member_welfare_viewpager, member_welfare_vip_open, member_welfare_vip_subTitle,
            member_welfare_vip_summary, member_welfare_vip_title, operation_setting_program_rcv,
            room_game_hang_up, room_game_invite_btn, room_game_invite_empty,
            room_game_invite_pager, room_game_invite_rcv, room_game_invite_tbl,
            room_game_player_danmu_check, room_game_user_info_avatar,
            room_game_user_info_bottom_group, room_game_user_info_chat,
            room_game_user_info_follow, room_game_user_info_give_deputy_control,
            room_game_user_info_give_main_control, room_game_user_info_id,
            room_game_user_info_more_action, room_game_user_info_name,
            room_game_user_info_recovery_control, room_game_user_info_remove_mic,
            room_game_user_info_root, room_game_video_control_view, tv_desc, tv_hot_num,
            tv_own_play, tv_relay_play, tv_room_name;

    // Ids of fields declared elsewhere in this class.
    static {
        // Runs once, when the JVM initializes the class, before any outside code can read these
        // fields. The assignments are literals in strictly rising order. The first, 2131297145, is
        // 0x7F090379, one above game_mouse_edit_add_hide_hint.
        game_mouse_edit_add_rocker_left = 2131297145;
        game_mouse_edit_add_rocker_right = 2131297146;
        game_mouse_edit_combine_close = 2131297147;
        game_mouse_edit_combine_down = 2131297148;
        game_mouse_edit_combine_keyboard = 2131297149;
        game_mouse_edit_combine_left = 2131297152;
        game_mouse_edit_combine_middle = 2131297153;
        game_mouse_edit_combine_right = 2131297154;
        game_mouse_edit_combine_save = 2131297155;
        game_mouse_edit_combine_title = 2131297156;
        game_mouse_edit_combine_up = 2131297158;
        game_mouse_edit_keyboard = 2131297159;
        game_mouse_edit_mouse_rocker_empty = 2131297160;
        // The game_setting values skip by two in places: 2131297167, then 2131297169, then
        // 2131297171. Each is still a separate literal, so none can be derived from a neighbour.
        game_setting_mouse_left_long_click = 2131297167;
        game_setting_mouse_left_rg = 2131297169;
        game_setting_mouse_left_touch_screen = 2131297171;
        game_setting_mouse_right_long_click = 2131297172;
        game_setting_mouse_right_rg = 2131297174;
        game_setting_mouse_right_touch_screen = 2131297176;
        game_setting_seekbar = 2131297178;
        game_setting_seekbar_progress = 2131297179;
        game_setting_seekbar_title = 2131297180;
        // 2131297297 is 0x7F090411. It is well above game_setting_seekbar_title (2131297180) and
        // below iv_back (2131297374). Among the shown fields, no value falls between 2131297180
        // and 2131297297.
        include_coupon = 2131297297;
        iv_back = 2131297374;
        iv_close_room = 2131297387;
        iv_full_video = 2131297408;
        iv_mouse_down = 2131297454;
        iv_mouse_left = 2131297456;
        iv_mouse_middle = 2131297457;
        iv_mouse_right = 2131297458;
        iv_mouse_up = 2131297459;
        iv_settting = 2131297495;
        iv_share = 2131297497;
        // 2131298025 is 0x7F0906E9. It is just above the last ksad id, 0x7F0906C4 (2131297988).
        // The preceding assignment, iv_share, is 2131297497, so the whole ksad run of 2131297618
        // to 2131297988 fits between these two without overlapping either.
        live_audience_back = 2131298025;
        live_audience_room_name = 2131298026;
        live_audience_video_view = 2131298027;
        live_video_background_iv = 2131298033;
        live_video_background_layer_iv = 2131298034;
        live_video_player = 2131298035;
        ll_back_game = 2131298046;
        ll_desc = 2131298077;
        ll_switch_game = 2131298214;
        ll_video_play_or_lineup = 2131298241;
        ll_video_wait_game = 2131298242;
        // The member_welfare values run from 2131298321 to 2131298338. They step by two at
        // 2131298326 to 2131298328 and at 2131298333 to 2131298335, and by one elsewhere.
        member_welfare_appBarLayout = 2131298321;
        member_welfare_back = 2131298322;
        member_welfare_benefit_desc_rcv = 2131298323;
        member_welfare_benefit_desc_title = 2131298324;
        member_welfare_benefit_rcv = 2131298325;
        member_welfare_tabLayout = 2131298326;
        member_welfare_toolbar = 2131298328;
        member_welfare_top_layout = 2131298329;
        member_welfare_user_avatar = 2131298330;
        member_welfare_user_name = 2131298331;
        member_welfare_user_title = 2131298332;
        member_welfare_viewpager = 2131298333;
        member_welfare_vip_open = 2131298335;
        member_welfare_vip_subTitle = 2131298336;
        member_welfare_vip_summary = 2131298337;
        member_welfare_vip_title = 2131298338;
        operation_setting_program_rcv = 2131298485;
        // The room_game values span 2131298724 to 2131298747. After room_game_user_info_avatar at
        // 2131298735, each value rises by exactly one through room_game_video_control_view.
        room_game_hang_up = 2131298724;
        room_game_invite_btn = 2131298728;
        room_game_invite_empty = 2131298729;
        room_game_invite_pager = 2131298730;
        room_game_invite_rcv = 2131298731;
        room_game_invite_tbl = 2131298732;
        room_game_player_danmu_check = 2131298734;
        room_game_user_info_avatar = 2131298735;
        room_game_user_info_bottom_group = 2131298736;
        room_game_user_info_chat = 2131298737;
        room_game_user_info_follow = 2131298738;
        room_game_user_info_give_deputy_control = 2131298739;
        room_game_user_info_give_main_control = 2131298740;
        room_game_user_info_id = 2131298741;
        room_game_user_info_more_action = 2131298742;
        room_game_user_info_name = 2131298743;
        room_game_user_info_recovery_control = 2131298744;
        room_game_user_info_remove_mic = 2131298745;
        room_game_user_info_root = 2131298746;
        room_game_video_control_view = 2131298747;
        // 2131299195 is 0x7F090B7B. tv_desc and the four tv_ assignments after it all stay below
        // tv_sorce (2131299395), so they never collide with the decimal run that begins there.
        tv_desc = 2131299195;
        tv_hot_num = 2131299247;
        tv_own_play = 2131299329;
        tv_relay_play = 2131299360;
        // 2131299369 is 0x7F090C29. This is the last and largest value assigned in the block.
        // Every blank final listed in the declaration above has now been given its one assignment.
        tv_room_name = 2131299369;
    }

    /**
     * Private and empty, so no code outside the class can create an instance. Every field is
     * static, so an instance would carry no state of its own.
     */
    private R$id() {
    }
}
