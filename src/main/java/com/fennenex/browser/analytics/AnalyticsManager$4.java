package com.fennenex.browser.analytics;

import android.os.SystemClock;

class AnalyticsManager$4 implements Runnable {
   final AnalyticsManager this$0;

   AnalyticsManager$4(AnalyticsManager manager) {
      this.this$0 = manager;
   }

   public void run() {
      // Always records resume as true with the current tab mode, timed by elapsedRealtime.
      this.this$0.db.addToTabModeTable(SystemClock.elapsedRealtime(), true, this.this$0.mCurrentTabMode);
   }
}
