/*
 * Writes the YAML below to a fresh temp folder before each test and loads it as a
 * ConfigurableMenu. The tests check how the name, size, items, dummy items and extra values are
 * read, and how placeholders fill item text. They also check that writing to a PolarConfig or to
 * JSON and reading back keeps the same serialized form.
 */
package net.raldenix.perry.common.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.raldenix.polar.common.configuration.polar.PolarConfig;
import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.util.placeholder.PlaceholderBuilder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurableMenuTest {

    /**
     * Items are keyed by id and dummy items by slot number. extra holds free text values that are
     * read later through getExtra.
     */
    private static final String YAML = String.join("\n",
            "name: '&eQueue'",
            "size: 27",
            "items:",
            "  sumo:",
            "    material: LEAD",
            "    name: '&b{mode}'",
            "    lore: ['&7Playing: {playing}']",
            "    slot: 11",
            "    enchantments: {DURABILITY: 1}",
            "dummyItems:",
            "  0:",
            "    material: GLASS_PANE",
            "extra:",
            "  refresh: 20");

    @TempDir
    Path folder;
    private ConfigurableMenu menu;

    @BeforeEach
    void load() throws IOException {
        // writeString returns the path, so the file is written and loaded in one step.
        menu = ConfigurableMenu.fromFile(Files.writeString(folder.resolve("queue.yml"), YAML).toFile());
    }

    @Test
    void menuFromAYamlFile() throws IOException {
        assertEquals("&eQueue", menu.getName());
        assertEquals(27, menu.getSize());
        assertEquals("GLASS_PANE", menu.getDummyItems().get(0).getMaterial());
        // The parser turns the stored text into an Integer, here 20.
        assertEquals(20, (int) menu.getExtra("refresh", Integer::parseInt));

        // Placeholders fill both the name and each lore line, so {mode} becomes Sumo and {playing}
        // becomes 4.
        PolarItemStack sumo = menu.getItem("sumo", new PlaceholderBuilder().add("mode", "Sumo").add("playing", 4));
        assertEquals("LEAD", sumo.getMaterial());
        assertEquals("&bSumo", sumo.getDisplayName());
        assertEquals(List.of("&7Playing: 4"), sumo.getLore());
        assertEquals(11, sumo.getSlot());
        assertEquals(1, sumo.getEnchantments().get("DURABILITY"));
        // Without placeholders, getItem returns the template text unchanged.
        assertEquals("&b{mode}", menu.getItem("sumo").getDisplayName());

        // The same YAML under a .txt name yields null, so fromFile decides by the file name rather
        // than by the content.
        assertNull(ConfigurableMenu.fromFile(Files.writeString(folder.resolve("queue.txt"), YAML).toFile()));
    }

    @Test
    void unknownItemThrows() {
        // An id missing from items throws NullPointerException rather than returning null.
        assertThrows(NullPointerException.class, () -> menu.getItem("nothing"));
    }

    @Test
    void addToConfigSavesTheSameMenu() throws IOException {
        Path file = folder.resolve("menus.yml");
        PolarConfig config = new PolarConfig(file);
        // Writes the menu under this path, which the constructor below reads back from a new
        // PolarConfig on the same file.
        menu.addToConfig(config, "menus.queue");
        config.save();

        ConfigurableMenu read = new ConfigurableMenu(new PolarConfig(file), "menus.queue");
        // Comparing serialize and getExtra covers both the items and the extra map.
        assertEquals(menu.serialize(), read.serialize());
        assertEquals(menu.getExtra(), read.getExtra());
    }

    @Test
    void menuToJsonAndBack() {
        ConfigurableMenu read = new ConfigurableMenu(menu.serialize());
        assertEquals(menu.serialize(), read.serialize());
        // Without a parser, getExtra returns the raw text, here "20".
        assertEquals("20", read.getExtra("refresh"));
    }
}
