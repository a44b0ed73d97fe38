/*
 * Defines a flat table of named int constants inside one final class that has no methods. Most
 * constants carry their value in the declaration and are therefore compile-time constants. A
 * smaller set of 39 is declared blank and assigned in the static initializer at the end of the
 * class. The two kinds behave differently for callers: a compile-time constant is copied into the
 * code that names it, while a blank final is read from this class at run time, after the class has
 * been initialized. Values do not follow declaration order, so each constant's own value must be
 * looked up rather than inferred from its position.
 */
package com.fennenex.browser;

/**
 * Declared final, so it cannot be subclassed. It holds only static fields, and no field reads
 * another, so the order of the declarations and of the assignments in the static block has no
 * effect on any value.
 */
public final class R$color
{
	/**
	 * Each field with an initializer is a constant variable. A caller that names it gets the
	 * literal value compiled into the caller's own class, and reading it does not initialize this
	 * class. A changed value therefore reaches only callers that are recompiled against it. Such
	 * fields may also serve as switch case labels and annotation element values.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131493245;
	public static final int abc_background_cache_hint_selector_material_light = 2131493246;
	public static final int abc_color_highlight_material = 2131493247;
	/**
	 * Values do not follow declaration order. This one is 2131493186, but its neighbours above and
	 * below are 2131493247 and 2131493248, which are consecutive with each other. Adding an offset
	 * to one declared constant does not give the next declared one.
	 */
	public static final int abc_input_method_navigation_guard = 2131493186;
	public static final int abc_primary_text_disable_only_material_dark = 2131493248;
	public static final int abc_primary_text_disable_only_material_light = 2131493249;
	public static final int abc_primary_text_material_dark = 2131493250;
	public static final int abc_primary_text_material_light = 2131493251;
	/**
	 * The unsuffixed name holds 2131493252, in the high run of values near the end of the range,
	 * while its three suffixed variants sit lower at 2131493183 to 2131493185. There normal is
	 * 183, selected 184 and pressed 185, so numeric order differs from the declaration order
	 * normal, pressed, selected.
	 */
	public static final int abc_search_url_text = 2131493252;
	public static final int abc_search_url_text_normal = 2131493183;
	public static final int abc_search_url_text_pressed = 2131493185;
	public static final int abc_search_url_text_selected = 2131493184;
	public static final int abc_secondary_text_material_dark = 2131493253;
	public static final int abc_secondary_text_material_light = 2131493254;
	/**
	 * Dark and light pairs are not always ascending. Here dark is 2131493200 and light 2131493199,
	 * while the background pairs just below run dark first and then light.
	 */
	public static final int accent_material_dark = 2131493200;
	public static final int accent_material_light = 2131493199;
	public static final int accessibility_close_undo_text = 2131493063;
	public static final int accessibility_tab_switcher_list_item = 2131493062;
	public static final int app_banner_install_button_bg = 2131493066;
	public static final int background_floating_material_dark = 2131493191;
	public static final int background_floating_material_light = 2131493192;
	public static final int background_material_dark = 2131493189;
	public static final int background_material_light = 2131493190;
	public static final int blue_mode_tint = 2131493255;
	public static final int bottom_bar_shadow_color = 2131493151;
	public static final int bright_foreground_disabled_material_dark = 2131493209;
	public static final int bright_foreground_disabled_material_light = 2131493210;
	public static final int bright_foreground_inverse_material_dark = 2131493211;
	public static final int bright_foreground_inverse_material_light = 2131493212;
	public static final int bright_foreground_material_dark = 2131493207;
	public static final int bright_foreground_material_light = 2131493208;
	public static final int button_material_dark = 2131493201;
	public static final int button_material_light = 2131493202;
	public static final int cast_media_controller_text = 2131493152;
	public static final int color_picker_background_color = 2131493242;
	public static final int color_picker_border_color = 2131493241;
	public static final int common_action_bar_splitter = 2131493161;
	/**
	 * The unsuffixed dark and light sign-in text names (2131493256 and 2131493257) lie in the high
	 * run with other unsuffixed names. Their suffixed states fill the contiguous block 2131493162
	 * to 2131493169 in the order default, pressed, disabled, focused for dark and then for light.
	 * The plus variants below use the same layout in 2131493153 to 2131493160.
	 */
	public static final int common_google_signin_btn_text_dark = 2131493256;
	public static final int common_google_signin_btn_text_dark_default = 2131493162;
	public static final int common_google_signin_btn_text_dark_disabled = 2131493164;
	public static final int common_google_signin_btn_text_dark_focused = 2131493165;
	public static final int common_google_signin_btn_text_dark_pressed = 2131493163;
	public static final int common_google_signin_btn_text_light = 2131493257;
	public static final int common_google_signin_btn_text_light_default = 2131493166;
	public static final int common_google_signin_btn_text_light_disabled = 2131493168;
	public static final int common_google_signin_btn_text_light_focused = 2131493169;
	public static final int common_google_signin_btn_text_light_pressed = 2131493167;
	public static final int common_plus_signin_btn_text_dark = 2131493258;
	public static final int common_plus_signin_btn_text_dark_default = 2131493153;
	public static final int common_plus_signin_btn_text_dark_disabled = 2131493155;
	public static final int common_plus_signin_btn_text_dark_focused = 2131493156;
	public static final int common_plus_signin_btn_text_dark_pressed = 2131493154;
	public static final int common_plus_signin_btn_text_light = 2131493259;
	public static final int common_plus_signin_btn_text_light_default = 2131493157;
	public static final int common_plus_signin_btn_text_light_disabled = 2131493159;
	public static final int common_plus_signin_btn_text_light_focused = 2131493160;
	public static final int common_plus_signin_btn_text_light_pressed = 2131493158;
	public static final int compositor_tab_title_bar_shadow = 2131493092;
	public static final int compositor_tab_title_bar_shadow_incognito = 2131493093;
	public static final int compositor_tab_title_bar_text = 2131493090;
	public static final int compositor_tab_title_bar_text_incognito = 2131493091;
	public static final int connection_info_popup_reset_cert_decisions_button = 2131493067;
	public static final int connection_info_popup_text = 2131493068;
	public static final int contextual_search_promo_background_color = 2131493112;
	public static final int contextual_search_promo_text_color = 2131493111;
	public static final int dark_action_bar_color = 2131493057;
	public static final int dark_mode_tint = 2131493260;
	public static final int data_reduction_chart_background_color = 2131493089;
	public static final int data_reduction_compressed_color = 2131493087;
	public static final int data_reduction_original_color = 2131493088;
	/**
	 * default_primary_color is 2131493050. default_text_color, declared far below, is 2131493049,
	 * and ntent_onboarding_gradient_6, set in the static block, is 2131493048, so these three are
	 * numerically adjacent although they are scattered in the source.
	 */
	public static final int default_primary_color = 2131493050;
	public static final int dim_foreground_disabled_material_dark = 2131493215;
	public static final int dim_foreground_disabled_material_light = 2131493216;
	public static final int dim_foreground_material_dark = 2131493213;
	public static final int dim_foreground_material_light = 2131493214;
	public static final int distilled_page_prefs_selected = 2131493081;
	public static final int distilled_page_prefs_unselected = 2131493082;
	public static final int dropdown_dark_divider_color = 2131493244;
	public static final int dropdown_divider_color = 2131493243;
	public static final int eb_drawer_text_color = 2131493261;
	public static final int enhanced_bookmark_app_bar_shadow_color = 2131493139;
	public static final int enhanced_bookmark_appbar_background = 2131493143;
	public static final int enhanced_bookmark_detail_section = 2131493138;
	public static final int enhanced_bookmark_detail_text = 2131493137;
	public static final int enhanced_bookmark_drawer_selected_background_color = 2131493140;
	public static final int enhanced_bookmark_icon_background_color = 2131493142;
	public static final int enhanced_bookmark_list_item_highlight_color = 2131493141;
	public static final int expandable_group_dark_gray = 2131493086;
	public static final int explanation_text_color = 2131493055;
	public static final int find_in_page_failed_results_status_color = 2131493130;
	public static final int find_in_page_query_color = 2131493126;
	public static final int find_in_page_query_white_color = 2131493127;
	public static final int find_in_page_results_status_color = 2131493128;
	public static final int find_in_page_results_status_white_color = 2131493129;
	public static final int find_result_bar_active_border_color = 2131493125;
	public static final int find_result_bar_active_color = 2131493124;
	public static final int find_result_bar_background_border_color = 2131493121;
	public static final int find_result_bar_background_color = 2131493120;
	public static final int find_result_bar_result_border_color = 2131493123;
	public static final int find_result_bar_result_color = 2131493122;
	public static final int float_label = 2131493262;
	public static final int foreground_material_dark = 2131493187;
	public static final int foreground_material_light = 2131493188;
	public static final int fre_light_text_color = 2131493095;
	public static final int fre_text_color = 2131493094;
	public static final int fre_title_color = 2131493096;
	/**
	 * Declared without an initializer, so it is a blank final and not a constant variable. It gets
	 * its value, 2131492884, only when the static block runs, and each read goes through this
	 * class at run time. It cannot appear as a switch case label or an annotation value. Its value
	 * fills the gap between gray_6000_20 (2131492883) and gray_8666 (2131492885).
	 */
	public static final int gray_7333;
	/**
	 * Also a blank final. Its static-block value, 2131492887, lies between gray_9294 (2131492886)
	 * and error_blue (2131492888), which completes the consecutive gray run.
	 */
	public static final int gray_9333;
	public static final int highlighted_text_material_dark = 2131493219;
	public static final int highlighted_text_material_light = 2131493220;
	public static final int hint_foreground_material_dark = 2131493217;
	public static final int hint_foreground_material_light = 2131493218;
	public static final int illustration_background_color = 2131493110;
	public static final int incognito_primary_color = 2131493117;
	public static final int infobar_accent_blue = 2131493058;
	public static final int infobar_descriptive_text_color = 2131493059;
	public static final int input_underline_color = 2131493053;
	public static final int input_underline_error_color = 2131493054;
	public static final int light_active_color = 2131493052;
	public static final int light_background_color = 2131493131;
	public static final int light_mode_tint = 2131493263;
	public static final int light_normal_color = 2131493051;
	public static final int locationbar_light_hint_text = 2131493118;
	public static final int locationbar_light_selection_color = 2131493119;
	public static final int material_blue_grey_800 = 2131493238;
	public static final int material_blue_grey_900 = 2131493239;
	public static final int material_blue_grey_950 = 2131493240;
	public static final int material_deep_teal_200 = 2131493236;
	public static final int material_deep_teal_500 = 2131493237;
	public static final int material_grey_100 = 2131493234;
	public static final int material_grey_300 = 2131493233;
	public static final int material_grey_50 = 2131493235;
	public static final int material_grey_600 = 2131493232;
	public static final int material_grey_800 = 2131493231;
	public static final int material_grey_850 = 2131493230;
	public static final int material_grey_900 = 2131493229;
	public static final int media_session_icon_color = 2131493145;
	/**
	 * Blank final assigned 2131492864 in the static block. That is the smallest value in the
	 * class, one below brand_color_3 (2131492865).
	 */
	public static final int ntent_achievement_highlight_text_color;
	/**
	 * The prefixed constants from here are listed alphabetically, not by value. add_bookmark is
	 * 2131492906, add_folder 2131492919 and add_quick_start 2131492929, and fragment constants
	 * fill the numbers between them.
	 */
	public static final int ntent_activity_add_bookmark_background_color = 2131492906;
	public static final int ntent_activity_add_folder_background_color = 2131492919;
	public static final int ntent_activity_add_quick_start_background_color = 2131492929;
	public static final int ntent_activity_bookmarks_background_color = 2131492937;
	public static final int ntent_activity_bookmarks_divider_color = 2131492940;
	public static final int ntent_activity_bookmarks_listview_divider_color = 2131492941;
	public static final int ntent_activity_bookmarks_title_background_color = 2131492938;
	public static final int ntent_activity_bookmarks_title_text_color = 2131492939;
	public static final int ntent_activity_browser_background_color = 2131492942;
	public static final int ntent_activity_search_history_background_color = 2131492943;
	public static final int ntent_activity_search_history_clear_data_button_color = 2131492947;
	public static final int ntent_activity_search_history_clear_data_text_color = 2131492948;
	public static final int ntent_activity_search_history_listview_divider_color = 2131492946;
	public static final int ntent_activity_search_history_title_background_color = 2131492944;
	public static final int ntent_activity_search_history_title_text_color = 2131492945;
	public static final int ntent_activity_settings_background_color = 2131492949;
	public static final int ntent_activity_terms_accept_button_text_color = 2131492958;
	public static final int ntent_activity_terms_agree_to_use_text_color = 2131492955;
	public static final int ntent_activity_terms_background_color = 2131492953;
	public static final int ntent_activity_terms_terms_body_text_color = 2131492957;
	public static final int ntent_activity_terms_terms_of_use_text_color = 2131492956;
	public static final int ntent_activity_terms_title = 2131492959;
	public static final int ntent_activity_terms_welcome_text_color = 2131492954;
	public static final int ntent_dialog_clear_search_background_color = 2131492970;
	public static final int ntent_dialog_edit_delete_background_color = 2131492971;
	public static final int ntent_dialog_edit_delete_body_text_color = 2131492974;
	public static final int ntent_dialog_edit_delete_branded_divider_color = 2131492973;
	public static final int ntent_dialog_edit_delete_button_text_color = 2131492976;
	public static final int ntent_dialog_edit_delete_divider_color = 2131492975;
	public static final int ntent_dialog_edit_delete_title_text_color = 2131492972;
	public static final int ntent_dialog_edit_edit_button_text_color = 2131492977;
	public static final int ntent_dialog_share_background_color = 2131492978;
	public static final int ntent_dialog_share_branded_divider_color = 2131492980;
	public static final int ntent_dialog_share_title_text_color = 2131492979;
	public static final int ntent_edit_text_cursor_color = 2131493040;
	public static final int ntent_fragment_add_page_add_to_text_color = 2131492934;
	public static final int ntent_fragment_add_page_background_color = 2131492930;
	public static final int ntent_fragment_add_page_bookmark_text_color = 2131492935;
	public static final int ntent_fragment_add_page_quick_start_text_color = 2131492936;
	public static final int ntent_fragment_add_page_title_background_color = 2131492931;
	public static final int ntent_fragment_add_page_title_text_color = 2131492932;
	public static final int ntent_fragment_add_page_url_text_color = 2131492933;
	/**
	 * The bookmark fragment constants occupy the unbroken run 2131492907 to 2131492918. Five of
	 * them are blank finals declared further down and set in the static block: the name text color
	 * (2131492909), URL text color (2131492912), divider (2131492914), folder background
	 * (2131492915) and selected folder background (2131492916).
	 */
	public static final int ntent_fragment_bookmark_background_color = 2131492907;
	public static final int ntent_fragment_bookmark_folder_listview_divider_color = 2131492918;
	public static final int ntent_fragment_bookmark_name_edittext_deselected_color = 2131492908;
	public static final int ntent_fragment_bookmark_name_edittext_hint_text_color = 2131492910;
	public static final int ntent_fragment_bookmark_parent_folder_name_text_color = 2131492917;
	public static final int ntent_fragment_bookmark_url_edittext_deselected_color = 2131492911;
	public static final int ntent_fragment_bookmark_url_edittext_hint_text_color = 2131492913;
	public static final int ntent_fragment_folder_background_color = 2131492920;
	public static final int ntent_fragment_folder_folder_listview_divider_color = 2131492928;
	public static final int ntent_fragment_folder_name_edittext_deselected_color = 2131492923;
	public static final int ntent_fragment_folder_name_edittext_hint_text_color = 2131492922;
	public static final int ntent_fragment_folder_name_edittext_text_color = 2131492921;
	public static final int ntent_fragment_folder_parent_folder_name_text_color = 2131492927;
	public static final int ntent_fragment_folder_selected_folder_background_color = 2131492926;
	/**
	 * The omnibar constants span 2131492960 to 2131492964. Only divider (961) and search (962) are
	 * constants here. The background (960), search hint (963) and incognito (964) values are blank
	 * finals assigned in the static block.
	 */
	public static final int ntent_fragment_omnibar_divider_color = 2131492961;
	public static final int ntent_fragment_omnibar_search_color = 2131492962;
	/**
	 * The background is 2131492965. The four button text colors, all assigned in the static block,
	 * take 966 to 969. The left button runs disabled then enabled, and the right button runs
	 * enabled then disabled, so enabled/disabled order is not consistent between the two sides.
	 */
	public static final int ntent_fragment_two_button_background_color = 2131492965;
	public static final int ntent_layout_error_page_background_color = 2131492981;
	public static final int ntent_layout_error_page_message_text_color = 2131492983;
	public static final int ntent_layout_error_page_refresh_text_color = 2131492984;
	public static final int ntent_layout_error_page_search_text_color = 2131492985;
	public static final int ntent_layout_error_page_title_text_color = 2131492982;
	public static final int ntent_layout_no_connection_background_color = 2131492986;
	public static final int ntent_layout_no_connection_body_text_color = 2131492987;
	public static final int ntent_overflow_menu_background_color = 2131492990;
	public static final int ntent_overflow_menu_background_transparency_color = 2131492989;
	public static final int ntent_overflow_scrollbar_thumb_vertical_color = 2131492991;
	public static final int ntent_row_app_menu_background_color = 2131492992;
	public static final int ntent_row_bookmark_background_color = 2131492994;
	public static final int ntent_row_bookmark_caret_background_color = 2131492997;
	public static final int ntent_row_bookmark_name_text_color = 2131492995;
	public static final int ntent_row_bookmark_url_text_color = 2131492996;
	public static final int ntent_row_background_caret_folder_name_text_color = 2131492998;
	public static final int ntent_row_clear_browsing_background_color = 2131492999;
	public static final int ntent_row_clear_browsing_text_color = 2131493000;
	public static final int ntent_row_edit_text_text_color = 2131493001;
	public static final int ntent_row_edit_text_hint_text_color = 2131493002;
	public static final int ntent_row_folder_text_color = 2131493005;
	public static final int ntent_row_search_history_background_color = 2131493006;
	public static final int ntent_row_search_history_date_text_color = 2131493009;
	public static final int ntent_row_search_history_url_text_color = 2131493008;
	public static final int ntent_row_search_history_title_text_color = 2131493007;
	public static final int ntent_row_share_background_color = 2131493010;
	public static final int ntent_row_share_text_color = 2131493011;
	public static final int ntent_row_title_text_color = 2131493012;
	/**
	 * Trash (2131493013) comes before navigation (2131493014) numerically, although it is declared
	 * after it. The enabled and disabled button colors, set in the static block, follow at 015 and
	 * 016.
	 */
	public static final int ntent_view_bottom_bar_view_navigation_background_color = 2131493014;
	public static final int ntent_view_bottom_bar_view_trash_background_color = 2131493013;
	/**
	 * The clear-browsing footer and header share one run: footer background 017, divider 018,
	 * cancel 019, clear enabled 020, clear disabled 021, then header background 022, title 023 and
	 * branded divider 024. The two clear-text states are blank finals.
	 */
	public static final int ntent_view_clear_browsing_footer_background_color = 2131493017;
	public static final int ntent_view_clear_browsing_footer_cancel_text_color = 2131493019;
	public static final int ntent_view_clear_browsing_footer_divider_color = 2131493018;
	public static final int ntent_view_clear_browsing_header_background_color = 2131493022;
	public static final int ntent_view_clear_browsing_header_branded_divider_color = 2131493024;
	public static final int ntent_view_clear_browsing_header_title_text_color = 2131493023;
	public static final int ntent_view_history_suggestion_item_background_color = 2131493025;
	public static final int ntent_view_history_suggestion_item_divider_color = 2131493026;
	public static final int ntent_view_history_suggestion_item_text_color = 2131493027;
	public static final int ntent_view_quick_start_item_text_color = 2131493028;
	public static final int ntent_view_setting_boolean_background_color = 2131493030;
	public static final int ntent_view_setting_boolean_description_background_color = 2131493032;
	public static final int ntent_view_setting_boolean_description_text_color = 2131493034;
	public static final int ntent_view_setting_boolean_description_title_text_color = 2131493033;
	public static final int ntent_view_setting_boolean_text_color = 2131493031;
	public static final int ntent_view_suggestion_item_search_background_color = 2131493035;
	public static final int ntent_view_suggestion_item_search_divider_color = 2131493036;
	public static final int ntent_view_suggestion_item_search_text_color = 2131493037;
	public static final int ntent_view_title_background_color = 2131493038;
	public static final int ntent_view_title_text_color = 2131493039;
	public static final int ntent_widget_omnibar_search_text_color = 2131493042;
	/**
	 * The normal and incognito values are consecutive, 2131493099 and 2131493100. The list header
	 * and item constants follow at 101 to 104, with item text lowest and the subtext pair highest.
	 */
	public static final int ntp_bg = 2131493099;
	public static final int ntp_bg_incognito = 2131493100;
	public static final int ntp_list_header_subtext = 2131493103;
	public static final int ntp_list_header_subtext_active = 2131493104;
	public static final int ntp_list_header_text = 2131493102;
	public static final int ntp_list_item_text = 2131493101;
	public static final int opt_out_text_color = 2131493144;
	public static final int password_generation_divider_color = 2131493083;
	public static final int password_generation_link_text_color = 2131493084;
	public static final int physical_web_header_color = 2131493147;
	public static final int physical_web_logo_gray_tint = 2131493150;
	public static final int physical_web_url_color = 2131493148;
	public static final int physical_web_url_description_color = 2131493149;
	public static final int pref_accent_color = 2131493085;
	public static final int primary_dark_material_dark = 2131493195;
	public static final int primary_dark_material_light = 2131493196;
	public static final int primary_material_dark = 2131493193;
	public static final int primary_material_light = 2131493194;
	public static final int primary_text_default_material_dark = 2131493223;
	public static final int primary_text_default_material_light = 2131493221;
	public static final int primary_text_disabled_material_dark = 2131493227;
	public static final int primary_text_disabled_material_light = 2131493225;
	public static final int progress_bar_background = 2131493115;
	public static final int progress_bar_background_white = 2131493116;
	public static final int progress_bar_foreground = 2131493113;
	public static final int progress_bar_foreground_white = 2131493114;
	public static final int reader_mode_header_bg = 2131493132;
	public static final int ripple_material_dark = 2131493197;
	public static final int ripple_material_light = 2131493198;
	public static final int sad_tab_body_text_color = 2131493098;
	public static final int sad_tab_header_text_color = 2131493097;
	public static final int secondary_text_default_material_dark = 2131493224;
	public static final int secondary_text_default_material_light = 2131493222;
	public static final int secondary_text_disabled_material_dark = 2131493228;
	public static final int secondary_text_disabled_material_light = 2131493226;
	public static final int smart_lock_auto_signin_snackbar_background_color = 2131493146;
	public static final int snackbar_background_color = 2131493060;
	public static final int snackbar_button_color = 2131493264;
	public static final int snippets_headline_text_color = 2131493108;
	public static final int snippets_list_header_text_color = 2131493107;
	public static final int snippets_publisher_name_color = 2131493105;
	public static final int snippets_read_more_link_color = 2131493109;
	public static final int snippets_text_color = 2131493106;
	public static final int switch_thumb_disabled_material_dark = 2131493205;
	public static final int switch_thumb_disabled_material_light = 2131493206;
	public static final int switch_thumb_material_dark = 2131493265;
	public static final int switch_thumb_material_light = 2131493266;
	public static final int switch_thumb_normal_material_dark = 2131493203;
	public static final int switch_thumb_normal_material_light = 2131493204;
	/**
	 * The normal and incognito pair again takes consecutive values, 2131493064 and 2131493065,
	 * with the switcher background one below at 061.
	 */
	public static final int tab_back = 2131493064;
	public static final int tab_back_incognito = 2131493065;
	public static final int tab_switcher_background = 2131493061;
	public static final int text_highlight_color = 2131493056;
	public static final int url_emphasis_default_text = 2131493079;
	public static final int url_emphasis_domain_and_registry = 2131493077;
	public static final int url_emphasis_light_default_text = 2131493080;
	public static final int url_emphasis_light_domain_and_registry = 2131493078;
	public static final int url_emphasis_light_non_emphasized_text = 2131493076;
	public static final int url_emphasis_non_emphasized_text = 2131493075;
	/**
	 * The url emphasis constants form one run from 2131493071 to 2131493080. The scheme states
	 * take 071 to 074 in the order warning, error, ev_secure, secure, and each light variant sits
	 * directly after its plain counterpart.
	 */
	public static final int url_emphasis_start_scheme_ev_secure = 2131493073;
	public static final int url_emphasis_start_scheme_secure = 2131493074;
	public static final int url_emphasis_start_scheme_security_error = 2131493072;
	public static final int url_emphasis_start_scheme_security_warning = 2131493071;
	public static final int wallet_bright_foreground_disabled_holo_light = 2131493175;
	public static final int wallet_bright_foreground_holo_dark = 2131493170;
	public static final int wallet_bright_foreground_holo_light = 2131493176;
	public static final int wallet_dim_foreground_disabled_holo_dark = 2131493172;
	public static final int wallet_dim_foreground_holo_dark = 2131493171;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131493174;
	public static final int wallet_dim_foreground_inverse_holo_dark = 2131493173;
	public static final int wallet_highlighted_text_holo_dark = 2131493180;
	public static final int wallet_highlighted_text_holo_light = 2131493179;
	public static final int wallet_hint_foreground_holo_dark = 2131493178;
	public static final int wallet_hint_foreground_holo_light = 2131493177;
	public static final int wallet_holo_blue_light = 2131493181;
	public static final int wallet_link_text_light = 2131493182;
	public static final int wallet_primary_text_holo_light = 2131493267;
	public static final int wallet_secondary_text_holo_dark = 2131493268;
	public static final int webapp_default_bg = 2131493133;
	public static final int webapp_splash_title_light = 2131493134;
	public static final int webapp_url_bar_bg = 2131493135;
	public static final int webapp_url_bar_separator = 2131493136;
	public static final int website_settings_popup_text = 2131493069;
	public static final int website_settings_popup_text_link = 2131493070;
	/**
	 * white is blank and gets 2131492866 in the static block. white_20 and white_40, just below,
	 * are constants at 2131492867 and 2131492868, so callers get them inlined while white is read
	 * at run time.
	 */
	public static final int white;
	public static final int white_20 = 2131492867;
	public static final int white_40 = 2131492868;
	/**
	 * black and black_30 are blank finals. black_86 and black_100 are constants, so the four
	 * shades behave differently for callers even though their values run consecutively.
	 */
	public static final int black;
	public static final int black_30;
	public static final int black_86 = 2131492871;
	public static final int black_100 = 2131492872;
	public static final int gray_0901 = 2131492873;
	public static final int gray_1019 = 2131492874;
	public static final int gray_1333 = 2131492875;
	public static final int gray_1568 = 2131492876;
	public static final int gray_2000 = 2131492877;
	public static final int gray_2000_20 = 2131492878;
	public static final int gray_2705 = 2131492879;
	public static final int gray_4000 = 2131492880;
	public static final int gray_5440 = 2131492881;
	public static final int gray_6000 = 2131492882;
	public static final int gray_6000_20 = 2131492883;
	public static final int gray_8666 = 2131492885;
	public static final int gray_9294 = 2131492886;
	public static final int error_blue = 2131492888;
	/**
	 * gradient1 to gradient6 are constants at 2131492889 to 2131492894. The similarly named
	 * ntent_onboarding_gradient_1 to _6 are separate blank finals at 2131493043 to 2131493048, so
	 * changing one set leaves the other untouched.
	 */
	public static final int gradient1 = 2131492889;
	public static final int gradient2 = 2131492890;
	public static final int gradient3 = 2131492891;
	public static final int gradient4 = 2131492892;
	public static final int gradient5 = 2131492893;
	public static final int gradient6 = 2131492894;
	public static final int brand_color_1 = 2131492895;
	public static final int brand_color_2 = 2131492896;
	/**
	 * brand_color_3 breaks the pattern of its siblings. It is 2131492865, near the bottom of the
	 * range, while brand_color_1 and brand_color_2 are 2131492895 and 2131492896.
	 */
	public static final int brand_color_3 = 2131492865;
	/**
	 * The global constants take the consecutive run 2131492897 to 2131492905. That run sits
	 * between brand_color_2 and ntent_activity_add_bookmark_background_color at 2131492906.
	 */
	public static final int global_text_color = 2131492897;
	public static final int global_hint_text_color = 2131492898;
	public static final int global_text_deselected_color = 2131492899;
	public static final int global_divider_color = 2131492900;
	public static final int global_background_color = 2131492901;
	public static final int global_dialog_background_color = 2131492902;
	public static final int global_row_background_color = 2131492903;
	public static final int global_suggestion_background_color = 2131492904;
	public static final int global_setting_background_color = 2131492905;
	/**
	 * From here the declarations are blank finals apart from default_text_color. Java requires
	 * each blank static final to be definitely assigned exactly once in a static initializer. A
	 * missing or repeated assignment in the block below stops the class from compiling.
	 */
	public static final int ntent_activity_settings_divider_color;
	public static final int ntent_activity_setting_row_privacy_background_color;
	public static final int ntent_activity_setting_row_privacy_text_color;
	public static final int ntent_fragment_bookmark_name_edittext_text_color;
	public static final int ntent_fragment_bookmark_url_edittext_text_color;
	public static final int ntent_fragment_bookmark_divider_color;
	public static final int ntent_fragment_bookmark_folder_background_color;
	public static final int ntent_fragment_bookmark_selected_folder_background_color;
	public static final int ntent_fragment_folder_divider_color;
	public static final int ntent_fragment_folder_folder_background_color;
	public static final int ntent_fragment_omnibar_background_color;
	public static final int ntent_fragment_omnibar_search_hint_color;
	public static final int ntent_fragment_omnibar_incognito_color;
	public static final int ntent_fragment_two_button_left_button_enabled_text_color;
	public static final int ntent_fragment_two_button_right_button_enabled_text_color;
	public static final int ntent_fragment_two_button_right_button_disabled_text_color;
	/**
	 * The only initialized constant in this block. Unlike its neighbours, it is inlined into
	 * callers and can be used as a case label.
	 */
	public static final int default_text_color = 2131493049;
	public static final int ntent_fragment_two_button_left_button_disabled_text_color;
	public static final int ntent_layout_quick_start_background_color;
	/**
	 * The six onboarding gradients are consecutive, 2131493043 to 2131493048, and they sit just
	 * below default_text_color at 2131493049.
	 */
	public static final int ntent_onboarding_gradient_1;
	public static final int ntent_onboarding_gradient_2;
	public static final int ntent_onboarding_gradient_3;
	public static final int ntent_onboarding_gradient_4;
	public static final int ntent_onboarding_gradient_5;
	public static final int ntent_onboarding_gradient_6;
	public static final int ntent_row_edit_text_deselected_color;
	public static final int ntent_row_folder_background_color;
	public static final int ntent_row_app_menu_text_color;
	public static final int ntent_view_bottom_bar_button_enabled_color;
	public static final int ntent_view_bottom_bar_button_disabled_color;
	public static final int ntent_view_clear_browsing_footer_clear_text_enabled_color;
	public static final int ntent_view_clear_browsing_footer_clear_text_disabled_color;
	public static final int ntent_view_progress_bar_color;
	public static final int ntent_view_quick_start_item_unknown_color;

	/**
	 * Runs once, when the class is initialized. A read of any blank final from outside the class
	 * triggers that initialization first, so the caller sees the assigned value. The assignments
	 * do not depend on one another, so their order is free. Every blank final declared above needs
	 * its own line here.
	 */
	static
	{
		// These two values, 2131492869 and 2131492870, close the gap between white_40 at
		// 2131492868 and black_86 at 2131492871.
		black = 2131492869;
		black_30 = 2131492870;
		gray_7333 = 2131492884;
		gray_9333 = 2131492887;
		// The smallest value in the class. It sits just below brand_color_3 (2131492865) and white
		// (2131492866).
		ntent_achievement_highlight_text_color = 2131492864;
		ntent_activity_setting_row_privacy_background_color = 2131492951;
		ntent_activity_setting_row_privacy_text_color = 2131492952;
		ntent_activity_settings_divider_color = 2131492950;
		ntent_fragment_bookmark_divider_color = 2131492914;
		ntent_fragment_bookmark_folder_background_color = 2131492915;
		ntent_fragment_bookmark_name_edittext_text_color = 2131492909;
		ntent_fragment_bookmark_selected_folder_background_color = 2131492916;
		ntent_fragment_bookmark_url_edittext_text_color = 2131492912;
		ntent_fragment_folder_divider_color = 2131492924;
		ntent_fragment_folder_folder_background_color = 2131492925;
		ntent_fragment_omnibar_background_color = 2131492960;
		ntent_fragment_omnibar_incognito_color = 2131492964;
		ntent_fragment_omnibar_search_hint_color = 2131492963;
		ntent_fragment_two_button_left_button_disabled_text_color = 2131492966;
		ntent_fragment_two_button_left_button_enabled_text_color = 2131492967;
		ntent_fragment_two_button_right_button_disabled_text_color = 2131492969;
		ntent_fragment_two_button_right_button_enabled_text_color = 2131492968;
		ntent_layout_quick_start_background_color = 2131492988;
		// Consecutive values 2131493043 to 2131493048, one per gradient in numeric order, ending
		// just below default_text_color.
		ntent_onboarding_gradient_1 = 2131493043;
		ntent_onboarding_gradient_2 = 2131493044;
		ntent_onboarding_gradient_3 = 2131493045;
		ntent_onboarding_gradient_4 = 2131493046;
		ntent_onboarding_gradient_5 = 2131493047;
		ntent_onboarding_gradient_6 = 2131493048;
		ntent_row_app_menu_text_color = 2131492993;
		ntent_row_edit_text_deselected_color = 2131493003;
		ntent_row_folder_background_color = 2131493004;
		ntent_view_bottom_bar_button_disabled_color = 2131493016;
		ntent_view_bottom_bar_button_enabled_color = 2131493015;
		ntent_view_clear_browsing_footer_clear_text_disabled_color = 2131493021;
		ntent_view_clear_browsing_footer_clear_text_enabled_color = 2131493020;
		ntent_view_progress_bar_color = 2131493041;
		ntent_view_quick_start_item_unknown_color = 2131493029;
		// Assigned last even though its value, 2131492866, is among the lowest. The position has
		// no effect because no assignment here reads another field.
		white = 2131492866;
	}
}
