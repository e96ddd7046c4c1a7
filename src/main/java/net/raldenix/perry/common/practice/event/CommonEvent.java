/*
 * Describes an event by its host's UUID, an event mode, an optional duel mode and an arena id, and
 * converts to and from JSON. A null host is stored as a null UUID, and the JSON constructor maps a
 * JSON null "hostUUID" back to null. A missing duel mode is written as the text "null" and read
 * back through DuelMode.fromName. Only the arena's identifier is kept, not the arena object
 * itself.
 */
package net.raldenix.perry.common.practice.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.function.Function;

import net.raldenix.perry.common.practice.game.CommonArena;
import net.raldenix.perry.common.practice.member.CommonPracticeMember;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.EventMode;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonEvent implements GsonSerializable {

	private final UUID hostUUID;
	private final String arenaId;
	private final EventMode eventMode;
	private final DuelMode duelMode;

	public static Function<UUID, CommonPracticeMember> MEMBER_SUPPLIER;

	public CommonEvent(@Nullable CommonPracticeMember host, EventMode eventMode, CommonArena arena) {
		// Delegates with a null duel mode, which serialize writes as "null".
		this(host, eventMode, null, arena);
	}

	public CommonEvent(@Nullable CommonPracticeMember host, EventMode eventMode, DuelMode duelMode, CommonArena arena) {
		this.hostUUID = host == null ? null : host.getUuid();
		this.eventMode = eventMode;
		// Only the identifier is stored, so arena must be non-null here even though host may be
		// null.
		this.arenaId = arena.getIdentifier();
		this.duelMode = duelMode;
	}

	public CommonEvent(JsonElement element) {
		JsonObject json = element.getAsJsonObject();
		// "hostUUID" must be present: a JSON null becomes a null UUID, and anything else must
		// parse as a UUID string.
		this.hostUUID = json.get("hostUUID").isJsonNull() ? null : UUID.fromString(json.get("hostUUID").getAsString());
		this.eventMode = EventMode.fromName(json.get("mode").getAsString());
		this.arenaId = json.get("arenaId").getAsString();
		// The field is always read as a string. An absent duel mode arrives as "null", and the
		// result is whatever DuelMode.fromName returns for that name.
		this.duelMode = DuelMode.fromName(json.get("secondaryMode").getAsString());
	}

	@NotNull
	@Override
	public JsonElement serialize() {
		return JsonBuilder.object()
			.add("hostUUID", hostUUID)
			.add("mode", eventMode.name())
			.add("secondaryMode", duelMode == null ? "null" : duelMode.name())
			.add("arenaId", arenaId)
			.build();
	}

	/**
	 * NEVER ASSUME THIS IS NOT NULL
	 * @return the Host
	 */
	public UUID getHostUUID() {
		return hostUUID;
	}

	public String getArenaId() {
		return arenaId;
	}

	public EventMode getEventMode() {
		return eventMode;
	}

	public DuelMode getDuelMode() {
		return duelMode;
	}
}
