/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * passes through (resources drawn from views).
 */
package org.chromium.ui.resources.dynamics;

public class DynamicResourceLoader {
}
