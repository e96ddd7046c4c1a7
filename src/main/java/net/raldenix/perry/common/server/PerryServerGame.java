/*
 * Game server record built from JSON. The superclass reads the shared fields; this constructor
 * then requires a true "game" flag and reads arenas, optional event arenas, worlds and an optional
 * spawn world. ReadOnlyPerryServerGame.serialize writes these keys back.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import net.raldenix.perry.common.practice.game.CommonArena;

@NoArgsConstructor
@Getter
@Setter
public class PerryServerGame extends PerryServer implements ReadOnlyPerryServerGame {

    private List<CommonArena> arenas;
    private List<CommonArena> eventArenas;
    private Set<String> worlds;
    private String spawnWorld;

    @Override
    public PerryServerType getPerryServerType() {
        return PerryServerType.GAME;
    }

    public PerryServerGame(JsonElement json) {
        super(json);
        // The check is repeated because super returns early on this input without throwing; in
        // that case the collections stay null.
        if (json == null || !json.isJsonObject()) return;
        final JsonObject object = json.getAsJsonObject();

        // Throws IllegalArgumentException, with the input in the message, when the flag is absent
        // or false, so a lobby payload cannot become a game server.
        if (!object.has("game") || !object.get("game").getAsBoolean()) {
            throw new IllegalArgumentException("Trying to deserialize game server that isn't game! \n" + json);
        }

        this.arenas = new ArrayList<>();
        // "arenas" and "worlds" are required: if a key is missing, get returns null and the loop
        // throws NullPointerException.
        for (JsonElement element : object.get("arenas").getAsJsonArray()) {
            arenas.add(new CommonArena(element));
        }

        this.eventArenas = new ArrayList<>();
        // An absent "eventArenas" leaves an empty list, while spawnWorld stays null when its key
        // is absent or not a primitive.
        if (object.has("eventArenas")) {
            for (JsonElement element : object.get("eventArenas").getAsJsonArray()) {
                eventArenas.add(new CommonArena(element));
            }
        }

        this.worlds = new HashSet<>();
        for (JsonElement element : object.get("worlds").getAsJsonArray()) {
            worlds.add(element.getAsString());
        }
        if (object.get("spawnWorld") != null && object.get("spawnWorld").isJsonPrimitive()) {
            spawnWorld = object.get("spawnWorld").getAsString();
        }
    }
}
