// Stand-in for the Polar framework's placeholders (net.raldenix.polar), the maker's own and not served: replaces {key} with its value.
package net.raldenix.polar.common.util.placeholder;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlaceholderBuilder {

    private final Map<String, String> placeholders = new LinkedHashMap<>();

    public PlaceholderBuilder add(String key, Object value) {
        placeholders.put("{" + key + "}", String.valueOf(value));
        return this;
    }

    public String apply(String text) {
        if (text == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        return text;
    }
}
