/*
 * Defines the fixed set of duel modes and serves them through the shared Mode interface. Each mode
 * carries a numeric id, a display name, an icon material name, team limits, a duration, a ranked
 * flag and a queued flag. Lookups by id or by name search every constant, while CACHE keeps only
 * the queued ones. Duration is the one mutable field. Each constant is a single shared instance,
 * so setDuration changes the value every caller sees.
 */
package net.raldenix.perry.common.practice.mode;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.raldenix.polar.common.core.menu.PolarItemStack;

public enum DuelMode implements Mode {

    /**
     * Arguments in order: id, display name, icon material name, max team size, max team amount,
     * duration, ranked, queued.
     */
    NODEBUFF(1, "NoDebuff", "SPLASH_POTION", 8, 2, 900, true, true),
    SOUP(2, "Soup", "MUSHROOM_STEW", 8, 2, 900, true, true),
    GAPPLE(3, "Gapple", "GOLDEN_APPLE", 8, 2, 900, true, true),
    BUILDUHC(4, "Build UHC", "LAVA_BUCKET", 8, 2, 900, true, true),
    SUMO(5, "Sumo", "LEAD", 1, 2, 180, true, true),
    BOXING(6, "Boxing", "DIAMOND_CHESTPLATE", 1, 2, 180, true, true),
    COMBO(7, "Combo", "PUFFERFISH", 8, 2, 600, true, true),
    ARCHER(8, "Archer", "BOW", 8, 2, 600, false, true),
    BRIDGE(9, "Bridge", "BLUE_TERRACOTTA", 4, 2, 900, true, true),
    BEDWARS(10, "Bed Wars", "RED_BED", 4, 4, 1800, false, false),
    SPLEEF(11, "Spleef", "DIAMOND_SHOVEL", 8, 2, 300, false, false);

    public static final DuelMode[] CACHE_ALL = values();
    /**
     * Holds the nine constants built with queued set to true, leaving out BEDWARS and SPLEEF,
     * which fromId and fromName still find through CACHE_ALL. It must stay below CACHE_ALL, which
     * it reads during static initialisation.
     */
    public static final DuelMode[] CACHE = Arrays.stream(CACHE_ALL).filter(mode -> mode.queued).toArray(DuelMode[]::new);

    private final int id;
    private final String name;
    private final String material;
    private final int maxTeamSize;
    private final int maxTeamAmount;
    /**
     * Not final, so setDuration can replace the value from the constant list, such as 900 for
     * NODEBUFF.
     */
    private int duration;
    private final boolean ranked;
    private final boolean queued;

    DuelMode(int id, String name, String material, int maxTeamSize, int maxTeamAmount, int duration, boolean ranked, boolean queued) {
        this.id = id;
        this.name = name;
        this.material = material;
        this.maxTeamSize = maxTeamSize;
        this.maxTeamAmount = maxTeamAmount;
        this.duration = duration;
        this.ranked = ranked;
        this.queued = queued;
    }

    /**
     * Linear scan over all eleven constants. An id with no match, such as 0 or an event id like
     * 101, returns null.
     */
    @Nullable
    public static DuelMode fromId(int id) {
        for (DuelMode mode : CACHE_ALL) {
            if (mode.id == id) {
                return mode;
            }
        }
        return null;
    }

    /**
     * Tries the exact constant name first, so "BUILDUHC" resolves here. Any other text, such as
     * the display name "Build UHC", falls through to the shared Mode lookup over all constants. A
     * null name raises NullPointerException from valueOf instead of reaching that fallback.
     */
    @Nullable
    public static DuelMode fromName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return Mode.fromName(CACHE_ALL, name);
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PolarItemStack getIcon() {
        return Mode.icon(material, name);
    }

    @Override
    public int getMaxTeamSize() {
        return maxTeamSize;
    }

    @Override
    public int getMaxTeamAmount() {
        return maxTeamAmount;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isRanked() {
        return ranked;
    }
}
