/*
 * Presents the omnibar fragment as a ControlContainer. It returns a toolbar background colour and
 * an adapter that captures the fragment's view as a resource. Layout, progress-bar info and swipe
 * handling are left empty.
 */
package com.fennenex.browser.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.fennenex.browser.R;

import org.chromium.chrome.browser.compositor.layouts.eventfilter.EdgeSwipeHandler;
import org.chromium.chrome.browser.widget.ClipDrawableProgressBar$DrawingInfo;
import org.chromium.chrome.browser.widget.ControlContainer;
import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

final class OmnibarFragment$OmnibarControlContainer extends ViewGroup implements ControlContainer {
	final OmnibarFragment fragment;
	private OmnibarFragment$OmnibarViewResourceAdapter resourceAdapter;

	public OmnibarFragment$OmnibarControlContainer(
			final OmnibarFragment omnibarFragment, final Context context) {
		super(context);
		fragment = omnibarFragment;
		// The adapter is created once per container and receives whatever view the fragment holds
		// at this moment, so later view swaps are not picked up.
		resourceAdapter = new OmnibarFragment$OmnibarViewResourceAdapter(omnibarFragment);
	}

	/**
	 * Children are never positioned here.
	 */
	@Override
	protected final void onLayout(final boolean changed, final int left,
			final int top, final int right, final int bottom) {
	}

	@Override
	public final void getProgressBarDrawingInfo(
			final ClipDrawableProgressBar$DrawingInfo drawingInfo) {
	}

	@Override
	public final int getToolbarBackgroundColor() {
		// The colour is read from resources on each call rather than cached.
		return getResources().getColor(R.color.ntent_fragment_omnibar_background_color);
	}

	@Override
	public final ViewResourceAdapter getToolbarResourceAdapter() {
		return resourceAdapter;
	}

	/**
	 * The handler passed in is not stored.
	 */
	@Override
	public final void setSwipeHandler(final EdgeSwipeHandler handler) {
	}
}
