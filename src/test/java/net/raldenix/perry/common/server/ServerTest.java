/*
 * Checks the game and lobby server kinds, which share the PerryServer base fields. Each one is
 * built by a helper, turned into JSON with serialize, rebuilt through its JsonElement constructor
 * and compared as JSON, so every field must survive the trip. Further tests pin lobby equality to
 * the identifier, refusal of JSON of the other kind, the channel name and the typed casts.
 */
package net.raldenix.perry.common.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.raldenix.perry.common.practice.game.CommonArena;
import net.raldenix.perry.common.practice.game.PerryLocation;

import org.junit.jupiter.api.Test;

class ServerTest {

    /**
     * Fills the shared base fields with fixed values, so the two builders differ only in their own
     * fields; the identifier is reused for the name and the BungeeCord name.
     */
    private static void describe(PerryServer server, String identifier) {
        server.setServerName("Practice " + identifier);
        server.setIdentifier(identifier);
        server.setPlayersLimit(100);
        server.setPlayersCount(12);
        server.setPort(25566);
        server.setIp("127.0.0.1");
        server.setStartupTime(1000L);
        server.setBungeeCordName(identifier);
    }

    private static PerryServerGame game() {
        PerryServerGame game = new PerryServerGame();
        describe(game, "game-1");
        game.setArenas(List.of(new CommonArena("desert"), new CommonArena("forest")));
        game.setEventArenas(List.of(new CommonArena("koth")));
        game.setWorlds(new HashSet<>(Set.of("world", "arenas")));
        game.setSpawnWorld("world");
        return game;
    }

    private static PerryServerLobby lobby() {
        PerryServerLobby lobby = new PerryServerLobby();
        describe(lobby, "lobby-1");
        lobby.setSpawn(new PerryLocation("lobby", 0.5, 64, -10.5, 90f, 0f));
        return lobby;
    }

    @Test
    void serversBothWays() {
        JsonElement gameJson = game().serialize();
        PerryServerGame game = new PerryServerGame(gameJson);
        // Comparing the JSON trees makes any field that the constructor drops or alters fail the
        // test.
        assertEquals(gameJson, game.serialize());
        assertEquals("desert", game.getArenas().get(0).getIdentifier());
        assertEquals(Set.of("world", "arenas"), game.getWorlds());
        assertEquals(12, game.getPlayersCount());

        JsonElement lobbyJson = lobby().serialize();
        PerryServerLobby lobby = new PerryServerLobby(lobbyJson);
        assertEquals(lobbyJson, lobby.serialize());
        // A negative fractional coordinate must keep its exact value.
        assertEquals(-10.5, lobby.getSpawn().getZ());
        assertEquals(PerryServerType.LOBBY, lobby.getPerryServerType());
    }

    @Test
    void lobbiesAreTheSameByIdentifier() {
        PerryServerLobby first = lobby();
        PerryServerLobby other = lobby();
        other.setIdentifier("lobby-2");
        other.setSpawn(first.getSpawn());
        // With the same spawn but a different identifier the set keeps both, so the two lobbies
        // are not equal.
        assertEquals(2, new HashSet<>(List.of(first, other)).size());
        other.setIdentifier("lobby-1");
        // With the identifier matched again and the spawn cleared, the lobbies still compare
        // equal, so the spawn plays no part in equality.
        other.setSpawn(null);
        assertEquals(first, other);
    }

    @Test
    void wrongKindIsRefused() {
        // JSON of the other kind must make the constructor throw; any RuntimeException passes.
        assertThrows(RuntimeException.class, () -> new PerryServerGame(lobby().serialize()));
        assertThrows(RuntimeException.class, () -> new PerryServerLobby(game().serialize()));
    }

    @Test
    void channelAndCasts() {
        ReadOnlyPerryServer game = game();
        ReadOnlyPerryServer lobby = lobby();
        assertEquals("perry:game-1", game.getChannel());
        // Each cast returns the same object for its own kind and null for the other.
        assertSame(game, game.getAsGameServer());
        assertNull(game.getAsLobbyServer());
        assertSame(lobby, lobby.getAsLobbyServer());
        assertNull(lobby.getAsGameServer());
    }
}
