package com.fennenex.browser.search.suggestion;

import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$SuggestionListener;
import com.fennenex.browser.http.BaseWebContext;
import com.fennenex.browser.http.BaseWebResponse;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.NtentThreadPool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Client of the autosuggest service at END_POINT_ASGS: GET {endpoint}?q={typed text, URL-encoded},
 * answered with a JSON array of suggestion strings, e.g. ["pizza","pizzeria"]. The listener hears
 * that list of strings, or an error, on a pool thread.
 */
public class SuggestionManager {

    private static SuggestionManager manager;

    public static SuggestionManager getInstance() {
        if (manager == null) {
            manager = new SuggestionManager();
        }
        return manager;
    }

    public void getSearchSuggestions(final String query, final SuggestionProvider$SuggestionListener listener) {
        // With the user's search suggestions off the service is not asked: the answer is no
        // suggestions.
        if (!SettingsManager.getInstance().readBoolean(SettingDefinition.SHOW_SEARCH_SUGGESTIONS)) {
            listener.onSuggestions(new ArrayList());
            return;
        }
        final String endpoint = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_ASGS);
        NtentThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseWebResponse response = new BaseWebContext().httpGet(endpoint + "?q=" + URLEncoder.encode(query, "UTF-8"));
                    if (response == null) {
                        listener.onError("No answer from " + endpoint);
                        return;
                    }
                    JSONArray array = new JSONArray(response.getResponseString());
                    List suggestions = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {
                        suggestions.add(array.getString(i));
                    }
                    listener.onSuggestions(suggestions);
                } catch (JSONException | UnsupportedEncodingException e) {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
