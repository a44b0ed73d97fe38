/*
 * Holds one tab-mode change read from storage: when it happened, which mode it was in, and whether
 * it was a resume.
 */
package com.fennenex.browser.analytics;

public class TabModeState {
    private long mTimeStamp;
    private int mTabMode;
    private boolean mIsResume;
    /**
     * These are the values written to the tab mode column: 0 for incognito and 1 for normal.
     */
    public static final int TAB_MODE_INCOGNITO = 0;
    public static final int TAB_MODE_NORMAL = 1;

    public long getTimeStamp(){
        return mTimeStamp;
    }

    public int getTabMode() {
        return mTabMode;
    }

    public boolean isResume() {
        return mIsResume;
    }

    public TabModeState(long timestamp, int mode, boolean isResume) {
        this.mTimeStamp = timestamp;
        this.mTabMode =mode;
        this.mIsResume = isResume;
    }
}
