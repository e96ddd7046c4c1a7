/*
 * Contract for a statistic: a numeric id, a display name, how a value is rendered, and a useMax
 * flag that defaults to false.
 */
package net.raldenix.perry.common.practice.stats.type;

import net.raldenix.perry.common.util.Util;

public interface Stat {

    int getId();

    String getName();

    default String format(int value) {
        return Util.format(value);
    }

    default boolean useMax() {
        return false;
    }

}
