/*
 * Contract for stat intervals: an id, a name and a timestamp check.
 */
package net.raldenix.perry.common.practice.stats.time;

public interface TimeInterval {

    int getId();

    String getName();

    boolean checkTimeInterval(long time);
}
