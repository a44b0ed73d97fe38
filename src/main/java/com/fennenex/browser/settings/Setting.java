package com.fennenex.browser.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One stored value of a SettingDefinition: the value read at load (or its default), written back
 * to the shared preferences under its key through the SharedPreferences.Editor method that the
 * subclass names.
 */
public abstract class Setting {

    protected final String name;
    protected final SharedPreferences sharedPref;
    private Object value;

    protected Setting(String name, Object value, SharedPreferences sharedPref) {
        this.name = name;
        this.value = value;
        this.sharedPref = sharedPref;
    }

    /**
     * The type is the one the subclass stores: Boolean, Float, Integer, Long or String.
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        try {
            getPutMethod().invoke(editor, name, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        editor.apply();
        this.value = value;
    }

    /**
     * The view that shows this setting and writes each change back through set(), or null where
     * the setting builds no view of its own.
     */
    public View createView(Context context, LayoutInflater inflater, SettingDefinition settingDefinition) {
        return createBoundView(context, inflater, settingDefinition);
    }

    protected View createBoundView(Context context, LayoutInflater inflater,
                                   SettingDefinition settingDefinition) {
        return null;
    }

    public boolean bind(View view) {
        return false;
    }

    protected abstract Method getPutMethod();
}
