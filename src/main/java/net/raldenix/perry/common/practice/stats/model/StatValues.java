/*
 * Holds an integer counter per Stat together with the time of the last change, and converts them
 * to and from a JSON object with a lastUpdate number and a stats array of id/value pairs. Writes
 * through set and addValue reset lastUpdate to the current wall-clock milliseconds. Lookups and
 * the JSON constructor leave it as it is, so a loaded object keeps its stored timestamp.
 */
package net.raldenix.perry.common.practice.stats.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.raldenix.perry.common.practice.stats.type.Stat;
import net.raldenix.perry.common.practice.stats.type.Stats;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class StatValues implements GsonSerializable {

    /**
     * Epoch milliseconds from the most recent set call, or the value read from JSON; 0 if neither
     * has happened.
     */
    private long lastUpdate;
    private Map<Stat, Integer> statValues = new HashMap<>();

    /**
     * Unlike get, this inserts 0 for a missing stat, and it does so without touching lastUpdate.
     */
    public Integer getOrCreate(Stat stat) {
        return getStatValues().computeIfAbsent(stat, (s) -> 0);
    }

    public Integer get(Stat stat) {
        return getStatValues().getOrDefault(stat, 0);
    }

    public void set(Stat stat, Integer value) {
        getStatValues().put(stat, value);
        onUpdate();
    }

    /**
     * Only overflow of two positive numbers is clamped. With current = Integer.MAX_VALUE - 5 and
     * value = 10, the int sum wraps to a negative number, so the stat is set to Integer.MAX_VALUE
     * instead.
     */
    public void addValue(Stat stat, Integer value) {
        int current = getOrCreate(stat);
        // Clamp to the maximum instead of overflowing
        if (current > 0 && value > 0 && current + value < 0) {
            set(stat, Integer.MAX_VALUE);
            return;
        }

        set(stat, current + value);
    }

    public void onUpdate() {
        lastUpdate = System.currentTimeMillis();
    }

    @NotNull
    @Override
    public JsonElement serialize() {
        return JsonBuilder.object()
                .add("lastUpdate", lastUpdate)
                .add("stats", JsonBuilder.array()
                        .addAll(statValues.entrySet().stream()
                                .map(entry ->
                                        JsonBuilder.object()
                                                .add("id", entry.getKey().getId())
                                                .add("value", entry.getValue())
                                                .build()
                                ).collect(Collectors.toList()))
                        .build()
                )
                .build();
    }

    public StatValues() {}

    /**
     * A non-object element leaves an empty map and lastUpdate 0. An object must carry lastUpdate,
     * because get returns null for a missing member and getAsLong then throws
     * NullPointerException.
     */
    public StatValues(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonObject json = element.getAsJsonObject();
            this.lastUpdate = json.get("lastUpdate").getAsLong();

            JsonElement stats = json.get("stats");
            if (stats instanceof JsonArray) {
                for (JsonElement e : stats.getAsJsonArray()) {
                    if (e instanceof JsonObject) {
                        JsonObject statObject = e.getAsJsonObject();
                        Stat stat = Stats.getById(statObject.get("id").getAsInt());
                        if (stat == null) {
                            continue;
                        }

                        // Values are added to any existing entry, so two array items with the same
                        // id and values 2 and 5 load as 7. Stats whose id getById does not resolve
                        // are skipped by the continue above. put is used rather than set so the
                        // loaded lastUpdate is not replaced by the current time.
                        getStatValues().put(stat, getOrCreate(stat) + statObject.get("value").getAsInt());
                    }
                }
            }
        }
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public Map<Stat, Integer> getStatValues() {
        return statValues;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setStatValues(Map<Stat, Integer> statValues) {
        this.statValues = statValues;
    }
}
