package com.fennenex.browser.ui.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * Reports whether onboarding exists and exposes a PagerAdapter through getAdapter.
 */
public interface OnboardingAdapter {

	public boolean hasOnboarding();
	public PagerAdapter getAdapter();
	
}
