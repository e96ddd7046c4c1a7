/*
 * Declares a Boolean lobby night-mode toggle. It passes the caller's toggle callback to Setting
 * and defaults to false.
 */
package net.raldenix.perry.common.practice.settings.type.lobby;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class NightTimeSetting extends Setting<Boolean> {
    public NightTimeSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // This is distinct from the in-game key "game-time", so lobby and in-game night mode keep
        // separate values even though both show "Night Mode".
        return "lobby-time";
    }

    @Override
    public String getName() {
        return "Night Mode";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to see lobby in night", "mode." };
    }

    @Override
    public Boolean getDefaultValue() {
        return false;
    }
}
