// Stand-in for the Polar framework's item stack (net.raldenix.polar), the maker's own and not served: an item described by material, name, lore and the like.
package net.raldenix.polar.common.core.menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import net.raldenix.polar.common.configuration.ConfigurationSection;
import net.raldenix.polar.common.configuration.polar.PolarConfig;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.placeholder.PlaceholderBuilder;

import org.jetbrains.annotations.NotNull;

@Getter
@Setter
public class PolarItemStack implements GsonSerializable {

    private static final Gson GSON = new Gson();

    private String material = "STONE";
    private String displayName;
    private List<String> lore = new ArrayList<>();
    private int amount = 1;
    private int slot = -1;
    private final Map<String, Integer> enchantments = new LinkedHashMap<>();
    private boolean hiddenAttributes;

    public PolarItemStack() {
    }

    @SuppressWarnings("unchecked")
    public PolarItemStack(ConfigurationSection section) {
        material = section.getString("material", material);
        displayName = section.getString("name");
        if (section.get("lore") instanceof List) {
            lore = new ArrayList<>((List<String>) section.get("lore"));
        }
        amount = section.getInt("amount", amount);
        slot = section.getInt("slot", slot);
        if (section.contains("enchantments")) {
            section.getConfigurationSection("enchantments").getValues(false)
                    .forEach((key, level) -> enchantments.put(key, ((Number) level).intValue()));
        }
        hiddenAttributes = Boolean.TRUE.equals(section.get("hideAttributes"));
    }

    public static PolarItemStack of(ConfigurationSection section) {
        return section == null ? null : new PolarItemStack(section);
    }

    @SuppressWarnings("unchecked")
    public static PolarItemStack deserialize(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            return null;
        }
        return new PolarItemStack(new ConfigurationSection(GSON.fromJson(element, Map.class)));
    }

    private Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("material", material);
        map.put("name", displayName);
        map.put("lore", new ArrayList<>(lore));
        map.put("amount", amount);
        map.put("slot", slot);
        map.put("enchantments", new LinkedHashMap<>(enchantments));
        map.put("hideAttributes", hiddenAttributes);
        return map;
    }

    @Override
    public @NotNull JsonElement serialize() {
        return GSON.toJsonTree(toMap());
    }

    public void addToConfig(PolarConfig config, String path) {
        config.getConfig().set(path, toMap());
    }

    @Override
    public PolarItemStack clone() {
        return deserialize(serialize());
    }

    public PolarItemStack placeholders(PlaceholderBuilder placeholders) {
        displayName = placeholders.apply(displayName);
        lore = lore.stream().map(placeholders::apply).collect(Collectors.toList());
        return this;
    }

    public void addLoreLine(String line) {
        lore.add(line);
    }

    public void hideAttributes() {
        hiddenAttributes = true;
    }
}
