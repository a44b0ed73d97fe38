/*
 * Keeps one in-memory typed Setting per SettingDefinition, built from the private preferences
 * file. init must run before any read call. loadSettings reads the whole file once and takes the
 * stored value, or else the definition's default. wrapObject then turns it into the Setting
 * subclass that matches its runtime type, and each Setting shares the same SharedPreferences. The
 * read methods cast the looked-up Setting to the expected subclass and return its value, and
 * getDefinition maps a Setting back to its constant.
 */
package com.fennenex.browser.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennenex.browser.NtentBaseApplication;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingsManager {

    private static SettingsManager instance;
    private HashMap settingMap;

    private SettingsManager() {
        settingMap = new HashMap();
    }

    /**
     * Lazily creates the single instance on the first call; its map stays empty until init is
     * called.
     */
    public static SettingsManager getInstance() {
        if (null == instance) {
            instance = new SettingsManager();
        }

        return instance;

    }

    /**
     * Calling init again replaces every entry with new Setting objects read from disk. Settings
     * obtained earlier are then no longer the objects held in the map.
     */
    public void init() {
        loadSettings();
    }

    /**
     * Each read method throws NullPointerException if init has not run, because getSetting then
     * returns null. It throws ClassCastException if the definition's Setting is another type; for
     * example, readBoolean(END_POINT_SEARCH) hits a StringSetting.
     */
    public boolean readBoolean(SettingDefinition settingDefinition) {
        BooleanSetting setting = (BooleanSetting) getSetting(settingDefinition);
        return setting.get();
    }

    public int readInt(SettingDefinition settingDefinition) {
        IntegerSetting setting = (IntegerSetting) getSetting(settingDefinition);
        return setting.get();
    }

    public float readFloat(SettingDefinition settingDefinition) {
        FloatSetting setting = (FloatSetting) getSetting(settingDefinition);
        return setting.get();
    }

    public String readString(SettingDefinition settingDefinition) {
        StringSetting stringSetting = (StringSetting) getSetting(settingDefinition);
        return stringSetting.get();
    }

    public Long readLong(SettingDefinition settingDefinition) {
        LongSetting longSetting = (LongSetting) getSetting(settingDefinition);
        return longSetting.get();
    }

    private void loadSettings() {
        SharedPreferences sharedPreferences = NtentBaseApplication.getAppContext().getSharedPreferences(SettingsConstants.SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE);
        Map map = sharedPreferences.getAll();

        for (SettingDefinition settingDefinition : SettingDefinition.values()) {
            // A stored value wins even if its type differs from the default. A key stored as an
            // Integer yields an IntegerSetting, and readLong on it would throw ClassCastException.
            if (null != map.get(settingDefinition.key)) {
                settingMap.put(settingDefinition, wrapObject(settingDefinition.key, map.get(settingDefinition.key), sharedPreferences));
            } else {
                // Nothing is stored for this key, for example on first launch, so the default is
                // wrapped instead; ALLOW_COOKIES becomes a BooleanSetting holding true.
                settingMap.put(settingDefinition, wrapObject(settingDefinition.key, settingDefinition.defaultValue, sharedPreferences));
            }

        }
    }

    public Setting getSetting(SettingDefinition settingDefinition) {
        return (Setting) settingMap.get(settingDefinition);
    }

    /**
     * Scans all entries in turn using Setting.equals and returns null when no held Setting
     * matches.
     */
    public SettingDefinition getDefinition(Setting setting) {
        for (Iterator iterator = settingMap.keySet().iterator(); iterator.hasNext(); ) {
            SettingDefinition key = (SettingDefinition) iterator.next();
            if (getSetting(key).equals(setting)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Only Boolean, Float, Integer, Long and String are accepted, the value types
     * SharedPreferences stores besides string sets. Anything else, such as a Double default or a
     * stored string set, throws InvalidParameterException and aborts loadSettings.
     */
    private Setting wrapObject(String key, Object object, SharedPreferences sharedPreferences) {
        if (object instanceof Boolean) {
            return new BooleanSetting(key, (Boolean) object, sharedPreferences);
        } else if (object instanceof Float) {
            return new FloatSetting(key, (Float) object, sharedPreferences);
        } else if (object instanceof Integer) {
            return new IntegerSetting(key, (Integer) object, sharedPreferences);
        } else if (object instanceof Long) {
            return new LongSetting(key, (Long) object, sharedPreferences);
        } else if (object instanceof String) {
            return new StringSetting(key, (String) object, sharedPreferences);
        } else {
            throw new InvalidParameterException(object.getClass().getSimpleName() + " is not a valid type to be shared in saved preferences!");
        }
    }
}
