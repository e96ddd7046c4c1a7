/*
 * Declares two accessors for a member's UUID under different names.
 */
package net.raldenix.perry.common.practice.member;

import java.util.UUID;

public interface Identifiable {

    UUID getUniqueId();

    UUID getUuid();

}
