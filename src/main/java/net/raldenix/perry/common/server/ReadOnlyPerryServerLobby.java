/*
 * Lobby server view whose serialize adds a lobby flag and the serialized spawn location to the
 * shared JSON.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.raldenix.perry.common.practice.game.PerryLocation;

public interface ReadOnlyPerryServerLobby extends ReadOnlyPerryServer {

    PerryLocation getSpawn();

    @Nonnull
    @Override
    default JsonElement serialize() {
        final JsonObject json = ReadOnlyPerryServer.super.serialize().getAsJsonObject();

        // The PerryServerLobby constructor requires this flag when reading the JSON back.
        json.addProperty("lobby", true);
        json.add("spawn", getSpawn().serialize());

        return json;
    }
}
