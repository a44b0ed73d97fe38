/*
 * Runs the address bar. onViewCreated wires focus, typing, the editor action and the buttons,
 * posts a new control container and registers on OttoBus; onDestroyView unregisters and drops the
 * tab. currentTab is the one tab whose observer drives the loading state, progress and shown URL.
 * setCurrentTab moves that observer when the view is created and on each TabSelectedEvent.
 * Submitted text goes to ConfigManager first and otherwise becomes a LaunchURLEvent through
 * UrlManager. Changes to the text, focus, progress or shown URL set isDirty.
 */
package com.fennenex.browser.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.ControlContainerChangedEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.ReloadEvent;
import com.fennenex.browser.bus.event.SearchViewFocusEvent;
import com.fennenex.browser.bus.event.StopEvent;
import com.fennenex.browser.bus.event.TabSelectedEvent;
import com.fennenex.browser.bus.event.ToggleAppMenuEvent;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProviderType;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.ui.activity.BaseTabActivity;
import com.fennenex.browser.ui.view.PageLoadProgressView;
import com.fennenex.browser.utils.SoftKeyboard;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabObserver;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.widget.ControlContainer;

/**
 * The address bar: shows the current tab's URL and load progress, opens what is typed, and offers
 * reload/stop and the app menu. Focusing it opens the suggestions page in the current tab; while
 * it has focus, typed text is handed to the suggestion provider, when one is set.
 */
public class OmnibarFragment extends Fragment implements EventReceiver {

    /**
     * Suggestion answers are posted here, so they are handled on the main thread.
     */
    final Handler handler = new Handler();

    /**
     * Set whenever the address bar's look changes; the toolbar resource adapter clears it when it
     * captures the bar.
     */
    boolean isDirty = true;

    /**
     * These views are null until onViewCreated, which is why the public methods, showUrl and
     * setLoading check them first.
     */
    private EditText searchView;
    private ImageView reloadButton;
    private PageLoadProgressView progressView;
    private OmnibarFragment$OmnibarControlContainer controlContainer;
    /**
     * The null check in the text watcher skips suggestions when no provider is set.
     */
    private SuggestionProvider suggestionProvider = SuggestionProviderType.AGGREGATE.newInstance();
    /**
     * The only tab being observed; setCurrentTab keeps tabObserver attached to it alone.
     */
    private Tab currentTab;
    /**
     * Decides whether a tap on the reload button stops the load or reloads the page.
     */
    private boolean isLoading;

    /**
     * Attached only to currentTab. updateProgress and showUrl still compare the tab they get with
     * currentTab before acting.
     */
    private final TabObserver tabObserver = new EmptyTabObserver() {
        @Override
        public void onUrlUpdated(Tab tab) {
            showUrl(tab);
        }

        @Override
        public void onPageLoadStarted(Tab tab, String url) {
            setLoading(true);
        }

        @Override
        public void onPageLoadFinished(Tab tab) {
            // Both finish and failure end loading and set progress to 100, so the bar completes
            // either way. A start only flips the loading state.
            setLoading(false);
            updateProgress(tab, 100);
        }

        @Override
        public void onPageLoadFailed(Tab tab, int errorCode) {
            setLoading(false);
            updateProgress(tab, 100);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ntent_fragment_omnibar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = (EditText) view.findViewById(R.id.omnibarSearchView);
        reloadButton = (ImageView) view.findViewById(R.id.omnibarReloadButton);
        progressView = (PageLoadProgressView) view.findViewById(R.id.omnibarProgressBar);

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isDirty = true;
                // The suggestions page takes the tab while the address bar has focus; losing the
                // focus takes the tab back to the page before it, and then the bar shows its URL.
                if (hasFocus && (currentTab == null
                        || !NativePageUtils.SUGGESTIONS_URL.equals(currentTab.getUrl()))) {
                    OttoBus.getInstance().post(new LaunchURLEvent(getActivity(), NativePageUtils.SUGGESTIONS_URL));
                }
                OttoBus.getInstance().post(new SearchViewFocusEvent(hasFocus));
                if (!hasFocus) {
                    // Deferred through the handler, so the URL is shown only after this focus
                    // callback has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showUrl(currentTab);
                        }
                    });
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isDirty = true;
                // Only typing asks for suggestions, not the URL shown for the current tab.
                if (searchView.hasFocus() && suggestionProvider != null) {
                    String text = s.toString();
                    // Each change starts a new request with its own listener that holds that text,
                    // so every answer is tagged with the text it was made for. For example, typing
                    // "ab" sends "a" and then "ab".
                    suggestionProvider.getSuggestions(getActivity(), text, new OmnibarFragment$SuggestionsListener(OmnibarFragment.this, text));
                }
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for soft-keyboard actions such as GO. A hardware Enter arrives
                // with an event, and only ACTION_DOWN is taken, so one press submits once.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submit(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is chosen at tap time: stop while loading, reload otherwise.
                OttoBus.getInstance().post(isLoading ? new StopEvent() : new ReloadEvent());
            }
        });

        view.findViewById(R.id.overflowMenuButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new ToggleAppMenuEvent());
            }
        });

        // A fresh container is posted on each view creation, so receivers get the container of the
        // current view.
        controlContainer = new OmnibarFragment$OmnibarControlContainer(this, getActivity());
        OttoBus.getInstance().post(new ControlContainerChangedEvent(controlContainer));
        // Registered here and unregistered in onDestroyView, so onTabSelected runs only while the
        // view exists.
        OttoBus.getInstance().register(this);

        // Tabs selected before this view existed are picked up from the activity's selector.
        TabModelSelector selector = ((BaseTabActivity) getActivity()).getTabModelSelector();
        // A null selector leaves currentTab unset until a TabSelectedEvent arrives.
        if (selector != null) {
            setCurrentTab(selector.getCurrentTab());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a change made in the settings applies on return.
        if (SettingsManager.getInstance().readBoolean(SettingDefinition.USE_PREDICTIVE_TEXT)) {
            // With predictive text on, the field is plain text with auto-correct. With it off, it
            // is URI text with keyboard suggestions turned off.
            searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        } else {
            searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OttoBus.getInstance().unregister(this);
        // Removes tabObserver from the last tab, so that tab no longer calls back into this
        // fragment after its view is destroyed.
        setCurrentTab(null);
    }

    /**
     * A hidden settings:// command is handled by the config manager; anything else is searched
     * for or loaded.
     */
    final void submit(String text) {
        // Blank input, for example "   ", is ignored.
        if (text.trim().length() == 0) {
            return;
        }
        // A true result means ConfigManager consumed the text. The bar is then cleared and
        // unfocused instead of loading anything.
        if (ConfigManager.getInstance(getActivity()).changeEndpoint(text)) {
            searchView.setText("");
            searchView.clearFocus();
        } else {
            OttoBus.getInstance().post(new LaunchURLEvent(getActivity(),
                    UrlManager.getInstance(getActivity()).searchOrLoadUrl(text)));
        }
    }

    public void updateProgress(Tab tab, int progress) {
        // Only the current tab's progress is drawn. A call for another tab, or before the view
        // exists, does nothing.
        if (progressView != null && tab != null && tab == currentTab) {
            progressView.setProgress(progress);
            isDirty = true;
        }
    }

    public void focusSearchBar() {
        if (searchView != null) {
            searchView.requestFocus();
        }
    }

    /**
     * Hiding always goes ahead once the view exists. Showing happens only when the bar already has
     * focus, so the keyboard never opens for an unfocused bar.
     */
    public void updateSoftKeyboard(boolean hide) {
        if (searchView == null) {
            return;
        }
        if (hide) {
            SoftKeyboard.hide(getActivity(), searchView);
        } else if (searchView.hasFocus()) {
            SoftKeyboard.show(getActivity(), searchView);
        }
    }

    /**
     * Null until onViewCreated has run.
     */
    public ControlContainer getControlContainer() {
        return controlContainer;
    }

    @ReceivesEvent(TabSelectedEvent.class)
    public void onTabSelected(TabSelectedEvent event) {
        setCurrentTab(event.getTab());
    }

    @Override
    public void onRegisteredToBus(int registeredMethodCount) {
    }

    /**
     * The old tab's observer is removed before the field changes; otherwise it would stay
     * attached. The loading state and URL then come from the new tab, or reset to not loading and
     * empty for null.
     */
    private void setCurrentTab(Tab tab) {
        if (currentTab != null) {
            currentTab.removeObserver(tabObserver);
        }
        currentTab = tab;
        if (tab != null) {
            tab.addObserver(tabObserver);
        }
        setLoading(tab != null && tab.isLoading());
        showUrl(tab);
    }

    /**
     * Native pages show an empty bar; the text being typed is left alone.
     */
    private void showUrl(Tab tab) {
        // tab != currentTab drops calls for a tab that is no longer current. A null tab or a
        // native page URL leaves the bar empty.
        if (searchView == null || tab != currentTab || searchView.hasFocus()) {
            return;
        }
        String url = tab != null ? tab.getUrl() : null;
        searchView.setText(url == null || NativePageUtils.isNativePage(url) ? "" : url);
        isDirty = true;
    }

    /**
     * The flag is stored even when the button does not exist yet. The icon and its spoken
     * description follow the same state.
     */
    private void setLoading(boolean loading) {
        isLoading = loading;
        if (reloadButton != null) {
            reloadButton.setImageResource(loading ? R.drawable.ntent_btn_stop : R.drawable.ntent_btn_reload);
            reloadButton.setContentDescription(getString(loading ? R.string.ntent_omnibar_stop : R.string.ntent_omnibar_reload));
        }
    }
}
