package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lombok.Data;
import lombok.NoArgsConstructor;
import net.raldenix.perry.common.practice.game.PerryLocation;

@NoArgsConstructor
@Data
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

        if (!object.get("lobby").getAsBoolean()) {
            throw new IllegalArgumentException("Trying to deserialize lobby server that isn't lobby! \n" + json);
        }

        this.spawn = PerryLocation.deserialize(object.get("spawn"));
    }
}
