/*
 * Shows a full-width, untitled dialog listing five kinds of browsing data, any of which can be
 * checked. Each tap recolors the Clear button to look enabled or disabled. Pressing Clear with at
 * least one item checked clears the chosen data through Chromium's PrefServiceBridge, logs an
 * analytics event naming the choices, posts UpdateSearchHistoryEvent and dismisses. When history
 * is chosen, it also wipes the app's own search history, quick nav and favicons. Cancel dismisses
 * and logs its own event.
 */
package com.fennenex.browser.ui.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.UpdateSearchHistoryEvent;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.ui.adapter.ClearBrowsingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.preferences.PrefServiceBridge;

@ContentView("ntent_dialog_clear_search")
public class ClearSearchDialog extends BaseDialogFragment {

	/**
	 * These are list positions, not indexes into the menu list. The header view occupies position
	 * 0, so the first menu item is at 1.
	 */
	private final int CLEAR_BROWSING_HISTORY = 1;
	private final int CLEAR_CACHE = 2;
	private final int CLEAR_COOKIES = 3;
	private final int CLEAR_PASSWORDS = 4;
	private final int CLEAR_FORM_DATA = 5;
	
	@InjectView("clearDialogListview") ListView clearDialogListView;
    private TextView searchHistoryCancel;
    private TextView searchHistoryClear;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	@Override
	public void onStart() {
		super.onStart();

		Display display = getActivity().getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		display.getSize(size);
	
		// The width is the full screen width in pixels, and the height wraps the content.
		getDialog().getWindow().setLayout(size.x, LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The super call must come first, because it injects clearDialogListView, which is null
		// before then.
		super.onViewCreated(view, savedInstanceState);		
		clearDialogListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		View header = View.inflate(getActivity(), R.layout.ntent_view_clear_browsing_header, null);
		
        // The header and footer are added before setAdapter, which older Android versions require.
        clearDialogListView.addHeaderView(header);
        
		View footer = View.inflate(getActivity(), R.layout.ntent_view_clear_browsing_footer, null);
		clearDialogListView.addFooterView(footer);
		
		// The order must match positions 1 to 5 in the constants above.
		final List<String> clearMenuItems = new ArrayList<String>();
		clearMenuItems.add(getString(R.string.ntent_search_history_clear_browsing_history));
		clearMenuItems.add(getString(R.string.ntent_search_history_clear_cache));
		clearMenuItems.add(getString(R.string.ntent_search_history_clear_cookies));
		clearMenuItems.add(getString(R.string.ntent_search_history_clear_passwords));
		clearMenuItems.add(getString(R.string.ntent_search_history_clear_form_data));
		
		final ClearBrowsingAdapter adapter = 
				new ClearBrowsingAdapter(getActivity(), clearMenuItems);
		
		clearDialogListView.setAdapter(adapter);
		clearDialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				// After each toggle the button is recolored, and the adapter is refreshed so rows
				// redraw their checked state.
				setClearHistoryButtonTextColor();
				adapter.notifyDataSetChanged();
			}
		});
		
		setButtonClickListeners(footer);
	}
	
	final boolean clearBrowsingChecked() {
		// SparseBooleanArray.get returns false for positions never touched, so those read as
		// unchecked.
		return (clearDialogListView.getCheckedItemPositions().get(CLEAR_BROWSING_HISTORY));
	}
	
	final boolean clearCacheChecked() {
		return (clearDialogListView.getCheckedItemPositions().get(CLEAR_CACHE));
	}
	
	final boolean clearCookiesChecked() {
		return (clearDialogListView.getCheckedItemPositions().get(CLEAR_COOKIES));
	}
	
	final boolean clearPasswordsChecked() {
		return (clearDialogListView.getCheckedItemPositions().get(CLEAR_PASSWORDS));
	}
	
	final boolean clearFormChecked() {
		return (clearDialogListView.getCheckedItemPositions().get(CLEAR_FORM_DATA));
	}

	private void setButtonClickListeners(View view) {
		searchHistoryCancel = (TextView) view.findViewById(R.id.searchHistoryCancel);
        searchHistoryCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ClearSearchDialog.this.dismiss();
				AnalyticsManager.getInstance(getActivity()).addEvent(AnalyticsConstants.Analytics.EVENT_CLEAR_DATA_DIALOG_CANCEL_PRESSED);
			}
		});
        searchHistoryClear = (TextView) view.findViewById(R.id.searchHistoryClear);
        searchHistoryClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // The button is only recolored, never disabled, so the check here is what makes a
                // press with nothing checked do nothing.
                if (clearBrowsingChecked() || clearCookiesChecked() || clearFormChecked() || clearPasswordsChecked() || clearCacheChecked()){
                   clearSearchHistoryClick();
                }
			}

		});
        // Starts in the disabled color because nothing is checked when the dialog opens.
        searchHistoryClear.setTextColor(getResources().getColor(R.color.ntent_view_clear_browsing_footer_clear_text_disabled_color));
	}
	
	final void setClearHistoryButtonTextColor() {
		if (clearCacheChecked() || clearCookiesChecked() || clearBrowsingChecked() ||
				clearPasswordsChecked() || clearFormChecked()) {
			searchHistoryClear.setTextColor(getResources().getColor(R.color.ntent_view_clear_browsing_footer_clear_text_enabled_color));
		} else {
			searchHistoryClear.setTextColor(getResources().getColor(R.color.ntent_view_clear_browsing_footer_clear_text_disabled_color));
		}
	}

	public static ClearSearchDialog newInstance() {

		return new ClearSearchDialog();
	} 

	final void clearSearchHistoryClick(){
		//clear the history
		StringBuilder strBuilder = new StringBuilder();
		boolean cache = false;
		boolean cookies = false;
		boolean history = false;
		boolean passwords = false;
		boolean formData = false;
		
		if (clearCacheChecked()){
			cache = true;
			strBuilder.append(",cache");
		}
		
		if (clearCookiesChecked()){
			cookies = true;
			strBuilder.append(",cookies");
		}
		
		// History also clears data the app stores itself, not only Chromium's data.
		if (clearBrowsingChecked()){
			HistoryManager.getInstance(getActivity()).deleteAllSearchHistory();
			HistoryManager.getInstance(getActivity()).deleteAllQuickNav();
	    	IconManager.getInstance(getActivity()).deleteFaviconsForSearchHistory();
	    	IconManager.getInstance(getActivity()).deleteLargeFavicons();
			history = true;
			strBuilder.append(",history");
		}
		
		if (clearPasswordsChecked()){
			passwords = true;
			strBuilder.append(",password");
		}
		
		if (clearFormChecked()){
			formData = true;
			strBuilder.append(",form_data");
		}
		// Drops the leading comma, so ",cache,history" becomes "cache,history". This requires at
		// least one box to be checked, which the Clear handler ensures.
		String clearList = strBuilder.substring(1, strBuilder.length());
        if (cache || cookies || formData || history || passwords) {
        	// The flags are passed in the order history, cache, cookies, passwords, form data.
        	PrefServiceBridge.getInstance().clearBrowsingData(null, history, cache,
        			cookies, passwords, formData);
        	AnalyticsManager.getInstance(getActivity()).addEvent(AnalyticsConstants.Analytics.EVENT_CLEAR_DATA_DIALOG_CLEAR_PRESSED.addProperty(clearList));
        }
		// Posted after clearing, so listeners can reload the search history.
		OttoBus.getInstance().post(new UpdateSearchHistoryEvent());
        ClearSearchDialog.this.dismiss();
	}

}
