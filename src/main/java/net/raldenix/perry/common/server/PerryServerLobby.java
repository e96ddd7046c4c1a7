/*
 * Lobby server record: after the shared fields are read, the JSON constructor requires a true
 * "lobby" flag and then reads the spawn location.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import net.raldenix.perry.common.practice.game.PerryLocation;

@NoArgsConstructor
@Getter
@Setter
public class PerryServerLobby extends PerryServer implements ReadOnlyPerryServerLobby {

    PerryLocation spawn;

    @Override
    public PerryServerType getPerryServerType() {
        return PerryServerType.LOBBY;
    }

    public PerryServerLobby(JsonElement json) {
        super(json);
        if (json == null || !json.isJsonObject()) return;
        final JsonObject object = json.getAsJsonObject();

        // A missing or false flag throws, so a game payload is rejected here.
        if (!object.has("lobby") || !object.get("lobby").getAsBoolean()) {
            throw new IllegalArgumentException("Trying to deserialize lobby server that isn't lobby! \n" + json);
        }

        // Passes the raw element to PerryLocation.deserialize, which receives null when "spawn" is
        // absent.
        this.spawn = PerryLocation.deserialize(object.get("spawn"));
    }
}
