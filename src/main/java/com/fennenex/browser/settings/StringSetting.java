/*
 * Binds a String preference to an EditText. bind shows the current value and registers this object
 * as a TextWatcher, so every text change is passed to set. getPutMethod gives the base class, by
 * reflection, the Editor method that writes a String.
 */
package com.fennenex.browser.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;

class StringSetting extends Setting implements TextWatcher {

    private EditText view;

    protected StringSetting(String name, String defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected View createBoundView(Context context, LayoutInflater inflater,
                                   SettingDefinition settingDefinition) {
        return null;
    }

    @Override
    public boolean bind(View view) {
        // Any other view type is refused with false, and the held view is left unchanged.
        if (view instanceof EditText) {
            this.view = (EditText) view;
            // The text is filled in before the listener is added, so this initial fill does not
            // call set.
            this.view.setText(get());
            this.view.addTextChangedListener(this);
            return true;
        }

        return false;
    }

    @Override
    protected Method getPutMethod() {
        try {
            // putString(String, String) is part of the platform Editor interface, so the wrapped
            // NoSuchMethodException is not expected in practice.
            return SharedPreferences.Editor.class.getMethod("putString", String.class, String.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    /**
     * Called on each edit with the whole current text, so set receives the full string, not just
     * the changed range.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        set(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

}
