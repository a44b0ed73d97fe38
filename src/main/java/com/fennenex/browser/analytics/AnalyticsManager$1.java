package com.fennenex.browser.analytics;

class AnalyticsManager$1 implements Runnable {
   final AnalyticsManager this$0;
   final long val$time;
   final AnalyticsConstants.AnalyticsInfo val$event;

   AnalyticsManager$1(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.this$0 = manager;
      this.val$time = time;
      this.val$event = event;
   }

   public void run() {
      // Stores the event and then starts AnalyticsService so a send happens now. The send is
      // started even if the insert failed.
      this.this$0.db.addToAnalyticsTable(this.val$time, this.val$event.getKey(), this.val$event.getGroup(), this.val$event.getProperties());
      AnalyticsService.fireOffAnalyticsRequest(this.this$0.mContext);
   }
}
