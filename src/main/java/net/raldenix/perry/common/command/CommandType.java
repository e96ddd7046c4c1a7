/*
 * Lists command types; fromId maps an id back to one, falling back to ALL when out of range.
 */
package net.raldenix.perry.common.command;

public enum CommandType {
    ALL, PLAYER, CONSOLE;

    public static final CommandType[] CACHE = values();

    public static CommandType fromId(int id) {
        return id < 0 || id >= CACHE.length ? CACHE[0] : CACHE[id];
    }
}
