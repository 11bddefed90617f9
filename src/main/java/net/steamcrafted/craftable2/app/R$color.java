package net.steamcrafted.craftable2.app;

/**
 * Each constant is an Android resource ID for a color, not the color itself. Because every field
 * is a static final int with a constant initializer, Java copies the value into any class that
 * reads it at compile time. If the IDs change, every class that uses them must be recompiled, or
 * it will keep the old numbers. Editing a value here does not change the packaged resource table,
 * so the two would then point to different colors.
 */
public final class R$color {
    /**
     * IDs follow the platform layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Every ID here has package 0x7f and type 0x0d. For example, MAT_RED = 0x7f0d002b has
     * entry index 0x2b = 43. Only the low 16 bits differ between constants in this class.
     */
    public static final int Banner_black = 0x7f0d0000;
    public static final int Banner_blue = 0x7f0d0001;
    public static final int Banner_brown = 0x7f0d0002;
    public static final int Banner_cyan = 0x7f0d0003;
    public static final int Banner_dark_gray = 0x7f0d0004;
    public static final int Banner_green = 0x7f0d0005;
    public static final int Banner_light_blue = 0x7f0d0006;
    public static final int Banner_light_gray = 0x7f0d0007;
    public static final int Banner_lime = 0x7f0d0008;
    public static final int Banner_magenta = 0x7f0d0009;
    public static final int Banner_orange = 0x7f0d000a;
    public static final int Banner_pink = 0x7f0d000b;
    public static final int Banner_purple = 0x7f0d000c;
    public static final int Banner_red = 0x7f0d000d;
    public static final int Banner_white = 0x7f0d000e;
    public static final int Banner_yellow = 0x7f0d000f;
    /**
     * HOLO_blue_light_alpha0 sits between HOLO_blue_light and HOLO_green_dark because text
     * ordering puts a longer name after its own prefix.
     */
    public static final int HOLO_blue_dark = 0x7f0d0010;
    public static final int HOLO_blue_light = 0x7f0d0011;
    public static final int HOLO_blue_light_alpha0 = 0x7f0d0012;
    public static final int HOLO_green_dark = 0x7f0d0013;
    public static final int HOLO_green_light = 0x7f0d0014;
    public static final int HOLO_purple_dark = 0x7f0d0015;
    public static final int HOLO_purple_light = 0x7f0d0016;
    public static final int HOLO_red_dark = 0x7f0d0017;
    public static final int HOLO_red_light = 0x7f0d0018;
    public static final int HOLO_yellow_dark = 0x7f0d0019;
    public static final int HOLO_yellow_light = 0x7f0d001a;
    /**
     * Upper-case names (Banner_, HOLO_, MAT_) sort before lower-case ones because ordering
     * compares character codes. That puts them in the lowest entries, 0x0000 to 0x002d, ahead of
     * every abc_ name.
     */
    public static final int MAT_AMBER = 0x7f0d001b;
    public static final int MAT_BLUE = 0x7f0d001c;
    public static final int MAT_BLUE_GREY = 0x7f0d001d;
    public static final int MAT_BROWN = 0x7f0d001e;
    public static final int MAT_CYAN = 0x7f0d001f;
    public static final int MAT_DEEP_ORANGE = 0x7f0d0020;
    public static final int MAT_DEEP_PURPLE = 0x7f0d0021;
    public static final int MAT_GREEN = 0x7f0d0022;
    public static final int MAT_GREY = 0x7f0d0023;
    public static final int MAT_INDIGO = 0x7f0d0024;
    public static final int MAT_LIGHT_BLUE = 0x7f0d0025;
    public static final int MAT_LIGHT_GREEN = 0x7f0d0026;
    public static final int MAT_LIME = 0x7f0d0027;
    public static final int MAT_ORANGE = 0x7f0d0028;
    public static final int MAT_PINK = 0x7f0d0029;
    public static final int MAT_PURPLE = 0x7f0d002a;
    public static final int MAT_RED = 0x7f0d002b;
    public static final int MAT_TEAL = 0x7f0d002c;
    public static final int MAT_YELLOW = 0x7f0d002d;
    /**
     * The IDs are not in name order. Entries 0x01cc through 0x01df sit among the names but were
     * numbered after the last in-order entry, 0x01cb. Twenty names are in this group: these three,
     * the five that follow abc_input_method_navigation_guard, the two abc_secondary_text entries,
     * the six color_ entries from color_drawer_back_dark, the two common_signin_btn_text entries
     * and switch_thumb_material_dark/light. Code must not assume that a later name has a higher
     * ID, or that neighbouring names differ by one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d01cc;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d01cd;
    public static final int abc_color_highlight_material = 0x7f0d01ce;
    /**
     * The in-order numbering picks up again here at 0x002e, right after MAT_YELLOW (0x002d). The
     * out-of-order entries just above do not use up indices from this run.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d002e;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d01cf;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d01d0;
    public static final int abc_primary_text_material_dark = 0x7f0d01d1;
    public static final int abc_primary_text_material_light = 0x7f0d01d2;
    public static final int abc_search_url_text = 0x7f0d01d3;
    public static final int abc_search_url_text_normal = 0x7f0d002f;
    public static final int abc_search_url_text_pressed = 0x7f0d0030;
    public static final int abc_search_url_text_selected = 0x7f0d0031;
    public static final int abc_secondary_text_material_dark = 0x7f0d01d4;
    public static final int abc_secondary_text_material_light = 0x7f0d01d5;
    public static final int accent = 0x7f0d0032;
    public static final int accent_material_dark = 0x7f0d0033;
    public static final int accent_material_light = 0x7f0d0034;
    public static final int action_bar_color_dark = 0x7f0d0035;
    public static final int actionbar_backgroundcolor = 0x7f0d0036;
    public static final int actionbar_darktint = 0x7f0d0037;
    public static final int actionbar_highlight = 0x7f0d0038;
    public static final int app_background_dark = 0x7f0d0039;
    public static final int background_floating_material_dark = 0x7f0d003a;
    public static final int background_floating_material_light = 0x7f0d003b;
    public static final int background_material_dark = 0x7f0d003c;
    public static final int background_material_light = 0x7f0d003d;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d003e;
    public static final int bright_foreground_disabled_material_light = 0x7f0d003f;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0040;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0041;
    public static final int bright_foreground_material_dark = 0x7f0d0042;
    public static final int bright_foreground_material_light = 0x7f0d0043;
    public static final int button_material_dark = 0x7f0d0044;
    public static final int button_material_light = 0x7f0d0045;
    public static final int cards_dark = 0x7f0d0046;
    public static final int cards_light = 0x7f0d0047;
    public static final int circle_back = 0x7f0d0048;
    public static final int colorAccent = 0x7f0d0049;
    public static final int colorPrimary = 0x7f0d004a;
    public static final int colorPrimaryDark = 0x7f0d004b;
    public static final int colorPrimaryLight = 0x7f0d004c;
    /**
     * This run of six, up to color_transparentfeedback, takes 0x01d6 to 0x01db from the
     * out-of-order group. The next name, common_action_bar_splitter, returns to the in-order run
     * at 0x004d.
     */
    public static final int color_drawer_back_dark = 0x7f0d01d6;
    public static final int color_fab_back = 0x7f0d01d7;
    public static final int color_list_item_dark = 0x7f0d01d8;
    public static final int color_list_item_light = 0x7f0d01d9;
    public static final int color_list_item_nav_dark = 0x7f0d01da;
    public static final int color_transparentfeedback = 0x7f0d01db;
    public static final int common_action_bar_splitter = 0x7f0d004d;
    public static final int common_signin_btn_dark_text_default = 0x7f0d004e;
    public static final int common_signin_btn_dark_text_disabled = 0x7f0d004f;
    public static final int common_signin_btn_dark_text_focused = 0x7f0d0050;
    public static final int common_signin_btn_dark_text_pressed = 0x7f0d0051;
    public static final int common_signin_btn_default_background = 0x7f0d0052;
    public static final int common_signin_btn_light_text_default = 0x7f0d0053;
    public static final int common_signin_btn_light_text_disabled = 0x7f0d0054;
    public static final int common_signin_btn_light_text_focused = 0x7f0d0055;
    public static final int common_signin_btn_light_text_pressed = 0x7f0d0056;
    /**
     * These two take 0x01dc and 0x01dd. They sit between the in-order
     * common_signin_btn_light_text_pressed (0x0056) and crafting_back (0x0057), which stay
     * consecutive.
     */
    public static final int common_signin_btn_text_dark = 0x7f0d01dc;
    public static final int common_signin_btn_text_light = 0x7f0d01dd;
    public static final int crafting_back = 0x7f0d0057;
    public static final int crafting_foreground = 0x7f0d0058;
    public static final int crafting_table_back_divider = 0x7f0d0059;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d005a;
    public static final int dim_foreground_disabled_material_light = 0x7f0d005b;
    public static final int dim_foreground_material_dark = 0x7f0d005c;
    public static final int dim_foreground_material_light = 0x7f0d005d;
    public static final int drawer_back = 0x7f0d005e;
    public static final int drawer_back_dark = 0x7f0d005f;
    public static final int drawer_category_text = 0x7f0d0060;
    public static final int drawer_divider = 0x7f0d0061;
    public static final int drawer_divider_dark = 0x7f0d0062;
    public static final int foreground_material_dark = 0x7f0d0063;
    public static final int foreground_material_light = 0x7f0d0064;
    public static final int gradient_gray_half = 0x7f0d0065;
    public static final int highlighted_text_material_dark = 0x7f0d0066;
    public static final int highlighted_text_material_light = 0x7f0d0067;
    public static final int hint_foreground_material_dark = 0x7f0d0068;
    public static final int hint_foreground_material_light = 0x7f0d0069;
    public static final int list_item_background_dark = 0x7f0d006a;
    public static final int material_blue_grey_800 = 0x7f0d006b;
    public static final int material_blue_grey_900 = 0x7f0d006c;
    public static final int material_blue_grey_950 = 0x7f0d006d;
    public static final int material_deep_teal_200 = 0x7f0d006e;
    public static final int material_deep_teal_500 = 0x7f0d006f;
    public static final int material_drawer_accent = 0x7f0d0070;
    public static final int material_drawer_background = 0x7f0d0071;
    public static final int material_drawer_dark_background = 0x7f0d0072;
    public static final int material_drawer_dark_divider = 0x7f0d0073;
    public static final int material_drawer_dark_header_selection_text = 0x7f0d0074;
    public static final int material_drawer_dark_hint_icon = 0x7f0d0075;
    public static final int material_drawer_dark_hint_text = 0x7f0d0076;
    public static final int material_drawer_dark_primary_icon = 0x7f0d0077;
    public static final int material_drawer_dark_primary_text = 0x7f0d0078;
    public static final int material_drawer_dark_secondary_text = 0x7f0d0079;
    public static final int material_drawer_dark_selected = 0x7f0d007a;
    public static final int material_drawer_dark_selected_text = 0x7f0d007b;
    public static final int material_drawer_divider = 0x7f0d007c;
    public static final int material_drawer_header_selection_text = 0x7f0d007d;
    public static final int material_drawer_hint_icon = 0x7f0d007e;
    public static final int material_drawer_hint_text = 0x7f0d007f;
    public static final int material_drawer_primary = 0x7f0d0080;
    public static final int material_drawer_primary_dark = 0x7f0d0081;
    public static final int material_drawer_primary_icon = 0x7f0d0082;
    public static final int material_drawer_primary_light = 0x7f0d0083;
    public static final int material_drawer_primary_text = 0x7f0d0084;
    public static final int material_drawer_secondary_text = 0x7f0d0085;
    public static final int material_drawer_selected = 0x7f0d0086;
    public static final int material_drawer_selected_text = 0x7f0d0087;
    public static final int material_grey_100 = 0x7f0d0088;
    public static final int material_grey_300 = 0x7f0d0089;
    /**
     * material_grey_50 falls after material_grey_300 for the same text-order reason. Its entry
     * index (0x008a) is higher than that of material_grey_100 (0x0088), even though the shade
     * number is lower.
     */
    public static final int material_grey_50 = 0x7f0d008a;
    public static final int material_grey_600 = 0x7f0d008b;
    public static final int material_grey_800 = 0x7f0d008c;
    public static final int material_grey_850 = 0x7f0d008d;
    public static final int material_grey_900 = 0x7f0d008e;
    public static final int materialize_accent = 0x7f0d008f;
    public static final int materialize_primary = 0x7f0d0090;
    public static final int materialize_primary_dark = 0x7f0d0091;
    public static final int materialize_primary_light = 0x7f0d0092;
    public static final int md_amber_100 = 0x7f0d0093;
    public static final int md_amber_200 = 0x7f0d0094;
    public static final int md_amber_300 = 0x7f0d0095;
    public static final int md_amber_400 = 0x7f0d0096;
    /**
     * Names are ordered as text, not as numbers. The suffix 50 sorts after 400 because "5" comes
     * after "4", so md_amber_50 (0x0097) falls between md_amber_400 and md_amber_500. Every
     * md_*_50 entry follows this pattern.
     */
    public static final int md_amber_50 = 0x7f0d0097;
    public static final int md_amber_500 = 0x7f0d0098;
    public static final int md_amber_600 = 0x7f0d0099;
    public static final int md_amber_700 = 0x7f0d009a;
    public static final int md_amber_800 = 0x7f0d009b;
    public static final int md_amber_900 = 0x7f0d009c;
    public static final int md_amber_A100 = 0x7f0d009d;
    public static final int md_amber_A200 = 0x7f0d009e;
    public static final int md_amber_A400 = 0x7f0d009f;
    public static final int md_amber_A700 = 0x7f0d00a0;
    public static final int md_black_1000 = 0x7f0d00a1;
    public static final int md_blue_100 = 0x7f0d00a2;
    public static final int md_blue_200 = 0x7f0d00a3;
    public static final int md_blue_300 = 0x7f0d00a4;
    public static final int md_blue_400 = 0x7f0d00a5;
    public static final int md_blue_50 = 0x7f0d00a6;
    public static final int md_blue_500 = 0x7f0d00a7;
    public static final int md_blue_600 = 0x7f0d00a8;
    public static final int md_blue_700 = 0x7f0d00a9;
    public static final int md_blue_800 = 0x7f0d00aa;
    public static final int md_blue_900 = 0x7f0d00ab;
    public static final int md_blue_A100 = 0x7f0d00ac;
    public static final int md_blue_A200 = 0x7f0d00ad;
    public static final int md_blue_A400 = 0x7f0d00ae;
    public static final int md_blue_A700 = 0x7f0d00af;
    public static final int md_blue_grey_100 = 0x7f0d00b0;
    public static final int md_blue_grey_200 = 0x7f0d00b1;
    public static final int md_blue_grey_300 = 0x7f0d00b2;
    public static final int md_blue_grey_400 = 0x7f0d00b3;
    public static final int md_blue_grey_50 = 0x7f0d00b4;
    public static final int md_blue_grey_500 = 0x7f0d00b5;
    public static final int md_blue_grey_600 = 0x7f0d00b6;
    public static final int md_blue_grey_700 = 0x7f0d00b7;
    public static final int md_blue_grey_800 = 0x7f0d00b8;
    public static final int md_blue_grey_900 = 0x7f0d00b9;
    public static final int md_brown_100 = 0x7f0d00ba;
    public static final int md_brown_200 = 0x7f0d00bb;
    public static final int md_brown_300 = 0x7f0d00bc;
    public static final int md_brown_400 = 0x7f0d00bd;
    public static final int md_brown_50 = 0x7f0d00be;
    public static final int md_brown_500 = 0x7f0d00bf;
    public static final int md_brown_600 = 0x7f0d00c0;
    public static final int md_brown_700 = 0x7f0d00c1;
    public static final int md_brown_800 = 0x7f0d00c2;
    public static final int md_brown_900 = 0x7f0d00c3;
    /**
     * md_btn_selected and md_btn_selected_dark sort between the brown and cyan scales because "bt"
     * comes after "br" and before "c". That is why md_cyan_100 starts at 0x00c6 instead of 0x00c4.
     */
    public static final int md_btn_selected = 0x7f0d00c4;
    public static final int md_btn_selected_dark = 0x7f0d00c5;
    public static final int md_cyan_100 = 0x7f0d00c6;
    public static final int md_cyan_200 = 0x7f0d00c7;
    public static final int md_cyan_300 = 0x7f0d00c8;
    public static final int md_cyan_400 = 0x7f0d00c9;
    public static final int md_cyan_50 = 0x7f0d00ca;
    public static final int md_cyan_500 = 0x7f0d00cb;
    public static final int md_cyan_600 = 0x7f0d00cc;
    public static final int md_cyan_700 = 0x7f0d00cd;
    public static final int md_cyan_800 = 0x7f0d00ce;
    public static final int md_cyan_900 = 0x7f0d00cf;
    public static final int md_cyan_A100 = 0x7f0d00d0;
    public static final int md_cyan_A200 = 0x7f0d00d1;
    public static final int md_cyan_A400 = 0x7f0d00d2;
    public static final int md_cyan_A700 = 0x7f0d00d3;
    public static final int md_dark_appbar = 0x7f0d00d4;
    public static final int md_dark_background = 0x7f0d00d5;
    public static final int md_dark_cards = 0x7f0d00d6;
    public static final int md_dark_dialogs = 0x7f0d00d7;
    public static final int md_dark_disabled = 0x7f0d00d8;
    public static final int md_dark_dividers = 0x7f0d00d9;
    public static final int md_dark_primary_icon = 0x7f0d00da;
    public static final int md_dark_primary_text = 0x7f0d00db;
    public static final int md_dark_secondary = 0x7f0d00dc;
    public static final int md_dark_statusbar = 0x7f0d00dd;
    public static final int md_deep_orange_100 = 0x7f0d00de;
    public static final int md_deep_orange_200 = 0x7f0d00df;
    public static final int md_deep_orange_300 = 0x7f0d00e0;
    public static final int md_deep_orange_400 = 0x7f0d00e1;
    public static final int md_deep_orange_50 = 0x7f0d00e2;
    public static final int md_deep_orange_500 = 0x7f0d00e3;
    public static final int md_deep_orange_600 = 0x7f0d00e4;
    public static final int md_deep_orange_700 = 0x7f0d00e5;
    public static final int md_deep_orange_800 = 0x7f0d00e6;
    public static final int md_deep_orange_900 = 0x7f0d00e7;
    public static final int md_deep_orange_A100 = 0x7f0d00e8;
    public static final int md_deep_orange_A200 = 0x7f0d00e9;
    public static final int md_deep_orange_A400 = 0x7f0d00ea;
    public static final int md_deep_orange_A700 = 0x7f0d00eb;
    public static final int md_deep_purple_100 = 0x7f0d00ec;
    public static final int md_deep_purple_200 = 0x7f0d00ed;
    public static final int md_deep_purple_300 = 0x7f0d00ee;
    public static final int md_deep_purple_400 = 0x7f0d00ef;
    public static final int md_deep_purple_50 = 0x7f0d00f0;
    public static final int md_deep_purple_500 = 0x7f0d00f1;
    public static final int md_deep_purple_600 = 0x7f0d00f2;
    public static final int md_deep_purple_700 = 0x7f0d00f3;
    public static final int md_deep_purple_800 = 0x7f0d00f4;
    public static final int md_deep_purple_900 = 0x7f0d00f5;
    public static final int md_deep_purple_A100 = 0x7f0d00f6;
    public static final int md_deep_purple_A200 = 0x7f0d00f7;
    public static final int md_deep_purple_A400 = 0x7f0d00f8;
    public static final int md_deep_purple_A700 = 0x7f0d00f9;
    public static final int md_divider_black = 0x7f0d00fa;
    public static final int md_divider_white = 0x7f0d00fb;
    public static final int md_edittext_error = 0x7f0d00fc;
    public static final int md_green_100 = 0x7f0d00fd;
    public static final int md_green_200 = 0x7f0d00fe;
    public static final int md_green_300 = 0x7f0d00ff;
    public static final int md_green_400 = 0x7f0d0100;
    public static final int md_green_50 = 0x7f0d0101;
    public static final int md_green_500 = 0x7f0d0102;
    public static final int md_green_600 = 0x7f0d0103;
    public static final int md_green_700 = 0x7f0d0104;
    public static final int md_green_800 = 0x7f0d0105;
    public static final int md_green_900 = 0x7f0d0106;
    public static final int md_green_A100 = 0x7f0d0107;
    public static final int md_green_A200 = 0x7f0d0108;
    public static final int md_green_A400 = 0x7f0d0109;
    public static final int md_green_A700 = 0x7f0d010a;
    public static final int md_grey_100 = 0x7f0d010b;
    public static final int md_grey_200 = 0x7f0d010c;
    public static final int md_grey_300 = 0x7f0d010d;
    public static final int md_grey_400 = 0x7f0d010e;
    public static final int md_grey_50 = 0x7f0d010f;
    public static final int md_grey_500 = 0x7f0d0110;
    public static final int md_grey_600 = 0x7f0d0111;
    public static final int md_grey_700 = 0x7f0d0112;
    public static final int md_grey_800 = 0x7f0d0113;
    /**
     * md_grey_850 sorts as text between 800 and 900 and takes the next index, 0x0114. Inserting a
     * name like this shifts every later in-order ID by one.
     */
    public static final int md_grey_850 = 0x7f0d0114;
    public static final int md_grey_900 = 0x7f0d0115;
    public static final int md_indigo_100 = 0x7f0d0116;
    public static final int md_indigo_200 = 0x7f0d0117;
    public static final int md_indigo_300 = 0x7f0d0118;
    public static final int md_indigo_400 = 0x7f0d0119;
    public static final int md_indigo_50 = 0x7f0d011a;
    public static final int md_indigo_500 = 0x7f0d011b;
    public static final int md_indigo_600 = 0x7f0d011c;
    public static final int md_indigo_700 = 0x7f0d011d;
    public static final int md_indigo_800 = 0x7f0d011e;
    public static final int md_indigo_900 = 0x7f0d011f;
    public static final int md_indigo_A100 = 0x7f0d0120;
    public static final int md_indigo_A200 = 0x7f0d0121;
    public static final int md_indigo_A400 = 0x7f0d0122;
    public static final int md_indigo_A700 = 0x7f0d0123;
    public static final int md_light_appbar = 0x7f0d0124;
    public static final int md_light_background = 0x7f0d0125;
    public static final int md_light_blue_100 = 0x7f0d0126;
    public static final int md_light_blue_200 = 0x7f0d0127;
    public static final int md_light_blue_300 = 0x7f0d0128;
    public static final int md_light_blue_400 = 0x7f0d0129;
    public static final int md_light_blue_50 = 0x7f0d012a;
    public static final int md_light_blue_500 = 0x7f0d012b;
    public static final int md_light_blue_600 = 0x7f0d012c;
    public static final int md_light_blue_700 = 0x7f0d012d;
    public static final int md_light_blue_800 = 0x7f0d012e;
    public static final int md_light_blue_900 = 0x7f0d012f;
    public static final int md_light_blue_A100 = 0x7f0d0130;
    public static final int md_light_blue_A200 = 0x7f0d0131;
    public static final int md_light_blue_A400 = 0x7f0d0132;
    public static final int md_light_blue_A700 = 0x7f0d0133;
    public static final int md_light_cards = 0x7f0d0134;
    public static final int md_light_dialogs = 0x7f0d0135;
    public static final int md_light_disabled = 0x7f0d0136;
    public static final int md_light_dividers = 0x7f0d0137;
    public static final int md_light_green_100 = 0x7f0d0138;
    public static final int md_light_green_200 = 0x7f0d0139;
    public static final int md_light_green_300 = 0x7f0d013a;
    public static final int md_light_green_400 = 0x7f0d013b;
    public static final int md_light_green_50 = 0x7f0d013c;
    public static final int md_light_green_500 = 0x7f0d013d;
    public static final int md_light_green_600 = 0x7f0d013e;
    public static final int md_light_green_700 = 0x7f0d013f;
    public static final int md_light_green_800 = 0x7f0d0140;
    public static final int md_light_green_900 = 0x7f0d0141;
    public static final int md_light_green_A100 = 0x7f0d0142;
    public static final int md_light_green_A200 = 0x7f0d0143;
    public static final int md_light_green_A400 = 0x7f0d0144;
    public static final int md_light_green_A700 = 0x7f0d0145;
    public static final int md_light_primary_icon = 0x7f0d0146;
    public static final int md_light_primary_text = 0x7f0d0147;
    public static final int md_light_secondary = 0x7f0d0148;
    public static final int md_light_statusbar = 0x7f0d0149;
    public static final int md_lime_100 = 0x7f0d014a;
    public static final int md_lime_200 = 0x7f0d014b;
    public static final int md_lime_300 = 0x7f0d014c;
    public static final int md_lime_400 = 0x7f0d014d;
    public static final int md_lime_50 = 0x7f0d014e;
    public static final int md_lime_500 = 0x7f0d014f;
    public static final int md_lime_600 = 0x7f0d0150;
    public static final int md_lime_700 = 0x7f0d0151;
    public static final int md_lime_800 = 0x7f0d0152;
    public static final int md_lime_900 = 0x7f0d0153;
    public static final int md_lime_A100 = 0x7f0d0154;
    public static final int md_lime_A200 = 0x7f0d0155;
    public static final int md_lime_A400 = 0x7f0d0156;
    public static final int md_lime_A700 = 0x7f0d0157;
    public static final int md_material_blue_600 = 0x7f0d0158;
    public static final int md_material_blue_800 = 0x7f0d0159;
    public static final int md_orange_100 = 0x7f0d015a;
    public static final int md_orange_200 = 0x7f0d015b;
    public static final int md_orange_300 = 0x7f0d015c;
    public static final int md_orange_400 = 0x7f0d015d;
    public static final int md_orange_50 = 0x7f0d015e;
    public static final int md_orange_500 = 0x7f0d015f;
    public static final int md_orange_600 = 0x7f0d0160;
    public static final int md_orange_700 = 0x7f0d0161;
    public static final int md_orange_800 = 0x7f0d0162;
    public static final int md_orange_900 = 0x7f0d0163;
    public static final int md_orange_A100 = 0x7f0d0164;
    public static final int md_orange_A200 = 0x7f0d0165;
    public static final int md_orange_A400 = 0x7f0d0166;
    public static final int md_orange_A700 = 0x7f0d0167;
    public static final int md_pink_100 = 0x7f0d0168;
    public static final int md_pink_200 = 0x7f0d0169;
    public static final int md_pink_300 = 0x7f0d016a;
    public static final int md_pink_400 = 0x7f0d016b;
    public static final int md_pink_50 = 0x7f0d016c;
    public static final int md_pink_500 = 0x7f0d016d;
    public static final int md_pink_600 = 0x7f0d016e;
    public static final int md_pink_700 = 0x7f0d016f;
    public static final int md_pink_800 = 0x7f0d0170;
    public static final int md_pink_900 = 0x7f0d0171;
    public static final int md_pink_A100 = 0x7f0d0172;
    public static final int md_pink_A200 = 0x7f0d0173;
    public static final int md_pink_A400 = 0x7f0d0174;
    public static final int md_pink_A700 = 0x7f0d0175;
    public static final int md_purple_100 = 0x7f0d0176;
    public static final int md_purple_200 = 0x7f0d0177;
    public static final int md_purple_300 = 0x7f0d0178;
    public static final int md_purple_400 = 0x7f0d0179;
    public static final int md_purple_50 = 0x7f0d017a;
    public static final int md_purple_500 = 0x7f0d017b;
    public static final int md_purple_600 = 0x7f0d017c;
    public static final int md_purple_700 = 0x7f0d017d;
    public static final int md_purple_800 = 0x7f0d017e;
    public static final int md_purple_900 = 0x7f0d017f;
    public static final int md_purple_A100 = 0x7f0d0180;
    public static final int md_purple_A200 = 0x7f0d0181;
    public static final int md_purple_A400 = 0x7f0d0182;
    public static final int md_purple_A700 = 0x7f0d0183;
    public static final int md_red_100 = 0x7f0d0184;
    public static final int md_red_200 = 0x7f0d0185;
    public static final int md_red_300 = 0x7f0d0186;
    public static final int md_red_400 = 0x7f0d0187;
    public static final int md_red_50 = 0x7f0d0188;
    public static final int md_red_500 = 0x7f0d0189;
    public static final int md_red_600 = 0x7f0d018a;
    public static final int md_red_700 = 0x7f0d018b;
    public static final int md_red_800 = 0x7f0d018c;
    public static final int md_red_900 = 0x7f0d018d;
    public static final int md_red_A100 = 0x7f0d018e;
    public static final int md_red_A200 = 0x7f0d018f;
    public static final int md_red_A400 = 0x7f0d0190;
    public static final int md_red_A700 = 0x7f0d0191;
    public static final int md_teal_100 = 0x7f0d0192;
    public static final int md_teal_200 = 0x7f0d0193;
    public static final int md_teal_300 = 0x7f0d0194;
    public static final int md_teal_400 = 0x7f0d0195;
    public static final int md_teal_50 = 0x7f0d0196;
    public static final int md_teal_500 = 0x7f0d0197;
    public static final int md_teal_600 = 0x7f0d0198;
    public static final int md_teal_700 = 0x7f0d0199;
    public static final int md_teal_800 = 0x7f0d019a;
    public static final int md_teal_900 = 0x7f0d019b;
    public static final int md_teal_A100 = 0x7f0d019c;
    public static final int md_teal_A200 = 0x7f0d019d;
    public static final int md_teal_A400 = 0x7f0d019e;
    public static final int md_teal_A700 = 0x7f0d019f;
    public static final int md_white_1000 = 0x7f0d01a0;
    public static final int md_yellow_100 = 0x7f0d01a1;
    public static final int md_yellow_200 = 0x7f0d01a2;
    public static final int md_yellow_300 = 0x7f0d01a3;
    public static final int md_yellow_400 = 0x7f0d01a4;
    public static final int md_yellow_50 = 0x7f0d01a5;
    public static final int md_yellow_500 = 0x7f0d01a6;
    public static final int md_yellow_600 = 0x7f0d01a7;
    public static final int md_yellow_700 = 0x7f0d01a8;
    public static final int md_yellow_800 = 0x7f0d01a9;
    public static final int md_yellow_900 = 0x7f0d01aa;
    public static final int md_yellow_A100 = 0x7f0d01ab;
    public static final int md_yellow_A200 = 0x7f0d01ac;
    public static final int md_yellow_A400 = 0x7f0d01ad;
    public static final int md_yellow_A700 = 0x7f0d01ae;
    public static final int nav_drawer_background_dark = 0x7f0d01af;
    public static final int nav_drawer_item_background_dark = 0x7f0d01b0;
    public static final int nav_drawer_text_color_dark = 0x7f0d01b1;
    public static final int primary = 0x7f0d01b2;
    public static final int primary_dark = 0x7f0d01b3;
    public static final int primary_dark_material_dark = 0x7f0d01b4;
    public static final int primary_dark_material_light = 0x7f0d01b5;
    public static final int primary_light = 0x7f0d01b6;
    public static final int primary_material_dark = 0x7f0d01b7;
    public static final int primary_material_light = 0x7f0d01b8;
    public static final int primary_text_default_material_dark = 0x7f0d01b9;
    public static final int primary_text_default_material_light = 0x7f0d01ba;
    public static final int primary_text_disabled_material_dark = 0x7f0d01bb;
    public static final int primary_text_disabled_material_light = 0x7f0d01bc;
    public static final int ripple_material_dark = 0x7f0d01bd;
    public static final int ripple_material_light = 0x7f0d01be;
    public static final int secondary_text_default_material_dark = 0x7f0d01bf;
    public static final int secondary_text_default_material_light = 0x7f0d01c0;
    public static final int secondary_text_disabled_material_dark = 0x7f0d01c1;
    public static final int secondary_text_disabled_material_light = 0x7f0d01c2;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d01c3;
    public static final int switch_thumb_disabled_material_light = 0x7f0d01c4;
    /**
     * These two are the last of the out-of-order group (0x01de, 0x01df). That is why the IDs
     * around them jump from 0x01c4 to 0x01de and back to 0x01c5.
     */
    public static final int switch_thumb_material_dark = 0x7f0d01de;
    public static final int switch_thumb_material_light = 0x7f0d01df;
    public static final int switch_thumb_normal_material_dark = 0x7f0d01c5;
    public static final int switch_thumb_normal_material_light = 0x7f0d01c6;
    public static final int text_color_listview_dark = 0x7f0d01c7;
    public static final int title_info_color = 0x7f0d01c8;
    public static final int transparant = 0x7f0d01c9;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f0d01ca;
    /**
     * This has the highest ID of the in-order run, entry 0x01cb. The highest ID in the class
     * overall is switch_thumb_material_light at 0x01df. Entries 0x0000 through 0x01df give 0x1e0 =
     * 480 IDs, and the class has exactly 480 fields, so the range has no gaps and no duplicates.
     */
    public static final int white = 0x7f0d01cb;
}
