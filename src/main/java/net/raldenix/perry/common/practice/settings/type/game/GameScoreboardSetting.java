/*
 * Declares a Boolean toggle for showing the scoreboard during games. The caller's toggle callback
 * goes to Setting, and the default is true.
 */
package net.raldenix.perry.common.practice.settings.type.game;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class GameScoreboardSetting extends Setting<Boolean> {
    public GameScoreboardSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // This is distinct from "lobby-board-visibility", so the game and lobby scoreboards are
        // switched independently even though both show the same display name.
        return "game-board-visibility";
    }

    @Override
    public String getName() {
        return "Scoreboard Visibility";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to see scoreboard in", "game." };
    }

    @Override
    public Boolean getDefaultValue() {
        return true;
    }
}
