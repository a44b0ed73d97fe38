/*
 * Stores an event on the pool, then empties its value properties when it is an Analytics constant,
 * so that constant's next use starts without them.
 */
package com.fennenex.browser.analytics;

class AnalyticsManager$StoreEventAndClear implements Runnable {
   final AnalyticsManager manager;
   final long time;
   final AnalyticsConstants.AnalyticsInfo event;

   AnalyticsManager$StoreEventAndClear(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.manager = manager;
      this.time = time;
      this.event = event;
   }

   public void run() {
      this.manager.db.addToAnalyticsTable(this.time, this.event.getKey(), this.event.getGroup(), this.event.getProperties());
      // Other AnalyticsInfo kinds keep their properties after being stored.
      if(this.event instanceof AnalyticsConstants.Analytics) {
         AnalyticsConstants.Analytics analytics = (AnalyticsConstants.Analytics)this.event;
         analytics.clearValueProperties();
      }

   }
}
