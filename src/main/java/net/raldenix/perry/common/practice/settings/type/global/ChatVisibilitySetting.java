/*
 * Declares a global Boolean setting for chat visibility. It forwards the caller's toggle callback
 * to Setting and defaults to true.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class ChatVisibilitySetting extends Setting<Boolean> {
    public ChatVisibilitySetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        return "global-chat-visibility";
    }

    @Override
    public String getName() {
        return "Chat Visibility";
    }

    @Override
    public String[] getDescription() {
        // The description is split over four strings, and the last two carry the note that
        // enabling this also stops the player from chatting.
        return new String[] { "Enable to hide all chat", "messages from players.", "Note: you will not be ",
                "able to chat." };
    }

    @Override
    public Boolean getDefaultValue() {
        return true;
    }
}
