/*
 * Carries no data, and receivers get it through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class GoBackEvent extends AbstractEvent { }
