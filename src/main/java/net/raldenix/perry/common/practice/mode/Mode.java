/*
 * Describes a game mode: its icon, team limits, stat lists and a duration that can be changed,
 * plus static lookups. Modes are found by id or name in a shared registry filled by register and
 * through the DuelMode and EventMode lookups; fromId searches the registry first, while fromName
 * searches it last.
 */
package net.raldenix.perry.common.practice.mode;

import java.util.HashMap;
import java.util.Map;

import net.raldenix.perry.common.practice.stats.type.Stats;
import net.raldenix.polar.common.core.menu.PolarItemStack;

import org.jetbrains.annotations.Nullable;

public interface Mode {

    String name();

    int getId();

    String getName();

    PolarItemStack getIcon();

    /**
     * Copies name, lore, amount and slot from display onto the stack getIcon returns and hides
     * attributes. Enchantments are replaced only when display has some, so an empty display map
     * keeps the icon's own.
     */
    default PolarItemStack getIconWithDisplay(PolarItemStack display) {
        PolarItemStack icon = getIcon();
        icon.setDisplayName(display.getDisplayName());
        icon.setLore(display.getLore());
        icon.setAmount(display.getAmount());
        icon.setSlot(display.getSlot());
        icon.hideAttributes();
        if (!display.getEnchantments().isEmpty()) {
            icon.getEnchantments().clear();
            icon.getEnchantments().putAll(display.getEnchantments());
        }
        return icon;
    }

    int getMaxTeamSize();

    int getMaxTeamAmount();

    /**
     * These arrays hold null entries, so code that walks them must handle null.
     */
    default Stats[] getRecapStats() {
        return new Stats[]{Stats.MELEE_DEALT, Stats.LONGEST_COMBO, null, Stats.DAMAGE_DEALT, Stats.DAMAGE_TAKEN};
    }

    default Stats[] getMainStats() {
        return new Stats[]{
                Stats.KILLS,
                Stats.DEATHS,
                null,
                Stats.WINS,
                Stats.LOSSES,
                Stats.PLAYED,
                Stats.WIN_STREAK,
                Stats.HIGHEST_WIN_STREAK
        };
    }

    default Stats[] getMiscStats() {
        return new Stats[0];
    }

    int getDuration();

    void setDuration(int duration);

    /**
     * Interface fields are static and final, so one map is shared by every implementation;
     * registering an id already present replaces the earlier mode.
     */
    Map<Integer, Mode> modes = new HashMap<>();

    static void register(Mode mode) {
        modes.put(mode.getId(), mode);
    }

    /**
     * A registered id takes precedence over the DuelMode and EventMode lookups.
     */
    static @Nullable Mode fromId(int id) {
        Mode m = modes.get(id);
        if (m != null) {
            return m;
        }

        m = DuelMode.fromId(id);
        if (m != null) {
            return m;
        }

        return EventMode.fromId(id);
    }

    static @Nullable Mode fromName(String name) {
        Mode m = DuelMode.fromName(name);
        if (m != null) {
            return m;
        }

        m = EventMode.fromName(name);
        if (m != null) {
            return m;
        }

        for (Mode mode : modes.values()) {
            if (mode.getName().equalsIgnoreCase(name)) {
                return mode;
            }
        }

        return null;
    }

    /**
     * Strips underscores and spaces from name, then matches it case-insensitively against the
     * constant name without underscores or the display name without spaces. For a constant
     * FOO_BAR, both "foo bar" and "Foo_Bar" become "foobar" and match. name must not be null.
     */
    static <T extends Mode> @Nullable T fromName(T[] cache, String name) {
        name = name.replace("_", "").replace(" ", "");
        for (T mode : cache) {
            if (name.equalsIgnoreCase(mode.name().replace("_", "")) || name.equalsIgnoreCase(mode.getName().replace(" ", ""))) {
                return mode;
            }
        }
        return null;
    }

    static PolarItemStack icon(String material, String name) {
        PolarItemStack icon = new PolarItemStack();
        icon.setMaterial(material);
        icon.setDisplayName(name);
        return icon;
    }
}
