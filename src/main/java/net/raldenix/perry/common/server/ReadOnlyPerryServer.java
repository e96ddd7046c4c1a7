/*
 * Read view of a server record together with its JSON serialization. The lobby and game
 * sub-interfaces extend serialize with their own keys, and getAsLobbyServer and getAsGameServer
 * narrow a reference by runtime type. Despite the name, it declares one setter, for the
 * shutting-down flag.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.raldenix.polar.common.util.gson.GsonSerializable;

public interface ReadOnlyPerryServer extends GsonSerializable {

    String getIp();

    int getPort();

    int getPlayersCount();

    int getPlayersLimit();

    long getStartupTime();

    String getBungeeCordName();

    String getServerName();

    String getIdentifier();

    /**
     * Derived from the identifier, e.g. identifier "lobby-1" gives "perry:lobby-1".
     */
    default String getChannel() {
        return "perry:" + getIdentifier();
    }

    PerryServerType getPerryServerType();

    boolean isShuttingDownWhenEmpty();

    void setShuttingDownWhenEmpty(boolean shuttingDownWhenEmpty);

    /**
     * Returns null rather than throwing when the instance is not a lobby; getAsGameServer behaves
     * the same way for games.
     */
    default @Nullable ReadOnlyPerryServerLobby getAsLobbyServer() {
        if (this instanceof ReadOnlyPerryServerLobby) {
            return (ReadOnlyPerryServerLobby) this;
        }
        return null;
    }

    default @Nullable ReadOnlyPerryServerGame getAsGameServer() {
        if (this instanceof ReadOnlyPerryServerGame) {
            return (ReadOnlyPerryServerGame) this;
        }
        return null;
    }

    @Nonnull
    @Override
    default JsonElement serialize() {
        // Writes the same keys the PerryServer JSON constructor reads. lastPinged and the
        // shutting-down flag are not written, so they do not survive a round trip.
        final JsonObject json = new JsonObject();

        // A null string is written as JSON null, which the reader turns back into null.
        json.addProperty("serverName", getServerName());
        json.addProperty("identifier", getIdentifier());
        json.addProperty("maxPlayers", getPlayersLimit());
        json.addProperty("currentPlayers", getPlayersCount());
        json.addProperty("port", getPort());
        json.addProperty("ip", getIp());
        json.addProperty("startupTime", getStartupTime());
        json.addProperty("bungeeCordName", getBungeeCordName());

        return json;
    }
}
