package com.fennenex.browser.http.requests;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Wraps an AnalyticsWebRequest in a FutureTask so it can be handed to an executor. Nothing is sent
 * until the task runs, and get() then yields whether the collector accepted the batch.
 */
public class AnalyticsRequest extends FutureTask<Boolean> {

    public AnalyticsRequest(final List events, final String userId, final String packageName, final String sessionId,
                            final String userAgentString, final String deviceId, final String carrierId,
                            final String carrierName, final String onesignalPlayerId, final String defaultBrowser,
                            final boolean isSystemApk, final String mImei) {
        super(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The web request is built inside call(), so all its work, including the HTTP
                // post, happens on whichever thread runs the task.
                return new AnalyticsWebRequest(events, userId, packageName, sessionId, userAgentString, deviceId, carrierId,
                                        carrierName, onesignalPlayerId, defaultBrowser, isSystemApk, mImei).execute();
            }
        });
    }
}
