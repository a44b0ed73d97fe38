/*
 * A Setting that holds an Integer and stores it through SharedPreferences.Editor.putInt, which it
 * looks up by reflection.
 */
package com.fennenex.browser.settings;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

class IntegerSetting extends Setting {

    protected IntegerSetting(String name, Integer defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected Method getPutMethod() {
        try {
            // getMethod needs the primitive int.class here, and invoke unboxes the Integer that
            // Setting.set passes in.
            return SharedPreferences.Editor.class.getMethod("putInt", String.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }
}
