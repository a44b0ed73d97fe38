/*
 * A Setting that holds a Float and writes it back through SharedPreferences.Editor.putFloat, which
 * it finds by reflection.
 */
package com.fennenex.browser.settings;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

class FloatSetting extends Setting {

    protected FloatSetting(String name, Float defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected Method getPutMethod() {
        try {
            // The parameter type must be the primitive float.class, because getMethod matches
            // exact types and Float.class would not be found.
            return SharedPreferences.Editor.class.getMethod("putFloat", String.class, float.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }
}
