package com.fennenex.browser.analytics;

class AnalyticsManager$6 implements Runnable {
   final AnalyticsManager this$0;

   AnalyticsManager$6(AnalyticsManager manager) {
      this.this$0 = manager;
   }

   public void run() {
      // Only the analytics and tab-mode tables are cleared. Data-used rows remain.
      this.this$0.db.deleteAllAnalyticsEvents();
      this.this$0.db.deleteAllTabEvents();
   }
}
