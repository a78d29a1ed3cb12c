/*
 * Maps 1428 color resource names to the integer IDs that Android resource lookups take as keys.
 * Every value has the form 0x7f06NNNN. All entries share the 0x7f top byte and the 0x06 second
 * byte, and the low 16 bits hold an entry index. The index equals the field's position in the
 * declaration order: 0 for _00201D3A, 0x593 (1427) for whitesmoke. The fields are sorted by name
 * in plain character-code order. There are no methods and no mutable state; callers read the
 * static constants directly, and the private constructor stops the type from being instantiated.
 */
package com.briteto.gamestore;

/**
 * Final and given only a private constructor, so it is never subclassed or instantiated and serves
 * purely as a namespace for the constants. Each field is static, final, of type int and set from a
 * literal, which makes it a compile-time constant. Java copies such values into every class that
 * reads them, so a class compiled against one set of numbers keeps those numbers until it is
 * itself recompiled.
 */
public final class R$color {
    /**
     * Index 0 and the base of the sequence. A field k places further down holds 0x7f060000 + k;
     * for example, the entry 0xd9 places down is 0x7f0600d9. Because the 0x7f prefix is always
     * present, no ID here is 0, which Android treats as the null resource ID. The top bit is also
     * never set (0x7f < 0x80), so every value is a positive int.
     */
    public static final int _00201D3A = 0x7f060000;
    public static final int _0065D1 = 0x7f060001;
    public static final int _0086FF = 0x7f060002;
    public static final int _0097FF = 0x7f060003;
    public static final int _00A8FF = 0x7f060004;
    public static final int _00AAFA = 0x7f060005;
    public static final int _00ACFF = 0x7f060006;
    public static final int _00C4F6 = 0x7f060007;
    public static final int _00D3FE = 0x7f060008;
    public static final int _01CBFD = 0x7f060009;
    public static final int _0295DA = 0x7f06000a;
    public static final int _03071A = 0x7f06000b;
    public static final int _050719 = 0x7f06000c;
    public static final int _0B6EF6 = 0x7f06000d;
    public static final int _0E0E0E = 0x7f06000e;
    public static final int _0FA3FF = 0x7f06000f;
    public static final int _0FB8FF = 0x7f060010;
    /**
     * Sorts after _0FB8FF and before _10white because names are compared character by character.
     * At the second character, '0' (0x30) is below '1' (0x31), and whatever follows the first
     * differing character plays no part.
     */
    public static final int _0FF7F8FE = 0x7f060011;
    public static final int _10white = 0x7f060012;
    public static final int _147ABB7C = 0x7f060013;
    public static final int _14DAFE = 0x7f060014;
    public static final int _14FF8534 = 0x7f060015;
    public static final int _16151A = 0x7f060016;
    public static final int _1A0086FF = 0x7f060017;
    public static final int _1A00AAFA = 0x7f060018;
    /**
     * Follows _1A00AAFA because both share the prefix _1A and, at the next character, '0' (0x30)
     * sorts below 'f' (0x66). The comparison is case-sensitive, as the next entries show.
     */
    public static final int _1Affffff = 0x7f060019;
    public static final int _1D193C = 0x7f06001a;
    public static final int _1F1E26 = 0x7f06001b;
    public static final int _1F99FF = 0x7f06001c;
    /**
     * Lands after _1F99FF because lowercase 'a' (0x61) has a higher code than uppercase 'F'
     * (0x46); the ordering is not case-insensitive. Its index is 0x1d (29), exactly one above
     * _1F99FF at 0x1c, so the mixed-case names still receive consecutive IDs.
     */
    public static final int _1aeeeeee = 0x7f06001d;
    public static final int _2400AAFA = 0x7f06001e;
    public static final int _27283B = 0x7f06001f;
    public static final int _282541 = 0x7f060020;
    public static final int _28282B = 0x7f060021;
    public static final int _28C7FF = 0x7f060022;
    public static final int _292549 = 0x7f060023;
    public static final int _2A2833 = 0x7f060024;
    public static final int _2A2A2E = 0x7f060025;
    public static final int _2D92FF = 0x7f060026;
    public static final int _2E2F45 = 0x7f060027;
    public static final int _2F2F2F = 0x7f060028;
    public static final int _32BAAF = 0x7f060029;
    public static final int _33070F18 = 0x7f06002a;
    public static final int _3328282B = 0x7f06002b;
    public static final int _333333 = 0x7f06002c;
    public static final int _33ffffff = 0x7f06002d;
    public static final int _35323E = 0x7f06002e;
    public static final int _353641 = 0x7f06002f;
    public static final int _353947 = 0x7f060030;
    public static final int _393643 = 0x7f060031;
    public static final int _39393E = 0x7f060032;
    public static final int _3C3863 = 0x7f060033;
    public static final int _3EBCFF = 0x7f060034;
    public static final int _3F3F45 = 0x7f060035;
    public static final int _414046 = 0x7f060036;
    public static final int _414048 = 0x7f060037;
    public static final int _444343 = 0x7f060038;
    public static final int _44474E = 0x7f060039;
    public static final int _475163 = 0x7f06003a;
    public static final int _48CCFF = 0x7f06003b;
    public static final int _492D0E = 0x7f06003c;
    public static final int _4AECFF = 0x7f06003d;
    /**
     * _4AFFFFFF sorts between _4AECFF and _4B4D5C: the first three characters match, then 'F'
     * (0x46) beats 'E' (0x45) but loses to 'B' at the earlier position in _4B4D5C. Names of six
     * and eight characters are interleaved by spelling alone, not grouped by length.
     */
    public static final int _4AFFFFFF = 0x7f06003e;
    public static final int _4B4D5C = 0x7f06003f;
    public static final int _4C4D59 = 0x7f060040;
    public static final int _4D4D54 = 0x7f060041;
    public static final int _4E4E54 = 0x7f060042;
    public static final int _4FF4C888 = 0x7f060043;
    public static final int _504C5D = 0x7f060044;
    public static final int _50white = 0x7f060045;
    public static final int _5567A6 = 0x7f060046;
    public static final int _59FFFFFF = 0x7f060047;
    public static final int _5CBB85 = 0x7f060048;
    public static final int _5E3C3863 = 0x7f060049;
    public static final int _5EA15A = 0x7f06004a;
    public static final int _606272 = 0x7f06004b;
    public static final int _612F2F2F = 0x7f06004c;
    public static final int _656566 = 0x7f06004d;
    public static final int _666666 = 0x7f06004e;
    public static final int _66ffffff = 0x7f06004f;
    public static final int _691C1C1C = 0x7f060050;
    public static final int _69574E = 0x7f060051;
    public static final int _6AB471 = 0x7f060052;
    public static final int _6E6F74 = 0x7f060053;
    public static final int _712A00 = 0x7f060054;
    public static final int _717683 = 0x7f060055;
    public static final int _736C65 = 0x7f060056;
    public static final int _755C8E = 0x7f060057;
    public static final int _767B88 = 0x7f060058;
    public static final int _7ABB7C = 0x7f060059;
    /**
     * _80656566 and _80FFFFFF keep distinct IDs (0x5a and 0x5b) even though they share a prefix.
     * Each name maps to exactly one ID, and no two fields here share a value.
     */
    public static final int _80656566 = 0x7f06005a;
    public static final int _80FFFFFF = 0x7f06005b;
    public static final int _868C9B = 0x7f06005c;
    public static final int _883200 = 0x7f06005d;
    public static final int _9297A5 = 0x7f06005e;
    public static final int _991C1C1C = 0x7f06005f;
    public static final int _999999 = 0x7f060060;
    public static final int _99CA5A01 = 0x7f060061;
    public static final int _99FFF6DF = 0x7f060062;
    public static final int _9F6B47 = 0x7f060063;
    public static final int _A6292549 = 0x7f060064;
    public static final int _A9E6E0 = 0x7f060065;
    public static final int _ADFFFFFF = 0x7f060066;
    public static final int _AF7954 = 0x7f060067;
    public static final int _AFB3BF = 0x7f060068;
    public static final int _B0905E = 0x7f060069;
    public static final int _B0B3C2 = 0x7f06006a;
    public static final int _B1B1B1 = 0x7f06006b;
    public static final int _B3BBC7 = 0x7f06006c;
    public static final int _B3ffffff = 0x7f06006d;
    public static final int _BA484A52 = 0x7f06006e;
    public static final int _BA838793 = 0x7f06006f;
    public static final int _BBBDC3 = 0x7f060070;
    public static final int _BBDEFA = 0x7f060071;
    public static final int _C3E6FF = 0x7f060072;
    public static final int _C9CDD9 = 0x7f060073;
    public static final int _CDCDCD = 0x7f060074;
    public static final int _CFD1D7 = 0x7f060075;
    public static final int _CFD2D8 = 0x7f060076;
    public static final int _CFD3DF = 0x7f060077;
    public static final int _D0D0D0 = 0x7f060078;
    public static final int _D0EBFF = 0x7f060079;
    public static final int _D1111015 = 0x7f06007a;
    public static final int _D28E58 = 0x7f06007b;
    public static final int _D2D3D7 = 0x7f06007c;
    public static final int _D3D3D6 = 0x7f06007d;
    public static final int _D5ECFF = 0x7f06007e;
    public static final int _D6D9E2 = 0x7f06007f;
    public static final int _D8D8D8 = 0x7f060080;
    public static final int _D8F8FF = 0x7f060081;
    public static final int _DADCE4 = 0x7f060082;
    public static final int _DCC675 = 0x7f060083;
    public static final int _DCF0FF = 0x7f060084;
    public static final int _DDDCE1 = 0x7f060085;
    public static final int _E0E6FF = 0x7f060086;
    public static final int _E17F3E = 0x7f060087;
    public static final int _E1BB92 = 0x7f060088;
    public static final int _E2E3E7 = 0x7f060089;
    public static final int _E3E5EA = 0x7f06008a;
    public static final int _E4E8F7 = 0x7f06008b;
    public static final int _E5F2FF = 0x7f06008c;
    public static final int _E5F7FC = 0x7f06008d;
    public static final int _E616151A = 0x7f06008e;
    public static final int _E6712A00 = 0x7f06008f;
    public static final int _E86D5F = 0x7f060090;
    public static final int _E8C369 = 0x7f060091;
    public static final int _E8FAFF = 0x7f060092;
    public static final int _E9E9E9 = 0x7f060093;
    public static final int _E9FDFE = 0x7f060094;
    public static final int _EBEBED = 0x7f060095;
    public static final int _EC9534 = 0x7f060096;
    public static final int _ECB465 = 0x7f060097;
    public static final int _ECEDF4 = 0x7f060098;
    public static final int _EDEEF3 = 0x7f060099;
    public static final int _EEEEEE = 0x7f06009a;
    public static final int _F0DB9F = 0x7f06009b;
    public static final int _F0F0F0 = 0x7f06009c;
    public static final int _F1CEB9 = 0x7f06009d;
    public static final int _F1F2F8 = 0x7f06009e;
    public static final int _F4C888 = 0x7f06009f;
    public static final int _F5F6FA = 0x7f0600a0;
    public static final int _F5F7FD = 0x7f0600a1;
    public static final int _F7F8FE = 0x7f0600a2;
    public static final int _F84E43 = 0x7f0600a3;
    public static final int _F8EAD9 = 0x7f0600a4;
    public static final int _F95324 = 0x7f0600a5;
    public static final int _F95326 = 0x7f0600a6;
    public static final int _F96722 = 0x7f0600a7;
    public static final int _F9763A = 0x7f0600a8;
    public static final int _FAD89D = 0x7f0600a9;
    public static final int _FB8450 = 0x7f0600aa;
    public static final int _FCAB6A = 0x7f0600ab;
    public static final int _FDE3A4 = 0x7f0600ac;
    public static final int _FEC1BB = 0x7f0600ad;
    public static final int _FEDBB7 = 0x7f0600ae;
    public static final int _FEE1B5 = 0x7f0600af;
    public static final int _FEF0F0 = 0x7f0600b0;
    public static final int _FF2929 = 0x7f0600b1;
    public static final int _FF305C = 0x7f0600b2;
    public static final int _FF392D = 0x7f0600b3;
    public static final int _FF3C3C = 0x7f0600b4;
    public static final int _FF3D00 = 0x7f0600b5;
    public static final int _FF6565 = 0x7f0600b6;
    public static final int _FF6730 = 0x7f0600b7;
    public static final int _FF6734 = 0x7f0600b8;
    public static final int _FF691C = 0x7f0600b9;
    public static final int _FF7200 = 0x7f0600ba;
    public static final int _FF7500 = 0x7f0600bb;
    public static final int _FF7800 = 0x7f0600bc;
    public static final int _FF7C13 = 0x7f0600bd;
    public static final int _FF7E00 = 0x7f0600be;
    public static final int _FF8534 = 0x7f0600bf;
    public static final int _FF89A3 = 0x7f0600c0;
    public static final int _FF9503 = 0x7f0600c1;
    public static final int _FF9567 = 0x7f0600c2;
    public static final int _FF9863 = 0x7f0600c3;
    public static final int _FFA700 = 0x7f0600c4;
    public static final int _FFAB34 = 0x7f0600c5;
    public static final int _FFB039 = 0x7f0600c6;
    public static final int _FFC889 = 0x7f0600c7;
    public static final int _FFCC00 = 0x7f0600c8;
    public static final int _FFCF98 = 0x7f0600c9;
    public static final int _FFD98E = 0x7f0600ca;
    public static final int _FFDCB7 = 0x7f0600cb;
    public static final int _FFE4BA = 0x7f0600cc;
    public static final int _FFE5B5 = 0x7f0600cd;
    public static final int _FFE9BD = 0x7f0600ce;
    public static final int _FFEBDC = 0x7f0600cf;
    public static final int _FFECC5 = 0x7f0600d0;
    public static final int _FFEDCE = 0x7f0600d1;
    public static final int _FFF1C5 = 0x7f0600d2;
    public static final int _FFF3EE = 0x7f0600d3;
    public static final int _FFF6DF = 0x7f0600d4;
    public static final int _FFF7ED = 0x7f0600d5;
    /**
     * This name and the two after it have a lowercase letter right after the underscore.
     * Character-code order therefore puts them after every uppercase or digit-led underscore name
     * such as _FFF7ED. Their indices 0xd6, 0xd7 and 0xd8 continue the run without a gap.
     */
    public static final int _ccceeeeee = 0x7f0600d6;
    public static final int _cceeeeee = 0x7f0600d7;
    public static final int _eeeeee = 0x7f0600d8;
    /**
     * From here on, names start with a letter instead of an underscore. The underscore (0x5F)
     * sorts below every lowercase letter (0x61 and up), so the whole underscore-prefixed block
     * fills indices 0 through 0xd8 (216). This first letter-led name takes 0xd9 (217).
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0600d9;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0600da;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0600db;
    public static final int abc_btn_colored_text_material = 0x7f0600dc;
    public static final int abc_color_highlight_material = 0x7f0600dd;
    public static final int abc_decor_view_status_guard = 0x7f0600de;
    public static final int abc_decor_view_status_guard_light = 0x7f0600df;
    public static final int abc_hint_foreground_material_dark = 0x7f0600e0;
    public static final int abc_hint_foreground_material_light = 0x7f0600e1;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0600e2;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0600e3;
    public static final int abc_primary_text_material_dark = 0x7f0600e4;
    public static final int abc_primary_text_material_light = 0x7f0600e5;
    public static final int abc_search_url_text = 0x7f0600e6;
    public static final int abc_search_url_text_normal = 0x7f0600e7;
    public static final int abc_search_url_text_pressed = 0x7f0600e8;
    public static final int abc_search_url_text_selected = 0x7f0600e9;
    public static final int abc_secondary_text_material_dark = 0x7f0600ea;
    public static final int abc_secondary_text_material_light = 0x7f0600eb;
    public static final int abc_tint_btn_checkable = 0x7f0600ec;
    public static final int abc_tint_default = 0x7f0600ed;
    public static final int abc_tint_edittext = 0x7f0600ee;
    public static final int abc_tint_seek_thumb = 0x7f0600ef;
    public static final int abc_tint_spinner = 0x7f0600f0;
    public static final int abc_tint_switch_track = 0x7f0600f1;
    public static final int accent_material_dark = 0x7f0600f2;
    public static final int accent_material_light = 0x7f0600f3;
    public static final int add_card_blue = 0x7f0600f4;
    public static final int add_card_gray = 0x7f0600f5;
    public static final int add_card_green = 0x7f0600f6;
    public static final int add_card_green_bg = 0x7f0600f7;
    public static final int add_card_red = 0x7f0600f8;
    public static final int add_card_red_bg = 0x7f0600f9;
    public static final int add_card_red_hint = 0x7f0600fa;
    /**
     * Sorts after add_card_red_hint because 'l' follows 'd' at the second character. Entries are
     * placed purely by spelling, so names that belong together by meaning are not guaranteed to
     * sit next to each other.
     */
    public static final int aliceblue = 0x7f0600fb;
    /**
     * The black and white names alternate at each level because, after the shared alpha_NN_
     * prefix, they first differ at 'b' versus 'w'. The two-digit numbers 05 through 95 sort as
     * text, which matches numeric order here because all have two digits. That gives 19 levels
     * times 2, or 38 entries, from 0xfc (252) to 0x121 (289).
     */
    public static final int alpha_05_black = 0x7f0600fc;
    public static final int alpha_05_white = 0x7f0600fd;
    public static final int alpha_10_black = 0x7f0600fe;
    public static final int alpha_10_white = 0x7f0600ff;
    public static final int alpha_15_black = 0x7f060100;
    public static final int alpha_15_white = 0x7f060101;
    public static final int alpha_20_black = 0x7f060102;
    public static final int alpha_20_white = 0x7f060103;
    public static final int alpha_25_black = 0x7f060104;
    public static final int alpha_25_white = 0x7f060105;
    public static final int alpha_30_black = 0x7f060106;
    public static final int alpha_30_white = 0x7f060107;
    public static final int alpha_35_black = 0x7f060108;
    public static final int alpha_35_white = 0x7f060109;
    public static final int alpha_40_black = 0x7f06010a;
    public static final int alpha_40_white = 0x7f06010b;
    public static final int alpha_45_black = 0x7f06010c;
    public static final int alpha_45_white = 0x7f06010d;
    public static final int alpha_50_black = 0x7f06010e;
    public static final int alpha_50_white = 0x7f06010f;
    public static final int alpha_55_black = 0x7f060110;
    public static final int alpha_55_white = 0x7f060111;
    public static final int alpha_60_black = 0x7f060112;
    public static final int alpha_60_white = 0x7f060113;
    public static final int alpha_65_black = 0x7f060114;
    public static final int alpha_65_white = 0x7f060115;
    public static final int alpha_70_black = 0x7f060116;
    public static final int alpha_70_white = 0x7f060117;
    public static final int alpha_75_black = 0x7f060118;
    public static final int alpha_75_white = 0x7f060119;
    public static final int alpha_80_black = 0x7f06011a;
    public static final int alpha_80_white = 0x7f06011b;
    public static final int alpha_85_black = 0x7f06011c;
    public static final int alpha_85_white = 0x7f06011d;
    public static final int alpha_90_black = 0x7f06011e;
    public static final int alpha_90_white = 0x7f06011f;
    public static final int alpha_95_black = 0x7f060120;
    public static final int alpha_95_white = 0x7f060121;
    public static final int amp_blue = 0x7f060122;
    public static final int amp_dark_blue = 0x7f060123;
    public static final int amp_gray = 0x7f060124;
    public static final int amp_light_gray = 0x7f060125;
    public static final int amp_light_gray_2 = 0x7f060126;
    public static final int amp_transparent = 0x7f060127;
    public static final int androidx_core_ripple_material_light = 0x7f060128;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060129;
    public static final int antiquewhite = 0x7f06012a;
    public static final int aqua = 0x7f06012b;
    public static final int aquamarine = 0x7f06012c;
    public static final int azure = 0x7f06012d;
    public static final int background_floating_material_dark = 0x7f06012e;
    public static final int background_floating_material_light = 0x7f06012f;
    public static final int background_material_dark = 0x7f060130;
    public static final int background_material_light = 0x7f060131;
    public static final int background_pressed = 0x7f060132;
    public static final int background_scrim_color = 0x7f060133;
    public static final int beige = 0x7f060134;
    public static final int bg_gray = 0x7f060135;
    public static final int bg_negative_btn = 0x7f060136;
    public static final int bg_positive_btn = 0x7f060137;
    public static final int bg_white_gray = 0x7f060138;
    public static final int bisque = 0x7f060139;
    /**
     * Comes before black_52 because a name that is a prefix of another sorts first. black_52,
     * black_56 and black_90 then order by their digits. Overlapping names still get their own
     * entries: black is 0x13a and black_solid is 0x141.
     */
    public static final int black = 0x7f06013a;
    public static final int black_52 = 0x7f06013b;
    public static final int black_56 = 0x7f06013c;
    public static final int black_90 = 0x7f06013d;
    public static final int black_font_color = 0x7f06013e;
    public static final int black_gray = 0x7f06013f;
    public static final int black_overlay = 0x7f060140;
    public static final int black_solid = 0x7f060141;
    public static final int blanchedalmond = 0x7f060142;
    public static final int blue = 0x7f060143;
    /**
     * blue_100 and blue_200 precede blue_check because the digits '1' (0x31) and '2' (0x32) sort
     * below 'c' (0x63). The same rule makes numeric suffixes gather ahead of word suffixes
     * throughout the file.
     */
    public static final int blue_100 = 0x7f060144;
    public static final int blue_200 = 0x7f060145;
    public static final int blue_check = 0x7f060146;
    public static final int blue_color_500 = 0x7f060147;
    public static final int blue_color_600 = 0x7f060148;
    public static final int blue_ctc = 0x7f060149;
    public static final int blueviolet = 0x7f06014a;
    public static final int bright_foreground_disabled_material_dark = 0x7f06014b;
    public static final int bright_foreground_disabled_material_light = 0x7f06014c;
    public static final int bright_foreground_inverse_material_dark = 0x7f06014d;
    public static final int bright_foreground_inverse_material_light = 0x7f06014e;
    public static final int bright_foreground_material_dark = 0x7f06014f;
    public static final int bright_foreground_material_light = 0x7f060150;
    public static final int brown = 0x7f060151;
    public static final int browser_actions_bg_grey = 0x7f060152;
    public static final int browser_actions_divider_color = 0x7f060153;
    public static final int browser_actions_text_color = 0x7f060154;
    public static final int browser_actions_title_color = 0x7f060155;
    public static final int btn_filled_blue_bg_disabled = 0x7f060156;
    public static final int btn_filled_blue_bg_normal = 0x7f060157;
    public static final int btn_filled_blue_bg_pressed = 0x7f060158;
    public static final int btn_ghost_blue_border_disabled = 0x7f060159;
    public static final int btn_ghost_blue_border_normal = 0x7f06015a;
    public static final int btn_ghost_blue_border_pressed = 0x7f06015b;
    public static final int btn_ghost_blue_text_disabled = 0x7f06015c;
    public static final int btn_ghost_blue_text_normal = 0x7f06015d;
    public static final int btn_ghost_blue_text_pressed = 0x7f06015e;
    public static final int btn_negative = 0x7f06015f;
    public static final int btn_negative_hover = 0x7f060160;
    public static final int btn_positive = 0x7f060161;
    public static final int btn_positive_hover = 0x7f060162;
    public static final int burlywood = 0x7f060163;
    public static final int button_material_dark = 0x7f060164;
    public static final int button_material_light = 0x7f060165;
    public static final int cadetblue = 0x7f060166;
    public static final int cardview_border_blue = 0x7f060167;
    public static final int cardview_dark_background = 0x7f060168;
    public static final int cardview_light_background = 0x7f060169;
    public static final int cardview_shadow_end_color = 0x7f06016a;
    public static final int cardview_shadow_start_color = 0x7f06016b;
    public static final int chartreuse = 0x7f06016c;
    public static final int chat_background_color = 0x7f06016d;
    public static final int chat_bubble_other_color = 0x7f06016e;
    public static final int chat_bubble_other_color_light = 0x7f06016f;
    public static final int chat_bubble_other_color_lively = 0x7f060170;
    public static final int chat_bubble_other_color_serious = 0x7f060171;
    public static final int chat_bubble_self_color = 0x7f060172;
    public static final int chat_bubble_self_color_light = 0x7f060173;
    public static final int chat_bubble_self_color_lively = 0x7f060174;
    public static final int chat_bubble_self_color_serious = 0x7f060175;
    public static final int chat_custom_msg_link_color_lively = 0x7f060176;
    public static final int chat_custom_msg_text_color_lively = 0x7f060177;
    public static final int chat_input_layout_bg_light = 0x7f060178;
    public static final int chat_input_layout_bg_lively = 0x7f060179;
    public static final int chat_input_layout_bg_serious = 0x7f06017a;
    public static final int chat_message_bubble_bg_stoke_color = 0x7f06017b;
    public static final int chat_message_bubble_high_light_dark_color = 0x7f06017c;
    public static final int chat_message_bubble_high_light_light_color = 0x7f06017d;
    public static final int chat_other_custom_msg_link_color_light = 0x7f06017e;
    public static final int chat_other_custom_msg_link_color_lively = 0x7f06017f;
    public static final int chat_other_custom_msg_link_color_serious = 0x7f060180;
    public static final int chat_other_custom_msg_text_color_light = 0x7f060181;
    public static final int chat_other_custom_msg_text_color_lively = 0x7f060182;
    public static final int chat_other_custom_msg_text_color_serious = 0x7f060183;
    public static final int chat_other_msg_text_color_light = 0x7f060184;
    public static final int chat_other_msg_text_color_lively = 0x7f060185;
    public static final int chat_other_msg_text_color_serious = 0x7f060186;
    public static final int chat_other_reply_line_bg_color_light = 0x7f060187;
    public static final int chat_other_reply_line_bg_color_lively = 0x7f060188;
    public static final int chat_other_reply_line_bg_color_serious = 0x7f060189;
    public static final int chat_other_reply_quote_bg_color_light = 0x7f06018a;
    public static final int chat_other_reply_quote_bg_color_lively = 0x7f06018b;
    public static final int chat_other_reply_quote_bg_color_serious = 0x7f06018c;
    public static final int chat_other_reply_quote_text_color_light = 0x7f06018d;
    public static final int chat_other_reply_quote_text_color_lively = 0x7f06018e;
    public static final int chat_other_reply_quote_text_color_serious = 0x7f06018f;
    public static final int chat_other_reply_text_color_light = 0x7f060190;
    public static final int chat_other_reply_text_color_lively = 0x7f060191;
    public static final int chat_other_reply_text_color_serious = 0x7f060192;
    public static final int chat_read_receipt_text_color_light = 0x7f060193;
    public static final int chat_read_receipt_text_color_lively = 0x7f060194;
    public static final int chat_read_receipt_text_color_serious = 0x7f060195;
    public static final int chat_self_custom_msg_link_color_light = 0x7f060196;
    public static final int chat_self_custom_msg_link_color_lively = 0x7f060197;
    public static final int chat_self_custom_msg_link_color_serious = 0x7f060198;
    public static final int chat_self_custom_msg_text_color_light = 0x7f060199;
    public static final int chat_self_custom_msg_text_color_lively = 0x7f06019a;
    public static final int chat_self_custom_msg_text_color_serious = 0x7f06019b;
    public static final int chat_self_msg_text_color_light = 0x7f06019c;
    public static final int chat_self_msg_text_color_lively = 0x7f06019d;
    public static final int chat_self_msg_text_color_serious = 0x7f06019e;
    public static final int chat_self_reply_line_bg_color_light = 0x7f06019f;
    public static final int chat_self_reply_line_bg_color_lively = 0x7f0601a0;
    public static final int chat_self_reply_line_bg_color_serious = 0x7f0601a1;
    public static final int chat_self_reply_quote_bg_color_light = 0x7f0601a2;
    public static final int chat_self_reply_quote_bg_color_lively = 0x7f0601a3;
    public static final int chat_self_reply_quote_bg_color_serious = 0x7f0601a4;
    public static final int chat_self_reply_quote_text_color_light = 0x7f0601a5;
    public static final int chat_self_reply_quote_text_color_lively = 0x7f0601a6;
    public static final int chat_self_reply_quote_text_color_serious = 0x7f0601a7;
    public static final int chat_self_reply_text_color_light = 0x7f0601a8;
    public static final int chat_self_reply_text_color_lively = 0x7f0601a9;
    public static final int chat_self_reply_text_color_serious = 0x7f0601aa;
    public static final int chat_text_color = 0x7f0601ab;
    public static final int chat_tip_color = 0x7f0601ac;
    public static final int chat_tip_text_color_light = 0x7f0601ad;
    public static final int chat_tip_text_color_lively = 0x7f0601ae;
    public static final int chat_tip_text_color_serious = 0x7f0601af;
    public static final int chat_title_bar_bg = 0x7f0601b0;
    public static final int chat_title_line_color = 0x7f0601b1;
    public static final int chat_unread_count_tip_color = 0x7f0601b2;
    public static final int chat_unread_dot_bg_color_light = 0x7f0601b3;
    public static final int chat_unread_dot_bg_color_lively = 0x7f0601b4;
    public static final int chat_unread_dot_bg_color_serious = 0x7f0601b5;
    public static final int chat_unread_dot_text_color_light = 0x7f0601b6;
    public static final int checkbox_themeable_attribute_color = 0x7f0601b7;
    public static final int chocolate = 0x7f0601b8;
    /**
     * colorAccent and the other camel-case names sort before color_656566 because uppercase
     * letters (0x41 to 0x5A) are below the underscore (0x5F). color_656566 at index 0x1be is a
     * separate entry from _656566 at 0x4d; sharing trailing characters does not make two names
     * share an ID.
     */
    public static final int colorAccent = 0x7f0601b9;
    public static final int colorBlack = 0x7f0601ba;
    public static final int colorPrimary = 0x7f0601bb;
    public static final int colorPrimaryDark = 0x7f0601bc;
    public static final int colorWhite = 0x7f0601bd;
    public static final int color_656566 = 0x7f0601be;
    public static final int color_f5f5f5 = 0x7f0601bf;
    public static final int common_google_signin_btn_text_dark = 0x7f0601c0;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0601c1;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0601c2;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0601c3;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0601c4;
    public static final int common_google_signin_btn_text_light = 0x7f0601c5;
    public static final int common_google_signin_btn_text_light_default = 0x7f0601c6;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0601c7;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0601c8;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0601c9;
    public static final int common_google_signin_btn_tint = 0x7f0601ca;
    public static final int contact_profile_btn_negative_color = 0x7f0601cb;
    public static final int contact_profile_btn_positive_color = 0x7f0601cc;
    public static final int contact_profile_btn_pressed_color = 0x7f0601cd;
    public static final int conversation_divide_line_color = 0x7f0601ce;
    public static final int conversation_item_clicked_color = 0x7f0601cf;
    public static final int conversation_item_time_color = 0x7f0601d0;
    public static final int conversation_item_top_color = 0x7f0601d1;
    public static final int conversation_page_bg = 0x7f0601d2;
    public static final int coral = 0x7f0601d3;
    public static final int core_bg_color_light = 0x7f0601d4;
    public static final int core_bg_color_lively = 0x7f0601d5;
    public static final int core_bg_color_serious = 0x7f0601d6;
    public static final int core_border_color_light = 0x7f0601d7;
    public static final int core_border_color_lively = 0x7f0601d8;
    public static final int core_border_color_serious = 0x7f0601d9;
    public static final int core_btn_disable_color_light = 0x7f0601da;
    public static final int core_btn_disable_color_lively = 0x7f0601db;
    public static final int core_btn_disable_color_serious = 0x7f0601dc;
    public static final int core_btn_normal_color_light = 0x7f0601dd;
    public static final int core_btn_normal_color_lively = 0x7f0601de;
    public static final int core_btn_normal_color_serious = 0x7f0601df;
    public static final int core_btn_pressed_color_light = 0x7f0601e0;
    public static final int core_btn_pressed_color_lively = 0x7f0601e1;
    public static final int core_btn_pressed_color_serious = 0x7f0601e2;
    public static final int core_bubble_bg_color_light = 0x7f0601e3;
    public static final int core_bubble_bg_color_lively = 0x7f0601e4;
    public static final int core_bubble_bg_color_serious = 0x7f0601e5;
    public static final int core_dark_bg_primary_text_color_light = 0x7f0601e6;
    public static final int core_dark_bg_primary_text_color_lively = 0x7f0601e7;
    public static final int core_dark_bg_primary_text_color_serious = 0x7f0601e8;
    public static final int core_divide_color_light = 0x7f0601e9;
    public static final int core_divide_color_lively = 0x7f0601ea;
    public static final int core_divide_color_serious = 0x7f0601eb;
    public static final int core_error_tip_color_light = 0x7f0601ec;
    public static final int core_error_tip_color_lively = 0x7f0601ed;
    public static final int core_error_tip_color_serious = 0x7f0601ee;
    public static final int core_header_end_color_light = 0x7f0601ef;
    public static final int core_header_end_color_lively = 0x7f0601f0;
    public static final int core_header_end_color_serious = 0x7f0601f1;
    public static final int core_header_start_color_light = 0x7f0601f2;
    public static final int core_header_start_color_lively = 0x7f0601f3;
    public static final int core_header_start_color_serious = 0x7f0601f4;
    public static final int core_light_bg_disable_text_color_light = 0x7f0601f5;
    public static final int core_light_bg_disable_text_color_lively = 0x7f0601f6;
    public static final int core_light_bg_disable_text_color_serious = 0x7f0601f7;
    public static final int core_light_bg_primary_text_color_light = 0x7f0601f8;
    public static final int core_light_bg_primary_text_color_lively = 0x7f0601f9;
    public static final int core_light_bg_primary_text_color_serious = 0x7f0601fa;
    public static final int core_light_bg_secondary2_text_color_light = 0x7f0601fb;
    public static final int core_light_bg_secondary2_text_color_lively = 0x7f0601fc;
    public static final int core_light_bg_secondary2_text_color_serious = 0x7f0601fd;
    public static final int core_light_bg_secondary_text_color_light = 0x7f0601fe;
    public static final int core_light_bg_secondary_text_color_lively = 0x7f0601ff;
    public static final int core_light_bg_secondary_text_color_serious = 0x7f060200;
    public static final int core_light_bg_title_text_color_light = 0x7f060201;
    public static final int core_light_bg_title_text_color_lively = 0x7f060202;
    public static final int core_light_bg_title_text_color_serious = 0x7f060203;
    public static final int core_line_controller_content_color = 0x7f060204;
    public static final int core_line_controller_title_color = 0x7f060205;
    public static final int core_popup_card_bg = 0x7f060206;
    public static final int core_popup_card_line_bg = 0x7f060207;
    public static final int core_popup_card_positive_normal_bg = 0x7f060208;
    public static final int core_popup_card_positive_pressed_bg = 0x7f060209;
    public static final int core_primary_bg_color_light = 0x7f06020a;
    public static final int core_primary_bg_color_lively = 0x7f06020b;
    public static final int core_primary_bg_color_serious = 0x7f06020c;
    public static final int core_primary_color_light = 0x7f06020d;
    public static final int core_primary_color_lively = 0x7f06020e;
    public static final int core_primary_color_serious = 0x7f06020f;
    public static final int core_success_tip_color_light = 0x7f060210;
    public static final int core_success_tip_color_lively = 0x7f060211;
    public static final int core_success_tip_color_serious = 0x7f060212;
    public static final int core_title_bar_text_bg_light = 0x7f060213;
    public static final int core_title_bar_text_bg_lively = 0x7f060214;
    public static final int core_title_bar_text_bg_serious = 0x7f060215;
    public static final int cornflowerblue = 0x7f060216;
    public static final int cornsilk = 0x7f060217;
    public static final int crimson = 0x7f060218;
    public static final int ct_account_other_text_selector = 0x7f060219;
    public static final int cta_headView_bg_color = 0x7f06021a;
    public static final int cta_line_gray = 0x7f06021b;
    public static final int cucc_black = 0x7f06021c;
    public static final int cucc_blue = 0x7f06021d;
    public static final int cucc_blue_ctc = 0x7f06021e;
    public static final int cucc_efefef = 0x7f06021f;
    public static final int cucc_gray = 0x7f060220;
    public static final int cucc_red = 0x7f060221;
    public static final int cucc_translucent = 0x7f060222;
    public static final int cucc_white = 0x7f060223;
    public static final int custom_transparent = 0x7f060224;
    public static final int cyan = 0x7f060225;
    public static final int darkblue = 0x7f060226;
    public static final int darkcyan = 0x7f060227;
    public static final int darkgoldenrod = 0x7f060228;
    public static final int darkgray = 0x7f060229;
    public static final int darkgreen = 0x7f06022a;
    public static final int darkkhaki = 0x7f06022b;
    public static final int darkmagenta = 0x7f06022c;
    public static final int darkolivegreen = 0x7f06022d;
    public static final int darkorange = 0x7f06022e;
    public static final int darkorchid = 0x7f06022f;
    public static final int darkred = 0x7f060230;
    public static final int darksalmon = 0x7f060231;
    public static final int darkseagreen = 0x7f060232;
    public static final int darkslateblue = 0x7f060233;
    public static final int darkslategray = 0x7f060234;
    public static final int darkturquoise = 0x7f060235;
    public static final int darkviolet = 0x7f060236;
    public static final int day_backgroup_color = 0x7f060237;
    public static final int day_one_text_color = 0x7f060238;
    public static final int day_three_text_color = 0x7f060239;
    public static final int day_two_text_color = 0x7f06023a;
    public static final int deeppink = 0x7f06023b;
    public static final int deepskyblue = 0x7f06023c;
    public static final int design_bottom_navigation_shadow_color = 0x7f06023d;
    public static final int design_box_stroke_color = 0x7f06023e;
    public static final int design_dark_default_color_background = 0x7f06023f;
    public static final int design_dark_default_color_error = 0x7f060240;
    public static final int design_dark_default_color_on_background = 0x7f060241;
    public static final int design_dark_default_color_on_error = 0x7f060242;
    public static final int design_dark_default_color_on_primary = 0x7f060243;
    public static final int design_dark_default_color_on_secondary = 0x7f060244;
    public static final int design_dark_default_color_on_surface = 0x7f060245;
    public static final int design_dark_default_color_primary = 0x7f060246;
    public static final int design_dark_default_color_primary_dark = 0x7f060247;
    public static final int design_dark_default_color_primary_variant = 0x7f060248;
    public static final int design_dark_default_color_secondary = 0x7f060249;
    public static final int design_dark_default_color_secondary_variant = 0x7f06024a;
    public static final int design_dark_default_color_surface = 0x7f06024b;
    public static final int design_default_color_background = 0x7f06024c;
    public static final int design_default_color_error = 0x7f06024d;
    public static final int design_default_color_on_background = 0x7f06024e;
    public static final int design_default_color_on_error = 0x7f06024f;
    public static final int design_default_color_on_primary = 0x7f060250;
    public static final int design_default_color_on_secondary = 0x7f060251;
    public static final int design_default_color_on_surface = 0x7f060252;
    public static final int design_default_color_primary = 0x7f060253;
    public static final int design_default_color_primary_dark = 0x7f060254;
    public static final int design_default_color_primary_variant = 0x7f060255;
    public static final int design_default_color_secondary = 0x7f060256;
    public static final int design_default_color_secondary_variant = 0x7f060257;
    public static final int design_default_color_surface = 0x7f060258;
    public static final int design_error = 0x7f060259;
    public static final int design_fab_shadow_end_color = 0x7f06025a;
    public static final int design_fab_shadow_mid_color = 0x7f06025b;
    public static final int design_fab_shadow_start_color = 0x7f06025c;
    public static final int design_fab_stroke_end_inner_color = 0x7f06025d;
    public static final int design_fab_stroke_end_outer_color = 0x7f06025e;
    public static final int design_fab_stroke_top_inner_color = 0x7f06025f;
    public static final int design_fab_stroke_top_outer_color = 0x7f060260;
    public static final int design_icon_tint = 0x7f060261;
    public static final int design_snackbar_background_color = 0x7f060262;
    public static final int dialog_line_bg = 0x7f060263;
    public static final int dim_foreground_disabled_material_dark = 0x7f060264;
    public static final int dim_foreground_disabled_material_light = 0x7f060265;
    public static final int dim_foreground_material_dark = 0x7f060266;
    public static final int dim_foreground_material_light = 0x7f060267;
    public static final int dimgray = 0x7f060268;
    public static final int dodgerblue = 0x7f060269;
    public static final int edit_orange = 0x7f06026a;
    public static final int edit_text_border_selected = 0x7f06026b;
    public static final int edit_text_border_unselected = 0x7f06026c;
    public static final int edit_text_default_color = 0x7f06026d;
    public static final int efefef = 0x7f06026e;
    /**
     * The order here is _1, _10, _7 rather than numeric, because suffixes are compared as text. _1
     * is a prefix of _10 and so comes first, and '1' sorts below '7'. The IDs run 0x26f, 0x270,
     * 0x271.
     */
    public static final int emui_color_gray_1 = 0x7f06026f;
    public static final int emui_color_gray_10 = 0x7f060270;
    public static final int emui_color_gray_7 = 0x7f060271;
    public static final int error_color_material_dark = 0x7f060272;
    public static final int error_color_material_light = 0x7f060273;
    public static final int firebrick = 0x7f060274;
    public static final int floralwhite = 0x7f060275;
    public static final int focus_orange_red = 0x7f060276;
    public static final int font_blue = 0x7f060277;
    public static final int foreground_material_dark = 0x7f060278;
    public static final int foreground_material_light = 0x7f060279;
    public static final int forestgreen = 0x7f06027a;
    public static final int fuchsia = 0x7f06027b;
    public static final int gainsboro = 0x7f06027c;
    public static final int ghostwhite = 0x7f06027d;
    public static final int gold = 0x7f06027e;
    public static final int goldenrod = 0x7f06027f;
    public static final int grassgreen = 0x7f060280;
    public static final int gray = 0x7f060281;
    /**
     * gray_8f and gray_cc sort ahead of the gray_color_ group. '8' is below 'c', and gray_cc beats
     * gray_color at the seventh character because 'c' (0x63) is below 'o' (0x6f).
     */
    public static final int gray_8f = 0x7f060282;
    public static final int gray_cc = 0x7f060283;
    /**
     * gray_color_101 follows gray_color_100, and gray_color_501 follows gray_color_500, by the
     * last digit. Each suffix is three characters, so text order matches numeric order across 100
     * to 700.
     */
    public static final int gray_color_100 = 0x7f060284;
    public static final int gray_color_101 = 0x7f060285;
    public static final int gray_color_200 = 0x7f060286;
    public static final int gray_color_300 = 0x7f060287;
    public static final int gray_color_400 = 0x7f060288;
    public static final int gray_color_500 = 0x7f060289;
    public static final int gray_color_501 = 0x7f06028a;
    public static final int gray_color_600 = 0x7f06028b;
    public static final int gray_color_700 = 0x7f06028c;
    public static final int gray_deep = 0x7f06028d;
    public static final int green = 0x7f06028e;
    public static final int green_color_500 = 0x7f06028f;
    public static final int greenyellow = 0x7f060290;
    public static final int grey = 0x7f060291;
    public static final int group_profile_member_name_text_color = 0x7f060292;
    public static final int highlighted_text_material_dark = 0x7f060293;
    public static final int highlighted_text_material_light = 0x7f060294;
    public static final int honeydew = 0x7f060295;
    public static final int hotpink = 0x7f060296;
    public static final int indianred = 0x7f060297;
    public static final int indigo = 0x7f060298;
    public static final int input_title_line_color = 0x7f060299;
    public static final int ios_blue = 0x7f06029a;
    public static final int item_split_color = 0x7f06029b;
    public static final int ivory = 0x7f06029c;
    public static final int jum_message_text_color = 0x7f06029d;
    public static final int khaki = 0x7f06029e;
    public static final int ksad_black_alpha20 = 0x7f06029f;
    public static final int ksad_black_alpha50 = 0x7f0602a0;
    public static final int ksad_default_dialog_bg_color = 0x7f0602a1;
    public static final int ksad_default_privacy_link_color = 0x7f0602a2;
    public static final int ksad_jinniu_end_origin_color = 0x7f0602a3;
    public static final int ksad_main_color_orange = 0x7f0602a4;
    public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f0602a5;
    public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f0602a6;
    public static final int ksad_play_again_desc_text_color = 0x7f0602a7;
    public static final int ksad_play_again_desc_text_color_horizontal = 0x7f0602a8;
    public static final int ksad_play_again_horizontal_bg = 0x7f0602a9;
    public static final int ksad_play_again_horizontal_bg_light = 0x7f0602aa;
    public static final int ksad_play_again_title_text_color = 0x7f0602ab;
    public static final int ksad_play_again_title_text_color_horizontal = 0x7f0602ac;
    public static final int ksad_playable_pre_tips_icon_bg = 0x7f0602ad;
    public static final int ksad_reward_main_color = 0x7f0602ae;
    public static final int ksad_reward_main_color_orange = 0x7f0602af;
    public static final int ksad_reward_original_price = 0x7f0602b0;
    public static final int ksad_reward_undone_color = 0x7f0602b1;
    public static final int ksad_translucent = 0x7f0602b2;
    public static final int lavender = 0x7f0602b3;
    public static final int lavenderblush = 0x7f0602b4;
    public static final int lawngreen = 0x7f0602b5;
    public static final int lemonchiffon = 0x7f0602b6;
    /**
     * Sorts before light_blue because uppercase 'G' (0x47) is below the underscore (0x5F) at the
     * sixth character. light_white, in turn, precedes lightblue because '_' is below 'b'. Position
     * arithmetic: this entry is 695 places after _00201D3A, giving 0x7f060000 + 0x2b7 =
     * 0x7f0602b7.
     */
    public static final int lightGrey = 0x7f0602b7;
    public static final int light_blue = 0x7f0602b8;
    public static final int light_gray = 0x7f0602b9;
    public static final int light_white = 0x7f0602ba;
    public static final int lightblue = 0x7f0602bb;
    public static final int lightcoral = 0x7f0602bc;
    public static final int lightcyan = 0x7f0602bd;
    public static final int lightgoldenrodyellow = 0x7f0602be;
    public static final int lightgray = 0x7f0602bf;
    public static final int lightgreen = 0x7f0602c0;
    public static final int lightpink = 0x7f0602c1;
    public static final int lightsalmon = 0x7f0602c2;
    public static final int lightseagreen = 0x7f0602c3;
    public static final int lightskyblue = 0x7f0602c4;
    public static final int lightslategray = 0x7f0602c5;
    public static final int lightsteelblue = 0x7f0602c6;
    public static final int lightyellow = 0x7f0602c7;
    public static final int lime = 0x7f0602c8;
    public static final int limegreen = 0x7f0602c9;
    public static final int line = 0x7f0602ca;
    public static final int line_recent_contact = 0x7f0602cb;
    public static final int linen = 0x7f0602cc;
    public static final int list_bottom_text_bg = 0x7f0602cd;
    public static final int loading_title_color = 0x7f0602ce;
    public static final int m3_appbar_overlay_color = 0x7f0602cf;
    public static final int m3_assist_chip_icon_tint_color = 0x7f0602d0;
    public static final int m3_assist_chip_stroke_color = 0x7f0602d1;
    public static final int m3_button_background_color_selector = 0x7f0602d2;
    public static final int m3_button_foreground_color_selector = 0x7f0602d3;
    public static final int m3_button_outline_color_selector = 0x7f0602d4;
    public static final int m3_button_ripple_color = 0x7f0602d5;
    public static final int m3_button_ripple_color_selector = 0x7f0602d6;
    public static final int m3_calendar_item_disabled_text = 0x7f0602d7;
    public static final int m3_calendar_item_stroke_color = 0x7f0602d8;
    public static final int m3_card_foreground_color = 0x7f0602d9;
    public static final int m3_card_ripple_color = 0x7f0602da;
    public static final int m3_card_stroke_color = 0x7f0602db;
    public static final int m3_chip_assist_text_color = 0x7f0602dc;
    public static final int m3_chip_background_color = 0x7f0602dd;
    public static final int m3_chip_ripple_color = 0x7f0602de;
    public static final int m3_chip_stroke_color = 0x7f0602df;
    public static final int m3_chip_text_color = 0x7f0602e0;
    public static final int m3_dark_default_color_primary_text = 0x7f0602e1;
    public static final int m3_dark_default_color_secondary_text = 0x7f0602e2;
    public static final int m3_dark_highlighted_text = 0x7f0602e3;
    public static final int m3_dark_hint_foreground = 0x7f0602e4;
    public static final int m3_dark_primary_text_disable_only = 0x7f0602e5;
    public static final int m3_default_color_primary_text = 0x7f0602e6;
    public static final int m3_default_color_secondary_text = 0x7f0602e7;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0602e8;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0602e9;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f0602ea;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f0602eb;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0602ec;
    public static final int m3_dynamic_default_color_primary_text = 0x7f0602ed;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f0602ee;
    public static final int m3_dynamic_highlighted_text = 0x7f0602ef;
    public static final int m3_dynamic_hint_foreground = 0x7f0602f0;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f0602f1;
    public static final int m3_elevated_chip_background_color = 0x7f0602f2;
    public static final int m3_highlighted_text = 0x7f0602f3;
    public static final int m3_hint_foreground = 0x7f0602f4;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0602f5;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0602f6;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f0602f7;
    public static final int m3_navigation_item_background_color = 0x7f0602f8;
    public static final int m3_navigation_item_icon_tint = 0x7f0602f9;
    public static final int m3_navigation_item_text_color = 0x7f0602fa;
    public static final int m3_popupmenu_overlay_color = 0x7f0602fb;
    public static final int m3_primary_text_disable_only = 0x7f0602fc;
    public static final int m3_radiobutton_ripple_tint = 0x7f0602fd;
    /**
     * Tone suffixes sort as text, so a group runs 0, 10, 100, 20, 30 and on up to 90, 95, 99: 13
     * entries, here 0x2fe through 0x30a. The m3_ref_palette and material_dynamic tone groups below
     * follow the same 13-step order.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f0602fe;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0602ff;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060300;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060301;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060302;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060303;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060304;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060305;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060306;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060307;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060308;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060309;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06030a;
    /**
     * Follows m3_ref_palette_dynamic_neutral99 because, after the shared neutral prefix, the digit
     * '9' (0x39) sorts below the underscore (0x5F). The whole plain neutral run therefore finishes
     * before any neutral_variant entry starts.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06030b;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06030c;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06030d;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06030e;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06030f;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060310;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060311;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060312;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060313;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060314;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060315;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060316;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060317;
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f060318;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f060319;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06031a;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06031b;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06031c;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f06031d;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f06031e;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f06031f;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060320;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060321;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060322;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060323;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060324;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060325;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060326;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060327;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060328;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060329;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06032a;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06032b;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06032c;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06032d;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06032e;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f06032f;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060330;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060331;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060332;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060333;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060334;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060335;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060336;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060337;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060338;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060339;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06033a;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06033b;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06033c;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06033d;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06033e;
    public static final int m3_ref_palette_error0 = 0x7f06033f;
    public static final int m3_ref_palette_error10 = 0x7f060340;
    public static final int m3_ref_palette_error100 = 0x7f060341;
    public static final int m3_ref_palette_error20 = 0x7f060342;
    public static final int m3_ref_palette_error30 = 0x7f060343;
    public static final int m3_ref_palette_error40 = 0x7f060344;
    public static final int m3_ref_palette_error50 = 0x7f060345;
    public static final int m3_ref_palette_error60 = 0x7f060346;
    public static final int m3_ref_palette_error70 = 0x7f060347;
    public static final int m3_ref_palette_error80 = 0x7f060348;
    public static final int m3_ref_palette_error90 = 0x7f060349;
    public static final int m3_ref_palette_error95 = 0x7f06034a;
    public static final int m3_ref_palette_error99 = 0x7f06034b;
    public static final int m3_ref_palette_neutral0 = 0x7f06034c;
    public static final int m3_ref_palette_neutral10 = 0x7f06034d;
    public static final int m3_ref_palette_neutral100 = 0x7f06034e;
    public static final int m3_ref_palette_neutral20 = 0x7f06034f;
    public static final int m3_ref_palette_neutral30 = 0x7f060350;
    public static final int m3_ref_palette_neutral40 = 0x7f060351;
    public static final int m3_ref_palette_neutral50 = 0x7f060352;
    public static final int m3_ref_palette_neutral60 = 0x7f060353;
    public static final int m3_ref_palette_neutral70 = 0x7f060354;
    public static final int m3_ref_palette_neutral80 = 0x7f060355;
    public static final int m3_ref_palette_neutral90 = 0x7f060356;
    public static final int m3_ref_palette_neutral95 = 0x7f060357;
    public static final int m3_ref_palette_neutral99 = 0x7f060358;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f060359;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f06035a;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f06035b;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f06035c;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f06035d;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f06035e;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f06035f;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f060360;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f060361;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f060362;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f060363;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f060364;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f060365;
    public static final int m3_ref_palette_primary0 = 0x7f060366;
    public static final int m3_ref_palette_primary10 = 0x7f060367;
    public static final int m3_ref_palette_primary100 = 0x7f060368;
    public static final int m3_ref_palette_primary20 = 0x7f060369;
    public static final int m3_ref_palette_primary30 = 0x7f06036a;
    public static final int m3_ref_palette_primary40 = 0x7f06036b;
    public static final int m3_ref_palette_primary50 = 0x7f06036c;
    public static final int m3_ref_palette_primary60 = 0x7f06036d;
    public static final int m3_ref_palette_primary70 = 0x7f06036e;
    public static final int m3_ref_palette_primary80 = 0x7f06036f;
    public static final int m3_ref_palette_primary90 = 0x7f060370;
    public static final int m3_ref_palette_primary95 = 0x7f060371;
    public static final int m3_ref_palette_primary99 = 0x7f060372;
    public static final int m3_ref_palette_secondary0 = 0x7f060373;
    public static final int m3_ref_palette_secondary10 = 0x7f060374;
    public static final int m3_ref_palette_secondary100 = 0x7f060375;
    public static final int m3_ref_palette_secondary20 = 0x7f060376;
    public static final int m3_ref_palette_secondary30 = 0x7f060377;
    public static final int m3_ref_palette_secondary40 = 0x7f060378;
    public static final int m3_ref_palette_secondary50 = 0x7f060379;
    public static final int m3_ref_palette_secondary60 = 0x7f06037a;
    public static final int m3_ref_palette_secondary70 = 0x7f06037b;
    public static final int m3_ref_palette_secondary80 = 0x7f06037c;
    public static final int m3_ref_palette_secondary90 = 0x7f06037d;
    public static final int m3_ref_palette_secondary95 = 0x7f06037e;
    public static final int m3_ref_palette_secondary99 = 0x7f06037f;
    public static final int m3_ref_palette_tertiary0 = 0x7f060380;
    public static final int m3_ref_palette_tertiary10 = 0x7f060381;
    public static final int m3_ref_palette_tertiary100 = 0x7f060382;
    public static final int m3_ref_palette_tertiary20 = 0x7f060383;
    public static final int m3_ref_palette_tertiary30 = 0x7f060384;
    public static final int m3_ref_palette_tertiary40 = 0x7f060385;
    public static final int m3_ref_palette_tertiary50 = 0x7f060386;
    public static final int m3_ref_palette_tertiary60 = 0x7f060387;
    public static final int m3_ref_palette_tertiary70 = 0x7f060388;
    public static final int m3_ref_palette_tertiary80 = 0x7f060389;
    public static final int m3_ref_palette_tertiary90 = 0x7f06038a;
    public static final int m3_ref_palette_tertiary95 = 0x7f06038b;
    public static final int m3_ref_palette_tertiary99 = 0x7f06038c;
    public static final int m3_selection_control_button_tint = 0x7f06038d;
    public static final int m3_selection_control_ripple_color_selector = 0x7f06038e;
    public static final int m3_slider_active_track_color = 0x7f06038f;
    public static final int m3_slider_halo_color = 0x7f060390;
    public static final int m3_slider_inactive_track_color = 0x7f060391;
    public static final int m3_slider_thumb_color = 0x7f060392;
    public static final int m3_switch_thumb_tint = 0x7f060393;
    public static final int m3_switch_track_tint = 0x7f060394;
    /**
     * The dark group precedes the dynamic_dark group because, after m3_sys_color_, 'a' in dark
     * sorts below 'y' in dynamic. Within each group, the on_ names sit together because of their
     * shared prefix, not because of any pairing with the matching base name.
     */
    public static final int m3_sys_color_dark_background = 0x7f060395;
    public static final int m3_sys_color_dark_error = 0x7f060396;
    public static final int m3_sys_color_dark_error_container = 0x7f060397;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f060398;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f060399;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f06039a;
    public static final int m3_sys_color_dark_on_background = 0x7f06039b;
    public static final int m3_sys_color_dark_on_error = 0x7f06039c;
    public static final int m3_sys_color_dark_on_error_container = 0x7f06039d;
    public static final int m3_sys_color_dark_on_primary = 0x7f06039e;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f06039f;
    public static final int m3_sys_color_dark_on_secondary = 0x7f0603a0;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f0603a1;
    public static final int m3_sys_color_dark_on_surface = 0x7f0603a2;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f0603a3;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f0603a4;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0603a5;
    public static final int m3_sys_color_dark_outline = 0x7f0603a6;
    public static final int m3_sys_color_dark_primary = 0x7f0603a7;
    public static final int m3_sys_color_dark_primary_container = 0x7f0603a8;
    public static final int m3_sys_color_dark_secondary = 0x7f0603a9;
    public static final int m3_sys_color_dark_secondary_container = 0x7f0603aa;
    public static final int m3_sys_color_dark_surface = 0x7f0603ab;
    public static final int m3_sys_color_dark_surface_variant = 0x7f0603ac;
    public static final int m3_sys_color_dark_tertiary = 0x7f0603ad;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f0603ae;
    public static final int m3_sys_color_dynamic_dark_background = 0x7f0603af;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0603b0;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0603b1;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0603b2;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0603b3;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0603b4;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0603b5;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0603b6;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0603b7;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0603b8;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0603b9;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0603ba;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0603bb;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f0603bc;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f0603bd;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0603be;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0603bf;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0603c0;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f0603c1;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0603c2;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0603c3;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0603c4;
    public static final int m3_sys_color_dynamic_light_background = 0x7f0603c5;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0603c6;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0603c7;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0603c8;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f0603c9;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0603ca;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0603cb;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0603cc;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0603cd;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0603ce;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0603cf;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0603d0;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0603d1;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f0603d2;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f0603d3;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0603d4;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f0603d5;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0603d6;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f0603d7;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0603d8;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0603d9;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0603da;
    public static final int m3_sys_color_light_background = 0x7f0603db;
    public static final int m3_sys_color_light_error = 0x7f0603dc;
    public static final int m3_sys_color_light_error_container = 0x7f0603dd;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f0603de;
    public static final int m3_sys_color_light_inverse_primary = 0x7f0603df;
    public static final int m3_sys_color_light_inverse_surface = 0x7f0603e0;
    public static final int m3_sys_color_light_on_background = 0x7f0603e1;
    public static final int m3_sys_color_light_on_error = 0x7f0603e2;
    public static final int m3_sys_color_light_on_error_container = 0x7f0603e3;
    public static final int m3_sys_color_light_on_primary = 0x7f0603e4;
    public static final int m3_sys_color_light_on_primary_container = 0x7f0603e5;
    public static final int m3_sys_color_light_on_secondary = 0x7f0603e6;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f0603e7;
    public static final int m3_sys_color_light_on_surface = 0x7f0603e8;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f0603e9;
    public static final int m3_sys_color_light_on_tertiary = 0x7f0603ea;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f0603eb;
    public static final int m3_sys_color_light_outline = 0x7f0603ec;
    public static final int m3_sys_color_light_primary = 0x7f0603ed;
    public static final int m3_sys_color_light_primary_container = 0x7f0603ee;
    public static final int m3_sys_color_light_secondary = 0x7f0603ef;
    public static final int m3_sys_color_light_secondary_container = 0x7f0603f0;
    public static final int m3_sys_color_light_surface = 0x7f0603f1;
    public static final int m3_sys_color_light_surface_variant = 0x7f0603f2;
    public static final int m3_sys_color_light_tertiary = 0x7f0603f3;
    public static final int m3_sys_color_light_tertiary_container = 0x7f0603f4;
    public static final int m3_tabs_icon_color = 0x7f0603f5;
    public static final int m3_tabs_ripple_color = 0x7f0603f6;
    public static final int m3_text_button_background_color_selector = 0x7f0603f7;
    public static final int m3_text_button_foreground_color_selector = 0x7f0603f8;
    public static final int m3_text_button_ripple_color_selector = 0x7f0603f9;
    public static final int m3_textfield_filled_background_color = 0x7f0603fa;
    public static final int m3_textfield_indicator_text_color = 0x7f0603fb;
    public static final int m3_textfield_input_text_color = 0x7f0603fc;
    public static final int m3_textfield_label_color = 0x7f0603fd;
    public static final int m3_textfield_stroke_color = 0x7f0603fe;
    public static final int m3_timepicker_button_background_color = 0x7f0603ff;
    public static final int m3_timepicker_button_ripple_color = 0x7f060400;
    public static final int m3_timepicker_button_text_color = 0x7f060401;
    public static final int m3_timepicker_clock_text_color = 0x7f060402;
    public static final int m3_timepicker_display_background_color = 0x7f060403;
    public static final int m3_timepicker_display_ripple_color = 0x7f060404;
    public static final int m3_timepicker_display_stroke_color = 0x7f060405;
    public static final int m3_timepicker_display_text_color = 0x7f060406;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060407;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060408;
    public static final int m3_tonal_button_ripple_color_selector = 0x7f060409;
    public static final int main_blue = 0x7f06040a;
    public static final int main_color = 0x7f06040b;
    public static final int main_theme_color = 0x7f06040c;
    public static final int maroon = 0x7f06040d;
    public static final int material_blue_grey_800 = 0x7f06040e;
    public static final int material_blue_grey_900 = 0x7f06040f;
    public static final int material_blue_grey_950 = 0x7f060410;
    public static final int material_cursor_color = 0x7f060411;
    public static final int material_deep_teal_200 = 0x7f060412;
    public static final int material_deep_teal_500 = 0x7f060413;
    public static final int material_divider_color = 0x7f060414;
    public static final int material_dynamic_neutral0 = 0x7f060415;
    public static final int material_dynamic_neutral10 = 0x7f060416;
    public static final int material_dynamic_neutral100 = 0x7f060417;
    public static final int material_dynamic_neutral20 = 0x7f060418;
    public static final int material_dynamic_neutral30 = 0x7f060419;
    public static final int material_dynamic_neutral40 = 0x7f06041a;
    public static final int material_dynamic_neutral50 = 0x7f06041b;
    public static final int material_dynamic_neutral60 = 0x7f06041c;
    public static final int material_dynamic_neutral70 = 0x7f06041d;
    public static final int material_dynamic_neutral80 = 0x7f06041e;
    public static final int material_dynamic_neutral90 = 0x7f06041f;
    public static final int material_dynamic_neutral95 = 0x7f060420;
    public static final int material_dynamic_neutral99 = 0x7f060421;
    public static final int material_dynamic_neutral_variant0 = 0x7f060422;
    public static final int material_dynamic_neutral_variant10 = 0x7f060423;
    public static final int material_dynamic_neutral_variant100 = 0x7f060424;
    public static final int material_dynamic_neutral_variant20 = 0x7f060425;
    public static final int material_dynamic_neutral_variant30 = 0x7f060426;
    public static final int material_dynamic_neutral_variant40 = 0x7f060427;
    public static final int material_dynamic_neutral_variant50 = 0x7f060428;
    public static final int material_dynamic_neutral_variant60 = 0x7f060429;
    public static final int material_dynamic_neutral_variant70 = 0x7f06042a;
    public static final int material_dynamic_neutral_variant80 = 0x7f06042b;
    public static final int material_dynamic_neutral_variant90 = 0x7f06042c;
    public static final int material_dynamic_neutral_variant95 = 0x7f06042d;
    public static final int material_dynamic_neutral_variant99 = 0x7f06042e;
    public static final int material_dynamic_primary0 = 0x7f06042f;
    public static final int material_dynamic_primary10 = 0x7f060430;
    public static final int material_dynamic_primary100 = 0x7f060431;
    public static final int material_dynamic_primary20 = 0x7f060432;
    public static final int material_dynamic_primary30 = 0x7f060433;
    public static final int material_dynamic_primary40 = 0x7f060434;
    public static final int material_dynamic_primary50 = 0x7f060435;
    public static final int material_dynamic_primary60 = 0x7f060436;
    public static final int material_dynamic_primary70 = 0x7f060437;
    public static final int material_dynamic_primary80 = 0x7f060438;
    public static final int material_dynamic_primary90 = 0x7f060439;
    public static final int material_dynamic_primary95 = 0x7f06043a;
    public static final int material_dynamic_primary99 = 0x7f06043b;
    public static final int material_dynamic_secondary0 = 0x7f06043c;
    public static final int material_dynamic_secondary10 = 0x7f06043d;
    public static final int material_dynamic_secondary100 = 0x7f06043e;
    public static final int material_dynamic_secondary20 = 0x7f06043f;
    public static final int material_dynamic_secondary30 = 0x7f060440;
    public static final int material_dynamic_secondary40 = 0x7f060441;
    public static final int material_dynamic_secondary50 = 0x7f060442;
    public static final int material_dynamic_secondary60 = 0x7f060443;
    public static final int material_dynamic_secondary70 = 0x7f060444;
    public static final int material_dynamic_secondary80 = 0x7f060445;
    public static final int material_dynamic_secondary90 = 0x7f060446;
    public static final int material_dynamic_secondary95 = 0x7f060447;
    public static final int material_dynamic_secondary99 = 0x7f060448;
    public static final int material_dynamic_tertiary0 = 0x7f060449;
    public static final int material_dynamic_tertiary10 = 0x7f06044a;
    public static final int material_dynamic_tertiary100 = 0x7f06044b;
    public static final int material_dynamic_tertiary20 = 0x7f06044c;
    public static final int material_dynamic_tertiary30 = 0x7f06044d;
    public static final int material_dynamic_tertiary40 = 0x7f06044e;
    public static final int material_dynamic_tertiary50 = 0x7f06044f;
    public static final int material_dynamic_tertiary60 = 0x7f060450;
    public static final int material_dynamic_tertiary70 = 0x7f060451;
    public static final int material_dynamic_tertiary80 = 0x7f060452;
    public static final int material_dynamic_tertiary90 = 0x7f060453;
    public static final int material_dynamic_tertiary95 = 0x7f060454;
    public static final int material_dynamic_tertiary99 = 0x7f060455;
    /**
     * material_grey_50 lands between _300 and _600 because only the first digit decides: '5' is
     * above '3' and below '6'. Text order and numeric order disagree here, so position gives no
     * clue to the suffix's numeric size.
     */
    public static final int material_grey_100 = 0x7f060456;
    public static final int material_grey_300 = 0x7f060457;
    public static final int material_grey_50 = 0x7f060458;
    public static final int material_grey_600 = 0x7f060459;
    public static final int material_grey_800 = 0x7f06045a;
    public static final int material_grey_850 = 0x7f06045b;
    public static final int material_grey_900 = 0x7f06045c;
    public static final int material_on_background_disabled = 0x7f06045d;
    public static final int material_on_background_emphasis_high_type = 0x7f06045e;
    public static final int material_on_background_emphasis_medium = 0x7f06045f;
    public static final int material_on_primary_disabled = 0x7f060460;
    public static final int material_on_primary_emphasis_high_type = 0x7f060461;
    public static final int material_on_primary_emphasis_medium = 0x7f060462;
    public static final int material_on_surface_disabled = 0x7f060463;
    public static final int material_on_surface_emphasis_high_type = 0x7f060464;
    public static final int material_on_surface_emphasis_medium = 0x7f060465;
    public static final int material_on_surface_stroke = 0x7f060466;
    public static final int material_slider_active_tick_marks_color = 0x7f060467;
    public static final int material_slider_active_track_color = 0x7f060468;
    public static final int material_slider_halo_color = 0x7f060469;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06046a;
    public static final int material_slider_inactive_track_color = 0x7f06046b;
    public static final int material_slider_thumb_color = 0x7f06046c;
    public static final int material_timepicker_button_background = 0x7f06046d;
    public static final int material_timepicker_button_stroke = 0x7f06046e;
    public static final int material_timepicker_clock_text_color = 0x7f06046f;
    public static final int material_timepicker_clockface = 0x7f060470;
    public static final int material_timepicker_modebutton_tint = 0x7f060471;
    public static final int mediumaquamarine = 0x7f060472;
    public static final int mediumblue = 0x7f060473;
    public static final int mediumorchid = 0x7f060474;
    public static final int mediumpurple = 0x7f060475;
    public static final int mediumseagreen = 0x7f060476;
    public static final int mediumslateblue = 0x7f060477;
    public static final int mediumspringgreen = 0x7f060478;
    public static final int mediumturquoise = 0x7f060479;
    public static final int mediumvioletred = 0x7f06047a;
    public static final int member_welfare_get = 0x7f06047b;
    public static final int midnightblue = 0x7f06047c;
    public static final int mintcream = 0x7f06047d;
    public static final int mistyrose = 0x7f06047e;
    public static final int moccasin = 0x7f06047f;
    public static final int mtrl_btn_bg_color_selector = 0x7f060480;
    public static final int mtrl_btn_ripple_color = 0x7f060481;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060482;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060483;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060484;
    public static final int mtrl_btn_text_color_disabled = 0x7f060485;
    public static final int mtrl_btn_text_color_selector = 0x7f060486;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060487;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060488;
    public static final int mtrl_calendar_selected_range = 0x7f060489;
    public static final int mtrl_card_view_foreground = 0x7f06048a;
    public static final int mtrl_card_view_ripple = 0x7f06048b;
    public static final int mtrl_chip_background_color = 0x7f06048c;
    public static final int mtrl_chip_close_icon_tint = 0x7f06048d;
    public static final int mtrl_chip_surface_color = 0x7f06048e;
    public static final int mtrl_chip_text_color = 0x7f06048f;
    public static final int mtrl_choice_chip_background_color = 0x7f060490;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060491;
    public static final int mtrl_choice_chip_text_color = 0x7f060492;
    public static final int mtrl_error = 0x7f060493;
    public static final int mtrl_fab_bg_color_selector = 0x7f060494;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f060495;
    public static final int mtrl_fab_ripple_color = 0x7f060496;
    public static final int mtrl_filled_background_color = 0x7f060497;
    public static final int mtrl_filled_icon_tint = 0x7f060498;
    public static final int mtrl_filled_stroke_color = 0x7f060499;
    public static final int mtrl_indicator_text_color = 0x7f06049a;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06049b;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f06049c;
    public static final int mtrl_navigation_bar_item_tint = 0x7f06049d;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f06049e;
    public static final int mtrl_navigation_item_background_color = 0x7f06049f;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0604a0;
    public static final int mtrl_navigation_item_text_color = 0x7f0604a1;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604a2;
    public static final int mtrl_on_surface_ripple_color = 0x7f0604a3;
    public static final int mtrl_outlined_icon_tint = 0x7f0604a4;
    public static final int mtrl_outlined_stroke_color = 0x7f0604a5;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0604a6;
    public static final int mtrl_scrim_color = 0x7f0604a7;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0604a8;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0604a9;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604aa;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604ab;
    public static final int mtrl_tabs_ripple_color = 0x7f0604ac;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0604ad;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604ae;
    public static final int mtrl_textinput_disabled_color = 0x7f0604af;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604b0;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604b1;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604b2;
    public static final int navajowhite = 0x7f0604b3;
    public static final int navigation_bar_color = 0x7f0604b4;
    public static final int navy = 0x7f0604b5;
    public static final int negative_text = 0x7f0604b6;
    public static final int night_backgroup_color = 0x7f0604b7;
    public static final int night_one_text_color = 0x7f0604b8;
    public static final int night_there_text_color = 0x7f0604b9;
    public static final int night_two_text_color = 0x7f0604ba;
    public static final int notification_action_color_filter = 0x7f0604bb;
    public static final int notification_icon_bg_color = 0x7f0604bc;
    public static final int notification_material_background_media_default_color = 0x7f0604bd;
    public static final int oldlace = 0x7f0604be;
    public static final int olive = 0x7f0604bf;
    public static final int olivedrab = 0x7f0604c0;
    public static final int orange = 0x7f0604c1;
    public static final int orange_color_100 = 0x7f0604c2;
    public static final int orange_color_500 = 0x7f0604c3;
    public static final int orange_tran = 0x7f0604c4;
    public static final int orangered = 0x7f0604c5;
    public static final int orchid = 0x7f0604c6;
    public static final int p_color_orange = 0x7f0604c7;
    public static final int palegoldenrod = 0x7f0604c8;
    public static final int palegreen = 0x7f0604c9;
    public static final int paleturquoise = 0x7f0604ca;
    public static final int palevioletred = 0x7f0604cb;
    public static final int papayawhip = 0x7f0604cc;
    public static final int partTranslucent = 0x7f0604cd;
    public static final int paypal_black = 0x7f0604ce;
    public static final int paypal_blue = 0x7f0604cf;
    public static final int paypal_dark_blue = 0x7f0604d0;
    public static final int paypal_edittext = 0x7f0604d1;
    public static final int paypal_gold = 0x7f0604d2;
    public static final int paypal_silver = 0x7f0604d3;
    public static final int paypal_spb_on_dark_surface = 0x7f0604d4;
    public static final int paypal_spb_on_light_surface = 0x7f0604d5;
    public static final int paypal_spb_on_white_stroke = 0x7f0604d6;
    public static final int paypal_white = 0x7f0604d7;
    public static final int peachpuff = 0x7f0604d8;
    public static final int peru = 0x7f0604d9;
    public static final int pitch_black = 0x7f0604da;
    public static final int plum = 0x7f0604db;
    public static final int popup_window_toast_bubble_background = 0x7f0604dc;
    public static final int positive_text = 0x7f0604dd;
    public static final int powderblue = 0x7f0604de;
    public static final int primary_dark_material_dark = 0x7f0604df;
    public static final int primary_dark_material_light = 0x7f0604e0;
    public static final int primary_material_dark = 0x7f0604e1;
    public static final int primary_material_light = 0x7f0604e2;
    public static final int primary_text_default_material_dark = 0x7f0604e3;
    public static final int primary_text_default_material_light = 0x7f0604e4;
    public static final int primary_text_disabled_material_dark = 0x7f0604e5;
    public static final int primary_text_disabled_material_light = 0x7f0604e6;
    public static final int purple = 0x7f0604e7;
    public static final int purple_200 = 0x7f0604e8;
    public static final int purple_500 = 0x7f0604e9;
    public static final int purple_700 = 0x7f0604ea;
    public static final int qmui_btn_blue_bg = 0x7f0604eb;
    public static final int qmui_btn_blue_border = 0x7f0604ec;
    public static final int qmui_btn_blue_text = 0x7f0604ed;
    /**
     * qmui_config_color_10_pure_black precedes qmui_config_color_10_white because 'p' sorts below
     * 'w'. Every level with both forms shows the same black-then-white pairing.
     */
    public static final int qmui_config_color_10_pure_black = 0x7f0604ee;
    public static final int qmui_config_color_10_white = 0x7f0604ef;
    public static final int qmui_config_color_15_pure_black = 0x7f0604f0;
    public static final int qmui_config_color_15_white = 0x7f0604f1;
    public static final int qmui_config_color_25_pure_black = 0x7f0604f2;
    public static final int qmui_config_color_25_white = 0x7f0604f3;
    public static final int qmui_config_color_50_blue = 0x7f0604f4;
    public static final int qmui_config_color_50_pure_black = 0x7f0604f5;
    public static final int qmui_config_color_50_white = 0x7f0604f6;
    public static final int qmui_config_color_60_pure_black = 0x7f0604f7;
    public static final int qmui_config_color_75_pure_black = 0x7f0604f8;
    public static final int qmui_config_color_75_white = 0x7f0604f9;
    public static final int qmui_config_color_background = 0x7f0604fa;
    public static final int qmui_config_color_background_pressed = 0x7f0604fb;
    public static final int qmui_config_color_black = 0x7f0604fc;
    public static final int qmui_config_color_blue = 0x7f0604fd;
    public static final int qmui_config_color_gray_1 = 0x7f0604fe;
    public static final int qmui_config_color_gray_2 = 0x7f0604ff;
    public static final int qmui_config_color_gray_3 = 0x7f060500;
    public static final int qmui_config_color_gray_4 = 0x7f060501;
    public static final int qmui_config_color_gray_5 = 0x7f060502;
    public static final int qmui_config_color_gray_6 = 0x7f060503;
    public static final int qmui_config_color_gray_7 = 0x7f060504;
    public static final int qmui_config_color_gray_8 = 0x7f060505;
    public static final int qmui_config_color_gray_9 = 0x7f060506;
    public static final int qmui_config_color_link = 0x7f060507;
    public static final int qmui_config_color_pressed = 0x7f060508;
    public static final int qmui_config_color_pure_black = 0x7f060509;
    public static final int qmui_config_color_red = 0x7f06050a;
    public static final int qmui_config_color_separator = 0x7f06050b;
    public static final int qmui_config_color_separator_darken = 0x7f06050c;
    public static final int qmui_config_color_transparent = 0x7f06050d;
    public static final int qmui_config_color_white = 0x7f06050e;
    public static final int qmui_drawable_color_list_pressed = 0x7f06050f;
    public static final int qmui_drawable_color_list_separator = 0x7f060510;
    public static final int qmui_s_link_color = 0x7f060511;
    public static final int qmui_s_list_item_text_color = 0x7f060512;
    public static final int qmui_s_switch_text_color = 0x7f060513;
    public static final int qmui_s_transparent = 0x7f060514;
    public static final int qmui_topbar_text_color = 0x7f060515;
    public static final int radiobutton_themeable_attribute_color = 0x7f060516;
    public static final int read_dot_bg = 0x7f060517;
    public static final int red = 0x7f060518;
    public static final int red_color_100 = 0x7f060519;
    public static final int red_color_500 = 0x7f06051a;
    public static final int reply_abstract_bg = 0x7f06051b;
    public static final int reply_abstract_line_bg = 0x7f06051c;
    public static final int reply_msg_abstract_text_color = 0x7f06051d;
    public static final int reply_msg_sender_text_color = 0x7f06051e;
    public static final int reply_msg_text = 0x7f06051f;
    public static final int reply_preview_text_color = 0x7f060520;
    public static final int ripple_material_dark = 0x7f060521;
    public static final int ripple_material_light = 0x7f060522;
    public static final int role_right_gray = 0x7f060523;
    public static final int role_yellow_gray = 0x7f060524;
    public static final int rosybrown = 0x7f060525;
    public static final int royalblue = 0x7f060526;
    public static final int saddlebrown = 0x7f060527;
    public static final int salmon = 0x7f060528;
    public static final int sandybrown = 0x7f060529;
    public static final int seagreen = 0x7f06052a;
    public static final int seashell = 0x7f06052b;
    public static final int secondary_text_default_material_dark = 0x7f06052c;
    public static final int secondary_text_default_material_light = 0x7f06052d;
    public static final int secondary_text_disabled_material_dark = 0x7f06052e;
    public static final int secondary_text_disabled_material_light = 0x7f06052f;
    public static final int selector_game_live_own_or_relay_play = 0x7f060530;
    public static final int selector_game_setting_full_screen = 0x7f060531;
    public static final int selector_own_or_relay_play = 0x7f060532;
    public static final int selector_program_select_radiobutton = 0x7f060533;
    public static final int selector_user_report_type = 0x7f060534;
    public static final int sienna = 0x7f060535;
    public static final int silver = 0x7f060536;
    public static final int sky_blue = 0x7f060537;
    public static final int skyblue = 0x7f060538;
    public static final int slateblue = 0x7f060539;
    public static final int slategray = 0x7f06053a;
    public static final int slide_bar_hint_color = 0x7f06053b;
    public static final int snackbar_bg = 0x7f06053c;
    public static final int snow = 0x7f06053d;
    public static final int split_lint_color = 0x7f06053e;
    public static final int springgreen = 0x7f06053f;
    public static final int status_bar_color = 0x7f060540;
    public static final int steelblue = 0x7f060541;
    public static final int switch_color_thumb = 0x7f060542;
    public static final int switch_color_track = 0x7f060543;
    public static final int switch_thumb_disabled_material_dark = 0x7f060544;
    public static final int switch_thumb_disabled_material_light = 0x7f060545;
    public static final int switch_thumb_material_dark = 0x7f060546;
    public static final int switch_thumb_material_light = 0x7f060547;
    public static final int switch_thumb_normal_material_dark = 0x7f060548;
    public static final int switch_thumb_normal_material_light = 0x7f060549;
    public static final int tan = 0x7f06054a;
    public static final int teal = 0x7f06054b;
    public static final int teal_200 = 0x7f06054c;
    public static final int teal_700 = 0x7f06054d;
    public static final int test_blue = 0x7f06054e;
    public static final int test_color = 0x7f06054f;
    public static final int test_mtrl_calendar_day = 0x7f060550;
    public static final int test_mtrl_calendar_day_selected = 0x7f060551;
    public static final int textBlackColor = 0x7f060552;
    public static final int text_color_black = 0x7f060553;
    public static final int text_color_gray = 0x7f060554;
    public static final int text_dark_gray = 0x7f060555;
    public static final int text_deep_gray = 0x7f060556;
    public static final int text_def_gray = 0x7f060557;
    public static final int text_default_color = 0x7f060558;
    public static final int text_gray = 0x7f060559;
    public static final int text_gray1 = 0x7f06055a;
    public static final int text_main_tab = 0x7f06055b;
    public static final int text_negative = 0x7f06055c;
    public static final int text_negative_hover = 0x7f06055d;
    public static final int text_orange_color_2 = 0x7f06055e;
    public static final int text_popup_window_toast_bubble_color = 0x7f06055f;
    public static final int text_positive = 0x7f060560;
    public static final int text_positive_hover = 0x7f060561;
    public static final int text_select_color = 0x7f060562;
    public static final int text_tips_color = 0x7f060563;
    public static final int text_white = 0x7f060564;
    public static final int text_white_light = 0x7f060565;
    public static final int thistle = 0x7f060566;
    public static final int title_bar_font_color = 0x7f060567;
    public static final int toast_stroke_gray = 0x7f060568;
    public static final int toast_white = 0x7f060569;
    public static final int tomato = 0x7f06056a;
    public static final int tooltip_background_dark = 0x7f06056b;
    public static final int tooltip_background_light = 0x7f06056c;
    public static final int touming = 0x7f06056d;
    /**
     * The tran_black_ entries (10, 30, 80) precede the tran_gray_ entries because 'b' sorts below
     * 'g'. tran_gray_55, tran_gray_bb and tran_gray_ee then order digit first, because '5' (0x35)
     * is below 'b'.
     */
    public static final int tran_black_10 = 0x7f06056e;
    public static final int tran_black_30 = 0x7f06056f;
    public static final int tran_black_80 = 0x7f060570;
    public static final int tran_gray_55 = 0x7f060571;
    public static final int tran_gray_bb = 0x7f060572;
    public static final int tran_gray_ee = 0x7f060573;
    public static final int translucent = 0x7f060574;
    /**
     * Sorts after translucent because the names first differ at 'l' versus 'p'. The two are
     * distinct entries with adjacent IDs 0x574 and 0x575.
     */
    public static final int transparent = 0x7f060575;
    public static final int transparent_banner_bg_80 = 0x7f060576;
    public static final int transparent_color_alpha_52 = 0x7f060577;
    public static final int transparent_color_alpha_70 = 0x7f060578;
    public static final int tt_appdownloader_notification_material_background_color = 0x7f060579;
    public static final int tt_appdownloader_notification_title_color = 0x7f06057a;
    /**
     * The suffixes s1, s13, s18, s4, s8 sort as text: s1 is a prefix of s13 and comes first, and
     * the single digits 4 and 8 follow because '4' is above '1'. The IDs run 0x57b through 0x57f.
     */
    public static final int tt_appdownloader_s1 = 0x7f06057b;
    public static final int tt_appdownloader_s13 = 0x7f06057c;
    public static final int tt_appdownloader_s18 = 0x7f06057d;
    public static final int tt_appdownloader_s4 = 0x7f06057e;
    public static final int tt_appdownloader_s8 = 0x7f06057f;
    public static final int tt_mediation_transparent = 0x7f060580;
    public static final int ttdownloader_transparent = 0x7f060581;
    public static final int turquoise = 0x7f060582;
    public static final int tv_right_gray = 0x7f060583;
    public static final int tv_talk_content = 0x7f060584;
    public static final int violet = 0x7f060585;
    public static final int voice_normal = 0x7f060586;
    public static final int voice_pressed = 0x7f060587;
    public static final int wheat = 0x7f060588;
    public static final int wheel_divider_line_color = 0x7f060589;
    public static final int wheel_item_text_color_no_select = 0x7f06058a;
    public static final int wheel_item_text_color_selected = 0x7f06058b;
    /**
     * Comes before white_100 and the other white_ names because it is their prefix.
     */
    public static final int white = 0x7f06058c;
    public static final int white_100 = 0x7f06058d;
    public static final int white_alpha_half = 0x7f06058e;
    public static final int white_bg = 0x7f06058f;
    public static final int white_color = 0x7f060590;
    public static final int white_tran_40 = 0x7f060591;
    public static final int white_tran_50 = 0x7f060592;
    /**
     * Closes the sequence at index 0x593 (1427), which matches the count of 1428 fields. It sorts
     * after white_tran_50 because 's' (0x73) is above the underscore (0x5F) at the sixth
     * character.
     */
    public static final int whitesmoke = 0x7f060593;

    /**
     * Private, so code outside the class cannot create an instance, and nothing inside calls it.
     * The type only ever contributes its static constants.
     */
    private R$color() {
    }
}
