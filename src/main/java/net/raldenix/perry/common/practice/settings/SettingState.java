/*
 * Three cyclable states with ids 1 to 3, each with a colour prefix and label; next() advances by
 * id and wraps back to ENABLED.
 */
package net.raldenix.perry.common.practice.settings;

import javax.annotation.Nonnull;

public enum SettingState {

    ENABLED(1, "&a", "enabled"),
    FRIENDS_ONLY(2, "&d", "friends only"),
    DISABLED(3, "&c", "disabled");

    private final int id;
    private String color;
    private final String display;

    public static final SettingState[] CACHE = values();

    public String getDisplay() {
        return color + display;
    }

    public SettingState next() {
        // DISABLED has id 3, so id 4 matches nothing and the ENABLED fallback closes the cycle.
        return fromId(id + 1, ENABLED);
    }

    public static int next(int id) {
        // An unknown id such as 0 is treated as ENABLED first, so it returns 2.
        return fromId(id, ENABLED).next().getId();
    }

    public static @Nonnull SettingState fromId(int id, SettingState defaultValue) {
        for (SettingState state : CACHE) {
            if (state.id == id) return state;
        }
        return defaultValue;
    }

    SettingState(int id, String color, String display) {
        this.id = id;
        this.color = color;
        this.display = display;
    }

    public int getId() {
        return id;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
