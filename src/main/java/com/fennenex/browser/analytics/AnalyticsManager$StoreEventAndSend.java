/*
 * Stores an event on the pool and then starts AnalyticsService to send everything stored; the row
 * is written first so the service finds this event when it reads the table.
 */
package com.fennenex.browser.analytics;

class AnalyticsManager$StoreEventAndSend implements Runnable {
   final AnalyticsManager manager;
   final long time;
   final AnalyticsConstants.AnalyticsInfo event;

   AnalyticsManager$StoreEventAndSend(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.manager = manager;
      this.time = time;
      this.event = event;
   }

   public void run() {
      this.manager.db.addToAnalyticsTable(this.time, this.event.getKey(), this.event.getGroup(), this.event.getProperties());
      // Uses the manager's application context.
      AnalyticsService.fireOffAnalyticsRequest(this.manager.mContext);
   }
}
