/*
 * Lists the event modes, with ids 101 to 105, and serves them through the Mode interface. Each
 * holds a display name, an icon material name, team limits and a mutable duration. There is no
 * ranked or queued flag, so CACHE holds every constant. Lookups by id or name search that cache,
 * and setDuration changes the value for every user of the shared constant.
 */
package net.raldenix.perry.common.practice.mode;

import javax.annotation.Nullable;

import net.raldenix.polar.common.core.menu.PolarItemStack;

public enum EventMode implements Mode {

    /**
     * Arguments in order: id, display name, icon material name, max team size, max team amount,
     * duration.
     */
    SUMO(101, "Sumo", "LEAD", 1, 64, 1200),
    BRACKETS(102, "Brackets", "IRON_SWORD", 1, 64, 1800),
    KOTH(103, "KOTH", "BEACON", 4, 16, 1200),
    PARKOUR(104, "Parkour", "FEATHER", 1, 64, 900),
    LMS(105, "Last Man Standing", "DIAMOND_SWORD", 1, 64, 1200);

    public static final EventMode[] CACHE = values();

    private final int id;
    private final String name;
    private final String material;
    private final int maxTeamSize;
    private final int maxTeamAmount;
    private int duration;

    EventMode(int id, String name, String material, int maxTeamSize, int maxTeamAmount, int duration) {
        this.id = id;
        this.name = name;
        this.material = material;
        this.maxTeamSize = maxTeamSize;
        this.maxTeamAmount = maxTeamAmount;
        this.duration = duration;
    }

    /**
     * Linear scan of CACHE. Duel ids never match here, so fromId(1) returns null.
     */
    @Nullable
    public static EventMode fromId(int id) {
        for (EventMode mode : CACHE) {
            if (mode.id == id) {
                return mode;
            }
        }
        return null;
    }

    /**
     * An exact constant name like "LMS" matches first. Other text, such as "Last Man Standing",
     * goes to the shared Mode lookup over CACHE. A null name raises NullPointerException from
     * valueOf instead of reaching the fallback.
     */
    @Nullable
    public static EventMode fromName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return Mode.fromName(CACHE, name);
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
}
