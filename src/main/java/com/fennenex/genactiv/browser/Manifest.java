/*
 * Holds this package's custom permission names as string constants, so code can refer to them
 * without repeating the literals.
 */
package com.fennenex.genactiv.browser;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fennenex.genactiv.browser.permission.C2D_MESSAGE";
        public static final String CHILD_SERVICE="com.fennenex.genactiv.browser.permission.CHILD_SERVICE";
        public static final String DEBUG="com.fennenex.genactiv.browser.permission.DEBUG";

        public static final String READ_WRITE_BOOKMARK_FOLDERS ="com.fennenex.genactiv.browser.permission.READ_WRITE_BOOKMARK_FOLDERS";

    }
}
