// Stand-in for the Polar framework's client (net.raldenix.polar), the maker's own and not served: only what perry-common calls.
package net.raldenix.polar.client;

import java.io.File;

public class Client {

    public static File CONFIG_PATH = new File("polarconfig.json");
}
