/*
 * Records one player's state in a game: identity, team, inventory, stats, ping, health, hunger,
 * potion effects and extra text. It converts to and from JSON and can render health and hunger as
 * ten-icon coloured bars. The JSON constructor requires uuid, name, display, team, inventory and
 * stats. Ping, health, hunger, extra and potion effects are optional and keep their defaults of 0,
 * 20, 20, an empty string and an empty list. Equality uses only the UUID, which GameLog.addPlayer
 * relies on to skip duplicates.
 */
package net.raldenix.perry.common.practice.fight;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.raldenix.perry.common.practice.stats.model.StatValues;
import net.raldenix.polar.common.core.menu.potion.PolarPotionEffect;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class GameUserLog implements GsonSerializable {

	private UUID uuid;
	private String name;
	private String display;
	private UUID team;
	private UserInventoryLog inventory;
	private StatValues stats;
	private int ping;
	private int health = 20;
	private int hunger = 20;
	private List<PolarPotionEffect> potionEffects = new ArrayList<>();
	private String extra = "";

	public String getHealthFormatted() {
		// The three codes are placed before the full, half and empty icons; the value runs on a 0
		// to 20 scale with two points per icon.
		return format("&c", "&6", "&8", "\u2764", health);
	}

	public String getHungerFormatted() {
		return format("&6", "&e", "&8", "\u2615", hunger);

	}

	// renders a 10-icon bar: full icons, an optional half icon, then empty icons
	private static String format(String full, String half, String empty, String icon, int amount) {
		// Worked example with amount 7: 7 / 2 gives 3 full icons, 7 % 2 adds one half icon, and
		// the empty loop runs from (7 + 1) / 2 = 4 to 10, giving 6 empty icons, 10 in total. At 20
		// there are 10 full icons and no half or empty ones. Above 20 the bar grows past 10 icons.
		StringBuilder builder = new StringBuilder(full);
		for (int i = 0; i < amount / 2; i++) builder.append(icon);
		if (amount % 2 > 0) builder.append(half).append(icon);
		builder.append(empty);
		// Starting at (amount + 1) / 2 counts a half icon as a used slot, so the bar still totals
		// 10 icons.
		for (int i = (amount + 1) / 2; i < 10; i++) builder.append(icon);
		return builder.toString();
	}

	public GameUserLog(JsonElement json) {
		JsonObject object = json.getAsJsonObject();
		// These six fields are required; a missing one makes get return null and the read fails.
		this.uuid = UUID.fromString(object.get("uuid").getAsString());
		this.name = object.get("name").getAsString();
		this.display = object.get("display").getAsString();
		this.team = UUID.fromString(object.get("team").getAsString());
		this.inventory = new UserInventoryLog(object.get("inventory"));
		this.stats = new StatValues(object.get("stats"));
		// Older or partial records may omit these fields, so the defaults above are kept in that
		// case.
		if (object.has("ping")) this.ping = object.get("ping").getAsInt();
		if (object.has("health")) this.health = object.get("health").getAsInt();
		if (object.has("hunger")) this.hunger = object.get("hunger").getAsInt();
		if (object.has("extra")) extra = object.get("extra").getAsString();
		if (object.has("potionEffects")) {
			for (JsonElement element : object.getAsJsonArray("potionEffects")) {
				PolarPotionEffect effect = PolarPotionEffect.deserialize(element);
				// Effects that deserialize to null are left out instead of stored.
				if (effect != null) potionEffects.add(effect);
			}
		}
	}

	@NotNull
	@Override
	public JsonElement serialize() {
		return JsonBuilder.object()
			.add("uuid", uuid)
			.add("name", name)
			.add("team", team)
			.add("inventory", inventory)
			.add("display", display)
			.add("stats", stats)
			.add("ping", ping)
			.add("health", health)
			.add("hunger", hunger)
			.add("potionEffects", JsonBuilder.array().addSerializables(potionEffects).build())
			.add("extra", extra)
			.build();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GameUserLog that = (GameUserLog) o;
		// Only the UUID is compared, so two snapshots of the same player are equal.
		return Objects.equals(uuid, that.uuid);
	}

	@Override
	public int hashCode() {
		return uuid != null ? uuid.hashCode() : 0;
	}

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDisplay() {
        return display;
    }

    public UUID getTeam() {
        return team;
    }

    public UserInventoryLog getInventory() {
        return inventory;
    }

    public StatValues getStats() {
        return stats;
    }

    public int getPing() {
        return ping;
    }

    public int getHealth() {
        return health;
    }

    public int getHunger() {
        return hunger;
    }

    public List<PolarPotionEffect> getPotionEffects() {
        return potionEffects;
    }

    public String getExtra() {
        return extra;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setTeam(UUID team) {
        this.team = team;
    }

    public void setInventory(UserInventoryLog inventory) {
        this.inventory = inventory;
    }

    public void setStats(StatValues stats) {
        this.stats = stats;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public void setPotionEffects(List<PolarPotionEffect> potionEffects) {
        this.potionEffects = potionEffects;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Leaves the defaults set on the fields, with every reference field other than potionEffects
     * and extra null.
     */
    public GameUserLog() {
	}
}
