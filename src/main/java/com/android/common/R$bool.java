/*
 * Collects twenty int constants in a holder that cannot be instantiated; readers inline each value
 * when compiled, and the class has no behaviour of its own.
 */
package com.android.common;

public final class R$bool {

    private R$bool() {
    }

    /**
     * Every field here is an int, not a boolean, so none of them is itself a true/false flag and
     * none can be used directly as an if condition. Values run without a break from 2131034112 to
     * 2131034131, twenty fields in alphabetical name order.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int m3_sys_typescale_body_large_text_all_caps = 2131034114;
    public static final int m3_sys_typescale_body_medium_text_all_caps = 2131034115;
    public static final int m3_sys_typescale_body_small_text_all_caps = 2131034116;
    public static final int m3_sys_typescale_display_large_text_all_caps = 2131034117;
    public static final int m3_sys_typescale_display_medium_text_all_caps = 2131034118;
    public static final int m3_sys_typescale_display_small_text_all_caps = 2131034119;
    public static final int m3_sys_typescale_headline_large_text_all_caps = 2131034120;
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2131034121;
    public static final int m3_sys_typescale_headline_small_text_all_caps = 2131034122;
    public static final int m3_sys_typescale_label_large_text_all_caps = 2131034123;
    public static final int m3_sys_typescale_label_medium_text_all_caps = 2131034124;
    public static final int m3_sys_typescale_label_small_text_all_caps = 2131034125;
    public static final int m3_sys_typescale_title_large_text_all_caps = 2131034126;
    public static final int m3_sys_typescale_title_medium_text_all_caps = 2131034127;
    public static final int m3_sys_typescale_title_small_text_all_caps = 2131034128;
    public static final int mtrl_btn_textappearance_all_caps = 2131034129;
    /**
     * status_bar_dark_font (2131034130) and status_bar_fit_system_windows (2131034131) are
     * separate numbers, so each must be referenced by its own name.
     */
    public static final int status_bar_dark_font = 2131034130;
    public static final int status_bar_fit_system_windows = 2131034131;
}
