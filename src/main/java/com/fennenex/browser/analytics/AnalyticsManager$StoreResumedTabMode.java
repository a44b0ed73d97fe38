/*
 * Writes a resume row to the tab-mode table with the manager's current tab mode, timed by
 * elapsedRealtime when the pool runs it.
 */
package com.fennenex.browser.analytics;

import android.os.SystemClock;

class AnalyticsManager$StoreResumedTabMode implements Runnable {
   final AnalyticsManager manager;

   AnalyticsManager$StoreResumedTabMode(AnalyticsManager manager) {
      this.manager = manager;
   }

   public void run() {
      this.manager.db.addToTabModeTable(SystemClock.elapsedRealtime(), true, this.manager.mCurrentTabMode);
   }
}
