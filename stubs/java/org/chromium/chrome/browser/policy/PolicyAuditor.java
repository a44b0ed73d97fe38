/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's policy audit hook; the stand-in audits nothing.
 */
package org.chromium.chrome.browser.policy;

import android.content.Context;

public class PolicyAuditor {

    public enum AuditEvent {
        OPEN_POPUP_URL_SUCCESS
    }

    public void notifyAuditEvent(Context context, AuditEvent event, String url, String message) {
    }
}
