// Stand-in for the Polar framework's message consumers (net.raldenix.polar), the maker's own and not served: only what perry-common calls.
package net.raldenix.polar.common.messages;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class MessageConsumer {

    public static final Map<String, Function<String, Message>> CONSUMERS = new HashMap<>();
    public static final Map<String, Function<Integer, Message>> CONSUMERS_LEGACY = new HashMap<>();
}
