/*
 * Holds one static, process-wide list of Javascript handlers. register vets a handler and appends
 * it. getAuthorizedHandlers returns the handlers whose pattern fully matches a given host. A
 * handler is offered only after it has been registered, and nothing here removes it later.
 */
package com.fennenex.browser.tab.javascript;

import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

/**
 * Central repository for the inclusion of authorized Javascript APIs.  The manager keeps track of
 * all included Javascript APIs and allows any sites to access those that are authorized.
 */
public final class JavascriptRegistry {

    // Private constructor to suppress default public.
    private JavascriptRegistry() {
    }

    /**
     * Verification runs before the add, so a handler that verify rejects throws and is never
     * stored. The same handler registered twice is kept twice and is returned twice.
     */
    public static final void register(AuthorizedJavascriptHandler handler) {
        verify(handler);
        handlers.add(handler);
    }

    /**
     * Builds a new list on each call. A null host gives an empty list, and so does a host that no
     * pattern fully matches, because matches() needs the whole host and not a substring.
     */
    @NonNull public static final List getAuthorizedHandlers(String host) {
        List activeHandlers = new LinkedList();
        for (AuthorizedJavascriptHandler handler : (List<AuthorizedJavascriptHandler>) handlers) {
            if (host != null && handler.getAuthorizedPattern().matcher(host).matches()) {
                activeHandlers.add(handler);
            }
        }
        return activeHandlers;
    }

    /**
     * Only the methods declared on the handler's own class are checked, not the ones it inherits.
     */
    private static void verify(AuthorizedJavascriptHandler handler) {
        for (Method method : handler.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                throw new IllegalArgumentException(method.getName()
                        + " is annotated with the WRONG JavascriptInterface annotation.  Be sure to use "
                        + org.chromium.content.browser.JavascriptInterface.class.getName()
                        + " instead.");
            }
            method.isAnnotationPresent(org.chromium.content.browser.JavascriptInterface.class);
        }
    }

    private static boolean hasValidAnnotation(Method method) {
        return method.isAnnotationPresent(org.chromium.content.browser.JavascriptInterface.class)
                || method.isAnnotationPresent(Override.class)
                || method.isAnnotationPresent(JavascriptMethod.class);
    }

    private static List handlers = new LinkedList();
}
