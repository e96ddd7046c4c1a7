/*
 * Two-value enum for branching on LEGACY versus POST_1_9 behaviour.
 */
package net.raldenix.perry.common.util;

public enum Version {
    LEGACY,
    POST_1_9
}
