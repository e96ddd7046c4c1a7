// Stand-in for the Polar framework's text utilities (net.raldenix.polar), the maker's own and not served: hands on to Adventure's Gson serializer.
package net.raldenix.polar.common.util;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

public class TextUtils {

    public static String toGson(Component component) {
        return GsonComponentSerializer.gson().serialize(component);
    }

    public static Component fromGson(String json) {
        return GsonComponentSerializer.gson().deserialize(json);
    }
}
