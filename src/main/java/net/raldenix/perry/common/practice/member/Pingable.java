/*
 * Exposes a member's ping as an integer.
 */
package net.raldenix.perry.common.practice.member;

public interface Pingable {

    int getPing();

}
