/*
 * Round-trips each Perry message type through the Polar wire format and checks that every field
 * comes back equal. send writes a message into a MessageOutputStream and builds JSON. receive asks
 * the "perry" consumer for a fresh instance by the sent message's id and reads that JSON into it.
 * roundTrip chains the two and checks the class and message type. Bootup.setupConfiguration runs
 * first because receive looks up that consumer, and the request data test reuses these static
 * helpers.
 */
package net.raldenix.perry.common.messages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.raldenix.perry.common.Bootup;
import net.raldenix.perry.common.command.CommandAction;
import net.raldenix.perry.common.command.CommandType;
import net.raldenix.perry.common.command.SystemCommand;
import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageBroadcast;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageBroadcastComponent;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageGlobalChat;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMemberCommand;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMemberTabCompleteResponse;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMembersPing;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageArenaStateChange;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageBootGame;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberData;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberJoinEvent;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberParty;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageSendMemberLobby;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageServerAction;
import net.raldenix.perry.common.messages.collection.system.PerryMessageData;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberJoin;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberJoinLobby;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberLeaveLobby;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberPreJoin;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberPreJoinResponse;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberQuit;
import net.raldenix.perry.common.messages.collection.system.PerryMessagePing;
import net.raldenix.perry.common.messages.collection.system.PerryMessagePong;
import net.raldenix.perry.common.messages.collection.system.PerryMessageRequestData;
import net.raldenix.perry.common.messages.collection.system.PerryMessageServerShutdown;
import net.raldenix.perry.common.messages.collection.system.PerryMessageServerStartup;
import net.raldenix.perry.common.messages.collection.system.PerryMessageSystemShutdown;
import net.raldenix.perry.common.messages.collection.system.PerryMessageSystemStartup;
import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.EventMode;
import net.raldenix.polar.common.messages.Message;
import net.raldenix.polar.common.messages.MessageConsumer;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MessagesTest {

    /**
     * One random player id shared by every message in the class.
     */
    static final UUID ID = UUID.randomUUID();
    /**
     * A small JSON payload reused wherever a message carries free data, compared by content.
     */
    static final JsonElement DATA = JsonBuilder.object().add("elo", 1000).build();

    @BeforeAll
    static void boot() {
        // Sets up the Perry message consumers that receive relies on.
        Bootup.setupConfiguration();
    }

    static JsonObject send(Message message) {
        // A new stream for each message, so no earlier output ends up in the JSON.
        MessageOutputStream out = new MessageOutputStream();
        message.send(out);
        return out.build();
    }

    static <T extends Message> T receive(Message sent, JsonObject json) {
        // The unchecked cast trusts the caller's T, so a wrong type only fails where the result is
        // used.
        @SuppressWarnings("unchecked")
        T received = (T) MessageConsumer.CONSUMERS.get("perry").apply(sent.getId());
        received.receive(new MessageInputStream(json));
        return received;
    }

    static <T extends Message> T roundTrip(T message) {
        T received = receive(message, send(message));
        // A consumer that maps the id to the wrong class fails here, before any field is checked.
        assertEquals(message.getClass(), received.getClass());
        assertEquals(message.getMessageType(), received.getMessageType());
        return received;
    }

    /**
     * Checks the uuid and name that every member message carries.
     */
    static void assertMember(UUID uuid, String name, PerryMemberMessage member) {
        assertEquals(uuid, member.getUuid());
        assertEquals(name, member.getName());
    }

    @Test
    void systemMessages() {
        // Each assertion reads back the field the message carries. SystemShutdown and Ping carry
        // none, so only their class and type are checked.
        assertTrue(roundTrip(new PerryMessageSystemStartup(true)).isReprocess());
        roundTrip(new PerryMessageSystemShutdown());
        assertEquals(DATA, roundTrip(new PerryMessageServerStartup(DATA)).getData());
        assertEquals("game-1", roundTrip(new PerryMessageServerShutdown("game-1")).getIdentifier());
        roundTrip(new PerryMessagePing());
        assertEquals("game-1", roundTrip(new PerryMessagePong("game-1")).getIdentifier());
        assertEquals("lobby-1", roundTrip(new PerryMessageRequestData("lobby-1")).getIdentifier());

        PerryMessageData data = roundTrip(new PerryMessageData("event", DATA));
        assertEquals("event", data.getType());
        assertEquals(DATA, data.getData());

        PerryMessageMemberPreJoin preJoin = roundTrip(new PerryMessageMemberPreJoin("lobby-1", ID, "Steve"));
        assertEquals("lobby-1", preJoin.getIdentifier());
        assertEquals(ID, preJoin.getUuid());
        assertEquals("Steve", preJoin.getName());

        // The member messages below share uuid and name through PerryMemberMessage and add either
        // a data payload or a server name.
        PerryMessageMemberPreJoinResponse response = roundTrip(new PerryMessageMemberPreJoinResponse(ID, "Steve", DATA));
        assertMember(ID, "Steve", response);
        assertEquals(DATA, response.getData());
        PerryMessageMemberJoin join = roundTrip(new PerryMessageMemberJoin(ID, "Steve", DATA));
        assertMember(ID, "Steve", join);
        assertEquals(DATA, join.getData());
        PerryMessageMemberQuit quit = roundTrip(new PerryMessageMemberQuit(ID, "Steve", "game-1"));
        assertMember(ID, "Steve", quit);
        assertEquals("game-1", quit.getServer());
        PerryMessageMemberJoinLobby joinLobby = roundTrip(new PerryMessageMemberJoinLobby(ID, "Steve", DATA));
        assertMember(ID, "Steve", joinLobby);
        assertEquals(DATA, joinLobby.getData());
        PerryMessageMemberLeaveLobby leaveLobby = roundTrip(new PerryMessageMemberLeaveLobby(ID, "Steve", DATA));
        assertMember(ID, "Steve", leaveLobby);
        assertEquals(DATA, leaveLobby.getData());
    }

    @Test
    void bukkitMessages() {
        assertEquals(List.of("a", "b"), roundTrip(new PerryMessageBroadcast(List.of("a", "b"))).getMessages());
        Component component = Component.text("Hello", NamedTextColor.GOLD).append(Component.text(" world"));
        // A single component comes back from getMessages as a one-item list. Component equality
        // compares the whole tree, so the colour and the appended child must both survive.
        assertEquals(List.of(component), roundTrip(new PerryMessageBroadcastComponent(component)).getMessages());

        // The final true is the identifier check flag, read back through isCheckIdentifier.
        PerryMessageGlobalChat chat = roundTrip(new PerryMessageGlobalChat(ID, "Steve", "lobby-1", component, true));
        assertEquals(ID, chat.getUuid());
        assertEquals("Steve", chat.getName());
        assertEquals("lobby-1", chat.getIdentifier());
        assertEquals(component, chat.getMessage());
        assertTrue(chat.isCheckIdentifier());

        SystemCommand command = new SystemCommand(CommandType.PLAYER, "spawn", "perry.spawn", "hub");
        // Carries the command, the label the player typed, the arguments and the action, here a
        // tab completion.
        PerryMessageMemberCommand memberCommand = roundTrip(new PerryMessageMemberCommand(ID, "Steve", command, "hub",
                new String[]{"now"}, CommandAction.TAB_COMPLETE));
        assertMember(ID, "Steve", memberCommand);
        // SystemCommand is compared through toJson, so the check is on its serialized fields.
        assertEquals(command.toJson(), memberCommand.getCommand().toJson());
        assertEquals("hub", memberCommand.getSendCommandLabel());
        assertArrayEquals(new String[]{"now"}, memberCommand.getArgs());
        assertEquals(CommandAction.TAB_COMPLETE, memberCommand.getAction());

        // Completions go in as a List and come back as a String array.
        PerryMessageMemberTabCompleteResponse tab = roundTrip(new PerryMessageMemberTabCompleteResponse(ID, "Steve", List.of("a", "b")));
        assertMember(ID, "Steve", tab);
        assertArrayEquals(new String[]{"a", "b"}, tab.getCompletions());

        // Maps each player id to a ping value, here 42, along with the server that reported it.
        PerryMessageMembersPing ping = roundTrip(new PerryMessageMembersPing(Map.of(ID, 42), "game-1"));
        assertEquals(Map.of(ID, 42), ping.getPlayersPing());
        assertEquals("game-1", ping.getServer());
    }

    @Test
    void membersPingSkipsABadUuid() {
        // Builds valid JSON first, then adds a broken entry to it by hand before reading.
        PerryMessageMembersPing sent = new PerryMessageMembersPing(Map.of(ID, 42), "game-1");
        JsonObject json = send(sent);
        // Each entry in players is an object with userId and ping, and this one has a userId that
        // UUID parsing rejects.
        json.getAsJsonArray("players").add(JsonBuilder.object().add("userId", "not-a-uuid").add("ping", 7).build());
        PerryMessageMembersPing received = receive(sent, json);
        // The bad entry is skipped and the valid one kept, so reading does not fail on it.
        assertEquals(Map.of(ID, 42), received.getPlayersPing());
    }

    @Test
    void practiceMessages() {
        UUID other = UUID.randomUUID();
        // The two trailing ids come back as two one-player teams.
        PerryMessageBootGame boot = roundTrip(new PerryMessageBootGame("arena-1", DuelMode.SUMO, GameType.RANKED,
                JsonBuilder.object().add("round", 2).build(), ID, other));
        assertEquals("arena-1", boot.getArenaId());
        assertEquals(DuelMode.SUMO, boot.getMode());
        assertEquals(GameType.RANKED, boot.getGameType());
        // Teams compare as sets, so their order does not matter.
        assertEquals(Set.of(Set.of(ID), Set.of(other)), boot.getTeams());
        assertEquals(JsonBuilder.object().add("round", 2).build(), boot.getExtra());

        PerryMessageArenaStateChange state = roundTrip(new PerryMessageArenaStateChange("arena-1", true));
        assertEquals("arena-1", state.getArenaId());
        assertTrue(state.isInGame());

        // RANK_UPDATE is a type constant on the message, sent alongside the data.
        PerryMessageMemberData memberData = roundTrip(new PerryMessageMemberData(ID, "Steve", PerryMessageMemberData.RANK_UPDATE, DATA));
        assertMember(ID, "Steve", memberData);
        assertEquals(PerryMessageMemberData.RANK_UPDATE, memberData.getType());
        assertEquals(DATA, memberData.getData());

        PerryMessageMemberParty party = roundTrip(new PerryMessageMemberParty(ID, "Steve", DATA));
        assertMember(ID, "Steve", party);
        assertEquals(DATA, party.getData());
        assertMember(ID, "Steve", roundTrip(new PerryMessageSendMemberLobby(ID, "Steve")));

        PerryMessageServerAction action = roundTrip(new PerryMessageServerAction("game-1", true));
        assertEquals("game-1", action.getServerId());
        assertTrue(action.isShuttingDownWhenEmpty());

        // The mode here is an EventMode rather than a DuelMode, and it must come back as KOTH.
        PerryMessageMemberJoinEvent joinEvent = roundTrip(new PerryMessageMemberJoinEvent(ID, "Steve", "arena-2", EventMode.KOTH));
        assertMember(ID, "Steve", joinEvent);
        assertEquals("arena-2", joinEvent.getArenaId());
        assertEquals(EventMode.KOTH, joinEvent.getMode());
    }

    @Test
    void bootGameSplitsOneTeamAndRefusesFewerThanTwo() {
        UUID other = UUID.randomUUID();
        // One team of two players comes back as two one-player teams.
        PerryMessageBootGame split = new PerryMessageBootGame("arena-1", DuelMode.BOXING, GameType.UNRANKED, Set.of(Set.of(ID, other)));
        assertEquals(Set.of(Set.of(ID), Set.of(other)), roundTrip(split).getTeams());

        PerryMessageBootGame alone = new PerryMessageBootGame("arena-1", DuelMode.BOXING, GameType.UNRANKED, ID);
        // Building a game for a single player succeeds, but sending it throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> send(alone));
    }
}
