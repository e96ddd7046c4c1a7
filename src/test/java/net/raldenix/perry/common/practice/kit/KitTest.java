/*
 * Loads a kit from a YAML section and round-trips it through JSON. It also round-trips the
 * per-mode slot layouts, skipping any mode id that is unknown, and checks how the hotbar and
 * inventory slots map to chest slots and back.
 */
package net.raldenix.perry.common.practice.kit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.util.KitUtil;
import net.raldenix.polar.common.configuration.polar.PolarConfig;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KitTest {

    @Test
    void kitFromConfigAndThroughJson(@TempDir Path folder) throws IOException {
        // Slot 8 is written before slot 0, so the items are read by their slot key and not by
        // their order in the file.
        Path file = Files.writeString(folder.resolve("kits.yml"), String.join("\n",
                "soup:",
                "  helmet: {material: IRON_HELMET}",
                "  items:",
                "    8: {material: MUSHROOM_STEW, amount: 1}",
                "    0: {material: DIAMOND_SWORD}"));
        PerryKit kit = new PerryKit(new PolarConfig(file).getConfigurationSection("soup"));

        assertEquals("IRON_HELMET", kit.getHelmet().getMaterial());
        assertNull(kit.getBoots());
        assertEquals("DIAMOND_SWORD", kit.getItems().get(0).getMaterial());
        assertEquals("MUSHROOM_STEW", kit.getItems().get(8).getMaterial());

        // Comparing the two serialized forms checks that nothing is lost on a second pass.
        // PerryKit itself is not compared with equals.
        PerryKit read = PerryKit.deserialize(kit.serialize());
        assertEquals(kit.serialize(), read.serialize());
        // A JSON primitive is not a kit object, so deserialize returns null instead of throwing.
        assertNull(PerryKit.deserialize(JsonBuilder.primitive("soup")));
    }

    @Test
    void layoutsBothWaysSkippingUnknownModes() {
        Map<Mode, Map<Integer, Integer>> layouts = Map.of(DuelMode.SOUP, Map.of(0, 8, 8, 0), DuelMode.SUMO, Map.of());
        JsonObject json = KitLayoutSerializer.serialize(layouts).getAsJsonObject();
        // An entry under mode id 999 is added after serializing. Because no mode has that id,
        // deserialize must drop it and still return the two original layouts, including SUMO's
        // empty one.
        json.add("999", JsonBuilder.object().add("0", 1).build());

        assertEquals(layouts, KitLayoutSerializer.deserialize(json));
        assertEquals(new JsonObject(), KitLayoutSerializer.serialize(Map.of()));
    }

    @Test
    void chestSlotsMapBackToInventorySlots() {
        // Hotbar slot 0 maps to chest slot 45 and inventory slot 9 maps to chest slot 18. The
        // two-argument form maps 4 and 0 to 27. The loop checks that every slot from 0 to 35 comes
        // back from fromChest unchanged.
        assertEquals(45, KitUtil.toChest(0));
        assertEquals(18, KitUtil.toChest(9));
        assertEquals(27, KitUtil.toChest(4, 0));
        for (int slot = 0; slot < 36; slot++) {
            assertEquals(slot, KitUtil.fromChest(KitUtil.toChest(slot)));
        }
    }
}
