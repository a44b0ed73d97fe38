/*
 * Stores one event with the time AnalyticsManager.addEvent took when queuing it; the key, group
 * and properties are read only when the pool runs it.
 */
package com.fennenex.browser.analytics;

class AnalyticsManager$StoreEvent implements Runnable {
   final AnalyticsManager manager;
   final long time;
   final AnalyticsConstants.AnalyticsInfo event;

   AnalyticsManager$StoreEvent(AnalyticsManager manager, long time, AnalyticsConstants.AnalyticsInfo event) {
      this.manager = manager;
      this.time = time;
      this.event = event;
   }

   public void run() {
      this.manager.db.addToAnalyticsTable(this.time, this.event.getKey(), this.event.getGroup(), this.event.getProperties());
   }
}
