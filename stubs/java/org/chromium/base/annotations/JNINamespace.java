/*
 * Stand-in for the browser engine (org.chromium), which is not available: names the native
 * namespace of a class (nothing is native here).
 */
package org.chromium.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JNINamespace {
    String value();
}
