/*
 * Puts an OmnibarFragment in this view when inflation ends and forwards all its calls to it:
 * progress, focus and keyboard calls go to the fragment, and ControlContainer queries go to the
 * fragment's control container. As an overview observer it hides when the tab overview starts
 * showing and returns only when the overview has finished hiding.
 */
package com.fennenex.browser.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fennenex.browser.ui.fragment.OmnibarFragment;

import org.chromium.chrome.browser.compositor.layouts.OverviewModeBehavior;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EdgeSwipeHandler;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.widget.ClipDrawableProgressBar$DrawingInfo;
import org.chromium.chrome.browser.widget.ControlContainer;
import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

/**
 * Holds the address bar (OmnibarFragment) on the browser screen. It is the screen's control
 * container, answered by the fragment's, and steps aside while the tab overview shows.
 */
public class OmnibarView extends FrameLayout implements ControlContainer,
        OverviewModeBehavior.OverviewModeObserver {

    /**
     * Null until onFinishInflate, so no forwarding method may be called before then.
     */
    private OmnibarFragment fragment;

    public OmnibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fragment fills this view; one restored with the activity is kept rather than added
     * twice.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the view to be inflated with a FragmentActivity context, and this view
        // must have an id, since the fragment is found and placed by that id.
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(getId());
        if (existing instanceof OmnibarFragment) {
            fragment = (OmnibarFragment) existing;
        } else {
            fragment = new OmnibarFragment();
            // commit() runs the transaction later, so the fragment's view is not yet attached when
            // this method returns.
            fragmentManager.beginTransaction().replace(getId(), fragment).commit();
        }
    }

    public void updateProgress(Tab tab, int progress) {
        fragment.updateProgress(tab, progress);
    }

    public void focusSearchBar() {
        fragment.focusSearchBar();
    }

    /**
     * @param hide true hides the keyboard; false shows it again if the address bar has focus.
     */
    public void updateSoftKeyboard(boolean hide) {
        fragment.updateSoftKeyboard(hide);
    }

    @Override
    public void getProgressBarDrawingInfo(ClipDrawableProgressBar$DrawingInfo drawingInfo) {
        fragment.getControlContainer().getProgressBarDrawingInfo(drawingInfo);
    }

    @Override
    public int getToolbarBackgroundColor() {
        return fragment.getControlContainer().getToolbarBackgroundColor();
    }

    @Override
    public ViewResourceAdapter getToolbarResourceAdapter() {
        return fragment.getControlContainer().getToolbarResourceAdapter();
    }

    @Override
    public void setSwipeHandler(EdgeSwipeHandler handler) {
        fragment.getControlContainer().setSwipeHandler(handler);
    }

    @Override
    public void onOverviewModeStartedShowing(boolean showToolbar) {
        // Dropping focus first leaves no child of the hidden bar holding input focus; INVISIBLE,
        // unlike GONE, keeps the bar's space in the layout.
        clearFocus();
        setVisibility(INVISIBLE);
    }

    @Override
    public void onOverviewModeFinishedShowing() {
    }

    @Override
    public void onOverviewModeStartedHiding(boolean showToolbar, boolean delayAnimation) {
    }

    @Override
    public void onOverviewModeFinishedHiding() {
        // Visible again only once hiding has finished, so the bar stays hidden for the whole
        // hiding animation.
        setVisibility(VISIBLE);
    }
}
