// Stand-in for the Polar framework's Redis messenger (net.raldenix.polar), the maker's own and not served: only the channels perry-common renames.
package net.raldenix.polar.common.messages.redis;

public class RedisMessenger {

    private static String CHANNEL_SYSTEM = "polar:system";
    private static String CHANNEL_API = "polar:api";
    private static String CHANNEL_HEARTBEAT = "polar:heartbeat";
}
