/*
 * Declares the global duel-request toggle as a StateSetting that starts ENABLED. It uses the
 * implicit no-argument constructor, so unlike the Boolean settings it passes no toggle callback.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import net.raldenix.perry.common.practice.settings.SettingState;
import net.raldenix.perry.common.practice.settings.StateSetting;

public class DuelRequestSetting extends StateSetting {
    @Override
    public String getInternalName() {
        return "global-duel-request";
    }

    @Override
    public String getName() {
        return "Duel Requests";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want to", "receive duel requests", "or not." };
    }

    @Override
    public SettingState getDefaultState() {
        return SettingState.ENABLED;
    }
}
