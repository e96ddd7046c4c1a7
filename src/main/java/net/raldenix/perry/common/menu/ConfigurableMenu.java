/*
 * Holds a menu definition made of a name, a size, keyed item templates, a list of unkeyed dummy
 * items and free-form string extras. It can be loaded from and written back to YAML config or
 * JSON. The ConfigurationSection and JsonElement constructors fill the same fields that
 * addToConfig and serialize write out, under the keys name, size, items, dummyItems and extra.
 * getItem applies placeholders to the result of clone() rather than to the stored template.
 */
package net.raldenix.perry.common.menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.raldenix.polar.common.configuration.ConfigurationSection;
import net.raldenix.polar.common.configuration.file.FileConfiguration;
import net.raldenix.polar.common.configuration.polar.PolarConfig;
import net.raldenix.polar.common.core.menu.PolarItemBuilder;
import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;
import net.raldenix.polar.common.util.placeholder.PlaceholderBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigurableMenu implements GsonSerializable {

    protected String name;
    protected int size;
    protected final Map<String, PolarItemStack> items = new HashMap<>();
    /**
     * Dummy items have no keys of their own; addToConfig stores them under their list index.
     */
    protected final List<PolarItemStack> dummyItems = new ArrayList<>();
    /**
     * Values are kept as strings; the parsing getExtra overload converts them on read.
     */
    private final Map<String, String> extra = new HashMap<>();

    public String getExtra(String key) {
        return extra.get(key);
    }

    /**
     * The parser receives null when the key is absent, so it must handle null unless the caller
     * knows the key exists.
     */
    public <T> T getExtra(String key, Function<String, T> parse) {
        return parse.apply(extra.get(key));
    }

    public void addExtra(String key, String value) {
        extra.put(key, value);
    }

    public void addDummyItems(PolarItemStack... items) {
        // Appended after any existing dummy items, in argument order.
        dummyItems.addAll(Arrays.asList(items));
    }

    public void setItem(String key, PolarItemStack item) {
        items.put(key, item);
    }

    public void setItem(String key, PolarItemBuilder item) {
        setItem(key, item.toItemStack());
    }

    public PolarItemStack getItem(String key) {
        return getItem(key, new PlaceholderBuilder());
    }

    /**
     * Throws NullPointerException naming the key, instead of returning null, when no item has that
     * key.
     */
    public PolarItemStack getItem(String key, PlaceholderBuilder placeholders) {
        if (items.containsKey(key)) {
            return items.get(key).clone().placeholders(placeholders);
        }
        throw new NullPointerException("Cannot find item with key `" + key + "`");
    }

    /**
     * Leaves name null, size 0 and every collection empty.
     */
    public ConfigurableMenu() {
    }

    @Nullable
    public static ConfigurableMenu fromFile(File file) {
        String fileName = file.getName();
        if (!fileName.endsWith(".yml")) {
            System.out.println("Cannot load menu configuration because " + fileName + " is not .yml file.");
            return null;
        }
        PolarConfig config = new PolarConfig(file.toPath());
        try {
            return new ConfigurableMenu(config.getConfigurationSection(""));
        } catch (Exception e) {
            System.out.println("Cannot create configurable menu from " + fileName);
            e.printStackTrace();
            return null;
        }
    }

    public ConfigurableMenu(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public ConfigurableMenu(PolarConfig config, String path) {
        this(config.getConfigurationSection(path));
    }

    /**
     * A null section is rejected up front with a NullPointerException that says what was missing.
     */
    public ConfigurableMenu(ConfigurationSection section) {
        if (section == null) {
            throw new NullPointerException("Cannot find menu configuration section");
        }
        name = section.getString("name");
        size = section.getInt("size");
        if (section.contains("items")) {
            // Each child of items must itself be a section because of the cast; a scalar value
            // there throws ClassCastException.
            section.getConfigurationSection("items").getValues(false).forEach((key, item) -> items.put(key,
                    new PolarItemStack((ConfigurationSection) item)));
        }
        if (section.contains("dummyItems")) {
            // Child keys are discarded and items are appended in the order getValues iterates
            // them.
            section.getConfigurationSection("dummyItems").getValues(false).forEach((key, item) ->
                    dummyItems.add(new PolarItemStack((ConfigurationSection) item)));
        }
        if (section.contains("extra")) {
            // String.valueOf turns non-string values such as numbers into text, so extras always
            // hold strings.
            section.getConfigurationSection("extra").getValues(false).forEach((key, value) ->
                    extra.put(key, String.valueOf(value)));
        }
    }

    public void addToConfig(PolarConfig config, String path) {
        FileConfiguration file = config.getConfig();
        // Ensures a trailing dot: a path of menu becomes menu., so keys are written as menu.name
        // and menu.size. An empty path stays empty and writes at the root.
        if (!path.isEmpty() && !path.endsWith(".")) {
            path += ".";
        }
        file.set(path + "name", name);
        file.set(path + "size", size);
        for (Map.Entry<String, PolarItemStack> item : items.entrySet()) {
            item.getValue().addToConfig(config, path + "items." + item.getKey());
        }

        // Dummy items are written under keys 0, 1, 2 and so on in list order, which the section
        // constructor reads back as list entries.
        int i = 0;
        for (PolarItemStack item : dummyItems) {
            item.addToConfig(config, path + "dummyItems." + i);
            i++;
        }

        // Copied into an effectively final variable because path is reassigned above and the
        // lambda cannot capture it.
        String finalPath = path;
        extra.forEach((key, value) -> file.set(finalPath + "extra." + key, value));

    }

    /**
     * A non-object element leaves the default state: null name, size 0 and empty collections.
     * Missing name or size throws NullPointerException. items, dummyItems and extra are optional
     * and are read only when they have the expected JSON type.
     */
    public ConfigurableMenu(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonObject object = element.getAsJsonObject();
            name = object.get("name").getAsString();
            size = object.get("size").getAsInt();
            JsonElement items = object.get("items");
            if (items instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> entry : items.getAsJsonObject().entrySet()) {
                    this.items.put(entry.getKey(), PolarItemStack.deserialize(entry.getValue()));
                }
            }
            JsonElement dummyItems = object.get("dummyItems");
            if (dummyItems instanceof JsonArray) {
                for (JsonElement dummyItem : dummyItems.getAsJsonArray()) {
                    this.dummyItems.add(PolarItemStack.deserialize(dummyItem));
                }
            }
            JsonElement extra = object.get("extra");
            if (extra instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> entry : extra.getAsJsonObject().entrySet()) {
                    // getAsString throws for nested objects, so extra values must be primitives.
                    this.extra.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
    }

    @Override @NotNull
    public JsonElement serialize() {
        return JsonBuilder.object()
                .add("name", name)
                .add("size", size)
                .add("items", JsonBuilder.object().addAllSerializables(items.entrySet()).build())
                .add("dummyItems", JsonBuilder.array().addSerializables(dummyItems).build())
                .add("extra", JsonBuilder.object().consume(builder -> extra.forEach(builder::add)).build())
                .build();
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter this menu.
     */
    public Map<String, PolarItemStack> getItems() {
        return items;
    }

    /**
     * Returns the live list; edits change what addToConfig and serialize write.
     */
    public List<PolarItemStack> getDummyItems() {
        return dummyItems;
    }

    /**
     * Returns the live map backing both getExtra lookups.
     */
    public Map<String, String> getExtra() {
        return extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
