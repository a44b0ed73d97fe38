/*
 * Hosts the browser's overflow popup menu. It inflates a layout with a dimming background, the
 * menu list and an overflow button, and fills the list with one text row per PopupManager entry.
 * It shows or hides itself by adding itself to, or clearing, the parent FrameLayout given through
 * setParentView. togglePopupMenu chooses between opening and closing by whether that parent
 * already has a child, and scales the menu in or out. Bus events keep two pieces of state current:
 * whether the tab overview is shown, which turns a toggle into a dismiss, and the selected tab,
 * which decides whether the share row appears.
 */
package com.fennenex.browser.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.animation.AnimationFactory;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.TabSelectedEvent;
import com.fennenex.browser.bus.event.UpdateTabLayoutEvent;
import com.fennenex.browser.popupmenu.PopupBaseImpl;
import com.fennenex.browser.popupmenu.PopupManager;
import com.fennenex.browser.popupmenu.PopupMenuEntry;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.List;

import org.chromium.chrome.browser.tab.Tab;

public class PopupMenuHolder extends FrameLayout implements EventReceiver {
    /**
     * Container the holder adds itself to when opening; it must be set before togglePopupMenu or
     * dismiss runs, as both call methods on it directly.
     */
    FrameLayout mParent;

    private PopupManager mPopupManager;
    private View mBackgroundView;
    private View mPopupMenu;
    private View mOverflowButton;
    private View mPopupMenuShareRow;

    private Tab mCurrentTab;

    private boolean isOverviewMode = false;

    /**
     * Unlike the single-argument constructor, this one does not inflate the menu layout, so the
     * view fields stay null until togglePopupMenu inflates it.
     */
    public PopupMenuHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PopupMenuHolder(Context context) {
        super(context);
        addBackgroundView();
    }

    public void setParentView(FrameLayout parent) {
        mParent = parent;
    }

    public void togglePopupMenu() {
        if (isOverviewMode) {
            dismiss();
        } else {
            // Every toggle discards and re-inflates the layout, creating a new PopupManager and
            // rebuilding the menu rows.
            removeAllViews();
            addBackgroundView();

            // A child in the parent is taken to mean the menu is open: scaleIn adds this holder
            // there, and dismiss or the end of scaleOut clears it.
            boolean isPopupAlreadyVisible = mParent.getChildCount() > 0;

            if (!isPopupAlreadyVisible) {
                if (mPopupMenuShareRow != null && mCurrentTab != null) {
                    SettingsManager settingsManager = SettingsManager.getInstance();
                    String homePageUrlId =
                            settingsManager.readString(SettingDefinition.END_POINT_HOMEPAGE);
                    // Share is hidden on the configured homepage and on native pages: a tab whose
                    // URL equals the END_POINT_HOMEPAGE setting gets GONE, as does any tab with a
                    // native page.
                    boolean isHomePage = mCurrentTab.getUrl().equals(homePageUrlId);
                    mPopupMenuShareRow.setVisibility(mCurrentTab.getNativePage() == null
                            && !isHomePage ? View.VISIBLE : View.GONE);
                }
                mBackgroundView.setVisibility(VISIBLE);
                mOverflowButton.setVisibility(VISIBLE);
            }

            if (!isPopupAlreadyVisible) {
                setVisibility(View.VISIBLE);
                scaleIn();
            } else {
                // Closing leaves the holder in the parent until the 200 ms scale-down finishes,
                // and onAnimationEnd then removes it.
                scaleOut();
            }
        }
    }

    public boolean dismiss() {
        // Returns whether the menu was visible before this call; unlike scaleOut, it hides
        // everything and clears the parent at once, without animation.
        boolean visible = mPopupMenu.getVisibility() == VISIBLE;
        mPopupMenu.setVisibility(INVISIBLE);
        mBackgroundView.setVisibility(INVISIBLE);
        mOverflowButton.setVisibility(INVISIBLE);
        mParent.removeAllViews();
        return visible;
    }

    private OnClickListener mTempOverflowListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePopupMenu();
        }
    };

    private OnClickListener mBackgroundListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePopupMenu();
        }
    };

    private void scaleIn() {
        // The menu is made visible before it is attached, then scaled from half size to full over
        // 200 ms.
        mPopupMenu.setVisibility(View.VISIBLE);
        mParent
                .addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));

        AnimationFactory.scale(mPopupMenu, 0.5f, 1f, 200L, true);
    }

    private void scaleOut() {
        AnimationFactory.scale(mPopupMenu, 1f, 0.5f, 200L, false, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mParent.removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    private void addBackgroundView() {
        // With a null root, the layout params of the XML root are not applied, and addView gives
        // the view default FrameLayout params instead.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.ntent_overflow_menu, null);
        addView(v);

        // These lookups search this holder, which after removeAllViews holds only the newly
        // inflated layout, so they return the fresh views.
        mBackgroundView = findViewById(R.id.overflow_black_background);
        mPopupMenu = findViewById(R.id.popupMenu);
        mOverflowButton = findViewById(R.id.button_holder);
        mBackgroundView.setVisibility(INVISIBLE);
        mPopupMenu.setVisibility(INVISIBLE);
        mOverflowButton.setVisibility(INVISIBLE);
        mOverflowButton.setOnClickListener(mTempOverflowListener);
        mBackgroundView.setOnClickListener(mBackgroundListener);
        mPopupManager = new PopupManager(getContext());
        addMenuEntries();
    }

    private void addMenuEntries() {
        List<PopupMenuEntry> entries = mPopupManager.getMenuEntries();
        for (PopupMenuEntry entry : entries) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(R.dimen.ntent_font_size_14));
            textView.setText(entry.getTitle());
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setTextColor(getContext().getResources().getColor(
                    R.color.ntent_row_app_menu_text_color));

            // Keeps the share row so togglePopupMenu can show or hide it per tab; if no entry is
            // named share, the earlier reference is left unchanged.
            if (entry.getName().equals("share")) {
                mPopupMenuShareRow = textView;
            }

            ((LinearLayout) mPopupMenu)
                    .addView(textView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, getResources()
                                    .getDimensionPixelSize(R.dimen.overflow_menu_row_height)));
            // getPopupBaseClick must return a PopupBaseImpl, or the cast throws. Each handler is
            // bound to this holder and its row view, and rows whose handler is not clickable get
            // no listener.
            final PopupBaseImpl popupBaseClick = (PopupBaseImpl) entry.getPopupBaseClick();
            popupBaseClick.setPopupMenuHolder(this);
            popupBaseClick.setView(textView);
            if (popupBaseClick.isClickable()) {
                OnClickListener listener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupBaseClick.menuClicked();
                    }
                };
                textView.setOnClickListener(listener);
            }

        }
    }

    @Override
    public void onRegisteredToBus(int subscriberId) {
    }

    @ReceivesEvent(UpdateTabLayoutEvent.class)
    public void onShowAllTabs(UpdateTabLayoutEvent message) {
        // While the tab overview is shown, togglePopupMenu only dismisses.
        isOverviewMode = message.isOverviewMode();
    }

    @ReceivesEvent(TabSelectedEvent.class)
    public void onTabSelected(TabSelectedEvent message) {
        // Read by togglePopupMenu for share-row visibility; until a tab is selected it is null,
        // and the share row keeps its inflated visibility.
        mCurrentTab = message.getTab();
    }

}
