package net.raldenix.perry.common.util;

public class KitUtil {

    // Defaults to the hotbar in row 6, like a six-row Minecraft chest GUI
    public static int toChest(int slot) {
        return toChest(6, slot);
    }

    /**
     * With hotbarRow 6, hotbar slot 3 maps to 48 and inventory slot 9 to 18, leaving chest row 0
     * free.
     */
    public static int toChest(int hotbarRow, int slot) {
        // Translate index to Minecraft chest GUI
        if (slot < 9) {
            // Slot of the hotbar
            return (9 * (hotbarRow - 1)) + slot;
        } else {
            // Slot of the upper inventory
            return slot + (9 * (hotbarRow - 5));
        }
    }

    public static int fromChest(int slot) {
        return fromChest(6, slot);
    }

    /**
     * Inverse of toChest for the same hotbarRow; with 6, chest slots 0 to 8 give -9 to -1.
     */
    public static int fromChest(int hotbarRow, int slot) {
        // Translate index from Minecraft chest GUI
        if (slot >= (9 * (hotbarRow - 1))) {
            // Slot of the hotbar
            return slot - (9 * ((hotbarRow - 1)));
        } else {
            // Slot of the upper inventory
            return slot - (9 * ((hotbarRow - 5)));
        }
    }
}
