/*
 * Lists the built-in statistics, each pairing a fixed numeric id with a display label. The ids
 * have gaps and are not in order, so lookup goes by id rather than ordinal. getById answers
 * repeated lookups from a lazily filled map and otherwise scans the cached values array. A few
 * constants override formatting or return true from useMax.
 */
package net.raldenix.perry.common.practice.stats.type;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public enum Stats implements Stat {

    KILLS(1, "Kills"),
    DEATHS(2, "Deaths"),
    WINS(4, "Wins"),
    LOSSES(5, "Losses"),
    PLAYED(6, "Games played"),
    WIN_STREAK(7, "Winstreak"),
    HIGHEST_WIN_STREAK(8, "Highest winstreak reached"),
    ELO(33, "ELO"),

    MELEE_KILLS(9, "Melee kills"),
    PROJECTILE_KILLS(10, "Bow kills"),
    VOID_KILLS(11, "Void kills"),
    ARROWS_SHOT(12, "Arrows shot"),
    ARROWS_HIT(13, "Arrows hit"),
    ENDER_PEARLS_THROWN(14, "Enderpearls thrown"),
    EGGS_THROWN(15, "Projectiles thrown"),
    ROD_USED(16, "Fishing rod cast"),
    POTS_THROWN(17, "Potions thrown"),
    SNOWBALLS_THROWN(35, "Snowballs thrown"),
    POTS_DRUNK(18, "Potions drunk"),
    GAPPLES_EATEN(19, "Golden Apples eaten"),
    ENCH_GAPPLES_EATEN(20, "Enchanted Golden Apples eaten"),
    SOUP_USED(21, "Soup used"),
    FOOD_EATEN(22, "Food eaten"),
    BLOCKS_BROKEN(28, "Blocks broken"),
    BLOCKS_PLACED(29, "Blocks placed"),
    /**
     * Returns true from useMax, unlike the default in Stat.
     */
    LONGEST_COMBO(30, "Longest combo") {
        @Override public boolean useMax() {return true;}
    },
    /**
     * Formats as a bare percentage without Util.format, e.g. 85 becomes "85%", and also returns
     * true from useMax.
     */
    POTS_ACCURACY(38, "Potions accuracy") {
        @Override public boolean useMax() {return true;}
        @Override public String format(int value) {return value + "%";}
    },

    MELEE_DEALT(31, "Hits dealt"),
    MELEE_TAKEN(36, "Hits taken"),
    DAMAGE_DEALT(32, "Damage dealt"),
    DAMAGE_TAKEN(34, "Damage taken"),
    /**
     * Appends a metre suffix to the shared Util formatting instead of replacing it.
     */
    DISTANCE_WALKED(37, "Distance walked") {
        @Override public String format(int value) {return super.format(value) + "m";}
    },

    BED_DESTROYED(50, "Beds destroyed"),
    BED_LOST(51, "Beds lost"),
    FINAL_KILLS(52, "Final kills"),
    FINAL_DEATHS(53, "Final deaths"),

    TIMES_SCORED(75, "Times scored"),

    CHECKPOINT_SENT(100, "Teleported to checkpoint"),
    CHECKPOINT_REACHED(101, "Checkpoints reached"),

    LONGEST_BOW_COMBO(125, "Longest bow combo"),

    EVENTS_WON(200, "Events won"),
    EVENTS_PLAYED(201, "Events played"),

    ;

    /**
     * Holds values() once, since each values() call builds a new array.
     */
    public static final Stats[] CACHE = values();
    /**
     * Filled only by getById when a scan finds a match, so it holds just the ids already looked
     * up.
     */
    public static final Map<Integer, Stat> stats = new HashMap<>();

    private final int id;
    private final String display;

    @Override
    public String getName() {
        return display;
    }

    /**
     * Checks the map first, then scans CACHE and stores the match. An id with no constant, e.g. 3,
     * misses both, returns null and is not stored, so it is scanned again on every call.
     */
    public static @Nullable Stat getById(int id) {
        Stat stat = stats.get(id);
        if (stat != null) {
            return stat;
        }
        for (Stats value : CACHE) {
            if (value.getId() == id) {
                stats.put(id, value);
                return value;
            }
        }
        return null;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getDisplay() {
        return display;
    }

    Stats(int id, String display) {
        this.id = id;
        this.display = display;
    }
}
