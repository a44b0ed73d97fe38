/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's process command line. Nothing here reads a switch, so none is kept.
 */
package org.chromium.base;

public class CommandLine {

    private static CommandLine instance;

    public static void init(String[] args) {
        instance = new CommandLine();
    }

    public static CommandLine getInstance() {
        if (instance == null) {
            init(null);
        }
        return instance;
    }

    public void appendSwitchWithValue(String name, String value) {
    }
}
