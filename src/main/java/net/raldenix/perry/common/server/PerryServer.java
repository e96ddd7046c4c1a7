/*
 * Shared server record whose getters, setters and toString come from Lombok. The JSON constructor
 * reads the keys that ReadOnlyPerryServer.serialize writes, falling back to defaults for absent or
 * non-primitive entries. Equality and hashing depend on identifier alone, so two snapshots of one
 * server compare equal whatever their player counts.
 */
package net.raldenix.perry.common.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public abstract class PerryServer implements ReadOnlyPerryServer {

    private String serverName;
    private String identifier;
    /**
     * -1 is the default here and also what the JSON constructor uses when the key is missing.
     */
    private int playersLimit = -1;
    private int playersCount = 0;
    private int port = -1;
    private String ip;
    private long startupTime;
    private String bungeeCordName;
    /**
     * Set to the creation time by both constructors. The JSON constructor reads neither this field
     * nor isShuttingDownWhenEmpty.
     */
    private long lastPinged = System.currentTimeMillis();
    private boolean isShuttingDownWhenEmpty;

    public PerryServer(JsonElement json) {
        // A null or non-object input leaves every field at its initializer value instead of
        // failing.
        if (json == null || !json.isJsonObject()) return;
        final JsonObject object = json.getAsJsonObject();

        this.setServerName(get(object.get("serverName"), null));
        this.setIdentifier(get(object.get("identifier"), null));
        // Numbers are read as long and then narrowed to int, so a value outside int range wraps
        // instead of failing.
        this.setPlayersLimit((int) get(object.get("maxPlayers"), -1L));
        this.setPlayersCount((int) get(object.get("currentPlayers"), 0L));
        this.setPort((int) get(object.get("port"), -1L));
        this.setIp(get(object.get("ip"), null));
        this.setStartupTime(get(object.get("startupTime"), 0L));
        this.setBungeeCordName(get(object.get("bungeeCordName"), null));
    }

    /**
     * Returns the primitive's text, with a number or boolean turned into a string, or the default
     * for null, JSON null, an object or an array.
     */
    private static String get(JsonElement element, String defaultValue) {
        if (element != null && element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return defaultValue;
    }

    /**
     * getAsLong throws NumberFormatException when the primitive is a non-numeric string such as
     * "abc".
     */
    private static long get(JsonElement element, long defaultValue) {
        if (element != null && element.isJsonPrimitive()) {
            return element.getAsLong();
        }
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        // only the identifiers are compared
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a lobby and a game with the same identifier are
        // not equal.
        if (o == null || getClass() != o.getClass()) return false;
        PerryServer that = (PerryServer) o;
        return Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier);
    }
}
