/*
 * Records one game: its id, map, mode, type, start and finish times, stored duration and a log for
 * each player, and converts to and from JSON. playersByName, winners and losers are caches derived
 * from players. They are built on first use and set back to null by addPlayer and setPlayers so
 * they get rebuilt. Equality and hashing use only the game id.
 */
package net.raldenix.perry.common.practice.fight;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.stats.type.Stats;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Field order here matches the JSON layout produced by serialize, except for the three derived
 * caches.
 */
public class GameLog implements GsonSerializable {

	// info
	private UUID id;
	private String map;
	private Mode mode;
	private GameType gameType;
	private long startTime;
	private long finishTime;
	/**
	 * Stored and serialized separately from startTime and finishTime; it is not computed from
	 * them.
	 */
	private int duration;

	// players
	private List<GameUserLog> players = new ArrayList<>();
	/**
	 * Name lookup cache; null or empty means getPlayer rebuilds it from players.
	 */
	private Map<String, GameUserLog> playersByName;

	/**
	 * Result caches for getWinners and getLosers; null means cacheWinnersAndLosers must run again.
	 */
	private List<GameUserLog> winners;
	private List<GameUserLog> losers;

	/**
	 * Builds only the players list from JSON; the caches stay null and are built on first use.
	 */
	public GameLog(JsonElement json) {
		JsonObject object = json.getAsJsonObject();
		this.id = UUID.fromString(object.get("id").getAsString());
		this.map = object.get("map").getAsString();
		// The mode is read back by Mode.fromName, while serialize writes mode.getName().
		this.mode = Mode.fromName(object.get("mode").getAsString());
		this.gameType = GameType.fromName(object.get("gameType").getAsString());
		this.duration = object.get("duration").getAsInt();
		this.startTime = object.get("startTime").getAsLong();
		this.finishTime = object.get("finishTime").getAsLong();
		this.players = new ArrayList<>();
		for (JsonElement player : object.getAsJsonArray("players")) {
			this.players.add(new GameUserLog(player));
		}

	}

	public void addPlayer(GameUserLog player) {
		// contains relies on GameUserLog.equals, so a second log with the same player UUID is
		// ignored.
		if (players.contains(player)) return;
		players.add(player);
		// Any derived cache could now be missing the new player, so all three are reset.
		playersByName = null;
		winners = null;
		losers = null;
	}

	public GameUserLog getPlayer(String name) {
		// build the name lookup lazily
		if (playersByName == null || playersByName.isEmpty()) {
			playersByName = new HashMap<>();
			players.forEach(player -> playersByName.put(player.getName(), player));
		}
		return playersByName.get(name);
	}

	public List<GameUserLog> getWinners() {
		if (winners == null) cacheWinnersAndLosers();
		// Returns a copy so a caller's edits cannot change the cache.
		return new ArrayList<>(winners);
	}

	public List<GameUserLog> getLosers() {
		if (losers == null) cacheWinnersAndLosers();
		return new ArrayList<>(losers);
	}

	private void cacheWinnersAndLosers() {
		winners = new ArrayList<>();
		losers = new ArrayList<>();
		for (GameUserLog log : getPlayers()) {
			// A player with a WINS stat above 0 counts as a winner and everyone else as a loser.
			// For example, WINS 1 puts the player in winners and WINS 0 puts them in losers, so
			// each player lands in exactly one list.
			if (log.getStats().get(Stats.WINS).intValue() > 0) {
				winners.add(log);
				continue;
			}
			losers.add(log);
		}
	}

	@NotNull
	@Override
	public JsonElement serialize() {
		// The three caches are not written; they are rebuilt from players after loading.
		return JsonBuilder.object()
			.add("id", this.id)
			.add("map", this.map)
			.add("duration", duration)
			.add("startTime", startTime)
			.add("finishTime", finishTime)
			.add("mode", this.mode.getName())
			.add("gameType", gameType.getName())
			.add("players", JsonBuilder.array().addSerializables(players).build())
			.build();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GameLog gameLog = (GameLog) o;
		// Two logs with the same id are equal even if every other field differs.
		return Objects.equals(id, gameLog.id);
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	public GameLog() {
	}

    public void setId(UUID id) {
        this.id = id;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The caches depend on the list, so replacing the list resets them.
     */
    public void setPlayers(List<GameUserLog> players) {
        this.players = players;
        this.playersByName = null;
        this.winners = null;
        this.losers = null;
    }

    /**
     * Stored as given, with no check against players. It stays in place until addPlayer or
     * setPlayers resets it.
     */
    public void setPlayersByName(Map<String, GameUserLog> playersByName) {
        this.playersByName = playersByName;
    }

    public void setWinners(List<GameUserLog> winners) {
        this.winners = winners;
    }

    public void setLosers(List<GameUserLog> losers) {
        this.losers = losers;
    }

    public UUID getId() {
        return id;
    }

    public String getMap() {
        return map;
    }

    public Mode getMode() {
        return mode;
    }

    public GameType getGameType() {
        return gameType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getDuration() {
        return duration;
    }

    public List<GameUserLog> getPlayers() {
        return players;
    }

    public Map<String, GameUserLog> getPlayersByName() {
        return playersByName;
    }
}
