/*
 * Exposes the fragment's view as a dynamic resource whose dirty state is the fragment's isDirty
 * flag.
 */
package com.fennenex.browser.ui.fragment;

import android.graphics.Bitmap;

import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

final class OmnibarFragment$OmnibarViewResourceAdapter extends ViewResourceAdapter {
	final OmnibarFragment fragment;

	public OmnibarFragment$OmnibarViewResourceAdapter(final OmnibarFragment omnibarFragment) {
		super(omnibarFragment.getView());
		fragment = omnibarFragment;
	}

	@Override
	public final boolean isDirty() {
		// Reads the fragment's shared flag directly, so code that changes the view must set it to
		// request a new capture.
		return fragment.isDirty;
	}

	@Override
	public final Bitmap getBitmap() {
		// Capturing the bitmap clears the fragment's dirty flag.
		final Bitmap bitmap = super.getBitmap();
		fragment.isDirty = false;
		return bitmap;
	}
}
