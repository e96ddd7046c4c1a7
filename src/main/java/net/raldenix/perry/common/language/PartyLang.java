/*
 * message templates for party features, with {0} and {1} placeholders in the text. getMessage puts
 * the current PREFIX text in front of every entry built without an explicit false flag. Entries
 * given several strings are joined into one multi-line message. setMessage replaces an entry's
 * text at runtime, and toString always returns the raw text without the prefix.
 */
package net.raldenix.perry.common.language;

public enum PartyLang implements MessageLanguage {

    /**
     * PREFIX is built with false so it is never prefixed to itself; every prefixed entry reads its
     * current text, so changing PREFIX changes them all.
     */
    PREFIX("&eParty &8\u258f &7", false),

    PARTY_JOIN("{0} joined the party"),
    PARTY_LEAVE("{0} left the party"),
    PARTY_CREATED("Party has been created."),
    PARTY_DISBANDED("Party has been disbanded."),
    PARTY_KICKED("{0} was kicked from the party"),
    PARTY_INVITED("{0} was invited to the party"),

    INVITE_REQUEST("{0} invited you to join the party"),
    INVITE_JOIN("Joined the party of {0}"),
    INVITE_DECLINE("{0} has declined your request"),
    INVITE_ALREADY("{0} is already invited to the party."),
    INVITE_INVALID("{0} did not invite you to the party."),
    INVITE_FULL("Cannot accept this request because the party is full."),

    ERROR_NOPERM("You do not have permission to use this command."),
    ERROR_USAGE("&cIncorrect usage. &7Try &e{0} &f{1}&7."),
    ERROR_CANTPLAY("&cYou can no longer select this."),
    ERROR_COMMAND_NOTFOUND("&cCannot find this command."),
    ERROR_PLAYER_NOTFOUND("&cCannot find player &7{0}&c."),
    /**
     * the two strings become a two-line message joined by "\n", and the result is prefixed.
     */
    ERROR_PLAYER_NOTPLAYER("&cYou need to be a player to execute this command.", "&7Use &e{0} &7for help."),

    PARTY_NEWLEADER("{0} is a new leader of the party."),
    PARTY_NOTLEADER("You need to be a leader in order to perform this command."),
    PARTY_NOTIN("You are currently not in party."),
    PARTY_ALREADYIN("You are already in a party."),
    PARTY_BROADCAST("{0} party is now public.", "&aClick here &7to join"),

    /**
     * no prefix because this template already opens with its own party header.
     */
    PARTY_CHAT_MESSAGE("&eParty &8| &7{0}: &f{1}", false),
    PARTY_CHAT_ON("&7You are now talking in &eParty Chat&7."),
    PARTY_CHAT_OFF("&7You are no longer talking in &eParty Chat&7."),

    SETTING_LIMIT("Player limit has been changed to {0}"),
    SETTING_CHAT("Party chat has been {0}"),
    SETTING_PUBLIC("Party has been set {0}"),
    SETTING_INVITE("All Invite has been {0}"),
    ERROR_PLAYER_CANTUSE("&cYou cannot use this in party."),

    PLAY_ALREADYSENT("&7Cannot sent another request until your last is denied or expired."),
    PLAY_SENT("&7Successfully sent a duel request to &e{0} &7party."),
    PLAY_REQUEST("&aYou have received Party VS Party request from &c{0} &a({1})"),
    PLAY_TARGETOFFLINE("&7User is no longer online."),
    PLAY_TARGETNOTLEADER("&7User is no longer a party leader."),
    PLAY_TARGETINGAME("&7Target is currently not in lobby."),
    PLAY_NOTINVITED("&e{0}&7 did not invite you to play."),
    PLAY_INGAME("&e{0}&7 is already in a different game."),
    PLAY_DECLINED("&e{0}&7 has declined your duel request."),

    HELP_HEADER("  &e\u258f &e&lParty &fThe party help page", false),
    HELP_LINE("  &e\u258f &7{0} &8\u25ba&f {1}.", false),
    HELP_PAGE("                           &7({0}/{1}) ", false);

    /**
     * not final so setMessage can replace the text after construction.
     */
    private String message;
    private final boolean requirePrefix;

    /**
     * a single string resolves to the one-argument constructor, not this varargs one; only entries
     * with two or more strings come here.
     */
    PartyLang(
            String... messages
    ) {
        this(String.join("\n", messages));
    }

    PartyLang(String message) {
        this(message, true);
    }

    @Override
    public String getMessage() {
        if (!requirePrefix) {
            return message;
        }
        return PREFIX.message + message;
    }

    @Override
    public String toString() {
        // returns the text without the prefix, unlike getMessage.
        return message;
    }

    PartyLang(String message, boolean requirePrefix) {
        this.message = message;
        this.requirePrefix = requirePrefix;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
