/*
 * Declares the global private-message toggle as a StateSetting that defaults to ENABLED. It has no
 * explicit constructor, so no toggle callback is given.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import net.raldenix.perry.common.practice.settings.SettingState;
import net.raldenix.perry.common.practice.settings.StateSetting;

public class PrivateMessagesSetting extends StateSetting {
    @Override
    public String getInternalName() {
        return "global-private-msg";
    }

    @Override
    public String getName() {
        return "Private Messages";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want to", "receive private messages", "or not." };
    }

    @Override
    public SettingState getDefaultState() {
        return SettingState.ENABLED;
    }
}
