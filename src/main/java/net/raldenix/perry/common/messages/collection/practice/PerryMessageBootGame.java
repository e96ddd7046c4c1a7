/*
 * Describes a game to start in an arena: the arena id, duel mode, game type, teams of player UUIDs
 * and an optional JSON extra. The constructors normalise their input into teams. send encodes the
 * mode by name, the game type by numeric id and the teams as an array of UUID string arrays, and
 * receive decodes the same layout. send refuses to encode fewer than two teams.
 */
package net.raldenix.perry.common.messages.collection.practice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 11)
public class PerryMessageBootGame extends PerryMessage {

    private String arenaId;
    private DuelMode mode;
    /**
     * A set of sets, so two teams holding the same UUIDs collapse into one.
     */
    private final Set<Set<UUID>> teams = new HashSet<>();
    private GameType gameType;

    @Nullable
    private JsonElement extra;

    public PerryMessageBootGame(List<UUID> players, String arenaId, DuelMode mode, GameType gameType) {
        this.arenaId = arenaId;
        this.mode = mode;
        this.gameType = gameType;

        // Each player becomes a one-member team, and duplicate ids collapse: players A, B, A give
        // the teams {A} and {B}.
        for (UUID id : players) {
            Set<UUID> team = new HashSet<>();
            team.add(id);

            teams.add(team);
        }
    }

    public PerryMessageBootGame(String arenaId, DuelMode mode, GameType gameType, UUID... players) {
        this(arenaId, mode, gameType, null, players);
    }

    public PerryMessageBootGame(String arenaId, DuelMode mode, GameType gameType, @Nullable JsonElement extra, UUID... players) {
        this(Arrays.asList(players), arenaId, mode, gameType);

        this.extra = extra;
    }

    public PerryMessageBootGame(String arenaId, DuelMode mode, GameType gameType, Set<Set<UUID>> teams) {
        this.arenaId = arenaId;
        this.mode = mode;
        this.gameType = gameType;

        // A single team is split into one team per member, so {{A, B, C}} becomes {{A}, {B}, {C}}.
        // Two or more teams are added as they are, so the inner sets are the caller's own objects.
        if (teams.size() == 1) {
            teams.forEach(team -> team.forEach(uuid -> {
                Set<UUID> t = new HashSet<>();
                t.add(uuid);

                this.teams.add(t);
            }));
        } else {
            this.teams.addAll(teams);
        }
    }

    @Override
    public void send(MessageOutputStream out) {
        out.add("arenaId", arenaId);
        out.add("mode", mode.name());
        out.add("gType", gameType.getId());

        // At least two teams are needed, so one player or an empty set throws here, after arenaId,
        // mode and gType are already written.
        if (teams.size() < 2) {
            throw new UnsupportedOperationException("Not enough teams to boot a game.");
        }

        out.add("teams", JsonBuilder.array()
                .addAll(teams.stream().map(team -> JsonBuilder.array()
                        .addAll(team.stream().map(JsonBuilder::primitive)).build())
                ).build()
        );

        // Only a JSON object is written, so a null, array or primitive extra is left out.
        if (extra instanceof JsonObject) {
            out.add("extra", extra);
        }
    }

    @Override
    public void receive(MessageInputStream in) {
        arenaId = in.get("arenaId").getAsString();
        mode = DuelMode.fromName(in.get("mode").getAsString());
        gameType = GameType.fromId(in.get("gType").getAsInt());
        // Cleared first, so a reused instance does not mix its old teams with the received ones.
        teams.clear();

        for (JsonElement element : in.get("teams").getAsJsonArray()) {
            // Entries that are not arrays are skipped, and each UUID string must parse or
            // UUID.fromString throws.
            if (element instanceof JsonArray) {
                Set<UUID> team = new HashSet<>();

                for (JsonElement uuidElement : element.getAsJsonArray()) {
                    team.add(UUID.fromString(uuidElement.getAsString()));
                }

                teams.add(team);
            }
        }

        // When the key is absent, extra keeps its previous value, which is null on a fresh
        // instance.
        if (in.has("extra")) {
            extra = in.get("extra");
        }
    }

    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public String getArenaId() {
        return arenaId;
    }

    public DuelMode getMode() {
        return mode;
    }

    /**
     * Returns the live set, so the caller's changes alter what send writes.
     */
    public Set<Set<UUID>> getTeams() {
        return teams;
    }

    public GameType getGameType() {
        return gameType;
    }

    @Nullable
    public JsonElement getExtra() {
        return extra;
    }

    public PerryMessageBootGame() {
    }
}
