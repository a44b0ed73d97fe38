/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view holding a
 * tab's info bars. The stand-in engine raises no info bars, so its observers hear nothing.
 */
package org.chromium.chrome.browser.infobar;

import android.content.Context;
import android.widget.FrameLayout;

public class InfoBarContainer extends FrameLayout {

    public interface InfoBarContainerObserver {
        void onAddInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isFirst);

        void onRemoveInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isLast);
    }

    public InfoBarContainer(Context context) {
        super(context);
    }

    public void addObserver(InfoBarContainerObserver observer) {
    }

    public void setIsObscuredByOtherView(boolean isObscured) {
    }
}
