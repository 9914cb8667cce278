package com.parse;

/**
 * Lets the next test's KuriApp initialize Parse again: Parse allows that once per process.
 */
public class ParseReset {
    public static void reset() {
        try {
            Parse.destroy();
        } catch (NullPointerException e) {
            // The command cache was never connected; it is dropped all the same.
        }
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
