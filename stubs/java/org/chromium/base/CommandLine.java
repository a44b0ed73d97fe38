/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's process command line: switches kept in a map.
 */
package org.chromium.base;

import java.util.HashMap;
import java.util.Map;

public class CommandLine {

    private static CommandLine instance;

    private final Map<String, String> switches = new HashMap<>();

    /** Takes switches of the form --name or --name=value; other words are ignored. */
    public static void init(String[] args) {
        instance = new CommandLine();
        if (args == null) {
            return;
        }
        for (String arg : args) {
            if (arg != null && arg.startsWith("--")) {
                int equals = arg.indexOf('=');
                if (equals < 0) {
                    instance.switches.put(arg.substring(2), "");
                } else {
                    instance.switches.put(arg.substring(2, equals), arg.substring(equals + 1));
                }
            }
        }
    }

    public static CommandLine getInstance() {
        if (instance == null) {
            init(null);
        }
        return instance;
    }

    public void appendSwitchWithValue(String name, String value) {
        switches.put(name, value);
    }
}
