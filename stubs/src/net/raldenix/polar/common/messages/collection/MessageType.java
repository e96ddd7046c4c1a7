// Stand-in for the Polar framework's message types (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.messages.collection;

public enum MessageType {
    SYSTEM, BUKKIT
}
