/*
 * Carries the configuration data sent back as a SYSTEM message: commands, kits and light kits per
 * mode, game timers per mode, raw JSON for ranks, staff ranks and practice language, and named
 * menus. send calls the superclass first and then writes each part under its own JSON key. receive
 * reads the same keys back into freshly created collections and quietly drops entries it cannot
 * decode. The no-argument constructor leaves every field null until receive runs, so the getters
 * return data only after the full constructor or receive.
 */
package net.raldenix.perry.common.messages.collection.system;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.raldenix.perry.common.command.SystemCommand;
import net.raldenix.perry.common.menu.ConfigurableMenu;
import net.raldenix.perry.common.messages.collection.PerryIdentifierMessage;
import net.raldenix.perry.common.practice.kit.PerryKit;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 17)
public class PerryMessageRequestDataResponse extends PerryIdentifierMessage {

	/**
	 * Filled from the constructor or rebuilt by receive; each getter hands back the live
	 * collection, not a copy.
	 */
	private List<SystemCommand> commands;
	private Map<Mode, PerryKit> kits;
	private Map<Mode, PerryKit> lightKits;
	private Map<Mode, Integer> gameTimers;
	private JsonElement ranks;
	private JsonElement staffRanks;
	private JsonElement practiceLang;
	private Map<String, ConfigurableMenu> bukkitMenus;

	public PerryMessageRequestDataResponse(String identifier, List<SystemCommand> commands, Map<Mode, PerryKit> kits, Map<Mode, PerryKit> lightKits, Map<Mode, Integer> gameTimers, JsonElement ranks, JsonElement staffRanks, JsonElement practiceLang, Map<String, ConfigurableMenu> bukkitMenus) {
		super(identifier);
		this.commands = commands;
		this.kits = kits;
		this.lightKits = lightKits;
		this.gameTimers = gameTimers;
		this.ranks = ranks;
		this.staffRanks = staffRanks;
		this.practiceLang = practiceLang;
		this.bukkitMenus = bukkitMenus;
	}

	@Override
	public void send(MessageOutputStream out) {
		super.send(out);
		// Each command writes itself through its own serialize method, and receive reads the
		// commands back from the same array.
		out.add("commands", JsonBuilder.array().addSerializables(commands).build());

		// A map key cannot be a JSON array element, so each kit becomes its own serialized object
		// with an added "mode" name, and receive reads that name back. The cast needs the kit's
		// serialize to return a JSON object.
		out.add("kits", JsonBuilder.array().addAll(kits.entrySet().stream()
			.map(entry -> JsonBuilder.object((JsonObject) entry.getValue().serialize()).add("mode", entry.getKey().name()).build())).build());

		out.add("lightKits", JsonBuilder.array().addAll(lightKits.entrySet().stream()
			.map(entry -> JsonBuilder.object((JsonObject) entry.getValue().serialize()).add("mode", entry.getKey().name()).build())).build());

		// Timers are keyed by the mode's numeric id as text. For example, a mode with id 3 and a
		// value of 120 gives {"3":120}, and receive parses the key back with Integer.parseInt.
		JsonObject timers = new JsonObject();
		gameTimers.forEach((mode, value) -> timers.addProperty(String.valueOf(mode.getId()), value));
		out.add("timers", timers);
		out.add("ranks", ranks);
		out.add("staff-ranks", staffRanks);
		out.add("practice-lang", practiceLang);

		// Menus are written as one object whose property names are the map keys.
		out.add("bukkit-menus", JsonBuilder.object().addAllSerializables(bukkitMenus.entrySet()).build());
	}

	@Override
	public void receive(MessageInputStream in) {
		super.receive(in);
		commands = new ArrayList<>();
		// Array elements that are not JSON objects are skipped instead of failing the whole
		// message.
		for (JsonElement jsonElement : in.getAsJsonArray("commands")) {
			if (jsonElement instanceof JsonObject) {
				commands.add(new SystemCommand(jsonElement.getAsJsonObject()));
			}
		}

		bukkitMenus = new HashMap<>();
		// If one menu throws while it is being built, the stack trace is printed and that menu is
		// left out, so the other menus and the remaining fields still load.
		in.getAsJsonObject("bukkit-menus").entrySet().forEach(entry -> {
			try {
				bukkitMenus.put(entry.getKey(), new ConfigurableMenu(entry.getValue()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		kits = new HashMap<>();
		for (JsonElement jsonElement : in.getAsJsonArray("kits")) {
			if (jsonElement instanceof JsonObject) {
				JsonObject object = jsonElement.getAsJsonObject();
				// The mode name is resolved through DuelMode.fromName. An entry is kept only when
				// both the mode and the deserialized kit are non-null, so unknown names drop out.
				DuelMode mode = DuelMode.fromName(object.get("mode").getAsString());
				PerryKit kit = PerryKit.deserialize(object);
				if (mode != null && kit != null) {
					kits.put(mode, kit);
				}
			}
		}

		lightKits = new HashMap<>();
		for (JsonElement jsonElement : in.getAsJsonArray("lightKits")) {
			if (jsonElement instanceof JsonObject) {
				JsonObject object = jsonElement.getAsJsonObject();
				DuelMode mode = DuelMode.fromName(object.get("mode").getAsString());
				PerryKit kit = PerryKit.deserialize(object);
				if (mode != null && kit != null) {
					lightKits.put(mode, kit);
				}
			}
		}

		this.gameTimers = new HashMap<>();
		for (Map.Entry<String, JsonElement> entry : in.getAsJsonObject("timers").entrySet()) {
			// A non-numeric key makes Integer.parseInt throw NumberFormatException. A numeric id
			// with no matching mode is skipped.
			Mode mode = Mode.fromId(Integer.parseInt(entry.getKey()));
			if (mode != null) {
				int value = entry.getValue().getAsInt();
				gameTimers.put(mode, value);
			}
		}
		// These three JSON trees are passed through exactly as received.
		ranks = in.get("ranks");
		staffRanks = in.get("staff-ranks");
		practiceLang = in.get("practice-lang");
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.SYSTEM;
	}

	public List<SystemCommand> getCommands() {
		return commands;
	}

	public Map<Mode, PerryKit> getKits() {
		return kits;
	}

	public Map<Mode, PerryKit> getLightKits() {
		return lightKits;
	}

	public Map<Mode, Integer> getGameTimers() {
		return gameTimers;
	}

	public JsonElement getRanks() {
		return ranks;
	}

	public JsonElement getStaffRanks() {
		return staffRanks;
	}

	public JsonElement getPracticeLang() {
		return practiceLang;
	}

	public Map<String, ConfigurableMenu> getBukkitMenus() {
		return bukkitMenus;
	}

	/**
	 * Used before receive; every field stays null until then.
	 */
	public PerryMessageRequestDataResponse() {
	}
}
