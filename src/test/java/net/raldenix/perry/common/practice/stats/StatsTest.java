/*
 * Exercises the practice stats model through a TestMember and its per-(game type, mode)
 * IntervalStats tables, and also uses StatValues, Stats and TimeIntervals directly. Values are
 * written with addValueForAllIntervals and read back per interval or as member totals. The
 * assertions pin the merge rules: most stats add up, while LONGEST_COMBO keeps the largest value
 * seen. The round-trip test hands only the StatsSerializer output to a second member and compares
 * serialized forms. The interval tests check which time windows accept now and a year ago, and the
 * fixed cycle that next and previous walk.
 */
package net.raldenix.perry.common.practice.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZonedDateTime;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.member.TestMember;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.stats.model.IntervalStats;
import net.raldenix.perry.common.practice.stats.model.StatValues;
import net.raldenix.perry.common.practice.stats.time.TimeIntervals;
import net.raldenix.perry.common.practice.stats.type.Stats;

import org.junit.jupiter.api.Test;

class StatsTest {

    @Test
    void statsBothWays() {
        TestMember member = new TestMember("Steve", PracticeRank.RANK_0, null);
        // Values go into two different (game type, mode) tables, so the round trip has to keep
        // them apart.
        member.getStatsFor(GameType.RANKED, DuelMode.SUMO).addValueForAllIntervals(Stats.WINS, 2);
        member.getStatsFor(GameType.UNRANKED, DuelMode.COMBO).addValueForAllIntervals(Stats.LONGEST_COMBO, 9);

        TestMember read = new TestMember("Steve", PracticeRank.RANK_0, null);
        // The second member sees only the serialized JSON, so every value read from it below has
        // passed through StatsSerializer and setStats.
        read.setStats(StatsSerializer.serialize(member.getStats()));
        // addValueForAllIntervals wrote 2 into each interval, so the DAILY slot also reads 2 after
        // the round trip.
        assertEquals(2, read.getStatValue(GameType.RANKED, DuelMode.SUMO, TimeIntervals.DAILY, Stats.WINS));
        assertEquals(9, read.getStatValue(GameType.UNRANKED, DuelMode.COMBO, TimeIntervals.TOTAL, Stats.LONGEST_COMBO));
        // Serializing again must give the same JSON as the original, so reading may neither lose
        // nor add an entry.
        assertEquals(StatsSerializer.serialize(member.getStats()), StatsSerializer.serialize(read.getStats()));
    }

    @Test
    void addClampsAtTheMaximum() {
        StatValues values = new StatValues();
        values.addValue(Stats.KILLS, 5);
        values.addValue(Stats.KILLS, 2);
        assertEquals(7, values.get(Stats.KILLS));
        // Adding 5 to Integer.MAX_VALUE - 1 would wrap to a negative int in plain arithmetic, but
        // the expected result is the clamped maximum.
        values.set(Stats.KILLS, Integer.MAX_VALUE - 1);
        values.addValue(Stats.KILLS, 5);
        assertEquals(Integer.MAX_VALUE, values.get(Stats.KILLS));
    }

    @Test
    void allIntervalsSumOrKeepTheMaximum() {
        IntervalStats stats = new IntervalStats();
        stats.addValueForAllIntervals(Stats.KILLS, 3);
        stats.addValueForAllIntervals(Stats.KILLS, 4);
        // The second add of 5 is below the earlier 8, and the expected 8 shows that LONGEST_COMBO
        // keeps the larger value, while KILLS sums 3 + 4 = 7.
        stats.addValueForAllIntervals(Stats.LONGEST_COMBO, 8);
        stats.addValueForAllIntervals(Stats.LONGEST_COMBO, 5);
        for (TimeIntervals interval : TimeIntervals.CACHE_ORDERED) {
            assertEquals(7, stats.getStatValue(interval).get(Stats.KILLS));
            assertEquals(8, stats.getStatValue(interval).get(Stats.LONGEST_COMBO));
        }
        // YEARLY is expected to stay 0, so it is outside both the intervals that
        // addValueForAllIntervals writes and those CACHE_ORDERED lists.
        assertEquals(0, stats.getStatValue(TimeIntervals.YEARLY).get(Stats.KILLS));
    }

    @Test
    void totalsSumModesOrTakeTheMaximum() {
        TestMember member = new TestMember("Steve", PracticeRank.RANK_0, null);
        member.getStatsFor(GameType.RANKED, DuelMode.SUMO).addValueForAllIntervals(Stats.KILLS, 2);
        member.getStatsFor(GameType.UNRANKED, DuelMode.SOUP).addValueForAllIntervals(Stats.KILLS, 3);
        // The 50 kills from a PRIVATE game are left out of totals: the expected total is 2 + 3 =
        // 5.
        member.getStatsFor(GameType.PRIVATE, DuelMode.SOUP).addValueForAllIntervals(Stats.KILLS, 50);
        member.getStatsFor(GameType.RANKED, DuelMode.SUMO).addValueForAllIntervals(Stats.LONGEST_COMBO, 6);
        member.getStatsFor(GameType.UNRANKED, DuelMode.SOUP).addValueForAllIntervals(Stats.LONGEST_COMBO, 4);

        assertEquals(5, member.getTotalValue(Stats.KILLS));
        // LONGEST_COMBO totals take the largest per-mode value, 6, not the sum 10.
        assertEquals(6, member.getTotalValue(Stats.LONGEST_COMBO));
    }

    @Test
    void formats() {
        // Each stat carries its own format: comma-grouped digits, an m suffix, or a percent sign.
        assertEquals("1,234,567", Stats.KILLS.format(1234567));
        assertEquals("12,345m", Stats.DISTANCE_WALKED.format(12345));
        assertEquals("87%", Stats.POTS_ACCURACY.format(87));
    }

    @Test
    void intervalsOfNowAndAYearAgo() {
        long now = System.currentTimeMillis();
        // A year back in the system zone lies outside any day, week or month that contains now.
        long yearAgo = ZonedDateTime.now().minusYears(1).toInstant().toEpochMilli();
        for (TimeIntervals interval : new TimeIntervals[]{TimeIntervals.DAILY, TimeIntervals.WEEKLY, TimeIntervals.MONTHLY}) {
            assertTrue(interval.checkTimeInterval(now));
            assertFalse(interval.checkTimeInterval(yearAgo));
        }
        // TOTAL accepts any timestamp, however old.
        assertTrue(TimeIntervals.TOTAL.checkTimeInterval(yearAgo));
        // Timestamp 0, the start of the epoch, falls outside today's window.
        assertFalse(TimeIntervals.DAILY.checkTimeInterval(0));
    }

    @Test
    void nextAndPreviousCycleTheSameIntervals() {
        TimeIntervals interval = TimeIntervals.TOTAL;
        // Starting at TOTAL, next steps through MONTHLY, WEEKLY and DAILY and returns to TOTAL in
        // four steps, so YEARLY is not on this cycle.
        for (TimeIntervals expected : new TimeIntervals[]{TimeIntervals.MONTHLY, TimeIntervals.WEEKLY, TimeIntervals.DAILY, TimeIntervals.TOTAL}) {
            // previous must undo next at every step of the cycle.
            assertEquals(interval, interval.next().previous());
            interval = interval.next();
            assertEquals(expected, interval);
        }
    }
}
