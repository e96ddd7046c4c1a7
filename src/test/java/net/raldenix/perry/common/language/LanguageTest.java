/*
 * Checks how the language enums build their messages. getMessage adds a prefix to messages that
 * carry one, and toString gives the stored text alone. setMessage replaces only that text, and
 * deserialize resets everything from a JSON snapshot. These enums are global state, so the
 * defaults are captured once and restored after each test.
 */
package net.raldenix.perry.common.language;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanguageTest {

    /**
     * Captured when the class loads, before any test changes the messages.
     */
    private static final JsonElement PRACTICE = PracticeLang.serialize();
    private static final String PARTY_JOIN = PartyLang.PARTY_JOIN.toString();

    @AfterEach
    void restore() {
        PracticeLang.deserialize(PRACTICE);
        // Relies on toString giving PARTY_JOIN without its prefix, since setMessage would
        // otherwise add the prefix a second time.
        PartyLang.PARTY_JOIN.setMessage(PARTY_JOIN);
    }

    @Test
    void messagesWithAndWithoutThePrefix() {
        assertEquals("&e&lPractice &c\u258f &7Successfully &cleft &7the queue.", PracticeLang.QUEUE_LEAVE.getMessage());
        // BUILD_LIMIT comes back with no prefix, while QUEUE_LEAVE gets the Practice one.
        assertEquals("&cYou've reached the build limit!", PracticeLang.BUILD_LIMIT.getMessage());
        assertEquals("&eParty &8\u258f &7{0} joined the party", PartyLang.PARTY_JOIN.getMessage());
        assertEquals("&eParty &8| &7{0}: &f{1}", PartyLang.PARTY_CHAT_MESSAGE.getMessage());
        // toString returns the stored text as is, here with a line break and a {0} placeholder.
        assertEquals("&cYou need to be a player to execute this command.\n&7Use &e{0} &7for help.",
                PartyLang.ERROR_PLAYER_NOTPLAYER.toString());
    }

    @Test
    void setMessageKeepsThePrefix() {
        PartyLang.PARTY_JOIN.setMessage("{0} is here");
        assertEquals("&eParty &8\u258f &7{0} is here", PartyLang.PARTY_JOIN.getMessage());
    }

    @Test
    void deserializeRestoresSerializedMessages() {
        PracticeLang.QUEUE_LEAVE.setMessage("Gone.");
        // Changing PREFIX changes what every prefixed PracticeLang message shows, as the next
        // assertion confirms.
        PracticeLang.PREFIX.setMessage("&cPerry ");
        assertEquals("&cPerry Gone.", PracticeLang.QUEUE_LEAVE.getMessage());

        // A single deserialize of the snapshot resets both the changed message and the changed
        // prefix.
        PracticeLang.deserialize(PRACTICE);
        assertEquals("&e&lPractice &c\u258f &7Successfully &cleft &7the queue.", PracticeLang.QUEUE_LEAVE.getMessage());
    }
}
