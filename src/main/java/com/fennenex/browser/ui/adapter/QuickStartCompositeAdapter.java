/*
 * Builds an add-page list that mixes fixed rows with rows taken from the first wrapped adapter.
 * The fixed rows are a title field, a URL field, an invisible filler and a "choose from history"
 * heading. Each edit to either field is copied into mUrlTitle or mUrl and passed to the
 * TextUpdateListener right away, so getUrlTitle and getUrl return the latest input. The base class
 * maps view types to list positions, using the fixed types and the adapter type declared here.
 */
package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.fennenex.browser.R;

/**
 * Adapter for storing a list of views and adapters for tab url and titles as well as the QuickStart Adapter presented
 * in a list fashion. Extension of BaseCompositeAdapter which sets up all of the callbacks and auto updates for the views
 * in the adapter.
 * 
 */
public class QuickStartCompositeAdapter extends BaseCompositeAdapter {

	/**
	 * Types 0 to 3 are rows this class builds itself; type 4 marks rows delegated to the wrapped
	 * adapter.
	 */
	public static final int VIEW_TYPE_URL_TITLE = 0;
	public static final int VIEW_TYPE_URL = 1;

	public static final int VIEW_TYPE_FILLER_VIEW = 2;
	public static final int VIEW_TYPE_HISTORY_TITLE = 3;
	public static final int VIEW_TYPE_HISTORY_ADAPTER = 4;

	/**
	 * Callbacks that keep the owner in step with the two edit fields and with the keyboard.
	 */
	public interface TextUpdateListener {
		public void onUrlUpdate(String url);
		public void onUrlTitleUpdate(String urlTitle);
		public void setIsUrlHintTextShowing(boolean isHintShowing);
		public void hideKeyboard();
	};
	TextUpdateListener textUpdateListener;
    
	/**
	 * These start empty, so a newly created field shows its hint until something is typed or set.
	 */
	String mUrlTitle = "";
	String mUrl = "";
	
	public QuickStartCompositeAdapter(Context context, ArrayListAdapter[] adapters,
			TextUpdateListener textUpdateListener) {
		super(context, getCustomViewTypes(), getAdapterViewTypes(), adapters);
		this.textUpdateListener = textUpdateListener;
	}

	/**
	 * Static because it runs as a super-constructor argument, before the instance exists.
	 */
	private static int[] getCustomViewTypes() {
		return new int[] { VIEW_TYPE_URL_TITLE, VIEW_TYPE_URL, VIEW_TYPE_FILLER_VIEW, VIEW_TYPE_HISTORY_TITLE
		};
	}
	
	public static int[] getAdapterViewTypes() {
		return new int[] { VIEW_TYPE_HISTORY_ADAPTER
		};
	}	
	
	/**
	 * Set title for url EditText in view and updates rest of adapter.
	 */
	private void setUpUrlTitleText(EditText text) {
		// The stored title is set before the watcher is attached, so restoring it does not echo
		// back to the listener.
		text.setText(mUrlTitle);
		text.setHint(mContext.getString(R.string.ntent_quick_start_add_page_title));
		text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				mUrlTitle = s.toString();
				textUpdateListener.onUrlTitleUpdate(mUrlTitle);
			}
		});
		text.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus opens the keyboard. Unlike the URL field, losing focus here does
				// not hide it.
				if (hasFocus) {
					CursorPositionHelper.showKeyboard(mContext);
				}				
			}
		});
	}

	/**
	 * Set url for url EditText in view and updates rest of adapter.
	 */
	private void setUpUrlText(EditText text) {
		text.setText(mUrl);
		text.setImeOptions(EditorInfo.IME_ACTION_DONE);
		text.setHint(mContext.getString(R.string.ntent_quick_start_add_page_url));
		text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				mUrl = s.toString();
				// The hint flag is true exactly when the field is empty.
				textUpdateListener.setIsUrlHintTextShowing(s.length() == 0);
				textUpdateListener.onUrlUpdate(mUrl);
			}
		});
		text.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					CursorPositionHelper.showKeyboard(mContext);
				} else {					
					// Losing focus lets the owner close the keyboard.
					textUpdateListener.hideKeyboard();
					
				}
			}
		});
	}

	@Override
	protected View createView(int position, View view, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		
		View theView = null;
		
		// Fixed rows are always freshly inflated and ignore the recycled view, so each title or
		// URL field gets exactly one watcher. Only history rows reuse the view passed in.
		switch (getItemViewType(position)) {
		case VIEW_TYPE_URL_TITLE:
			EditText urlTitleText = (EditText) layoutInflater.inflate(R.layout.ntent_row_edit_text, parent, false);
			theView = urlTitleText;			
			urlTitleText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			setUpUrlTitleText(urlTitleText);
			break;
		case VIEW_TYPE_URL:
			EditText urlText = (EditText) layoutInflater.inflate(R.layout.ntent_row_edit_text, parent, false);
			theView = urlText;
			urlText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			setUpUrlText(urlText);
			break;
		case VIEW_TYPE_FILLER_VIEW:
			theView = new View(mContext);
			theView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.filler_view_height)));
			theView.setVisibility(View.INVISIBLE);
			break;
		case VIEW_TYPE_HISTORY_TITLE:
			TextView textView= (TextView) layoutInflater.inflate(R.layout.ntent_row_title, parent, false);
			theView = textView;
			textView.setText(mContext.getString(R.string.ntent_quick_start_add_page_choose_from_history));			
			break;
		case VIEW_TYPE_HISTORY_ADAPTER:
			// The value returned is subtracted from position to give the index inside
			// mAdapters[0]. For example, a return of 4 turns position 6 into item 2.
			int startIndex = convertPositionForAdapter(position);	
			theView = mAdapters[0].createView(position - startIndex, view, parent);
			break;
		}
		// Stays null for a view type not handled above.
		return theView;
		
	}
	
	
	@Override
	public Object getItem(int position) {
		// Only history rows map to data items; every fixed row returns null.
		Object theItem = null;
		switch (getItemViewType(position)) {
		case VIEW_TYPE_HISTORY_ADAPTER:
			int startIndex = convertPositionForAdapter(position);
			theItem = mAdapters[0].getItem(position - startIndex);
			break;
		}
		return theItem;
	}
	
	/**
	 * Set final URL title for tab
	 */
	public void setUrlTitle(String urlTitle) {
		// This only updates the stored value. An existing field shows it only when its row is
		// created again.
		mUrlTitle = urlTitle;
	}

	/**
	 * Set final URL for tab
	 */
	public void setUrl(String url) {
		mUrl = url;
	}

	/**
	 * Return final URL for tab
	 */
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Return final URL title for tab
	 */
	public String getUrlTitle() {
		return mUrlTitle;
	}
		
}
