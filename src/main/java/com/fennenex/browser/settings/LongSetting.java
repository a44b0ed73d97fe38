/*
 * A Setting that holds a Long and writes it back through SharedPreferences.Editor.putLong, which
 * it looks up by reflection.
 */
package com.fennenex.browser.settings;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

class LongSetting extends Setting {

    protected LongSetting(String name, Long defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected Method getPutMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("putLong", String.class, long.class);
        } catch (NoSuchMethodException e) {
            // The exception is rethrown unchecked because getPutMethod declares no checked
            // exceptions, so set() fails instead of storing nothing.
            throw new RuntimeException(e);
        }
    }
}
