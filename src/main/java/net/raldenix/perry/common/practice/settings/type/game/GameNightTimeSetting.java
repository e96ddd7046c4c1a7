/*
 * Declares a Boolean in-game night-mode toggle. It hands the caller's toggle callback to Setting
 * and supplies a fixed name, a three-line description and a default of false.
 */
package net.raldenix.perry.common.practice.settings.type.game;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class GameNightTimeSetting extends Setting<Boolean> {
    public GameNightTimeSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // This differs from the lobby night-mode key "lobby-time", so the in-game and lobby
        // toggles keep separate values.
        return "game-time";
    }

    @Override
    public String getName() {
        return "Night Mode";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to see game in night", "mode." };
    }

    @Override
    public Boolean getDefaultValue() {
        return false;
    }

}
