/*
 * Converts per-mode kit layouts between a map and a JSON object keyed by mode id, where each value
 * is an object mapping one integer to another through string keys. The static deserialize and
 * serialize use the same shape, so {"1":{"0":3}} reads to the mode with id 1 holding 0→3, and that
 * mode writes back the same way.
 */
package net.raldenix.perry.common.practice.kit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.Nullable;

public class KitLayoutSerializer {

    /**
     * Anything other than a JSON object, null included, gives an empty mutable map. Entries with
     * an unknown mode id or a non-object value are skipped, and so are non-primitive slot values.
     * A non-numeric key makes Integer.parseInt throw NumberFormatException out of this method.
     */
    public static Map<Mode, Map<Integer, Integer>> deserialize(@Nullable JsonElement element) {
        if (element instanceof JsonObject) {
            Map<Mode, Map<Integer, Integer>> result = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Mode mode = Mode.fromId(Integer.parseInt(entry.getKey()));
                if (mode != null && entry.getValue() instanceof JsonObject) {
                    Map<Integer, Integer> layout = new HashMap<>();
                    for (Map.Entry<String, JsonElement> layoutEntry : entry.getValue().getAsJsonObject().entrySet()) {
                        if (layoutEntry.getValue() instanceof JsonPrimitive) {
                            layout.put(Integer.parseInt(layoutEntry.getKey()), layoutEntry.getValue().getAsInt());
                        }
                    }
                    result.put(mode, layout);
                }
            }
            return result;
        }
        return new HashMap<>();
    }

    public static JsonElement serialize(Map<Mode, Map<Integer, Integer>> layouts) {
        // A null or empty map gives an empty JSON object. Otherwise each outer key is the mode's
        // id as a string, and each inner entry becomes a string key with a numeric primitive.
        // Collectors.toMap throws IllegalStateException if two modes share one id.
        return layouts != null && !layouts.isEmpty() ? JsonBuilder.object().addAll(layouts.entrySet().stream().collect(
                Collectors.toMap(
                        entry -> String.valueOf(entry.getKey().getId()),
                        entry -> JsonBuilder.object().addAll(
                                entry.getValue().entrySet().stream().collect(Collectors.toMap(
                                        e -> String.valueOf(e.getKey()),
                                        e -> new JsonPrimitive(e.getValue())
                                )).entrySet()
                        ).build()
                )
        ).entrySet()).build() : new JsonObject();
    }

}
