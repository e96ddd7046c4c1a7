// Stand-in for the Polar framework's dependency relocation (net.raldenix.polar), the maker's own and not served: only what perry-common calls.
package net.raldenix.polar.common.dependencies.relocation;

public class Relocation {

    public static String RELOCATION_PREFIX = "net.raldenix.polar.lib.";
}
