/*
 * Declares a Boolean toggle for showing the scoreboard in the lobby. It forwards the caller's
 * toggle callback to Setting and defaults to true.
 */
package net.raldenix.perry.common.practice.settings.type.lobby;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class LobbyScoreboardSetting extends Setting<Boolean> {
    public LobbyScoreboardSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // This is kept separate from "game-board-visibility", so the lobby and game scoreboards
        // are switched independently even though both share the display name "Scoreboard
        // Visibility".
        return "lobby-board-visibility";
    }

    @Override
    public String getName() {
        return "Scoreboard Visibility";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to see scoreboard in", "lobby." };
    }

    @Override
    public Boolean getDefaultValue() {
        return true;
    }

}
