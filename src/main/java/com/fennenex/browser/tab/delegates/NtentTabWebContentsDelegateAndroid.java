/*
 * Handles web contents callbacks for one tab, routing tab selection, popup creation, closing and
 * key events through the supplied TabModelSelector. Popup creation is a two-step handshake:
 * webContentsCreated stores the new WebContents with its target URL, and addNewContents then uses
 * that pair to create the tab and clears it, so the two calls must alternate. The tab model and
 * tab creator are both chosen by the tab's incognito flag. Escape stops the page load, and every
 * other key goes to the base class's non-public media-key handler through reflection.
 */
package com.fennenex.browser.tab.delegates;

import android.graphics.Rect;
import android.util.Pair;
import android.view.KeyEvent;

import com.fennenex.browser.tab.NtentTabModelSelector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.base.ObserverList.RewindableIterator;
import org.chromium.chrome.browser.ChromeApplication;
import org.chromium.chrome.browser.RepostFormWarningDialog;
import org.chromium.chrome.browser.document.DocumentWebContentsDelegate;
import org.chromium.chrome.browser.policy.PolicyAuditor.AuditEvent;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabObserver;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager.TabCreator;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModel.TabLaunchType;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.tabmodel.TabModelUtils;
import org.chromium.content_public.browser.WebContents;

public class NtentTabWebContentsDelegateAndroid extends TabWebContentsDelegateAndroid {

    Tab mTab;
    private TabModelSelector tabModelSelector;

    /**
     * Holds the pending new WebContents and its target URL from webContentsCreated until
     * addNewContents; null when no creation is pending.
     */
    private Pair mWebContentsUrlMapping;

    public NtentTabWebContentsDelegateAndroid(Tab tab, TabModelSelector tabModelSelector) {
        super(tab, null);
        this.mTab = tab;
        this.tabModelSelector = tabModelSelector;
    }

    @Override
    public void activateContents() {
        if (!mTab.isInitialized()) {
            return;
        }
        TabModel tabModel = getTabModel();
        // indexOf gives -1 when the tab is not in the model matching its incognito flag, and then
        // nothing is selected or brought forward.
        final int index = tabModel.indexOf(mTab);
        if (index != -1) {
            TabModelUtils.setIndex(tabModel, index);
            bringActivityToForeground();
        }
    }

    @Override
    public boolean addNewContents(WebContents sourceWebContents, WebContents webContents,
                                  int disposition, Rect initialPosition, boolean userGesture) {
        assert mWebContentsUrlMapping.first == webContents;
        TabCreator tabCreator = getTabCreator();
        assert tabCreator != null;
        String url = (String) mWebContentsUrlMapping.second;
        // Cleared before the closing check, so even a closing tab drops the pending pair and the
        // next webContentsCreated finds it null.
        mWebContentsUrlMapping = null;
        if (mTab.isClosing()) return false;
        // The new tab opens in the foreground with this tab as its parent; with an asynchronous
        // creator the call counts as success whatever createTabWithWebContents returns.
        if (tabCreator.createTabWithWebContents(mTab, webContents, mTab.getId(),
                TabLaunchType.FROM_LONGPRESS_FOREGROUND, url)
                || tabCreator.createsTabsAsynchronously()) {
            // Disposition 6 is reported as an opened popup.
            if (disposition == 6) {
                ((ChromeApplication) mTab.getApplicationContext()).getPolicyAuditor().notifyAuditEvent(
                        mTab.getApplicationContext(), AuditEvent.OPEN_POPUP_URL_SUCCESS, url, "");
            }
            return true;
        }
        return false;
    }

    @Override
    protected TabModel getTabModel() {
        // The incognito flag picks the model, so an incognito tab is looked up in the incognito
        // model.
        return tabModelSelector.getModel(mTab.isIncognito());
    }

    @Override
    public void handleKeyboardEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only a bare Escape key-down stops loading; Escape key-up or Escape with modifiers falls
        // through to the media-key path like any other key.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ESCAPE
                && event.hasNoModifiers()) {
            WebContents webContents = mTab.getWebContents();
            if (webContents != null) {
                webContents.stop();
            }
        } else {
            reflectivelyCallHandleMediaKey(event);
        }
    }

    @Override
    public boolean shouldResumeRequestsForCreatedWindow() {
        TabCreator tabCreator = getTabCreator();
        assert tabCreator != null;
        // With an asynchronous tab creator, requests for the new window are not resumed here.
        return !tabCreator.createsTabsAsynchronously();
    }

    @Override
    public void showRepostFormWarningDialog() {
        mTab.resetSwipeRefreshHandler();
        new RepostFormWarningDialog(new Runnable() {
            @Override
            public void run() {
                // getWebContents is read when the button is pressed, not when the dialog is built.
                mTab.getWebContents().getNavigationController().cancelPendingReload();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mTab.getWebContents().getNavigationController().continuePendingReload();
            }
        });
    }

    @Override
    public boolean takeFocus(boolean reverse) {
        return false;
    }

    @Override
    public void webContentsCreated(WebContents sourceWebContents, long openerRenderFrameId,
                                   String frameName, String targetUrl, WebContents newWebContents) {
        RewindableIterator<TabObserver> observers = mTab.getTabObservers();
        // Observers are told about the new contents before its pair is stored for addNewContents.
        while (observers.hasNext()) {
            observers.next().webContentsCreated(mTab, sourceWebContents, openerRenderFrameId,
                    frameName, targetUrl, newWebContents);
        }
        // Save the URL and the WebContents pending their addition to a Tab.
        assert mWebContentsUrlMapping == null;
        mWebContentsUrlMapping = Pair.create(newWebContents, targetUrl);
        TabCreator tabCreator = getTabCreator();
        // With an asynchronous creator the tab is made later, so the new WebContents gets a
        // document delegate attached right away.
        if (tabCreator != null && tabCreator.createsTabsAsynchronously()) {
            DocumentWebContentsDelegate.getInstance().attachDelegate(newWebContents);
        }
    }

    @Override
    public void closeContents() {
        tabModelSelector.closeTab(mTab);
    }

    private TabCreator getTabCreator() {
        // The cast needs the selector to be an NtentTabModelSelector; any other selector throws
        // ClassCastException here.
        return ((NtentTabModelSelector)tabModelSelector).getTabCreator(mTab.isIncognito());
    }

    private void reflectivelyCallHandleMediaKey(KeyEvent keyEvent) {
        try {
            Class superClass = TabWebContentsDelegateAndroid.class;
            // getDeclaredMethod searches only the named class, which is where the method is
            // declared; the lookup is repeated on every key event.
            Method handleMediaKeyMethod = superClass.getDeclaredMethod("handleMediaKey",KeyEvent.class);
            handleMediaKeyMethod.setAccessible(true);
            // Lookup, access and invocation failures, including exceptions thrown by
            // handleMediaKey itself, are printed and swallowed, so a key event never fails because
            // of them.
            handleMediaKeyMethod.invoke(this, keyEvent);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
