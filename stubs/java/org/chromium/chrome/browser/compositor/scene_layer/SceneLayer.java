/*
 * Stand-in for the browser engine (org.chromium), which is not available: a layer of the
 * compositor's scene.
 */
package org.chromium.chrome.browser.compositor.scene_layer;

public class SceneLayer {
}
