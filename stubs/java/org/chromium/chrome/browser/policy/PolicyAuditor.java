/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's policy audit hook; the stand-in audits nothing.
 */
package org.chromium.chrome.browser.policy;

public class PolicyAuditor {
}
