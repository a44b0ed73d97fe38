/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * passes through (the compositor's resources).
 */
package org.chromium.ui.resources;

public class ResourceManager {
}
