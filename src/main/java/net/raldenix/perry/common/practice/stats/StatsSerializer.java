/*
 * Converts the per-game-type, per-mode IntervalStats map to and from a two-level JSON object whose
 * keys are numeric ids written as strings, so serialize output can be read back by deserialize.
 * Both levels map ids through GameType and Mode (fromId when reading, getId when writing), and
 * each leaf is handled by IntervalStats' own constructor and serialize.
 */
package net.raldenix.perry.common.practice.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.stats.model.IntervalStats;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.Nullable;

public class StatsSerializer {

    /**
     * Null or any non-object element gives an empty mutable map. For example, {"1":{"2":{...}}}
     * yields GameType 1 mapped to Mode 2 mapped to an IntervalStats built from the innermost
     * element.
     */
    public static Map<GameType, Map<Mode, IntervalStats>> deserialize(@Nullable JsonElement element) {
        if (element instanceof JsonObject) {
            Map<GameType, Map<Mode, IntervalStats>> stats = new HashMap<>();
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                // Keys must be decimal integers, since a key like "x" makes parseInt throw
                // NumberFormatException. An id for which fromId returns null is skipped without
                // error, and the same applies to mode keys below.
                GameType gType = GameType.fromId(Integer.parseInt(entry.getKey()));
                if (gType != null) {
                    Map<Mode, IntervalStats> modeMap = new HashMap<>();
                    // The mode map is stored before it is filled, so a known game type whose value
                    // is not a JSON object still appears, mapped to an empty map.
                    stats.put(gType, modeMap);
                    if (entry.getValue() instanceof JsonObject) {
                        JsonObject modeObject = entry.getValue().getAsJsonObject();
                        for (Map.Entry<String, JsonElement> modeEntry : modeObject.entrySet()) {
                            Mode mode = Mode.fromId(Integer.parseInt(modeEntry.getKey()));
                            if (mode != null) {
                                modeMap.put(mode, new IntervalStats(modeEntry.getValue()));
                            }
                        }
                    }
                }
            }
            return stats;
        }
        return new HashMap<>();
    }

    /**
     * Null or empty input yields an empty JsonObject. Otherwise each game type id becomes a key
     * whose value is an object of mode id keys mapped to IntervalStats.serialize().
     * Collectors.toMap throws IllegalStateException if two entries produce the same id string.
     */
    public static JsonElement serialize(Map<GameType, Map<Mode, IntervalStats>> stats) {
        if (stats != null && !stats.isEmpty()) {
            return JsonBuilder.object()
                    .addAll(stats.entrySet()
                            .stream()
                            .collect(
                                    Collectors.toMap(typeEntry -> String.valueOf(typeEntry.getKey().getId()),
                                            typeEntry -> JsonBuilder.object()
                                                    .addAll(typeEntry.getValue()
                                                            .entrySet()
                                                            .stream()
                                                            .collect(
                                                                    Collectors.toMap(
                                                                            e -> String.valueOf(e.getKey().getId()),
                                                                            e -> e.getValue().serialize()
                                                                    )
                                                            ).entrySet()
                                                    )
                                                    .build()
                                    )).entrySet()).build();
        }
        return new JsonObject();
    }

}
