package com.fennenex.browser.analytics;

import android.os.SystemClock;

class AnalyticsManager$5 implements Runnable {
   final AnalyticsManager this$0;

   AnalyticsManager$5(AnalyticsManager manager) {
      this.this$0 = manager;
   }

   public void run() {
      // mMainActivityResume and mCurrentTabMode are read when this runs, not when it was
      // scheduled.
      this.this$0.db.addToTabModeTable(SystemClock.elapsedRealtime(), this.this$0.mMainActivityResume, this.this$0.mCurrentTabMode);
   }
}
