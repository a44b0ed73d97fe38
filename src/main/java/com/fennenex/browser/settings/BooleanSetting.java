package com.fennenex.browser.settings;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

class BooleanSetting extends Setting {

    protected BooleanSetting(String name, Boolean defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected Method getPutMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("putBoolean", String.class, boolean.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }
}
