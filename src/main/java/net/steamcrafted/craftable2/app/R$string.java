package net.steamcrafted.craftable2.app;

/**
 * Each field holds an Android resource ID for one string. The top byte 0x7f marks the app's own
 * package, the next byte 0x07 is the type every entry here shares, and the low 16 bits are the
 * entry index. For accept, 0x7f0700ac gives entry 0xac, which is 172. The fields are static final
 * int, so callers compile the numbers in directly, and a changed value only reaches code compiled
 * against it.
 */
public final class R$string {
    /**
     * Fields are sorted by name with capitals first, which is why this one leads. ID order
     * differs: its index 0x33 follows status_bar_notification_info_overflow at 0x32 rather than
     * coming before the abc_ entries at 0x00.
     */
    public static final int Whatisthebest = 0x7f070033;
    /**
     * The abc_ and common_ names take the lowest indices, with
     * status_bar_notification_info_overflow, from 0x00 through 0x32. The app's other names run
     * from 0x33 to 0xab, and a second block runs from 0xac to 0xe0.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_capital_off = 0x7f070008;
    public static final int abc_capital_on = 0x7f070009;
    public static final int abc_search_hint = 0x7f07000a;
    public static final int abc_searchview_description_clear = 0x7f07000b;
    public static final int abc_searchview_description_query = 0x7f07000c;
    public static final int abc_searchview_description_search = 0x7f07000d;
    public static final int abc_searchview_description_submit = 0x7f07000e;
    public static final int abc_searchview_description_voice = 0x7f07000f;
    public static final int abc_shareactionprovider_share_with = 0x7f070010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
    public static final int abc_toolbar_collapse_description = 0x7f070012;
    /**
     * This name opens the 0xac block. Each value has to equal the ID the compiled resource table
     * gives that name. Otherwise a lookup returns another string or throws
     * Resources.NotFoundException.
     */
    public static final int accept = 0x7f0700ac;
    public static final int action_add = 0x7f070034;
    public static final int action_cancel_mod = 0x7f070035;
    public static final int action_example = 0x7f070036;
    public static final int action_remove_cat = 0x7f070037;
    public static final int action_rename_cat = 0x7f070038;
    public static final int action_report = 0x7f070039;
    public static final int action_save_mod = 0x7f07003a;
    public static final int action_settings = 0x7f07003b;
    public static final int action_spinner_name = 0x7f07003c;
    public static final int action_whatsnew = 0x7f07003d;
    public static final int ad_unit_id = 0x7f0700ad;
    public static final int add_current_item = 0x7f07003e;
    public static final int add_popup_category = 0x7f07003f;
    public static final int add_popup_customitem = 0x7f070040;
    public static final int add_popup_filter = 0x7f070041;
    public static final int add_to_category = 0x7f0700ae;
    public static final int addedtofavs = 0x7f070042;
    public static final int app_name = 0x7f070043;
    public static final int banner_action_bucket = 0x7f070044;
    public static final int banner_action_generate = 0x7f070045;
    public static final int banner_action_getrecipe = 0x7f070046;
    public static final int banner_action_load = 0x7f070047;
    public static final int banner_action_save = 0x7f070048;
    public static final int banner_action_trash = 0x7f070049;
    public static final int banner_action_undo = 0x7f07004a;
    public static final int brewing_title = 0x7f07004b;
    public static final int com_crashlytics_android_build_id = 0x7f0700af;
    public static final int common_android_wear_notification_needs_update_text = 0x7f070013;
    public static final int common_android_wear_update_text = 0x7f070014;
    public static final int common_android_wear_update_title = 0x7f070015;
    public static final int common_google_play_services_enable_button = 0x7f070016;
    public static final int common_google_play_services_enable_text = 0x7f070017;
    public static final int common_google_play_services_enable_title = 0x7f070018;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070019;
    public static final int common_google_play_services_install_button = 0x7f07001a;
    public static final int common_google_play_services_install_text_phone = 0x7f07001b;
    public static final int common_google_play_services_install_text_tablet = 0x7f07001c;
    public static final int common_google_play_services_install_title = 0x7f07001d;
    public static final int common_google_play_services_invalid_account_text = 0x7f07001e;
    public static final int common_google_play_services_invalid_account_title = 0x7f07001f;
    public static final int common_google_play_services_needs_enabling_title = 0x7f070020;
    public static final int common_google_play_services_network_error_text = 0x7f070021;
    public static final int common_google_play_services_network_error_title = 0x7f070022;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f070023;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f070024;
    public static final int common_google_play_services_notification_ticker = 0x7f070025;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f070026;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f070027;
    public static final int common_google_play_services_unknown_issue = 0x7f070028;
    public static final int common_google_play_services_unsupported_text = 0x7f070029;
    public static final int common_google_play_services_unsupported_title = 0x7f07002a;
    public static final int common_google_play_services_update_button = 0x7f07002b;
    public static final int common_google_play_services_update_text = 0x7f07002c;
    public static final int common_google_play_services_update_title = 0x7f07002d;
    public static final int common_open_on_phone = 0x7f07002e;
    public static final int common_signin_button_text = 0x7f07002f;
    public static final int common_signin_button_text_long = 0x7f070030;
    public static final int commono_google_play_services_api_unavailable_text = 0x7f070031;
    public static final int crafting_resources_1 = 0x7f07004c;
    public static final int crafting_resources_2 = 0x7f07004d;
    public static final int crafting_resources_title = 0x7f07004e;
    public static final int crafting_title = 0x7f07004f;
    public static final int create_calendar_message = 0x7f0700b0;
    public static final int create_calendar_title = 0x7f0700b1;
    public static final int create_category_tv = 0x7f070050;
    public static final int decline = 0x7f0700b2;
    /**
     * These three define_ names are the same three that head the library_ groups below.
     */
    public static final int define_AndroidIconics = 0x7f0700b3;
    public static final int define_materialdrawer = 0x7f0700b4;
    public static final int define_materialize = 0x7f0700b5;
    public static final int delete_from_category = 0x7f0700b6;
    public static final int delete_popup = 0x7f070051;
    public static final int desc_check_order_code = 0x7f0700b7;
    public static final int draw_add = 0x7f070052;
    /**
     * The enchanting_desc_ entries run in alphabetical order at consecutive indices 0x53 to 0x6b,
     * twenty-five in all. The warning entry follows at 0x6c.
     */
    public static final int enchanting_desc_aqua_infinity = 0x7f070053;
    public static final int enchanting_desc_bane_of_arthropods = 0x7f070054;
    public static final int enchanting_desc_blast_protection = 0x7f070055;
    public static final int enchanting_desc_depth_strider = 0x7f070056;
    public static final int enchanting_desc_efficiency = 0x7f070057;
    public static final int enchanting_desc_feather_falling = 0x7f070058;
    public static final int enchanting_desc_fire_aspect = 0x7f070059;
    public static final int enchanting_desc_fire_protection = 0x7f07005a;
    public static final int enchanting_desc_flame = 0x7f07005b;
    public static final int enchanting_desc_fortune = 0x7f07005c;
    public static final int enchanting_desc_infinity = 0x7f07005d;
    public static final int enchanting_desc_knockback = 0x7f07005e;
    public static final int enchanting_desc_looting = 0x7f07005f;
    public static final int enchanting_desc_luck_of_the_sea = 0x7f070060;
    public static final int enchanting_desc_lure = 0x7f070061;
    public static final int enchanting_desc_power = 0x7f070062;
    public static final int enchanting_desc_projectile_protection = 0x7f070063;
    public static final int enchanting_desc_protection = 0x7f070064;
    public static final int enchanting_desc_punch = 0x7f070065;
    public static final int enchanting_desc_respiration = 0x7f070066;
    public static final int enchanting_desc_sharpness = 0x7f070067;
    public static final int enchanting_desc_silk_touch = 0x7f070068;
    public static final int enchanting_desc_smite = 0x7f070069;
    public static final int enchanting_desc_thorns = 0x7f07006a;
    public static final int enchanting_desc_unbreaking = 0x7f07006b;
    public static final int enchanting_level_warning = 0x7f07006c;
    public static final int hint_check_order_code = 0x7f0700b8;
    public static final int inapp_maintext = 0x7f07006d;
    public static final int inapp_subtext = 0x7f07006e;
    public static final int info_title = 0x7f07006f;
    public static final int level = 0x7f070070;
    /**
     * Each library_ group carries the same eleven suffixes, from author to year, in the same
     * order. Its indices are consecutive: AndroidIconics runs 0xb9 to 0xc3, materialdrawer 0xc4 to
     * 0xce, and materialize 0xcf to 0xd9.
     */
    public static final int library_AndroidIconics_author = 0x7f0700b9;
    public static final int library_AndroidIconics_authorWebsite = 0x7f0700ba;
    public static final int library_AndroidIconics_isOpenSource = 0x7f0700bb;
    public static final int library_AndroidIconics_libraryDescription = 0x7f0700bc;
    public static final int library_AndroidIconics_libraryName = 0x7f0700bd;
    public static final int library_AndroidIconics_libraryVersion = 0x7f0700be;
    public static final int library_AndroidIconics_libraryWebsite = 0x7f0700bf;
    public static final int library_AndroidIconics_licenseId = 0x7f0700c0;
    public static final int library_AndroidIconics_owner = 0x7f0700c1;
    public static final int library_AndroidIconics_repositoryLink = 0x7f0700c2;
    public static final int library_AndroidIconics_year = 0x7f0700c3;
    public static final int library_materialdrawer_author = 0x7f0700c4;
    public static final int library_materialdrawer_authorWebsite = 0x7f0700c5;
    public static final int library_materialdrawer_isOpenSource = 0x7f0700c6;
    public static final int library_materialdrawer_libraryDescription = 0x7f0700c7;
    public static final int library_materialdrawer_libraryName = 0x7f0700c8;
    public static final int library_materialdrawer_libraryVersion = 0x7f0700c9;
    public static final int library_materialdrawer_libraryWebsite = 0x7f0700ca;
    public static final int library_materialdrawer_licenseId = 0x7f0700cb;
    public static final int library_materialdrawer_owner = 0x7f0700cc;
    public static final int library_materialdrawer_repositoryLink = 0x7f0700cd;
    public static final int library_materialdrawer_year = 0x7f0700ce;
    public static final int library_materialize_author = 0x7f0700cf;
    public static final int library_materialize_authorWebsite = 0x7f0700d0;
    public static final int library_materialize_isOpenSource = 0x7f0700d1;
    public static final int library_materialize_libraryDescription = 0x7f0700d2;
    public static final int library_materialize_libraryName = 0x7f0700d3;
    public static final int library_materialize_libraryVersion = 0x7f0700d4;
    public static final int library_materialize_libraryWebsite = 0x7f0700d5;
    public static final int library_materialize_licenseId = 0x7f0700d6;
    public static final int library_materialize_owner = 0x7f0700d7;
    public static final int library_materialize_repositoryLink = 0x7f0700d8;
    public static final int library_materialize_year = 0x7f0700d9;
    public static final int main_loading_text = 0x7f070071;
    public static final int material_drawer_close = 0x7f0700da;
    public static final int material_drawer_open = 0x7f0700db;
    public static final int menu_settings = 0x7f070072;
    public static final int mod_item_edit = 0x7f070073;
    public static final int mod_item_name_hint = 0x7f070074;
    /**
     * The numbered entries 0 to 7 sit at consecutive indices 0x75 to 0x7c, with _favs and _potions
     * after them at 0x7d and 0x7e. Nothing in this class fixes that spacing. Reaching one by
     * adding an offset to na_draw_sub_0 depends on the current numbering and breaks if it shifts.
     */
    public static final int na_draw_sub_0 = 0x7f070075;
    public static final int na_draw_sub_1 = 0x7f070076;
    public static final int na_draw_sub_2 = 0x7f070077;
    public static final int na_draw_sub_3 = 0x7f070078;
    public static final int na_draw_sub_4 = 0x7f070079;
    public static final int na_draw_sub_5 = 0x7f07007a;
    public static final int na_draw_sub_6 = 0x7f07007b;
    public static final int na_draw_sub_7 = 0x7f07007c;
    public static final int na_draw_sub_favs = 0x7f07007d;
    public static final int na_draw_sub_potions = 0x7f07007e;
    public static final int nav_draw_calc_banner = 0x7f07007f;
    public static final int nav_draw_calc_enchanting = 0x7f070080;
    public static final int nav_draw_calculators = 0x7f070081;
    /**
     * These three are consecutive as well, at 0x82 to 0x84, under the same caveat about offsets.
     */
    public static final int nav_draw_cat_1 = 0x7f070082;
    public static final int nav_draw_cat_2 = 0x7f070083;
    public static final int nav_draw_cat_3 = 0x7f070084;
    public static final int nav_draw_cat_search = 0x7f070085;
    public static final int nav_draw_donate = 0x7f070086;
    public static final int nav_draw_other = 0x7f070087;
    public static final int navigation_drawer_close = 0x7f070088;
    public static final int navigation_drawer_open = 0x7f070089;
    public static final int no = 0x7f07008a;
    public static final int nofavsfound = 0x7f07008b;
    public static final int on_a = 0x7f07008c;
    public static final int pref_ani_sumary = 0x7f07008d;
    public static final int pref_ani_title = 0x7f07008e;
    public static final int pref_disableads = 0x7f07008f;
    public static final int pref_exitapp_sumary = 0x7f070090;
    public static final int pref_exitapp_title = 0x7f070091;
    public static final int pref_language_cat = 0x7f070092;
    public static final int pref_language_sumary = 0x7f070093;
    public static final int pref_language_title = 0x7f070094;
    public static final int pref_night_sumary = 0x7f070095;
    public static final int pref_night_title = 0x7f070096;
    public static final int pref_ui_cat = 0x7f070097;
    public static final int pref_ui_sumary = 0x7f070098;
    public static final int pref_ui_title = 0x7f070099;
    public static final int removedfromfavs = 0x7f07009a;
    public static final int resource_breakdown = 0x7f07009b;
    public static final int resource_breakdown_alert = 0x7f07009c;
    public static final int search = 0x7f07009d;
    public static final int search_hint = 0x7f07009e;
    public static final int select_all = 0x7f0700dc;
    public static final int show_all = 0x7f07009f;
    public static final int smelting_title = 0x7f0700a0;
    /**
     * Sorting by name puts this entry here, but its index 0x32 is the last of the low block that
     * starts with the abc_ names.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070032;
    public static final int storage_permission_rationale = 0x7f0700dd;
    public static final int store_picture_message = 0x7f0700de;
    public static final int store_picture_title = 0x7f0700df;
    public static final int title_activity_banner = 0x7f0700a1;
    public static final int title_activity_enchanting = 0x7f0700a2;
    public static final int title_activity_info = 0x7f0700a3;
    public static final int title_activity_mod = 0x7f0700a4;
    public static final int title_activity_settings = 0x7f0700a5;
    public static final int title_drawer_crafting = 0x7f0700e0;
    public static final int title_section1 = 0x7f0700a6;
    public static final int title_section2 = 0x7f0700a7;
    public static final int usedin_title = 0x7f0700a8;
    public static final int which = 0x7f0700a9;
    public static final int with = 0x7f0700aa;
    public static final int yes = 0x7f0700ab;
}
