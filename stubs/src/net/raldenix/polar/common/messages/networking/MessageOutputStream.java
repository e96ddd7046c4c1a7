// Stand-in for the Polar framework's message output (net.raldenix.polar), the maker's own and not served: fills a JSON object.
package net.raldenix.polar.common.messages.networking;

import net.raldenix.polar.common.util.gson.JsonBuilder;

public class MessageOutputStream extends JsonBuilder.JsonObjectBuilder {
}
