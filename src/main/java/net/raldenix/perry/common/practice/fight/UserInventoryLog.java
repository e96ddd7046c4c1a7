/*
 * Records a player's four armour pieces and their slot-numbered inventory contents, and converts
 * them to and from JSON. The contents map is written under "inventory" as a list of {slot, item}
 * objects and rebuilt into a map keyed by slot number on load. Armour pieces go through
 * PolarItemStack.deserialize, and the serialized form of each is passed to JsonBuilder.
 */
package net.raldenix.perry.common.practice.fight;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class UserInventoryLog implements GsonSerializable {

	private PolarItemStack helmet;
	private PolarItemStack chestplate;
	private PolarItemStack leggings;
	private PolarItemStack boots;
	private Map<Integer, PolarItemStack> contents;

	public UserInventoryLog(JsonElement json) {
		JsonObject object = json.getAsJsonObject();
		this.helmet = PolarItemStack.deserialize(object.get("helmet"));
		this.chestplate = PolarItemStack.deserialize(object.get("chestplate"));
		this.leggings = PolarItemStack.deserialize(object.get("leggings"));
		this.boots = PolarItemStack.deserialize(object.get("boots"));

		this.contents = new HashMap<>();
		for (JsonElement element : object.getAsJsonArray("inventory")) {
			JsonObject item = element.getAsJsonObject();
			// If two entries share a slot number, the later one overwrites the earlier one.
			contents.put(item.get("slot").getAsInt(), PolarItemStack.deserialize(item.get("item")));
		}
	}

	@NotNull
	@Override
	public JsonElement serialize() {
		return JsonBuilder.object()
			.add("helmet", helmet)
			.add("chestplate", chestplate)
			.add("leggings", leggings)
			.add("boots", boots)
			.add("inventory",
				JsonBuilder.array().addAll(contents.entrySet().stream()
					.map(entry -> JsonBuilder.object()
						.add("slot", entry.getKey())
						.add("item", entry.getValue())
						.build()
					)
				)
				.build()
			)
			.build();
	}

    public void setHelmet(PolarItemStack helmet) {
        this.helmet = helmet;
    }

    public void setChestplate(PolarItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public void setLeggings(PolarItemStack leggings) {
        this.leggings = leggings;
    }

    public void setBoots(PolarItemStack boots) {
        this.boots = boots;
    }

    /**
     * Replaces the whole map, which serialize then writes as it stands.
     */
    public void setContents(Map<Integer, PolarItemStack> contents) {
        this.contents = contents;
    }

    public PolarItemStack getHelmet() {
        return helmet;
    }

    public PolarItemStack getChestplate() {
        return chestplate;
    }

    public PolarItemStack getLeggings() {
        return leggings;
    }

    public PolarItemStack getBoots() {
        return boots;
    }

    public Map<Integer, PolarItemStack> getContents() {
        return contents;
    }

    /**
     * Leaves contents null until setContents is called.
     */
    public UserInventoryLog() {
	}
}
