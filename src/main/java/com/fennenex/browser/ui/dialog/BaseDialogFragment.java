/*
 * Base dialog fragment that inflates its layout from the subclass's ContentView annotation, then
 * injects annotated fields through Injector once the view exists. Subclasses that implement
 * EventReceiver are registered on the Otto bus from onViewCreated until onDestroyView. Subclasses
 * must call super.onViewCreated first to use injected fields.
 */
package com.fennenex.browser.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.Injector;

public class BaseDialogFragment extends DialogFragment {

	private View view;
	
    public BaseDialogFragment() {
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Without the annotation no layout is inflated and the dialog has no content view.
		if (this.getClass().getAnnotation(ContentView.class) != null) {
			view = inflater.inflate(getLayoutResource(), container, false);
			return view;
		}
		return null;
	}

	private int getLayoutResource() {
		if (this.getClass().isAnnotationPresent(ContentView.class))
			return Injector.convertStringToLayoutResource(getActivity(), this.getClass().getAnnotation(ContentView.class).value());
		// Reached only without the annotation, a case onCreateView already excludes.
		return -1;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (this instanceof EventReceiver) {
			OttoBus.getInstance().register((EventReceiver) this);
		}
		// The view is stored before injection, so the injector can look up views in it.
		this.view = view;
		Injector.inject(this);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onViewCreated, so the bus stops delivering events to a
		// destroyed view.
		if (this instanceof EventReceiver) {
			OttoBus.getInstance().unregister((EventReceiver) this);
		}
	}
}
