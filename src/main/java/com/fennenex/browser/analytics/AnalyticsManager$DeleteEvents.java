/*
 * Empties the analytics and tab-mode tables on the pool thread that
 * AnalyticsManager.deleteAllEvents queues it to.
 */
package com.fennenex.browser.analytics;

class AnalyticsManager$DeleteEvents implements Runnable {
   final AnalyticsManager manager;

   AnalyticsManager$DeleteEvents(AnalyticsManager manager) {
      this.manager = manager;
   }

   public void run() {
      this.manager.db.deleteAllAnalyticsEvents();
      this.manager.db.deleteAllTabEvents();
   }
}
