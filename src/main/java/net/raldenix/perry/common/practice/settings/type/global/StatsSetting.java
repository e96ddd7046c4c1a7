/*
 * Declares a global StateSetting that controls whether others may view this player's statistics.
 * It defaults to ENABLED and has no explicit constructor.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import net.raldenix.perry.common.practice.settings.SettingState;
import net.raldenix.perry.common.practice.settings.StateSetting;

public class StatsSetting extends StateSetting {
    @Override
    public SettingState getDefaultState() {
        return SettingState.ENABLED;
    }

    @Override
    public String getInternalName() {
        return "global-stats";
    }

    @Override
    public String getName() {
        return "Display Statistics";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want other", "players to see your ", "statistics or not." };
    }
}
