/*
 * Names the two user-agent kinds a ChangeUserAgentEvent can request.
 */
package com.fennenex.browser.bus.event;

public enum ChangeUserAgentEvent$Type {
    DESKTOP,
    MOBILE
}
