/*
 * Defines each analytics event the app can send as an enum constant carrying an event key, a group
 * name and the names of its expected properties. Callers fill a constant's property list with
 * addProperty, which matches values to the declared names by position, or with addKeyValueProperty
 * for free-form pairs. They then pass the constant as an AnalyticsInfo, whose getKey, getGroup and
 * getProperties expose the event. Because enum constants are single shared instances, each event's
 * property list is shared state: values set by one caller stay until the next addProperty or
 * clearValueProperties call.
 */
package com.fennenex.browser.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnalyticsConstants {

    /**
     * Group names sent with each event; many constants share a group, and GROUP_SETTINGS also
     * holds EVENT_DATA_USED.
     */
    private static final String GROUP_GENERAL_UI = "GeneralUI";
    private static final String GROUP_BOOKMARKS = "BookMarks";
    private static final String GROUP_HISTORY = "History";
    private static final String GROUP_QUICKSTART = "Quickstart";
    private static final String GROUP_QUICKSTART_EDIT = "QuickstartEdit";
    private static final String GROUP_RECENTS = "Recents";
    private static final String GROUP_SETTINGS = "Settings";
    private static final String GROUP_SCREENS = "Screens";
    private static final String GROUP_SHARE = "Share";
    private static final String GROUP_PUSH_NOTIFICATIONS = "PushNotifications";

    /**
     * Read-only view of an event; Analytics is its only implementation in this class.
     */
    public interface AnalyticsInfo {
        String getKey();
        List getProperties();
        String getGroup();
    }

    public enum Analytics implements AnalyticsInfo {

        EVENT_OVERFLOW_PRESSED("overflow_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_QUICKSTART_PRESSED("bottom_bar_quickstart_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_BACK_PRESSED("bottombar_back_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_FORWARD_PRESSED("bottombar_forward_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_STAR_PRESSED("bottombar_addto_menu_selected", GROUP_GENERAL_UI),
        EVENT_FAVORITES_UI_WIDGET_BOOKMARKS_PRESSED("favorites_ui_addto_bookmarks_button_selected", GROUP_GENERAL_UI),
        EVENT_FAVORITES_UI_WIDGET_QUICKSTART_PRESSED("favorites_ui_addto_quickstart_button_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_SHOW_TABS_PRESSED("bottombar_show_tabs_selected", GROUP_GENERAL_UI),
        EVENT_BOTTOMBAR_HIDE_TABS_PRESSED("bottombar_hide_tabs_selected", GROUP_GENERAL_UI),
        EVENT_OVERFLOW_HISTORY_PRESSED("overflow_history_selected", GROUP_GENERAL_UI),
        EVENT_OVERFLOW_SHARE_PRESSED("overflow_share_selected",  GROUP_GENERAL_UI),
        /**
         * Declares four property names, so addProperty for this event needs exactly four values in
         * this order: typed string length, selected position, type and item count.
         */
        EVENT_SEARCH_SUGGESTION_SELECTED("search_suggestion_selected", GROUP_GENERAL_UI,
                                                    "typed_string_length", "selected_position", "type", "num_items"),
        EVENT_CHECK_DEFAULT_BROWSER("default_browser_set", GROUP_GENERAL_UI, "default_browser"),
        EVENT_QUICKNAV_SELECTED("ntent_quicknav_selected", GROUP_GENERAL_UI, "position"),
        EVENT_SESSION_APP_FOREGROUND_TIME("ntent_session_foreground_time", GROUP_GENERAL_UI, "session_uid", "foreground_time"),
        EVENT_OVERFLOW_REQUEST_PRESSED("overflow_request_selected", GROUP_GENERAL_UI, "request_type"),
        EVENT_OVERFLOW_SETTINGS_PRESSED("overflow_settings_selected", GROUP_GENERAL_UI),
        EVENT_OVERFLOW_HELP_FEEDBACK_PRESSED("overflow_feedback_selected", GROUP_GENERAL_UI),
        EVENT_OVERFLOW_BOOKMARK_PRESSED("overflow_bookmark_selected", GROUP_GENERAL_UI),

        EVENT_URL_LOADED("web_page_url_loaded", GROUP_GENERAL_UI),
        /**
         * The property names here are the two mode names, incognito and normal, whose values are
         * filled by position like any other.
         */
        EVENT_TIME_SPENT_IN_TAB_MODE("tab_mode_time_spent",GROUP_GENERAL_UI, "incognito", "normal"),
        EVENT_CURRENT_TAB_COUNT("current_tab_count", GROUP_GENERAL_UI, "count"),

        EVENT_ADD_FOLDER_PRESSED("bookmarks_add_folder_selected", GROUP_BOOKMARKS),
        EVENT_FOLDER_PRESSED("bookmarks_folder_selected", GROUP_BOOKMARKS),
        EVENT_DROPDOWN_FOLDER_PRESSED("bookmarks_dropdown_selected", GROUP_BOOKMARKS),
        EVENT_SAVE_FOLDER_PRESSED("bookmarks_save_selected", GROUP_BOOKMARKS),
        EVENT_SAVE_FOLDER_CANCEL_PRESSED("bookmarks_cancel_selected", GROUP_BOOKMARKS),
        EVENT_EDIT_DELETE_FOLDER_DIALOG_SHOWN("bookmarks_edit_delete_dialog_shown", GROUP_BOOKMARKS),
        EVENT_DIALOG_DELETE_PRESSED("bookmarks_dialog_delete_selected", GROUP_BOOKMARKS),
        EVENT_DIALOG_EDIT_PRESSED("bookmarks_dialog_edit_selected", GROUP_BOOKMARKS),
        EVENT_ADDTO_BOOKMARKS_CANCEL_PRESSED("bookmarks_addto_cancel_selected",GROUP_BOOKMARKS),
        EVENT_ADDTO_BOOKMARKS_SAVED_PRESSED("bookmarks_addto_save_selected",GROUP_BOOKMARKS),

        EVENT_SINGLE_HISTORY_REMOVED("history_removed", GROUP_HISTORY),
        EVENT_CLEAR_DATA_PRESSED("history_clear_all_selected", GROUP_HISTORY),
        EVENT_CLEAR_DATA_DIALOG_CANCEL_PRESSED("history_clear_browsing_dialog_cancel_selected", GROUP_HISTORY),
        EVENT_CLEAR_DATA_DIALOG_CLEAR_PRESSED("history_clear_browsing_dialog_save_selected", GROUP_HISTORY, "events"),

        NTENT_NEW_TAB_SHOWN("ntent_browser_tab_shown", GROUP_SCREENS),
        NTENT_BROWSER_SCREEN_SHOWN("ntent_browser_screen_shown", GROUP_SCREENS),
        NTENT_BOOKMARKS_SCREEN_SHOWN("ntent_bookmarks_screen_shown", GROUP_SCREENS),
        NTENT_BOOKMARKS_ADD_FOLDER_SCREEN_SHOWN("ntent_bookmarks_add_folder_screen_shown", GROUP_SCREENS),
        NTENT_BOOKMARKS_EDIT_FOLDER_SCREEN_SHOWN("ntent_bookmarks_edit_folder_screen_shown", GROUP_SCREENS),
        NTENT_HISTORY_SCREEN_SHOWN("ntent_history_screen_shown",GROUP_SCREENS),
        NTENT_SETTINGS_SCREEN_SHOWN("ntent_settings_screen_shown", GROUP_SCREENS),
        NTENT_PRIVACY_SCREEN_SHOWN("ntent_privacy_screen_shown", GROUP_SCREENS),
        NTENT_QUICKSTART_SCREEN_SHOWN("ntent_quickstart_screen_shown", GROUP_SCREENS),
        NTENT_QUICKSTART_ADD_URL_SCREEN_SHOWN("ntent_quickstart_add_url_screen_shown",GROUP_SCREENS),
        NTENT_ADD_TO_BOOKMARKS_SCREEN_SHOWN("ntent_addto_bookmarks_screen_shown",GROUP_SCREENS),
        NTENT_ADD_EDIT_FOLDER_SCREEN_SHOWN("ntent_addto_folders_screen_shown",GROUP_SCREENS),
        NTENT_QUICKNAV_SHOWN("ntent_quicknav_shown", GROUP_SCREENS, "number_quicknav"),
        NTENT_SUGGESTIONS_SHOWN("ntent_suggestions_list_shown", GROUP_SCREENS, "number_suggestions"),

        EVENT_SHARE_APP_PRESSED("share_selected", GROUP_SHARE, "app"),

        EVENT_CHECKMARK_PRESSED("settings_setting", GROUP_SETTINGS, "title", "value"),
        EVENT_PRIVACY_PRESSED("settings_privacy_button_selected", GROUP_SETTINGS),

        EVENT_URL_PRESSED("quickstart_url_selected", GROUP_QUICKSTART),
        EVENT_QUICKSTART_STATIC_PRESSED("quickstart_static_selected",GROUP_QUICKSTART, "static_name"),

        EVENT_ADD_URL_SAVE_PRESSED("quickstart_add_url_save_selected",GROUP_QUICKSTART_EDIT),
        EVENT_ADD_QUICKSTART_TEXTBOX_TAPPED("quickstart_textbox_tapped", GROUP_QUICKSTART_EDIT, "textbox_type"),
        EVENT_CHOOSE_HISTORY_PRESSED("quickstart_choose_history_selected", GROUP_QUICKSTART_EDIT),
        EVENT_ADD_URL_CANCEL_PRESSED("quickstart_add_url_cancel_selected", GROUP_QUICKSTART_EDIT),
        EVENT_DELETE_QUICKSTART_ENTRY("quickstart_delete_entry", GROUP_QUICKSTART_EDIT),

        EVENT_NEWTAB_PRESSED("recents_newtab_selected", GROUP_RECENTS),
        EVENT_ICOGNITO_PRESSED("recents_incognito_selected", GROUP_RECENTS),

        /**
         * Grouped under Settings, with a single data_bytes property.
         */
        EVENT_DATA_USED("data_used",GROUP_SETTINGS, "data_bytes"),
        EVENT_PUSH_NOTIFICATION_CLICKED("push_notification_clicked", GROUP_PUSH_NOTIFICATIONS),
        /**
         * Declares no property names; the push handler fills it with free-form pairs through
         * addKeyValueProperty.
         */
        EVENT_PUSH_NOTIFICATION_RECEIVED("push_notification_received", GROUP_PUSH_NOTIFICATIONS),

        EVENT_BONUS_MY_REWARDS_PAGE("bonus_my_rewards_page_opened", GROUP_GENERAL_UI),
        EVENT_BONUS_INFO_BOX_TAPPED("bonus_info_box_tapped",GROUP_GENERAL_UI,"achievementId","tier"),
        EVENT_BONUS_TAP_TIER("bonus_tap_tier", GROUP_GENERAL_UI),
        EVENT_BONUS_ACHIEVEMENT_COMPLETED("bonus_achievement_completed", GROUP_GENERAL_UI, "achievement", "action"),
        EVENT_BONUS_ACTIVE("bonus_achievement_active", GROUP_GENERAL_UI, "active_boolean"),
        EVENT_BONUS_LETS_GO("bonus_lets_go_tapped", GROUP_GENERAL_UI),
        EVENT_BONUS_SIGN_IN("bonus_sign_in_tapped", GROUP_GENERAL_UI),
        EVENT_BONUS_CANCEL("bonus_cancel_tapped", GROUP_GENERAL_UI),
        EVENT_BONUS_RETRY("bonus_retry_tapped",GROUP_GENERAL_UI),
        EVENT_BONUS_WELCOME_PAGE("bonus_welcome_page_shown", GROUP_GENERAL_UI),
        EVENT_BONUS_SIGN_IN_PAGE("bonus_sign_in_page_shown", GROUP_GENERAL_UI),
        EVENT_BONUS_ERROR_PAGE("bonus_error_page_shown", GROUP_GENERAL_UI);

        /**
         * mKey and mGroup are fixed per constant; mPropertyKeys is the declared name list and
         * mProperties is the mutable list of EventProperty values currently attached.
         */
        private final String mKey;
        private List mPropertyKeys;
        private List mProperties;
        /**
         * Public and non-final, so code elsewhere can change a constant's group for every later
         * use of that event.
         */
        public String mGroup;

        /**
         * Constants without property names pass a one-element array holding null, so mPropertyKeys
         * becomes a list of size 1 with a null entry rather than an empty list, and mProperties is
         * still created.
         */
        Analytics(String key, String group) {
            this(key, group, new String[]{null});
        }

        Analytics(String key,String group, String... propertyKeys) {
            mKey = key;
            mGroup = group;
            // Only an explicitly null array skips this; both lists then stay null, and the
            // property methods below use mProperties without a null check.
            if (propertyKeys != null) {
                mPropertyKeys = Arrays.asList(propertyKeys);
                mProperties = new ArrayList();
            }
        }

        /**
         * Always clears first, then adds one property per declared name only when the value count
         * equals the name count. For EVENT_CHECKMARK_PRESSED (title, value),
         * addProperty("Cookies", "true") leaves two properties, while addProperty("Cookies")
         * leaves the list empty and raises no error.
         */
        public final AnalyticsInfo addProperty(String... propertyValues) {
            mProperties.clear();
            if (mPropertyKeys != null && !mPropertyKeys.isEmpty()
                    && mPropertyKeys.size() == propertyValues.length) {
                for (int i = 0; i < mPropertyKeys.size(); i++) {
                    // Values pair with names by index, so the argument order must match the
                    // declaration order in the constant.
                    mProperties.add(AnalyticsEvent.getProperty((String) mPropertyKeys.get(i), propertyValues[i]));
                }
            }
            return this;
        }

        /**
         * Appends without clearing, so repeated calls accumulate and duplicate keys are kept as
         * separate entries until addProperty or clearValueProperties empties the list.
         */
        public final AnalyticsInfo addKeyValueProperty(String key, String value) {
            AnalyticsEvent.EventProperty property = new AnalyticsEvent.EventProperty(key, value);
            mProperties.add(property);
            return this;
        }

        public final void clearValueProperties() {
            mProperties.clear();
        }

        @Override
        public final String getKey() {
            return mKey;
        }

        @Override
        public final List getProperties() {
            // Returns the internal list itself, so later add or clear calls are visible to anyone
            // holding this reference.
            return mProperties;
        }

        @Override
        public final String getGroup() {
            return mGroup;
        }

        /**
         * Produces the key followed by each attached property's own toString, separated by spaces.
         * For example, EVENT_CURRENT_TAB_COUNT with one property yields current_tab_count, a
         * space, then that property's text.
         */
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(getKey());
            for (int i = 0; i < mProperties.size(); i++) {
                builder.append(" " + ((AnalyticsEvent.EventProperty) mProperties.get(i)).toString());
            }
            return builder.toString();
        }
    }
}
