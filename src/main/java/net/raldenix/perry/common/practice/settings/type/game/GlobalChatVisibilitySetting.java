/*
 * Declares a Boolean toggle for seeing lobby chat while in a game. The caller's toggle callback is
 * passed to Setting, and the default is false.
 */
package net.raldenix.perry.common.practice.settings.type.game;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class GlobalChatVisibilitySetting extends Setting<Boolean> {
    public GlobalChatVisibilitySetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        // The "game-" prefix groups this key with the other in-game settings, apart from the
        // "global-chat-visibility" key.
        return "game-chat-setting";
    }

    @Override
    public String getName() {
        return "Lobby chat visibility";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want to", "see lobby chat messages", "in games or not." };
    }

    @Override
    public Boolean getDefaultValue() {
        return false;
    }

}
