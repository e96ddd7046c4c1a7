/*
 * Stores a player's ranked state: a matches-left counter, a last-reset long and an integer elo
 * value per DuelMode. Both constructors start from 10 matches and a reset of 0; the JSON
 * constructor then overrides those from optional keys and fills the map only from the stored
 * array. serialize writes the shape that constructor reads, and getElo exposes the live map, so
 * changes made through it are what gets saved.
 */
package net.raldenix.perry.common.practice.ranked;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class RankedData implements GsonSerializable {

    private int matchesLeft;
    private long lastReset;
    private final Map<DuelMode, Integer> elo;

    public RankedData(final int defaultValue) {
        matchesLeft = 10;
        lastReset = 0L;
        elo = new HashMap<>();

        // Only modes whose isRanked() is true get a starting entry, so other modes have no key in
        // the map.
        for (DuelMode mode : DuelMode.CACHE_ALL) {
            if (!mode.isRanked())
                continue;

            elo.put(mode, defaultValue);
        }
    }

    public RankedData(final JsonElement element) {
        matchesLeft = 10;
        lastReset = 0L;
        elo = new HashMap<>();

        final JsonObject json = element.getAsJsonObject();

        if (json.has("matchesLeft"))
            matchesLeft = json.get("matchesLeft").getAsInt();

        if (json.has("lastReset"))
            lastReset = json.get("lastReset").getAsLong();

        // The "elo" array is required: if it is absent getAsJsonArray returns null and the loop
        // throws. Ranked modes missing from the stored array get no entry.
        for (JsonElement jsonElement : json.getAsJsonArray("elo")) {
            JsonObject eloObj = jsonElement.getAsJsonObject();

            DuelMode mode = DuelMode.fromName(eloObj.get("mode").getAsString());
            int amount = eloObj.get("amount").getAsInt();

            // Entries whose stored name fromName resolves to null are dropped instead of failing
            // the load.
            if (mode != null)
                this.elo.put(mode, amount);
        }
    }

    @Override
    public @NotNull JsonElement serialize() {
        return JsonBuilder.object()
                .add("matchesLeft", matchesLeft)
                .add("lastReset", lastReset)
                .add("elo", JsonBuilder.array()
                        .addAll(elo.entrySet().stream().map(entry -> JsonBuilder.object()
                                .add("mode", entry.getKey().name())
                                .add("amount", entry.getValue()).build()))
                        .build())
                .build();
    }

    public int getMatchesLeft() {
        return matchesLeft;
    }

    public long getLastReset() {
        return lastReset;
    }

    public Map<DuelMode, Integer> getElo() {
        return elo;
    }

    public void setMatchesLeft(int matchesLeft) {
        this.matchesLeft = matchesLeft;
    }

    public void setLastReset(long lastReset) {
        this.lastReset = lastReset;
    }
}
