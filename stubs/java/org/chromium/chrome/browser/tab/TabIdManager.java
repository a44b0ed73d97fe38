/*
 * Stand-in for the browser engine (org.chromium), which is not available: hands out tab ids, never
 * one that is already in use.
 */
package org.chromium.chrome.browser.tab;

public class TabIdManager {

    private static TabIdManager instance;

    private int nextId;

    public static TabIdManager getInstance() {
        if (instance == null) instance = new TabIdManager();
        return instance;
    }

    /** A given id is kept (and later ids go past it); INVALID_TAB_ID gets the next free id. */
    public int generateValidId(int id) {
        if (id == Tab.INVALID_TAB_ID) id = nextId;
        incrementIdCounterTo(id + 1);
        return id;
    }

    public void incrementIdCounterTo(int id) {
        nextId = Math.max(nextId, id);
    }
}
