/*
 * Supplies the plain name that RankMember builds its display strings from.
 */
package net.raldenix.perry.common.practice.member;

public interface Nameable {

    String getName();

}
