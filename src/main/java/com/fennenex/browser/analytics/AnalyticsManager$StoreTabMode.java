/*
 * Writes a tab-mode row whose resume flag and mode are the manager's values when the pool runs it,
 * not when it was queued.
 */
package com.fennenex.browser.analytics;

import android.os.SystemClock;

class AnalyticsManager$StoreTabMode implements Runnable {
   final AnalyticsManager manager;

   AnalyticsManager$StoreTabMode(AnalyticsManager manager) {
      this.manager = manager;
   }

   public void run() {
      this.manager.db.addToTabModeTable(SystemClock.elapsedRealtime(), this.manager.mMainActivityResume, this.manager.mCurrentTabMode);
   }
}
