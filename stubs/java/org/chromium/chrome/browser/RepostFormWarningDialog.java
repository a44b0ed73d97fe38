/*
 * Stand-in for the browser engine (org.chromium), which is not available: the dialog asking
 * whether a form should be posted again. The stand-in never reposts a form, so no dialog is shown;
 * it drops the two answers.
 */
package org.chromium.chrome.browser;

public class RepostFormWarningDialog {

    public RepostFormWarningDialog(Runnable cancelCallback, Runnable continueCallback) {
    }
}
