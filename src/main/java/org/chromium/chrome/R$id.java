/*
 * Maps about seven hundred names, three of them upper-case, to fixed int values in package
 * org.chromium.chrome, and does nothing beyond holding them. The fields are of two kinds. Most in
 * the first half carry a literal in their declaration and are compile-time constants. The rest are
 * declared blank and get their values in the single static initializer at the end, which assigns
 * them in the order they are declared. Callers only read the fields. The public constructor makes
 * an instance with no state of its own, since every field is static.
 */
package org.chromium.chrome;

/**
 * Marked final, so it cannot be subclassed. Every field is public static final, so any class can
 * read the values by name and none can reassign them once class initialization has finished.
 */
public final class R$id {

    /**
     * Blank final: it holds no value until the static initializer stores 2131624368 into it. A
     * read from another class compiles to a run-time field load. That load starts initialization
     * of this class if it has not happened yet, so the caller always gets the value held here at
     * run time.
     */
    public static final int action_bar_black_background;

    /**
     * Gets 2131624217 in the static initializer, one above url_bar at 2131624216 and one below
     * menu_button at 2131624218. The toolbar-area names in this region sit on consecutive values,
     * from control_container at 2131624203 up to progress at 2131624219.
     */
    public static final int action_button;

    public static final int add_to_homescreen_id;

    public static final int address_edit_text;

    public static final int all_bookmarks_menu_id;

    public static final int app_shortcut;

    /**
     * The four article_ fields take the consecutive values 2131624440 to 2131624443, in the order
     * thumbnail, headline, publisher, snippet. They sit between snippets_card_view at 2131624439
     * and read_more_link at 2131624444, so alphabetical declaration order does not match numeric
     * order.
     */
    public static final int article_headline;

    public static final int article_publisher;

    public static final int article_snippet;

    public static final int article_thumbnail;

    /**
     * autofill_credit_card_cancel, delete and save get 2131624146, 2131624145 and 2131624147.
     * Delete is numerically below cancel even though cancel is declared first, so the position of
     * a field in the class tells nothing about its value.
     */
    public static final int autofill_credit_card_cancel;

    public static final int autofill_credit_card_delete;

    /**
     * The month and year spinners get 2131624143 and 2131624144. That places them directly after
     * credit_card_number_edit at 2131624142 and directly before the delete value 2131624145,
     * inside one unbroken run that starts at controls_container with 2131624122.
     */
    public static final int autofill_credit_card_editor_month_spinner;

    public static final int autofill_credit_card_editor_year_spinner;

    public static final int autofill_credit_card_save;

    /**
     * The autofill_profile_ fields follow the credit card run. widget_root gets 2131624151, and
     * the phone and email label and edit fields fill 2131624152 to 2131624155. Delete, cancel and
     * save then take 2131624156, 2131624157 and 2131624158.
     */
    public static final int autofill_profile_cancel;

    public static final int autofill_profile_delete;

    public static final int autofill_profile_save;

    public static final int autofill_profile_widget_root;

    /**
     * back_button gets 2131624705, with forward_button at 2131624706 and refresh_button at
     * 2131624707. new_tab_button, home_button and location_bar take 2131624699, 2131624700 and
     * 2131624701 just below.
     */
    public static final int back_button;

    public static final int body;

    public static final int body_container;

    /**
     * Opens a run from 2131624106 to ok at 2131624117. In between come title_divider,
     * bookmark_fields, the title label and input, the url label and input, the folder label and
     * select, then cancel, remove and ok, each one above the last.
     */
    public static final int bookmark_action_title;

    public static final int bookmark_button;

    public static final int bookmark_folder_select;

    public static final int bookmark_image;

    public static final int bookmark_row;

    public static final int bookmark_this_page_id;

    public static final int bookmark_title_input;

    public static final int bookmark_url_input;

    public static final int bookmark_url_label;

    public static final int bookmarks_button;

    public static final int bookmarks_empty_view;

    public static final int bookmarks_list;

    /**
     * bottombar gets 2131624210, while bottombar_shadow and bottombar_stub get 2131624364 and
     * 2131624365. Names that share a prefix do not necessarily share a numeric neighbourhood.
     */
    public static final int bottombar;

    public static final int bottombar_shadow;

    public static final int bottombar_stub;

    /**
     * First field with its value in the declaration. A static final int initialized with a literal
     * is a constant variable in Java. Other classes compile the number 2131623975 straight into
     * their own code, and reading it does not start initialization of this class. It may also
     * serve as a switch case label. Changing the literal here reaches those callers only when they
     * are recompiled.
     */
    public static final int action_bar_activity_content = 2131623975;

    public static final int action_bar_container = 2131624075;

    public static final int action_bar_root = 2131624071;

    public static final int action_bar_spinner = 2131623974;

    /**
     * action_bar_subtitle is 2131624045, one above action_bar_title at 2131624044, and
     * action_mode_close_button follows at 2131624046.
     */
    public static final int action_bar_subtitle = 2131624045;

    public static final int action_bar_title = 2131624044;

    public static final int action_context_bar = 2131624077;

    public static final int action_menu_divider = 2131623977;

    public static final int action_menu_presenter = 2131623978;

    public static final int action_mode_bar = 2131624073;

    public static final int action_mode_bar_stub = 2131624072;

    public static final int action_mode_close_button = 2131624046;

    public static final int activity_chooser_view_content = 2131624047;

    /**
     * adjust_height and adjust_width are 2131623988 and 2131623989. They sit in a literal run that
     * starts at icon_only with 2131623982 and runs up to test at 2131624000.
     */
    public static final int adjust_height = 2131623988;

    public static final int adjust_width = 2131623989;

    public static final int alertTitle = 2131624059;

    /**
     * always, collapseActionView, ifRoom, never and withText take 2131624036 through 2131624040 in
     * alphabetical order. beginning, end and middle continue the run at 2131624041, 2131624042 and
     * 2131624043.
     */
    public static final int always = 2131624036;

    public static final int android_pay = 2131624021;

    public static final int android_pay_dark = 2131624012;

    public static final int android_pay_light = 2131624013;

    public static final int android_pay_light_with_border = 2131624014;

    /**
     * arrow_image is 2131624715, in a run where top_view is 2131624713, icon_view 2131624714,
     * main_text 2131624716, sub_text 2131624717 and icon_frame 2131624718.
     */
    public static final int arrow_image = 2131624715;

    public static final int auto = 2131623985;

    public static final int autofill_keyboard_accessory_item_label = 2131624148;

    public static final int autofill_keyboard_accessory_item_sublabel = 2131624149;

    public static final int background_drawable = 2131623940;

    public static final int beginning = 2131624041;

    public static final int book_now = 2131624005;

    public static final int bookmark_fields = 2131624108;

    public static final int bookmark_folder_label = 2131624113;

    public static final int bookmark_title_label = 2131624109;

    public static final int bookmarks_content = 2131624165;

    public static final int buttonPanel = 2131624054;

    public static final int buyButton = 2131624001;

    public static final int buy_now = 2131624006;

    public static final int buy_with = 2131624007;

    public static final int buy_with_google = 2131624008;

    public static final int cancel_action = 2131624447;

    public static final int cast_controller_media_route_button = 2131624170;

    public static final int cast_frame_layout = 2131624296;

    public static final int cast_notification_id = 2131623971;

    public static final int checkbox = 2131624068;

    public static final int choose_folder_title = 2131624684;

    public static final int chronometer = 2131624452;

    public static final int classic = 2131624015;

    /**
     * A blank final among literal neighbours: its value 2131624795 arrives only in the static
     * initializer, so it is not a constant expression. Unlike classic just above it, it cannot be
     * a switch case label. Giving it a literal in the declaration would change that, and callers
     * would then compile the number into their own code.
     */
    public static final int close_all_incognito_tabs_menu_id;

    public static final int close_all_tabs_menu_id;

    public static final int close_menu_id;

    public static final int collapseActionView = 2131624037;

    public static final int color_button_swatch = 2131624745;

    /**
     * The color picker names fill 2131624171 to 2131624179, all with literals. Each border name
     * sits one below the view it pairs with by name: gradient_border is 2131624171 and gradient
     * 2131624172, more_colors_button_border 2131624176 and more_colors_button 2131624177,
     * selected_color_view_border 2131624178 and selected_color_view 2131624179.
     */
    public static final int color_picker_advanced = 2131624174;

    public static final int color_picker_simple = 2131624175;

    public static final int compressed_series = 2131623969;

    /**
     * confirm_oma_download is 2131624180. The oma_download_ name, vendor, size, type and
     * description fields follow at 2131624181 through 2131624185, and confirmMessage closes the
     * run at 2131624186. Those followers are blank finals, while this one is a literal.
     */
    public static final int confirm_oma_download = 2131624180;

    public static final int contentPanel = 2131624060;

    /**
     * Blank, with 2131624191 assigned later. It starts a contextual search run that ends at
     * contextual_search_term with 2131624202. Only peek_promo_new and peek_promo_text, at
     * 2131624199 and 2131624200, are literals inside that run, so the two kinds of field can share
     * one numeric block.
     */
    public static final int contextual_search_context_view;

    public static final int contextual_search_peek_promo_new = 2131624199;

    public static final int contextual_search_peek_promo_text = 2131624200;

    public static final int control_spinner_drop_down = 2131624338;

    public static final int custom = 2131624066;

    public static final int customPanel = 2131624065;

    public static final int dark = 2131623986;

    /**
     * data_reduction_promo_buttons is 2131624224, inside a data reduction run from promo_scroll at
     * 2131624220 to data_use_checkbox at 2131624236. Three of its names carry literals and the
     * others are assigned in the static initializer.
     */
    public static final int data_reduction_promo_buttons = 2131624224;

    public static final int data_reduction_promo_scroll = 2131624220;

    public static final int data_reduction_stats_container = 2131624227;

    /**
     * date_picker and time_picker are 2131624237 and 2131624238. date_time_suggestion, its value
     * and its label follow at 2131624239, 2131624240 and 2131624241, so the value name sits below
     * the label name.
     */
    public static final int date_picker = 2131624237;

    public static final int date_time_suggestion = 2131624239;

    public static final int date_time_suggestion_label = 2131624241;

    public static final int date_time_suggestion_value = 2131624240;

    public static final int decor_content_parent = 2131624074;

    public static final int default_activity_button = 2131624050;

    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo take 2131624025 through
     * 2131624030 in that order, just after listMode at 2131624023 and tabMode at 2131624024.
     */
    public static final int disableHome = 2131624025;

    public static final int dropdown_icon = 2131624252;

    public static final int dropdown_label = 2131624250;

    public static final int dropdown_label_wrapper = 2131624249;

    public static final int dropdown_popup_window = 2131623981;

    public static final int dropdown_sublabel = 2131624251;

    /**
     * eb_page is 2131623941, far below the other eb_ names, which sit between eb_folder_list at
     * 2131624261 and eb_search_empty_view at 2131624290. The prefix does not predict the range.
     */
    public static final int eb_page = 2131623941;

    public static final int edit_query = 2131624078;

    public static final int empty_container = 2131624291;

    public static final int end = 2131624042;

    public static final int end_padder = 2131624456;

    public static final int expand_activities_button = 2131624048;

    public static final int expanded_menu = 2131624067;

    public static final int features = 2131624735;

    public static final int ffwd = 2131624375;

    /**
     * The find bar names are consecutive: find_query 2131624300, find_status 2131624301, this
     * separator 2131624302, find_prev_button 2131624303, find_next_button 2131624304 and
     * close_find_button 2131624305.
     */
    public static final int find_separator = 2131624302;

    public static final int find_toolbar = 2131624208;

    public static final int float_label_layout = 2131624656;

    /**
     * Blank, and assigned 2131623966, inside the low block from 2131623936 to 2131623973. That
     * block mixes both kinds: fre_pager at 2131623943 is blank, while background_drawable at
     * 2131623940 is a literal.
     */
    public static final int focus_url_bar;

    public static final int footer_divider = 2131624726;

    public static final int foreground_drawable = 2131623942;

    public static final int fre_pager;

    public static final int fre_spinner_text = 2131624321;

    public static final int google_wallet_classic = 2131624016;

    public static final int google_wallet_grayscale = 2131624017;

    public static final int google_wallet_monochrome = 2131624018;

    public static final int gradient = 2131624172;

    public static final int gradient_border = 2131624171;

    public static final int grayscale = 2131624019;

    public static final int holo_dark = 2131623995;

    public static final int holo_light = 2131623996;

    public static final int home = 2131623972;

    public static final int homeAsUp = 2131624026;

    /**
     * hour, minute, second_colon, second, second_dot, milli and ampm take 2131624409 to 2131624415
     * in display order rather than alphabetical order, and hour comes right after the last mr_
     * value, 2131624408.
     */
    public static final int hour = 2131624409;

    public static final int hybrid = 2131623991;

    public static final int icon_frame = 2131624718;

    public static final int icon_only = 2131623982;

    public static final int icon_view = 2131624714;

    public static final int ifRoom = 2131624038;

    public static final int image = 2131624049;

    public static final int incognito_tabs_button;

    /**
     * A literal at 2131623953 between infobar_close_button at 2131623952 and infobar_message at
     * 2131623954, both of which are blank. Code that switches over these three can use only this
     * one as a case label.
     */
    public static final int infobar_extra_check = 2131623953;

    public static final int instructions_container = 2131624121;

    public static final int item_touch_helper_previous_elevation = 2131623968;

    public static final int items;

    public static final int light = 2131623987;

    public static final int line1 = 2131624451;

    public static final int line3 = 2131624454;

    public static final int listMode = 2131624023;

    public static final int list_item_frame = 2131624096;

    public static final int logo_only = 2131624011;

    public static final int main_text = 2131624716;

    public static final int match_parent = 2131624003;

    public static final int media_actions = 2131624449;

    public static final int mediacontroller_progress_bar = 2131624379;

    public static final int mediacontroller_progress_container = 2131624377;

    public static final int milli = 2131624414;

    public static final int middle = 2131624043;

    public static final int minute = 2131624410;

    public static final int monochrome = 2131624020;

    public static final int more_colors_button = 2131624177;

    public static final int more_colors_button_border = 2131624176;

    public static final int most_visited_placeholder = 2131624429;

    /**
     * The 23 mr_ fields fill every value from 2131624386 to 2131624408, all with literals. The run
     * is bounded by most_visited_title at 2131624385 and hour at 2131624409.
     */
    public static final int mr_art = 2131624397;

    public static final int mr_chooser_list = 2131624386;

    public static final int mr_chooser_route_desc = 2131624389;

    public static final int mr_chooser_route_icon = 2131624387;

    public static final int mr_chooser_route_name = 2131624388;

    public static final int mr_close = 2131624394;

    public static final int mr_control_divider = 2131624400;

    public static final int mr_control_play_pause = 2131624405;

    public static final int mr_control_subtitle = 2131624407;

    public static final int mr_control_title = 2131624406;

    public static final int mr_custom_control = 2131624395;

    public static final int mr_default_control = 2131624396;

    public static final int mr_dialog_area = 2131624391;

    public static final int mr_expandable_area = 2131624390;

    public static final int mr_group_expand_collapse = 2131624408;

    public static final int mr_media_main_control = 2131624398;

    public static final int mr_name = 2131624393;

    public static final int mr_playback_control = 2131624399;

    public static final int mr_title_bar = 2131624392;

    public static final int mr_volume_control = 2131624401;

    public static final int mr_volume_group_list = 2131624402;

    public static final int mr_volume_item_icon = 2131624403;

    public static final int mr_volume_slider = 2131624404;

    /**
     * multiply, screen, src_atop, src_in and src_over take 2131624031 through 2131624035, between
     * useLogo at 2131624030 and always at 2131624036.
     */
    public static final int multiply = 2131624031;

    public static final int name = 2131624262;

    public static final int never = 2131624039;

    public static final int new_tab_menu_id;

    public static final int next = 2131624376;

    public static final int none = 2131623990;

    public static final int normal = 2131623992;

    /**
     * Blank and assigned 2131624417, one above ntp_scrollview at 2131624416. The run continuing
     * through snippets_list_header at 2131624445 mixes blank fields with literals such as
     * most_visited_placeholder and snippets_card_view.
     */
    public static final int ntp_content;

    public static final int ntp_scrollview;

    public static final int open_history_menu_id;

    public static final int open_in_browser_id;

    public static final int opt_out_promo_stub;

    public static final int opt_out_text;

    public static final int origin;

    public static final int origin_settings_icon;

    /**
     * original_series is 2131623970, one above compressed_series at 2131623969, with
     * item_touch_helper_previous_elevation at 2131623968 and cast_notification_id at 2131623971 on
     * either side.
     */
    public static final int original_series = 2131623970;

    public static final int parentPanel = 2131624056;

    public static final int password_generation_divider = 2131624642;

    public static final int password_generation_icon = 2131624639;

    public static final int password_label = 2131624332;

    public static final int pause = 2131624374;

    public static final int permission_intent_override;

    public static final int permission_type;

    public static final int pickers = 2131624708;

    public static final int position_in_year = 2131624709;

    /**
     * prev, rew, pause, ffwd and next take 2131624372 to 2131624376.
     * mediacontroller_progress_container, time_current, mediacontroller_progress_bar and time
     * continue at 2131624377 through 2131624380.
     */
    public static final int prev = 2131624372;

    public static final int production = 2131623997;

    /**
     * Blank with 2131624219, whereas progress_circular and progress_horizontal are literals at
     * 2131623979 and 2131623980. Treating the three as a group in a switch is not possible with
     * this one as a case label.
     */
    public static final int progress;

    public static final int progress_circular = 2131623979;

    public static final int progress_horizontal = 2131623980;

    public static final int radio = 2131624070;

    public static final int reader_mode_prefs_id;

    public static final int reader_mode_text;

    public static final int reader_mode_text_view;

    public static final int recent_tabs_button;

    public static final int refine_view_id;

    public static final int reload_menu_id;

    public static final int reset_text;

    public static final int result_empty_switcher;

    public static final int rew = 2131624373;

    public static final int sad_tab_image = 2131624677;

    public static final int sad_tab_title = 2131624678;

    public static final int sandbox = 2131623998;

    public static final int satellite = 2131623993;

    public static final int screen = 2131624032;

    public static final int scrollIndicatorDown = 2131624064;

    public static final int scrollIndicatorUp = 2131624061;

    public static final int scrollView = 2131624062;

    public static final int search_badge = 2131624080;

    public static final int search_button = 2131624081;

    public static final int search_close_btn = 2131624086;

    public static final int search_edit_frame = 2131624082;

    public static final int search_go_btn = 2131624088;

    public static final int search_mag_icon = 2131624083;

    public static final int search_plate = 2131624084;

    public static final int search_src_text = 2131624085;

    public static final int search_voice_btn = 2131624089;

    public static final int second = 2131624412;

    public static final int second_colon = 2131624411;

    public static final int second_dot = 2131624413;

    public static final int seek_bar = 2131624173;

    /**
     * The seven select_action_menu_ literals run from select_all at 2131624797 through web_search
     * at 2131624803. They follow the blank menu run that ends with TABLET_EMPTY_MODE_MENU at
     * 2131624796, and copy_url, which is blank, comes right after at 2131624804.
     */
    public static final int select_action_menu_copy = 2131624799;

    public static final int select_action_menu_cut = 2131624798;

    public static final int select_action_menu_paste = 2131624800;

    public static final int select_action_menu_select_all = 2131624797;

    public static final int select_action_menu_share = 2131624801;

    public static final int select_action_menu_text_processing_menus = 2131624802;

    public static final int select_action_menu_web_search = 2131624803;

    public static final int select_dialog_listview = 2131624090;

    public static final int selected_color_view = 2131624179;

    public static final int selected_color_view_border = 2131624178;

    public static final int selectionDetails = 2131624002;

    public static final int shortcut = 2131624069;

    public static final int showCustom = 2131624027;

    public static final int showHome = 2131624028;

    public static final int showTitle = 2131624029;

    public static final int slide = 2131624022;

    public static final int snippets_card_view = 2131624439;

    public static final int spacer = 2131624055;

    public static final int split_action_bar = 2131623976;

    public static final int src_atop = 2131624033;

    public static final int src_in = 2131624034;

    public static final int src_over = 2131624035;

    public static final int standard = 2131623983;

    /**
     * action0, cancel_action, this field, media_actions, action_divider, line1, chronometer,
     * text2, line3, info and end_padder all carry literals. They fill 2131624446 to 2131624456 in
     * that order.
     */
    public static final int status_bar_latest_event_content = 2131624448;

    public static final int strict_sandbox = 2131623999;

    public static final int sub_text = 2131624717;

    public static final int submit_area = 2131624087;

    public static final int tabMode = 2131624024;

    public static final int tabswitcher_multiple_drawable = 2131623948;

    public static final int tabswitcher_single_drawable = 2131623949;

    public static final int terrain = 2131623994;

    public static final int test = 2131624000;

    public static final int text2 = 2131624453;

    public static final int textSpacerNoButtons = 2131624063;

    public static final int time_current = 2131624378;

    public static final int time_picker = 2131624238;

    public static final int title_divider = 2131624107;

    public static final int title_holder = 2131624683;

    public static final int title_template = 2131624058;

    public static final int topPanel = 2131624057;

    public static final int top_view = 2131624713;

    /**
     * The three translate_infobar_ fields are blank and get 2131623955, 2131623956 and 2131623957,
     * immediately after infobar_message at 2131623954.
     */
    public static final int translate_infobar_always_toggle;

    public static final int translate_infobar_source_spinner;

    public static final int translate_infobar_target_spinner;

    public static final int undo_button;

    public static final int undo_contents;

    /**
     * Blank and assigned 2131623973, one above home at 2131623972, which is a literal. Code that
     * compares against both reads one from its own constant pool and the other from this class at
     * run time.
     */
    public static final int up;

    public static final int url_action_container;

    public static final int url_bar;

    public static final int url_text;

    public static final int useLogo = 2131624030;

    public static final int username_label = 2131624331;

    public static final int webapp_splash_screen_layout = 2131624731;

    public static final int webapp_splash_space = 2131624734;

    public static final int wide = 2131623984;

    public static final int withText = 2131624040;

    public static final int wrap_content = 2131624004;

    public static final int wrapper = 2131624091;

    public static final int year = 2131624710;

    /**
     * OVERVIEW_MODE_MENU, PAGE_MENU and TABLET_EMPTY_MODE_MENU are upper-case but behave like
     * every other blank field. They get 2131624793, 2131624777 and 2131624796 and sit inside the
     * menu run from 2131624762 to 2131624796.
     */
    public static final int OVERVIEW_MODE_MENU;

    public static final int PAGE_MENU;

    public static final int TABLET_EMPTY_MODE_MENU;

    /**
     * action0, action_bar, action_divider and ampm carry literals, although they come after the
     * upper-case blank fields. From here to the end most fields are blank, with donate_with,
     * donate_with_google and info as the literal exceptions.
     */
    public static final int action0 = 2131624446;

    public static final int action_bar = 2131624076;

    public static final int action_divider = 2131624450;

    public static final int ampm = 2131624415;

    /**
     * Blank, assigned 2131624686, between new_folder_btn at 2131624685 and empty_folders at
     * 2131624687. bookmark_folder_structure and bookmarks_list_view sit elsewhere, at 2131624167
     * and 2131624168.
     */
    public static final int bookmark_folder_list;

    public static final int bookmark_folder_structure;

    public static final int bookmarks_list_view;

    public static final int button;

    public static final int button1;

    public static final int button2;

    public static final int button_bar;

    public static final int button_bar_separator;

    public static final int button_divider;

    public static final int button_four;

    public static final int button_icon;

    public static final int button_one;

    public static final int button_preference;

    public static final int button_primary;

    public static final int button_secondary;

    public static final int button_three;

    public static final int button_two;

    public static final int button_wrapper;

    public static final int buttons;

    public static final int cancel;

    public static final int card_unmask_input;

    public static final int cast_background_image;

    public static final int cast_media_controller;

    public static final int cast_screen_title;

    public static final int chart;

    public static final int close_btn;

    public static final int close_button;

    public static final int close_find_button;

    public static final int compositor_view_holder;

    public static final int confirmMessage;

    public static final int confirm_passphrase;

    public static final int connection_info_description;

    public static final int connection_info_headline;

    public static final int connection_info_icon;

    public static final int connection_info_text_layout;

    public static final int container;

    /**
     * The sixteen contextmenu_ fields are all blank and fill 2131624746 through 2131624761. The
     * three contextmenu_group_ names sit at 2131624746, 2131624754 and 2131624760, each ahead of
     * the items whose names follow them in that numeric run.
     */
    public static final int contextmenu_copy_email_address;

    public static final int contextmenu_copy_link_address;

    public static final int contextmenu_copy_link_text;

    public static final int contextmenu_group_anchor;

    public static final int contextmenu_group_image;

    public static final int contextmenu_group_video;

    public static final int contextmenu_load_images;

    public static final int contextmenu_load_original_image;

    public static final int contextmenu_open_image;

    public static final int contextmenu_open_in_incognito_tab;

    public static final int contextmenu_open_in_new_tab;

    public static final int contextmenu_save_image;

    public static final int contextmenu_save_link_as;

    public static final int contextmenu_save_video;

    public static final int contextmenu_search_by_image;

    public static final int contextmenu_share_image;

    public static final int contextual_search_got_it_button;

    public static final int contextual_search_no_thanks_button;

    public static final int contextual_search_opt_out_promo;

    public static final int contextual_search_opt_out_text;

    public static final int contextual_search_peek_promo_text_view;

    public static final int contextual_search_term;

    public static final int contextual_search_term_view;

    public static final int control_container;

    public static final int control_container_stub;

    public static final int control_icon;

    public static final int control_message;

    public static final int control_rating;

    public static final int control_secondary_message;

    public static final int control_toggle_switch;

    public static final int controls_container;

    public static final int copy_url;

    public static final int countries;

    public static final int credit_card_name_edit;

    public static final int credit_card_name_label;

    public static final int credit_card_number_edit;

    public static final int credit_card_number_label;

    public static final int cvc_hint_image;

    public static final int dark_mode;

    public static final int data_reduction_compressed_size;

    public static final int data_reduction_end_date;

    public static final int data_reduction_illustration;

    public static final int data_reduction_original_size;

    public static final int data_reduction_percent;

    public static final int data_reduction_promo_content;

    public static final int data_reduction_proxy_unreachable;

    public static final int data_reduction_start_date;

    public static final int data_use_checkbox;

    public static final int delete_button;

    public static final int description;

    public static final int device_icon;

    public static final int device_label;

    public static final int dialog_title;

    public static final int direct_share_menu_id;

    public static final int display_name;

    public static final int document_menu_badge;

    public static final int document_menu_button;

    public static final int document_menu_button_wrapper;

    /**
     * A literal at 2131624009 in a stretch of blank fields. donate_with_google follows at
     * 2131624010, and both belong to the low literal run from 2131624001 to 2131624022.
     */
    public static final int donate_with = 2131624009;

    public static final int donate_with_google = 2131624010;

    public static final int down;

    /**
     * eb_action_bar gets 2131624268. The eb_ names fill part of 2131624261 through 2131624290,
     * interleaved with other names such as name at 2131624262, down at 2131624272 and highlight at
     * 2131624283.
     */
    public static final int eb_action_bar;

    public static final int eb_content_view;

    public static final int eb_drawer_layout;

    public static final int eb_drawer_list;

    public static final int eb_empty_view;

    public static final int eb_folder_list;

    public static final int eb_history_list;

    public static final int eb_initial_loading_view;

    public static final int eb_items_container;

    public static final int eb_result_list;

    public static final int eb_search_empty_view;

    public static final int eb_search_text;

    public static final int eb_search_view;

    public static final int eb_view_switcher;

    public static final int edit_menu_id;

    public static final int email_address_edit;

    public static final int email_address_label;

    public static final int empty_container_stub;

    public static final int empty_folders;

    public static final int empty_incognito_toggle_button;

    public static final int empty_layout_button_container;

    public static final int empty_menu_button;

    public static final int empty_new_tab_button;

    public static final int enable_button;

    public static final int enable_data_saver_switch;

    public static final int enable_sync_button;

    public static final int error_message;

    public static final int expand_collapse_icon;

    public static final int expando;

    public static final int expiration_container;

    public static final int expiration_month;

    public static final int expiration_year;

    public static final int explanation;

    public static final int favicon;

    public static final int find_in_page_id;

    public static final int find_next_button;

    public static final int find_prev_button;

    public static final int find_query;

    public static final int find_status;

    public static final int find_toolbar_stub;

    public static final int find_toolbar_tablet_stub;

    public static final int folder_structure_scroll_view;

    public static final int folder_text;

    public static final int folder_title;

    public static final int font_family;

    public static final int font_size;

    public static final int font_size_percentage;

    public static final int forward_button;

    public static final int forward_menu_id;

    public static final int fre_account_layout;

    public static final int fre_account_linear_layout;

    public static final int fre_content;

    public static final int google_accounts_spinner;

    public static final int got_it_button;

    public static final int help_id;

    public static final int highlight;

    public static final int history_result_switcher;

    public static final int home_button;

    public static final int homepage_cancel;

    public static final int homepage_reset;

    public static final int homepage_save;

    public static final int homepage_url;

    public static final int homepage_url_edit;

    public static final int icon;

    public static final int icon_row_menu_id;

    public static final int image_slider;

    public static final int incognito_badge;

    /**
     * A literal at 2131624455, part of the notification run, while info_menu_id directly below it
     * is blank with 2131624764.
     */
    public static final int info = 2131624455;

    public static final int info_menu_id;

    public static final int infobar_close_button;

    public static final int infobar_message;

    public static final int instructions;

    public static final int interests_button;

    public static final int interests_list_view;

    public static final int js_modal_dialog_message;

    public static final int js_modal_dialog_prompt;

    public static final int js_modal_dialog_scroll_view;

    public static final int keyboard_accessory;

    public static final int label;

    public static final int learn_more;

    public static final int light_mode;

    public static final int link;

    public static final int list_item;

    public static final int list_view;

    public static final int load_button;

    public static final int location_bar;

    public static final int location_bar_frame_layout;

    public static final int location_bar_icon;

    public static final int media_playback_notification;

    public static final int menu_anchor_stub;

    public static final int menu_badge;

    public static final int menu_button;

    public static final int menu_button_wrapper;

    public static final int menu_id_help_general;

    public static final int menu_id_help_privacy;

    public static final int menu_id_open_in_chrome;

    public static final int menu_id_translate_help;

    public static final int menu_item_enter_anim_id;

    public static final int menu_item_icon;

    public static final int menu_item_summary;

    public static final int menu_item_text;

    public static final int mic_button;

    public static final int more;

    public static final int most_visited_icon;

    public static final int most_visited_layout;

    public static final int most_visited_layout_stub;

    public static final int most_visited_placeholder_stub;

    public static final int most_visited_title;

    public static final int navigation_button;

    public static final int nearby_urls_description;

    public static final int nearby_urls_icon;

    public static final int nearby_urls_title;

    public static final int nearby_urls_url;

    public static final int negative_button;

    public static final int new_card_link;

    public static final int new_folder_btn;

    public static final int new_incognito_tab_menu_id;

    public static final int new_tab_button;

    public static final int new_tab_incognito_message;

    public static final int next_button;

    public static final int no_retry_error_message;

    public static final int no_search_logo_spacer;

    public static final int no_thanks;

    public static final int no_thanks_button;

    public static final int normal_menu_group;

    public static final int not_found_message;

    public static final int ntp_bottom_spacer;

    public static final int ntp_middle_spacer;

    /**
     * The new tab page spacers are spread out: ntp_top_spacer 2131624418, ntp_middle_spacer
     * 2131624423, ntp_bottom_spacer 2131624431, no_search_logo_spacer 2131624432 and
     * ntp_scroll_spacer 2131624433.
     */
    public static final int ntp_scroll_spacer;

    public static final int ntp_toolbar;

    public static final int ntp_top_spacer;

    public static final int odp_listview;

    public static final int offline_badge;

    public static final int offline_page_group;

    public static final int offline_page_info_text;

    public static final int offline_page_save_remove_button;

    public static final int offline_page_size;

    public static final int ok;

    public static final int oma_download_description;

    public static final int oma_download_name;

    public static final int oma_download_size;

    public static final int oma_download_type;

    public static final int oma_download_vendor;

    public static final int omnibox_results_container;

    public static final int omnibox_results_container_stub;

    public static final int opt_out_promo;

    public static final int parent_folder;

    public static final int passphrase;

    public static final int passphrase_type_list;

    public static final int password;

    public static final int password_entry_editor_cancel;

    public static final int password_entry_editor_delete;

    public static final int password_entry_editor_name;

    public static final int password_entry_editor_url;

    /**
     * The password_generation_ fields take 2131624637 to 2131624642 in the order explanation,
     * suggestion, icon, title, password, divider. The password_entry_editor_ fields occupy
     * 2131624633 to 2131624636 just below.
     */
    public static final int password_generation_explanation;

    public static final int password_generation_password;

    public static final int password_generation_suggestion;

    public static final int password_generation_title;

    public static final int phone_number_edit;

    public static final int phone_number_label;

    /**
     * The physical_web_ fields take 2131624647 to 2131624653, after the nearby_urls_ fields at
     * 2131624643 to 2131624646. decline comes just below enable, at 2131624652 and 2131624653.
     */
    public static final int physical_web_decline;

    public static final int physical_web_empty;

    public static final int physical_web_empty_list_text;

    public static final int physical_web_enable;

    public static final int physical_web_logo;

    public static final int physical_web_swipe_refresh_widget;

    public static final int physical_web_urls_list;

    public static final int playpause;

    public static final int positive;

    public static final int positive_button;

    public static final int preference_click_target;

    public static final int preferences_id;

    public static final int preload_button;

    public static final int presentation_notification;

    public static final int preview;

    public static final int print_id;

    public static final int profile_image;

    public static final int prompt_text;

    public static final int radio_button_group;

    public static final int radiobutton;

    public static final int read_more_link;

    public static final int recent_tabs_menu_id;

    public static final int refresh_button;

    public static final int remote_notification;

    public static final int remove;

    public static final int request_desktop_site_id;

    public static final int sad_tab_message;

    public static final int sad_tab_reload_button;

    public static final int search;

    public static final int search_bar;

    public static final int search_box;

    public static final int search_box_text;

    public static final int search_menu_id;

    public static final int search_provider_logo;

    public static final int security_button;

    public static final int seekbar;

    public static final int seekbar_amount;

    public static final int selected_text;

    public static final int selection_mode_delete_menu_id;

    public static final int selection_mode_edit_menu_id;

    public static final int selection_mode_menu_group;

    public static final int selection_mode_move_menu_id;

    public static final int selection_mode_number;

    public static final int send_report_checkbox;

    public static final int sepia_mode;

    public static final int shadow;

    public static final int share_menu_id;

    public static final int share_row_menu_id;

    public static final int show_menu;

    public static final int sign_in;

    public static final int site;

    public static final int small_icon_footer;

    public static final int small_icon_overlay;

    public static final int snackbar_button;

    public static final int snackbar_message;

    public static final int snackbar_profile_image;

    public static final int snippets_card_list;

    public static final int snippets_list_header;

    public static final int spinny;

    public static final int standard_tabs_button;

    public static final int status;

    public static final int stop;

    public static final int storage_header_button;

    public static final int storage_header_message;

    public static final int store_locally_checkbox;

    public static final int store_locally_container;

    public static final int store_locally_tooltip_icon;

    public static final int summary;

    public static final int suppress_js_modal_dialogs;

    public static final int surrounding_text_end;

    public static final int switch_widget;

    public static final int tab_contents;

    public static final int tab_favicon;

    public static final int tab_switcher_button;

    public static final int tab_title;

    public static final int tabs_moved_illustration;

    public static final int terms_accept;

    public static final int text;

    public static final int text_view;

    public static final int text_wrapper;

    public static final int thumb;

    public static final int time;

    public static final int time_label;

    public static final int title;

    public static final int title_bar;

    public static final int title_text;

    public static final int title_url_container;

    public static final int toolbar;

    public static final int toolbar_buttons;

    public static final int toolbar_container;

    public static final int toolbar_shadow;

    public static final int tos_and_privacy;

    public static final int trailing_text;

    public static final int update_menu_id;

    public static final int url_container;

    public static final int url_to_load;

    public static final int usage_text;

    public static final int username;

    public static final int verification_message;

    public static final int verification_overlay;

    public static final int verification_progress_bar;

    public static final int verification_success;

    public static final int verifying;

    public static final int voice_search_button;

    public static final int webapp_splash_screen_icon;

    public static final int webapp_splash_screen_name;

    public static final int webapp_url_bar;

    /**
     * The website_settings_ fields fill 2131624737 to 2131624744, starting with url and ending
     * with permission_unavailable_message. color_button_swatch comes next at 2131624745.
     */
    public static final int website_settings_connection_message;

    public static final int website_settings_permission_icon;

    public static final int website_settings_permission_row;

    public static final int website_settings_permission_status;

    public static final int website_settings_permission_unavailable_message;

    public static final int website_settings_permissions_list;

    public static final int website_settings_site_settings_button;

    public static final int website_settings_url;

    /**
     * Last declared field, blank, and given 2131624721 at the end of the static initializer. It
     * sits between body at 2131624720 and origin at 2131624722.
     */
    public static final int work_profile_badge;

    // Assigned here rather than at declaration so the values are not inlined as compile-time constants.
    static {
        // The static initializer runs once, when the class is first initialized, for example on
        // the first read of a blank field. Each assignment stores a literal and reads no other
        // field, so the order of the statements does not change any result. Every blank final must
        // be assigned exactly once here. Adding a blank field without an assignment, or assigning
        // one twice, fails compilation.
        action_bar_black_background = 2131624368;
        action_button = 2131624217;
        add_to_homescreen_id = 2131624788;
        address_edit_text = 2131624657;
        all_bookmarks_menu_id = 2131624782;
        app_shortcut = 2131624161;
        article_headline = 2131624441;
        article_publisher = 2131624442;
        article_snippet = 2131624443;
        article_thumbnail = 2131624440;
        autofill_credit_card_cancel = 2131624146;
        autofill_credit_card_delete = 2131624145;
        autofill_credit_card_editor_month_spinner = 2131624143;
        autofill_credit_card_editor_year_spinner = 2131624144;
        autofill_credit_card_save = 2131624147;
        autofill_profile_cancel = 2131624157;
        autofill_profile_delete = 2131624156;
        autofill_profile_save = 2131624158;
        autofill_profile_widget_root = 2131624151;
        back_button = 2131624705;
        body = 2131624720;
        body_container = 2131624719;
        bookmark_action_title = 2131624106;
        bookmark_button = 2131624362;
        bookmark_folder_select = 2131624114;
        bookmark_image = 2131624280;
        bookmark_row = 2131624279;
        bookmark_this_page_id = 2131624778;
        bookmark_title_input = 2131624110;
        bookmark_url_input = 2131624112;
        bookmark_url_label = 2131624111;
        bookmarks_button = 2131624435;
        bookmarks_empty_view = 2131624169;
        bookmarks_list = 2131624160;
        bottombar = 2131624210;
        bottombar_shadow = 2131624364;
        bottombar_stub = 2131624365;
        // close_all_incognito_tabs_menu_id is one above close_all_tabs_menu_id, at 2131624795
        // against 2131624794, while close_menu_id lies lower at 2131624772.
        close_all_incognito_tabs_menu_id = 2131624795;
        close_all_tabs_menu_id = 2131624794;
        close_menu_id = 2131624772;
        contextual_search_context_view = 2131624191;
        // focus_url_bar and fre_pager take 2131623966 and 2131623943, values from the low block,
        // even though they are assigned amid fields whose values lie above 2131624000.
        focus_url_bar = 2131623966;
        fre_pager = 2131623943;
        incognito_tabs_button = 2131624095;
        items = 2131624344;
        new_tab_menu_id = 2131624780;
        ntp_content = 2131624417;
        ntp_scrollview = 2131624416;
        open_history_menu_id = 2131624784;
        open_in_browser_id = 2131624768;
        opt_out_promo_stub = 2131624424;
        opt_out_text = 2131624631;
        origin = 2131624722;
        origin_settings_icon = 2131624727;
        permission_intent_override = 2131623945;
        permission_type = 2131623946;
        progress = 2131624219;
        reader_mode_prefs_id = 2131624790;
        reader_mode_text = 2131624667;
        reader_mode_text_view = 2131624666;
        recent_tabs_button = 2131624437;
        refine_view_id = 2131623947;
        reload_menu_id = 2131624765;
        reset_text = 2131624697;
        result_empty_switcher = 2131624288;
        // These three translate_infobar_ assignments use consecutive values, so code that tests
        // for the range 2131623955 to 2131623957 would match exactly these names among the values
        // assigned in this class.
        translate_infobar_always_toggle = 2131623955;
        translate_infobar_source_spinner = 2131623956;
        translate_infobar_target_spinner = 2131623957;
        undo_button = 2131624102;
        undo_contents = 2131624101;
        up = 2131623973;
        url_action_container = 2131624356;
        url_bar = 2131624216;
        url_text = 2131624257;
        // The three upper-case fields get 2131624793, 2131624777 and 2131624796. These values
        // interleave with lower-case menu names rather than forming their own block.
        OVERVIEW_MODE_MENU = 2131624793;
        // PAGE_MENU lands at 2131624777, between selection_mode_delete_menu_id at 2131624776 and
        // bookmark_this_page_id at 2131624778.
        PAGE_MENU = 2131624777;
        TABLET_EMPTY_MODE_MENU = 2131624796;
        bookmark_folder_list = 2131624686;
        bookmark_folder_structure = 2131624167;
        bookmarks_list_view = 2131624168;
        button = 2131624698;
        button1 = 2131624655;
        button2 = 2131624654;
        button_bar = 2131624316;
        button_bar_separator = 2131624315;
        button_divider = 2131624724;
        button_four = 2131624309;
        button_icon = 2131624728;
        button_one = 2131624306;
        button_preference = 2131624658;
        button_primary = 2131623950;
        button_secondary = 2131623951;
        button_three = 2131624308;
        button_two = 2131624307;
        button_wrapper = 2131624093;
        buttons = 2131624725;
        cancel = 2131624115;
        card_unmask_input = 2131624128;
        cast_background_image = 2131624297;
        cast_media_controller = 2131624299;
        cast_screen_title = 2131624298;
        chart = 2131624234;
        close_btn = 2131624100;
        close_button = 2131624211;
        close_find_button = 2131624305;
        compositor_view_holder = 2131623936;
        confirmMessage = 2131624186;
        confirm_passphrase = 2131624694;
        connection_info_description = 2131624190;
        connection_info_headline = 2131624189;
        connection_info_icon = 2131624187;
        connection_info_text_layout = 2131624188;
        container = 2131624343;
        // The contextmenu_ values here run in the numeric order of the names' display grouping,
        // not in the alphabetical order of the statements. copy_email_address gets 2131624751
        // while copy_link_address gets 2131624750.
        contextmenu_copy_email_address = 2131624751;
        contextmenu_copy_link_address = 2131624750;
        contextmenu_copy_link_text = 2131624752;
        contextmenu_group_anchor = 2131624746;
        contextmenu_group_image = 2131624754;
        contextmenu_group_video = 2131624760;
        contextmenu_load_images = 2131624747;
        contextmenu_load_original_image = 2131624755;
        contextmenu_open_image = 2131624757;
        contextmenu_open_in_incognito_tab = 2131624749;
        contextmenu_open_in_new_tab = 2131624748;
        contextmenu_save_image = 2131624756;
        contextmenu_save_link_as = 2131624753;
        contextmenu_save_video = 2131624761;
        contextmenu_search_by_image = 2131624758;
        contextmenu_share_image = 2131624759;
        contextual_search_got_it_button = 2131624196;
        contextual_search_no_thanks_button = 2131624197;
        contextual_search_opt_out_promo = 2131624194;
        contextual_search_opt_out_text = 2131624195;
        contextual_search_peek_promo_text_view = 2131624198;
        contextual_search_term = 2131624202;
        contextual_search_term_view = 2131624201;
        control_container = 2131624203;
        control_container_stub = 2131624369;
        control_icon = 2131624334;
        control_message = 2131624335;
        control_rating = 2131624337;
        control_secondary_message = 2131624336;
        control_toggle_switch = 2131624339;
        controls_container = 2131624122;
        copy_url = 2131624804;
        countries = 2131624150;
        credit_card_name_edit = 2131624140;
        credit_card_name_label = 2131624139;
        credit_card_number_edit = 2131624142;
        credit_card_number_label = 2131624141;
        cvc_hint_image = 2131624129;
        dark_mode = 2131624244;
        data_reduction_compressed_size = 2131624232;
        data_reduction_end_date = 2131624229;
        data_reduction_illustration = 2131624222;
        data_reduction_original_size = 2131624231;
        data_reduction_percent = 2131624230;
        data_reduction_promo_content = 2131624221;
        data_reduction_proxy_unreachable = 2131624233;
        data_reduction_start_date = 2131624228;
        data_use_checkbox = 2131624236;
        delete_button = 2131624360;
        description = 2131624276;
        device_icon = 2131624668;
        device_label = 2131624669;
        dialog_title = 2131624341;
        direct_share_menu_id = 2131624786;
        display_name = 2131624105;
        document_menu_badge = 2131624359;
        document_menu_button = 2131624358;
        document_menu_button_wrapper = 2131624357;
        down = 2131624272;
        eb_action_bar = 2131624268;
        eb_content_view = 2131624266;
        eb_drawer_layout = 2131624264;
        eb_drawer_list = 2131624265;
        eb_empty_view = 2131624269;
        eb_folder_list = 2131624261;
        eb_history_list = 2131624287;
        eb_initial_loading_view = 2131624270;
        eb_items_container = 2131624267;
        eb_result_list = 2131624289;
        eb_search_empty_view = 2131624290;
        eb_search_text = 2131624285;
        eb_search_view = 2131624284;
        eb_view_switcher = 2131624263;
        edit_menu_id = 2131624770;
        email_address_edit = 2131624155;
        email_address_label = 2131624154;
        empty_container_stub = 2131624370;
        empty_folders = 2131624687;
        empty_incognito_toggle_button = 2131624294;
        empty_layout_button_container = 2131624292;
        empty_menu_button = 2131624295;
        empty_new_tab_button = 2131624293;
        enable_button = 2131624226;
        enable_data_saver_switch = 2131624319;
        enable_sync_button = 2131624674;
        error_message = 2131624131;
        expand_collapse_icon = 2131624670;
        expando = 2131624689;
        expiration_container = 2131624125;
        expiration_month = 2131624126;
        expiration_year = 2131624127;
        explanation = 2131624330;
        favicon = 2131624163;
        // find_in_page_id is 2131624767, inside the unbroken menu run from icon_row_menu_id at
        // 2131624762 to TABLET_EMPTY_MODE_MENU at 2131624796.
        find_in_page_id = 2131624767;
        find_next_button = 2131624304;
        find_prev_button = 2131624303;
        find_query = 2131624300;
        find_status = 2131624301;
        find_toolbar_stub = 2131624207;
        find_toolbar_tablet_stub = 2131624209;
        folder_structure_scroll_view = 2131624166;
        folder_text = 2131624256;
        folder_title = 2131624253;
        font_family = 2131624246;
        font_size = 2131624248;
        font_size_percentage = 2131624247;
        forward_button = 2131624706;
        forward_menu_id = 2131624763;
        fre_account_layout = 2131624310;
        fre_account_linear_layout = 2131624311;
        fre_content = 2131624312;
        google_accounts_spinner = 2131624314;
        got_it_button = 2131624632;
        help_id = 2131624792;
        highlight = 2131624283;
        history_result_switcher = 2131624286;
        home_button = 2131624700;
        homepage_cancel = 2131624328;
        homepage_reset = 2131624327;
        homepage_save = 2131624329;
        homepage_url = 2131624325;
        homepage_url_edit = 2131624326;
        icon = 2131624052;
        icon_row_menu_id = 2131624762;
        image_slider = 2131624313;
        incognito_badge = 2131624351;
        info_menu_id = 2131624764;
        infobar_close_button = 2131623952;
        infobar_message = 2131623954;
        instructions = 2131624124;
        interests_button = 2131624436;
        interests_list_view = 2131624340;
        js_modal_dialog_message = 2131624348;
        js_modal_dialog_prompt = 2131624349;
        js_modal_dialog_scroll_view = 2131624347;
        keyboard_accessory = 2131624363;
        label = 2131624164;
        learn_more = 2131624235;
        light_mode = 2131624243;
        link = 2131624682;
        list_item = 2131624051;
        list_view = 2131624092;
        load_button = 2131624665;
        location_bar = 2131624701;
        location_bar_frame_layout = 2131624212;
        location_bar_icon = 2131624352;
        media_playback_notification = 2131623963;
        menu_anchor_stub = 2131624371;
        menu_badge = 2131624704;
        menu_button = 2131624218;
        menu_button_wrapper = 2131624703;
        menu_id_help_general = 2131623958;
        menu_id_help_privacy = 2131623960;
        menu_id_open_in_chrome = 2131623961;
        menu_id_translate_help = 2131623959;
        menu_item_enter_anim_id = 2131623944;
        menu_item_icon = 2131624382;
        menu_item_summary = 2131624711;
        menu_item_text = 2131624381;
        mic_button = 2131624361;
        more = 2131624282;
        most_visited_icon = 2131624383;
        most_visited_layout = 2131624427;
        most_visited_layout_stub = 2131624426;
        most_visited_placeholder_stub = 2131624428;
        most_visited_title = 2131624385;
        navigation_button = 2131624353;
        nearby_urls_description = 2131624646;
        nearby_urls_icon = 2131624643;
        nearby_urls_title = 2131624644;
        nearby_urls_url = 2131624645;
        negative_button = 2131624317;
        new_card_link = 2131624130;
        new_folder_btn = 2131624685;
        new_incognito_tab_menu_id = 2131624781;
        new_tab_button = 2131624699;
        new_tab_incognito_message = 2131624438;
        next_button = 2131624320;
        no_retry_error_message = 2131624123;
        no_search_logo_spacer = 2131624432;
        no_thanks = 2131624277;
        no_thanks_button = 2131624225;
        normal_menu_group = 2131624769;
        not_found_message = 2131624342;
        ntp_bottom_spacer = 2131624431;
        ntp_middle_spacer = 2131624423;
        ntp_scroll_spacer = 2131624433;
        ntp_toolbar = 2131624434;
        ntp_top_spacer = 2131624418;
        odp_listview = 2131624672;
        offline_badge = 2131624384;
        offline_page_group = 2131624258;
        offline_page_info_text = 2131624259;
        offline_page_save_remove_button = 2131624260;
        offline_page_size = 2131624281;
        ok = 2131624117;
        oma_download_description = 2131624185;
        oma_download_name = 2131624181;
        oma_download_size = 2131624183;
        oma_download_type = 2131624184;
        oma_download_vendor = 2131624182;
        omnibox_results_container = 2131624367;
        omnibox_results_container_stub = 2131624366;
        opt_out_promo = 2131624425;
        parent_folder = 2131624254;
        passphrase = 2131624693;
        passphrase_type_list = 2131623965;
        password = 2131624333;
        password_entry_editor_cancel = 2131624636;
        password_entry_editor_delete = 2131624635;
        password_entry_editor_name = 2131624633;
        password_entry_editor_url = 2131624634;
        password_generation_explanation = 2131624637;
        password_generation_password = 2131624641;
        password_generation_suggestion = 2131624638;
        password_generation_title = 2131624640;
        phone_number_edit = 2131624153;
        phone_number_label = 2131624152;
        physical_web_decline = 2131624652;
        physical_web_empty = 2131624649;
        physical_web_empty_list_text = 2131624650;
        physical_web_enable = 2131624653;
        physical_web_logo = 2131624651;
        physical_web_swipe_refresh_widget = 2131624647;
        physical_web_urls_list = 2131624648;
        playpause = 2131624675;
        positive = 2131624346;
        positive_button = 2131624318;
        preference_click_target = 2131624159;
        preferences_id = 2131624791;
        preload_button = 2131624664;
        presentation_notification = 2131623964;
        preview = 2131624662;
        print_id = 2131624787;
        profile_image = 2131624103;
        prompt_text = 2131624695;
        radio_button_group = 2131624242;
        radiobutton = 2131624681;
        read_more_link = 2131624444;
        recent_tabs_menu_id = 2131624783;
        refresh_button = 2131624707;
        remote_notification = 2131623962;
        remove = 2131624116;
        request_desktop_site_id = 2131624789;
        sad_tab_message = 2131624679;
        sad_tab_reload_button = 2131624680;
        // search gets 2131624518, with no numeric tie to search_bar at 2131624079, search_box at
        // 2131624420 or search_menu_id at 2131624771. A shared word in the name says nothing about
        // the value.
        search = 2131624518;
        search_bar = 2131624079;
        search_box = 2131624420;
        search_box_text = 2131624421;
        search_menu_id = 2131624771;
        search_provider_logo = 2131624419;
        security_button = 2131624213;
        seekbar = 2131624661;
        seekbar_amount = 2131624660;
        selected_text = 2131624192;
        // The selection_mode_ menu names take 2131624773 to 2131624776, while
        // selection_mode_number sits far away at 2131624271.
        selection_mode_delete_menu_id = 2131624776;
        selection_mode_edit_menu_id = 2131624774;
        selection_mode_menu_group = 2131624773;
        selection_mode_move_menu_id = 2131624775;
        selection_mode_number = 2131624271;
        send_report_checkbox = 2131624323;
        sepia_mode = 2131624245;
        shadow = 2131624273;
        share_menu_id = 2131624766;
        share_row_menu_id = 2131624785;
        show_menu = 2131623967;
        sign_in = 2131624278;
        site = 2131624118;
        small_icon_footer = 2131624723;
        small_icon_overlay = 2131624729;
        snackbar_button = 2131624692;
        snackbar_message = 2131624691;
        snackbar_profile_image = 2131624690;
        snippets_card_list = 2131624430;
        snippets_list_header = 2131624445;
        spinny = 2131624119;
        standard_tabs_button = 2131624094;
        status = 2131624345;
        stop = 2131624676;
        storage_header_button = 2131624275;
        storage_header_message = 2131624274;
        store_locally_checkbox = 2131624134;
        store_locally_container = 2131624132;
        store_locally_tooltip_icon = 2131624133;
        summary = 2131624688;
        suppress_js_modal_dialogs = 2131624350;
        surrounding_text_end = 2131624193;
        switch_widget = 2131624659;
        tab_contents = 2131624097;
        tab_favicon = 2131624098;
        tab_switcher_button = 2131624355;
        tab_title = 2131624099;
        tabs_moved_illustration = 2131624630;
        terms_accept = 2131624324;
        text = 2131624120;
        text_view = 2131624673;
        text_wrapper = 2131624223;
        thumb = 2131624162;
        time = 2131624380;
        time_label = 2131624671;
        title = 2131624053;
        title_bar = 2131624215;
        title_text = 2131624255;
        title_url_container = 2131624214;
        toolbar = 2131624205;
        toolbar_buttons = 2131624702;
        toolbar_container = 2131624204;
        toolbar_shadow = 2131624206;
        tos_and_privacy = 2131624322;
        trailing_text = 2131624712;
        update_menu_id = 2131624779;
        url_container = 2131624354;
        url_to_load = 2131624663;
        usage_text = 2131624736;
        username = 2131624104;
        verification_message = 2131624138;
        verification_overlay = 2131624135;
        verification_progress_bar = 2131624136;
        verification_success = 2131624137;
        verifying = 2131624696;
        voice_search_button = 2131624422;
        webapp_splash_screen_icon = 2131624732;
        webapp_splash_screen_name = 2131624733;
        webapp_url_bar = 2131624730;
        website_settings_connection_message = 2131624738;
        website_settings_permission_icon = 2131624742;
        website_settings_permission_row = 2131624741;
        website_settings_permission_status = 2131624743;
        website_settings_permission_unavailable_message = 2131624744;
        website_settings_permissions_list = 2131624739;
        website_settings_site_settings_button = 2131624740;
        website_settings_url = 2131624737;
        // Final assignment: once it completes, class initialization is done and every blank field
        // holds its value for the life of the class. A read during initialization itself would see
        // 0 instead, but no statement here reads a field.
        work_profile_badge = 2131624721;
    }

    /**
     * Public no-argument constructor that only runs the implicit Object constructor. An instance
     * adds nothing, since the class has no instance fields and all values are reached through the
     * class name.
     */
    public R$id() {
    }
}
