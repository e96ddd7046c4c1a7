/*
 * Game server view whose serialize adds a game flag, both arena lists, the world names and the
 * spawn world to the shared JSON.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import net.raldenix.perry.common.practice.game.CommonArena;
import net.raldenix.polar.common.util.gson.JsonBuilder;

public interface ReadOnlyPerryServerGame extends ReadOnlyPerryServer {

    List<CommonArena> getArenas();

    List<CommonArena> getEventArenas();

    Set<String> getWorlds();

    String getSpawnWorld();

    @Nonnull
    @Override
    default JsonElement serialize() {
        // Calls the base default explicitly to reuse its keys, then adds more.
        final JsonObject json = ReadOnlyPerryServer.super.serialize().getAsJsonObject();

        // This flag is what the PerryServerGame constructor checks before it reads the rest.
        json.addProperty("game", true);
        json.add("arenas", JsonBuilder.array().addSerializables(getArenas()).build());
        json.add("eventArenas", JsonBuilder.array().addSerializables(getEventArenas()).build());
        json.add("worlds", JsonBuilder.array()
                .addAll(getWorlds().stream().map(JsonBuilder::primitive)).build());
        // A null spawn world becomes JSON null, which the reader skips because it is not a
        // primitive.
        json.addProperty("spawnWorld", getSpawnWorld());

        return json;
    }
}
