/*
 * Declares a global StateSetting that controls whether others may spectate this player's matches.
 * It defaults to ENABLED and is built with the implicit constructor.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import net.raldenix.perry.common.practice.settings.SettingState;
import net.raldenix.perry.common.practice.settings.StateSetting;

public class SpectateSetting extends StateSetting {
    @Override
    public SettingState getDefaultState() {
        return SettingState.ENABLED;
    }

    @Override
    public String getInternalName() {
        return "global-spectate";
    }

    @Override
    public String getName() {
        return "Spectating";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want other", "players to spectate your ", "matches or not." };
    }
}
