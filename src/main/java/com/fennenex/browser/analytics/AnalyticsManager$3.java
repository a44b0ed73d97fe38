package com.fennenex.browser.analytics;

class AnalyticsManager$3 implements Runnable {
   final AnalyticsManager this$0;
   final long val$time;
   final AnalyticsConstants.AnalyticsInfo val$event;

   AnalyticsManager$3(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.this$0 = manager;
      this.val$time = time;
      this.val$event = event;
   }

   public void run() {
      this.this$0.db.addToAnalyticsTable(this.val$time, this.val$event.getKey(), this.val$event.getGroup(), this.val$event.getProperties());
      // Value properties of Analytics constants are cleared only after the insert has read them.
      // Other AnalyticsInfo types keep theirs.
      if(this.val$event instanceof AnalyticsConstants.Analytics) {
         AnalyticsConstants.Analytics analytics = (AnalyticsConstants.Analytics)this.val$event;
         analytics.clearValueProperties();
      }

   }
}
