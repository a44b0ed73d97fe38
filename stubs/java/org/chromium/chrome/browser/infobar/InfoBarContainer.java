/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view holding a
 * tab's info bars. The stand-in engine raises no info bars; it keeps its observers and whether
 * another view covers it.
 */
package org.chromium.chrome.browser.infobar;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.base.ObserverList;

public class InfoBarContainer extends FrameLayout {

    public interface InfoBarContainerObserver {
        void onAddInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isFirst);

        void onRemoveInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isLast);
    }

    private final ObserverList<InfoBarContainerObserver> observers = new ObserverList<>();
    private boolean isObscured;

    public InfoBarContainer(Context context) {
        super(context);
    }

    public void addObserver(InfoBarContainerObserver observer) {
        observers.addObserver(observer);
    }

    public void setIsObscuredByOtherView(boolean isObscured) {
        this.isObscured = isObscured;
    }
}
