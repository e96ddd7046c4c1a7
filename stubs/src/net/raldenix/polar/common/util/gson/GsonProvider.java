// Stand-in for the Polar framework's Gson utilities (net.raldenix.polar), the maker's own and not served: hands on to Gson.
package net.raldenix.polar.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class GsonProvider {

    private static final Gson PRETTY_PRINTING = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static Gson prettyPrinting() {
        return PRETTY_PRINTING;
    }

    public static JsonElement readElement(String json) {
        return JsonParser.parseString(json);
    }
}
