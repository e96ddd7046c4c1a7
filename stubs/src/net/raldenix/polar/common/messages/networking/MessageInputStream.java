// Stand-in for the Polar framework's message input (net.raldenix.polar), the maker's own and not served: reads a JSON object.
package net.raldenix.polar.common.messages.networking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MessageInputStream {

    private final JsonObject object;

    public MessageInputStream(JsonObject object) {
        this.object = object;
    }

    public JsonElement get(String key) {
        return object.get(key);
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public JsonArray getAsJsonArray(String key) {
        return object.getAsJsonArray(key);
    }

    public JsonObject getAsJsonObject(String key) {
        return object.getAsJsonObject(key);
    }
}
