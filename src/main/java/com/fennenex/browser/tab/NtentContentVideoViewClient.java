/*
 * enterFullscreenVideo keeps the view it adds to the window's decor view so that
 * exitFullscreenVideo can later remove that same view. The fullscreen window flag is set and
 * cleared along with it.
 */
package com.fennenex.browser.tab;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentVideoViewClient;

/**
 * Shows a page's video over the whole window, with the status bar hidden, and takes it down again.
 */
public class NtentContentVideoViewClient implements ContentVideoViewClient {

    private Window window;
    private View videoView;

    public NtentContentVideoViewClient(Window window) {
        this.window = window;
    }

    @Override
    public void enterFullscreenVideo(View view) {
        // A second enter with no exit in between overwrites this field, so exit removes only the
        // latest view.
        videoView = view;
        ((ViewGroup) window.getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void exitFullscreenVideo() {
        // An exit with no earlier enter, or a second exit, finds null here and only clears the
        // flag.
        if (videoView != null) {
            ((ViewGroup) window.getDecorView()).removeView(videoView);
            videoView = null;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
