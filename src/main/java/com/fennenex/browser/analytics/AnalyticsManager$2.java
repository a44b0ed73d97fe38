package com.fennenex.browser.analytics;

class AnalyticsManager$2 implements Runnable {
   final AnalyticsManager this$0;
   final long val$time;
   final AnalyticsConstants.AnalyticsInfo val$event;

   AnalyticsManager$2(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.this$0 = manager;
      this.val$time = time;
      this.val$event = event;
   }

   public void run() {
      // Only stores the event. It goes out with the next alarm or explicit send.
      this.this$0.db.addToAnalyticsTable(this.val$time, this.val$event.getKey(), this.val$event.getGroup(), this.val$event.getProperties());
   }
}
