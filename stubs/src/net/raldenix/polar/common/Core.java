// Stand-in for the Polar framework's core (net.raldenix.polar), the maker's own and not served: only what perry-common calls.
package net.raldenix.polar.common;

import java.util.logging.Logger;

public class Core {

    private static final Core POLAR_CORE = new Core();

    private final Logger polarLogger = Logger.getLogger("Polar");

    public static Core getPolarCore() {
        return POLAR_CORE;
    }

    public Logger getPolarLogger() {
        return polarLogger;
    }
}
