/*
 * Maps 405 color names to fixed int ids, each a public static final constant, with no methods and
 * no mutable state. Every value shares the high half 0x7f0c and differs only in its low 16 bits,
 * which run from 0x0000 up to 0x0194. Each initializer is a constant expression, so code compiled
 * against these fields copies the number into its own class file instead of reading the field at
 * run time. A changed value here therefore reaches callers only once they are recompiled.
 * Declaration order often differs from numeric order, so no id should be derived from another by
 * its position or by a fixed offset.
 */
package com.fennenex.genactiv.browser;

/**
 * Final, so it cannot be subclassed, and it holds nothing but constants. Under the Java rules for
 * constant variables, a reference to one of these fields by name does not initialize this class,
 * because the literal value has already been substituted at the use site.
 */
public final class R$color {
    /**
     * Lowest id in the class, 0x7f0c0000, which is 2131492864 in decimal: 0x7f times 16777216
     * gives 2130706432, and 0x0c times 65536 adds 786432. Every other id is this base plus its low
     * 16 bits. All values stay positive because the top byte 0x7f leaves the int sign bit clear.
     * This constant carries the ntent_ prefix even though the rest of that prefix group starts
     * much later.
     */
    public static final int ntent_achievement_highlight_text_color = 0x7f0c0000;
    /**
     * The white and black variants run from 0x0002 through 0x0008 in declaration order. For
     * example, white_20 is the base plus 3, which is 2131492867. The value 0x0001, skipped here,
     * belongs to a constant declared much further down.
     */
    public static final int white = 0x7f0c0002;
    public static final int white_20 = 0x7f0c0003;
    public static final int white_40 = 0x7f0c0004;
    public static final int black = 0x7f0c0005;
    public static final int black_30 = 0x7f0c0006;
    public static final int black_86 = 0x7f0c0007;
    public static final int black_100 = 0x7f0c0008;
    /**
     * The fifteen gray_ constants occupy 0x0009 through 0x0017 with no gaps, so here numeric order
     * matches written order. The digits in each name belong to the identifier only; nothing in
     * this class ties them to the id value.
     */
    public static final int gray_0901 = 0x7f0c0009;
    public static final int gray_1019 = 0x7f0c000a;
    public static final int gray_1333 = 0x7f0c000b;
    public static final int gray_1568 = 0x7f0c000c;
    public static final int gray_2000 = 0x7f0c000d;
    public static final int gray_2000_20 = 0x7f0c000e;
    public static final int gray_2705 = 0x7f0c000f;
    public static final int gray_4000 = 0x7f0c0010;
    public static final int gray_5440 = 0x7f0c0011;
    public static final int gray_6000 = 0x7f0c0012;
    public static final int gray_6000_20 = 0x7f0c0013;
    public static final int gray_7333 = 0x7f0c0014;
    public static final int gray_8666 = 0x7f0c0015;
    public static final int gray_9294 = 0x7f0c0016;
    public static final int gray_9333 = 0x7f0c0017;
    /**
     * Sits at 0x0018, directly after the gray run and just before the gradient ids.
     */
    public static final int error_blue = 0x7f0c0018;
    /**
     * gradient1 through gradient6 take 0x0019 through 0x001e, one apart, in the same order as
     * their numeric suffixes.
     */
    public static final int gradient1 = 0x7f0c0019;
    public static final int gradient2 = 0x7f0c001a;
    public static final int gradient3 = 0x7f0c001b;
    public static final int gradient4 = 0x7f0c001c;
    public static final int gradient5 = 0x7f0c001d;
    public static final int gradient6 = 0x7f0c001e;
    /**
     * brand_color_1 and brand_color_2 are 0x001f and 0x0020. brand_color_3, two lines below, is
     * 0x0001 and fills the gap left after the first constant. Code that expects the three brand
     * ids to be adjacent or ascending would land on unrelated colors.
     */
    public static final int brand_color_1 = 0x7f0c001f;
    public static final int brand_color_2 = 0x7f0c0020;
    public static final int brand_color_3 = 0x7f0c0001;
    /**
     * The nine global_ constants run from 0x0021 through 0x0029 without gaps.
     */
    public static final int global_text_color = 0x7f0c0021;
    public static final int global_hint_text_color = 0x7f0c0022;
    public static final int global_text_deselected_color = 0x7f0c0023;
    public static final int global_divider_color = 0x7f0c0024;
    public static final int global_background_color = 0x7f0c0025;
    public static final int global_dialog_background_color = 0x7f0c0026;
    public static final int global_row_background_color = 0x7f0c0027;
    public static final int global_suggestion_background_color = 0x7f0c0028;
    public static final int global_setting_background_color = 0x7f0c0029;
    /**
     * From here the ntent_ constants run upward from 0x002a. Apart from a few reordered entries
     * noted below, they stay within 0x002a to 0x00b8 until the prefix group ends.
     */
    public static final int ntent_activity_add_bookmark_background_color = 0x7f0c002a;
    public static final int ntent_fragment_bookmark_background_color = 0x7f0c002b;
    /**
     * For the bookmark name and url fields, the three edit-text roles are numbered deselected,
     * text, hint: 0x002c to 0x002e for name and 0x002f to 0x0031 for url.
     */
    public static final int ntent_fragment_bookmark_name_edittext_deselected_color = 0x7f0c002c;
    public static final int ntent_fragment_bookmark_name_edittext_text_color = 0x7f0c002d;
    public static final int ntent_fragment_bookmark_name_edittext_hint_text_color = 0x7f0c002e;
    public static final int ntent_fragment_bookmark_url_edittext_deselected_color = 0x7f0c002f;
    public static final int ntent_fragment_bookmark_url_edittext_text_color = 0x7f0c0030;
    public static final int ntent_fragment_bookmark_url_edittext_hint_text_color = 0x7f0c0031;
    public static final int ntent_fragment_bookmark_divider_color = 0x7f0c0032;
    /**
     * These four folder-list ids, 0x0033 to 0x0036, reuse the same suffixes as the four at 0x003d
     * to 0x0040 below. Their values are independent constants, not a shared set.
     */
    public static final int ntent_fragment_bookmark_folder_background_color = 0x7f0c0033;
    public static final int ntent_fragment_bookmark_selected_folder_background_color = 0x7f0c0034;
    public static final int ntent_fragment_bookmark_parent_folder_name_text_color = 0x7f0c0035;
    public static final int ntent_fragment_bookmark_folder_listview_divider_color = 0x7f0c0036;
    public static final int ntent_activity_add_folder_background_color = 0x7f0c0037;
    public static final int ntent_fragment_folder_background_color = 0x7f0c0038;
    /**
     * Here the same three roles appear in a different order: text 0x0039, hint 0x003a, deselected
     * 0x003b. Code that maps a role to an id by its offset from the first field would give a
     * different role for folder than for bookmark.
     */
    public static final int ntent_fragment_folder_name_edittext_text_color = 0x7f0c0039;
    public static final int ntent_fragment_folder_name_edittext_hint_text_color = 0x7f0c003a;
    public static final int ntent_fragment_folder_name_edittext_deselected_color = 0x7f0c003b;
    public static final int ntent_fragment_folder_divider_color = 0x7f0c003c;
    public static final int ntent_fragment_folder_folder_background_color = 0x7f0c003d;
    public static final int ntent_fragment_folder_selected_folder_background_color = 0x7f0c003e;
    public static final int ntent_fragment_folder_parent_folder_name_text_color = 0x7f0c003f;
    public static final int ntent_fragment_folder_folder_listview_divider_color = 0x7f0c0040;
    public static final int ntent_activity_add_quick_start_background_color = 0x7f0c0041;
    /**
     * The add_page ids are not ascending. background is 0x0042, title_text through bookmark_text
     * take 0x0044 to 0x0047, title_background, declared after them, takes 0x0043, and
     * quick_start_text resumes at 0x0048.
     */
    public static final int ntent_fragment_add_page_background_color = 0x7f0c0042;
    public static final int ntent_fragment_add_page_title_text_color = 0x7f0c0044;
    public static final int ntent_fragment_add_page_url_text_color = 0x7f0c0045;
    public static final int ntent_fragment_add_page_add_to_text_color = 0x7f0c0046;
    public static final int ntent_fragment_add_page_bookmark_text_color = 0x7f0c0047;
    public static final int ntent_fragment_add_page_title_background_color = 0x7f0c0043;
    public static final int ntent_fragment_add_page_quick_start_text_color = 0x7f0c0048;
    public static final int ntent_activity_bookmarks_background_color = 0x7f0c0049;
    public static final int ntent_activity_bookmarks_title_background_color = 0x7f0c004a;
    public static final int ntent_activity_bookmarks_title_text_color = 0x7f0c004b;
    public static final int ntent_activity_bookmarks_divider_color = 0x7f0c004c;
    public static final int ntent_activity_bookmarks_listview_divider_color = 0x7f0c004d;
    /**
     * A single id at 0x004e between the bookmarks run, which ends at 0x004d, and the
     * search-history run, which starts at 0x004f.
     */
    public static final int ntent_activity_browser_background_color = 0x7f0c004e;
    public static final int ntent_activity_search_history_background_color = 0x7f0c004f;
    public static final int ntent_activity_search_history_title_background_color = 0x7f0c0050;
    public static final int ntent_activity_search_history_title_text_color = 0x7f0c0051;
    public static final int ntent_activity_search_history_listview_divider_color = 0x7f0c0052;
    public static final int ntent_activity_search_history_clear_data_button_color = 0x7f0c0053;
    public static final int ntent_activity_search_history_clear_data_text_color = 0x7f0c0054;
    public static final int ntent_activity_settings_background_color = 0x7f0c0055;
    public static final int ntent_activity_settings_divider_color = 0x7f0c0056;
    public static final int ntent_activity_setting_row_privacy_background_color = 0x7f0c0057;
    public static final int ntent_activity_setting_row_privacy_text_color = 0x7f0c0058;
    public static final int ntent_activity_terms_background_color = 0x7f0c0059;
    public static final int ntent_activity_terms_welcome_text_color = 0x7f0c005a;
    public static final int ntent_activity_terms_agree_to_use_text_color = 0x7f0c005b;
    public static final int ntent_activity_terms_terms_of_use_text_color = 0x7f0c005c;
    public static final int ntent_activity_terms_terms_body_text_color = 0x7f0c005d;
    public static final int ntent_activity_terms_accept_button_text_color = 0x7f0c005e;
    /**
     * Unlike its neighbours this name has no _color suffix, yet its id 0x005f continues the same
     * consecutive run as the other terms constants.
     */
    public static final int ntent_activity_terms_title = 0x7f0c005f;
    public static final int ntent_fragment_omnibar_background_color = 0x7f0c0060;
    public static final int ntent_fragment_omnibar_divider_color = 0x7f0c0061;
    public static final int ntent_fragment_omnibar_search_color = 0x7f0c0062;
    public static final int ntent_fragment_omnibar_search_hint_color = 0x7f0c0063;
    public static final int ntent_fragment_omnibar_incognito_color = 0x7f0c0064;
    public static final int ntent_fragment_two_button_background_color = 0x7f0c0065;
    /**
     * The left and right buttons list their states in opposite orders: left is disabled 0x0066
     * then enabled 0x0067, while right is enabled 0x0068 then disabled 0x0069. Flipping a state by
     * adding or subtracting one would go the wrong way for one of the two sides.
     */
    public static final int ntent_fragment_two_button_left_button_disabled_text_color = 0x7f0c0066;
    public static final int ntent_fragment_two_button_left_button_enabled_text_color = 0x7f0c0067;
    public static final int ntent_fragment_two_button_right_button_enabled_text_color = 0x7f0c0068;
    public static final int ntent_fragment_two_button_right_button_disabled_text_color = 0x7f0c0069;
    /**
     * Dialog ids fill 0x006a through 0x0074 in written order. The edit_edit button id, 0x0071,
     * sits inside the edit_delete run rather than in a range of its own.
     */
    public static final int ntent_dialog_clear_search_background_color = 0x7f0c006a;
    public static final int ntent_dialog_edit_delete_background_color = 0x7f0c006b;
    public static final int ntent_dialog_edit_delete_title_text_color = 0x7f0c006c;
    public static final int ntent_dialog_edit_delete_branded_divider_color = 0x7f0c006d;
    public static final int ntent_dialog_edit_delete_body_text_color = 0x7f0c006e;
    public static final int ntent_dialog_edit_delete_divider_color = 0x7f0c006f;
    public static final int ntent_dialog_edit_delete_button_text_color = 0x7f0c0070;
    public static final int ntent_dialog_edit_edit_button_text_color = 0x7f0c0071;
    public static final int ntent_dialog_share_background_color = 0x7f0c0072;
    public static final int ntent_dialog_share_title_text_color = 0x7f0c0073;
    public static final int ntent_dialog_share_branded_divider_color = 0x7f0c0074;
    /**
     * Error-page ids run from 0x0075 to 0x0079, and the two no-connection ids that follow take
     * 0x007a and 0x007b.
     */
    public static final int ntent_layout_error_page_background_color = 0x7f0c0075;
    public static final int ntent_layout_error_page_title_text_color = 0x7f0c0076;
    public static final int ntent_layout_error_page_message_text_color = 0x7f0c0077;
    public static final int ntent_layout_error_page_refresh_text_color = 0x7f0c0078;
    public static final int ntent_layout_error_page_search_text_color = 0x7f0c0079;
    public static final int ntent_layout_no_connection_background_color = 0x7f0c007a;
    public static final int ntent_layout_no_connection_body_text_color = 0x7f0c007b;
    public static final int ntent_layout_quick_start_background_color = 0x7f0c007c;
    public static final int ntent_overflow_menu_background_transparency_color = 0x7f0c007d;
    public static final int ntent_overflow_menu_background_color = 0x7f0c007e;
    public static final int ntent_overflow_scrollbar_thumb_vertical_color = 0x7f0c007f;
    public static final int ntent_row_app_menu_background_color = 0x7f0c0080;
    public static final int ntent_row_app_menu_text_color = 0x7f0c0081;
    public static final int ntent_row_bookmark_background_color = 0x7f0c0082;
    public static final int ntent_row_bookmark_name_text_color = 0x7f0c0083;
    public static final int ntent_row_bookmark_url_text_color = 0x7f0c0084;
    public static final int ntent_row_bookmark_caret_background_color = 0x7f0c0085;
    public static final int ntent_row_background_caret_folder_name_text_color = 0x7f0c0086;
    public static final int ntent_row_clear_browsing_background_color = 0x7f0c0087;
    public static final int ntent_row_clear_browsing_text_color = 0x7f0c0088;
    public static final int ntent_row_edit_text_text_color = 0x7f0c0089;
    public static final int ntent_row_edit_text_hint_text_color = 0x7f0c008a;
    public static final int ntent_row_edit_text_deselected_color = 0x7f0c008b;
    public static final int ntent_row_folder_background_color = 0x7f0c008c;
    public static final int ntent_row_folder_text_color = 0x7f0c008d;
    /**
     * Four search-history row ids, 0x008e through 0x0091, consecutive and in written order.
     */
    public static final int ntent_row_search_history_background_color = 0x7f0c008e;
    public static final int ntent_row_search_history_title_text_color = 0x7f0c008f;
    public static final int ntent_row_search_history_url_text_color = 0x7f0c0090;
    public static final int ntent_row_search_history_date_text_color = 0x7f0c0091;
    public static final int ntent_row_share_background_color = 0x7f0c0092;
    public static final int ntent_row_share_text_color = 0x7f0c0093;
    public static final int ntent_row_title_text_color = 0x7f0c0094;
    /**
     * Bottom-bar ids take 0x0095 to 0x0098. The enabled button id is one below the disabled one,
     * 0x0097 against 0x0098.
     */
    public static final int ntent_view_bottom_bar_view_trash_background_color = 0x7f0c0095;
    public static final int ntent_view_bottom_bar_view_navigation_background_color = 0x7f0c0096;
    public static final int ntent_view_bottom_bar_button_enabled_color = 0x7f0c0097;
    public static final int ntent_view_bottom_bar_button_disabled_color = 0x7f0c0098;
    public static final int ntent_view_clear_browsing_footer_background_color = 0x7f0c0099;
    public static final int ntent_view_clear_browsing_footer_divider_color = 0x7f0c009a;
    public static final int ntent_view_clear_browsing_footer_cancel_text_color = 0x7f0c009b;
    public static final int ntent_view_clear_browsing_footer_clear_text_enabled_color = 0x7f0c009c;
    public static final int ntent_view_clear_browsing_footer_clear_text_disabled_color = 0x7f0c009d;
    public static final int ntent_view_clear_browsing_header_background_color = 0x7f0c009e;
    public static final int ntent_view_clear_browsing_header_title_text_color = 0x7f0c009f;
    public static final int ntent_view_clear_browsing_header_branded_divider_color = 0x7f0c00a0;
    public static final int ntent_view_history_suggestion_item_background_color = 0x7f0c00a1;
    public static final int ntent_view_history_suggestion_item_divider_color = 0x7f0c00a2;
    public static final int ntent_view_history_suggestion_item_text_color = 0x7f0c00a3;
    public static final int ntent_view_quick_start_item_text_color = 0x7f0c00a4;
    public static final int ntent_view_quick_start_item_unknown_color = 0x7f0c00a5;
    /**
     * The five setting_boolean ids run from 0x00a6 to 0x00aa without gaps.
     */
    public static final int ntent_view_setting_boolean_background_color = 0x7f0c00a6;
    public static final int ntent_view_setting_boolean_text_color = 0x7f0c00a7;
    public static final int ntent_view_setting_boolean_description_background_color = 0x7f0c00a8;
    public static final int ntent_view_setting_boolean_description_title_text_color = 0x7f0c00a9;
    public static final int ntent_view_setting_boolean_description_text_color = 0x7f0c00aa;
    public static final int ntent_view_suggestion_item_search_background_color = 0x7f0c00ab;
    public static final int ntent_view_suggestion_item_search_divider_color = 0x7f0c00ac;
    public static final int ntent_view_suggestion_item_search_text_color = 0x7f0c00ad;
    public static final int ntent_view_title_background_color = 0x7f0c00ae;
    public static final int ntent_view_title_text_color = 0x7f0c00af;
    /**
     * The order breaks again after the cursor color at 0x00b0. The six onboarding gradients take
     * 0x00b3 through 0x00b8, while the progress bar and omnibar search text ids declared after
     * them take 0x00b1 and 0x00b2.
     */
    public static final int ntent_edit_text_cursor_color = 0x7f0c00b0;
    public static final int ntent_onboarding_gradient_1 = 0x7f0c00b3;
    public static final int ntent_onboarding_gradient_2 = 0x7f0c00b4;
    public static final int ntent_onboarding_gradient_3 = 0x7f0c00b5;
    public static final int ntent_onboarding_gradient_4 = 0x7f0c00b6;
    public static final int ntent_onboarding_gradient_5 = 0x7f0c00b7;
    public static final int ntent_onboarding_gradient_6 = 0x7f0c00b8;
    public static final int ntent_view_progress_bar_color = 0x7f0c00b1;
    public static final int ntent_widget_omnibar_search_text_color = 0x7f0c00b2;
    /**
     * From default_text_color at 0x00b9 through url_emphasis_light_default_text at 0x00d8,
     * thirty-two constants are numbered in exactly the order written.
     */
    public static final int default_text_color = 0x7f0c00b9;
    public static final int default_primary_color = 0x7f0c00ba;
    public static final int light_normal_color = 0x7f0c00bb;
    public static final int light_active_color = 0x7f0c00bc;
    public static final int input_underline_color = 0x7f0c00bd;
    public static final int input_underline_error_color = 0x7f0c00be;
    public static final int explanation_text_color = 0x7f0c00bf;
    public static final int text_highlight_color = 0x7f0c00c0;
    public static final int dark_action_bar_color = 0x7f0c00c1;
    public static final int infobar_accent_blue = 0x7f0c00c2;
    public static final int infobar_descriptive_text_color = 0x7f0c00c3;
    public static final int snackbar_background_color = 0x7f0c00c4;
    public static final int tab_switcher_background = 0x7f0c00c5;
    public static final int accessibility_tab_switcher_list_item = 0x7f0c00c6;
    public static final int accessibility_close_undo_text = 0x7f0c00c7;
    public static final int tab_back = 0x7f0c00c8;
    public static final int tab_back_incognito = 0x7f0c00c9;
    public static final int app_banner_install_button_bg = 0x7f0c00ca;
    public static final int connection_info_popup_reset_cert_decisions_button = 0x7f0c00cb;
    public static final int connection_info_popup_text = 0x7f0c00cc;
    public static final int website_settings_popup_text = 0x7f0c00cd;
    public static final int website_settings_popup_text_link = 0x7f0c00ce;
    /**
     * In this run, each light variant is one above its plain counterpart: non_emphasized 0x00d3
     * and 0x00d4, domain_and_registry 0x00d5 and 0x00d6, default 0x00d7 and 0x00d8. That relation
     * holds only in this run.
     */
    public static final int url_emphasis_start_scheme_security_warning = 0x7f0c00cf;
    public static final int url_emphasis_start_scheme_security_error = 0x7f0c00d0;
    public static final int url_emphasis_start_scheme_ev_secure = 0x7f0c00d1;
    public static final int url_emphasis_start_scheme_secure = 0x7f0c00d2;
    public static final int url_emphasis_non_emphasized_text = 0x7f0c00d3;
    public static final int url_emphasis_light_non_emphasized_text = 0x7f0c00d4;
    public static final int url_emphasis_domain_and_registry = 0x7f0c00d5;
    public static final int url_emphasis_light_domain_and_registry = 0x7f0c00d6;
    public static final int url_emphasis_default_text = 0x7f0c00d7;
    public static final int url_emphasis_light_default_text = 0x7f0c00d8;
    /**
     * The blocks from here step downward rather than upward. fre_ takes 0x00e6 to 0x00e8, sad_tab_
     * 0x00e9 and 0x00ea, data_reduction_ 0x00df to 0x00e1, and so on down to distilled_page_prefs_
     * at 0x00d9. Within fre_, the title id 0x00e8 is declared before the two text ids that precede
     * it numerically.
     */
    public static final int fre_title_color = 0x7f0c00e8;
    public static final int fre_text_color = 0x7f0c00e6;
    public static final int fre_light_text_color = 0x7f0c00e7;
    public static final int sad_tab_header_text_color = 0x7f0c00e9;
    public static final int sad_tab_body_text_color = 0x7f0c00ea;
    public static final int data_reduction_chart_background_color = 0x7f0c00e1;
    public static final int data_reduction_compressed_color = 0x7f0c00df;
    public static final int data_reduction_original_color = 0x7f0c00e0;
    public static final int expandable_group_dark_gray = 0x7f0c00de;
    public static final int pref_accent_color = 0x7f0c00dd;
    public static final int password_generation_divider_color = 0x7f0c00db;
    public static final int password_generation_link_text_color = 0x7f0c00dc;
    public static final int distilled_page_prefs_selected = 0x7f0c00d9;
    public static final int distilled_page_prefs_unselected = 0x7f0c00da;
    /**
     * Another descending sequence starts with reader_mode_header_bg at 0x010c and
     * light_background_color at 0x010b. The find_in_page ids, 0x0106 to 0x010a, and the
     * find_result_bar ids, 0x0100 to 0x0105, come below them.
     */
    public static final int reader_mode_header_bg = 0x7f0c010c;
    public static final int light_background_color = 0x7f0c010b;
    public static final int find_in_page_query_color = 0x7f0c0106;
    public static final int find_in_page_query_white_color = 0x7f0c0107;
    public static final int find_in_page_results_status_color = 0x7f0c0108;
    public static final int find_in_page_results_status_white_color = 0x7f0c0109;
    public static final int find_in_page_failed_results_status_color = 0x7f0c010a;
    public static final int find_result_bar_background_color = 0x7f0c0100;
    public static final int find_result_bar_background_border_color = 0x7f0c0101;
    public static final int find_result_bar_result_color = 0x7f0c0102;
    public static final int find_result_bar_result_border_color = 0x7f0c0103;
    public static final int find_result_bar_active_color = 0x7f0c0104;
    public static final int find_result_bar_active_border_color = 0x7f0c0105;
    /**
     * The four compositor ids, 0x00e2 to 0x00e5, fill the hole between
     * data_reduction_chart_background_color at 0x00e1 and fre_text_color at 0x00e6. Each incognito
     * variant is one above its plain counterpart.
     */
    public static final int compositor_tab_title_bar_text = 0x7f0c00e2;
    public static final int compositor_tab_title_bar_text_incognito = 0x7f0c00e3;
    public static final int compositor_tab_title_bar_shadow = 0x7f0c00e4;
    public static final int compositor_tab_title_bar_shadow_incognito = 0x7f0c00e5;
    /**
     * The progress bar, incognito and locationbar ids take 0x00f9 through 0x00ff consecutively.
     */
    public static final int progress_bar_foreground = 0x7f0c00f9;
    public static final int progress_bar_foreground_white = 0x7f0c00fa;
    public static final int progress_bar_background = 0x7f0c00fb;
    public static final int progress_bar_background_white = 0x7f0c00fc;
    public static final int incognito_primary_color = 0x7f0c00fd;
    public static final int locationbar_light_hint_text = 0x7f0c00fe;
    public static final int locationbar_light_selection_color = 0x7f0c00ff;
    /**
     * Three ids, 0x00f6 to 0x00f8, sit just below the progress bar block.
     */
    public static final int illustration_background_color = 0x7f0c00f6;
    public static final int contextual_search_promo_text_color = 0x7f0c00f7;
    public static final int contextual_search_promo_background_color = 0x7f0c00f8;
    /**
     * The ntp_ ids take 0x00eb to 0x00f0 and the snippets_ ids take 0x00f1 to 0x00f5. Together
     * with the other blocks declared from the fre_ constants to here, the fifty-two constants
     * cover 0x00d9 through 0x010c exactly.
     */
    public static final int ntp_bg = 0x7f0c00eb;
    public static final int ntp_bg_incognito = 0x7f0c00ec;
    public static final int ntp_list_item_text = 0x7f0c00ed;
    public static final int ntp_list_header_text = 0x7f0c00ee;
    public static final int ntp_list_header_subtext = 0x7f0c00ef;
    public static final int ntp_list_header_subtext_active = 0x7f0c00f0;
    public static final int snippets_publisher_name_color = 0x7f0c00f1;
    public static final int snippets_text_color = 0x7f0c00f2;
    public static final int snippets_list_header_text_color = 0x7f0c00f3;
    public static final int snippets_headline_text_color = 0x7f0c00f4;
    public static final int snippets_read_more_link_color = 0x7f0c00f5;
    /**
     * webapp_ and enhanced_bookmark_ ids run from 0x010d to 0x0117 in order. The next value,
     * 0x0118, belongs to opt_out_text_color, declared after the cast id below.
     */
    public static final int webapp_default_bg = 0x7f0c010d;
    public static final int webapp_splash_title_light = 0x7f0c010e;
    public static final int webapp_url_bar_bg = 0x7f0c010f;
    public static final int webapp_url_bar_separator = 0x7f0c0110;
    public static final int enhanced_bookmark_detail_text = 0x7f0c0111;
    public static final int enhanced_bookmark_detail_section = 0x7f0c0112;
    public static final int enhanced_bookmark_app_bar_shadow_color = 0x7f0c0113;
    public static final int enhanced_bookmark_drawer_selected_background_color = 0x7f0c0114;
    public static final int enhanced_bookmark_list_item_highlight_color = 0x7f0c0115;
    public static final int enhanced_bookmark_icon_background_color = 0x7f0c0116;
    public static final int enhanced_bookmark_appbar_background = 0x7f0c0117;
    /**
     * media_session through cast_media_controller take 0x0119 to 0x0120, continuing one past the
     * gap left for opt_out_text_color.
     */
    public static final int media_session_icon_color = 0x7f0c0119;
    public static final int smart_lock_auto_signin_snackbar_background_color = 0x7f0c011a;
    public static final int physical_web_header_color = 0x7f0c011b;
    public static final int physical_web_url_color = 0x7f0c011c;
    public static final int physical_web_url_description_color = 0x7f0c011d;
    public static final int physical_web_logo_gray_tint = 0x7f0c011e;
    public static final int bottom_bar_shadow_color = 0x7f0c011f;
    public static final int cast_media_controller_text = 0x7f0c0120;
    /**
     * Declared last in its group but numbered 0x0118, between enhanced_bookmark_appbar_background
     * at 0x0117 and media_session_icon_color at 0x0119.
     */
    public static final int opt_out_text_color = 0x7f0c0118;
    /**
     * In each sign-in set the dark states come before the light ones, in the order default,
     * pressed, disabled, focused. Each light id is therefore its dark id plus four: for example,
     * plus dark_default is 0x0121 and light_default is 0x0125. The splitter at 0x0129 separates
     * the plus set from the google set.
     */
    public static final int common_plus_signin_btn_text_dark_default = 0x7f0c0121;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c0122;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c0123;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c0124;
    public static final int common_plus_signin_btn_text_light_default = 0x7f0c0125;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c0126;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c0127;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f0c0128;
    public static final int common_action_bar_splitter = 0x7f0c0129;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0c012a;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c012b;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c012c;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0c012d;
    public static final int common_google_signin_btn_text_light_default = 0x7f0c012e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0c012f;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0130;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0c0131;
    /**
     * The thirteen wallet_ ids run from 0x0132 to 0x013e with no gaps.
     */
    public static final int wallet_bright_foreground_holo_dark = 0x7f0c0132;
    public static final int wallet_dim_foreground_holo_dark = 0x7f0c0133;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f0c0134;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f0c0135;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f0c0136;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f0c0137;
    public static final int wallet_bright_foreground_holo_light = 0x7f0c0138;
    public static final int wallet_hint_foreground_holo_light = 0x7f0c0139;
    public static final int wallet_hint_foreground_holo_dark = 0x7f0c013a;
    public static final int wallet_highlighted_text_holo_light = 0x7f0c013b;
    public static final int wallet_highlighted_text_holo_dark = 0x7f0c013c;
    public static final int wallet_holo_blue_light = 0x7f0c013d;
    public static final int wallet_link_text_light = 0x7f0c013e;
    /**
     * The first four abc_ ids are out of order: 0x0142, then 0x0140, 0x013f and 0x0141. The
     * remaining abc_ ids jump to 0x017d through 0x0186.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0142;
    public static final int abc_search_url_text_selected = 0x7f0c0140;
    public static final int abc_search_url_text_normal = 0x7f0c013f;
    public static final int abc_search_url_text_pressed = 0x7f0c0141;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0181;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0180;
    public static final int abc_search_url_text = 0x7f0c0184;
    public static final int abc_secondary_text_material_light = 0x7f0c0186;
    public static final int abc_secondary_text_material_dark = 0x7f0c0185;
    public static final int abc_primary_text_material_light = 0x7f0c0183;
    public static final int abc_primary_text_material_dark = 0x7f0c0182;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c017e;
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c017d;
    public static final int abc_color_highlight_material = 0x7f0c017f;
    /**
     * The light id is not a fixed offset from the dark id. Often it is one above, as with
     * background_material 0x0146 against 0x0145. accent_material reverses this, 0x014f against
     * 0x0150, and the text_default and text_disabled pairs interleave light and dark two apart.
     */
    public static final int background_floating_material_light = 0x7f0c0148;
    public static final int background_floating_material_dark = 0x7f0c0147;
    public static final int background_material_light = 0x7f0c0146;
    public static final int background_material_dark = 0x7f0c0145;
    public static final int foreground_material_light = 0x7f0c0144;
    public static final int foreground_material_dark = 0x7f0c0143;
    public static final int primary_dark_material_light = 0x7f0c014c;
    public static final int primary_dark_material_dark = 0x7f0c014b;
    public static final int primary_material_light = 0x7f0c014a;
    public static final int primary_material_dark = 0x7f0c0149;
    public static final int ripple_material_light = 0x7f0c014e;
    public static final int ripple_material_dark = 0x7f0c014d;
    public static final int accent_material_light = 0x7f0c014f;
    public static final int accent_material_dark = 0x7f0c0150;
    public static final int button_material_light = 0x7f0c0152;
    public static final int button_material_dark = 0x7f0c0151;
    public static final int switch_thumb_normal_material_light = 0x7f0c0154;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0153;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0156;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0155;
    public static final int bright_foreground_material_light = 0x7f0c0158;
    public static final int bright_foreground_material_dark = 0x7f0c0157;
    public static final int bright_foreground_inverse_material_light = 0x7f0c015c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c015b;
    public static final int bright_foreground_disabled_material_light = 0x7f0c015a;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0159;
    public static final int hint_foreground_material_light = 0x7f0c0162;
    public static final int hint_foreground_material_dark = 0x7f0c0161;
    public static final int dim_foreground_material_light = 0x7f0c015e;
    public static final int dim_foreground_material_dark = 0x7f0c015d;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0160;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c015f;
    public static final int highlighted_text_material_light = 0x7f0c0164;
    public static final int highlighted_text_material_dark = 0x7f0c0163;
    public static final int primary_text_default_material_light = 0x7f0c0165;
    public static final int secondary_text_default_material_light = 0x7f0c0166;
    public static final int primary_text_default_material_dark = 0x7f0c0167;
    public static final int secondary_text_default_material_dark = 0x7f0c0168;
    public static final int primary_text_disabled_material_light = 0x7f0c0169;
    public static final int secondary_text_disabled_material_light = 0x7f0c016a;
    public static final int primary_text_disabled_material_dark = 0x7f0c016b;
    public static final int secondary_text_disabled_material_dark = 0x7f0c016c;
    /**
     * These twelve material_ ids occupy 0x016d to 0x0178. material_grey_600 at 0x0170 is declared
     * first, while 900, 850 and 800 at 0x016d to 0x016f come after the teal and blue-grey entries.
     */
    public static final int material_grey_600 = 0x7f0c0170;
    public static final int material_grey_300 = 0x7f0c0171;
    public static final int material_grey_100 = 0x7f0c0172;
    public static final int material_grey_50 = 0x7f0c0173;
    public static final int material_deep_teal_200 = 0x7f0c0174;
    public static final int material_deep_teal_500 = 0x7f0c0175;
    public static final int material_blue_grey_800 = 0x7f0c0176;
    public static final int material_blue_grey_900 = 0x7f0c0177;
    public static final int material_blue_grey_950 = 0x7f0c0178;
    public static final int material_grey_900 = 0x7f0c016d;
    public static final int material_grey_850 = 0x7f0c016e;
    public static final int material_grey_800 = 0x7f0c016f;
    /**
     * The dropdown and color picker ids fill 0x0179 to 0x017c, declared in the order 0x017c,
     * 0x017b, 0x0179, 0x017a.
     */
    public static final int dropdown_dark_divider_color = 0x7f0c017c;
    public static final int dropdown_divider_color = 0x7f0c017b;
    public static final int color_picker_border_color = 0x7f0c0179;
    public static final int color_picker_background_color = 0x7f0c017a;
    /**
     * The last constants run from 0x0187 up to 0x0194, with 0x0190 held by snackbar_button_color
     * at the end.
     */
    public static final int blue_mode_tint = 0x7f0c0187;
    /**
     * This is 0x0188, an id separate from the four state-suffixed
     * common_google_signin_btn_text_dark_ constants at 0x012a to 0x012d. Sharing a name prefix
     * does not mean sharing a value, and the same applies to the three names that follow.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0c0188;
    public static final int common_google_signin_btn_text_light = 0x7f0c0189;
    public static final int common_plus_signin_btn_text_dark = 0x7f0c018a;
    public static final int common_plus_signin_btn_text_light = 0x7f0c018b;
    public static final int dark_mode_tint = 0x7f0c018c;
    public static final int eb_drawer_text_color = 0x7f0c018d;
    public static final int float_label = 0x7f0c018e;
    public static final int light_mode_tint = 0x7f0c018f;
    public static final int switch_thumb_material_dark = 0x7f0c0191;
    public static final int switch_thumb_material_light = 0x7f0c0192;
    public static final int wallet_primary_text_holo_light = 0x7f0c0193;
    /**
     * The highest value in the class: 0x7f0c0194, which is 2131492864 plus 404, or 2131493268 in
     * decimal.
     */
    public static final int wallet_secondary_text_holo_dark = 0x7f0c0194;
    /**
     * Declared last but numbered 0x0190, between light_mode_tint at 0x018f and
     * switch_thumb_material_dark at 0x0191.
     */
    public static final int snackbar_button_color = 0x7f0c0190;
}
