/*
 * Holds a kit's four armour pieces and its slot-numbered items. A kit is built either from a
 * configuration section or from JSON, and serialize writes the same JSON shape that deserialize
 * reads. Armour fields stay null when absent. The items field stays null when the config has no
 * "items" section, but after JSON deserialization it is always a map. Getters return the live
 * fields, not copies.
 */
package net.raldenix.perry.common.practice.kit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.raldenix.polar.common.configuration.ConfigurationSection;
import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PerryKit implements GsonSerializable {

    private PolarItemStack helmet;
    private PolarItemStack chestplate;
    private PolarItemStack leggings;
    private PolarItemStack boots;
    /**
     * Keyed by the slot number, which comes from the config key or the JSON "slot" field; null
     * until the field is filled.
     */
    private Map<Integer, PolarItemStack> items;

    /**
     * Each armour piece is read only when its section key exists. Item keys under "items" must
     * parse as integers, or parseInt throws NumberFormatException. Each item is then looked up by
     * the path "items." plus the parsed number.
     */
    public PerryKit(ConfigurationSection config) {
        if (config.contains("helmet")) {
            helmet = PolarItemStack.of(config.getConfigurationSection("helmet"));
        }
        if (config.contains("chestplate")) {
            chestplate = PolarItemStack.of(config.getConfigurationSection("chestplate"));
        }
        if (config.contains("leggings")) {
            leggings = PolarItemStack.of(config.getConfigurationSection("leggings"));
        }
        if (config.contains("boots")) {
            boots = PolarItemStack.of(config.getConfigurationSection("boots"));
        }
        if (config.contains("items")) {
            items = new HashMap<>();
            for (Integer key : config.getConfigurationSection("items").getKeys(false).stream().map(Integer::parseInt).sorted().collect(Collectors.toList())) {
                PolarItemStack item = PolarItemStack.of(config.getConfigurationSection("items." + key));
                items.put(key, item);
            }
        }
    }

    /**
     * Null armour is left out instead of being written as JSON null. Items are written only when
     * the map is non-empty, as an array of {"slot": n, "item": ...} objects, which is the form
     * deserialize expects.
     */
    @Override
    @NotNull
    public JsonElement serialize() {
        return JsonBuilder.object().consume((builder) -> {
            if (helmet != null) {
                builder.add("helmet", helmet);
            }
            if (chestplate != null) {
                builder.add("chestplate", chestplate);
            }
            if (leggings != null) {
                builder.add("leggings", leggings);
            }
            if (boots != null) {
                builder.add("boots", boots);
            }
            if (items != null && !items.isEmpty()) {
                builder.add("items", JsonBuilder.array()
                        .addAll(items.entrySet().stream().map(entry ->
                            JsonBuilder.object().add("slot", entry.getKey())
                                    .add("item", entry.getValue())
                                    .build()
                        )).build()
                );
            }
        }).build();
    }

    /**
     * Returns null for any non-object, null included. A missing armour key is passed to
     * PolarItemStack.deserialize as null. Array entries that are not objects are skipped, but an
     * object without "slot" fails when getAsInt is called on the null result.
     */
    @Nullable
    public static PerryKit deserialize(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonObject object = element.getAsJsonObject();
            PerryKit kit = new PerryKit();
            kit.helmet = PolarItemStack.deserialize(object.get("helmet"));
            kit.chestplate = PolarItemStack.deserialize(object.get("chestplate"));
            kit.leggings = PolarItemStack.deserialize(object.get("leggings"));
            kit.boots = PolarItemStack.deserialize(object.get("boots"));
            // Always set to a fresh map, so a kit deserialized from JSON never has null items,
            // even when "items" is absent.
            kit.items = new HashMap<>();
            if (object.has("items")) {
                for (JsonElement el : object.getAsJsonArray("items")) {
                    if (el instanceof JsonObject) {
                        JsonObject obj = el.getAsJsonObject();
                        kit.items.put(obj.get("slot").getAsInt(), PolarItemStack.deserialize(obj.get("item")));
                    }
                }
            }
            return kit;
        } else {
            return null;
        }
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

    public Map<Integer, PolarItemStack> getItems() {
        return items;
    }

    /**
     * Leaves every field null; deserialize uses it and then fills the fields directly.
     */
    public PerryKit() {

    }

}
