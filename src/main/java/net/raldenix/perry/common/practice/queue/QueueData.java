/*
 * Holds one queue entry, made of a duel mode, a game type and a start time, and converts it to and
 * from a JSON object with the keys mode, gameType and startTime.
 */
package net.raldenix.perry.common.practice.queue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class QueueData implements GsonSerializable {
    private final DuelMode mode;
    private final GameType gameType;
    private final long startTime;

    @Override
    public @NotNull JsonElement serialize() {
        // Enums are stored by name(), which the JSON constructor turns back through
        // DuelMode.fromName and GameType.fromName.
        return JsonBuilder.object()
            .add("mode", this.mode.name())
            .add("gameType", this.gameType.name())
            .add("startTime",this.startTime)
            .build();
    }

    /**
     * All three keys must be present, because Gson's get returns null for a missing key and the
     * following getAs call then throws.
     */
    public QueueData(JsonElement element) {
        JsonObject object = element.getAsJsonObject();
        this.mode = DuelMode.fromName(object.get("mode").getAsString());
        this.startTime = object.get("startTime").getAsLong();
        this.gameType = GameType.fromName(object.get("gameType").getAsString());
    }

    public DuelMode getMode() {
        return mode;
    }

    public GameType getGameType() {
        return gameType;
    }

    public long getStartTime() {
        return startTime;
    }

    public QueueData(DuelMode mode, GameType gameType, long startTime) {
        this.mode = mode;
        this.gameType = gameType;
        this.startTime = startTime;
    }

}
