/*
 * Lists command actions; fromId maps an id back to one, falling back to COMMAND when out of range.
 */
package net.raldenix.perry.common.command;

public enum CommandAction {
    COMMAND, TAB_COMPLETE;

    public static final CommandAction[] CACHE = values();

    public static CommandAction fromId(int id) {
        return id < 0 || id >= CACHE.length ? CACHE[0] : CACHE[id];
    }
}
