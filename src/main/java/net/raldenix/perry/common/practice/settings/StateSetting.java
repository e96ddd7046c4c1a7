/*
 * Stores a SettingState as its integer id and cycles it through SettingState.next on each toggle.
 */
package net.raldenix.perry.common.practice.settings;

import net.raldenix.perry.common.practice.settings.user.SettingUser;

public abstract class StateSetting extends Setting<Integer> {

    public StateSetting() {
        super(null);
    }

    public abstract SettingState getDefaultState();

    @Override
    public void onToggle(SettingUser user) {
        // Example: stored 3 (DISABLED) becomes 1 (ENABLED); an unrecognised id becomes 2.
        user.setSetting(this, SettingState.next(user.getSetting(this, Integer.class)));
    }

    @Override
    public String getValueDisplay(SettingUser user) {
        Integer value = user.getSetting(this, Integer.class);
        // Ids with no matching state display as the default state.
        return SettingState.fromId(value, getDefaultState()).getDisplay();
    }

    @Override
    public Integer getDefaultValue() {
        return getDefaultState().getId();
    }
}
