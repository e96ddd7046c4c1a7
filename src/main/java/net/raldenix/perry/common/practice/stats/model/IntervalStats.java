package net.raldenix.perry.common.practice.stats.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.raldenix.perry.common.practice.stats.time.TimeInterval;
import net.raldenix.perry.common.practice.stats.time.TimeIntervals;
import net.raldenix.perry.common.practice.stats.type.Stat;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Statistics for one game type and mode, split by time interval. Each interval holds its own
 * StatValues.
 */
public class IntervalStats implements GsonSerializable {

    /**
     * Identity is this random UUID, not the data. Two instances with equal contents are never
     * equal, and a copy read from JSON gets a new UUID.
     */
    private final UUID uuid = UUID.randomUUID();
    private Map<TimeInterval, StatValues> intervalStats = new HashMap<>();

    public void put(TimeInterval interval, StatValues statValue) {
        getIntervalStats().put(interval, statValue);
    }

    @NotNull
    public StatValues getStatValue(TimeInterval interval) {
        // Creates and stores an empty StatValues on first access, so the result is never null.
        return getIntervalStats().computeIfAbsent(interval, (key) -> new StatValues());
    }

    /**
     * Touches only CACHE_ORDERED, so YEARLY is never updated here. Max-style stats keep the larger
     * value; others add, e.g. 3 then 4 gives 7.
     */
    public void addValueForAllIntervals(Stat stat, Integer number) {
        for (TimeIntervals interval : TimeIntervals.CACHE_ORDERED) {
            if (stat.useMax()) {
                StatValues statValues = getStatValue(interval);
                // A missing stat reads as 0, so a non-positive number never creates an entry.
                if (number > statValues.get(stat)) {
                    statValues.set(stat, number);
                }
            } else {
                getStatValue(interval).addValue(stat, number);
            }
        }
    }

    public void setValueForAllIntervals(Stat stat, Integer number) {
        for (TimeIntervals interval : TimeIntervals.CACHE_ORDERED) {
            getStatValue(interval).set(stat, number);
        }
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntervalStats)) {
            return false;
        }
        return ((IntervalStats) obj).uuid.equals(this.uuid);
    }

    @NotNull
    @Override
    public JsonElement serialize() {
        // Keys are interval ids as strings, matching what the JSON constructor parses back.
        return JsonBuilder.object().addAll(intervalStats.entrySet().stream().collect(Collectors.toMap(entry -> String.valueOf(entry.getKey().getId()), entry -> entry.getValue().serialize())).entrySet()).build();
    }

    public IntervalStats() {}

    public IntervalStats(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                // A non-numeric key throws. Unknown interval ids are skipped.
                TimeInterval interval = TimeIntervals.getById(Integer.parseInt(entry.getKey()));
                if (interval != null) {
                    intervalStats.put(interval, new StatValues(entry.getValue()));
                }
            }
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public Map<TimeInterval, StatValues> getIntervalStats() {
        return intervalStats;
    }

    public void setIntervalStats(Map<TimeInterval, StatValues> intervalStats) {
        this.intervalStats = intervalStats;
    }
}
