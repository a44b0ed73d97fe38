package com.fennenex.browser.ui.adapter;

import android.support.v4.view.V;

/**
 * Reports whether onboarding exists and exposes a V through getAdapter.
 */
public interface OnboardingAdapter {

	public boolean hasOnboarding();
	public V getAdapter();
	
}
