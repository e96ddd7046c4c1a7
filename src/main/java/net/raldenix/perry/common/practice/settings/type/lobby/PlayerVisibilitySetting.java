/*
 * Declares a Boolean toggle for seeing other players in the lobby. It forwards the caller's toggle
 * callback to Setting.
 */
package net.raldenix.perry.common.practice.settings.type.lobby;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class PlayerVisibilitySetting extends Setting<Boolean> {
    public PlayerVisibilitySetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // The "lobby-" prefix groups this key with the other lobby settings, such as "lobby-fly"
        // and "lobby-time".
        return "lobby-player-visibility";
    }

    @Override
    public String getName() {
        return "Player Visibility";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to see other players", "in lobby." };
    }

    @Override
    public Boolean getDefaultValue() {
        return true;
    }

}
