/*
 * Maps a few SettingDefinition constants to the Android string resources used to show them, in a
 * static table filled once when the class loads. getResources is a plain lookup. Each Resources
 * entry stores name, description and image resource ids, with -1 marking a resource that is
 * absent.
 */
package com.fennenex.browser.settings;

import com.fennenex.browser.R;

import java.util.HashMap;

public class SettingResources {

    /**
     * Raw-typed map keyed by SettingDefinition with Resources values; getResources casts each
     * value on the way out.
     */
    private static HashMap resourcesHashMap;

    static {
        resourcesHashMap = new HashMap();
        // Only the seven definitions registered here have entries. getResources returns null for
        // any other constant, such as USE_DESKTOP_SITE, so callers must check the result.
        resourcesHashMap.put(SettingDefinition.BLOCK_POPUPS,
                new Resources(R.string.ntent_settings_block_popup, -1, -1));
        resourcesHashMap.put(SettingDefinition.ALLOW_COOKIES,
                new Resources(R.string.ntent_settings_allow_cookies_name, -1, -1));
        // This is the only entry with a description, and every entry leaves the image as -1.
        resourcesHashMap.put(SettingDefinition.ALLOW_THIRD_PARTY_COOKIES,
                new Resources(R.string.ntent_settings_allow_cookies_third_party_name, R.string.ntent_settings_allow_cookies_third_party_description, -1));
        resourcesHashMap.put(SettingDefinition.REQUEST_DO_NOT_TRACK,
                new Resources(R.string.ntent_settings_do_not_track_name, -1, -1));
        resourcesHashMap.put(SettingDefinition.SHOW_SEARCH_SUGGESTIONS,
                new Resources(R.string.ntent_settings_show_search_suggestions_name, -1, -1));
        resourcesHashMap.put(SettingDefinition.ALLOW_SAVING_PASSWORDS,
                new Resources(R.string.ntent_settings_save_password_name, -1, -1));
        resourcesHashMap.put(SettingDefinition.ALLOW_AUTOFILL,
                new Resources(R.string.ntent_settings_autofill_name, -1, -1));
    }

    public static Resources getResources(SettingDefinition settingDefinition) {
        return (Resources) resourcesHashMap.get(settingDefinition);
    }

    public static class Resources {

        private int nameResource;
        private int descriptionResource;
        private int imageResource;

        public Resources(int nameResource, int descriptionResource, int imageResource) {
            this.nameResource = nameResource;
            this.descriptionResource = descriptionResource;
            this.imageResource = imageResource;
        }

        public int getNameResource() {
            return nameResource;
        }

        public int getDescriptionResource() {
            return descriptionResource;
        }

        public int getImageResource() {
            return imageResource;
        }
    }
}
